/*
 * Shows each BalanceBean as one row of the deposit list layout: its creation time, its money
 * amount with a sign and colour picked by income type, and its description. The base adapter gets
 * the layout and the list in the constructor, and it calls convert once for each row it binds.
 */
package com.callalio.mall.ui.shopmana.finance.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.personal.balance.bean.BalanceBean;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class DepositListAdapter extends MyBaseQuickAdapter<BalanceBean, BaseViewHolder> implements Serializable {
    private final Context mContext;
    private final List<BalanceBean> mList;

    private int positionEnd;

    public DepositListAdapter(Context context, List<BalanceBean> list) {
        super(R.layout.shop_deposit_list_item, list);
        mContext = context;
        mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceBean model) {
        // A null or empty time is written as an empty string, so a recycled row never keeps the
        // previous item's time.
        helper.setText(R.id.balance_item_time, StringUtil.isNullOrEmpty(model.getCreateTime()) ? "" : model.getCreateTime());

        // Only income type 2 is shown as an outflow. For example, money 50 becomes "-50" in dark
        // grey, while every other type, including unknown codes, gives "+50" in red. Both branches
        // set the colour because the view may still hold one from an earlier row.
        if (model.getIncomeType() == 2) {
            helper.setText(R.id.balance_item_money,  "-" + model.getMoney());
            helper.setTextColor(R.id.balance_item_money,Color.parseColor("#333333"));
        }else {
            helper.setText(R.id.balance_item_money, "+" + model.getMoney());
            helper.setTextColor(R.id.balance_item_money,Color.parseColor("#FF5858"));
        }

        helper.setText(R.id.balance_item_title,  StringUtil.isNullOrEmpty(model.getDescr()) ? "" : model.getDescr());
    }
}
