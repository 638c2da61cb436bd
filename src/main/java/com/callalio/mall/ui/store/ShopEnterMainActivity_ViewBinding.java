/*
 * Binds ShopEnterMainActivity's four view fields to its layout, and sends clicks on the two
 * buttons to the activity's onClick(View) through debouncing listeners. The two clickable views
 * are also kept privately, so unbind() can detach their listeners after it nulls the activity
 * fields. unbind() may run only once.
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

public class ShopEnterMainActivity_ViewBinding implements Unbinder {
  private ShopEnterMainActivity target;

  private View shopEnterOneBtnClickView;
  private View shopEnterTwoBtnClickView;

  public ShopEnterMainActivity_ViewBinding(ShopEnterMainActivity target) {
    // Searches the whole window from its decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShopEnterMainActivity_ViewBinding(final ShopEnterMainActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    view = Utils.findRequiredView(source, R.id.shop_enter_one_btn, "field 'shopEnterOneBtn' and method 'onClick'");
    target.shopEnterOneBtn = Utils.castView(view, R.id.shop_enter_one_btn, "field 'shopEnterOneBtn'", TextView.class);
    shopEnterOneBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_enter_two_btn, "field 'shopEnterTwoBtn' and method 'onClick'");
    target.shopEnterTwoBtn = Utils.castView(view, R.id.shop_enter_two_btn, "field 'shopEnterTwoBtn'", TextView.class);
    shopEnterTwoBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopEnterMainIcon = Utils.findRequiredViewAsType(source, R.id.shop_enter_main_icon, "field 'shopEnterMainIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopEnterMainActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.shopEnterOneBtn = null;
    target.shopEnterTwoBtn = null;
    target.shopEnterMainIcon = null;

    // Detaching uses the private copies because the activity fields were nulled just above.
    shopEnterOneBtnClickView.setOnClickListener(null);
    shopEnterOneBtnClickView = null;
    shopEnterTwoBtnClickView.setOnClickListener(null);
    shopEnterTwoBtnClickView = null;
  }
}
