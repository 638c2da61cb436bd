/*
 * Draws logistics tracking entries as a vertical timeline. Each row shows the entry text, a
 * month-day and an hour-minute cut from its time string, and a middle marker with connector lines
 * above and below it. The colours and visibility of the lines depend on the row's position: the
 * first row is highlighted and the last row has no line below it. mList.size() decides which row
 * is last, so it must match what the adapter displays.
 */
package com.callalio.mall.ui.order.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.order.bean.OrderMovingBean;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class OrderLogisticsAdapter extends MyBaseQuickAdapter<OrderMovingBean, BaseViewHolder> implements Serializable {
    private final Context mContext;
    private final List<OrderMovingBean> mList;

    public OrderLogisticsAdapter(Context context, List<OrderMovingBean> list) {
        super(R.layout.order_logistics_item, list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderMovingBean item) {
        holder.setText(R.id.order_logistics_content, !StringUtil.isNullOrEmpty(item.getContent()) ? item.getContent() : "");
        // When time has at least 10 characters, characters 5–9 are taken, so "yyyy-MM-dd HH:mm"
        // gives "MM-dd". A shorter string is shown whole, and null or empty gives "".
        String date = !StringUtil.isNullOrEmpty(item.getTime()) ? (item.getTime().length() >= 10 ? item.getTime().substring(5, 10) : item.getTime()) : "";
        // When time has at least 16 characters, characters 11–15 give "HH:mm". A shorter non-empty
        // string is shown whole here as well, so it appears in both views.
        String time = !StringUtil.isNullOrEmpty(item.getTime()) ? (item.getTime().length() >= 16 ? item.getTime().substring(11, 16) : item.getTime()) : "";
        holder.setText(R.id.order_logistics_month, StringUtil.isNullOrEmpty(date) ? "" : date);
        holder.setText(R.id.order_logistics_hours, !StringUtil.isNullOrEmpty(time) ? time : "");
        // First row: no line above it, and a blue line below it unless this is the only entry.
        if (holder.getLayoutPosition() == 0) {
            holder.setVisible(R.id.order_logistics_top_view, false);
            holder.setBackgroundColor(R.id.order_logistics_bottom_view, Color.parseColor("#307EFF"));
            holder.setVisible(R.id.order_logistics_bottom_view, mList.size() != 1);
            holder.setBackgroundResource(R.id.order_logistics_middle_view, R.drawable.shape_theme_logistics_bg);
        } else if (holder.getLayoutPosition() == 1){
            holder.setBackgroundColor(R.id.order_logistics_top_view, Color.parseColor("#30CB70"));
            holder.setVisible(R.id.order_logistics_top_view, true);
            holder.setBackgroundColor(R.id.order_logistics_bottom_view, Color.parseColor("#CCCCCC"));
            holder.setVisible(R.id.order_logistics_bottom_view, holder.getLayoutPosition() != mList.size() - 1);
            holder.setBackgroundResource(R.id.order_logistics_middle_view, R.drawable.shape_gray_logistics_bg);
        } else if (holder.getLayoutPosition() == mList.size() - 1) {
            holder.setVisible(R.id.order_logistics_bottom_view, false);
            holder.setBackgroundColor(R.id.order_logistics_top_view, Color.parseColor("#CCCCCC"));
            holder.setVisible(R.id.order_logistics_top_view, true);
            holder.setBackgroundResource(R.id.order_logistics_middle_view, R.drawable.shape_gray_logistics_bg);
        } else {
            holder.setBackgroundColor(R.id.order_logistics_top_view, Color.parseColor("#CCCCCC"));
            holder.setVisible(R.id.order_logistics_top_view, true);
            holder.setBackgroundColor(R.id.order_logistics_bottom_view, Color.parseColor("#CCCCCC"));
            holder.setVisible(R.id.order_logistics_bottom_view, true);
            holder.setBackgroundResource(R.id.order_logistics_middle_view, R.drawable.shape_gray_logistics_bg);
        }
        // The marker is shown in every row whatever its position.
        holder.setVisible(R.id.order_logistics_middle_view, true);
    }
}
