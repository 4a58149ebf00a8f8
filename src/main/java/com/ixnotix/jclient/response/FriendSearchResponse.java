/*
 * Carries friend search results as an unpaged list in the data of a base response, and the setter
 * keeps the list reference.
 */
package com.ixnotix.jclient.response;

import com.ixnotix.jclient.data.FriendSearch;

import java.util.List;

public class FriendSearchResponse extends BaseResponse {

    private static final long serialVersionUID = 1754567559698466481L;

    private List<FriendSearch> data;

    public List<FriendSearch> getData() {
        return data;
    }

    public void setData(List<FriendSearch> data) {
        this.data = data;
    }
}
