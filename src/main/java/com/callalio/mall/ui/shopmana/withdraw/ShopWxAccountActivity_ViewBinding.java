/*
 * Wires ShopWxAccountActivity's annotated fields to views in its layout and routes clicks on the
 * image and confirm views to the activity's handlers. unbind reverses this once, detaching the
 * listeners and nulling the references.
 */
package com.callalio.mall.ui.shopmana.withdraw;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class ShopWxAccountActivity_ViewBinding implements Unbinder {
  private ShopWxAccountActivity target;

  private View ivIconView;

  private View tvConfirmView;

  public ShopWxAccountActivity_ViewBinding(ShopWxAccountActivity target) {
    // The one-argument form searches the activity's window decor view for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public ShopWxAccountActivity_ViewBinding(final ShopWxAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted
    // description appears in the error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onClick'");
    target.ivIcon = Utils.castView(view, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    ivIconView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap opens the image-source dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm', method 'onClick', and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // A confirm tap runs both handlers in this order: onClick() first, then onClick(View),
        // which does the validation and save.
        target.onClick();
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ShopWxAccountActivity target = this.target;
    // Unbinding is allowed only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.etName = null;
    target.ivIcon = null;
    target.tvConfirm = null;

    // Clearing the listeners stops the views from keeping the activity reachable after unbind.
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
