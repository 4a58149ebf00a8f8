/*
 * Holds one lost-and-found post: when and where the item was found, the finder's mobile, the
 * item's name and description, counters, the poster's profile fields, and lists of comments,
 * praises and photos. Getters and setters store and return references directly, so lists are
 * shared with callers. writeToParcel and the Parcel constructor must keep one field order, which
 * differs from FleaFeed's; here praises come before pics. CREATOR is what Android calls to rebuild
 * the post from a parcel.
 */
package com.ixnotix.jclient.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LostFeed implements Parcelable {
    private static final long serialVersionUID = -4092332770639000112L;

    /**
     * The times are kept as strings; this class does no date parsing or format check.
     */
    private String foundetime;
    private String createtime;
    private String foundermobile;
    private String foundaddress;
    private String itemname;
    /**
     * sex is a boolean and crosses the parcel as a single byte.
     */
    private boolean sex;
    private int praisecount;
    private String avatar;
    private int userid;
    private String schoolname;
    private String itemdesc;
    private int commentcount;
    private int schoolid;
    private int viewcount;
    private int id;
    private String username;
    private int attenddate;
    private String motto;
    private String userschoolname;
    /**
     * comments and praises use the generic List type and go through writeList and readList, while
     * pics is an ArrayList of FeedPhoto sent with the typed-list calls.
     */
    private List<LostComment> comments;
    private List<LostPraise> praises;
    private ArrayList<FeedPhoto> pics;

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

    public String getFoundetime() {
        return foundetime;
    }

    public void setFoundetime(String foundetime) {
        this.foundetime = foundetime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getFoundermobile() {
        return foundermobile;
    }

    public void setFoundermobile(String foundermobile) {
        this.foundermobile = foundermobile;
    }

    public String getFoundaddress() {
        return foundaddress;
    }

    public void setFoundaddress(String foundaddress) {
        this.foundaddress = foundaddress;
    }

    public String getItemname() {
        return itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public boolean isSex() {
        return sex;
    }

    public void setSex(boolean sex) {
        this.sex = sex;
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

    public List<LostComment> getComments() {
        return comments;
    }

    public void setComments(List<LostComment> comments) {
        this.comments = comments;
    }

    public List<LostPraise> getPraises() {
        return praises;
    }

    public void setPraises(List<LostPraise> praises) {
        this.praises = praises;
    }

    /**
     * Returns the live list, so a caller's edits change this post.
     */
    public ArrayList<FeedPhoto> getPics() {
        return pics;
    }

    public void setPics(ArrayList<FeedPhoto> pics) {
        this.pics = pics;
    }


    /**
     * Leaves every int at 0, sex false, and all strings and lists null.
     */
    public LostFeed() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: five strings, the sex byte, counters and profile
        // fields, then comments, praises and pics. Moving one line here without moving the
        // matching read shifts every later value, so an int would be read where a string was
        // written.
        dest.writeString(this.foundetime);
        dest.writeString(this.createtime);
        dest.writeString(this.foundermobile);
        dest.writeString(this.foundaddress);
        dest.writeString(this.itemname);
        dest.writeByte(sex ? (byte) 1 : (byte) 0);
        dest.writeInt(this.praisecount);
        dest.writeString(this.avatar);
        dest.writeInt(this.userid);
        dest.writeString(this.schoolname);
        dest.writeString(this.itemdesc);
        dest.writeInt(this.commentcount);
        dest.writeInt(this.schoolid);
        dest.writeInt(this.viewcount);
        dest.writeInt(this.id);
        dest.writeString(this.username);
        dest.writeInt(this.attenddate);
        dest.writeString(this.motto);
        dest.writeString(this.userschoolname);
        // writeList writes each element through writeValue, so each LostComment and LostPraise
        // must be a type Parcel can write; a null list is written as a count of -1.
        dest.writeList(this.comments);
        dest.writeList(this.praises);
        // writeTypedList writes each photo through its own writeToParcel, so the reader needs
        // FeedPhoto.CREATOR.
        dest.writeTypedList(this.pics);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; callers reach this
     * constructor through CREATOR.
     */
    protected LostFeed(Parcel in) {
        this.foundetime = in.readString();
        this.createtime = in.readString();
        this.foundermobile = in.readString();
        this.foundaddress = in.readString();
        this.itemname = in.readString();
        // Any non-zero byte reads as true, matching the 1 written for true.
        this.sex = in.readByte() != 0;
        this.praisecount = in.readInt();
        this.avatar = in.readString();
        this.userid = in.readInt();
        this.schoolname = in.readString();
        this.itemdesc = in.readString();
        this.commentcount = in.readInt();
        this.schoolid = in.readInt();
        this.viewcount = in.readInt();
        this.id = in.readInt();
        this.username = in.readString();
        this.attenddate = in.readInt();
        this.motto = in.readString();
        this.userschoolname = in.readString();
        // readList appends into an existing list, so an empty ArrayList is made first; a null list
        // written earlier adds nothing and comes back empty, not null.
        this.comments = new ArrayList<LostComment>();
        // The class loader lets the parcel find the element classes while reading values back.
        in.readList(this.comments, LostComment.class.getClassLoader());
        this.praises = new ArrayList<LostPraise>();
        in.readList(this.praises, LostPraise.class.getClassLoader());
        // A null pics list written earlier comes back as null here, unlike comments and praises.
        this.pics = in.createTypedArrayList(FeedPhoto.CREATOR);
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild single posts and arrays of
     * them.
     */
    public static final Creator<LostFeed> CREATOR = new Creator<LostFeed>() {
        public LostFeed createFromParcel(Parcel source) {
            return new LostFeed(source);
        }

        public LostFeed[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new LostFeed[size];
        }
    };
}
