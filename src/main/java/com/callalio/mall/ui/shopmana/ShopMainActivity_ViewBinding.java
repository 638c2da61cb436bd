/*
 * Connects ShopMainActivity's view fields to the views in its layout and sends clicks on fifteen
 * of them to the activity's single onClick(View) method. The constructor looks up every view by
 * id. Each clickable view is stored in a private field here, and usually also in an activity
 * field, so unbind can later remove its listener. Three clickable views (the second and third
 * order-list buttons and the second wallet button) get a listener but no activity field. unbind
 * reverses the constructor: it nulls every activity field, then clears each listener, and it may
 * run only once.
 */
package com.callalio.mall.ui.shopmana;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briretia.base.widget.MyTitleView;

/**
 * Holds the activity and each clickable view only between construction and unbind; a null target
 * marks an instance that has already been unbound.
 */
public class ShopMainActivity_ViewBinding implements Unbinder {
  private ShopMainActivity target;

  /**
   * Kept only so unbind can remove the listener set on this same view; every other view field
   * below follows the same pattern.
   */
  private View view7f08057b;

  private View view7f08058a;

  private View view7f080572;

  private View view7f080573;

  private View view7f08057d;

  private View view7f08057e;

  private View view7f080585;

  private View view7f080570;

  private View view7f080577;

  private View view7f080579;

  private View view7f080575;

  private View view7f08057f;

  private View view7f080581;

  private View view7f080580;

