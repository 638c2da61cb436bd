/*
 * Binds the explain fragment's web view field from the layout and nulls it on unbind, throwing if
 * unbind runs twice.
 */
package com.callalio.mall.ui.goods.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.webview.GoogleWebview;

public class GoodsExplainFragment_ViewBinding implements Unbinder {
  private GoodsExplainFragment target;

  public GoodsExplainFragment_ViewBinding(GoodsExplainFragment target, View source) {
    this.target = target;

    // Throws at bind time if the id is missing or the view is not this web view class.
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.good_web_view, "field 'mWebview'", GoogleWebview.class);
  }

  @Override
  public void unbind() {
    GoodsExplainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
  }
}
