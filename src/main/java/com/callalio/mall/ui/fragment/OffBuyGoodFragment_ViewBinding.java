/*
 * Connects an OffBuyGoodFragment to the views in its layout. The constructor looks up each
 * required view by id and stores it in a fragment field. It also sends clicks on the all-cart
 * layout and the delete button to the fragment's onClick. unbind reverses all of this by nulling
 * the fields and detaching both listeners, and it can run only once per binding.
 */
package com.callalio.mall.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briretia.base.widget.MyTitleView;

public class OffBuyGoodFragment_ViewBinding implements Unbinder {
  private OffBuyGoodFragment target;

  /**
   * Kept so unbind can detach the click listener from the all-cart layout.
   */
  private View view7f08026d;

  /**
   * Kept so unbind can detach the click listener from the delete button.
   */
  private View view7f0801eb;

  public OffBuyGoodFragment_ViewBinding(final OffBuyGoodFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if source has no view with that id, so a layout missing any of
    // these views fails here instead of leaving a null field.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.mReclyView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mReclyView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    target.btnCart = Utils.findRequiredViewAsType(source, R.id.btn_cart, "field 'btnCart'", ImageView.class);
    // This view is fetched once without a type and then cast, because the same view is used both
    // as a field and as the holder of a click listener.
    view = Utils.findRequiredView(source, R.id.layout_all_cart_btn, "field 'layoutAllCartBtn' and method 'onClick'");
    target.layoutAllCartBtn = Utils.castView(view, R.id.layout_all_cart_btn, "field 'layoutAllCartBtn'", LinearLayout.class);
    view7f08026d = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap
    // calls the fragment's onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_cart_del_btn, "field 'goodsCartDelBtn' and method 'onClick'");
    target.goodsCartDelBtn = Utils.castView(view, R.id.goods_cart_del_btn, "field 'goodsCartDelBtn'", TextView.class);
    view7f0801eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cartBottomLay = Utils.findRequiredViewAsType(source, R.id.cart_bottom_lay, "field 'cartBottomLay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OffBuyGoodFragment target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.mReclyView = null;
    target.mRefreshLayout = null;
    target.listNoDataLay = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataBtn = null;
    target.btnCart = null;
    target.layoutAllCartBtn = null;
    target.goodsCartDelBtn = null;
    target.cartBottomLay = null;

    // Detaching the listeners stops both views from keeping the fragment reachable through the
    // anonymous listeners after unbind.
    view7f08026d.setOnClickListener(null);
    view7f08026d = null;
    view7f0801eb.setOnClickListener(null);
    view7f0801eb = null;
  }
}
