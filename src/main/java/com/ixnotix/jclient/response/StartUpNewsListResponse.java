/*
 * Carries a paged list of startup news items as the data of a base response, built on the shared
 * page wrapper.
 */
package com.ixnotix.jclient.response;

import com.ixnotix.jclient.data.StartUpNews;

public class StartUpNewsListResponse extends BaseResponse {

    private static final long serialVersionUID = -4789781764498125019L;

    private PageListResponse<StartUpNews> data;

    public PageListResponse<StartUpNews> getData() {
        return data;
    }

    public void setData(PageListResponse<StartUpNews> data) {
        this.data = data;
    }
}
