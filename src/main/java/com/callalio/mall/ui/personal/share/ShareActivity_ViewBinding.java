/*
 * Connects ShareActivity's annotated fields and its click handler to views in the layout, and
 * undoes that on unbind. The constructor looks up each view by id and stores it in the activity's
 * field. It gives the three buttons debouncing click listeners that all forward to the activity's
 * single onClick, which switches on the view id. unbind nulls the activity's fields and removes
 * the listeners, and it may run only once.
 */
package com.callalio.mall.ui.personal.share;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.CustomRoundAngleImageView;
import com.briretia.base.widget.MyTitleView;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  /**
   * The three clickable views are kept here so unbind can still reach them to remove their
   * listeners after the activity's fields are nulled.
   */
  private View shareCopyCodeBtnView;

  private View shareDownBtnView;

  private View shareToBtnView;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // The one-argument form searches the whole window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.shareUserCode = Utils.findRequiredViewAsType(source, R.id.share_user_code, "field 'shareUserCode'", TextView.class);
    // findRequiredView throws if the id is absent, and its description names both the field and
    // the onClick method that depend on that view.
    view = Utils.findRequiredView(source, R.id.share_copy_code_btn, "field 'shareCopyCodeBtn' and method 'onClick'");
    target.shareCopyCodeBtn = Utils.castView(view, R.id.share_copy_code_btn, "field 'shareCopyCodeBtn'", LinearLayout.class);
    shareCopyCodeBtnView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before handing the view to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.shareUserCodeIcon = Utils.findRequiredViewAsType(source, R.id.share_user_code_icon, "field 'shareUserCodeIcon'", CustomRoundAngleImageView.class);
    view = Utils.findRequiredView(source, R.id.share_down_btn, "field 'shareDownBtn' and method 'onClick'");
    target.shareDownBtn = Utils.castView(view, R.id.share_down_btn, "field 'shareDownBtn'", TextView.class);
    shareDownBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_to_btn, "field 'shareToBtn' and method 'onClick'");
    target.shareToBtn = Utils.castView(view, R.id.share_to_btn, "field 'shareToBtn'", TextView.class);
    shareToBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.shareContent = Utils.findRequiredViewAsType(source, R.id.share_content, "field 'shareContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind fails here because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.shareUserCode = null;
    target.shareCopyCodeBtn = null;
    target.shareUserCodeIcon = null;
    target.shareDownBtn = null;
    target.shareToBtn = null;
    target.llContent = null;
    target.shareContent = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    shareCopyCodeBtnView.setOnClickListener(null);
    shareCopyCodeBtnView = null;
    shareDownBtnView.setOnClickListener(null);
    shareDownBtnView = null;
    shareToBtnView.setOnClickListener(null);
    shareToBtnView = null;
  }
}
