/*
 * Carries one user summary object as the data of a base response, read and replaced through plain
 * accessors.
 */
package com.ixnotix.jclient.response;

import com.ixnotix.jclient.data.UserSimpleInfo;

public class UserSimpleInfoResponse extends BaseResponse {


    private static final long serialVersionUID = -2914509259202767606L;


    private UserSimpleInfo data;

    public UserSimpleInfo getData() {
        return data;
    }

    public void setData(UserSimpleInfo data) {
        this.data = data;
    }
}
