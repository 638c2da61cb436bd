/*
 * Holds one bank card as an id, the holder's name, the bank name, the card number and the branch
 * name, all read through getters; because the number is a String, leading zeros and any length are
 * kept.
 */
package com.callalio.mall.ui.shopmana.bank.bean;

import com.callalio.mall.model.BaseBean;

/**
 * A shop's bank card.
 */
public class BankCardBean extends BaseBean {

    private int id;
    private String name;                  // 持卡人
    private String bankName;
    private String bankNumber;
    private String branchName;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public String getBranchName() {
        return branchName;
    }
}
