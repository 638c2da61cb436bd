/*
 * Holds one user record: identity and login token, profile, delivery address and time slot,
 * verification state with any rejection reason, three balances, payment-account bindings, invite
 * data and the link to a parent user. Every field is private and only header has a setter, so
 * other code can replace the avatar on this object but can only read the rest.
 */
package com.callalio.mall.model;

/**
 * The signed-in user (LOGIN, USERINFO ...) or one row of the invite and team lists.
 */
public class UserBean extends BaseBean {

    private int userId;
    private String token;
    private String phone;
    private String nickName;
    private String header;                // 头像
    private String inviteCode;            // 邀请码
    private String easemobId;
    /**
     * City, area and province come as ids plus display names; an int id that is never filled reads
     * 0, Java's default.
     */
    private int cityId;
    private String cityName;
    private int areaId;
    private String areaName;
    private String provinceName;
    private String detailAddress;
    private String receiveTime;           // 收货时间段
    /**
     * Compare against 3 to test for completed verification; failReason holds the text to show when
     * a review was refused.
     */
    private int realStatus;               // 实名/商家状态, 3 已认证
    private String failReason;            // 审核失败原因
    private double balance;               // 收益余额
    private double giveBalance;           // 转赠余额
    private double credits;               // 积分
    private String payPwd;                // 支付密码, 空为未设置
    private String openId;                // 微信
    private String aliCode;               // 支付宝
    private String ecode;                 // 邀请二维码图片
    private int fatherId;                 // 上级, 0 为未绑定
    private String createTime;

    public int getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeader() {
        return header;
    }

    /**
     * The only setter in the class, so the avatar can be changed on this object without building a
     * new one.
     */
    public void setHeader(String header) {
        this.header = header;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getEasemobId() {
        return easemobId;
    }

    public int getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public int getRealStatus() {
        return realStatus;
    }

    public String getFailReason() {
        return failReason;
    }

    public double getBalance() {
        return balance;
    }

    public double getGiveBalance() {
        return giveBalance;
    }

    public double getCredits() {
        return credits;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAliCode() {
        return aliCode;
    }

    public String getEcode() {
        return ecode;
    }

    public int getFatherId() {
        return fatherId;
    }

    public String getCreateTime() {
        return createTime;
    }
}
