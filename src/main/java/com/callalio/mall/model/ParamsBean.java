/*
 * Plain Serializable bean of configuration values: about and company texts, download link, update
 * description and image, two fee ratios as floats, deposit amounts as strings, plus
 * customer-service details and several rule or protocol texts. Every field has only a getter and
 * setter pair with no checks or conversion, so unset strings stay null and unset floats stay 0.
 */
package com.callalio.mall.model;

public class ParamsBean extends BaseBean {

    private String aboutUs;                     // 关于我们
    private String apkUrl;                      // apk下载地址
    private String apkContent;                  // apk更新描述
    private String apkImg;

    private String companyIntroduce;
    /**
     * A fraction, not a percent: 0.01 on a 500 withdrawal gives a fee of 5.
     */
    private float withdrawFee  ;                // 提现手续费, 比例, 如0.01
    private String withdrawNotice;              // 提现手续费说明
    /**
     * Kept as text, so callers must parse it before doing arithmetic; null if never set.
     */
    private String normalDepositMoney;          // 普通会员开通保证金
    /**
     * Same text form as the normal deposit, and parsed the same way.
     */
    private String specialDepositMoney;         // 特殊商品开通保证金

    private String kefuphone;                       //客服电话
    private String kefuWorkTime;                    //客服工作时间
    /**
     * Also a fraction like withdrawFee; 0 when never set, which yields a zero fee.
     */
    private float rechargeWithdrawFee;              // 充值提现手续费比例
    private String inviteRule;                      // 推广规则
    private String payAndSendIntroduce;             //消费送积分说明
    private String userRegisterProtocol;            // 会员注册协议
    /**
     * Holds image text as given; nothing here loads or checks it.
     */
    private String shopEnterImage;                  // 商家入驻宣传图
    private String shopEnterProtocol;               //商家入驻协议
    private String redPacketUserIntro;              //红包使用说明
    private String inviteRewardRule;                //邀请奖励规则
    private String inviteActivityRule;              // 邀请活动规则
    private String returnRule;                      // 返还规则
    private String creditsRule;                     // 积分规则




    public String getAboutUs() {
        return aboutUs;
    }

    public void setAboutUs(String aboutUs) {
        this.aboutUs = aboutUs;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getApkContent() {
        return apkContent;
    }

    public void setApkContent(String apkContent) {
        this.apkContent = apkContent;
    }

    public String getApkImg() {
        return apkImg;
    }

    public void setApkImg(String apkImg) {
        this.apkImg = apkImg;
    }

    public String getCompanyIntroduce() {
        return companyIntroduce;
    }

    public void setCompanyIntroduce(String companyIntroduce) {
        this.companyIntroduce = companyIntroduce;
    }

    /**
     * Returns the raw ratio; multiply it by an amount to get the fee, e.g. 0.01 × 200 = 2.
     */
    public float getWithdrawFee() {
        return withdrawFee;
    }

    /**
     * Any float is accepted, including negatives or values above 1.
     */
    public void setWithdrawFee(float withdrawFee) {
        this.withdrawFee = withdrawFee;
    }

    public String getWithdrawNotice() {
        return withdrawNotice;
    }

    public void setWithdrawNotice(String withdrawNotice) {
        this.withdrawNotice = withdrawNotice;
    }

    /**
     * Returns the stored text unparsed, or null if never set.
     */
    public String getNormalDepositMoney() {
        return normalDepositMoney;
    }

    public void setNormalDepositMoney(String normalDepositMoney) {
        this.normalDepositMoney = normalDepositMoney;
    }

    public String getSpecialDepositMoney() {
        return specialDepositMoney;
    }

    public void setSpecialDepositMoney(String specialDepositMoney) {
        this.specialDepositMoney = specialDepositMoney;
    }

    public String getKefuphone() {
        return kefuphone;
    }

    public void setKefuphone(String kefuphone) {
        this.kefuphone = kefuphone;
    }

    public String getKefuWorkTime() {
        return kefuWorkTime;
    }

    public void setKefuWorkTime(String kefuWorkTime) {
        this.kefuWorkTime = kefuWorkTime;
    }

    /**
     * Raw ratio, used the same way as getWithdrawFee.
     */
    public float getRechargeWithdrawFee() {
        return rechargeWithdrawFee;
    }

    /**
     * No range check; the value is stored as given.
     */
    public void setRechargeWithdrawFee(float rechargeWithdrawFee) {
        this.rechargeWithdrawFee = rechargeWithdrawFee;
    }

    public String getInviteRule() {
        return inviteRule;
    }

    public void setInviteRule(String inviteRule) {
        this.inviteRule = inviteRule;
    }

    public String getPayAndSendIntroduce() {
        return payAndSendIntroduce;
    }

    public void setPayAndSendIntroduce(String payAndSendIntroduce) {
        this.payAndSendIntroduce = payAndSendIntroduce;
    }

    public String getUserRegisterProtocol() {
        return userRegisterProtocol;
    }

    public void setUserRegisterProtocol(String userRegisterProtocol) {
        this.userRegisterProtocol = userRegisterProtocol;
    }

    public String getShopEnterImage() {
        return shopEnterImage;
    }

    public void setShopEnterImage(String shopEnterImage) {
        this.shopEnterImage = shopEnterImage;
    }

    public String getShopEnterProtocol() {
        return shopEnterProtocol;
    }

    public void setShopEnterProtocol(String shopEnterProtocol) {
        this.shopEnterProtocol = shopEnterProtocol;
    }

    public String getRedPacketUserIntro() {
        return redPacketUserIntro;
    }

    public void setRedPacketUserIntro(String redPacketUserIntro) {
        this.redPacketUserIntro = redPacketUserIntro;
    }

    public String getInviteRewardRule() {
        return inviteRewardRule;
    }

    public void setInviteRewardRule(String inviteRewardRule) {
        this.inviteRewardRule = inviteRewardRule;
    }

    public String getInviteActivityRule() {
        return inviteActivityRule;
    }

    public void setInviteActivityRule(String inviteActivityRule) {
        this.inviteActivityRule = inviteActivityRule;
    }

    public String getReturnRule() {
        return returnRule;
    }

    public void setReturnRule(String returnRule) {
        this.returnRule = returnRule;
    }

    public String getCreditsRule() {
        return creditsRule;
    }

    public void setCreditsRule(String creditsRule) {
        this.creditsRule = creditsRule;
    }
}
