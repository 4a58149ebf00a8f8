/*
 * Holds the state of a version check as one serializable event: the fetched version info, whether
 * an update is needed, whether the package download has finished, the saved package path and
 * whether the device is on Wi-Fi. Every field can be changed through its setter, and the
 * no-argument constructor leaves the booleans false and the references null.
 */
package com.ixnotix.jclient.event;

import com.ixnotix.jclient.data.VersionInfo;

import java.io.Serializable;

public class VersionCheckEvent implements Serializable {
    private static final long serialVersionUID = 6764919208800451086L;

    private VersionInfo versionInfo;

    private boolean needUpdate;

    private boolean downloadFinished;

    private String apkPath;

    private boolean isWiFi;

    public VersionCheckEvent() {
    }

    /**
     * Stores every argument exactly as given, with no null checks on versionInfo or apkPath.
     */
    public VersionCheckEvent(VersionInfo versionInfo, boolean needUpdate, boolean downloadFinished, String apkPath, boolean isWiFi) {
        this.versionInfo = versionInfo;
        this.needUpdate = needUpdate;
        this.downloadFinished = downloadFinished;
        this.apkPath = apkPath;
        this.isWiFi = isWiFi;
    }

    public boolean isWiFi() {
        return isWiFi;
    }

    public void setWiFi(boolean WiFi) {
        isWiFi = WiFi;
    }

    public String getApkPath() {
        return apkPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }

    public boolean isDownloadFinished() {
        return downloadFinished;
    }

    public void setDownloadFinished(boolean downloadFinished) {
        this.downloadFinished = downloadFinished;
    }

    @Override
    public String toString() {
        // The isWiFi field is left out of this string, so logged events do not show the network
        // state.
        return "VersionCheckEvent{" +
                "versionInfo=" + versionInfo +
                ", needUpdate=" + needUpdate +
                ", downloadFinished=" + downloadFinished +
                ", apkPath='" + apkPath + '\'' +
                '}';
    }
}
