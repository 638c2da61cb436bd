/*
 * Looks up ShopIntroduceActivity's views and stores them in its ten annotated fields. Taps on the
 * logo, phone and save views are all sent to the single onClick method, which tells them apart by
 * view id. unbind sets the fields to null and removes the three listeners, and it can run only
 * once.
 */
package com.callalio.mall.ui.shopmana.data;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class ShopIntroduceActivity_ViewBinding implements Unbinder {
  private ShopIntroduceActivity target;

  /**
   * These three saved views exist only so unbind can remove their listeners after the matching
   * activity fields have been set to null.
   */
  private View shopIntroduceLogoBtnView;

  private View shopIntroducePhoneBtnView;

  private View shopIntroduceBtnView;

  public ShopIntroduceActivity_ViewBinding(ShopIntroduceActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShopIntroduceActivity_ViewBinding(final ShopIntroduceActivity target, View source) {
    this.target = target;

    // Fails with a message naming the field if the id is missing from the layout or the view has
    // the wrong type.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.shopIntroduceLogoIcon = Utils.findRequiredViewAsType(source, R.id.shop_introduce_logo_icon, "field 'shopIntroduceLogoIcon'", ImageView.class);
    View view;
    // The message names both the field and onClick, because this one view fills a field and is
    // also a click source.
    view = Utils.findRequiredView(source, R.id.shop_introduce_logo_btn, "field 'shopIntroduceLogoBtn' and method 'onClick'");
    target.shopIntroduceLogoBtn = Utils.castView(view, R.id.shop_introduce_logo_btn, "field 'shopIntroduceLogoBtn'", LinearLayout.class);
    shopIntroduceLogoBtnView = view;
    // The debouncing listener ignores a repeated tap that comes before the previous one has been
    // handled, which helps stop onClick firing twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopIntroduceName = Utils.findRequiredViewAsType(source, R.id.shop_introduce_name, "field 'shopIntroduceName'", TextView.class);
    target.shopIntroduceAddress = Utils.findRequiredViewAsType(source, R.id.shop_introduce_address, "field 'shopIntroduceAddress'", TextView.class);
    target.shopIntroducePhone = Utils.findRequiredViewAsType(source, R.id.shop_introduce_phone, "field 'shopIntroducePhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_introduce_phone_btn, "field 'shopIntroducePhoneBtn' and method 'onClick'");
    target.shopIntroducePhoneBtn = Utils.castView(view, R.id.shop_introduce_phone_btn, "field 'shopIntroducePhoneBtn'", LinearLayout.class);
    shopIntroducePhoneBtnView = view;
    // Same routing as the logo button: onClick switches on the view id, so every wired view shares
    // one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopIntroduceEt = Utils.findRequiredViewAsType(source, R.id.shop_introduce_et, "field 'shopIntroduceEt'", EditText.class);
    target.shopIntroduceTextSize = Utils.findRequiredViewAsType(source, R.id.shop_introduce_text_size, "field 'shopIntroduceTextSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_introduce_btn, "field 'shopIntroduceBtn' and method 'onClick'");
    target.shopIntroduceBtn = Utils.castView(view, R.id.shop_introduce_btn, "field 'shopIntroduceBtn'", TextView.class);
    shopIntroduceBtnView = view;
    // The save button goes through the same debounced route, on top of the activity's own
    // setClickable(false) during a save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopIntroduceActivity target = this.target;
    // Setting target to null before clearing the fields makes a second call throw here instead of
    // touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.shopIntroduceLogoIcon = null;
    target.shopIntroduceLogoBtn = null;
    target.shopIntroduceName = null;
    target.shopIntroduceAddress = null;
    target.shopIntroducePhone = null;
    target.shopIntroducePhoneBtn = null;
    target.shopIntroduceEt = null;
    target.shopIntroduceTextSize = null;
    target.shopIntroduceBtn = null;

    // Listeners are removed through the saved views, not the activity fields, which are already
    // null at this point.
    shopIntroduceLogoBtnView.setOnClickListener(null);
    shopIntroduceLogoBtnView = null;
    shopIntroducePhoneBtnView.setOnClickListener(null);
    shopIntroducePhoneBtnView = null;
    shopIntroduceBtnView.setOnClickListener(null);
    shopIntroduceBtnView = null;
  }
}
