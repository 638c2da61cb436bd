/*
 * Connects BalanceSuccessActivity's four annotated fields to its layout and sends clicks on the
 * result button to onViewClicked. unbind clears the fields and that button's listener, and it
 * throws if run a second time.
 */
package com.callalio.mall.ui.personal.balance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class BalanceSuccessActivity_ViewBinding implements Unbinder {
  private BalanceSuccessActivity target;

  /**
   * Kept so that unbind can remove the result button's listener.
   */
  private View view2131230858;

  public BalanceSuccessActivity_ViewBinding(BalanceSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BalanceSuccessActivity_ViewBinding(final BalanceSuccessActivity target, View source) {
    this.target = target;

    View view;
    // All four views are required; a missing id or a wrong type fails at bind time with the field
    // named.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.balanceSuccessTitle = Utils.findRequiredViewAsType(source, R.id.balance_success_title, "field 'balanceSuccessTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.balance_success_btn, "field 'balanceSuccessBtn' and method 'onViewClicked'");
    target.balanceSuccessBtn = Utils.castView(view, R.id.balance_success_btn, "field 'balanceSuccessBtn'", TextView.class);
    view2131230858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.balanceSuccessDesc = Utils.findRequiredViewAsType(source, R.id.balance_success_desc, "field 'balanceSuccessDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is null after the first unbind, so repeat calls throw.
    BalanceSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.balanceSuccessTitle = null;
    target.balanceSuccessBtn = null;
    target.balanceSuccessDesc = null;

    view2131230858.setOnClickListener(null);
    view2131230858 = null;
  }
}
