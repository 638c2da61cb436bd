/*
 * Binds the views of SetPayPasswordDialogFragment's layout into its fields and sends clicks on its
 * two buttons to its onViewClicked method. The constructor looks up every view by id in the given
 * root and casts each one to its field's type. It keeps the two clickable views so that unbind can
 * later detach their listeners. unbind clears every field and listener and may be called only
 * once.
 */
package com.callalio.mall.ui.popwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;

public class SetPayPasswordDialogFragment_ViewBinding implements Unbinder {
  private SetPayPasswordDialogFragment target;

  /**
   * Held only so that unbind can remove the click listeners; the target's own fields are cleared
   * separately.
   */
  private View btnLeftView;
  private View btnRightView;

  public SetPayPasswordDialogFragment_ViewBinding(final SetPayPasswordDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvContentLay = Utils.findRequiredViewAsType(source, R.id.tv_content_lay, "field 'tvContentLay'", ScrollView.class);
    target.btnLeftImg = Utils.findRequiredViewAsType(source, R.id.btn_left_img, "field 'btnLeftImg'", ImageView.class);
    target.btnLeftTv = Utils.findRequiredViewAsType(source, R.id.btn_left_tv, "field 'btnLeftTv'", TextView.class);
    // Found first as a plain View, so the same reference can be cast into the field and also given
    // the click listener. If the id is missing, the lookup throws, and the quoted description
    // names the field and method.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", LinearLayout.class);
    btnLeftView = view;
    // The debouncing listener filters rapid repeat clicks before passing the view to
    // onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.btnRightImg = Utils.findRequiredViewAsType(source, R.id.btn_right_img, "field 'btnRightImg'", ImageView.class);
    target.btnRightTv = Utils.findRequiredViewAsType(source, R.id.btn_right_tv, "field 'btnRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", LinearLayout.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetPayPasswordDialogFragment target = this.target;
    // A second call fails fast here instead of using the view references that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvContentLay = null;
    target.btnLeftImg = null;
    target.btnLeftTv = null;
    target.btnLeft = null;
    target.line = null;
    target.btnRightImg = null;
    target.btnRightTv = null;
    target.btnRight = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
