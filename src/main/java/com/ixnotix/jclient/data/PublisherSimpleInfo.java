package com.ixnotix.jclient.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The publisher of an activity; isfavorite is 1 when the asking user follows the publisher.
 */
public class PublisherSimpleInfo implements Parcelable {

    private int userid;
    private String username;
    private String avatar;
    private boolean sex;
    private String schoolname;
    private int attenddate;
    private int isfavorite;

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

    public int getIsfavorite() {
        return isfavorite;
    }

    public void setIsfavorite(int isfavorite) {
        this.isfavorite = isfavorite;
    }

    public PublisherSimpleInfo() {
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
        dest.writeInt(this.isfavorite);
    }

    protected PublisherSimpleInfo(Parcel in) {
        this.userid = in.readInt();
        this.username = in.readString();
        this.avatar = in.readString();
        this.sex = in.readByte() != 0;
        this.schoolname = in.readString();
        this.attenddate = in.readInt();
        this.isfavorite = in.readInt();
    }

    public static final Creator<PublisherSimpleInfo> CREATOR = new Creator<PublisherSimpleInfo>() {
        @Override
        public PublisherSimpleInfo createFromParcel(Parcel source) {
            return new PublisherSimpleInfo(source);
        }

        @Override
        public PublisherSimpleInfo[] newArray(int size) {
            return new PublisherSimpleInfo[size];
        }
    };
}
