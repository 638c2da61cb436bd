/*
 * Looks up the views of the goods-details screen under one root view, stores each one in a field
 * of the given GoodsDetailsActivity, and attaches click listeners to fourteen of them. Every
 * listener forwards the click to the activity's single onClick method. The class keeps its own
 * references to the clicked views so that unbind can detach those listeners later. Construct it
 * once after the layout exists and call unbind at most once. A second unbind throws, and any
 * required view missing from the layout makes the constructor fail before binding finishes.
 */
package com.callalio.mall.ui.goods;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.youth.banner.Banner;
import com.briretia.base.widget.CustomRoundAngleImageView;
import com.briretia.base.widget.tablayout.SlidingTabLayout;

/**
 * Holds the activity being bound and the clickable views. After construction, the only state left
 * is these references, which unbind clears.
 */
public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null, and the next unbind call
   * checks that null to detect the repeat.
   */
  private GoodsDetailsActivity target;

  /**
   * Each *View field holds the same object that was just cast into an activity field. It exists
   * only so unbind can remove the listener without reading the activity's fields, which it has
   * already nulled by then.
   */
  private View llToDetailView;

  private View llAddrView;

  private View goodDetailsShopBtnView;

  private View goodBackBtnView;

  private View goodShareBtnView;

  private View goodDetailsChatBtnView;

  private View goodDetailsHomeBtnView;

  private View goodDetailsCollectBtnView;

  private View llCartView;

  private View goodDetailsPayOneBtnView;

  private View goodDetailsPayTwoBtnView;

  private View llCommendMoreView;

  private View goodToCouponView;

  /**
   * Unlike the other thirteen, this view has no matching field on the activity. The binding keeps
   * it here only to detach its listener.
   */
  private View goodDetailsPayTwoBtnNewView;

  /**
   * Uses the window's decor view as the root. The activity's content must already be set,
   * otherwise the lookups in the two-argument constructor find no views and throw.
   */
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * For each id, Utils.findRequiredView or findRequiredViewAsType searches source and casts the
   * result to the stated class. The quoted description is used only in the exception that
   * ButterKnife raises when a view is missing or has the wrong type. Fields assigned before a
   * failure stay set, because nothing here rolls them back.
   */
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    // The view with id good_view_pager is bound as a Banner, not as a ViewPager. The ViewPager the
    // activity uses is mViewPager, which is bound further down from view_pager.
    target.goodViewPager = Utils.findRequiredViewAsType(source, R.id.good_view_pager, "field 'goodViewPager'", Banner.class);
    target.bannerNumTv = Utils.findRequiredViewAsType(source, R.id.banner_num_tv, "field 'bannerNumTv'", TextView.class);
    target.bannerTotalNumTv = Utils.findRequiredViewAsType(source, R.id.banner_total_num_tv, "field 'bannerTotalNumTv'", TextView.class);
    target.bannerNumLay = Utils.findRequiredViewAsType(source, R.id.banner_num_lay, "field 'bannerNumLay'", LinearLayout.class);
    target.llLunbo = Utils.findRequiredViewAsType(source, R.id.ll_lunbo, "field 'llLunbo'", FrameLayout.class);
    target.goodDetailsTitle = Utils.findRequiredViewAsType(source, R.id.good_details_title, "field 'goodDetailsTitle'", TextView.class);
    target.goodDetailsDesc = Utils.findRequiredViewAsType(source, R.id.good_details_desc, "field 'goodDetailsDesc'", TextView.class);
    target.tvLoginNone = Utils.findRequiredViewAsType(source, R.id.tv_login_none, "field 'tvLoginNone'", TextView.class);
    target.goodDetailsFrontMoney = Utils.findRequiredViewAsType(source, R.id.good_details_front_money, "field 'goodDetailsFrontMoney'", TextView.class);
    target.goodDetailsAfterMoney = Utils.findRequiredViewAsType(source, R.id.good_details_after_money, "field 'goodDetailsAfterMoney'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.goodDetailsOldMoney = Utils.findRequiredViewAsType(source, R.id.good_details_old_money, "field 'goodDetailsOldMoney'", TextView.class);
    target.goodDetailsStockNum = Utils.findRequiredViewAsType(source, R.id.good_details_stock_num, "field 'goodDetailsStockNum'", TextView.class);
    target.goodDetailsFreightMoney = Utils.findRequiredViewAsType(source, R.id.good_details_freight_money, "field 'goodDetailsFreightMoney'", TextView.class);
    target.goodDetailsSoldNum = Utils.findRequiredViewAsType(source, R.id.good_details_sold_num, "field 'goodDetailsSoldNum'", TextView.class);
    target.llGoodNormal = Utils.findRequiredViewAsType(source, R.id.ll_good_normal, "field 'llGoodNormal'", LinearLayout.class);
    target.goodDetailsOldMoneyIntegral = Utils.findRequiredViewAsType(source, R.id.good_details_old_money_integral, "field 'goodDetailsOldMoneyIntegral'", TextView.class);
    target.goodDetailsTitleIntegral = Utils.findRequiredViewAsType(source, R.id.good_details_title_integral, "field 'goodDetailsTitleIntegral'", TextView.class);
    target.goodDetailsDescIntegral = Utils.findRequiredViewAsType(source, R.id.good_details_desc_integral, "field 'goodDetailsDescIntegral'", TextView.class);
    target.tvToDetail = Utils.findRequiredViewAsType(source, R.id.tv_to_detail, "field 'tvToDetail'", TextView.class);
    // Clickable views follow a four-step pattern. Fetch the view untyped, cast it into the
    // activity field, keep it in a local field for unbind, then attach a listener. The same local
    // variable view is reused for every clickable view in turn.
    View view = Utils.findRequiredView(source, R.id.ll_to_detail, "field 'llToDetail' and method 'onClick'");
    target.llToDetail = Utils.castView(view, R.id.ll_to_detail, "field 'llToDetail'", LinearLayout.class);
    llToDetailView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled. This keeps a fast double tap from triggering the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onClick receives the clicked view, so it has to tell the fourteen sources
        // apart, for example by view id. The listener captures the final parameter target, which
        // is why unbind must remove it.
        target.onClick(p0);
      }
    });
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    // Here view is reassigned for the next clickable view. The previous view's listener is still
    // reachable through llToDetailView.
    view = Utils.findRequiredView(source, R.id.ll_addr, "field 'llAddr' and method 'onClick'");
    target.llAddr = Utils.castView(view, R.id.ll_addr, "field 'llAddr'", LinearLayout.class);
    llAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.llGoodIntegral = Utils.findRequiredViewAsType(source, R.id.ll_good_integral, "field 'llGoodIntegral'", LinearLayout.class);
    target.goodDetailsShopIcon = Utils.findRequiredViewAsType(source, R.id.good_details_shop_icon, "field 'goodDetailsShopIcon'", CustomRoundAngleImageView.class);
    target.goodDetailsShopName = Utils.findRequiredViewAsType(source, R.id.good_details_shop_name, "field 'goodDetailsShopName'", TextView.class);
    // This clickable view is cast to TextView rather than LinearLayout. The activity field's
    // declared type has to agree, or the cast fails at bind time.
    view = Utils.findRequiredView(source, R.id.good_details_shop_btn, "field 'goodDetailsShopBtn' and method 'onClick'");
    target.goodDetailsShopBtn = Utils.castView(view, R.id.good_details_shop_btn, "field 'goodDetailsShopBtn'", TextView.class);
    goodDetailsShopBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodDetailsShopLay = Utils.findRequiredViewAsType(source, R.id.good_details_shop_lay, "field 'goodDetailsShopLay'", LinearLayout.class);
    target.goodDetailsLay = Utils.findRequiredViewAsType(source, R.id.good_details_lay, "field 'goodDetailsLay'", LinearLayout.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.viewTopStatus = Utils.findRequiredView(source, R.id.view_top_status, "field 'viewTopStatus'");
    // The back and share buttons are RelativeLayout containers. Clicks land on the container, not
    // on any child inside it.
    view = Utils.findRequiredView(source, R.id.good_back_btn, "field 'goodBackBtn' and method 'onClick'");
    target.goodBackBtn = Utils.castView(view, R.id.good_back_btn, "field 'goodBackBtn'", RelativeLayout.class);
    goodBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_share_btn, "field 'goodShareBtn' and method 'onClick'");
    target.goodShareBtn = Utils.castView(view, R.id.good_share_btn, "field 'goodShareBtn'", RelativeLayout.class);
    goodShareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodDetailsChatImg = Utils.findRequiredViewAsType(source, R.id.good_details_chat_img, "field 'goodDetailsChatImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.good_details_chat_btn, "field 'goodDetailsChatBtn' and method 'onClick'");
    target.goodDetailsChatBtn = Utils.castView(view, R.id.good_details_chat_btn, "field 'goodDetailsChatBtn'", LinearLayout.class);
    goodDetailsChatBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodTopView = Utils.findRequiredViewAsType(source, R.id.good_top_view, "field 'goodTopView'", LinearLayout.class);
    // These fields (toolbar, collapsing layout, tab layout, app bar, pager) are bound without
    // listeners. The activity handles their behavior itself.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mSlidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'mSlidingTabLayout'", SlidingTabLayout.class);
    target.tvWebviewTitle = Utils.findRequiredViewAsType(source, R.id.tv_webview_title, "field 'tvWebviewTitle'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.good_details_home_btn, "field 'goodDetailsHomeBtn' and method 'onClick'");
    target.goodDetailsHomeBtn = Utils.castView(view, R.id.good_details_home_btn, "field 'goodDetailsHomeBtn'", LinearLayout.class);
    goodDetailsHomeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodDetailsCollectImg = Utils.findRequiredViewAsType(source, R.id.good_details_collect_img, "field 'goodDetailsCollectImg'", ImageView.class);
    // The collect button's container gets the click. The icon and label inside it
    // (goodDetailsCollectImg, goodDetailsCollectTv) are bound separately, so the activity can
    // update them.
    view = Utils.findRequiredView(source, R.id.good_details_collect_btn, "field 'goodDetailsCollectBtn' and method 'onClick'");
    target.goodDetailsCollectBtn = Utils.castView(view, R.id.good_details_collect_btn, "field 'goodDetailsCollectBtn'", LinearLayout.class);
    goodDetailsCollectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCart = Utils.findRequiredViewAsType(source, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_cart, "field 'llCart' and method 'onClick'");
    target.llCart = Utils.castView(view, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
    llCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCart = Utils.findRequiredViewAsType(source, R.id.tv_cart, "field 'tvCart'", TextView.class);
    // The two pay buttons are separate views with separate listeners, yet both reach the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.good_details_pay_one_btn, "field 'goodDetailsPayOneBtn' and method 'onClick'");
    target.goodDetailsPayOneBtn = Utils.castView(view, R.id.good_details_pay_one_btn, "field 'goodDetailsPayOneBtn'", TextView.class);
    goodDetailsPayOneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodDetailsBtnLay = Utils.findRequiredViewAsType(source, R.id.good_details_btn_lay, "field 'goodDetailsBtnLay'", LinearLayout.class);
    target.llToAddCart = Utils.findRequiredViewAsType(source, R.id.ll_to_add_cart, "field 'llToAddCart'", LinearLayout.class);
    // The id good_details_pay_two_btn here and good_details_pay_two_btn_new at the end are
    // different views. Each gets its own listener.
    view = Utils.findRequiredView(source, R.id.good_details_pay_two_btn, "field 'goodDetailsPayTwoBtn' and method 'onClick'");
    target.goodDetailsPayTwoBtn = Utils.castView(view, R.id.good_details_pay_two_btn, "field 'goodDetailsPayTwoBtn'", TextView.class);
    goodDetailsPayTwoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llToBuy = Utils.findRequiredViewAsType(source, R.id.ll_to_buy, "field 'llToBuy'", LinearLayout.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvIntegralPrice = Utils.findRequiredViewAsType(source, R.id.tv_integral_price, "field 'tvIntegralPrice'", TextView.class);
    target.llIntegralPrice = Utils.findRequiredViewAsType(source, R.id.ll_integral_price, "field 'llIntegralPrice'", LinearLayout.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.goodDetailsCollectTv = Utils.findRequiredViewAsType(source, R.id.good_details_collect_tv, "field 'goodDetailsCollectTv'", TextView.class);
    target.tvCommend = Utils.findRequiredViewAsType(source, R.id.tv_commend, "field 'tvCommend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_commend_more, "field 'llCommendMore' and method 'onClick'");
    target.llCommendMore = Utils.castView(view, R.id.ll_commend_more, "field 'llCommendMore'", LinearLayout.class);
    llCommendMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reclyViewCommend = Utils.findRequiredViewAsType(source, R.id.recly_view_commend, "field 'reclyViewCommend'", RecyclerView.class);
    target.llCommend = Utils.findRequiredViewAsType(source, R.id.ll_commend, "field 'llCommend'", LinearLayout.class);
    target.llIntegralAddrEtc = Utils.findRequiredViewAsType(source, R.id.ll_integral_addr_etc, "field 'llIntegralAddrEtc'", LinearLayout.class);
    // The coupon entry is a clickable TextView, while its container llToCoupon below is bound
    // without a listener.
    view = Utils.findRequiredView(source, R.id.good_to_coupon, "field 'goodToCoupon' and method 'onClick'");
    target.goodToCoupon = Utils.castView(view, R.id.good_to_coupon, "field 'goodToCoupon'", TextView.class);
    goodToCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llToCoupon = Utils.findRequiredViewAsType(source, R.id.ll_to_coupon, "field 'llToCoupon'", LinearLayout.class);
    // This lookup binds only a click method. The description names no field, and the view is never
    // cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.good_details_pay_two_btn_new, "method 'onClick'");
    goodDetailsPayTwoBtnNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    // A repeated unbind call finds target already null and throws IllegalStateException instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled. If something below throws, a later call still sees the
    // bindings as cleared instead of partly bound.
    this.target = null;

    // Nulls every field the constructor assigned on the activity, in the same order.
    // good_details_pay_two_btn_new has no entry here because it never had an activity field.
    target.goodViewPager = null;
    target.bannerNumTv = null;
    target.bannerTotalNumTv = null;
    target.bannerNumLay = null;
    target.llLunbo = null;
    target.goodDetailsTitle = null;
    target.goodDetailsDesc = null;
    target.tvLoginNone = null;
    target.goodDetailsFrontMoney = null;
    target.goodDetailsAfterMoney = null;
    target.llPrice = null;
    target.goodDetailsOldMoney = null;
    target.goodDetailsStockNum = null;
    target.goodDetailsFreightMoney = null;
    target.goodDetailsSoldNum = null;
    target.llGoodNormal = null;
    target.goodDetailsOldMoneyIntegral = null;
    target.goodDetailsTitleIntegral = null;
    target.goodDetailsDescIntegral = null;
    target.tvToDetail = null;
    target.llToDetail = null;
    target.tvAddr = null;
    target.llAddr = null;
    target.tvFee = null;
    target.llGoodIntegral = null;
    target.goodDetailsShopIcon = null;
    target.goodDetailsShopName = null;
    target.goodDetailsShopBtn = null;
    target.goodDetailsShopLay = null;
    target.goodDetailsLay = null;
    target.viewTopStatus = null;
    target.goodBackBtn = null;
    target.goodShareBtn = null;
    target.goodDetailsChatImg = null;
    target.goodDetailsChatBtn = null;
    target.goodTopView = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.mSlidingTabLayout = null;
    target.tvWebviewTitle = null;
    target.appBarLayout = null;
    target.mViewPager = null;
    target.goodDetailsHomeBtn = null;
    target.goodDetailsCollectImg = null;
    target.goodDetailsCollectBtn = null;
    target.ivCart = null;
    target.llCart = null;
    target.tvCart = null;
    target.goodDetailsPayOneBtn = null;
    target.goodDetailsBtnLay = null;
    target.llToAddCart = null;
    target.goodDetailsPayTwoBtn = null;
    target.llToBuy = null;
    target.tvIntegral = null;
    target.tvIntegralPrice = null;
    target.llIntegralPrice = null;
    target.tvUnit = null;
    target.goodDetailsCollectTv = null;
    target.tvCommend = null;
    target.llCommendMore = null;
    target.reclyViewCommend = null;
    target.llCommend = null;
    target.llIntegralAddrEtc = null;
    target.goodToCoupon = null;
    target.llToCoupon = null;

    // Setting each listener to null drops the anonymous listener and the activity it captured.
    // Otherwise a view that lives on could keep the activity reachable.
    llToDetailView.setOnClickListener(null);
    llToDetailView = null;
    llAddrView.setOnClickListener(null);
    llAddrView = null;
    goodDetailsShopBtnView.setOnClickListener(null);
    goodDetailsShopBtnView = null;
    goodBackBtnView.setOnClickListener(null);
    goodBackBtnView = null;
    goodShareBtnView.setOnClickListener(null);
    goodShareBtnView = null;
    goodDetailsChatBtnView.setOnClickListener(null);
    goodDetailsChatBtnView = null;
    goodDetailsHomeBtnView.setOnClickListener(null);
    goodDetailsHomeBtnView = null;
    goodDetailsCollectBtnView.setOnClickListener(null);
    goodDetailsCollectBtnView = null;
    llCartView.setOnClickListener(null);
    llCartView = null;
    goodDetailsPayOneBtnView.setOnClickListener(null);
    goodDetailsPayOneBtnView = null;
    goodDetailsPayTwoBtnView.setOnClickListener(null);
    goodDetailsPayTwoBtnView = null;
    llCommendMoreView.setOnClickListener(null);
    llCommendMoreView = null;
    goodToCouponView.setOnClickListener(null);
    goodToCouponView = null;
    // Last of the fourteen listener removals, the same count the constructor attached. Adding a
    // clickable view to the constructor needs a matching pair of lines here.
    goodDetailsPayTwoBtnNewView.setOnClickListener(null);
    goodDetailsPayTwoBtnNewView = null;
  }
}
