/*
 * A server reply whose data is a list of NearbyUser; success and message come from BaseResponse,
 * as in the other replies.
 */
package com.ixnotix.jclient.response;

import com.ixnotix.jclient.data.NearbyUser;

import java.util.List;

/**
 * The users near a position, nearest first.
 */
public class NearbyUserListResponse extends BaseResponse {

    private static final long serialVersionUID = -2571760332913478871L;

    private List<NearbyUser> data;

    public List<NearbyUser> getData() {
        return data;
    }
}
