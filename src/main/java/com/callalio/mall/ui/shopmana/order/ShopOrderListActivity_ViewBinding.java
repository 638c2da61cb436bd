/*
 * Finds ShopOrderListActivity's status spacer, back button, search button, tab strip, pager and
 * search title by id and stores them in the activity's fields. It also routes back-button and
 * search-button clicks to the activity's onClick. The two clickable views are kept here, so that
 * unbind can detach their listeners after it nulls the activity's fields, and unbind may be called
 * only once.
 */
package com.callalio.mall.ui.shopmana.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.tablayout.SlidingTabLayout;

public class ShopOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; while it is null, any later unbind call throws.
   */
  private ShopOrderListActivity target;

  /**
   * These two fields hold the back button and the search button, so that their listeners can be
   * removed in unbind.
   */
  private View view7f0805b0;

  private View view7f0805ea;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set when this
   * is constructed.
   */
  public ShopOrderListActivity_ViewBinding(ShopOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopOrderListActivity_ViewBinding(final ShopOrderListActivity target, View source) {
    this.target = target;

    View view;
    // The spacer is bound with findRequiredView and no cast, because the field is declared as a
    // plain View.
    target.viewTopStatus = Utils.findRequiredView(source, R.id.viewTopStatus, "field 'viewTopStatus'");
    view = Utils.findRequiredView(source, R.id.shop_order_back_btn, "field 'shopOrderBackBtn' and method 'onClick'");
    target.shopOrderBackBtn = Utils.castView(view, R.id.shop_order_back_btn, "field 'shopOrderBackBtn'", RelativeLayout.class);
    view7f0805b0 = view;
    // Both buttons share one debounced listener type that forwards to target.onClick, which then
    // switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_order_search_btn, "field 'shopOrderSearchBtn' and method 'onClick'");
    target.shopOrderSearchBtn = Utils.castView(view, R.id.shop_order_search_btn, "field 'shopOrderSearchBtn'", LinearLayout.class);
    view7f0805ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab strip and pager are bound here but are connected to each other only later, in the
    // activity's setFragmentView.
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.shopOrderSearchTitle = Utils.findRequiredViewAsType(source, R.id.shop_order_search_title, "field 'shopOrderSearchTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopOrderListActivity target = this.target;
    // Repeating unbind throws, because target was already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTopStatus = null;
    target.shopOrderBackBtn = null;
    target.shopOrderSearchBtn = null;
    target.mSlidingTabLayout = null;
    target.mViewPager = null;
    target.shopOrderSearchTitle = null;

    // Clearing the listeners drops the anonymous classes' captured activity, so the views no
    // longer keep it reachable.
    view7f0805b0.setOnClickListener(null);
    view7f0805b0 = null;
    view7f0805ea.setOnClickListener(null);
    view7f0805ea = null;
  }
}
