/*
 * Binds MineFragment's view fields to views looked up by id in the source layout, and sends clicks
 * from eight of them to the fragment's single onClick. The constructor fills every field in one
 * pass. Each lookup is required, so a missing id or a view of another type fails while binding
 * rather than later. Each clickable view is also kept in one of the eight view fields so that
 * unbind can detach its listener. unbind runs after construction; it clears the fragment's fields
 * and the listeners, and any later call throws.
 */
package com.callalio.mall.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value is how a repeated unbind is
     * detected.
     */
    private MineFragment target;

    /**
     * Each of these eight fields keeps one clickable view, assigned next to its listener in the
     * constructor and cleared in unbind after the listener is removed.
     */
    private View view7f08024b;
    private View view7f0803f2;
    private View view7f080328;
    private View view7f080780;
    private View view7f08077e;
    private View view7f080766;
    private View view7f080329;
    private View view7f08045a;

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        target.mineBackView = Utils.findRequiredViewAsType(source, R.id.mine_back_view, "field 'mineBackView'", ImageView.class);
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        // The view is fetched untyped first and then cast, because the same object is stored typed
        // in the fragment and untyped here for listener removal; the description string names both
        // the field and the onClick method for the error text.
        view = Utils.findRequiredView(source, R.id.iv_header_img, "field 'ivHeaderImg' and method 'onClick'");
        target.ivHeaderImg = Utils.castView(view, R.id.iv_header_img, "field 'ivHeaderImg'", ImageView.class);
        view7f08024b = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled. All eight listeners call the same target.onClick, which must tell the views
        // apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.personalMainId = Utils.findRequiredViewAsType(source, R.id.personal_main_id, "field 'personalMainId'", TextView.class);
        view = Utils.findRequiredView(source, R.id.personal_login_btn, "field 'personalLoginBtn' and method 'onClick'");
        target.personalLoginBtn = Utils.castView(view, R.id.personal_login_btn, "field 'personalLoginBtn'", LinearLayout.class);
        view7f0803f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_order_btn, "field 'mineOrderBtn' and method 'onClick'");
        target.mineOrderBtn = Utils.castView(view, R.id.mine_order_btn, "field 'mineOrderBtn'", LinearLayout.class);
        view7f080328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.orderRecycle = Utils.findRequiredViewAsType(source, R.id.order_recycle, "field 'orderRecycle'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.user_wallet_btn, "field 'userWalletBtn' and method 'onClick'");
        target.userWalletBtn = Utils.castView(view, R.id.user_wallet_btn, "field 'userWalletBtn'", LinearLayout.class);
        view7f080780 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_red_btn, "field 'userRedBtn' and method 'onClick'");
        target.userRedBtn = Utils.castView(view, R.id.user_red_btn, "field 'userRedBtn'", LinearLayout.class);
        view7f08077e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_coupon_btn, "field 'userCouponBtn' and method 'onClick'");
        target.userCouponBtn = Utils.castView(view, R.id.user_coupon_btn, "field 'userCouponBtn'", LinearLayout.class);
        view7f080766 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_task_btn, "field 'mineTaskBtn' and method 'onClick'");
        // Unlike the other buttons, which are cast to LinearLayout, this one must be a TextView in
        // the layout, or the cast fails during binding.
        target.mineTaskBtn = Utils.castView(view, R.id.mine_task_btn, "field 'mineTaskBtn'", TextView.class);
        view7f080329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are bound in one step with findRequiredViewAsType and need
        // no entry among the eight view fields.
        target.functionOneRecycler = Utils.findRequiredViewAsType(source, R.id.function_one_recycler, "field 'functionOneRecycler'", RecyclerView.class);
        target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
        target.llAddr = Utils.findRequiredViewAsType(source, R.id.ll_addr, "field 'llAddr'", LinearLayout.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        target.ivIntegralTo = Utils.findRequiredViewAsType(source, R.id.iv_integral_to, "field 'ivIntegralTo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_integral_to, "field 'rlIntegralTo' and method 'onClick'");
        // This clickable row must be a RelativeLayout in the layout.
        target.rlIntegralTo = Utils.castView(view, R.id.rl_integral_to, "field 'rlIntegralTo'", RelativeLayout.class);
        view7f08045a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llVertify = Utils.findRequiredViewAsType(source, R.id.ll_vertify, "field 'llVertify'", LinearLayout.class);
        target.tvVertify = Utils.findRequiredViewAsType(source, R.id.tv_vertify, "field 'tvVertify'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the fragment's fields
        // can still be reset below.
        MineFragment target = this.target;
        // A second unbind finds the field already null and throws instead of touching views that
        // may be gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields drops its references to the old view hierarchy after the
        // view is destroyed.
        target.mineBackView = null;
        target.topTitle = null;
        target.ivHeaderImg = null;
        target.personalMainId = null;
        target.personalLoginBtn = null;
        target.mineOrderBtn = null;
        target.orderRecycle = null;
        target.userWalletBtn = null;
        target.userRedBtn = null;
        target.userCouponBtn = null;
        target.mineTaskBtn = null;
        target.functionOneRecycler = null;
        target.tvAddr = null;
        target.llAddr = null;
        target.tvBalance = null;
        target.tvIntegral = null;
        target.tvCoupon = null;
        target.ivIntegralTo = null;
        target.rlIntegralTo = null;
        target.llVertify = null;
        target.tvVertify = null;

        // Removing each listener releases the anonymous listener, which holds the fragment, before
        // the saved view is cleared.
        view7f08024b.setOnClickListener(null);
        view7f08024b = null;
        view7f0803f2.setOnClickListener(null);
        view7f0803f2 = null;
        view7f080328.setOnClickListener(null);
        view7f080328 = null;
        view7f080780.setOnClickListener(null);
        view7f080780 = null;
        view7f08077e.setOnClickListener(null);
        view7f08077e = null;
        view7f080766.setOnClickListener(null);
        view7f080766 = null;
        view7f080329.setOnClickListener(null);
        view7f080329 = null;
        view7f08045a.setOnClickListener(null);
        view7f08045a = null;
    }
}
