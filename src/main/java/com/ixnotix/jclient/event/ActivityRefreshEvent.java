/*
 * Carries one serializable flag telling listeners whether an activity refresh is in progress. The
 * no-argument constructor leaves that flag false, Java's default for a boolean field.
 */
package com.ixnotix.jclient.event;

import java.io.Serializable;

public class ActivityRefreshEvent implements Serializable {

    private static final long serialVersionUID = 6050037923193192746L;

    private boolean isRefreshing;

    public ActivityRefreshEvent() {
    }

    public ActivityRefreshEvent(boolean isRefreshing) {
        this.isRefreshing = isRefreshing;
    }

    public boolean isRefreshing() {
        return isRefreshing;
    }

    public void setRefreshing(boolean refreshing) {
        isRefreshing = refreshing;
    }
}
