/*
 * Binds each refund record to a row of the shared order list layout and switches that layout into
 * its refund mode. For each row, convert hides the normal-order sections and fills a nested goods
 * list through GoodsOrderAdapter. It then writes the item count and the amount split into whole
 * and fractional parts, and maps the numeric status to a label and a set of visible refund
 * buttons. Tapping any goods entry opens OrderRefundDetailsActivity with the record's id.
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
import com.callalio.mall.ui.order.OrderRefundDetailsActivity;
import com.callalio.mall.ui.order.bean.OrderRefundBean;
import com.callalio.mall.ui.store.bean.ShopBean;
import com.callalio.mall.utils.NumberUtil;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Rows use order_list_item, the same layout whose normal-order parts convert hides.
 */
public class OrderRefundListAdapter extends MyBaseQuickAdapter<OrderRefundBean, BaseViewHolder> implements Serializable {

    /**
     * Used after construction to build the nested layout manager and adapter and to launch the
     * details screen from a click.
     */
    private final Context mContext;
    /**
     * Holds the same list reference given to the superclass constructor.
     */
    private final List<OrderRefundBean> mList;

    public OrderRefundListAdapter(Context context, List<OrderRefundBean> data) {
        super(R.layout.order_list_item, data);
        mContext = context;
        mList = data;
    }

