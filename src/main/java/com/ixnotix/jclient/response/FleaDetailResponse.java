/*
 * Carries one flea feed item as the data of a base response, read and written through plain
 * accessors.
 */
package com.ixnotix.jclient.response;

import com.ixnotix.jclient.data.FleaFeed;

public class FleaDetailResponse extends BaseResponse {


    private static final long serialVersionUID = 3814348603724970586L;

    private FleaFeed data;

    public FleaFeed getData() {
        return data;
    }

    public void setData(FleaFeed data) {
        this.data = data;
    }
}
