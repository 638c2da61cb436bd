package com.callalio.mall.model;

/**
 * Signed Alipay strings: orderInfo for a payment, authInfo for an account binding.
 */
public class ZfbSignBean extends BaseBean {

    private String orderInfo;
    private String authInfo;

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getAuthInfo() {
        return authInfo;
    }
}
