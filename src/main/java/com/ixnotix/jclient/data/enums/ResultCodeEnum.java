/*
 * Lists response result states with integer codes: zero for success, and negative codes from
 * -10000 downward for general, account and business errors. getDesc returns the constant's name,
 * so each description is the Chinese identifier itself.
 */
package com.ixnotix.jclient.data.enums;

/**
 * 响应结果状态
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public enum ResultCodeEnum {
    /**
     * 正常状态
     */
    成功(0),
    失败(-10000),

    /**
     * 账户类
     */
    登录异常请稍后重试(-10001),
    无效的手机号码(-10002),
    无效的密码(-10003),
    登录账号和密码不匹配(-10004),
    无效的姓名(-10005),
    无效的学校名称(-10006),
    无效的入学年份(-10007),
    无效的出生日期(-10008),
    无效的头像地址(-10009),
    无效的内容(-10010),
    该手机号码已经注册(-10011),
    未注册的用户(-10012),
    验证码发送过于频繁(-10013),
    无效的验证码(-10014),
    验证码已过期(-10015),
    验证码错误(-10016),

    /**
     * 业务错误
     */
    无效的参数(-10017),
    无效的城市(-10018),
    无效的用户(-10019),
    无效的活动(-10020),
    内容过长(-10021),
    无效的学校(-10022),
    您已经赞过了(-10023),
    您已经报名该活动了(-10024),
    您已经收藏过该活动了(-10025),
    无效的城市名(-10026),
    已存在的城市(-10027),
    请求理由不能为空(-10028),
    已提交好友申请(-10029),
    无效的好友申请(-10030),
    好友已添加(-10031),
    已经是好友关系(-10032),
    无效的活动审核状态(-10033),
    无效的时间(-10034),
    无效的地址信息(-10035),
    无效的物品描述(-10036),
    无效的物品名称(-10037),
    无效的价格(-10038),
    该学校已经存在(-10039);

    // No method here maps a code back to its constant, so doing that means scanning values() and
    // comparing getCode.
    private int code;

    ResultCodeEnum(int c) {
        code = c;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return this.name();
    }
}
