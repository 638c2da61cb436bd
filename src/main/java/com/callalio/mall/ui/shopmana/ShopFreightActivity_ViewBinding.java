/*
 * Connects the three annotated fields of ShopFreightActivity to views in a layout and sends clicks
 * on the save button to its onClick. The constructor finds each view by id, failing if one is
 * missing or of the wrong type. It keeps the button so that unbind can detach the listener. unbind
 * clears the activity's fields and may run only once.
 */
package com.callalio.mall.ui.shopmana;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class ShopFreightActivity_ViewBinding implements Unbinder {
    private ShopFreightActivity target;

    private View shopFreightBtnView;

    public ShopFreightActivity_ViewBinding(ShopFreightActivity target) {
        // This form searches the window's decor view, so the activity's content must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ShopFreightActivity_ViewBinding(final ShopFreightActivity target, View source) {
        this.target = target;

        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.shopFreightEt = Utils.findRequiredViewAsType(source, R.id.shop_freight_et, "field 'shopFreightEt'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.shop_freight_btn, "field 'shopFreightBtn' and method 'onClick'");
        target.shopFreightBtn = Utils.castView(view, R.id.shop_freight_btn, "field 'shopFreightBtn'", TextView.class);
        shopFreightBtnView = view;
        // Rapid repeated clicks are filtered before doClick forwards to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ShopFreightActivity target = this.target;
        // A second call throws, since the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.shopFreightEt = null;
        target.shopFreightBtn = null;

        // Removing the listener drops the anonymous class's hold on the activity.
        shopFreightBtnView.setOnClickListener(null);
        shopFreightBtnView = null;
    }
}
