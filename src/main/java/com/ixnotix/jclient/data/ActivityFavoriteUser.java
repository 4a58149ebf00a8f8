/*
 * Carries one interested user's id, name, avatar, sex, school name and attenddate, and is
 * parcelable so it can sit in Activity's favoriteusers list when an activity is parcelled.
 */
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

    public int getAttenddate() {
        return attenddate;
    }

    public String getAvatar() {
        return avatar;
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
        // The boolean sex is written as one byte, 1 for true and 0 for false, and any non-zero
        // byte is read back as true.
        dest.writeByte(this.sex ? (byte) 1 : (byte) 0);
        dest.writeString(this.schoolname);
        dest.writeInt(this.attenddate);
    }

    /**
     * Reads the six values in the order writeToParcel wrote them: an int, two strings, a byte, a
     * string, then an int. Both sides must stay in step when a field is added.
     */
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
