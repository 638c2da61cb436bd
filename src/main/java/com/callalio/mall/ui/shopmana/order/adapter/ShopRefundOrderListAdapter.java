/*
 * Binds each shop-side after-sales record to a list row and keeps a countdown on rows still
 * waiting for the shop to accept. A full bind goes through convert, which fills the code, type,
 * reason, amount, nested goods list and a status label with its colour and bottom bar. A bind with
 * a non-empty payload skips all of that and only recomputes the countdown from the creation time
 * plus three days, sysTimeLong and the record's wait time. A caller can therefore refresh the
 * countdown alone by notifying a row with any payload. Tapping a goods row opens the return
 * details screen for the record's id.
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
import com.callalio.mall.ui.order.bean.OrderRefundBean;
import com.callalio.mall.ui.shopmana.order.ShopReturnOrderDetailsActivity;
import com.callalio.mall.utils.DataFormatUtil;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.DateUtil;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ShopRefundOrderListAdapter extends MyBaseQuickAdapter<OrderRefundBean, BaseViewHolder> implements Serializable {
    private final Context mContext;
    /**
     * This is the same list handed to the base adapter; the payload path reads items by adapter
     * position from it, so it must match the displayed data.
     */
    private final List<OrderRefundBean> mList;

    public ShopRefundOrderListAdapter(Context context, List<OrderRefundBean> data) {
        super(R.layout.shop_return_order_list_item, data);
        mContext = context;
        mList = data;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // Empty payloads mean a full bind, passed to the two-argument overload that leads to
        // convert. Any non-empty payload is treated as a countdown tick, whatever it contains.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Rows not in status 1 are left untouched by a payload bind.
            final OrderRefundBean item = mList.get(position);
            if (item.getStatus() == 1) {
                // The shop has three days from the refund's creation, as the refund details count.
                long endTime = DateUtil.getTimeLong(DateUtil.addDateDay(item.getCreateTime(), 3));
                long sysTime = sysTimeLong;
                long waitTime = item.getWaitTime();
                // Remaining time is the deadline minus the current time minus the wait time. For
                // example, a deadline 5000 past sysTimeLong with a wait time of 2000 leaves 3000
                // to show. A zero or negative result hides the countdown.
                long totalTime = endTime - sysTime - waitTime;
                if (totalTime > 0) {
                    // The returned parts are used with index 1 labelled as hours, index 2 as
                    // minutes and index 3 appended last without a unit.
                    String[] time = DataFormatUtil.countDownTime(totalTime);
                    if (time != null && time.length > 0) {
                        // Leading zero units are dropped. Hours of "00" with minutes of "05" show
                        // only minutes and the last part, and with both at "00" only the last part
                        // appears.
                        if (!StringUtil.isNullOrEmpty(time[1]) && !"00".equals(time[1])) {
                            holder.setText(R.id.shop_return_order_item_down_time, "倒计时：" + time[1] + "时" + time[2] + "分" + time[3]);
                        } else if (!StringUtil.isNullOrEmpty(time[2]) && !"00".equals(time[2])) {
                            holder.setText(R.id.shop_return_order_item_down_time, "倒计时：" + time[2] + "分" + time[3]);
                        } else {
                            holder.setText(R.id.shop_return_order_item_down_time, "倒计时：" + time[3]);
                        }
                        // setVisible toggles between VISIBLE and INVISIBLE, so the countdown keeps
                        // its space in the row even when hidden.
                        holder.setVisible(R.id.shop_return_order_item_down_time, true);
                    } else {
                        holder.setVisible(R.id.shop_return_order_item_down_time, false);
                    }
                } else {
                    holder.setVisible(R.id.shop_return_order_item_down_time, false);
                }
            }
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRefundBean item) {
        helper.setText(R.id.shop_return_order_item_code, "售后编号：" + (!StringUtil.isNullOrEmpty(item.getCode()) ? item.getCode() : ""));
        // Type 2 is shown as return plus refund, and any other value as refund only.
        helper.setText(R.id.shop_return_order_item_type, item.getType() == 2 ? "退货退款" : "退款");
        helper.setText(R.id.shop_return_order_item_reason, !StringUtil.isNullOrEmpty(item.getReturnReason()) ? item.getReturnReason() : "");
        // The amount gets a yuan sign prefix and its plain string form.
        helper.setText(R.id.shop_return_order_item_money, "￥" + item.getMoney());
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // Same nested goods list handling as the order list: the list is hidden when empty or null
        // so recycled rows drop old goods.
        if (item.getOrderGoodsList() != null && item.getOrderGoodsList().size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            GoodsOrderAdapter adapter = new GoodsOrderAdapter(mContext, item.getOrderGoodsList());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    HashMap<String, Object> mHashMap = new HashMap<>();
                    // The key carries the after-sales record's id, so any goods row opens the same
                    // return details.
                    mHashMap.put("itemId", item.getId());
                    UiManager.switcher(mContext, mHashMap, ShopReturnOrderDetailsActivity.class);
                }
            });
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        // convert never writes the countdown text, so for status 1 it leaves the view as the last
        // payload bind set it. Every other status hides it, so a recycled row does not keep an old
        // countdown.
        if (item.getStatus() != 1) {
            helper.setVisible(R.id.shop_return_order_item_down_time, false);
        }
        // The bottom bar shows only for statuses 1 and 3, the two that wait on the shop; every
        // other listed status hides it.
        switch (item.getStatus()) {
            case 1: // 待商家受理
                helper.setText(R.id.shop_return_order_item_status_tv, "待商家受理");
                helper.setTextColor(R.id.shop_return_order_item_status_tv, Color.parseColor("#50B3B8"));
                helper.setGone(R.id.shop_return_order_item_bottom_view, false);
                break;
            case 2:  // 退款中
                helper.setText(R.id.shop_return_order_item_status_tv, "退款中");
                helper.setTextColor(R.id.shop_return_order_item_status_tv, Color.parseColor("#50B3B8"));
                helper.setGone(R.id.shop_return_order_item_bottom_view, true);
                break;
            case 3: // 待商家收货
                helper.setText(R.id.shop_return_order_item_status_tv, "待商家收货");
                helper.setTextColor(R.id.shop_return_order_item_status_tv, Color.parseColor("#50B3B8"));
                helper.setGone(R.id.shop_return_order_item_bottom_view, false);
                break;
            case 4: // 退款成功
            // Status 6 shares the success label and grey colour with status 4.
            case 6:
                helper.setText(R.id.shop_return_order_item_status_tv, "退款成功");
                helper.setTextColor(R.id.shop_return_order_item_status_tv, Color.parseColor("#999999"));
                helper.setGone(R.id.shop_return_order_item_bottom_view, true);
                break;
            case 5: // 拒绝退款
                helper.setText(R.id.shop_return_order_item_status_tv, "商家拒绝退款");
                helper.setTextColor(R.id.shop_return_order_item_status_tv, Color.parseColor("#999999"));
                helper.setGone(R.id.shop_return_order_item_bottom_view, true);
                break;
            case 7: // 退货被拒绝
                helper.setText(R.id.shop_return_order_item_status_tv, "商家拒绝退货退款");
                helper.setTextColor(R.id.shop_return_order_item_status_tv, Color.parseColor("#999999"));
                helper.setGone(R.id.shop_return_order_item_bottom_view, true);
                break;
            case 8: // 买家取消退款
                helper.setText(R.id.shop_return_order_item_status_tv, "买家取消退款");
                helper.setTextColor(R.id.shop_return_order_item_status_tv, Color.parseColor("#999999"));
                helper.setGone(R.id.shop_return_order_item_bottom_view, true);
                break;
        }
    }
}
