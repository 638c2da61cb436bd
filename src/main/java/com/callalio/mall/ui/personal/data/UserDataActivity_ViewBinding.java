/*
 * Binds every view field of UserDataActivity to its layout view and routes clicks on twelve of
 * them to target.onViewClicked, then releases them all in unbind. The constructor looks each id up
 * under the source view and casts the view to the field's type. For each clickable view it also
 * keeps the raw View in a private field, so unbind can detach that view's listener. A lookup
 * throws if an id is missing or has the wrong type, so the layout must contain every id named
 * here. unbind may run once, and a second call throws IllegalStateException.
 */
package com.callalio.mall.ui.personal.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class UserDataActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that null also marks the
   * binding as already released.
   */
  private UserDataActivity target;

  /**
   * This field and the eleven below hold the raw clickable views only so unbind can clear each
   * one's listener; they must match the views given listeners in the constructor.
   */
  private View viewUserDataImg;

  private View viewUserDataNickNameBtn;

  private View viewUserDataPhoneBtn;

  private View viewUserLoginPassBtn;

  private View viewUserPayPassBtn;

  private View viewUserDataWechatBtn;

  private View viewUserDataAliBtn;

  private View viewUserApproveBtn;

  private View viewUserDataSuperiorBtn;

  private View viewLlShopYingye;

  private View viewLlShopTime;

  private View viewTvSave;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be in the window, or the required lookups throw.
   */
  public UserDataActivity_ViewBinding(UserDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it; source is the root
   * searched for every id.
   */
  public UserDataActivity_ViewBinding(final UserDataActivity target, View source) {
    this.target = target;

    // Reused for each clickable id: the view is found untyped, cast into the target field, saved
    // for unbind, then given a listener.
    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    // The description string only goes into the exception message when the lookup or cast fails;
    // this pattern repeats for each clickable view below.
    view = Utils.findRequiredView(source, R.id.user_data_img, "field 'userDataImg' and method 'onViewClicked'");
    target.userDataImg = Utils.castView(view, R.id.user_data_img, "field 'userDataImg'", ImageView.class);
    viewUserDataImg = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // handled and re-enabled on the main thread, and that state is shared by all such listeners,
    // so a fast second tap on any bound view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve clickable views share this one handler, so onViewClicked has to tell them
        // apart by the view passed in, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.userDataNickNameTv = Utils.findRequiredViewAsType(source, R.id.user_data_nick_name_tv, "field 'userDataNickNameTv'", TextView.class);
    target.userDataNickNameIcon = Utils.findRequiredViewAsType(source, R.id.user_data_nick_name_icon, "field 'userDataNickNameIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_data_nick_name_btn, "field 'userDataNickNameBtn' and method 'onViewClicked'");
    target.userDataNickNameBtn = Utils.castView(view, R.id.user_data_nick_name_btn, "field 'userDataNickNameBtn'", LinearLayout.class);
    viewUserDataNickNameBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userDataPhoneTv = Utils.findRequiredViewAsType(source, R.id.user_data_phone_tv, "field 'userDataPhoneTv'", TextView.class);
    // Display-only views like this tag get neither a listener nor a raw-view field, so unbind only
    // nulls them.
    target.userDataPhoneTag = Utils.findRequiredViewAsType(source, R.id.user_data_phone_tag, "field 'userDataPhoneTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_data_phone_btn, "field 'userDataPhoneBtn' and method 'onViewClicked'");
    target.userDataPhoneBtn = Utils.castView(view, R.id.user_data_phone_btn, "field 'userDataPhoneBtn'", LinearLayout.class);
    viewUserDataPhoneBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userLoginPass = Utils.findRequiredViewAsType(source, R.id.user_login_pass, "field 'userLoginPass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_login_pass_btn, "field 'userLoginPassBtn' and method 'onViewClicked'");
    target.userLoginPassBtn = Utils.castView(view, R.id.user_login_pass_btn, "field 'userLoginPassBtn'", LinearLayout.class);
    viewUserLoginPassBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userPayPass = Utils.findRequiredViewAsType(source, R.id.user_pay_pass, "field 'userPayPass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_pay_pass_btn, "field 'userPayPassBtn' and method 'onViewClicked'");
    target.userPayPassBtn = Utils.castView(view, R.id.user_pay_pass_btn, "field 'userPayPassBtn'", LinearLayout.class);
    viewUserPayPassBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userDataWechat = Utils.findRequiredViewAsType(source, R.id.user_data_wechat, "field 'userDataWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_data_wechat_btn, "field 'userDataWechatBtn' and method 'onViewClicked'");
    target.userDataWechatBtn = Utils.castView(view, R.id.user_data_wechat_btn, "field 'userDataWechatBtn'", LinearLayout.class);
    viewUserDataWechatBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userDataAliTv = Utils.findRequiredViewAsType(source, R.id.user_data_ali_tv, "field 'userDataAliTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_data_ali_btn, "field 'userDataAliBtn' and method 'onViewClicked'");
    target.userDataAliBtn = Utils.castView(view, R.id.user_data_ali_btn, "field 'userDataAliBtn'", LinearLayout.class);
    viewUserDataAliBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userDataApproveIcon = Utils.findRequiredViewAsType(source, R.id.user_data_approve_icon, "field 'userDataApproveIcon'", ImageView.class);
    target.userDataApproveTv = Utils.findRequiredViewAsType(source, R.id.user_data_approve_tv, "field 'userDataApproveTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_approve_btn, "field 'userApproveBtn' and method 'onViewClicked'");
    target.userApproveBtn = Utils.castView(view, R.id.user_approve_btn, "field 'userApproveBtn'", LinearLayout.class);
    viewUserApproveBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userDataApproveNextIcon = Utils.findRequiredViewAsType(source, R.id.user_data_approve_next_icon, "field 'userDataApproveNextIcon'", ImageView.class);
    target.userDataSuperiorTv = Utils.findRequiredViewAsType(source, R.id.user_data_superior_tv, "field 'userDataSuperiorTv'", TextView.class);
    target.userDataSuperiorIcon = Utils.findRequiredViewAsType(source, R.id.user_data_superior_icon, "field 'userDataSuperiorIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_data_superior_btn, "field 'userDataSuperiorBtn' and method 'onViewClicked'");
    target.userDataSuperiorBtn = Utils.castView(view, R.id.user_data_superior_btn, "field 'userDataSuperiorBtn'", LinearLayout.class);
    viewUserDataSuperiorBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The shop name row is bound as a plain field with no click listener, unlike the business and
    // shop time rows that follow.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.llShopName = Utils.findRequiredViewAsType(source, R.id.ll_shop_name, "field 'llShopName'", LinearLayout.class);
    target.tvYingye = Utils.findRequiredViewAsType(source, R.id.tv_yingye, "field 'tvYingye'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_yingye, "field 'llShopYingye' and method 'onViewClicked'");
    target.llShopYingye = Utils.castView(view, R.id.ll_shop_yingye, "field 'llShopYingye'", LinearLayout.class);
    viewLlShopYingye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'tvShopTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_time, "field 'llShopTime' and method 'onViewClicked'");
    target.llShopTime = Utils.castView(view, R.id.ll_shop_time, "field 'llShopTime'", LinearLayout.class);
    viewLlShopTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save view is bound last; its click goes to the same onViewClicked as the rows above.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Reset before the fields are cleared, so even a second call made while this one is still
    // running hits the check above.
    this.target = null;

    // This list must match the constructor's assignments; a field left out here keeps its view
    // referenced after unbind.
    target.topTitle = null;
    target.userDataImg = null;
    target.userDataNickNameTv = null;
    target.userDataNickNameIcon = null;
    target.userDataNickNameBtn = null;
    target.userDataPhoneTv = null;
    target.userDataPhoneTag = null;
    target.userDataPhoneBtn = null;
    target.userLoginPass = null;
    target.userLoginPassBtn = null;
    target.userPayPass = null;
    target.userPayPassBtn = null;
    target.userDataWechat = null;
    target.userDataWechatBtn = null;
    target.userDataAliTv = null;
    target.userDataAliBtn = null;
    target.userDataApproveIcon = null;
    target.userDataApproveTv = null;
    target.userApproveBtn = null;
    target.userDataApproveNextIcon = null;
    target.userDataSuperiorTv = null;
    target.userDataSuperiorIcon = null;
    target.userDataSuperiorBtn = null;
    target.tvShopName = null;
    target.llShopName = null;
    target.tvYingye = null;
    target.llShopYingye = null;
    target.tvShopTime = null;
    target.llShopTime = null;
    target.tvSave = null;

    // Detaching each listener drops the anonymous class, and with it the captured target, so the
    // views stop referencing the activity.
    viewUserDataImg.setOnClickListener(null);
    viewUserDataImg = null;
    viewUserDataNickNameBtn.setOnClickListener(null);
    viewUserDataNickNameBtn = null;
    viewUserDataPhoneBtn.setOnClickListener(null);
    viewUserDataPhoneBtn = null;
    viewUserLoginPassBtn.setOnClickListener(null);
    viewUserLoginPassBtn = null;
    viewUserPayPassBtn.setOnClickListener(null);
    viewUserPayPassBtn = null;
    viewUserDataWechatBtn.setOnClickListener(null);
    viewUserDataWechatBtn = null;
    viewUserDataAliBtn.setOnClickListener(null);
    viewUserDataAliBtn = null;
    viewUserApproveBtn.setOnClickListener(null);
    viewUserApproveBtn = null;
    viewUserDataSuperiorBtn.setOnClickListener(null);
    viewUserDataSuperiorBtn = null;
    viewLlShopYingye.setOnClickListener(null);
    viewLlShopYingye = null;
    viewLlShopTime.setOnClickListener(null);
    viewLlShopTime = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
