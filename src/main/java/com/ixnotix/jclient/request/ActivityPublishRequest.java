package com.ixnotix.jclient.request;

import java.io.Serializable;

/**
 * The form of a new activity: what its editors return, the picture, and the publisher.
 */
public class ActivityPublishRequest implements Serializable {

    private String title;
    private long startdate;
    private long enddate;
    private long signupdeadline;
    private String address;
    private int cityid;
    private int schoolid;
    private String schoolName;
    private String lat;
    private String lng;
    private String activitycontent;
    private String warmreminder;
    private String contactmobile;
    private String contactname;
    private String picurl;
    private String filePath;
    private int userid;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getStartdate() {
        return startdate;
    }

    public void setStartdate(long startdate) {
        this.startdate = startdate;
    }

    public long getEnddate() {
        return enddate;
    }

    public void setEnddate(long enddate) {
        this.enddate = enddate;
    }

    public long getSignupdeadline() {
        return signupdeadline;
    }

    public void setSignupdeadline(long signupdeadline) {
        this.signupdeadline = signupdeadline;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getCityid() {
        return cityid;
    }

    public void setCityid(int cityid) {
        this.cityid = cityid;
    }

    public int getSchoolid() {
        return schoolid;
    }

    public void setSchoolid(int schoolid) {
        this.schoolid = schoolid;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getActivitycontent() {
        return activitycontent;
    }

    public void setActivitycontent(String activitycontent) {
        this.activitycontent = activitycontent;
    }

    public String getWarmreminder() {
        return warmreminder;
    }

    public void setWarmreminder(String warmreminder) {
        this.warmreminder = warmreminder;
    }

    public String getContactmobile() {
        return contactmobile;
    }

    public void setContactmobile(String contactmobile) {
        this.contactmobile = contactmobile;
    }

    public String getContactname() {
        return contactname;
    }

    /**
     * The publisher's name is sent as the activity's contact name.
     */
    public void setUserName(String userName) {
        this.contactname = userName;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
}
