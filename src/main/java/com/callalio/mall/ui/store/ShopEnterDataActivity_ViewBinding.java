/*
 * Connects ShopEnterDataActivity's view fields to the views of its layout, and sends clicks on
 * thirteen views to the activity's single onClick(View). The constructor looks up each view by
 * resource id, casts it to the field's declared type and stores it on the activity. For each
 * clickable view it also keeps the view in a private field and attaches a debouncing listener.
 * unbind() reverses this: it nulls every activity field the constructor set, then detaches every
 * stored listener, and it may run only once per binding.
 */
package com.callalio.mall.ui.store;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.callalio.mall.widget.imageGrid.NinePhotoChoiceView;
import com.briretia.base.widget.CustomRoundAngleImageView;
import com.briretia.base.widget.MyTitleView;

/**
 * Holds the activity and the clickable views, because both are needed to undo the bindings later.
 */
public class ShopEnterDataActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared as the first step of unbind(); a null value marks the
   * binding as already released.
   */
  private ShopEnterDataActivity target;

  /**
   * Each clickable view is kept here because the activity fields are nulled first in unbind(), and
   * llType has no activity field at all. These references are the only way to remove the listeners
   * afterwards.
   */
  private View shopEnterOneBtnClickView;
  private View shopEnterTwoBtnClickView;
  private View shopEnterDataIconBtnClickView;
  private View addCardOneIconBtnClickView;
  private View addCardTwoIconBtnClickView;
  private View addCardBusinessIcenseIconBtnClickView;
  private View addCardOtherIconBtnClickView;
  private View shopEnterDataIndustryBtnClickView;
  private View shopEnterDataCityBtnClickView;
  private View shopEnterAgreementBtnClickView;
  private View shopEnterAgreementContentBtnClickView;
  private View shopEnterUpdateBtnClickView;
  private View llTypeClickView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found. Call it only after the activity's content view is set, otherwise the first required
   * lookup throws.
   */
  public ShopEnterDataActivity_ViewBinding(ShopEnterDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view can be the root as long as it contains every id below. Lookups run in the order
   * written and stop at the first problem: a missing id or a view of the wrong type throws, and
   * fields assigned before that point stay set on the target.
   */
  public ShopEnterDataActivity_ViewBinding(final ShopEnterDataActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so that one lookup result can be cast into the activity
    // field, stored for unbind() and given a listener.
    View view;
    // The quoted description is used only in the exception message when the id is absent or the
    // view has the wrong type; for example, a plain TextView under top_title would fail here
    // naming field 'topTitle'.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.shopEnterOneTv = Utils.findRequiredViewAsType(source, R.id.shop_enter_one_tv, "field 'shopEnterOneTv'", TextView.class);
    // Bound as a plain View, so no cast is done and any view type is accepted for this id.
    target.shopEnterOneView = Utils.findRequiredView(source, R.id.shop_enter_one_view, "field 'shopEnterOneView'");
    // Looked up once as an untyped View and cast separately below, because the same instance is
    // also the click source stored for unbind().
    view = Utils.findRequiredView(source, R.id.shop_enter_one_btn, "field 'shopEnterOneBtn' and method 'onClick'");
    target.shopEnterOneBtn = Utils.castView(view, R.id.shop_enter_one_btn, "field 'shopEnterOneBtn'", FrameLayout.class);
    shopEnterOneBtnClickView = view;
    // The debouncing listener ignores further clicks until the re-enable step posted after the
    // previous click has run, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class forwards to the same onClick(View) and passes the clicked
        // view, so the activity must tell the views apart by id.
        target.onClick(p0);
      }
    });
    target.shopEnterTwoTv = Utils.findRequiredViewAsType(source, R.id.shop_enter_two_tv, "field 'shopEnterTwoTv'", TextView.class);
    target.shopEnterTwoView = Utils.findRequiredView(source, R.id.shop_enter_two_view, "field 'shopEnterTwoView'");
    view = Utils.findRequiredView(source, R.id.shop_enter_two_btn, "field 'shopEnterTwoBtn' and method 'onClick'");
    target.shopEnterTwoBtn = Utils.castView(view, R.id.shop_enter_two_btn, "field 'shopEnterTwoBtn'", FrameLayout.class);
    shopEnterTwoBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Custom widget types are cast the same way as platform types; the activity's field must be
    // declared with a type that this class can be assigned to.
    target.shopEnterDataIconLogo = Utils.findRequiredViewAsType(source, R.id.shop_enter_data_icon_logo, "field 'shopEnterDataIconLogo'", CustomRoundAngleImageView.class);
    target.shopEnterDataLogoTv = Utils.findRequiredViewAsType(source, R.id.shop_enter_data_logo_tv, "field 'shopEnterDataLogoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_enter_data_icon_btn, "field 'shopEnterDataIconBtn' and method 'onClick'");
    target.shopEnterDataIconBtn = Utils.castView(view, R.id.shop_enter_data_icon_btn, "field 'shopEnterDataIconBtn'", LinearLayout.class);
    shopEnterDataIconBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopEnterDataNameType = Utils.findRequiredViewAsType(source, R.id.shop_enter_data_name_type, "field 'shopEnterDataNameType'", TextView.class);
    target.shopEnterDataName = Utils.findRequiredViewAsType(source, R.id.shop_enter_data_name, "field 'shopEnterDataName'", EditText.class);
    target.shopEnterDataPhone = Utils.findRequiredViewAsType(source, R.id.shop_enter_data_phone, "field 'shopEnterDataPhone'", EditText.class);
    target.shopEnterDataPhoneView = Utils.findRequiredViewAsType(source, R.id.shop_enter_data_phone_view, "field 'shopEnterDataPhoneView'", LinearLayout.class);
    target.shopEnterDataUrl = Utils.findRequiredViewAsType(source, R.id.shop_enter_data_url, "field 'shopEnterDataUrl'", EditText.class);
    // The field name and the id differ here, so a search by name alone will not connect them.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recycler_view, "field 'mRecyclerView'", NinePhotoChoiceView.class);
    target.shopEnterDataOfflineView = Utils.findRequiredViewAsType(source, R.id.shop_enter_data_offline_view, "field 'shopEnterDataOfflineView'", LinearLayout.class);
    target.shopEnterDataCompanyName = Utils.findRequiredViewAsType(source, R.id.shop_enter_data_company_name, "field 'shopEnterDataCompanyName'", EditText.class);
    target.shopEnterDataLegalPerson = Utils.findRequiredViewAsType(source, R.id.shop_enter_data_legal_person, "field 'shopEnterDataLegalPerson'", EditText.class);
    // Same pattern as the buttons above, but cast to ImageView; each of the four add_card views
    // gets its own listener and stored reference.
    view = Utils.findRequiredView(source, R.id.add_card_one_icon_btn, "field 'addCardOneIconBtn' and method 'onClick'");
    target.addCardOneIconBtn = Utils.castView(view, R.id.add_card_one_icon_btn, "field 'addCardOneIconBtn'", ImageView.class);
    addCardOneIconBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_card_two_icon_btn, "field 'addCardTwoIconBtn' and method 'onClick'");
    target.addCardTwoIconBtn = Utils.castView(view, R.id.add_card_two_icon_btn, "field 'addCardTwoIconBtn'", ImageView.class);
    addCardTwoIconBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopEnterBusinessLicense = Utils.findRequiredViewAsType(source, R.id.shop_enter_business_license, "field 'shopEnterBusinessLicense'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_card_business_icense_icon_btn, "field 'addCardBusinessIcenseIconBtn' and method 'onClick'");
    target.addCardBusinessIcenseIconBtn = Utils.castView(view, R.id.add_card_business_icense_icon_btn, "field 'addCardBusinessIcenseIconBtn'", ImageView.class);
    addCardBusinessIcenseIconBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_card_other_icon_btn, "field 'addCardOtherIconBtn' and method 'onClick'");
    target.addCardOtherIconBtn = Utils.castView(view, R.id.add_card_other_icon_btn, "field 'addCardOtherIconBtn'", ImageView.class);
    addCardOtherIconBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopEnterDataIndustryTv = Utils.findRequiredViewAsType(source, R.id.shop_enter_data_industry_tv, "field 'shopEnterDataIndustryTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_enter_data_industry_btn, "field 'shopEnterDataIndustryBtn' and method 'onClick'");
    target.shopEnterDataIndustryBtn = Utils.castView(view, R.id.shop_enter_data_industry_btn, "field 'shopEnterDataIndustryBtn'", LinearLayout.class);
    shopEnterDataIndustryBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopEnterDataCityTv = Utils.findRequiredViewAsType(source, R.id.shop_enter_data_city_tv, "field 'shopEnterDataCityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_enter_data_city_btn, "field 'shopEnterDataCityBtn' and method 'onClick'");
    target.shopEnterDataCityBtn = Utils.castView(view, R.id.shop_enter_data_city_btn, "field 'shopEnterDataCityBtn'", LinearLayout.class);
    shopEnterDataCityBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopEnterDataAddress = Utils.findRequiredViewAsType(source, R.id.shop_enter_data_address, "field 'shopEnterDataAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shop_enter_agreement_btn, "field 'shopEnterAgreementBtn' and method 'onClick'");
    target.shopEnterAgreementBtn = Utils.castView(view, R.id.shop_enter_agreement_btn, "field 'shopEnterAgreementBtn'", RelativeLayout.class);
    shopEnterAgreementBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The agreement area has two separate clickable views, the RelativeLayout above and this
    // TextView, and each reaches onClick with its own id.
    view = Utils.findRequiredView(source, R.id.shop_enter_agreement_content_btn, "field 'shopEnterAgreementContentBtn' and method 'onClick'");
    target.shopEnterAgreementContentBtn = Utils.castView(view, R.id.shop_enter_agreement_content_btn, "field 'shopEnterAgreementContentBtn'", TextView.class);
    shopEnterAgreementContentBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_enter_update_btn, "field 'shopEnterUpdateBtn' and method 'onClick'");
    target.shopEnterUpdateBtn = Utils.castView(view, R.id.shop_enter_update_btn, "field 'shopEnterUpdateBtn'", TextView.class);
    shopEnterUpdateBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopEnterAgreementIcon = Utils.findRequiredViewAsType(source, R.id.shop_enter_agreement_icon, "field 'shopEnterAgreementIcon'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // ll_type is looked up only to receive a click listener. It has no activity field, so
    // llTypeClickView is its only reference and is what unbind() uses to detach it.
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'onClick'");
    llTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the clearing below can still
    // reach the activity.
    ShopEnterDataActivity target = this.target;
    // A second call finds null here and throws instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a repeat call is refused even if a later statement throws.
    this.target = null;

    // Dropping the activity's references lets the views be released with the window. Any later use
    // of these fields then fails with a NullPointerException instead of acting on stale views.
    target.topTitle = null;
    target.shopEnterOneTv = null;
    target.shopEnterOneView = null;
    target.shopEnterOneBtn = null;
    target.shopEnterTwoTv = null;
    target.shopEnterTwoView = null;
    target.shopEnterTwoBtn = null;
    target.shopEnterDataIconLogo = null;
    target.shopEnterDataLogoTv = null;
    target.shopEnterDataIconBtn = null;
    target.shopEnterDataNameType = null;
    target.shopEnterDataName = null;
    target.shopEnterDataPhone = null;
    target.shopEnterDataPhoneView = null;
    target.shopEnterDataUrl = null;
    target.mRecyclerView = null;
    target.shopEnterDataOfflineView = null;
    target.shopEnterDataCompanyName = null;
    target.shopEnterDataLegalPerson = null;
    target.addCardOneIconBtn = null;
    target.addCardTwoIconBtn = null;
    target.shopEnterBusinessLicense = null;
    target.addCardBusinessIcenseIconBtn = null;
    target.addCardOtherIconBtn = null;
    target.shopEnterDataIndustryTv = null;
    target.shopEnterDataIndustryBtn = null;
    target.shopEnterDataCityTv = null;
    target.shopEnterDataCityBtn = null;
    target.shopEnterDataAddress = null;
    target.shopEnterAgreementBtn = null;
    target.shopEnterAgreementContentBtn = null;
    target.shopEnterUpdateBtn = null;
    target.shopEnterAgreementIcon = null;
    target.tvType = null;

    // Each stored click view has its listener removed, so no click reaches the activity after
    // unbinding, and then the reference itself is dropped.
    shopEnterOneBtnClickView.setOnClickListener(null);
    shopEnterOneBtnClickView = null;
    shopEnterTwoBtnClickView.setOnClickListener(null);
    shopEnterTwoBtnClickView = null;
    shopEnterDataIconBtnClickView.setOnClickListener(null);
    shopEnterDataIconBtnClickView = null;
    addCardOneIconBtnClickView.setOnClickListener(null);
    addCardOneIconBtnClickView = null;
    addCardTwoIconBtnClickView.setOnClickListener(null);
    addCardTwoIconBtnClickView = null;
    addCardBusinessIcenseIconBtnClickView.setOnClickListener(null);
    addCardBusinessIcenseIconBtnClickView = null;
    addCardOtherIconBtnClickView.setOnClickListener(null);
    addCardOtherIconBtnClickView = null;
    shopEnterDataIndustryBtnClickView.setOnClickListener(null);
    shopEnterDataIndustryBtnClickView = null;
    shopEnterDataCityBtnClickView.setOnClickListener(null);
    shopEnterDataCityBtnClickView = null;
    shopEnterAgreementBtnClickView.setOnClickListener(null);
    shopEnterAgreementBtnClickView = null;
    shopEnterAgreementContentBtnClickView.setOnClickListener(null);
    shopEnterAgreementContentBtnClickView = null;
    shopEnterUpdateBtnClickView.setOnClickListener(null);
    shopEnterUpdateBtnClickView = null;
    // llType is handled only here, since it never had an activity field to clear above.
    llTypeClickView.setOnClickListener(null);
    llTypeClickView = null;
  }
}
