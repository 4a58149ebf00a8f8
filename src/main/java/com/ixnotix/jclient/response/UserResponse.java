package com.ixnotix.jclient.response;

import com.ixnotix.jclient.data.User;

/**
 * The answer of a log-in: the User with its token.
 */
public class UserResponse extends BaseResponse {

    private static final long serialVersionUID = 4735190187466813905L;

    private User data;

    public User getData() {
        return data;
    }
}
