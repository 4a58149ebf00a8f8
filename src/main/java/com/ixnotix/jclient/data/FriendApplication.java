/*
 * Stores one friend request as a Realm object that can also go through Java serialization. Every
 * public getter and setter forwards to a matching realmGet$ or realmSet$ method, and those methods
 * read and write the private fields directly, so no value is checked or changed on the way in or
 * out. Because frienduserid, not id, is the primary key, the database holds at most one request
 * per friend user id.
 */
package com.ixnotix.jclient.data;

import io.realm.FriendApplicationRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class FriendApplication extends RealmObject implements Serializable, FriendApplicationRealmProxyInterface {
    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible class changes;
     * changing it makes earlier serialized data fail to load.
     */
    private static final long serialVersionUID = 8010375149642352642L;
    //请求主键
    private int id;
    //请求人主键
    private int userid;
    //朋友主键
    @PrimaryKey
    private int frienduserid;
    //朋友姓名
    private String friendname;
    //朋友性别
    private boolean friendsex;
    //朋友头像
    private String friendavatar;
    //请求附言
    private String reason;
    //创建时间
    private String createtime;
    //更新时间
    private String updatetime;
    //请求状态
    private int status;

    public String getFriendavatar() {
        return realmGet$friendavatar();
    }

    public void setFriendavatar(String friendavatar) {
        realmSet$friendavatar(friendavatar);
    }

    public String getReason() {
        return realmGet$reason();
    }

    public void setReason(String reason) {
        realmSet$reason(reason);
    }

    public String getCreatetime() {
        return realmGet$createtime();
    }

    public void setCreatetime(String createtime) {
        realmSet$createtime(createtime);
    }

    /**
     * friendsex is a boolean, while Friend stores sex as an int.
     */
    public boolean isFriendsex() {
        return realmGet$friendsex();
    }

    public void setFriendsex(boolean friendsex) {
        realmSet$friendsex(friendsex);
    }

    /**
     * id is an ordinary column, so two requests with different ids but the same frienduserid still
     * share one primary key.
     */
    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getUpdatetime() {
        return realmGet$updatetime();
    }

    public void setUpdatetime(String updatetime) {
        realmSet$updatetime(updatetime);
    }

    public int getUserid() {
        return realmGet$userid();
    }

    public void setUserid(int userid) {
        realmSet$userid(userid);
    }

    /**
     * This value is the Realm primary key; writing a second request with the same value points at
     * the same record.
     */
    public int getFrienduserid() {
        return realmGet$frienduserid();
    }

    public void setFrienduserid(int frienduserid) {
        realmSet$frienduserid(frienduserid);
    }

    public String getFriendname() {
        return realmGet$friendname();
    }

    public void setFriendname(String friendname) {
        realmSet$friendname(friendname);
    }

    /**
     * status is a bare int; this class defines no named values for it.
     */
    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    /**
     * The realmGet$ and realmSet$ pairs implement FriendApplicationRealmProxyInterface; each one
     * only returns or assigns its field.
     */
    @Override
    public String realmGet$createtime() {
        return createtime;
    }

    @Override
    public String realmGet$friendavatar() {
        return friendavatar;
    }

    @Override
    public String realmGet$friendname() {
        return friendname;
    }

    @Override
    public boolean realmGet$friendsex() {
        return friendsex;
    }

    @Override
    public int realmGet$frienduserid() {
        return frienduserid;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$reason() {
        return reason;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$updatetime() {
        return updatetime;
    }

    @Override
    public int realmGet$userid() {
        return userid;
    }

    @Override
    public void realmSet$createtime(String value) {
        createtime = value;
    }

    @Override
    public void realmSet$friendavatar(String value) {
        friendavatar = value;
    }

    @Override
    public void realmSet$friendname(String value) {
        friendname = value;
    }

    @Override
    public void realmSet$friendsex(boolean value) {
        friendsex = value;
    }

    @Override
    public void realmSet$frienduserid(int value) {
        frienduserid = value;
    }

    @Override
    public void realmSet$id(int value) {
        id = value;
    }

    @Override
    public void realmSet$reason(String value) {
        reason = value;
    }

    @Override
    public void realmSet$status(int value) {
        status = value;
    }

    @Override
    public void realmSet$updatetime(String value) {
        updatetime = value;
    }

    @Override
    public void realmSet$userid(int value) {
        userid = value;
    }
}
