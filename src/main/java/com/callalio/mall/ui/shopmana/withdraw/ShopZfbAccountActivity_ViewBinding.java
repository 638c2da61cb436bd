/*
 * Wires ShopZfbAccountActivity's annotated fields to views in its layout and routes confirm clicks
 * to onClick(). unbind reverses this once by removing the listener and nulling the references.
 */
package com.callalio.mall.ui.shopmana.withdraw;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class ShopZfbAccountActivity_ViewBinding implements Unbinder {
  private ShopZfbAccountActivity target;

  private View tvConfirmView;

  public ShopZfbAccountActivity_ViewBinding(ShopZfbAccountActivity target) {
    // The one-argument form searches the activity's window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public ShopZfbAccountActivity_ViewBinding(final ShopZfbAccountActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws, naming the field in the message.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    // Debouncing ignores a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShopZfbAccountActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.etAccount = null;
    target.etName = null;
    target.tvConfirm = null;

    // Removing the listener stops the confirm view from keeping the activity reachable after
    // unbind.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
