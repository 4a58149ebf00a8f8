/*
 * Carries one lost-item feed entry as the data of a base response, through a plain getter and
 * setter.
 */
package com.ixnotix.jclient.response;

import com.ixnotix.jclient.data.LostFeed;

public class LostDetailResponse extends BaseResponse {

    private static final long serialVersionUID = 3814348603724970586L;
    private LostFeed data;

    public LostFeed getData() {
        return data;
    }

    public void setData(LostFeed data) {
        this.data = data;
    }
}
