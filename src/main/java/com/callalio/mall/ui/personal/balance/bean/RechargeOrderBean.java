/*
 * Holds a recharge order's code and the amount to pay, set and read through plain getters and
 * setters.
 */
package com.callalio.mall.ui.personal.balance.bean;

import com.callalio.mall.model.BaseBean;

public class RechargeOrderBean extends BaseBean {
    private String code;
    /**
     * The pay amount is a double and is stored exactly as given.
     */
    private double payMoney;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
    }
}
