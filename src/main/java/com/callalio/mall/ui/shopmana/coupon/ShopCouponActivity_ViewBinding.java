/*
 * Looks up the four views that ShopCouponActivity marks with @BindView under a root view, stores
 * them in its fields, and routes the bottom button's clicks to its onClick. unbind reverses both
 * steps, and it can only run once.
 */
package com.callalio.mall.ui.shopmana.coupon;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;
import com.briretia.base.widget.tablayout.SlidingTabLayout;

public class ShopCouponActivity_ViewBinding implements Unbinder {
  private ShopCouponActivity target;

  private View listViewBottomBtnView;

  public ShopCouponActivity_ViewBinding(ShopCouponActivity target) {
    // The window's decor view is the root, so the activity's content must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShopCouponActivity_ViewBinding(ShopCouponActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // findRequiredView throws when the id is missing from the layout. Its message names both the
    // field and the click method that depend on the id.
    View view = Utils.findRequiredView(source, R.id.list_view_bottom_btn, "field 'listViewBottomBtn' and method 'onClick'");
    target.listViewBottomBtn = Utils.castView(view, R.id.list_view_bottom_btn, "field 'listViewBottomBtn'", RelativeLayout.class);
    // The view is kept so unbind can detach the listener after the activity field has been
    // cleared.
    listViewBottomBtnView = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap opens the add page only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCouponActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.mSlidingTabLayout = null;
    target.mViewPager = null;
    target.listViewBottomBtn = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    listViewBottomBtnView.setOnClickListener(null);
    listViewBottomBtnView = null;
  }
}
