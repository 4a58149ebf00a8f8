/*
 * Maps each activity audit state to a fixed integer code from 1 to 3, and uses the constant's own
 * name as its description.
 */
package com.ixnotix.jclient.data.enums;

/**
 * 活动审核状态
 */
public enum ActivityAuditStatusEnum {
    /**
     * 活动审核状态
     */
    待审核(1),
    审核通过(2),
    审核未通过(3);
    private int code;

    ActivityAuditStatusEnum(int c) {
        code = c;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return this.name();
    }
}
