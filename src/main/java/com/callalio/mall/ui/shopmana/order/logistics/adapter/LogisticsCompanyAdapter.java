/*
 * Binds each LogisticsCompanyBean to a logistics_company_item row and shows only its name.
 * LogisticsCompanyDialog uses it to list companies. A null or empty name is written as an empty
 * string, so a recycled row never keeps an earlier company's name.
 */
package com.callalio.mall.ui.shopmana.order.logistics.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.order.bean.LogisticsCompanyBean;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 物流公司列表适配器
 */
public class LogisticsCompanyAdapter extends MyBaseQuickAdapter<LogisticsCompanyBean, BaseViewHolder> implements Serializable {
    private final List<LogisticsCompanyBean> mList;
    private final Context mContext;

    public LogisticsCompanyAdapter(Context context, List<LogisticsCompanyBean> data) {
        super(R.layout.logistics_company_item, data);
        mContext = context;
        mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsCompanyBean item) {
        helper.setText(R.id.logistics_company_item_name, !StringUtil.isNullOrEmpty(item.getName()) ? item.getName() : "");
    }
}
