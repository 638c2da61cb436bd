/*
 * Connects ShopEnterSuccessActivity's annotated fields to its views and later releases them. The
 * constructor finds each required view under the given root, casts it to the field's type and
 * assigns it. It also gives the button a debounced listener that calls onViewClicked. unbind sets
 * those fields to null, removes the button's listener and may run only once.
 */
package com.callalio.mall.ui.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class ShopEnterSuccessActivity_ViewBinding implements Unbinder {
  private ShopEnterSuccessActivity target;

  private View balanceSuccessBtnView;

  public ShopEnterSuccessActivity_ViewBinding(ShopEnterSuccessActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ShopEnterSuccessActivity_ViewBinding(final ShopEnterSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.balanceSuccessTitle = Utils.findRequiredViewAsType(source, R.id.balance_success_title, "field 'balanceSuccessTitle'", TextView.class);
    // The button is fetched as a plain View because it serves both the field cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.balance_success_btn, "field 'balanceSuccessBtn' and method 'onViewClicked'");
    target.balanceSuccessBtn = Utils.castView(view, R.id.balance_success_btn, "field 'balanceSuccessBtn'", TextView.class);
    // Kept here so unbind can still detach the listener after the activity's field has been
    // cleared.
    balanceSuccessBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.balanceSuccessDesc = Utils.findRequiredViewAsType(source, R.id.balance_success_desc, "field 'balanceSuccessDesc'", TextView.class);
    target.balanceSuccessLogo = Utils.findRequiredViewAsType(source, R.id.balance_success_logo, "field 'balanceSuccessLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopEnterSuccessActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.balanceSuccessTitle = null;
    target.balanceSuccessBtn = null;
    target.balanceSuccessDesc = null;
    target.balanceSuccessLogo = null;

    balanceSuccessBtnView.setOnClickListener(null);
    balanceSuccessBtnView = null;
  }
}
