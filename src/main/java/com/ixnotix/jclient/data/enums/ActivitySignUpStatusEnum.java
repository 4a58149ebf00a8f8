/*
 * Maps each activity sign-up state to a fixed integer code, and getDesc returns the constant's
 * name itself.
 */
package com.ixnotix.jclient.data.enums;

/**
 * 活动报名状态
 */
public enum ActivitySignUpStatusEnum {

    正常(1),
    已取消(2);

    private int code;

    ActivitySignUpStatusEnum(int c) {
        code = c;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return this.name();
    }
}
