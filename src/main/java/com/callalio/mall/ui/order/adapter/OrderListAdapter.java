/*
 * Binds OrderBean entries to the order list rows. Each row shows its goods in a nested list, the
 * shop name, item count, paid amount, credits, creation time and an order-type badge. The status
 * value then chooses the status label, its colour and which of nine action buttons appear. The
 * refund section is always hidden here and the normal section always shown. Tapping any goods line
 * opens OrderDetailsActivity for the whole order.
 */
package com.callalio.mall.ui.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.goods.adapter.GoodsOrderAdapter;
import com.callalio.mall.ui.order.OrderDetailsActivity;
import com.callalio.mall.ui.order.bean.OrderBean;
import com.callalio.mall.utils.NumberUtil;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class OrderListAdapter extends MyBaseQuickAdapter<OrderBean, BaseViewHolder> implements Serializable {
    private final Context mContext;
    private final List<OrderBean> mList;

    public OrderListAdapter(Context context, List<OrderBean> list) {
        super(R.layout.order_list_item, list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderBean item) {
        // Every bind forces the normal layout and hides the refund layout and refund buttons, so a
        // recycled row never keeps the refund state.
        holder.setGone(R.id.ll_order_refund,true);
        holder.setGone(R.id.ll_order_normal,false);
        holder.setGone(R.id.order_item_btn_lay,false);
        holder.setGone(R.id.order_refund_item_btn_lay,true);
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        // A null or empty goods list hides the nested list. Otherwise a new layout manager and
        // GoodsOrderAdapter are created on each bind.
        if (item.getOrderGoods() != null && item.getOrderGoods().size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            GoodsOrderAdapter adapter = new GoodsOrderAdapter(mContext, item.getOrderGoods());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                    HashMap<String, Object> map = new HashMap<>();
                    // The map carries the order id under "itemId", not the tapped goods line, so
                    // every goods line in a row opens the same order details.
                    map.put("itemId",item.getId());
                    UiManager.switcher(mContext,map,OrderDetailsActivity.class);
                }
            });
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        holder.setText(R.id.order_item_shop_name, !StringUtil.isNullOrEmpty(item.getShopName()) ? item.getShopName() : "");
        // For a total count of 3 the text reads "共3件，合计：".
        holder.setText(R.id.order_item_total_num, "共" + item.getTotalNum() + "件，合计：");
        // The amount is split over two views. The first gets moneyIntegerPart, and the second gets a
        // literal "." followed by moneyDecimals.
        holder.setText(R.id.order_item_total_money_front, "" + NumberUtil.moneyIntegerPart(item.getPayMoney()));
        holder.setText(R.id.order_item_total_after, "." + NumberUtil.moneyDecimals(item.getPayMoney()));
        holder.setText(R.id.tv_integral, NumberUtil.doubleNone(item.getUseCredits()));
        // Keeps the first 16 characters of createTime and appends "下单". createTime must be
        // non-null and at least 16 characters long, otherwise substring throws.
        holder.setText(R.id.tv_create_time, item.getCreateTime().substring(0, 16) + "下单");
        // The badge is visible only for order types 2 and 3. When it is hidden, setVisible keeps
        // its space in the layout.
        holder.setVisible(R.id.iv_integral,item.getOrderType() == 2 || item.getOrderType() == 3);
        // The label is "积分订单" for type 2 and "积分优惠券" for any other type, but it is seen only for
        // type 3 because of the line above.
        holder.setText(R.id.iv_integral,item.getOrderType()== 2 ? "积分订单" : "积分优惠券");
        // The credits block shows only when useCredits > 0, the price block only when payMoney >
        // 0, and the joining view only when both are positive. For example, 100 credits with 0
        // money shows only the credits block.
        holder.setGone(R.id.ll_integral,!(item.getUseCredits() > 0));
        holder.setGone(R.id.ll_price,!(item.getPayMoney() > 0));
        holder.setGone(R.id.tv_add_show,!(item.getUseCredits() > 0 && item.getPayMoney() > 0));
        // Each handled status sets the label, its colour and the visibility of all nine buttons,
        // so a recycled row keeps none of its previous buttons.
        switch (item.getStatus()) {
            // Awaiting payment: only buttons two and three are visible.
            case 1: {
                holder.setText(R.id.order_item_status_tv, "待支付");
                holder.setTextColor(R.id.order_item_status_tv, Color.parseColor("#30CB70"));
                holder.setGone(R.id.order_item_one_btn, true);
                holder.setGone(R.id.order_item_two_btn, false);
                holder.setGone(R.id.order_item_three_btn, false);
                holder.setGone(R.id.order_item_four_btn, true);
                holder.setGone(R.id.order_item_five_btn, true);
                holder.setGone(R.id.order_item_six_btn, true);
                holder.setGone(R.id.order_item_seven_btn, true);
                holder.setGone(R.id.order_item_eight_btn, true);
                holder.setGone(R.id.order_item_nine_btn, true);
                break;
            }
            case 2: {
                holder.setText(R.id.order_item_status_tv, "待发货");
                holder.setTextColor(R.id.order_item_status_tv, Color.parseColor("#30CB70"));
                holder.setGone(R.id.order_item_one_btn, true);
                holder.setGone(R.id.order_item_two_btn, true);
                holder.setGone(R.id.order_item_three_btn, true);
                holder.setGone(R.id.order_item_four_btn, true);
                // Awaiting shipment: button four shows only when shopId is greater than 1 (hidden
                // for shopId 1, shown for 5), and button five always shows.
                if (item.getShopId() > 1) {
                    holder.setGone(R.id.order_item_four_btn, false);
                }
                holder.setGone(R.id.order_item_five_btn, false);
                holder.setGone(R.id.order_item_six_btn, true);
                holder.setGone(R.id.order_item_seven_btn, true);
                holder.setGone(R.id.order_item_eight_btn, true);
                holder.setGone(R.id.order_item_nine_btn, true);
                break;
            }
            // Awaiting receipt: only button eight is visible.
            case 3: {
                holder.setText(R.id.order_item_status_tv, "待收货");
                holder.setTextColor(R.id.order_item_status_tv, Color.parseColor("#30CB70"));
                holder.setGone(R.id.order_item_seven_btn, true);
                holder.setGone(R.id.order_item_one_btn, true);
                holder.setGone(R.id.order_item_two_btn, true);
                holder.setGone(R.id.order_item_three_btn, true);
                holder.setGone(R.id.order_item_four_btn, true);
                holder.setGone(R.id.order_item_five_btn, true);
                holder.setGone(R.id.order_item_six_btn, true);
                holder.setGone(R.id.order_item_eight_btn, false);
                holder.setGone(R.id.order_item_nine_btn, true);
                break;
            }
            // Awaiting review: only button nine is visible.
            case 4: {
                holder.setText(R.id.order_item_status_tv, "待评价");
                holder.setTextColor(R.id.order_item_status_tv, Color.parseColor("#30CB70"));
                holder.setGone(R.id.order_item_one_btn, true);
                holder.setGone(R.id.order_item_two_btn, true);
                holder.setGone(R.id.order_item_three_btn, true);
                holder.setGone(R.id.order_item_four_btn, true);
                holder.setGone(R.id.order_item_five_btn, true);
                holder.setGone(R.id.order_item_six_btn, true);
                holder.setGone(R.id.order_item_seven_btn, true);
                holder.setGone(R.id.order_item_eight_btn, true);
                holder.setGone(R.id.order_item_nine_btn, false);
                break;
            }
            // Completed: only button one shows, and the label uses a darker grey instead of green.
            case 5: {
                holder.setText(R.id.order_item_status_tv, "交易完成");
                holder.setTextColor(R.id.order_item_status_tv, Color.parseColor("#333333"));
                holder.setGone(R.id.order_item_one_btn, false);
                holder.setGone(R.id.order_item_two_btn, true);
                holder.setGone(R.id.order_item_three_btn, true);
                holder.setGone(R.id.order_item_four_btn, true);
                holder.setGone(R.id.order_item_five_btn, true);
                holder.setGone(R.id.order_item_six_btn, true);
                holder.setGone(R.id.order_item_seven_btn, true);
                holder.setGone(R.id.order_item_eight_btn, true);
                holder.setGone(R.id.order_item_nine_btn, true);
                break;
            }
            // Cancelled: again only button one shows, with a lighter grey label.
            case 6: {
                holder.setText(R.id.order_item_status_tv, "订单已取消");
                holder.setTextColor(R.id.order_item_status_tv, Color.parseColor("#666666"));
                holder.setGone(R.id.order_item_one_btn, false);
                holder.setGone(R.id.order_item_two_btn, true);
                holder.setGone(R.id.order_item_three_btn, true);
                holder.setGone(R.id.order_item_four_btn, true);
                holder.setGone(R.id.order_item_five_btn, true);
                holder.setGone(R.id.order_item_six_btn, true);
                holder.setGone(R.id.order_item_seven_btn, true);
                holder.setGone(R.id.order_item_eight_btn, true);
                holder.setGone(R.id.order_item_nine_btn, true);
                break;
            }
            // For any other status nothing is set, so the label and buttons keep whatever this
            // recycled view showed last.
            default:
                break;
        }
    }
}
