/*
 * Connects UserCertificationActivity's annotated fields to views in its layout and sends clicks on
 * the four photo slots and the submit button to its onClick. The constructor finds each required
 * view, stores it in the target's field, and attaches a debouncing listener to each clickable one.
 * unbind undoes all of this, and may be called only once.
 */
package com.callalio.mall.ui.personal.certification;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class UserCertificationActivity_ViewBinding implements Unbinder {
  private UserCertificationActivity target;

  /**
   * These five fields keep the clickable views so that unbind can detach their listeners after the
   * target's fields have been cleared.
   */
  private View view7f080760;

  private View view7f080761;

  private View view7f080762;

  private View view7f080763;

  private View view7f080765;

  public UserCertificationActivity_ViewBinding(UserCertificationActivity target) {
    // With no root view given, the window's decor view is used, so the lookups search the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public UserCertificationActivity_ViewBinding(final UserCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or the view
    // has another type. The quoted text names the field in that error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.userCertificationDataName = Utils.findRequiredViewAsType(source, R.id.user_certification_data_name, "field 'userCertificationDataName'", EditText.class);
    target.userCertificationDataCardId = Utils.findRequiredViewAsType(source, R.id.user_certification_data_cardId, "field 'userCertificationDataCardId'", EditText.class);
    // Clickable views are found once and then cast, so one lookup serves both the field and the
    // listener. The message names both the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.user_certification_data_card_one_icon, "field 'userCertificationDataCardOneIcon' and method 'onClick'");
    target.userCertificationDataCardOneIcon = Utils.castView(view, R.id.user_certification_data_card_one_icon, "field 'userCertificationDataCardOneIcon'", ImageView.class);
    view7f080760 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
    // handled the first one. This keeps a quick double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_certification_data_card_two_icon, "field 'userCertificationDataCardTwoIcon' and method 'onClick'");
    target.userCertificationDataCardTwoIcon = Utils.castView(view, R.id.user_certification_data_card_two_icon, "field 'userCertificationDataCardTwoIcon'", ImageView.class);
    view7f080761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_certification_data_handheld_one_icon, "field 'userCertificationDataHandheldOneIcon' and method 'onClick'");
    target.userCertificationDataHandheldOneIcon = Utils.castView(view, R.id.user_certification_data_handheld_one_icon, "field 'userCertificationDataHandheldOneIcon'", ImageView.class);
    view7f080762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_certification_data_handheld_two_icon, "field 'userCertificationDataHandheldTwoIcon' and method 'onClick'");
    target.userCertificationDataHandheldTwoIcon = Utils.castView(view, R.id.user_certification_data_handheld_two_icon, "field 'userCertificationDataHandheldTwoIcon'", ImageView.class);
    view7f080763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_certification_update_btn, "field 'userCertificationUpdateBtn' and method 'onClick'");
    target.userCertificationUpdateBtn = Utils.castView(view, R.id.user_certification_update_btn, "field 'userCertificationUpdateBtn'", TextView.class);
    view7f080765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserCertificationActivity target = this.target;
    // Calling unbind a second time throws, because the target was already set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.topTitle = null;
    target.userCertificationDataName = null;
    target.userCertificationDataCardId = null;
    target.userCertificationDataCardOneIcon = null;
    target.userCertificationDataCardTwoIcon = null;
    target.userCertificationDataHandheldOneIcon = null;
    target.userCertificationDataHandheldTwoIcon = null;
    target.userCertificationUpdateBtn = null;

    // Removing the listeners stops the views from calling back into an activity that has been
    // unbound.
    view7f080760.setOnClickListener(null);
    view7f080760 = null;
    view7f080761.setOnClickListener(null);
    view7f080761 = null;
    view7f080762.setOnClickListener(null);
    view7f080762 = null;
    view7f080763.setOnClickListener(null);
    view7f080763 = null;
    view7f080765.setOnClickListener(null);
    view7f080765 = null;
  }
}
