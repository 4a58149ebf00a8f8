/*
 * Holds one flea-market post as a plain mutable bean: item prices and description, counters, the
 * poster's profile fields, and lists of comments, praises and photos. Getters and setters only
 * store and return references, so a list passed in is shared with the caller, not copied. The
 * Parcelable part writes every field in one fixed order, and the Parcel constructor reads them
 * back in that same order, so the two must always be edited together. CREATOR is what Android
 * calls to rebuild the post from a parcel.
 */
package com.ixnotix.jclient.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FleaFeed implements Parcelable {
    private String createtime;
    /**
     * The prices are plain ints with no unit or range check; any value, including a negative one,
     * is stored and parcelled unchanged.
     */
    private int originalprice;
    private int praisecount;
    private int currentprice;
    private String schoolname;
    private String itemdesc;
    private int commentcount;
    private int schoolid;
    private int viewcount;
    private int id;
    private int userid;
    private String username;
    private String avatar;
    /**
     * sex is a boolean here and crosses the parcel as a single byte.
     */
    private boolean sex;
    private String mobile;
    private int attenddate;
    private String motto;
    private String userschoolname;
    /**
     * comments and praises are declared as List, but the Parcel constructor rebuilds them as
     * ArrayList; pics is typed ArrayList because createTypedArrayList returns one.
     */
    private List<FleaComment> comments;
    private ArrayList<FeedPhoto> pics;
    private List<FleaPraise> praises;

    public int getAttenddate() {
        return attenddate;
    }

    public void setAttenddate(int attenddate) {
        this.attenddate = attenddate;
    }

    public String getMotto() {
        return motto;
    }

    public void setMotto(String motto) {
        this.motto = motto;
    }

    public String getUserschoolname() {
        return userschoolname;
    }

    public void setUserschoolname(String userschoolname) {
        this.userschoolname = userschoolname;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getOriginalprice() {
        return originalprice;
    }

    public void setOriginalprice(int originalprice) {
        this.originalprice = originalprice;
    }

    public boolean isSex() {
        return sex;
    }

    public void setSex(boolean sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getPraisecount() {
        return praisecount;
    }

    public void setPraisecount(int praisecount) {
        this.praisecount = praisecount;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getCurrentprice() {
        return currentprice;
    }

    public void setCurrentprice(int currentprice) {
        this.currentprice = currentprice;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public String getItemdesc() {
        return itemdesc;
    }

    public void setItemdesc(String itemdesc) {
        this.itemdesc = itemdesc;
    }

    public int getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(int commentcount) {
        this.commentcount = commentcount;
    }

    public int getSchoolid() {
        return schoolid;
    }

    public void setSchoolid(int schoolid) {
        this.schoolid = schoolid;
    }

    public int getViewcount() {
        return viewcount;
    }

    public void setViewcount(int viewcount) {
        this.viewcount = viewcount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public List<FleaComment> getComments() {
        return comments;
    }

    public void setComments(List<FleaComment> comments) {
        this.comments = comments;
    }

    /**
     * Returns the live list, so a caller's edits change this feed.
     */
    public ArrayList<FeedPhoto> getPics() {
        return pics;
    }

    public void setPics(ArrayList<FeedPhoto> pics) {
        this.pics = pics;
    }

    public List<FleaPraise> getPraises() {
        return praises;
    }

    public void setPraises(List<FleaPraise> praises) {
        this.praises = praises;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: createtime, then prices, strings and counters, the
        // sex byte, and finally the three lists. Moving one line here without moving the matching
        // read shifts every later value, so an int would be read where a string was written.
        dest.writeString(this.createtime);
        dest.writeInt(this.originalprice);
        dest.writeInt(this.praisecount);
        dest.writeInt(this.currentprice);
        dest.writeString(this.schoolname);
        dest.writeString(this.itemdesc);
        dest.writeInt(this.commentcount);
        dest.writeInt(this.schoolid);
        dest.writeInt(this.viewcount);
        dest.writeInt(this.id);
        dest.writeInt(this.userid);
        dest.writeString(this.username);
        dest.writeString(this.avatar);
        // True is written as 1 and false as 0.
        dest.writeByte(sex ? (byte) 1 : (byte) 0);
        dest.writeString(this.mobile);
        dest.writeInt(this.attenddate);
        dest.writeString(this.motto);
        dest.writeString(this.userschoolname);
        // writeList writes each element through writeValue, so each FleaComment and FleaPraise
        // must be a type Parcel can write; a null list is written as a count of -1.
        dest.writeList(this.comments);
        // writeTypedList writes each photo through its own writeToParcel without a class name,
        // which is why the reader needs FeedPhoto.CREATOR rather than a class loader.
        dest.writeTypedList(this.pics);
        dest.writeList(this.praises);
    }

    /**
     * Leaves every int at 0, sex false, and all strings and lists null.
     */
    public FleaFeed() {
    }

    protected FleaFeed(Parcel in) {
        this.createtime = in.readString();
        this.originalprice = in.readInt();
        this.praisecount = in.readInt();
        this.currentprice = in.readInt();
        this.schoolname = in.readString();
        this.itemdesc = in.readString();
        this.commentcount = in.readInt();
        this.schoolid = in.readInt();
        this.viewcount = in.readInt();
        this.id = in.readInt();
        this.userid = in.readInt();
        this.username = in.readString();
        this.avatar = in.readString();
        // Any non-zero byte reads as true, which matches the 1 written for true.
        this.sex = in.readByte() != 0;
        this.mobile = in.readString();
        this.attenddate = in.readInt();
        this.motto = in.readString();
        this.userschoolname = in.readString();
        // readList appends into an existing list, so an empty ArrayList is made first; if the
        // writer's list was null, its -1 count adds nothing and the field ends as an empty list,
        // not null.
        this.comments = new ArrayList<FleaComment>();
        // The class loader lets the parcel find the element classes while reading values back.
        in.readList(this.comments, FleaComment.class.getClassLoader());
        // A null pics list written earlier comes back as null here, unlike comments and praises.
        this.pics = in.createTypedArrayList(FeedPhoto.CREATOR);
        this.praises = new ArrayList<FleaPraise>();
        in.readList(this.praises, FleaPraise.class.getClassLoader());
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild single posts and arrays of
     * them.
     */
    public static final Creator<FleaFeed> CREATOR = new Creator<FleaFeed>() {
        public FleaFeed createFromParcel(Parcel source) {
            return new FleaFeed(source);
        }

        public FleaFeed[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new FleaFeed[size];
        }
    };
}
