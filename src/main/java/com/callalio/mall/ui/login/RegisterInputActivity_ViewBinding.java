/*
 * Binds the registration form's views into a RegisterInputActivity, wires five of them to its
 * onClick handler, and undoes both in unbind. Each field is looked up by id in the source view and
 * checked against its expected class, so a missing or mismatched view fails while the activity is
 * still being set up rather than later. The five clickable views are also kept in this object's
 * own fields, because unbind needs them to detach the listeners after the activity's fields have
 * been set to null. The binding may be unbound only once.
 */
package com.callalio.mall.ui.login;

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

public class RegisterInputActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private RegisterInputActivity target;

  /**
   * Kept apart from target.llProvince so its listener can still be removed in unbind after that
   * field is nulled. The same holds for the four view fields below.
   */
  private View llProvinceView;

  private View llCityView;

  private View llBusinessLicenseView;

  private View llDoorPhotoView;

  private View tvBtnView;

  public RegisterInputActivity_ViewBinding(RegisterInputActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout. The window must already have its content view set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterInputActivity_ViewBinding(final RegisterInputActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the named class. The
    // quoted text names the field in that error message.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPhoneName = Utils.findRequiredViewAsType(source, R.id.et_phone_name, "field 'etPhoneName'", EditText.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    // A clickable view is found once as a plain View, cast for the activity field, and also kept
    // here for listener removal. This pattern repeats for city, business licence, door photo and
    // the button.
    view = Utils.findRequiredView(source, R.id.ll_province, "field 'llProvince' and method 'onClick'");
    target.llProvince = Utils.castView(view, R.id.ll_province, "field 'llProvince'", LinearLayout.class);
    llProvinceView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables clicking
    // after the previous one, so a quick double tap does not reach onClick twice. All five
    // listeners share target.onClick, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onClick'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    llCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // The area row is bound as a field only. Unlike province and city, it gets no click listener
    // here.
    target.llArea = Utils.findRequiredViewAsType(source, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    target.etAddr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'etAddr'", EditText.class);
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    target.ivBusinessLicenseNo = Utils.findRequiredViewAsType(source, R.id.iv_business_license_no, "field 'ivBusinessLicenseNo'", ImageView.class);
    target.tvBusinessLicenseNo = Utils.findRequiredViewAsType(source, R.id.tv_business_license_no, "field 'tvBusinessLicenseNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_business_license, "field 'llBusinessLicense' and method 'onClick'");
    target.llBusinessLicense = Utils.castView(view, R.id.ll_business_license, "field 'llBusinessLicense'", LinearLayout.class);
    llBusinessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivDoorPhoto = Utils.findRequiredViewAsType(source, R.id.iv_door_photo, "field 'ivDoorPhoto'", ImageView.class);
    target.ivDoorPhotoNo = Utils.findRequiredViewAsType(source, R.id.iv_door_photo_no, "field 'ivDoorPhotoNo'", ImageView.class);
    target.tvDoorPhotoNo = Utils.findRequiredViewAsType(source, R.id.tv_door_photo_no, "field 'tvDoorPhotoNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_door_photo, "field 'llDoorPhoto' and method 'onClick'");
    target.llDoorPhoto = Utils.castView(view, R.id.ll_door_photo, "field 'llDoorPhoto'", LinearLayout.class);
    llDoorPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button is bound the same way and is also routed to onClick.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onClick'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterInputActivity target = this.target;
    // A second call fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so the check above catches every repeated call.
    this.target = null;

    target.topTitle = null;
    target.etName = null;
    target.etPhone = null;
    target.etPhoneName = null;
    target.tvProvince = null;
    target.llProvince = null;
    target.tvCity = null;
    target.llCity = null;
    target.tvArea = null;
    target.llArea = null;
    target.etAddr = null;
    target.ivBusinessLicense = null;
    target.ivBusinessLicenseNo = null;
    target.tvBusinessLicenseNo = null;
    target.llBusinessLicense = null;
    target.ivDoorPhoto = null;
    target.ivDoorPhotoNo = null;
    target.tvDoorPhotoNo = null;
    target.llDoorPhoto = null;
    target.tvBtn = null;

    // Listeners are removed through the views kept in this object, since the target's fields were
    // nulled just above.
    llProvinceView.setOnClickListener(null);
    llProvinceView = null;
    llCityView.setOnClickListener(null);
    llCityView = null;
    llBusinessLicenseView.setOnClickListener(null);
    llBusinessLicenseView = null;
    llDoorPhotoView.setOnClickListener(null);
    llDoorPhotoView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;
  }
}
