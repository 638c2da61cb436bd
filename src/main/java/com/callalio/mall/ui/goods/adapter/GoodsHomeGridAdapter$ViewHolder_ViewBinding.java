/*
 * Connects a GoodsHomeGridAdapter.ViewHolder to its three views by id and releases them once. The
 * constructor runs from ButterKnife.bind in the holder; unbind nulls the fields.
 */
package com.callalio.mall.ui.goods.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.CustomRoundAngleImageView;

public class GoodsHomeGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private GoodsHomeGridAdapter.ViewHolder target;

  @UiThread
  public GoodsHomeGridAdapter$ViewHolder_ViewBinding(GoodsHomeGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, makes this required lookup throw
    // IllegalStateException naming the field.
    target.goodsHomeItemIcon = Utils.findRequiredViewAsType(source, R.id.goods_home_item_icon, "field 'goodsHomeItemIcon'", CustomRoundAngleImageView.class);
    target.goodsHomeItemTitle = Utils.findRequiredViewAsType(source, R.id.goods_home_item_title, "field 'goodsHomeItemTitle'", TextView.class);
    target.goodsHomeItemLay = Utils.findRequiredViewAsType(source, R.id.goods_home_item_lay, "field 'goodsHomeItemLay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsHomeGridAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsHomeItemIcon = null;
    target.goodsHomeItemTitle = null;
    target.goodsHomeItemLay = null;
  }
}
