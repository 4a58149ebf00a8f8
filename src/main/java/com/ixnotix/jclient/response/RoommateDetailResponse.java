/*
 * Carries one roommate feed entry as the data of a base response, reached only through a plain
 * getter and setter.
 */
package com.ixnotix.jclient.response;

import com.ixnotix.jclient.data.RoommateFeed;

public class RoommateDetailResponse extends BaseResponse {

    private static final long serialVersionUID = -40020136132540525L;

    private RoommateFeed data;

    public RoommateFeed getData() {
        return data;
    }

    public void setData(RoommateFeed data) {
        this.data = data;
    }
}
