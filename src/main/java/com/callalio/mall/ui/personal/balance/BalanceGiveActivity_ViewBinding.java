/*
 * Connects BalanceGiveActivity's annotated fields to the views in its layout and routes clicks on
 * the send button and both tab buttons to its onClick. The constructor looks up each id under the
 * given root view and assigns the matching field. unbind later clears those fields and detaches
 * the click listeners, and it may run only once per instance.
 */
package com.callalio.mall.ui.personal.balance;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class BalanceGiveActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is null after unbind, which is how a second unbind is
   * detected.
   */
  private BalanceGiveActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners; each of these fields
   * holds one of the three buttons.
   */
  private View view2131230852;

  private View view2131230844;

  private View view2131230849;

  /**
   * Uses the window's decor view as the root to search, so the views are found only once the
   * activity's layout has been set.
   */
  public BalanceGiveActivity_ViewBinding(BalanceGiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BalanceGiveActivity_ViewBinding(final BalanceGiveActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup names its field in the message, so a missing or wrongly typed view can be traced
    // to its field.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.balanceGiveInputEd = Utils.findRequiredViewAsType(source, R.id.balance_give_input_ed, "field 'balanceGiveInputEd'", EditText.class);
    target.balanceGiveTotalMoney = Utils.findRequiredViewAsType(source, R.id.balance_give_total_money, "field 'balanceGiveTotalMoney'", TextView.class);
    target.balanceGivePhoneEt = Utils.findRequiredViewAsType(source, R.id.balance_give_phone_et, "field 'balanceGivePhoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.balance_give_update_btn, "field 'balanceGiveUpdateBtn' and method 'onClick'");
    target.balanceGiveUpdateBtn = Utils.castView(view, R.id.balance_give_update_btn, "field 'balanceGiveUpdateBtn'", TextView.class);
    view2131230852 = view;
    // Clicks go through DebouncingOnClickListener, which drops rapid repeat clicks, then on to the
    // shared onClick, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.balanceGiveOneTv = Utils.findRequiredViewAsType(source, R.id.balance_give_one_tv, "field 'balanceGiveOneTv'", TextView.class);
    target.balanceGiveOneView = Utils.findRequiredView(source, R.id.balance_give_one_view, "field 'balanceGiveOneView'");
    view = Utils.findRequiredView(source, R.id.balance_give_one_btn, "field 'balanceGiveOneBtn' and method 'onClick'");
    target.balanceGiveOneBtn = Utils.castView(view, R.id.balance_give_one_btn, "field 'balanceGiveOneBtn'", FrameLayout.class);
    view2131230844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.balanceGiveTwoTv = Utils.findRequiredViewAsType(source, R.id.balance_give_two_tv, "field 'balanceGiveTwoTv'", TextView.class);
    target.balanceGiveTwoView = Utils.findRequiredView(source, R.id.balance_give_two_view, "field 'balanceGiveTwoView'");
    view = Utils.findRequiredView(source, R.id.balance_give_two_btn, "field 'balanceGiveTwoBtn' and method 'onClick'");
    target.balanceGiveTwoBtn = Utils.castView(view, R.id.balance_give_two_btn, "field 'balanceGiveTwoBtn'", FrameLayout.class);
    view2131230849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BalanceGiveActivity target = this.target;
    // A second call fails at once instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.balanceGiveInputEd = null;
    target.balanceGiveTotalMoney = null;
    target.balanceGivePhoneEt = null;
    target.balanceGiveUpdateBtn = null;
    target.balanceGiveOneTv = null;
    target.balanceGiveOneView = null;
    target.balanceGiveOneBtn = null;
    target.balanceGiveTwoTv = null;
    target.balanceGiveTwoView = null;
    target.balanceGiveTwoBtn = null;

    // Removing the listeners drops the hold their anonymous classes keep on the activity.
    view2131230852.setOnClickListener(null);
    view2131230852 = null;
    view2131230844.setOnClickListener(null);
    view2131230844 = null;
    view2131230849.setOnClickListener(null);
    view2131230849 = null;
  }
}
