/*
 * Binds ShopGoodsListActivity's views to its fields and routes taps on the back and search buttons
 * to its onClick method, which tells them apart by view id. The constructor looks up each view by
 * id and fails at once if one is missing or of the wrong type. It keeps the two clickable views so
 * that unbind can detach their listeners. unbind clears every bound field and both listeners, and
 * may be called only once.
 */
package com.callalio.mall.ui.shopmana.goods;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.tablayout.SlidingTabLayout;

public class ShopGoodsListActivity_ViewBinding implements Unbinder {
  private ShopGoodsListActivity target;

  /**
   * Kept only so that unbind can remove the click listener again after the field itself is
   * cleared.
   */
  private View shopOrderBackBtnView;

  private View shopOrderSearchBtnView;

  public ShopGoodsListActivity_ViewBinding(ShopGoodsListActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ShopGoodsListActivity_ViewBinding(final ShopGoodsListActivity target, View source) {
    this.target = target;

    target.viewTopStatus = Utils.findRequiredView(source, R.id.viewTopStatus, "field 'viewTopStatus'");
    View view;
    view = Utils.findRequiredView(source, R.id.shop_order_back_btn, "field 'shopOrderBackBtn' and method 'onClick'");
    target.shopOrderBackBtn = Utils.castView(view, R.id.shop_order_back_btn, "field 'shopOrderBackBtn'", RelativeLayout.class);
    shopOrderBackBtnView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession, so
    // one fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_order_search_btn, "field 'shopOrderSearchBtn' and method 'onClick'");
    target.shopOrderSearchBtn = Utils.castView(view, R.id.shop_order_search_btn, "field 'shopOrderSearchBtn'", LinearLayout.class);
    shopOrderSearchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShopGoodsListActivity target = this.target;
    // A second unbind throws, since the target and both views have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTopStatus = null;
    target.shopOrderBackBtn = null;
    target.shopOrderSearchBtn = null;
    target.mSlidingTabLayout = null;
    target.mViewPager = null;

    // Listeners are detached from the saved views so the released activity is no longer referenced
    // by them.
    shopOrderBackBtnView.setOnClickListener(null);
    shopOrderBackBtnView = null;
    shopOrderSearchBtnView.setOnClickListener(null);
    shopOrderSearchBtnView = null;
  }
}
