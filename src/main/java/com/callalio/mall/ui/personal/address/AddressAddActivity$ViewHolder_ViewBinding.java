/*
 * Connects the views of the region picker's custom layout to the fields of
 * AddressAddActivity.ViewHolder, then later releases them. The constructor looks up each view by
 * id inside the given source view and stores it on the holder. unbind clears those fields and the
 * stored target, so it can run only once.
 */
package com.callalio.mall.ui.personal.address;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.contrarywind.view.WheelView;

public class AddressAddActivity$ViewHolder_ViewBinding implements Unbinder {
  private AddressAddActivity.ViewHolder target;

  public AddressAddActivity$ViewHolder_ViewBinding(AddressAddActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup fails with an exception if the id is absent or the view has another
    // class. The quoted field name is used in that error message.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.options1 = Utils.findRequiredViewAsType(source, R.id.options1, "field 'options1'", WheelView.class);
    target.options2 = Utils.findRequiredViewAsType(source, R.id.options2, "field 'options2'", WheelView.class);
    target.options3 = Utils.findRequiredViewAsType(source, R.id.options3, "field 'options3'", WheelView.class);
    target.optionspicker = Utils.findRequiredViewAsType(source, R.id.optionspicker, "field 'optionspicker'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddressAddActivity.ViewHolder target = this.target;
    // A second unbind call reaches this throw, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.tvFinish = null;
    target.options1 = null;
    target.options2 = null;
    target.options3 = null;
    target.optionspicker = null;
  }
}
