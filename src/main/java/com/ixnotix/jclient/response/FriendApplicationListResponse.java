/*
 * Carries an unpaged list of friend applications as the data of a base response, and setData keeps
 * the given list reference.
 */
package com.ixnotix.jclient.response;

import com.ixnotix.jclient.data.FriendApplication;

import java.util.List;

public class FriendApplicationListResponse extends BaseResponse {

    private static final long serialVersionUID = 7778866976806774240L;


    private List<FriendApplication> data;

    public List<FriendApplication> getData() {
        return data;
    }

    public void setData(List<FriendApplication> data) {
        this.data = data;
    }
}
