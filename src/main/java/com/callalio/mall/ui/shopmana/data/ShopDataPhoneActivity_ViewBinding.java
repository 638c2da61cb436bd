/*
 * Looks up the views of ShopDataPhoneActivity's layout and stores them in its fields, and sends
 * taps on the freight button to the activity's onClick. The constructor fills the fields and
 * attaches the listener, and unbind later clears both. Construction must happen before unbind, and
 * unbind can run only once per instance.
 */
package com.callalio.mall.ui.shopmana.data;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class ShopDataPhoneActivity_ViewBinding implements Unbinder {
  private ShopDataPhoneActivity target;

  /**
   * Keeps its own reference to the freight button so unbind can still detach the listener after it
   * has set the activity's field to null.
   */
  private View shopFreightBtnView;

  public ShopDataPhoneActivity_ViewBinding(ShopDataPhoneActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShopDataPhoneActivity_ViewBinding(final ShopDataPhoneActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error ButterKnife raises when the id is missing from
    // the layout or the view has the wrong type.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.shopFreightEt = Utils.findRequiredViewAsType(source, R.id.shop_freight_et, "field 'shopFreightEt'", EditText.class);
    target.shopFreightView = Utils.findRequiredViewAsType(source, R.id.shop_freight_view, "field 'shopFreightView'", LinearLayout.class);
    target.shopPhoneEt = Utils.findRequiredViewAsType(source, R.id.shop_phone_et, "field 'shopPhoneEt'", EditText.class);
    target.shopPhoneView = Utils.findRequiredViewAsType(source, R.id.shop_phone_view, "field 'shopPhoneView'", LinearLayout.class);
    View view;
    // Uses a plain lookup followed by castView because the same view is needed both as a typed
    // field and as the click source.
    view = Utils.findRequiredView(source, R.id.shop_freight_btn, "field 'shopFreightBtn' and method 'onClick'");
    target.shopFreightBtn = Utils.castView(view, R.id.shop_freight_btn, "field 'shopFreightBtn'", TextView.class);
    shopFreightBtnView = view;
    // ButterKnife's debouncing listener drops a second tap that comes before the first one has
    // been handled, so onClick does not fire twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopPhoneTitle = Utils.findRequiredViewAsType(source, R.id.shop_phone_title, "field 'shopPhoneTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopDataPhoneActivity target = this.target;
    // A second call throws instead of doing nothing, because target has already been set to null
    // on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.shopFreightEt = null;
    target.shopFreightView = null;
    target.shopPhoneEt = null;
    target.shopPhoneView = null;
    target.shopFreightBtn = null;
    target.shopPhoneTitle = null;

    // Detaches through the saved view, because the activity's shopFreightBtn field was already set
    // to null above.
    shopFreightBtnView.setOnClickListener(null);
    shopFreightBtnView = null;
  }
}
