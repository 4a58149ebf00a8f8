/*
 * Carries a paged list of lost-item feed entries as the data of a base response, using the shared
 * page wrapper.
 */
package com.ixnotix.jclient.response;

import com.ixnotix.jclient.data.LostFeed;

public class LostListResponse extends BaseResponse {

    private static final long serialVersionUID = 993204266732951709L;

    private PageListResponse<LostFeed> data;

    public PageListResponse<LostFeed> getData() {
        return data;
    }

    public void setData(PageListResponse<LostFeed> data) {
        this.data = data;
    }
}
