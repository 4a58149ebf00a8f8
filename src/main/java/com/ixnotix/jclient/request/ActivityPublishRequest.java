/*
 * Holds the fields of a new activity in a Serializable bean, so it can travel in an Intent or
 * Bundle extra. The getters and setters store and return values as given and check nothing. Dates
 * are longs, the position is latitude and longitude strings, and the picture is kept as picurl and
 * filePath. The contact name is filled only through setUserName.
 */
package com.ixnotix.jclient.request;

import java.io.Serializable;

/**
 * The form of a new activity: what its editors return, the picture, and the publisher.
 */
public class ActivityPublishRequest implements Serializable {

    private String title;
    /**
     * Stored as given: nothing here checks that the deadline, start and end values are set or in
     * order. Any such check has to happen before the setters are called.
     */
    private long startdate;
    private long enddate;
    private long signupdeadline;
    private String address;
    private int cityid;
    private int schoolid;
    /**
     * Kept beside schoolid with no link between them, so a caller who changes the school must set
     * both.
     */
    private String schoolName;
    /**
     * Latitude and longitude stay strings here, so they pass through without parsing or range
     * checks.
     */
    private String lat;
    private String lng;
    private String activitycontent;
    private String warmreminder;
    private String contactmobile;
    private String contactname;
    /**
     * picurl and filePath are independent fields, and neither setter touches the other.
     */
    private String picurl;
    private String filePath;
    private int userid;

    public String getActivitycontent() {
        return activitycontent;
    }

    public String getAddress() {
        return address;
    }

    public int getCityid() {
        return cityid;
    }

    public String getContactmobile() {
        return contactmobile;
    }

    /**
     * contactname has no setter of its own; setUserName is the only method that writes it.
     */
    public String getContactname() {
        return contactname;
    }

    public long getEnddate() {
        return enddate;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getPicurl() {
        return picurl;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public int getSchoolid() {
        return schoolid;
    }

    public long getSignupdeadline() {
        return signupdeadline;
    }

    public long getStartdate() {
        return startdate;
    }

    public String getTitle() {
        return title;
    }

    public int getUserid() {
        return userid;
    }

    public String getWarmreminder() {
        return warmreminder;
    }

    public void setActivitycontent(String activitycontent) {
        this.activitycontent = activitycontent;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityid(int cityid) {
        this.cityid = cityid;
    }

    public void setContactmobile(String contactmobile) {
        this.contactmobile = contactmobile;
    }

    public void setEnddate(long enddate) {
        this.enddate = enddate;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSchoolid(int schoolid) {
        this.schoolid = schoolid;
    }

    public void setSignupdeadline(long signupdeadline) {
        this.signupdeadline = signupdeadline;
    }

    public void setStartdate(long startdate) {
        this.startdate = startdate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The publisher's name is sent as the activity's contact name.
     */
    public void setUserName(String userName) {
        this.contactname = userName;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setWarmreminder(String warmreminder) {
        this.warmreminder = warmreminder;
    }
}
