/*
 * Represents a friend entry that is both stored in a Realm database and passed between Android
 * components as a Parcelable. The persisted fields, keyed by userid, are read and written through
 * realmGet$ and realmSet$ methods that the public getters and setters delegate to. isLocal and
 * iconResId are marked @Ignore, so they exist only in memory and in the parcel. writeToParcel and
 * the Parcel constructor share one field order and must change together.
 */
package com.ixnotix.jclient.data;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.FriendRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class Friend extends RealmObject implements Parcelable, FriendRealmProxyInterface {

    private int attenddate;
    private int sex;
    private String mobile;
    private String avatar;
    @PrimaryKey
    private int userid;
    private String username;
    private String schoolname;
    private String firstletter;
    @Ignore
    private boolean isLocal;
    @Ignore
    private int iconResId;

    /**
     * Builds an in-memory entry from a first letter, a name, the local flag and an icon resource;
     * userid, sex and attenddate stay 0 and mobile, avatar and schoolname stay null. Fields are
     * set directly, not through the realmSet$ accessors.
     */
    public Friend(String firstletter, String username,boolean local,int iconResId) {this.firstletter = firstletter;this.username = username;isLocal = local;this.iconResId = iconResId;}

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    /**
     * Each persisted getter and setter goes through its realmGet$ or realmSet$ method instead of
     * touching the field, so any behaviour in those accessors covers every public access.
     */
    public String getSchoolname() {
        return realmGet$schoolname();
    }

    public void setSchoolname(String schoolname) {
        realmSet$schoolname(schoolname);
    }

    public String getFirstletter() {
        return realmGet$firstletter();
    }

    public void setFirstletter(String firstletter) {
        realmSet$firstletter(firstletter);
    }

    public int getAttenddate() {
        return realmGet$attenddate();
    }

    public void setAttenddate(int attenddate) {
        realmSet$attenddate(attenddate);
    }

    /**
     * sex is an int here, unlike the boolean sex in the feed classes; this class maps nothing
     * between the two.
     */
    public int getSex() {
        return realmGet$sex();
    }

    public void setSex(int sex) {
        realmSet$sex(sex);
    }

    public String getMobile() {
        return realmGet$mobile();
    }

    public void setMobile(String mobile) {
        realmSet$mobile(mobile);
    }

    public String getAvatar() {
        return realmGet$avatar();
    }

    public void setAvatar(String avatar) {
        realmSet$avatar(avatar);
    }

    public int getUserid() {
        return realmGet$userid();
    }

    public void setUserid(int userid) {
        realmSet$userid(userid);
    }

    public String getUsername() {
        return realmGet$username();
    }

    public void setUsername(String username) {
        realmSet$username(username);
    }

    @Override
    public String toString() {
        // Persisted values are read through the accessors, while the two ignored fields are read
        // directly.
        return "Friend{" +
                "attenddate=" + realmGet$attenddate() +
                ", sex=" + realmGet$sex() +
                ", mobile='" + realmGet$mobile() + '\'' +
                ", avatar='" + realmGet$avatar() + '\'' +
                ", userid=" + realmGet$userid() +
                ", username='" + realmGet$username() + '\'' +
                ", schoolname='" + realmGet$schoolname() + '\'' +
                ", firstletter='" + realmGet$firstletter() + '\'' +
                ", isLocal=" + isLocal +
                ", iconResId=" + iconResId +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order written: attenddate, sex, mobile, avatar, userid, username, schoolname,
        // firstletter, then isLocal as one byte and iconResId last; the Parcel constructor reads
        // exactly this order.
        dest.writeInt(realmGet$attenddate());
        dest.writeInt(realmGet$sex());
        dest.writeString(realmGet$mobile());
        dest.writeString(realmGet$avatar());
        dest.writeInt(realmGet$userid());
        dest.writeString(realmGet$username());
        dest.writeString(realmGet$schoolname());
        dest.writeString(realmGet$firstletter());
        dest.writeByte(this.isLocal ? (byte) 1 : (byte) 0);
        dest.writeInt(this.iconResId);
    }

    /**
     * Leaves every field at its default; Realm needs a public no-argument constructor to create
     * objects.
     */
    public Friend() {
    }

    protected Friend(Parcel in) {
        // Values are assigned straight to the fields rather than through realmSet$.
        this.attenddate = in.readInt();
        this.sex = in.readInt();
        this.mobile = in.readString();
        this.avatar = in.readString();
        this.userid = in.readInt();
        this.username = in.readString();
        this.schoolname = in.readString();
        this.firstletter = in.readString();
        // Any non-zero byte reads as true, matching the 1 written for true.
        this.isLocal = in.readByte() != 0;
        this.iconResId = in.readInt();
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild friends and arrays of them.
     */
    public static final Creator<Friend> CREATOR = new Creator<Friend>() {
        @Override
        public Friend createFromParcel(Parcel source) {
            return new Friend(source);
        }

        @Override
        public Friend[] newArray(int size) {
            return new Friend[size];
        }
    };

    /**
     * The realmGet$ and realmSet$ methods implement FriendRealmProxyInterface; in this class each
     * one only returns or assigns its field, with no checks.
     */
    @Override
    public int realmGet$attenddate() {
        return attenddate;
    }

    @Override
    public String realmGet$avatar() {
        return avatar;
    }

    @Override
    public String realmGet$firstletter() {
        return firstletter;
    }

    @Override
    public String realmGet$mobile() {
        return mobile;
    }

    @Override
    public String realmGet$schoolname() {
        return schoolname;
    }

    @Override
    public int realmGet$sex() {
        return sex;
    }

    @Override
    public int realmGet$userid() {
        return userid;
    }

    @Override
    public String realmGet$username() {
        return username;
    }

    @Override
    public void realmSet$attenddate(int value) {
        attenddate = value;
    }

    @Override
    public void realmSet$avatar(String value) {
        avatar = value;
    }

    @Override
    public void realmSet$firstletter(String value) {
        firstletter = value;
    }

    @Override
    public void realmSet$mobile(String value) {
        mobile = value;
    }

    @Override
    public void realmSet$schoolname(String value) {
        schoolname = value;
    }

    @Override
    public void realmSet$sex(int value) {
        sex = value;
    }

    @Override
    public void realmSet$userid(int value) {
        userid = value;
    }

    @Override
    public void realmSet$username(String value) {
        username = value;
    }

}
