/*
 * Holds one roommate feed comment's author name, avatar, text and creation time as strings, with
 * getters only; it is Serializable so it can be written out whole.
 */
package com.ixnotix.jclient.data;

import java.io.Serializable;

/**
 * A comment on a roommate feed.
 */
public class RoommateComment implements Serializable {

    private String name;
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

    public String getName() {
        return name;
    }
}
