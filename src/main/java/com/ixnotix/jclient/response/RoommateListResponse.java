/*
 * Carries a paged list of roommate feed entries as the data of a base response, wrapped in the
 * shared page type.
 */
package com.ixnotix.jclient.response;

import com.ixnotix.jclient.data.RoommateFeed;

public class RoommateListResponse extends BaseResponse {
    private static final long serialVersionUID = 1320326129921430899L;

    private PageListResponse<RoommateFeed> data;

    public PageListResponse<RoommateFeed> getData() {
        return data;
    }

    public void setData(PageListResponse<RoommateFeed> data) {
        this.data = data;
    }
}
