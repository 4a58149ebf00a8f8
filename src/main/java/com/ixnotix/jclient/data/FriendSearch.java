package com.ixnotix.jclient.data;

import java.io.Serializable;

/**
 * A user found by name or mobile; isfriend is 1 when already a friend of the asking user.
 */
public class FriendSearch implements Serializable {

    private int userid;
    private String name;
    private String avatar;
    private String schoolname;
    private String motto;
    private int isfriend;

    public String getAvatar() {
        return avatar;
    }

    public int getIsfriend() {
        return isfriend;
    }

    public String getMotto() {
        return motto;
    }

    public String getName() {
        return name;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public int getUserid() {
        return userid;
    }
}
