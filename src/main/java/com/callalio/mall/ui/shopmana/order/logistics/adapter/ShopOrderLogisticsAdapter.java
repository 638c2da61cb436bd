/*
 * Draws a tracking timeline: each OrderMovingBean becomes a row with its content text, a short
 * date and a short time cut from its time string, and connector views above and below. Row
 * position decides the look. The first row gets a highlighted bottom connector and the theme
 * background, and has no top connector. The second row's top connector takes the highlight colour.
 * The last row has no bottom connector. mList is the list handed to the constructor, and its size
 * marks which row is last.
 */
package com.callalio.mall.ui.shopmana.order.logistics.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.order.bean.OrderMovingBean;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 订单物流列表适配器
 */
public class ShopOrderLogisticsAdapter extends MyBaseQuickAdapter<OrderMovingBean, BaseViewHolder> implements Serializable {
    /**
     * Read only to find the last position, so it must be the same list whose rows the adapter
     * shows.
     */
    private final List<OrderMovingBean> mList;
    private final Context mContext;

    public ShopOrderLogisticsAdapter(Context context, List<OrderMovingBean> data) {
        super(R.layout.shop_order_logistics_item, data);
        mContext = context;
        mList = data;

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderMovingBean item) {
        helper.setText(R.id.shop_order_logistics_item_content, !StringUtil.isNullOrEmpty(item.getContent()) ? item.getContent() : "");
        // For a value shaped like YYYY-MM-DD hh:mm:ss, substring(5, 10) gives MM-DD. A string
        // shorter than 10 characters is shown whole, and a null or empty time gives an empty date.
        String date = "";
        if (!StringUtil.isNullOrEmpty(item.getTime())) {
            if (item.getTime().length() >= 10) {
                date = item.getTime().substring(5, 10);
            } else {
                date = item.getTime();
            }
        }

        String time = "";
        if (!StringUtil.isNullOrEmpty(item.getTime())) {
            // Characters 11 to 15 give hh:mm. A string of 10 to 15 characters yields the sliced
            // date but the whole string as time.
            time = item.getTime().length() >= 16 ? item.getTime().substring(11, 16) : item.getTime();
        }
        helper.setText(R.id.shop_order_logistics_item_date, StringUtil.isNullOrEmpty(date) ? "" : date);
        helper.setText(R.id.shop_order_logistics_item_time, !StringUtil.isNullOrEmpty(time) ? time : "");

        // Both connectors are reset to the base colour on every bind, because recycled rows may
        // still carry the highlight colour from positions 0 or 1.
        helper.setBackgroundColor(R.id.shop_order_logistics_item_top_view, Color.parseColor("#CCCCCC"));
        helper.setBackgroundColor(R.id.shop_order_logistics_item_bottom_view, Color.parseColor("#CCCCCC"));

        // Also true for a one-row list, where position 0 is also last, so that row shows neither
        // connector.
        if ((helper.getLayoutPosition() + 1) == mList.size()) {
            helper.setVisible(R.id.shop_order_logistics_item_bottom_view, false);
        } else {
            helper.setVisible(R.id.shop_order_logistics_item_bottom_view, true);
        }
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.shop_order_logistics_item_top_view, false);
            helper.setBackgroundColor(R.id.shop_order_logistics_item_bottom_view, Color.parseColor("#50B3B8"));
            // Only the first row gets the theme background drawable; every other row has it reset
            // to the gray-stroke shape.
            helper.setBackgroundResource(R.id.shop_order_logistics_item_view, R.drawable.shape_theme_bg);
        } else if (helper.getLayoutPosition() == 1) {
            helper.setVisible(R.id.shop_order_logistics_item_top_view, true);
            // The second row's top connector takes the same colour as the first row's bottom
            // connector, so the highlighted line runs across both rows.
            helper.setBackgroundColor(R.id.shop_order_logistics_item_top_view, Color.parseColor("#50B3B8"));
            helper.setBackgroundResource(R.id.shop_order_logistics_item_view, R.drawable.shape_gray_stroke_bg);
        } else {
            helper.setVisible(R.id.shop_order_logistics_item_top_view, true);
            helper.setBackgroundResource(R.id.shop_order_logistics_item_view, R.drawable.shape_gray_stroke_bg);
        }
    }
}
