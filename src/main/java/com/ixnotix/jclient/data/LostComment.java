/*
 * Holds one lost and found comment's author name, avatar, text and creation time as strings, read
 * through getters only; it is Serializable so it can be written out whole.
 */
package com.ixnotix.jclient.data;

import java.io.Serializable;

/**
 * A comment on a lost and found feed.
 */
public class LostComment implements Serializable {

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
