/*
 * Binds ShareDialogFragment's views into its fields and sends clicks on six views to its
 * onViewClicked method. The constructor looks up each view by id in the given root and casts the
 * five views that have fields. It attaches a debouncing click listener to all six and keeps each
 * reference so that unbind can detach it. unbind nulls the fields and the listeners, and it throws
 * if it is called again.
 */
package com.callalio.mall.ui.popwindow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;

public class ShareDialogFragment_ViewBinding implements Unbinder {
  private ShareDialogFragment target;

  /**
   * Kept only to remove the listeners in unbind. The target's fields are nulled separately, and
   * btn_zone has no field at all.
   */
  private View wechatView;
  private View circleView;
  private View qqView;
  private View zoneView;
  private View shareDissView;
  private View fragmetShareView;

  public ShareDialogFragment_ViewBinding(final ShareDialogFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing from the layout, and the quoted text names the field
    // and method. The view is then cast to the field's declared type.
    view = Utils.findRequiredView(source, R.id.btn_wechat, "field 'btnWechat' and method 'onViewClicked'");
    target.btnWechat = Utils.castView(view, R.id.btn_wechat, "field 'btnWechat'", LinearLayout.class);
    wechatView = view;
    // Debouncing filters rapid repeat taps before passing the view to onViewClicked, which
    // dispatches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_circle, "field 'btnCircle' and method 'onViewClicked'");
    target.btnCircle = Utils.castView(view, R.id.btn_circle, "field 'btnCircle'", LinearLayout.class);
    circleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qq, "field 'btnQq' and method 'onViewClicked'");
    target.btnQq = Utils.castView(view, R.id.btn_qq, "field 'btnQq'", LinearLayout.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_diss_btn, "field 'shareDissBtn' and method 'onViewClicked'");
    target.shareDissBtn = Utils.castView(view, R.id.share_diss_btn, "field 'shareDissBtn'", TextView.class);
    shareDissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmet_share, "field 'fragmetShare' and method 'onViewClicked'");
    target.fragmetShare = Utils.castView(view, R.id.fragmet_share, "field 'fragmetShare'", LinearLayout.class);
    fragmetShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_zone is bound for its click only, so the layout must still contain the id, but no target
    // field is set.
    view = Utils.findRequiredView(source, R.id.btn_zone, "method 'onViewClicked'");
    zoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareDialogFragment target = this.target;
    // A second unbind fails here rather than on the view references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the destroyed view hierarchy.
    // Removing the listeners afterwards stops the views from pointing back to the fragment.
    target.btnWechat = null;
    target.btnCircle = null;
    target.btnQq = null;
    target.shareDissBtn = null;
    target.fragmetShare = null;

    wechatView.setOnClickListener(null);
    wechatView = null;
    circleView.setOnClickListener(null);
    circleView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    shareDissView.setOnClickListener(null);
    shareDissView = null;
    fragmetShareView.setOnClickListener(null);
    fragmetShareView = null;
    zoneView.setOnClickListener(null);
    zoneView = null;
  }
}
