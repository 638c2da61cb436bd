/*
 * Binds one store order row: order code, shop name, creation time, the red packet, coupon and paid
 * amounts, a status label and a pay-type label. Every text view is set on each bind, with
 * empty-text fallbacks, so a recycled row shows nothing from the previous order.
 */
package com.callalio.mall.ui.store.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.order.bean.OrderBean;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺
 */
public class StoreOrderAdapter extends MyBaseQuickAdapter<OrderBean, BaseViewHolder> implements Serializable {

    private final Context mContext;

    private final List<OrderBean> mList;

    public StoreOrderAdapter(Context context, List<OrderBean> list) {
        super(R.layout.store_order_item, list);
        mContext = context;
        mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {

        // The 订单编号 prefix is added only when a code exists, so a missing code leaves the field
        // fully empty rather than showing a bare label.
        helper.setText(R.id.store_order_item_code, !StringUtil.isNullOrEmpty(item.getCode()) ? "订单编号：" + item.getCode() : "");
        helper.setText(R.id.store_order_item_shop_name, !StringUtil.isNullOrEmpty(item.getShopName()) ? item.getShopName() : "");
        helper.setText(R.id.store_order_item_time, !StringUtil.isNullOrEmpty(item.getCreateTime()) ? item.getCreateTime() : "");
        // Amounts are appended to ￥ by plain string concatenation, with no NumberUtil formatting.
        helper.setText(R.id.store_order_item_red_money, "￥" + item.getRedPacketMoney());
        helper.setText(R.id.store_order_item_coupon_money, "￥" + item.getCouponMoney());
        helper.setText(R.id.store_order_item_pay_money, "￥" + item.getPayMoney());
        // Only status 6 counts as cancelled. Every other status, including unknown ones, shows
        // 交易完成.
        helper.setText(R.id.store_order_item_status, item.getStatus() == 6 ? "交易取消" : "交易完成");

        // Pay types 1 to 5 map to labels. Any other value clears the text.
        switch (item.getPayType()) {
            case 1:
                helper.setText(R.id.store_order_item_pay_type, "收益余额");
                break;
            case 2:
                helper.setText(R.id.store_order_item_pay_type, "支付宝");
                break;
            case 3:
                helper.setText(R.id.store_order_item_pay_type, "微信");
                break;
            case 4:
                helper.setText(R.id.store_order_item_pay_type, "积分抵扣");
                break;
            case 5:
                helper.setText(R.id.store_order_item_pay_type, "转赠余额");
                break;
            // Clearing matters for recycled rows: without it, an unknown pay type would keep the
            // previous order's label.
            default:
                helper.setText(R.id.store_order_item_pay_type, "");
                break;
        }
    }

}
