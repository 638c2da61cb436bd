/*
 * Binds the widgets of the time picker's custom layout into a GoodsPayActivity.ViewHolder and
 * later releases them. The constructor finds each view by id inside source and casts it to the
 * field's type, and unbind clears those references. unbind works once per binding, after
 * construction.
 */
package com.callalio.mall.ui.goods;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.contrarywind.view.WheelView;

public class GoodsPayActivity$ViewHolder_ViewBinding implements Unbinder {
  private GoodsPayActivity.ViewHolder target;

  public GoodsPayActivity$ViewHolder_ViewBinding(GoodsPayActivity.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: an id missing from source, or a view of another type, raises an
    // error naming the field.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.options1 = Utils.findRequiredViewAsType(source, R.id.options1, "field 'options1'", WheelView.class);
    target.options2 = Utils.findRequiredViewAsType(source, R.id.options2, "field 'options2'", WheelView.class);
    target.options3 = Utils.findRequiredViewAsType(source, R.id.options3, "field 'options3'", WheelView.class);
    target.optionspicker = Utils.findRequiredViewAsType(source, R.id.optionspicker, "field 'optionspicker'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsPayActivity.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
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
