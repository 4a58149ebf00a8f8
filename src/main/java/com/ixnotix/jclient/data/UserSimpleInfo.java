/*
 * Holds a user's public profile (id, name, avatar, sex, school name, attenddate and motto), with
 * getters only and Java serialization support.
 */
package com.ixnotix.jclient.data;

import java.io.Serializable;

public class UserSimpleInfo implements Serializable {

    private int userid;
    private String username;
    private String avatar;
    private boolean sex;
    private String schoolname;
    private int attenddate;
    private String motto;

    public int getAttenddate() {
        return attenddate;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMotto() {
        return motto;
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
    public String toString() {
        // Prints only userid and username, so logging this object leaves out the avatar, school,
        // motto and the other fields.
        return "UserSimpleInfo{userid=" + userid + ", username='" + username + "'}";
    }
}
