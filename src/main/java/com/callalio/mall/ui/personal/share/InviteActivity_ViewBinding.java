/*
 * Binds InviteActivity's title bar, invite-code views, content block and rule texts to its fields
 * by id. It sends clicks on the copy and share buttons to the activity's single onClick(View).
 * unbind clears every field and detaches both listeners.
 */
package com.callalio.mall.ui.personal.share;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.CustomRoundAngleImageView;
import com.briretia.base.widget.MyTitleView;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  /**
   * Kept, along with shareToBtnView, so unbind can detach listeners after the activity's fields
   * are nulled.
   */
  private View shareCopyCodeBtnView;

  private View shareToBtnView;

  public InviteActivity_ViewBinding(InviteActivity target) {
    // Looks views up from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // Both buttons call the same onClick(View), passing the clicked view, and the activity
    // dispatches on its id.
    view = Utils.findRequiredView(source, R.id.share_copy_code_btn, "field 'shareCopyCodeBtn' and method 'onClick'");
    target.shareCopyCodeBtn = Utils.castView(view, R.id.share_copy_code_btn, "field 'shareCopyCodeBtn'", LinearLayout.class);
    shareCopyCodeBtnView = view;
    // The debouncing listener drops a second tap that comes right after the first, so a quick
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Required lookups throw when an id is missing or has the wrong view type, naming the field.
    target.shareUserCodeIcon = Utils.findRequiredViewAsType(source, R.id.share_user_code_icon, "field 'shareUserCodeIcon'", CustomRoundAngleImageView.class);
    target.shareUserCode = Utils.findRequiredViewAsType(source, R.id.share_user_code, "field 'shareUserCode'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvJiangli = Utils.findRequiredViewAsType(source, R.id.tv_jiangli, "field 'tvJiangli'", TextView.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_to_btn, "field 'shareToBtn' and method 'onClick'");
    target.shareToBtn = Utils.castView(view, R.id.share_to_btn, "field 'shareToBtn'", TextView.class);
    shareToBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the activity sees null.
    target.shareCopyCodeBtn = null;
    target.shareUserCodeIcon = null;
    target.shareUserCode = null;
    target.llContent = null;
    target.tvJiangli = null;
    target.tvActivity = null;
    target.shareToBtn = null;
    target.topTitle = null;

    // Detaching the listeners stops later clicks from reaching the unbound activity.
    shareCopyCodeBtnView.setOnClickListener(null);
    shareCopyCodeBtnView = null;
    shareToBtnView.setOnClickListener(null);
    shareToBtnView = null;
  }
}
