/*
 * Stores a start-up news item in Realm, keyed by id: title, summary, times, picture URL, author, a
 * numeric type and a banner flag. Every public getter and setter goes through the
 * realmGet$/realmSet$ methods of StartUpNewsRealmProxyInterface rather than the fields, so Realm's
 * proxy subclass can supply stored values once the object is managed. On an unmanaged instance
 * those interface methods read and write the plain fields. Several news rows can share a title or
 * any other field; only id has to be distinct.
 */
package com.ixnotix.jclient.data;

import io.realm.RealmObject;
import io.realm.StartUpNewsRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class StartUpNews extends RealmObject implements Serializable, StartUpNewsRealmProxyInterface {

    /**
     * 字段含义：
     * id:主键
     * title:标题
     * remark:简介
     * updatetime:更新时间
     * createtime:创建时间
     * picurl:图片地址
     * author:作者
     * type:类型
     * isbanner:是否是头条
     */
    private static final long serialVersionUID = -7854930784909392439L;

    /**
     * The primary key, so Realm keeps at most one news row per id.
     */
    @PrimaryKey
    private int id;
    private String title;
    private String remark;
    /**
     * Held as text, not as a date type, so any sort or comparison on it is by string. That order
     * matches time only when every value uses the same fixed-width format.
     */
    private String updatetime;
    private String createtime;
    private String picurl;
    private String author;
    /**
     * A plain int with no named values here; an unset value is 0.
     */
    private int type;
    /**
     * Defaults to false for items built in code until setIsbanner is called.
     */
    private boolean isbanner;

    /**
     * Named isbanner() instead of the setter's pattern (isIsbanner), so callers must use exactly
     * this name.
     */
    public boolean isbanner() {
        return realmGet$isbanner();
    }

    public void setIsbanner(boolean isbanner) {
        realmSet$isbanner(isbanner);
    }

    public String getPicurl() {
        return realmGet$picurl();
    }

    public void setPicurl(String picurl) {
        realmSet$picurl(picurl);
    }

    public String getCreatetime() {
        return realmGet$createtime();
    }

    public void setCreatetime(String createtime) {
        realmSet$createtime(createtime);
    }

    public String getAuthor() {
        return realmGet$author();
    }

    public void setAuthor(String author) {
        realmSet$author(author);
    }

    public String getRemark() {
        return realmGet$remark();
    }

    public void setRemark(String remark) {
        realmSet$remark(remark);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public String getUpdatetime() {
        return realmGet$updatetime();
    }

    public void setUpdatetime(String updatetime) {
        realmSet$updatetime(updatetime);
    }

    /**
     * The interface accessors below touch only the backing fields. The public methods route
     * through them, so on a managed proxy these overrides are bypassed in favour of database
     * reads.
     */
    @Override
    public String realmGet$author() {
        return author;
    }

    @Override
    public String realmGet$createtime() {
        return createtime;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public boolean realmGet$isbanner() {
        return isbanner;
    }

    @Override
    public String realmGet$picurl() {
        return picurl;
    }

    @Override
    public String realmGet$remark() {
        return remark;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$updatetime() {
        return updatetime;
    }

    @Override
    public void realmSet$author(String author) {
        this.author = author;
    }

    @Override
    public void realmSet$createtime(String createtime) {
        this.createtime = createtime;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$isbanner(boolean isbanner) {
        this.isbanner = isbanner;
    }

    @Override
    public void realmSet$picurl(String picurl) {
        this.picurl = picurl;
    }

    @Override
    public void realmSet$remark(String remark) {
        this.remark = remark;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public void realmSet$updatetime(String updatetime) {
        this.updatetime = updatetime;
    }
}
