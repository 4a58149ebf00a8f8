/*
 * Holds a nearby user's id, name, avatar, motto and distance, with getters only and no setters.
 * Distance is a double, so fractional metres are kept, and the class is Serializable.
 */
package com.ixnotix.jclient.data;

import java.io.Serializable;

/**
 * A user near the asking user; distance is in metres.
 */
public class NearbyUser implements Serializable {

    private int userid;
    private String username;
    private String avatar;
    private String motto;
    private double distance;

    public String getAvatar() {
        return avatar;
    }

    public double getDistance() {
        return distance;
    }

    public String getMotto() {
        return motto;
    }

    public int getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }
}
