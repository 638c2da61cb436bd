/*
 * Binds MessageTabActivity's nine annotated view fields and routes clicks on the ll_sys and
 * ll_order headers to its onClick. Those two views are also kept in this binding, so unbind can
 * detach their listeners as well as nulling the activity's fields. Each lookup throws if a view is
 * missing or has the wrong type.
 */
package com.callalio.mall.ui.personal.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;
import com.briretia.base.widget.tablayout.SlidingTabLayout;

public class MessageTabActivity_ViewBinding implements Unbinder {
  private MessageTabActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; llOrderView below is kept
   * for the same reason.
   */
  private View llSysView;

  private View llOrderView;

  public MessageTabActivity_ViewBinding(MessageTabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageTabActivity_ViewBinding(final MessageTabActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvSys = Utils.findRequiredViewAsType(source, R.id.tv_sys, "field 'tvSys'", TextView.class);
    target.ivSys = Utils.findRequiredViewAsType(source, R.id.iv_sys, "field 'ivSys'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_sys, "field 'llSys' and method 'onClick'");
    target.llSys = Utils.castView(view, R.id.ll_sys, "field 'llSys'", LinearLayout.class);
    llSysView = view;
    // DebouncingOnClickListener lets quick repeated taps through as a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.ivOrder = Utils.findRequiredViewAsType(source, R.id.iv_order, "field 'ivOrder'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onClick'");
    target.llOrder = Utils.castView(view, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MessageTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
    target.tvSys = null;
    target.ivSys = null;
    target.llSys = null;
    target.tvOrder = null;
    target.ivOrder = null;
    target.llOrder = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the activity after unbind.
    llSysView.setOnClickListener(null);
    llSysView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
  }
}
