/*
 * Binds each offline OrderBean to one row of the shop's offline order list. convert sets every
 * text view on each call, using fallbacks for empty strings so that reused rows never keep old
 * values. The status reads cancelled only for status 6 and completed otherwise, and a switch turns
 * the numeric pay type into a label.
 */
package com.callalio.mall.ui.shopmana.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.order.bean.OrderBean;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class ShopOfflineOrderAdapter extends MyBaseQuickAdapter<OrderBean, BaseViewHolder> implements Serializable {

    private final List<OrderBean> mList;
    private final Context mContext;


    public ShopOfflineOrderAdapter(Context context, List<OrderBean> list) {
        super(R.layout.shop_offline_order_item, list);
        this.mContext = context;
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        // The "order number" label is added only when a code exists; an empty or null code leaves
        // the view blank.
        helper.setText(R.id.shop_offline_order_item_code, StringUtil.isNullOrEmpty(item.getCode()) ? "" : "订单编号：" + item.getCode());
        // An empty user name is replaced with a fixed default name.
        helper.setText(R.id.shop_offline_order_item_shop_name, StringUtil.isNullOrEmpty(item.getUserName()) ? "青丝爱用户" : item.getUserName());
        helper.setText(R.id.shop_offline_order_item_time, StringUtil.isNullOrEmpty(item.getPayTime()) ? "" : item.getPayTime());
        // The three amounts are appended to the currency sign as is, with no rounding or
        // formatting.
        helper.setText(R.id.shop_offline_order_item_red_money, "￥" + item.getRedPacketMoney());
        helper.setText(R.id.shop_offline_order_item_coupon_money, "￥" + item.getCouponMoney());
        helper.setText(R.id.shop_offline_order_item_pay_money, "￥" + item.getPayMoney());
        // Only status 6 shows as cancelled; any other value, such as 1, shows as completed.
        helper.setText(R.id.store_offline_order_item_status, item.getStatus() == 6 ? "交易取消" : "交易完成");
        // Pay types 1 to 5 each have a label. Other values clear the text.
        switch (item.getPayType()) {
            case 1:
                helper.setText(R.id.shop_offline_order_item_pay_type, "余额");
                break;
            case 2:
                helper.setText(R.id.shop_offline_order_item_pay_type, "支付宝");
                break;
            case 3:
                helper.setText(R.id.shop_offline_order_item_pay_type, "微信");
                break;
            case 4:
                helper.setText(R.id.shop_offline_order_item_pay_type, "积分抵扣");
                break;
            case 5:
                helper.setText(R.id.shop_offline_order_item_pay_type, "转赠余额");
                break;
            default:
                helper.setText(R.id.shop_offline_order_item_pay_type, "");
                break;
        }
    }

}
