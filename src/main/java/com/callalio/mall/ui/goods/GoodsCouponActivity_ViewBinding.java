/*
 * Connects GoodsCouponActivity to its layout. The constructor finds five views by id, fills the
 * activity's fields with them, and sends taps on the "no coupon" row to onViewClicked(). unbind()
 * clears those fields and the listener, and throws if it is called twice.
 */
package com.callalio.mall.ui.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briretia.base.widget.MyTitleView;

public class GoodsCouponActivity_ViewBinding implements Unbinder {
  private GoodsCouponActivity target;

  private View goodCouponNolBtnView;

  /**
   * Activity form of the constructor: it searches the whole window's decor view, so any view in
   * the content layout can be found.
   */
  public GoodsCouponActivity_ViewBinding(GoodsCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsCouponActivity_ViewBinding(final GoodsCouponActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.goodCouponNolImg = Utils.findRequiredViewAsType(source, R.id.good_coupon_nol_img, "field 'goodCouponNolImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.good_coupon_nol_btn, "field 'goodCouponNolBtn' and method 'onViewClicked'");
    target.goodCouponNolBtn = Utils.castView(view, R.id.good_coupon_nol_btn, "field 'goodCouponNolBtn'", LinearLayout.class);
    goodCouponNolBtnView = view;
    // The clicked view is not forwarded because onViewClicked takes no arguments and serves only
    // this row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mReclyView = Utils.findRequiredViewAsType(source, R.id.recly_view, "field 'mReclyView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsCouponActivity target = this.target;
    // A second unbind fails here, since target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.goodCouponNolImg = null;
    target.goodCouponNolBtn = null;
    target.mReclyView = null;
    target.mRefreshLayout = null;

    // Detaching the listener drops the view's reference to the activity, which the anonymous
    // listener captures.
    goodCouponNolBtnView.setOnClickListener(null);
    goodCouponNolBtnView = null;
  }
}
