/*
 * Binds the views of a return-order details screen into fields of a
 * ShopReturnOrderDetailsActivity, then later releases them. The constructors look up every view by
 * id in a source view tree and assign it to a field on the activity. Five of those views also get
 * click listeners that all forward to the activity's single onClick method. Their references are
 * kept in this object so that unbind can detach the listeners, null every bound field and refuse a
 * second call.
 */
package com.callalio.mall.ui.shopmana.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.callalio.mall.widget.ninegrid.NineGridView;
import com.briretia.base.widget.MyTitleView;

/**
 * Implements Unbinder, so its owner must call unbind once the activity's views are gone. Between
 * construction and unbind, the activity's bound fields are guaranteed non-null.
 */
public class ShopReturnOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind and doubles as a guard: null means the bindings were
     * already cleared.
     */
    private ShopReturnOrderDetailsActivity target;

    /**
     * Each of these five fields holds a view that has a click listener. They stay here only so
     * unbind can reach each view again and remove its listener.
     */
    private View view7f080604;
    private View view7f0805c8;
    private View view7f0805fc;
    private View view7f080608;
    private View view7f080615;

    /**
     * Uses the window's decor view as the search root, so it only works after the activity's
     * content view has been set. Called earlier, the required lookups below find nothing and
     * throw.
     */
    public ShopReturnOrderDetailsActivity_ViewBinding(ShopReturnOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds in a fixed order, one required lookup per field. If any id is absent, or is the wrong
     * view type, the lookup throws partway through. Fields assigned before that point stay set,
     * and no unbind is possible because the constructor never returns.
     */
    public ShopReturnOrderDetailsActivity_ViewBinding(final ShopReturnOrderDetailsActivity target,
                                                      View source) {
        this.target = target;

        // The quoted description is not a lookup key; it is only used in the exception message
        // when the view is missing or has an unexpected class.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.shopReturnOrderDetailsStatus = Utils.findRequiredViewAsType(source, R.id.shop_return_order_details_status, "field 'shopReturnOrderDetailsStatus'", TextView.class);
        target.shopReturnOrderDetailsStatusDesc = Utils.findRequiredViewAsType(source, R.id.shop_return_order_details_status_desc, "field 'shopReturnOrderDetailsStatusDesc'", TextView.class);
        target.shopReturnOrderDetailsDownTimeHour = Utils.findRequiredViewAsType(source, R.id.shop_return_order_details_down_time_hour, "field 'shopReturnOrderDetailsDownTimeHour'", TextView.class);
        target.shopReturnOrderDetailsDownTimeMinute = Utils.findRequiredViewAsType(source, R.id.shop_return_order_details_down_time_minute, "field 'shopReturnOrderDetailsDownTimeMinute'", TextView.class);
        target.shopReturnOrderDetailsDownTimeSecond = Utils.findRequiredViewAsType(source, R.id.shop_return_order_details_down_time_second, "field 'shopReturnOrderDetailsDownTimeSecond'", TextView.class);
        target.shopReturnOrderDetailsDownTimeView = Utils.findRequiredViewAsType(source, R.id.shop_return_order_details_down_time_view, "field 'shopReturnOrderDetailsDownTimeView'", LinearLayout.class);
        target.shopReturnOrderDetailsLogisticsTitle = Utils.findRequiredViewAsType(source, R.id.shop_return_order_details_logistics_title, "field 'shopReturnOrderDetailsLogisticsTitle'", TextView.class);
        View view;
        // Looked up as a plain View first, rather than with a typed lookup, because the untyped
        // reference is both stored for unbind and given the listener. The cast on the next line
        // separately produces the LinearLayout field.
        view = Utils.findRequiredView(source, R.id.shop_return_order_details_logistics_look_btn, "field 'shopReturnOrderDetailsLogisticsLookBtn' and method 'onClick'");
        target.shopReturnOrderDetailsLogisticsLookBtn = Utils.castView(view, R.id.shop_return_order_details_logistics_look_btn, "field 'shopReturnOrderDetailsLogisticsLookBtn'", LinearLayout.class);
        // Saved before the listener is attached so unbind can later call setOnClickListener(null)
        // on exactly this view.
        view7f080604 = view;
        // DebouncingOnClickListener swallows a repeat click that arrives before the previous one
        // has been let through, so a double tap triggers only one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same target.onClick and pass the clicked view. Any
                // per-button behaviour must therefore branch on that view inside the activity.
                target.onClick(p0);
            }
        });
        target.shopReturnOrderDetailsUserAddressName = Utils.findRequiredViewAsType(source, R.id.shop_return_order_details_user_address_name, "field 'shopReturnOrderDetailsUserAddressName'", TextView.class);
        target.shopReturnOrderDetailsUserAddressContent = Utils.findRequiredViewAsType(source, R.id.shop_return_order_details_user_address_content, "field 'shopReturnOrderDetailsUserAddressContent'", TextView.class);
        target.shopReturnOrderDetailsLogisticsView = Utils.findRequiredViewAsType(source, R.id.shop_return_order_details_logistics_view, "field 'shopReturnOrderDetailsLogisticsView'", LinearLayout.class);
        target.shopReturnOrderDetailsSuccessMoney = Utils.findRequiredViewAsType(source, R.id.shop_return_order_details_success_money, "field 'shopReturnOrderDetailsSuccessMoney'", TextView.class);
        target.shopReturnOrderDetailsSuccessMoneyAccount = Utils.findRequiredViewAsType(source, R.id.shop_return_order_details_success_money_account, "field 'shopReturnOrderDetailsSuccessMoneyAccount'", TextView.class);
        target.shopReturnOrderDetailsMoneyView = Utils.findRequiredViewAsType(source, R.id.shop_return_order_details_money_view, "field 'shopReturnOrderDetailsMoneyView'", LinearLayout.class);
        // Unlike its neighbours, this field is bound to the generic recycler_view id, so the
        // screen's layout must contain exactly that id for binding to succeed.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.shopReturnOrderDetailsPayMoney = Utils.findRequiredViewAsType(source, R.id.shop_return_order_details_pay_money, "field 'shopReturnOrderDetailsPayMoney'", TextView.class);
        target.shopReturnOrderDetailsReturnMoney = Utils.findRequiredViewAsType(source, R.id.shop_return_order_details_return_money, "field 'shopReturnOrderDetailsReturnMoney'", TextView.class);
        target.shopReturnOrderDetailsReason = Utils.findRequiredViewAsType(source, R.id.shop_return_order_details_reason, "field 'shopReturnOrderDetailsReason'", TextView.class);
        target.shopReturnOrderDetailsDesc = Utils.findRequiredViewAsType(source, R.id.shop_return_order_details_desc, "field 'shopReturnOrderDetailsDesc'", TextView.class);
        target.shopReturnOrderImages = Utils.findRequiredViewAsType(source, R.id.shop_return_order_images, "field 'shopReturnOrderImages'", NineGridView.class);
        target.shopReturnOrderDetailsImagesView = Utils.findRequiredViewAsType(source, R.id.shop_return_order_details_images_view, "field 'shopReturnOrderDetailsImagesView'", LinearLayout.class);
        target.shopReturnOrderDetailsType = Utils.findRequiredViewAsType(source, R.id.shop_return_order_details_type, "field 'shopReturnOrderDetailsType'", TextView.class);
        target.shopReturnOrderDetailsCode = Utils.findRequiredViewAsType(source, R.id.shop_return_order_details_code, "field 'shopReturnOrderDetailsCode'", TextView.class);
        target.shopReturnOrderDetailsPushTime = Utils.findRequiredViewAsType(source, R.id.shop_return_order_details_push_time, "field 'shopReturnOrderDetailsPushTime'", TextView.class);
        target.shopOrderDetailsPayUserName = Utils.findRequiredViewAsType(source, R.id.shop_order_details_pay_user_name, "field 'shopOrderDetailsPayUserName'", TextView.class);
        View view2;
        // Same pattern as the logistics button: raw lookup, cast to TextView, saved for unbind,
        // then a forwarding listener.
        view2 = Utils.findRequiredView(source, R.id.shop_order_details_pay_user_phone_btn, "field 'shopOrderDetailsPayUserPhoneBtn' and method 'onClick'");
        target.shopOrderDetailsPayUserPhoneBtn = Utils.castView(view2, R.id.shop_order_details_pay_user_phone_btn, "field 'shopOrderDetailsPayUserPhoneBtn'", TextView.class);
        view7f0805c8 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.shopOrderDetailsCodeTv = Utils.findRequiredViewAsType(source, R.id.shop_order_details_code_tv, "field 'shopOrderDetailsCodeTv'", TextView.class);
        View view3;
        // Copy button follows the same four steps. Its field and its stored reference refer to the
        // same view object.
        view3 = Utils.findRequiredView(source, R.id.shop_return_order_details_code_copy_btn, "field 'shopReturnOrderDetailsCodeCopyBtn' and method 'onClick'");
        target.shopReturnOrderDetailsCodeCopyBtn = Utils.castView(view3, R.id.shop_return_order_details_code_copy_btn, "field 'shopReturnOrderDetailsCodeCopyBtn'", TextView.class);
        view7f0805fc = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.shopReturnOrderDetailsCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.shop_return_order_details_create_time_tv, "field 'shopReturnOrderDetailsCreateTimeTv'", TextView.class);
        target.shopReturnOrderDetailsPayTimeTv = Utils.findRequiredViewAsType(source, R.id.shop_return_order_details_pay_time_tv, "field 'shopReturnOrderDetailsPayTimeTv'", TextView.class);
        target.shopReturnOrderDetailsPayTimeLay = Utils.findRequiredViewAsType(source, R.id.shop_return_order_details_pay_time_lay, "field 'shopReturnOrderDetailsPayTimeLay'", LinearLayout.class);
        target.shopReturnOrderDetailsShipTimeTv = Utils.findRequiredViewAsType(source, R.id.shop_return_order_details_ship_time_tv, "field 'shopReturnOrderDetailsShipTimeTv'", TextView.class);
        target.shopReturnOrderDetailsShipTimeLay = Utils.findRequiredViewAsType(source, R.id.shop_return_order_details_ship_time_lay, "field 'shopReturnOrderDetailsShipTimeLay'", LinearLayout.class);
        target.shopOrderDetailsView = Utils.findRequiredViewAsType(source, R.id.shop_order_details_view, "field 'shopOrderDetailsView'", LinearLayout.class);
        View view4;
        // The first of two action buttons, bound like the others. Both end in the same onClick, so
        // they are told apart only by the view passed in.
        view4 = Utils.findRequiredView(source, R.id.shop_return_order_details_one_btn, "field 'shopReturnOrderDetailsOneBtn' and method 'onClick'");
        target.shopReturnOrderDetailsOneBtn = Utils.castView(view4, R.id.shop_return_order_details_one_btn, "field 'shopReturnOrderDetailsOneBtn'", TextView.class);
        view7f080608 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view5;
        // The second action button. Its reference is the last of the five stored, and unbind
        // clears it last.
        view5 = Utils.findRequiredView(source, R.id.shop_return_order_details_two_btn, "field 'shopReturnOrderDetailsTwoBtn' and method 'onClick'");
        target.shopReturnOrderDetailsTwoBtn = Utils.castView(view5, R.id.shop_return_order_details_two_btn, "field 'shopReturnOrderDetailsTwoBtn'", TextView.class);
        view7f080615 = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The final lookup. Reaching the end of the constructor means every required view was
        // found with the expected type.
        target.shopReturnOrderDetailsBtnView = Utils.findRequiredViewAsType(source, R.id.shop_return_order_details_btn_view, "field 'shopReturnOrderDetailsBtnView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShopReturnOrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared so the object is marked spent even if a later step
        // throws. A repeated call then fails at the guard instead of running again.
        this.target = null;

        // Nulling each field drops the activity's references to its views, so they are not
        // reachable through the activity after unbind.
        target.topTitle = null;
        target.shopReturnOrderDetailsStatus = null;
        target.shopReturnOrderDetailsStatusDesc = null;
        target.shopReturnOrderDetailsDownTimeHour = null;
        target.shopReturnOrderDetailsDownTimeMinute = null;
        target.shopReturnOrderDetailsDownTimeSecond = null;
        target.shopReturnOrderDetailsDownTimeView = null;
        target.shopReturnOrderDetailsLogisticsTitle = null;
        target.shopReturnOrderDetailsLogisticsLookBtn = null;
        target.shopReturnOrderDetailsUserAddressName = null;
        target.shopReturnOrderDetailsUserAddressContent = null;
        target.shopReturnOrderDetailsLogisticsView = null;
        target.shopReturnOrderDetailsSuccessMoney = null;
        target.shopReturnOrderDetailsSuccessMoneyAccount = null;
        target.shopReturnOrderDetailsMoneyView = null;
        target.mRecyclerView = null;
        target.shopReturnOrderDetailsPayMoney = null;
        target.shopReturnOrderDetailsReturnMoney = null;
        target.shopReturnOrderDetailsReason = null;
        target.shopReturnOrderDetailsDesc = null;
        target.shopReturnOrderImages = null;
        target.shopReturnOrderDetailsImagesView = null;
        target.shopReturnOrderDetailsType = null;
        target.shopReturnOrderDetailsCode = null;
        target.shopReturnOrderDetailsPushTime = null;
        target.shopOrderDetailsPayUserName = null;
        target.shopOrderDetailsPayUserPhoneBtn = null;
        target.shopOrderDetailsCodeTv = null;
        target.shopReturnOrderDetailsCodeCopyBtn = null;
        target.shopReturnOrderDetailsCreateTimeTv = null;
        target.shopReturnOrderDetailsPayTimeTv = null;
        target.shopReturnOrderDetailsPayTimeLay = null;
        target.shopReturnOrderDetailsShipTimeTv = null;
        target.shopReturnOrderDetailsShipTimeLay = null;
        target.shopOrderDetailsView = null;
        target.shopReturnOrderDetailsOneBtn = null;
        target.shopReturnOrderDetailsTwoBtn = null;
        target.shopReturnOrderDetailsBtnView = null;

        // Each anonymous listener captured the final target parameter. Removing it from the view
        // breaks that reference from view to activity, and the stored field is then nulled as
        // well.
        view7f080604.setOnClickListener(null);
        view7f080604 = null;
        view7f0805c8.setOnClickListener(null);
        view7f0805c8 = null;
        view7f0805fc.setOnClickListener(null);
        view7f0805fc = null;
        view7f080608.setOnClickListener(null);
        view7f080608 = null;
        view7f080615.setOnClickListener(null);
        view7f080615 = null;
    }
}