    /**
     * Runs for each row as it is bound, including rows reused from items scrolled away, so section
     * visibility is set explicitly on every call.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderRefundBean item) {

        // The integral icon shows only when credits are above zero.
        helper.setVisible(R.id.iv_integral, item.getCredits() > 0 ? true : false);
        // Shows the refund block and its buttons and hides the normal-order block and its buttons;
        // all four are set on each bind because a reused row may carry the other state.
        helper.setGone(R.id.ll_order_refund, false);
        helper.setGone(R.id.ll_order_normal, true);
        helper.setGone(R.id.order_item_btn_lay, true);
        helper.setGone(R.id.order_refund_item_btn_lay, false);
        // The status label uses one fixed green for every refund status.
        helper.setTextColor(R.id.order_item_status_tv, Color.parseColor("#30CB70"));
        //商品列表
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // A null or empty goods list hides the nested list, so the previous row's goods do not
        // stay visible.
        if (item.getOrderGoodsList() != null && item.getOrderGoodsList().size() > 0) {
            // A fresh layout manager and adapter are attached on each bind, so the nested list
            // shows only this record's goods.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            GoodsOrderAdapter shoppingCartAdapter = new GoodsOrderAdapter(mContext, item.getOrderGoodsList());
            recyclerView.setAdapter(shoppingCartAdapter);
            // The clicked position is ignored: any goods entry opens the same details screen,
            // keyed by the refund record rather than by the goods line.
            shoppingCartAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    HashMap<String, Object> args = new HashMap<>();
                    args.put("itemId", item.getId());
                    UiManager.switcher(mContext, args, OrderRefundDetailsActivity.class);
                }
            });
            recyclerView.setVisibility(View.VISIBLE);
        } else {//没有子条目,影藏列表
            recyclerView.setVisibility(View.GONE);
        }

        //订单标题不展示店铺, 统一显示“订单商品”
        ShopBean shop = item.getShop();
        if (shop != null) {
            helper.setText(R.id.order_item_shop_name, !StringUtil.isNullOrEmpty(item.getShop().getName()) ? item.getShop().getName() : "");
        } else {
            helper.setText(R.id.order_item_shop_name, "");
        }
        helper.setText(R.id.order_item_shop_name, "订单商品");
        // Shows the count from getNum before the total label; for example, 3 gives 共3件，合计：.
        helper.setText(R.id.order_item_total_num, "共" + item.getNum() + "件，合计：");
        // The amount is split across two text views, with the integer part here and the decimals
        // after a dot in the next view; if the helpers returned 12 and 50, the row would read 12
        // then .50.
        helper.setText(R.id.order_item_total_money_front, NumberUtil.moneyIntegerPart(item.getMoney()));
        helper.setText(R.id.order_item_total_after, "." + NumberUtil.moneyDecimals(item.getMoney()));


        // Each case sets the label and the visibility of all five refund buttons; a status outside
        // 1 to 9 matches no case and leaves them as the row's previous binding set them.
        switch (item.getStatus()) {
            // Awaiting merchant approval: only button three stays visible, because the later
            // setGone call on button two hides it.
            case 1:
                helper.setText(R.id.order_item_status_tv, "待商家同意");
                helper.setGone(R.id.order_refund_item_one_btn, true);
                helper.setGone(R.id.order_refund_item_two_btn, false);
                helper.setGone(R.id.order_refund_item_two_btn, true);
                helper.setGone(R.id.order_refund_item_three_btn, false);
                helper.setGone(R.id.order_refund_item_four_btn, true);
                helper.setGone(R.id.order_refund_item_five_btn, true);
                break;

            // Merchant approved: buttons three and four are visible, and button two ends hidden by
            // its second call.
            case 2:
                helper.setText(R.id.order_item_status_tv, "商家已同意退款");
                helper.setGone(R.id.order_refund_item_one_btn, true);
                helper.setGone(R.id.order_refund_item_two_btn, false);
                helper.setGone(R.id.order_refund_item_two_btn, true);
                helper.setGone(R.id.order_refund_item_three_btn, false);
                helper.setGone(R.id.order_refund_item_four_btn, false);
                helper.setGone(R.id.order_refund_item_five_btn, true);
                break;
            // Return awaiting merchant receipt: every refund button is hidden.
            case 3:
                helper.setText(R.id.order_item_status_tv, "退款退货-待商家确认收货");
                helper.setGone(R.id.order_refund_item_one_btn, true);
                helper.setGone(R.id.order_refund_item_two_btn, false);
                helper.setGone(R.id.order_refund_item_two_btn, true);
                helper.setGone(R.id.order_refund_item_three_btn, true);
                helper.setGone(R.id.order_refund_item_four_btn, true);
                helper.setGone(R.id.order_refund_item_five_btn, true);
                break;
            // Statuses 4 through 8 share one layout in which only button five is visible.
            case 4:
                helper.setText(R.id.order_item_status_tv, "退款成功");
                helper.setGone(R.id.order_refund_item_one_btn, true);
                helper.setGone(R.id.order_refund_item_two_btn, true);
                helper.setGone(R.id.order_refund_item_three_btn, true);
                helper.setGone(R.id.order_refund_item_four_btn, true);
                helper.setGone(R.id.order_refund_item_five_btn, false);
                break;
            case 5:
                helper.setText(R.id.order_item_status_tv, "退款失败");
                helper.setGone(R.id.order_refund_item_one_btn, true);
                helper.setGone(R.id.order_refund_item_two_btn, true);
                helper.setGone(R.id.order_refund_item_three_btn, true);
                helper.setGone(R.id.order_refund_item_four_btn, true);
                helper.setGone(R.id.order_refund_item_five_btn, false);
                break;
            case 6:
                helper.setText(R.id.order_item_status_tv, "退款退货成功");
                helper.setGone(R.id.order_refund_item_one_btn, true);
                helper.setGone(R.id.order_refund_item_two_btn, true);
                helper.setGone(R.id.order_refund_item_three_btn, true);
                helper.setGone(R.id.order_refund_item_four_btn, true);
                helper.setGone(R.id.order_refund_item_five_btn, false);
                break;
            case 7:
                helper.setText(R.id.order_item_status_tv, "退款退货失败");
                helper.setGone(R.id.order_refund_item_one_btn, true);
                helper.setGone(R.id.order_refund_item_two_btn, true);
                helper.setGone(R.id.order_refund_item_three_btn, true);
                helper.setGone(R.id.order_refund_item_four_btn, true);
                helper.setGone(R.id.order_refund_item_five_btn, false);
                break;
            case 8:
                helper.setText(R.id.order_item_status_tv, "退款已取消");
                helper.setGone(R.id.order_refund_item_one_btn, true);
                helper.setGone(R.id.order_refund_item_two_btn, true);
                helper.setGone(R.id.order_refund_item_three_btn, true);
                helper.setGone(R.id.order_refund_item_four_btn, true);
                helper.setGone(R.id.order_refund_item_five_btn, false);
                break;
            // Customer service intervention: buttons one, two and three are visible, and four and
            // five are hidden.
            case 9:
                helper.setText(R.id.order_item_status_tv, "客服介入");
                helper.setGone(R.id.order_refund_item_one_btn, false);
                helper.setGone(R.id.order_refund_item_two_btn, false);
                helper.setGone(R.id.order_refund_item_three_btn, false);
                helper.setGone(R.id.order_refund_item_four_btn, true);
                helper.setGone(R.id.order_refund_item_five_btn, true);
                break;
        }

    }
}
