/*
 * Binds each RedEnvelopeBean to a balance_list_item row: creation time, description, the signed
 * change in credits and the credits left afterward. Rows come from the list given to the
 * constructor, which RedEnvelopeActivity fills and then refreshes with notifyDataSetChanged.
 */
package com.callalio.mall.ui.personal.envelope.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.personal.envelope.bean.RedEnvelopeBean;
import com.callalio.mall.utils.NumberUtil;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class RedEnvelopeListAdapter extends MyBaseQuickAdapter<RedEnvelopeBean, BaseViewHolder> implements Serializable {

    private final Context mContext;
    private final List<RedEnvelopeBean> mList;
    private int positionEnd;

    public RedEnvelopeListAdapter(Context context, List<RedEnvelopeBean> list) {
        super(R.layout.balance_list_item, list);
        mContext = context;
        mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, RedEnvelopeBean item) {
        //时间
        helper.setText(R.id.balance_item_time, (!StringUtil.isNullOrEmpty(item.getCreateTime()) ? item.getCreateTime() : ""));
        //备注
        helper.setText(R.id.balance_item_title, (!StringUtil.isNullOrEmpty(item.getDescr()) ? item.getDescr() : ""));
        //积分
        if (item.getIncomeType() == 2) {
            helper.setText(R.id.balance_item_money, "-" + NumberUtil.doubleNone(item.getCredits()));
            helper.setTextColor(R.id.balance_item_money, Color.parseColor("#333333"));
        } else {
            helper.setText(R.id.balance_item_money, "+" + NumberUtil.doubleNone(item.getCredits()));
            helper.setTextColor(R.id.balance_item_money, Color.parseColor("#F23B3B"));
        }
        //积分余额
        helper.setText(R.id.balance_item_desc, "积分剩余" + NumberUtil.doubleNone(item.getAfterCredits()));
    }
}
