/*
 * A server reply whose data is a Boolean; the value is boxed, so it can be null when the reply
 * carries none.
 */
package com.ixnotix.jclient.response;

public class BooleanResponse extends BaseResponse {

    private static final long serialVersionUID = 5120931287034415601L;

    private Boolean data;

    public Boolean getData() {
        return data;
    }
}
