/*
 * Binds ShopAddressMainActivity's layout views to its fields and connects the delete, alter and
 * add buttons to its onClick(View) method. The constructor looks up each view under a root,
 * checking that it is present and of the right type, and keeps the three clickable views. unbind()
 * later nulls the activity's fields and removes those listeners, and it can succeed only once per
 * binding.
 */
package com.callalio.mall.ui.shopmana.data.address;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class ShopAddressMainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value marks the binding as released.
   */
  private ShopAddressMainActivity target;

  /**
   * These three fields keep the delete, alter and add buttons so that unbind() can remove their
   * listeners.
   */
  private View view2131231941;

  private View view2131231940;

  private View view2131231939;

  public ShopAddressMainActivity_ViewBinding(ShopAddressMainActivity target) {
    // Uses the window's decor view as the lookup root, so the ids must exist in the activity's
    // inflated content.
    this(target, target.getWindow().getDecorView());
  }

  public ShopAddressMainActivity_ViewBinding(final ShopAddressMainActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws IllegalStateException here instead of leaving
    // a null field.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.shopAddressMainTitle = Utils.findRequiredViewAsType(source, R.id.shop_address_main_title, "field 'shopAddressMainTitle'", TextView.class);
    target.shopAddressMainItemDesc = Utils.findRequiredViewAsType(source, R.id.shop_address_main_item_desc, "field 'shopAddressMainItemDesc'", TextView.class);
    target.shopAddressMainUserData = Utils.findRequiredViewAsType(source, R.id.shop_address_main_user_data, "field 'shopAddressMainUserData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_address_main_del_btn, "field 'shopAddressMainDelBtn' and method 'onClick'");
    target.shopAddressMainDelBtn = Utils.castView(view, R.id.shop_address_main_del_btn, "field 'shopAddressMainDelBtn'", RelativeLayout.class);
    view2131231941 = view;
    // Each debounced listener forwards to target.onClick, which separates delete from alter and
    // add by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_address_main_alter_btn, "field 'shopAddressMainAlterBtn' and method 'onClick'");
    target.shopAddressMainAlterBtn = Utils.castView(view, R.id.shop_address_main_alter_btn, "field 'shopAddressMainAlterBtn'", RelativeLayout.class);
    view2131231940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_address_main_add_btn, "field 'shopAddressMainAddBtn' and method 'onClick'");
    target.shopAddressMainAddBtn = Utils.castView(view, R.id.shop_address_main_add_btn, "field 'shopAddressMainAddBtn'", RelativeLayout.class);
    view2131231939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopAddressMainView = Utils.findRequiredViewAsType(source, R.id.shop_address_main_view, "field 'shopAddressMainView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopAddressMainActivity target = this.target;
    // Nulling this.target before clearing fields makes a second unbind() throw instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.shopAddressMainTitle = null;
    target.shopAddressMainItemDesc = null;
    target.shopAddressMainUserData = null;
    target.shopAddressMainDelBtn = null;
    target.shopAddressMainAlterBtn = null;
    target.shopAddressMainAddBtn = null;
    target.shopAddressMainView = null;

    // Removing the listeners drops the anonymous listeners that hold the activity; the fields are
    // set, because the constructor either assigned all three or threw.
    view2131231941.setOnClickListener(null);
    view2131231941 = null;
    view2131231940.setOnClickListener(null);
    view2131231940 = null;
    view2131231939.setOnClickListener(null);
    view2131231939 = null;
  }
}
