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
    private String mobile;
    private int isfriend;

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

    public String getMotto() {
        return motto;
    }

    public void setMotto(String motto) {
        this.motto = motto;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getIsfriend() {
        return isfriend;
    }

    public void setIsfriend(int isfriend) {
        this.isfriend = isfriend;
    }

    @Override
    public String toString() {
        return "UserSimpleInfo{userid=" + userid + ", username='" + username + "'}";
    }

}
