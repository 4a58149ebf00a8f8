package com.ixnotix.jclient.data;

import java.io.Serializable;

/**
 * The latest version of the app and where its apk is.
 */
public class VersionInfo implements Serializable {

    private int versioncode;
    private String versionname;
    private String url;
    private String description;

    public int getVersioncode() {
        return versioncode;
    }

    public void setVersioncode(int versioncode) {
        this.versioncode = versioncode;
    }

    public String getVersionname() {
        return versionname;
    }

    public void setVersionname(String versionname) {
        this.versionname = versionname;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "VersionInfo{versioncode=" + versioncode + ", versionname='" + versionname + "', url='" + url + "'}";
    }

}