  private View view7f08058b;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups below throw.
   */
  public ShopMainActivity_ViewBinding(ShopMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is absent or the view has the wrong type, and the
   * quoted text names the field or method involved. A layout change that drops or retypes a view
   * therefore fails at bind time rather than later.
   */
  public ShopMainActivity_ViewBinding(final ShopMainActivity target, View source) {
    this.target = target;

    View view;
    target.shopMainBackView = Utils.findRequiredViewAsType(source, R.id.shop_main_back_view, "field 'shopMainBackView'", ImageView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.shopMainLogoIcon = Utils.findRequiredViewAsType(source, R.id.shop_main_logo_icon, "field 'shopMainLogoIcon'", ImageView.class);
    target.shopMainName = Utils.findRequiredViewAsType(source, R.id.shop_main_name, "field 'shopMainName'", TextView.class);
    // A clickable view is found once and cast for the activity field, and the same instance is
    // saved privately so unbind clears exactly the listener added here.
    view = Utils.findRequiredView(source, R.id.shop_main_look_btn, "field 'shopMainLookBtn' and method 'onClick'");
    target.shopMainLookBtn = Utils.castView(view, R.id.shop_main_look_btn, "field 'shopMainLookBtn'", LinearLayout.class);
    view7f08057b = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so rapid double taps reach onClick once. onClick receives the clicked view and must
    // switch on its id to tell the fifteen views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_main_wallet_btn, "field 'shopMainWalletBtn' and method 'onClick'");
    target.shopMainWalletBtn = Utils.castView(view, R.id.shop_main_wallet_btn, "field 'shopMainWalletBtn'", LinearLayout.class);
    view7f08058a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_main_coupon_btn, "field 'shopMainCouponBtn' and method 'onClick'");
    target.shopMainCouponBtn = Utils.castView(view, R.id.shop_main_coupon_btn, "field 'shopMainCouponBtn'", LinearLayout.class);
    view7f080572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_main_freight_btn, "field 'shopMainFreightBtn' and method 'onClick'");
    target.shopMainFreightBtn = Utils.castView(view, R.id.shop_main_freight_btn, "field 'shopMainFreightBtn'", LinearLayout.class);
    view7f080573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_main_order_btn, "field 'shopMainOrderBtn' and method 'onClick'");
    target.shopMainOrderBtn = Utils.castView(view, R.id.shop_main_order_btn, "field 'shopMainOrderBtn'", LinearLayout.class);
    view7f08057d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_main_order_list_btn, "field 'shopMainOrderListBtn' and method 'onClick'");
    target.shopMainOrderListBtn = Utils.castView(view, R.id.shop_main_order_list_btn, "field 'shopMainOrderListBtn'", LinearLayout.class);
    view7f08057e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get no listener and no private field; only the activity field refers to
    // them.
    target.shopMainOrderOneNumber = Utils.findRequiredViewAsType(source, R.id.shop_main_order_one_number, "field 'shopMainOrderOneNumber'", TextView.class);
    target.shopMainOrderTwoNumber = Utils.findRequiredViewAsType(source, R.id.shop_main_order_two_number, "field 'shopMainOrderTwoNumber'", TextView.class);
    target.shopMainOrderThreeNumber = Utils.findRequiredViewAsType(source, R.id.shop_main_order_three_number, "field 'shopMainOrderThreeNumber'", TextView.class);
    target.shopMainTodayDataTime = Utils.findRequiredViewAsType(source, R.id.shop_main_today_data_time, "field 'shopMainTodayDataTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_main_today_data_btn, "field 'shopMainTodayDataBtn' and method 'onClick'");
    target.shopMainTodayDataBtn = Utils.castView(view, R.id.shop_main_today_data_btn, "field 'shopMainTodayDataBtn'", LinearLayout.class);
    view7f080585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopMainTodayMoney = Utils.findRequiredViewAsType(source, R.id.shop_main_today_money, "field 'shopMainTodayMoney'", TextView.class);
    target.shopMainTodayOrderNumber = Utils.findRequiredViewAsType(source, R.id.shop_main_today_order_number, "field 'shopMainTodayOrderNumber'", TextView.class);
    target.shopMainVisitorNumber = Utils.findRequiredViewAsType(source, R.id.shop_main_visitor_number, "field 'shopMainVisitorNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_main_add_goods_btn, "field 'shopMainAddGoodsBtn' and method 'onClick'");
    target.shopMainAddGoodsBtn = Utils.castView(view, R.id.shop_main_add_goods_btn, "field 'shopMainAddGoodsBtn'", LinearLayout.class);
    view7f080570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopMainGoodsSale = Utils.findRequiredViewAsType(source, R.id.shop_main_goods_sale, "field 'shopMainGoodsSale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_main_goods_sale_btn, "field 'shopMainGoodsSaleBtn' and method 'onClick'");
    target.shopMainGoodsSaleBtn = Utils.castView(view, R.id.shop_main_goods_sale_btn, "field 'shopMainGoodsSaleBtn'", LinearLayout.class);
    view7f080577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopMainGoodsUpShelf = Utils.findRequiredViewAsType(source, R.id.shop_main_goods_up_shelf, "field 'shopMainGoodsUpShelf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_main_goods_up_shelf_btn, "field 'shopMainGoodsUpShelfBtn' and method 'onClick'");
    target.shopMainGoodsUpShelfBtn = Utils.castView(view, R.id.shop_main_goods_up_shelf_btn, "field 'shopMainGoodsUpShelfBtn'", LinearLayout.class);
    view7f080579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.shopMainGoodsDownShelf = Utils.findRequiredViewAsType(source, R.id.shop_main_goods_down_shelf, "field 'shopMainGoodsDownShelf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_main_goods_down_shelf_btn, "field 'shopMainGoodsDownShelfBtn' and method 'onClick'");
    target.shopMainGoodsDownShelfBtn = Utils.castView(view, R.id.shop_main_goods_down_shelf_btn, "field 'shopMainGoodsDownShelfBtn'", LinearLayout.class);
    view7f080575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_main_order_list_one_btn, "field 'shopMainOrderListOneBtn' and method 'onClick'");
    target.shopMainOrderListOneBtn = Utils.castView(view, R.id.shop_main_order_list_one_btn, "field 'shopMainOrderListOneBtn'", LinearLayout.class);
    view7f08057f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh layout is only looked up here; any refresh callbacks have to be attached by the
    // activity.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // From here on the views are wired for clicks only, so the private field is the only reference
    // this binding keeps for clearing their listeners.
    view = Utils.findRequiredView(source, R.id.shop_main_order_list_two_btn, "method 'onClick'");
    view7f080581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_main_order_list_three_btn, "method 'onClick'");
    view7f080580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_main_wallet_btn_b, "method 'onClick'");
    view7f08058b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before clearing anything, so a second unbind
    // throws IllegalStateException instead of running twice.
    ShopMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any call the activity makes through one of these fields throws
    // NullPointerException.
    target.shopMainBackView = null;
    target.topTitle = null;
    target.shopMainLogoIcon = null;
    target.shopMainName = null;
    target.shopMainLookBtn = null;
    target.shopMainWalletBtn = null;
    target.shopMainCouponBtn = null;
    target.shopMainFreightBtn = null;
    target.shopMainOrderBtn = null;
    target.shopMainOrderListBtn = null;
    target.shopMainOrderOneNumber = null;
    target.shopMainOrderTwoNumber = null;
    target.shopMainOrderThreeNumber = null;
    target.shopMainTodayDataTime = null;
    target.shopMainTodayDataBtn = null;
    target.shopMainTodayMoney = null;
    target.shopMainTodayOrderNumber = null;
    target.shopMainVisitorNumber = null;
    target.shopMainAddGoodsBtn = null;
    target.shopMainGoodsSale = null;
    target.shopMainGoodsSaleBtn = null;
    target.shopMainGoodsUpShelf = null;
    target.shopMainGoodsUpShelfBtn = null;
    target.shopMainGoodsDownShelf = null;
    target.shopMainGoodsDownShelfBtn = null;
    target.shopMainOrderListOneBtn = null;
    target.mRefreshLayout = null;

    // Removing each listener breaks the chain from view to anonymous listener to activity. The
    // views are non-null here because the constructor either assigned all of them or threw.
    view7f08057b.setOnClickListener(null);
    view7f08057b = null;
    view7f08058a.setOnClickListener(null);
    view7f08058a = null;
    view7f080572.setOnClickListener(null);
    view7f080572 = null;
    view7f080573.setOnClickListener(null);
    view7f080573 = null;
    view7f08057d.setOnClickListener(null);
    view7f08057d = null;
    view7f08057e.setOnClickListener(null);
    view7f08057e = null;
    view7f080585.setOnClickListener(null);
    view7f080585 = null;
    view7f080570.setOnClickListener(null);
    view7f080570 = null;
    view7f080577.setOnClickListener(null);
    view7f080577 = null;
    view7f080579.setOnClickListener(null);
    view7f080579 = null;
    view7f080575.setOnClickListener(null);
    view7f080575 = null;
    view7f08057f.setOnClickListener(null);
    view7f08057f = null;
    view7f080581.setOnClickListener(null);
    view7f080581 = null;
    view7f080580.setOnClickListener(null);
    view7f080580 = null;
    view7f08058b.setOnClickListener(null);
    view7f08058b = null;
  }
}
