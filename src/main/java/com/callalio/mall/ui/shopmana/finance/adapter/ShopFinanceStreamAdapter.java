/*
 * Binds each OrderBean to a row of the offline order item layout, filling the order code, buyer
 * name, pay time, four money amounts, status text and pay type label. Each call to convert sets
 * every one of these views. A missing value gets blank or fallback text, so a row reused by the
 * list shows nothing from an earlier order.
 */
package com.callalio.mall.ui.shopmana.finance.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.ui.order.bean.OrderBean;
import com.briretia.base.util.StringUtil;

import java.io.Serializable;
import java.util.List;

public class ShopFinanceStreamAdapter extends MyBaseQuickAdapter<OrderBean, BaseViewHolder> implements Serializable {
    private final Context mContext;
    private final List<OrderBean> mList;

    public ShopFinanceStreamAdapter(Context context, List<OrderBean> list) {
        super(R.layout.shop_offline_order_item, list);
        mContext = context;
        mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean model) {
        // An empty code leaves the view blank instead of showing the prefix alone.
        helper.setText(R.id.shop_offline_order_item_code, StringUtil.isNullOrEmpty(model.getCode()) ? "" : "订单编号："+model.getCode());
        // A missing user name falls back to a fixed default name rather than a blank.
        helper.setText(R.id.shop_offline_order_item_shop_name, StringUtil.isNullOrEmpty(model.getUserName()) ? "商城用户"  : model.getUserName());
        helper.setText(R.id.shop_offline_order_item_time, StringUtil.isNullOrEmpty(model.getPayTime()) ? "" : model.getPayTime());
        // The four amounts are appended after the currency sign exactly as the getters return
        // them, with no rounding or formatting here.
        helper.setText(R.id.shop_offline_order_item_red_money, "￥"+model.getRedPacketMoney());
        helper.setText(R.id.shop_offline_order_item_coupon_money, "￥"+model.getCouponMoney());
        helper.setText(R.id.shop_offline_order_item_pay_money, "￥"+model.getPayMoney());
        helper.setText(R.id.tv_shop_get, "￥"+model.getMoneyGet());
        // Only status 6 gets the cancelled label. Every other status, whatever its value, is shown
        // as completed.
        helper.setText(R.id.store_offline_order_item_status, model.getStatus() == 6 ? "交易取消" : "交易完成");

        // Only pay types 1 to 5 set a label. For any other code the view is cleared.
        switch (model.getPayType()) {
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
                // Clearing matters because the holder may come from a row that already showed a
                // pay type.
                helper.setText(R.id.shop_offline_order_item_pay_type, "");
                break;
        }
    }
}
