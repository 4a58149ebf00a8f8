/*
 * Holds one comment's author name, avatar, text and creation time as strings, with getters only;
 * being Serializable lets Activity write its messages list into a Parcel.
 */
package com.ixnotix.jclient.data;

import java.io.Serializable;

/**
 * A comment on an activity.
 */
public class ActivityMessage implements Serializable {

    private String username;
    private String avatar;
    private String content;
    private String createtime;

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getUsername() {
        return username;
    }
}
