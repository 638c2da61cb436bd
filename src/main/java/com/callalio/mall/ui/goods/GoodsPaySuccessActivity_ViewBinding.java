/*
 * Binds GoodsPaySuccessActivity's title, two buttons and two text views from one root view, and
 * forwards clicks on both buttons to its onViewClicked. The two clickable views are kept in
 * private fields so unbind can remove their listeners after clearing the activity's fields. unbind
 * throws if it runs a second time.
 */
package com.callalio.mall.ui.goods;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class GoodsPaySuccessActivity_ViewBinding implements Unbinder {
    private GoodsPaySuccessActivity target;

    private View backBtnView;
    private View orderBtnView;

    public GoodsPaySuccessActivity_ViewBinding(GoodsPaySuccessActivity target) {
        // Looks up every id under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsPaySuccessActivity_ViewBinding(final GoodsPaySuccessActivity target, View source) {
        this.target = target;

        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        // If good_success_back_btn or good_success_order_btn is missing, or is not a TextView,
        // this throws IllegalStateException with a message naming the field and the method.
        View view = Utils.findRequiredView(source, R.id.good_success_back_btn, "field 'goodSuccessBackBtn' and method 'onViewClicked'");
        target.goodSuccessBackBtn = Utils.castView(view, R.id.good_success_back_btn, "field 'goodSuccessBackBtn'", TextView.class);
        backBtnView = view;
        // Debounced like the order button. Both buttons share the library's global debounce, so
        // tapping back and then order in one quick burst delivers only the first click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.good_success_order_btn, "field 'goodSuccessOrderBtn' and method 'onViewClicked'");
        target.goodSuccessOrderBtn = Utils.castView(view, R.id.good_success_order_btn, "field 'goodSuccessOrderBtn'", TextView.class);
        orderBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.paySuccessTitle = Utils.findRequiredViewAsType(source, R.id.pay_success_title, "field 'paySuccessTitle'", TextView.class);
        target.paySuccessContent = Utils.findRequiredViewAsType(source, R.id.pay_success_content, "field 'paySuccessContent'", TextView.class);
    }

    @Override
    public void unbind() {
        GoodsPaySuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields makes a repeat call fail fast through the
        // check above.
        this.target = null;

        target.topTitle = null;
        target.goodSuccessBackBtn = null;
        target.goodSuccessOrderBtn = null;
        target.paySuccessTitle = null;
        target.paySuccessContent = null;

        backBtnView.setOnClickListener(null);
        backBtnView = null;
        orderBtnView.setOnClickListener(null);
        orderBtnView = null;
    }
}
