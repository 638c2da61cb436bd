/*
 * Binds each shop-side order to a list row. It fills the order code, item count, paid amount and
 * creation time, a nested list of the order's goods, and a status label whose colour and visible
 * controls depend on the numeric status. convert runs on every bind of a recycled row, so each
 * case sets the views it relies on. Tapping any goods row in the nested list opens the order
 * details screen for the whole order, keyed by the order id under "itemId".
 */
package com.callalio.mall.ui.shopmana.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.goods.adapter.GoodsOrderAdapter;
import com.callalio.mall.ui.order.bean.OrderBean;
import com.callalio.mall.ui.shopmana.order.ShopOrderDetailsActivity;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.DateUtil;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ShopOrderListAdapter extends MyBaseQuickAdapter<OrderBean, BaseViewHolder> implements Serializable {
    /**
     * Used to build the nested list's layout manager and adapter, and to start the details screen.
     */
    private final Context mContext;
    private final List<OrderBean> mList;

    public ShopOrderListAdapter(Context context, List<OrderBean> data) {
        super(R.layout.shop_order_list_item, data);
        mContext = context;
        mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        // A null or empty code still shows the label, with nothing after it instead of the text
        // "null".
        helper.setText(R.id.shop_order_item_code, "订单编号：" + (!StringUtil.isNullOrEmpty(item.getCode()) ? item.getCode() : ""));
        helper.setText(R.id.shop_order_item_total_num, "共" + item.getTotalNum() + "件，合计：");
        // The amount is shown by its plain string form, with no currency sign or rounding applied
        // here.
        helper.setText(R.id.shop_order_item_total_money, item.getPayMoney() + "");
        // Both time views get the same creation time formatted to the minute; the status switch
        // decides whether the top one shows, and only status 1 keeps it visible.
        helper.setText(R.id.shop_order_item_top_time, DateUtil.timeFormatMinute(item.getCreateTime()));
        helper.setText(R.id.shop_order_item_bottom_time, DateUtil.timeFormatMinute(item.getCreateTime()));
        //适配goods订单内产品
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // Only a non-null, non-empty goods list gets a nested adapter; otherwise the list is
        // hidden so a recycled row cannot keep showing another order's goods.
        if (item.getOrderGoodsList() != null && item.getOrderGoodsList().size() > 0) {
            // A new vertical layout manager and goods adapter are created on every bind of this
            // row.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            GoodsOrderAdapter adapter = new GoodsOrderAdapter(mContext, item.getOrderGoodsList());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The map carries the parent order's id, not the tapped position, so every
                    // goods row of one order leads to the same details screen.
                    HashMap<String, Object> mHashMap = new HashMap<>();
                    mHashMap.put("itemId", item.getId());
                    UiManager.switcher(mContext, mHashMap, ShopOrderDetailsActivity.class);
                }
            });
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        // In this library setGone(id, true) makes a view GONE and false makes it VISIBLE. Statuses
        // 1, 4, 5 and 6 hide the whole button bar, so they leave the individual buttons inside it
        // as they are.
        switch (item.getStatus()) {
            case 1: // 待付款
                helper.setText(R.id.shop_order_item_status_tv, "待支付");
                helper.setTextColor(R.id.shop_order_item_status_tv, Color.parseColor("#50B3B8"));
                helper.setGone(R.id.shop_order_item_top_time, false);
                helper.setGone(R.id.shop_order_item_btn_view, true);
                break;
            // Awaiting shipment shows the button bar with only the send button.
            case 2: // 待发货
                helper.setText(R.id.shop_order_item_status_tv, "待发货");
                helper.setTextColor(R.id.shop_order_item_status_tv, Color.parseColor("#50B3B8"));
                helper.setGone(R.id.shop_order_item_top_time, true);
                helper.setGone(R.id.shop_order_item_take_btn, true);
                helper.setGone(R.id.shop_order_item_send_btn, false);
                helper.setGone(R.id.shop_order_item_btn_view, false);
                break;
            // pickupType 0 reads as awaiting receipt, and any other value as awaiting pickup. The
            // button bar is hidden for 0 and shown otherwise, with the take button visible and the
            // send button hidden.
            case 3: // 待收货 / 待自提
                helper.setText(R.id.shop_order_item_status_tv, item.getPickupType() == 0 ? "待收货" : "待自提");
                helper.setTextColor(R.id.shop_order_item_status_tv, Color.parseColor("#50B3B8"));
                helper.setGone(R.id.shop_order_item_top_time, true);
                helper.setGone(R.id.shop_order_item_take_btn, false);
                helper.setGone(R.id.shop_order_item_send_btn, true);
                helper.setGone(R.id.shop_order_item_btn_view, item.getPickupType() == 0);
                break;
            case 4: // 待评价
                helper.setText(R.id.shop_order_item_status_tv, "待评价");
                helper.setTextColor(R.id.shop_order_item_status_tv, Color.parseColor("#50B3B8"));
                helper.setGone(R.id.shop_order_item_top_time, true);
                helper.setGone(R.id.shop_order_item_btn_view, true);
                break;
            case 5: // 交易完成
                helper.setText(R.id.shop_order_item_status_tv, "交易完成");
                helper.setTextColor(R.id.shop_order_item_status_tv, Color.parseColor("#999999"));
                helper.setGone(R.id.shop_order_item_top_time, true);
                helper.setGone(R.id.shop_order_item_btn_view, true);
                break;
            case 6: // 已取消
                helper.setText(R.id.shop_order_item_status_tv, "交易取消");
                helper.setTextColor(R.id.shop_order_item_status_tv, Color.parseColor("#999999"));
                helper.setGone(R.id.shop_order_item_top_time, true);
                helper.setGone(R.id.shop_order_item_btn_view, true);
                break;
        }
    }
}
