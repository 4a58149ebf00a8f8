/*
 * Stores a school record in Realm, keyed by id, together with its name and city id. The city name
 * is marked @Ignore, so it lives only in memory and is never persisted. The public getters and
 * setters call the realmGet$/realmSet$ methods of SchoolRealmProxyInterface instead of touching
 * the fields, so Realm's proxy subclass for managed objects can take over. On an unmanaged
 * instance those methods simply read and write the fields.
 */
package com.ixnotix.jclient.data;

import io.realm.RealmObject;
import io.realm.SchoolRealmProxyInterface;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class School extends RealmObject implements Serializable, SchoolRealmProxyInterface {

    /**
     * 字段含义：
     * id:主键
     * name:名称
     * cityid:城市id
     */

    private static final long serialVersionUID = 1643077096528195079L;

    /**
     * As the primary key, id allows at most one stored School per value. Lookups and updates by
     * primary key use this field.
     */
    @PrimaryKey
    private int id;
    private String name;
    private int cityid;
    /**
     * Not persisted, so a School read back from Realm has a null cityName until setCityName is
     * called on that instance.
     */
    @Ignore
    private String cityName;

    public School() {
    }

    /**
     * Assigns the fields directly; on a new unmanaged object the fields are where the values are
     * kept.
     */
    public School(int id, String name, int cityid, String cityName) {
        this.id = id;
        this.name = name;
        this.cityid = cityid;
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public int getCityid() {
        return realmGet$cityid();
    }

    public void setCityid(int cityid) {
        realmSet$cityid(cityid);
    }

    @Override
    public String toString() {
        // Reads the persisted values through realmGet$ so managed objects report stored data, and
        // reads the ignored cityName straight from the field.
        return "School{" +
                "id=" + realmGet$id() +
                ", name='" + realmGet$name() + '\'' +
                ", cityid=" + realmGet$cityid() +
                ", cityName='" + cityName + '\'' +
                '}';
    }

    @Override
    public int realmGet$cityid() {
        return cityid;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$cityid(int cityid) {
        this.cityid = cityid;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }
}
