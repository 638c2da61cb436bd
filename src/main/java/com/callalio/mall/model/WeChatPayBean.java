package com.callalio.mall.model;

/**
 * WeChat pay order (WECHATSIGN reply): the signed fields of a WeChat PayReq. Handed on whole as
 * the Serializable extra "weChatPay".
 */
public class WeChatPayBean extends BaseBean {

    private String appid;
    private String partnerid;             // 商户号
    private String prepayid;
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
