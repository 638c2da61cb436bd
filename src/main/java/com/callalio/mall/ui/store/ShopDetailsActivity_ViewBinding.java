/*
 * Connects ShopDetailsActivity to its layout: each annotated field is found by id in a root view,
 * checked and cast, and the browse, map and phone views get listeners forwarding to onViewClicked.
 * The click views are also kept here so unbind can detach them after clearing the activity's
 * fields. unbind may run only once.
 */
package com.callalio.mall.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
    private ShopDetailsActivity target;
    /**
     * Kept only so unbind can remove the listeners; the activity's fields are nulled first, so
     * they cannot be used for that.
     */
    private View shopDetailsBtnView;
    private View shopDetailsMapBtnView;
    private View shopDetailsPhoneBtnView;

    public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
        // The window's decor view is the search root, so ids anywhere in the activity window are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup names the field in its error, so a layout without one of these ids fails
        // when binding rather than on first use.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.shopLogoIcon = Utils.findRequiredViewAsType(source, R.id.shop_logo_icon, "field 'shopLogoIcon'", ImageView.class);
        target.shopDetailsName = Utils.findRequiredViewAsType(source, R.id.shop_details_name, "field 'shopDetailsName'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.shop_details_btn, "field 'shopDetailsBtn' and method 'onViewClicked'");
        target.shopDetailsBtn = Utils.castView(view, R.id.shop_details_btn, "field 'shopDetailsBtn'", TextView.class);
        shopDetailsBtnView = view;
        // Debounced so a burst of taps reaches onViewClicked only once; this matters for the phone
        // button, which would otherwise stack dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        target.shopDetailsDesc = Utils.findRequiredViewAsType(source, R.id.shop_details_desc, "field 'shopDetailsDesc'", TextView.class);
        target.shopDetailsAddress = Utils.findRequiredViewAsType(source, R.id.shop_details_address, "field 'shopDetailsAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shop_details_map_btn, "field 'shopDetailsMapBtn' and method 'onViewClicked'");
        target.shopDetailsMapBtn = Utils.castView(view, R.id.shop_details_map_btn, "field 'shopDetailsMapBtn'", LinearLayout.class);
        shopDetailsMapBtnView = view;
        // The map view is both stored as shopDetailsMapBtn and given the listener, so both refer
        // to the same instance.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        target.shopDetailsPhone = Utils.findRequiredViewAsType(source, R.id.shop_details_phone, "field 'shopDetailsPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shop_details_phone_btn, "field 'shopDetailsPhoneBtn' and method 'onViewClicked'");
        target.shopDetailsPhoneBtn = Utils.castView(view, R.id.shop_details_phone_btn, "field 'shopDetailsPhoneBtn'", LinearLayout.class);
        shopDetailsPhoneBtnView = view;
        // The phone button also routes to onViewClicked, which opens the confirm dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
    }

    @Override
    public void unbind() {
        ShopDetailsActivity target = this.target;
        // Throws on a second call, since target is cleared below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.topTitle = null;
        target.shopLogoIcon = null;
        target.shopDetailsName = null;
        target.mRecyclerView = null;
        target.shopDetailsBtn = null;
        target.shopDetailsDesc = null;
        target.shopDetailsAddress = null;
        target.shopDetailsMapBtn = null;
        target.shopDetailsPhone = null;
        target.shopDetailsPhoneBtn = null;

        // Listeners are removed last, through the saved views, because each one still refers to
        // the activity.
        shopDetailsBtnView.setOnClickListener(null);
        shopDetailsBtnView = null;
        shopDetailsMapBtnView.setOnClickListener(null);
        shopDetailsMapBtnView = null;
        shopDetailsPhoneBtnView.setOnClickListener(null);
        shopDetailsPhoneBtnView = null;


    }
}
