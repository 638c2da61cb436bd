/*
 * Holds one money movement: the amount, its direction in incomeType, a description and a creation
 * time text, all read through getters.
 */
package com.callalio.mall.ui.personal.balance.bean;

import com.callalio.mall.model.BaseBean;

/**
 * One balance or deposit record. incomeType 2 is an expense.
 */
public class BalanceBean extends BaseBean {

    private double money;
    private int incomeType;
    private String descr;
    private String createTime;

    public double getMoney() {
        return money;
    }

    public int getIncomeType() {
        return incomeType;
    }

    public String getDescr() {
        return descr;
    }

    public String getCreateTime() {
        return createTime;
    }
}
