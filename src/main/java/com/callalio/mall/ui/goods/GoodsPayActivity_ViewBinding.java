/*
 * Wires the views of GoodsPayActivity's layout into that activity's fields and sends clicks on
 * five of them to its onViewClicked method. The constructor looks up every view under one root
 * view, and it throws if any id is missing or has the wrong type. It keeps the clickable views in
 * private fields. Later, unbind uses those fields to drop the listeners, and it clears every
 * activity field. Each binding is meant for one bind and one unbind, because a second unbind
 * throws.
 */
package com.callalio.mall.ui.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class GoodsPayActivity_ViewBinding implements Unbinder {
    private GoodsPayActivity target;

    /**
     * These clickable views are kept only so unbind can detach their listeners. Each one is set
     * once, in the constructor.
     */
    private View goodPayExpressBtnView;
    private View llMoreView;
    private View goodPayCouponBtnView;
    private View goodPayBtnView;
    private View llTimeView;

    /**
     * Binds against the whole window by using its decor view as the root for every lookup.
     */
    public GoodsPayActivity_ViewBinding(GoodsPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException naming the field when the id is absent or
     * the view cannot be cast. So a layout change that drops or retypes one of these ids fails
     * here rather than later as a null field.
     */
    public GoodsPayActivity_ViewBinding(final GoodsPayActivity target, View source) {
        this.target = target;

        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.goodPayNoAddressLay = Utils.findRequiredViewAsType(source, R.id.good_pay_no_address_lay, "field 'goodPayNoAddressLay'", TextView.class);
        target.goodPayUserAddressTitle = Utils.findRequiredViewAsType(source, R.id.good_pay_user_address_title, "field 'goodPayUserAddressTitle'", TextView.class);
        target.goodPayUserDataTv = Utils.findRequiredViewAsType(source, R.id.good_pay_user_data_tv, "field 'goodPayUserDataTv'", TextView.class);
        target.goodPayYesAddressLay = Utils.findRequiredViewAsType(source, R.id.good_pay_yes_address_lay, "field 'goodPayYesAddressLay'", LinearLayout.class);
        // Clickable views are first found untyped, then cast for the field, stored for unbind and
        // given a listener. The description string names both the field and the method, so the
        // failure message points to either use.
        View view = Utils.findRequiredView(source, R.id.good_pay_express_btn, "field 'goodPayExpressBtn' and method 'onViewClicked'");
        target.goodPayExpressBtn = Utils.castView(view, R.id.good_pay_express_btn, "field 'goodPayExpressBtn'", LinearLayout.class);
        goodPayExpressBtnView = view;
        // Clicks pass through the library's debouncing listener. It ignores further clicks on any
        // debounced view until a reset posted to the main thread runs, so a quick double tap calls
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five click targets share onViewClicked, so that method must tell them apart
                // by the clicked view's id.
                target.onViewClicked(p0);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
        target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
        llMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.goodsPayTotalMoney = Utils.findRequiredViewAsType(source, R.id.goods_pay_total_money, "field 'goodsPayTotalMoney'", TextView.class);
        target.goodPayCouponName = Utils.findRequiredViewAsType(source, R.id.good_pay_coupon_name, "field 'goodPayCouponName'", TextView.class);
        target.goodPayCouponNameLl = Utils.findRequiredViewAsType(source, R.id.good_pay_coupon_name_ll, "field 'goodPayCouponNameLl'", LinearLayout.class);
        target.goodPayCouponNameNone = Utils.findRequiredViewAsType(source, R.id.good_pay_coupon_name_none, "field 'goodPayCouponNameNone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.good_pay_coupon_btn, "field 'goodPayCouponBtn' and method 'onViewClicked'");
        target.goodPayCouponBtn = Utils.castView(view, R.id.good_pay_coupon_btn, "field 'goodPayCouponBtn'", LinearLayout.class);
        goodPayCouponBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.goodPayNum = Utils.findRequiredViewAsType(source, R.id.good_pay_num, "field 'goodPayNum'", TextView.class);
        target.goodPayMoney = Utils.findRequiredViewAsType(source, R.id.good_pay_money, "field 'goodPayMoney'", TextView.class);
        target.goodPayItemRemark = Utils.findRequiredViewAsType(source, R.id.good_pay_item_remark, "field 'goodPayItemRemark'", EditText.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        // goodPayTotalMoney is a separate field from goodsPayTotalMoney above, and it is bound to
        // a different id. Renaming either one must keep both field and id pairs in step.
        target.goodPayTotalMoney = Utils.findRequiredViewAsType(source, R.id.good_pay_total_money, "field 'goodPayTotalMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.good_pay_btn, "field 'goodPayBtn' and method 'onViewClicked'");
        target.goodPayBtn = Utils.castView(view, R.id.good_pay_btn, "field 'goodPayBtn'", TextView.class);
        goodPayBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
        // ll_time has no matching field. It is looked up only to attach the click listener, so the
        // activity reaches it only through the argument passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_time, "method 'onViewClicked'");
        llTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local and nulls the field before clearing anything. A second call
        // then sees null and throws instead of clearing twice.
        GoodsPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every view reference the constructor set, so the activity holds no bound views
        // after unbind.
        target.topTitle = null;
        target.goodPayNoAddressLay = null;
        target.goodPayUserAddressTitle = null;
        target.goodPayUserDataTv = null;
        target.goodPayYesAddressLay = null;
        target.goodPayExpressBtn = null;
        target.tvTime = null;
        target.mRecyclerView = null;
        target.llMore = null;
        target.goodsPayTotalMoney = null;
        target.goodPayCouponName = null;
        target.goodPayCouponNameLl = null;
        target.goodPayCouponNameNone = null;
        target.goodPayCouponBtn = null;
        target.goodPayNum = null;
        target.goodPayMoney = null;
        target.goodPayItemRemark = null;
        target.scrollView = null;
        target.goodPayTotalMoney = null;
        target.goodPayBtn = null;
        target.tvGoodNum = null;

        // Removing the listeners breaks each view's reference to its anonymous listener, which
        // holds the activity. The stored view fields are then nulled as well.
        goodPayExpressBtnView.setOnClickListener(null);
        goodPayExpressBtnView = null;
        llMoreView.setOnClickListener(null);
        llMoreView = null;
        goodPayCouponBtnView.setOnClickListener(null);
        goodPayCouponBtnView = null;
        goodPayBtnView.setOnClickListener(null);
        goodPayBtnView = null;
        llTimeView.setOnClickListener(null);
        llTimeView = null;
    }
}
