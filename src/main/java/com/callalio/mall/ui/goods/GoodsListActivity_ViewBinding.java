/*
 * Binds GoodsListActivity's four view fields and its back button click. The constructor finds each
 * view by id under the root, keeps the back button view, and sends its clicks to onViewClicked
 * through a debouncing listener. unbind clears the fields and removes that listener, and can run
 * only once.
 */
package com.callalio.mall.ui.goods;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;

public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View backBtnView;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.viewTopStatus = Utils.findRequiredView(source, R.id.viewTopStatus, "field 'viewTopStatus'");
    // The description names both the field and the method, so a missing view is reported for both.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", RelativeLayout.class);
    backBtnView = view;
    // The debouncing listener ignores rapid repeat clicks before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.goodsListTitle = Utils.findRequiredViewAsType(source, R.id.goods_list_title, "field 'goodsListTitle'", TextView.class);
    target.goodsListFrame = Utils.findRequiredViewAsType(source, R.id.goods_list_frame, "field 'goodsListFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTopStatus = null;
    target.backBtn = null;
    target.goodsListTitle = null;
    target.goodsListFrame = null;

    // Removing the listener stops the view from holding the callback that refers to the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
