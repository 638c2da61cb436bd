/*
 * Binds logistics company beans to rows of the refund-reason item layout, showing each company
 * name in green when its id equals chooseId and in dark grey otherwise.
 */
package com.callalio.mall.ui.popwindow.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.order.bean.LogisticsCompanyBean;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class LogisticsRightAdapter extends MyBaseQuickAdapter<LogisticsCompanyBean, BaseViewHolder> implements Serializable {
    private final Context mContext;
    private final List<LogisticsCompanyBean> mList;

    public LogisticsRightAdapter(Context context, List<LogisticsCompanyBean> list) {
        super(R.layout.order_refund_reason_time_item, list);
        mContext = context;
        mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsCompanyBean  item) {

        // The layout's separator view is hidden on every row.
        helper.setGone(R.id.reason_item_view,true);
        helper.setText(R.id.reason_item_title, StringUtil.isNullOrEmpty(item.getName()) ? "" : item.getName());

        // Selection compares the bean's id rather than the row position, so the highlight follows
        // the company even if the list order changes.
        if (chooseId  == item.getId()) {
            helper.setTextColor(R.id.reason_item_title,Color.parseColor("#30CB70"));

        }else{
            helper.setTextColor(R.id.reason_item_title,Color.parseColor("#333333"));
        }
    }

}
