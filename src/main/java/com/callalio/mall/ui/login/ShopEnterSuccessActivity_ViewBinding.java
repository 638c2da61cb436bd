/*
 * Binds the result screen's title bar, texts, logo and button into a ShopEnterSuccessActivity,
 * routes taps on the button to onViewClicked, and clears all of them in unbind. A missing or
 * wrongly typed view fails during binding. The button view is also kept here so its listener can
 * be removed after the activity's field is nulled.
 */
package com.callalio.mall.ui.login;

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

  /**
   * Held apart from target.balanceSuccessBtn so unbind can still reach the button after that field
   * is cleared.
   */
  private View balanceSuccessBtnView;

  public ShopEnterSuccessActivity_ViewBinding(ShopEnterSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopEnterSuccessActivity_ViewBinding(final ShopEnterSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.balanceSuccessTitle = Utils.findRequiredViewAsType(source, R.id.balance_success_title, "field 'balanceSuccessTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.balance_success_btn, "field 'balanceSuccessBtn' and method 'onViewClicked'");
    target.balanceSuccessBtn = Utils.castView(view, R.id.balance_success_btn, "field 'balanceSuccessBtn'", TextView.class);
    balanceSuccessBtnView = view;
    // Debounced, so a rapid repeat tap is ignored until the main thread re-enables clicking. This
    // keeps a double tap from running onViewClicked and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.balanceSuccessDesc = Utils.findRequiredViewAsType(source, R.id.balance_success_desc, "field 'balanceSuccessDesc'", TextView.class);
    target.balanceSuccessLogo = Utils.findRequiredViewAsType(source, R.id.balance_success_logo, "field 'balanceSuccessLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopEnterSuccessActivity target = this.target;
    // Throws on a repeated unbind, because the first call clears target.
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
