/*
 * Binds UserCertificationSuccessActivity to its layout with ButterKnife. The constructor finds the
 * title bar, two text views, the button and the logo by ID under the source view and stores them
 * in the activity's fields. Button clicks go through a debouncing listener to
 * target.onViewClicked. unbind nulls those fields and removes the listener, and it works only
 * once.
 */
package com.callalio.mall.ui.personal.certification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class UserCertificationSuccessActivity_ViewBinding implements Unbinder {
  private UserCertificationSuccessActivity target;

  /**
   * Kept apart from the activity's field so unbind can still detach the click listener after
   * target.balanceSuccessBtn is nulled.
   */
  private View balanceSuccessBtnView;

  public UserCertificationSuccessActivity_ViewBinding(UserCertificationSuccessActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public UserCertificationSuccessActivity_ViewBinding(final UserCertificationSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.balanceSuccessTitle = Utils.findRequiredViewAsType(source, R.id.balance_success_title, "field 'balanceSuccessTitle'", TextView.class);
    // A single lookup serves both the field and the click handler, and the description names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.balance_success_btn, "field 'balanceSuccessBtn' and method 'onViewClicked'");
    target.balanceSuccessBtn = Utils.castView(view, R.id.balance_success_btn, "field 'balanceSuccessBtn'", TextView.class);
    balanceSuccessBtnView = view;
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
    UserCertificationSuccessActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws here.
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
