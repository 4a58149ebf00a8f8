/*
 * Maps each startup news category to an integer code from 1 to 7, and describes each category by
 * its constant name.
 */
package com.ixnotix.jclient.data.enums;

@SuppressWarnings("unused")
public enum StartUpNewsTypeEnum {
    /**
     * 创业新闻枚举
     */
    创业活动(1),
    创业项目(2),
    创业政策(3),
    创业课程(4),
    创业之星(5),
    创业资本(6),
    创业导师(7);

    private int code;

    StartUpNewsTypeEnum(int c) {
        code = c;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return this.name();
    }
}
