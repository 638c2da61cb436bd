/*
 * Binds each RedEnvelopeBean to a row of the shop integral item layout, and convert fills only the
 * time view. A null or empty creation time is shown as blank text, so a reused row loses the
 * earlier value.
 */
package com.callalio.mall.ui.shopmana.finance.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.personal.envelope.bean.RedEnvelopeBean;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class ShopIntegralListAdapter extends MyBaseQuickAdapter<RedEnvelopeBean, BaseViewHolder> implements Serializable {
    private final Context mContext;
    private final List<RedEnvelopeBean> mList;

    public ShopIntegralListAdapter(Context context, List<RedEnvelopeBean> list) {
        super(R.layout.shop_integral_item, list);
        mContext = context;
        mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, RedEnvelopeBean model) {
        helper.setText(R.id.shop_integral_item_time, StringUtil.isNullOrEmpty(model.getCreateTime()) ? "" : model.getCreateTime());
    }
}
