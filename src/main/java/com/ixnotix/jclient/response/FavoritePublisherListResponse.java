/*
 * Carries an unpaged list of publisher summaries as the data of a base response, and the setter
 * keeps the given list reference without copying it.
 */
package com.ixnotix.jclient.response;

import com.ixnotix.jclient.data.PublisherSimpleInfo;

import java.util.List;

public class FavoritePublisherListResponse extends BaseResponse {

    private static final long serialVersionUID = 4658991438131033195L;

    private List<PublisherSimpleInfo> data;

    public List<PublisherSimpleInfo> getData() {
        return data;
    }

    public void setData(List<PublisherSimpleInfo> data) {
        this.data = data;
    }
}
