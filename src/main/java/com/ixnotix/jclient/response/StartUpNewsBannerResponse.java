/*
 * Carries banner startup news as an unpaged list in the data of a base response, unlike the paged
 * news list response.
 */
package com.ixnotix.jclient.response;

import com.ixnotix.jclient.data.StartUpNews;

import java.util.List;

public class StartUpNewsBannerResponse extends BaseResponse {

    private static final long serialVersionUID = -1238729396128973257L;

    private List<StartUpNews> data;

    public List<StartUpNews> getData() {
        return data;
    }

    public void setData(List<StartUpNews> data) {
        this.data = data;
    }

}
