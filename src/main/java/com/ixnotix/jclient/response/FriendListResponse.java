/*
 * A server reply whose data is a list of Friend; the list is null when the reply carries no data.
 */
package com.ixnotix.jclient.response;

import com.ixnotix.jclient.data.Friend;

import java.util.List;

public class FriendListResponse extends BaseResponse {

    private static final long serialVersionUID = 3367891207742290121L;

    private List<Friend> data;

    public List<Friend> getData() {
        return data;
    }
}
