/*
 * Looks up the activity's title bar, tab strip and pager by id and stores them in its fields, then
 * sets those fields back to null on unbind. ButterKnife's findRequiredViewAsType throws if a view
 * is missing or has another type, so a layout without any of these ids fails at bind time.
 */
package com.callalio.mall.ui.shopmana.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;
import com.briretia.base.widget.tablayout.SlidingTabLayout;

public class ShopOrderRefundListActivity_ViewBinding implements Unbinder {
    private ShopOrderRefundListActivity target;


    public ShopOrderRefundListActivity_ViewBinding(ShopOrderRefundListActivity target) {
        // With no source view given, the lookup runs on the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }


    public ShopOrderRefundListActivity_ViewBinding(ShopOrderRefundListActivity target, View source) {
        this.target = target;
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout,
            "field 'mSlidingTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }


    @Override
    public void unbind() {
        ShopOrderRefundListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a second unbind call reaches the exception above instead
        // of running twice.
        this.target = null;
        target.topTitle = null;
        target.mSlidingTabLayout = null;
        target.mViewPager = null;
    }
}
