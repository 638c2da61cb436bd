/*
 * Connects ShopIntegralDetailsActivity to its layout. It looks up each annotated view by id,
 * stores it in the matching field, and routes the delete button's clicks to the activity's
 * onClick. The single-argument constructor uses the window's decor view as the search root. unbind
 * reverses all of this by clearing every field and the button listener. It can run only once,
 * because the first call sets target to null.
 */
package com.callalio.mall.ui.shopmana.finance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class ShopIntegralDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; a second unbind sees null and throws.
     */
    private ShopIntegralDetailsActivity target;

    /**
     * Kept so that unbind can detach the click listener from the delete button.
     */
    private View view7f0805a6;

    public ShopIntegralDetailsActivity_ViewBinding(ShopIntegralDetailsActivity target) {
        // Searches the whole window, so the layout must already be inflated when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public ShopIntegralDetailsActivity_ViewBinding(final ShopIntegralDetailsActivity target,
                                                   View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field if the id is absent or the
        // view has another type, so a field is never left silently null.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.shopOfflineOrderItemCode = Utils.findRequiredViewAsType(source, R.id.shop_offline_order_item_code, "field 'shopOfflineOrderItemCode'", TextView.class);
        target.storeOrderItemStatus = Utils.findRequiredViewAsType(source, R.id.store_order_item_status, "field 'storeOrderItemStatus'", TextView.class);
        target.shopOfflineOrderItemShopName = Utils.findRequiredViewAsType(source, R.id.shop_offline_order_item_shop_name, "field 'shopOfflineOrderItemShopName'", TextView.class);
        target.shopOfflineOrderItemPayType = Utils.findRequiredViewAsType(source, R.id.shop_offline_order_item_pay_type, "field 'shopOfflineOrderItemPayType'", TextView.class);
        target.shopOfflineOrderItemTime = Utils.findRequiredViewAsType(source, R.id.shop_offline_order_item_time, "field 'shopOfflineOrderItemTime'", TextView.class);
        target.shopOfflineOrderItemCouponMoney = Utils.findRequiredViewAsType(source, R.id.shop_offline_order_item_coupon_money, "field 'shopOfflineOrderItemCouponMoney'", TextView.class);
        target.shopOfflineOrderItemCouponMoneyView = Utils.findRequiredViewAsType(source, R.id.shop_offline_order_item_coupon_money_view, "field 'shopOfflineOrderItemCouponMoneyView'", LinearLayout.class);
        target.shopOfflineOrderItemRedMoney = Utils.findRequiredViewAsType(source, R.id.shop_offline_order_item_red_money, "field 'shopOfflineOrderItemRedMoney'", TextView.class);
        target.shopOfflineOrderItemRedMoneyView = Utils.findRequiredViewAsType(source, R.id.shop_offline_order_item_red_money_view, "field 'shopOfflineOrderItemRedMoneyView'", LinearLayout.class);
        target.shopOfflineOrderItemPayMoney = Utils.findRequiredViewAsType(source, R.id.shop_offline_order_item_pay_money, "field 'shopOfflineOrderItemPayMoney'", TextView.class);
        target.shopOfflineOrderItemPayMoneyView = Utils.findRequiredViewAsType(source, R.id.shop_offline_order_item_pay_money_view, "field 'shopOfflineOrderItemPayMoneyView'", LinearLayout.class);
        target.shopOfflineOrderItemPayIntegral = Utils.findRequiredViewAsType(source, R.id.shop_offline_order_item_pay_integral, "field 'shopOfflineOrderItemPayIntegral'", TextView.class);
        target.shopOfflineOrderItemPayIntegralView = Utils.findRequiredViewAsType(source, R.id.shop_offline_order_item_pay_integral_view, "field 'shopOfflineOrderItemPayIntegralView'", LinearLayout.class);
        // The button is looked up untyped first, so the same view can be cast for the field and
        // then given the listener.
        view = Utils.findRequiredView(source, R.id.shop_offline_order_item_del_btn, "field 'shopOfflineOrderItemDelBtn' and method 'onClick'");
        target.shopOfflineOrderItemDelBtn = Utils.castView(view, R.id.shop_offline_order_item_del_btn, "field 'shopOfflineOrderItemDelBtn'", TextView.class);
        view7f0805a6 = view;
        // The debouncing listener ignores clicks that follow too quickly after one it has already
        // handled, so a quick double tap yields one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopIntegralDetailsActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.shopOfflineOrderItemCode = null;
        target.storeOrderItemStatus = null;
        target.shopOfflineOrderItemShopName = null;
        target.shopOfflineOrderItemPayType = null;
        target.shopOfflineOrderItemTime = null;
        target.shopOfflineOrderItemCouponMoney = null;
        target.shopOfflineOrderItemCouponMoneyView = null;
        target.shopOfflineOrderItemRedMoney = null;
        target.shopOfflineOrderItemRedMoneyView = null;
        target.shopOfflineOrderItemPayMoney = null;
        target.shopOfflineOrderItemPayMoneyView = null;
        target.shopOfflineOrderItemPayIntegral = null;
        target.shopOfflineOrderItemPayIntegralView = null;
        target.shopOfflineOrderItemDelBtn = null;

        // Detaching the listener removes the button's reference to the activity captured in the
        // anonymous listener.
        view7f0805a6.setOnClickListener(null);
        view7f0805a6 = null;
    }
}
