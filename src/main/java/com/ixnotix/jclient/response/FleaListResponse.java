/*
 * Carries a paged list of flea feed items as the data of a base response, using the shared page
 * wrapper type.
 */
package com.ixnotix.jclient.response;

import com.ixnotix.jclient.data.FleaFeed;

public class FleaListResponse extends BaseResponse {

    private static final long serialVersionUID = -3086308776083998677L;

    private PageListResponse<FleaFeed> data;

    public PageListResponse<FleaFeed> getData() {
        return data;
    }

    public void setData(PageListResponse<FleaFeed> data) {
        this.data = data;
    }
}
