/*
 * Binds the six views of the area picker's custom layout onto a
 * ShopAddressDetailsActivity.ViewHolder, looking each one up by id inside the given root view and
 * casting it to the field's type, and releases them again on unbind.
 */
package com.callalio.mall.ui.shopmana.data.address;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.contrarywind.view.WheelView;

public class ShopAddressDetailsActivity$ViewHolder_ViewBinding implements Unbinder {
  private ShopAddressDetailsActivity.ViewHolder target;

  public ShopAddressDetailsActivity$ViewHolder_ViewBinding(ShopAddressDetailsActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view, so the layout must contain all
    // six views.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.options1 = Utils.findRequiredViewAsType(source, R.id.options1, "field 'options1'", WheelView.class);
    target.options2 = Utils.findRequiredViewAsType(source, R.id.options2, "field 'options2'", WheelView.class);
    target.options3 = Utils.findRequiredViewAsType(source, R.id.options3, "field 'options3'", WheelView.class);
    target.optionspicker = Utils.findRequiredViewAsType(source, R.id.optionspicker, "field 'optionspicker'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopAddressDetailsActivity.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, then clears every view field so the holder no
    // longer keeps the views alive.
    this.target = null;

    target.btnCancel = null;
    target.tvFinish = null;
    target.options1 = null;
    target.options2 = null;
    target.options3 = null;
    target.optionspicker = null;
  }
}
