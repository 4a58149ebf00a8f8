package com.ixnotix.jclient.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user who is interested in (has favourited) an activity.
 */
public class ActivityFavoriteUser implements Parcelable {

    private int userid;
    private String username;
    private String avatar;
    private boolean sex;
    private String schoolname;
    private int attenddate;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isSex() {
        return sex;
    }

    public void setSex(boolean sex) {
        this.sex = sex;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public int getAttenddate() {
        return attenddate;
    }

    public void setAttenddate(int attenddate) {
        this.attenddate = attenddate;
    }

    public ActivityFavoriteUser() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.userid);
        dest.writeString(this.username);
        dest.writeString(this.avatar);
        dest.writeByte(this.sex ? (byte) 1 : (byte) 0);
        dest.writeString(this.schoolname);
        dest.writeInt(this.attenddate);
    }

    protected ActivityFavoriteUser(Parcel in) {
        this.userid = in.readInt();
        this.username = in.readString();
        this.avatar = in.readString();
        this.sex = in.readByte() != 0;
        this.schoolname = in.readString();
        this.attenddate = in.readInt();
    }

    public static final Creator<ActivityFavoriteUser> CREATOR = new Creator<ActivityFavoriteUser>() {
        @Override
        public ActivityFavoriteUser createFromParcel(Parcel source) {
            return new ActivityFavoriteUser(source);
        }

        @Override
        public ActivityFavoriteUser[] newArray(int size) {
            return new ActivityFavoriteUser[size];
        }
    };
}
