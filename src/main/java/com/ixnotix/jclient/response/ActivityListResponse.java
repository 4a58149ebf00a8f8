/*
 * Carries a paged list of activities as the data of a base response, and toString adds nothing of
 * its own to the parent's output.
 */
package com.ixnotix.jclient.response;

import com.ixnotix.jclient.data.Activity;

public class ActivityListResponse extends BaseResponse {

    private static final long serialVersionUID = 7151911183296212028L;

    private PageListResponse<Activity> data;

    public PageListResponse<Activity> getData() {
        return data;
    }

    public void setData(PageListResponse<Activity> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return super.toString();
    }

}
