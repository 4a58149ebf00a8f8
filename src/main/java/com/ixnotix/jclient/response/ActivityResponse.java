/*
 * Carries a single activity as the data of a base response, through a plain getter and setter.
 */
package com.ixnotix.jclient.response;

import com.ixnotix.jclient.data.Activity;

public class ActivityResponse extends BaseResponse {

    private static final long serialVersionUID = -2305684656421707775L;

    private Activity data;

    public Activity getData() {
        return data;
    }

    public void setData(Activity data) {
        this.data = data;
    }

}
