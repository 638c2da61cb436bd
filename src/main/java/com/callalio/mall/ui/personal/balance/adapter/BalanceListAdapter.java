/*
 * Shows each balance record as one row of balance_list_item_new, with its time, description and a
 * signed, coloured amount. The list base class calls convert once per visible row.
 */
package com.callalio.mall.ui.personal.balance.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.personal.balance.bean.BalanceBean;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class BalanceListAdapter extends MyBaseQuickAdapter<BalanceBean, BaseViewHolder> implements Serializable {
    private final Context mContext;
    private final List<BalanceBean> mList;
    private int positionEnd;

    public BalanceListAdapter(Context context, List<BalanceBean> data) {
        super(R.layout.balance_list_item_new, data);
        this.mContext = context;
        this.mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceBean item) {
        // A null or empty time or description becomes an empty string, so a recycled row never
        // keeps the previous record's text.
        helper.setText(R.id.balance_item_time, StringUtil.isNullOrEmpty(item.getCreateTime()) ? "" : item.getCreateTime());

        // An incomeType of 2 is shown as money going out: a "-" prefix in dark grey. Every other
        // value, including 0, gets a "+" prefix in green. For example, money 12.5 with incomeType
        // 2 shows "-12.5", and with incomeType 1 shows "+12.5".
        if (item.getIncomeType() == 2) {
            helper.setText(R.id.balance_item_money, "-" + item.getMoney());
            helper.setTextColor(R.id.balance_item_money, Color.parseColor("#333333"));
        } else {
            helper.setText(R.id.balance_item_money, "+" + item.getMoney());
            helper.setTextColor(R.id.balance_item_money, Color.parseColor("#30CB70"));
        }

        helper.setText(R.id.balance_item_title, StringUtil.isNullOrEmpty(item.getDescr()) ? "" : item.getDescr());
    }
}
