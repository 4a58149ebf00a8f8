/*
 * Represents one city as a Realm row whose accessors come in realmGet$/realmSet$ pairs, backed by
 * plain field access on unmanaged objects. Only cityid and name have public getters, and these go
 * through realmGet$ so that a managed row is read from the database. Because the class is
 * Serializable, an unmanaged City can also be written out by Java serialization.
 */
package com.ixnotix.jclient.data;

import io.realm.CityRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.io.Serializable;

/**
 * A city stored in Realm, with id as its primary key.
 */
public class City extends RealmObject implements Serializable, CityRealmProxyInterface {

    /**
     * id and cityid are separate fields; getCityid returns cityid, not this primary key.
     */
    @PrimaryKey
    private int id;
    private int cityid;
    private String name;
    private boolean enable;
    private String createtime;

    public int getCityid() {
        return realmGet$cityid();
    }

    public String getName() {
        return realmGet$name();
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int value) {
        this.id = value;
    }

    @Override
    public int realmGet$cityid() {
        return cityid;
    }

    @Override
    public void realmSet$cityid(int value) {
        this.cityid = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public boolean realmGet$enable() {
        return enable;
    }

    @Override
    public void realmSet$enable(boolean value) {
        this.enable = value;
    }

    @Override
    public String realmGet$createtime() {
        return createtime;
    }

    @Override
    public void realmSet$createtime(String value) {
        this.createtime = value;
    }
}
