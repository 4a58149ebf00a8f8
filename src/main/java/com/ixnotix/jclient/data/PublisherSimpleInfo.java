/*
 * Describes the publisher shown with an activity detail and makes it parcelable, so Activity can
 * write it with writeParcelable and restore it through this class's CREATOR. Its seven values are
 * read-only through getters; isfavorite is an int flag, while sex is a boolean.
 */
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
    /**
     * sex crosses the parcel as a single byte, 1 for true and 0 for false; any non-zero byte reads
     * back as true.
     */
    private boolean sex;
    private String schoolname;
    private int attenddate;
    private int isfavorite;

    public int getAttenddate() {
        return attenddate;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIsfavorite() {
        return isfavorite;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public int getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public boolean isSex() {
        return sex;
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

    /**
     * Reads an int, two strings, a byte, a string and two ints, in the order writeToParcel wrote
     * them; a new field must be added at the same position on both sides.
     */
    protected PublisherSimpleInfo(Parcel in) {
        this.userid = in.readInt();
        this.username = in.readString();
        this.avatar = in.readString();
        this.sex = in.readByte() != 0;
        this.schoolname = in.readString();
        this.attenddate = in.readInt();
        this.isfavorite = in.readInt();
    }

    /**
     * Located by name through the class loader Activity passes to readParcelable.
     */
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
