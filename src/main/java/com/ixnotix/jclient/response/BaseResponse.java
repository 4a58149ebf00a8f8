package com.ixnotix.jclient.response;

import java.io.Serializable;

/**
 * The envelope of every answer of the server: code 0 is success, any other code is one of
 * ResultCodeEnum's, with its text as message.
 */
public class BaseResponse implements Serializable {

    private static final long serialVersionUID = 2432614585353476563L;

    private int code;
    private String message;

    public boolean isSuccess() {
        return code == 0;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "BaseResponse{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
