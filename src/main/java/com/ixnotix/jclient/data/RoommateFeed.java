/*
 * Holds one roommate feed entry (the poster's profile, school, counters, photos, comments and
 * praises) as a mutable bean that Android can pass between components as a Parcelable.
 * writeToParcel flattens the fields, and the Parcel constructor rebuilds them in exactly the same
 * order, because a Parcel stores values by position, not by name. Android reaches that constructor
 * through CREATOR. Photos travel as a typed list of FeedPhoto, while comments and praises travel
 * as generic lists and are read back using their classes' loaders.
 */
package com.ixnotix.jclient.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RoommateFeed implements Parcelable {

    private static final long serialVersionUID = -3338979417395508646L;

    private int id;
    private String avatar;
    private boolean sex;
    private String desc;
    private String username;
    private String createtime;
    private String schoolname;
    private int praisecount;
    private int userid;
    private int commentcount;
    private int schoolid;
    private int viewcount;
    private int age;
    private int height;
    private int attenddate;
    private String motto;
    private String userschoolname;
    /**
     * Declared as ArrayList rather than List, which matches the type that createTypedArrayList
     * returns in the Parcel constructor.
     */
    private ArrayList<FeedPhoto> pics;
    /**
     * Sent with writeList, which tags each element with its type so readList can rebuild it. Every
     * element must therefore be a type that Parcel.writeValue accepts, or writing fails at
     * runtime.
     */
    private List<RoommateComment> comments;
    private List<RoommatePraise> praises;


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

    public ArrayList<FeedPhoto> getPics() {
        return pics;
    }

    public void setPics(ArrayList<FeedPhoto> pics) {
        this.pics = pics;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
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

    public int getAge() {
        return age;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public List<RoommateComment> getComments() {
        return comments;
    }

    public void setComments(List<RoommateComment> comments) {
        this.comments = comments;
    }

    public List<RoommatePraise> getPraises() {
        return praises;
    }

    public void setPraises(List<RoommatePraise> praises) {
        this.praises = praises;
    }

    /**
     * Each list prints through its elements' own toString, and a null String or list field prints
     * as "null".
     */
    @Override
    public String toString() {
        return "RoommateFeed{" +
                "id=" + id +
                ", avatar='" + avatar + '\'' +
                ", sex=" + sex +
                ", desc='" + desc + '\'' +
                ", username='" + username + '\'' +
                ", createtime='" + createtime + '\'' +
                ", schoolname='" + schoolname + '\'' +
                ", praisecount=" + praisecount +
                ", userid=" + userid +
                ", commentcount=" + commentcount +
                ", schoolid=" + schoolid +
                ", viewcount=" + viewcount +
                ", age=" + age +
                ", height=" + height +
                ", attenddate=" + attenddate +
                ", motto='" + motto + '\'' +
                ", userschoolname='" + userschoolname + '\'' +
                ", pics=" + pics +
                ", comments=" + comments +
                ", praises=" + praises +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes here is the wire format. Any change must be mirrored line for line
        // in RoommateFeed(Parcel), or later values are read into the wrong fields.
        dest.writeInt(this.id);
        dest.writeString(this.avatar);
        // Stored as one byte, 1 for true and 0 for false. The reader treats any nonzero byte as
        // true.
        dest.writeByte(this.sex ? (byte) 1 : (byte) 0);
        dest.writeString(this.desc);
        dest.writeString(this.username);
        dest.writeString(this.createtime);
        dest.writeString(this.schoolname);
        dest.writeInt(this.praisecount);
        dest.writeInt(this.userid);
        dest.writeInt(this.commentcount);
        dest.writeInt(this.schoolid);
        dest.writeInt(this.viewcount);
        dest.writeInt(this.age);
        dest.writeInt(this.height);
        dest.writeInt(this.attenddate);
        dest.writeString(this.motto);
        dest.writeString(this.userschoolname);
        // Writes a count and then each FeedPhoto's own fields without class names. A null list is
        // written as count -1, and createTypedArrayList turns that back into null.
        dest.writeTypedList(this.pics);
        // A null list is also written here as count -1. On the reading side it comes back as an
        // empty list, not null.
        dest.writeList(this.comments);
        dest.writeList(this.praises);
    }

    /**
     * Leaves every String and list null and every number 0 until the setters run.
     */
    public RoommateFeed() {
    }

    /**
     * Reads fields in the same order writeToParcel wrote them. Most neighbours are ints, so a
     * swapped pair fails silently: exchanging the praisecount and userid reads would turn
     * praisecount 5, userid 42 into praisecount 42, userid 5 with no error.
     */
    protected RoommateFeed(Parcel in) {
        this.id = in.readInt();
        this.avatar = in.readString();
        this.sex = in.readByte() != 0;
        this.desc = in.readString();
        this.username = in.readString();
        this.createtime = in.readString();
        this.schoolname = in.readString();
        this.praisecount = in.readInt();
        this.userid = in.readInt();
        this.commentcount = in.readInt();
        this.schoolid = in.readInt();
        this.viewcount = in.readInt();
        this.age = in.readInt();
        this.height = in.readInt();
        this.attenddate = in.readInt();
        this.motto = in.readString();
        this.userschoolname = in.readString();
        this.pics = in.createTypedArrayList(FeedPhoto.CREATOR);
        // readList appends into an existing list, so one has to be created first. As a result
        // comments and praises are never null after unparceling: a feed sent with comments set to
        // null arrives with an empty ArrayList of size 0.
        this.comments = new ArrayList<RoommateComment>();
        // The class loader lets Parcel find RoommateComment when it recreates elements that were
        // written with their class name.
        in.readList(this.comments, RoommateComment.class.getClassLoader());
        this.praises = new ArrayList<RoommatePraise>();
        in.readList(this.praises, RoommatePraise.class.getClassLoader());
    }

    /**
     * Must stay public, static and named CREATOR, because Android looks it up by that name when it
     * unparcels a RoommateFeed.
     */
    public static final Parcelable.Creator<RoommateFeed> CREATOR = new Parcelable.Creator<RoommateFeed>() {
        @Override
        public RoommateFeed createFromParcel(Parcel source) {
            return new RoommateFeed(source);
        }

        @Override
        public RoommateFeed[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, for Parcel code
            // that reads arrays of feeds.
            return new RoommateFeed[size];
        }
    };
}
