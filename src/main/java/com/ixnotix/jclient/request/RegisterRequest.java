/*
 * Holds what a user enters while registering as one Serializable bean, so the whole form can be
 * handed along as a single object. Mobile, password and auth code sit beside profile data such as
 * name, birthday, sex, attend date, school and avatar. The accessors are plain, and the bean does
 * no validation.
 */
package com.ixnotix.jclient.request;

import java.io.Serializable;

/**
 * What the three registration pages collect, shared by them through RegisterActivity.
 */
public class RegisterRequest implements Serializable {

    private String mobile;
    private String password;
    private String authCode;
    private String userName;
    /**
     * birthday is a long and sex a boolean; this bean does not define which boolean value stands
     * for which sex.
     */
    private long birthday;
    private boolean sex;
    private int attendDate;
    private int schoolId;
    private String schoolName;
    private String avatar;

    public int getAttendDate() {
        return attendDate;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Uses the boolean is-prefix, so Java bean tools read it as the property sex.
     */
    public boolean isSex() {
        return sex;
    }

    public void setAttendDate(int attendDate) {
        this.attendDate = attendDate;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSex(boolean sex) {
        this.sex = sex;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
