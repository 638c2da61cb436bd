/*
 * Holds one credits change: the amount that moved, the total after the move, its direction in
 * incomeType, a description and a time text.
 */
package com.callalio.mall.ui.personal.envelope.bean;

import com.callalio.mall.model.BaseBean;

/**
 * One credits record. incomeType 2 is an expense.
 */
public class RedEnvelopeBean extends BaseBean {

    private int id;
    /**
     * credits is the change itself and afterCredits the total after it, so an expense of 20 from
     * 100 gives afterCredits 80.
     */
    private double credits;
    private double afterCredits;          // 变动后积分
    private int incomeType;
    private String descr;
    private String createTime;

    public int getId() {
        return id;
    }

    public double getCredits() {
        return credits;
    }

    public double getAfterCredits() {
        return afterCredits;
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
