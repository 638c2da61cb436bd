/*
 * Connects the views of a ShopHomePageActivity to its fields through ButterKnife and routes taps
 * on seven views to the activity's single onViewClicked method. The two-argument constructor looks
 * up each view under the given root. It assigns the activity's fields and attaches debounced click
 * listeners. The seven clickable views are also kept in this object's own fields so unbind can
 * detach their listeners. unbind may run only once after binding: it clears the activity's fields
 * and every listener, and a second call throws.
 */
package com.callalio.mall.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.briretia.base.widget.tablayout.SlidingTabLayout;

public class ShopHomePageActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind nulls it; unbind uses that null as its
   * already-cleared marker.
   */
  private ShopHomePageActivity target;

  /**
   * Each of these seven View fields keeps one clickable view found in the constructor, only so
   * unbind can remove its click listener.
   */
  private View view7f080504;

  private View view7f0804d6;

  private View view7f0804cc;

  private View view7f080623;

  private View view7f0804d2;

  private View view7f080624;

  private View view7f080508;

  /**
   * Uses the window's decor view as the search root, so every id must be found somewhere in the
   * activity's whole view tree.
   */
  @UiThread
  public ShopHomePageActivity_ViewBinding(ShopHomePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The Utils lookups fail if an id is missing from source or its view has the wrong class, and
   * the quoted field description names what was wanted, so the layout must contain every one of
   * these ids.
   */
  @UiThread
  public ShopHomePageActivity_ViewBinding(final ShopHomePageActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast for the field, stored for
    // unbind, then given a listener.
    View view;
    target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
    target.shopLogoIcon = Utils.findRequiredViewAsType(source, R.id.shop_logo_icon, "field 'shopLogoIcon'", ImageView.class);
    target.shopDetailsName = Utils.findRequiredViewAsType(source, R.id.shop_details_name, "field 'shopDetailsName'", TextView.class);
    target.shopDetailsImage = Utils.findRequiredViewAsType(source, R.id.shop_details_image, "field 'shopDetailsImage'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // The description names both the field and the method, so a lookup failure reports both uses
    // of this id.
    view = Utils.findRequiredView(source, R.id.shop_details_btn, "field 'shopDetailsBtn' and method 'onViewClicked'");
    target.shopDetailsBtn = Utils.castView(view, R.id.shop_details_btn, "field 'shopDetailsBtn'", LinearLayout.class);
    view7f080504 = view;
    // DebouncingOnClickListener ignores taps that follow an accepted one until the main thread's
    // next message, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view passes itself as p0, so onViewClicked must tell the seven apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    target.shopCollectTv = Utils.findRequiredViewAsType(source, R.id.shop_collect_tv, "field 'shopCollectTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_collect_btn, "field 'shopCollectBtn' and method 'onViewClicked'");
    target.shopCollectBtn = Utils.castView(view, R.id.shop_collect_btn, "field 'shopCollectBtn'", LinearLayout.class);
    view7f0804d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewTopStatus = Utils.findRequiredView(source, R.id.viewTopStatus, "field 'viewTopStatus'");
    view = Utils.findRequiredView(source, R.id.shop_back_btn, "field 'shopBackBtn' and method 'onViewClicked'");
    target.shopBackBtn = Utils.castView(view, R.id.shop_back_btn, "field 'shopBackBtn'", RelativeLayout.class);
    view7f0804cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_search_btn, "field 'shopSearchBtn' and method 'onViewClicked'");
    target.shopSearchBtn = Utils.castView(view, R.id.shop_search_btn, "field 'shopSearchBtn'", LinearLayout.class);
    view7f080623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_classify_btn, "field 'shopClassifyBtn' and method 'onViewClicked'");
    target.shopClassifyBtn = Utils.castView(view, R.id.shop_classify_btn, "field 'shopClassifyBtn'", RelativeLayout.class);
    view7f0804d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here to shopCollectImg are display-only, with no listener and so no stored
    // View field.
    target.goodTopView = Utils.findRequiredViewAsType(source, R.id.good_top_view, "field 'goodTopView'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.shopCollectImg = Utils.findRequiredViewAsType(source, R.id.shop_collect_img, "field 'shopCollectImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.shop_share_btn, "field 'shopShareBtn' and method 'onViewClicked'");
    target.shopShareBtn = Utils.castView(view, R.id.shop_share_btn, "field 'shopShareBtn'", LinearLayout.class);
    view7f080624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopDetailsDescContent = Utils.findRequiredViewAsType(source, R.id.shop_details_desc_content, "field 'shopDetailsDescContent'", TextView.class);
    target.shopDetailsDescLookIcon = Utils.findRequiredViewAsType(source, R.id.shop_details_desc_look_icon, "field 'shopDetailsDescLookIcon'", ImageView.class);
    target.shopDetailsDescLookTitle = Utils.findRequiredViewAsType(source, R.id.shop_details_desc_look_title, "field 'shopDetailsDescLookTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_details_desc_look_btn, "field 'shopDetailsDescLookBtn' and method 'onViewClicked'");
    target.shopDetailsDescLookBtn = Utils.castView(view, R.id.shop_details_desc_look_btn, "field 'shopDetailsDescLookBtn'", LinearLayout.class);
    view7f080508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopDetailsDescLay = Utils.findRequiredViewAsType(source, R.id.shop_details_desc_lay, "field 'shopDetailsDescLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHomePageActivity target = this.target;
    // A second call finds target null and throws, so unbind works exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so this instance already counts as unbound.
    this.target = null;

    // Nulling each bound field drops the activity's references to its views; after this, any use
    // of these fields in the activity gets null.
    target.viewStatus = null;
    target.shopLogoIcon = null;
    target.shopDetailsName = null;
    target.shopDetailsImage = null;
    target.mRecyclerView = null;
    target.shopDetailsBtn = null;
    target.shopCollectTv = null;
    target.shopCollectBtn = null;
    target.viewTopStatus = null;
    target.shopBackBtn = null;
    target.shopSearchBtn = null;
    target.shopClassifyBtn = null;
    target.goodTopView = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.mSlidingTabLayout = null;
    target.appBarLayout = null;
    target.mViewPager = null;
    target.shopCollectImg = null;
    target.shopShareBtn = null;
    target.shopDetailsDescContent = null;
    target.shopDetailsDescLookIcon = null;
    target.shopDetailsDescLookTitle = null;
    target.shopDetailsDescLookBtn = null;
    target.shopDetailsDescLay = null;

    // Removing each listener breaks the link from the view back to its anonymous listener, which
    // captured the activity as target; the stored field is then nulled.
    view7f080504.setOnClickListener(null);
    view7f080504 = null;
    view7f0804d6.setOnClickListener(null);
    view7f0804d6 = null;
    view7f0804cc.setOnClickListener(null);
    view7f0804cc = null;
    view7f080623.setOnClickListener(null);
    view7f080623 = null;
    view7f0804d2.setOnClickListener(null);
    view7f0804d2 = null;
    view7f080624.setOnClickListener(null);
    view7f080624 = null;
    view7f080508.setOnClickListener(null);
    view7f080508 = null;
  }
}
