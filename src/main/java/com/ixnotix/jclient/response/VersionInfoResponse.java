/*
 * A server reply whose data is one VersionInfo, which is null when the reply carries none.
 */
package com.ixnotix.jclient.response;

import com.ixnotix.jclient.data.VersionInfo;

public class VersionInfoResponse extends BaseResponse {

    private static final long serialVersionUID = -6695124807327711842L;

    private VersionInfo data;

    public VersionInfo getData() {
        return data;
    }
}
