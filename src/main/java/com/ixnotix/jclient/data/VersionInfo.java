/*
 * Holds the latest version's numeric code, display name and apk address; versioncode is an int, so
 * it compares numerically, unlike versionname.
 */
package com.ixnotix.jclient.data;

import java.io.Serializable;

/**
 * The latest version of the app and where its apk is.
 */
public class VersionInfo implements Serializable {

    private int versioncode;
    private String versionname;
    private String url;

    public String getUrl() {
        return url;
    }

    public int getVersioncode() {
        return versioncode;
    }

    public String getVersionname() {
        return versionname;
    }

    @Override
    public String toString() {
        // Prints all three fields, including the download address.
        return "VersionInfo{versioncode=" + versioncode + ", versionname='" + versionname + "', url='" + url + "'}";
    }
}
