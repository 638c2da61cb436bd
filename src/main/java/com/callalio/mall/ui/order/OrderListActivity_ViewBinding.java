/*
 * Fills OrderListActivity's three view fields by finding each id under a root view, and clears
 * them again in unbind. The one-argument constructor uses the window's decor view as the root.
 * Utils.findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.callalio.mall.ui.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;
import com.briretia.base.widget.tablayout.SlidingTabLayout;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(OrderListActivity source, View view) {
    this.target = source;

    source.topTitle = Utils.findRequiredViewAsType(view, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    source.mSlidingTabLayout = Utils.findRequiredViewAsType(view, R.id.sliding_tab_layout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    source.mViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // Clearing target first makes unbind work only once, so a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.mSlidingTabLayout = null;
    target.mViewPager = null;
  }
}
