package com.ixnotix.jclient.data;

import java.io.Serializable;

/**
 * A praise of a flea market feed.
 */
public class FleaPraise implements Serializable {

    private int userid;
    private String name;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
