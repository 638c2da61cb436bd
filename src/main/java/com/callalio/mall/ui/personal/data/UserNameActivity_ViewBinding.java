/*
 * Binds the title, text field and button of UserNameActivity from its layout and sends button
 * clicks through a debounced listener to onViewClicked. unbind nulls those fields and detaches the
 * listener, and it may run only once.
 */
package com.callalio.mall.ui.personal.data;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class UserNameActivity_ViewBinding implements Unbinder {
  private UserNameActivity target;

  private View viewNickNameBtn;

  public UserNameActivity_ViewBinding(UserNameActivity target) {
    // Looks the views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public UserNameActivity_ViewBinding(final UserNameActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.nickNameEt = Utils.findRequiredViewAsType(source, R.id.nick_name_et, "field 'nickNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.nick_name_btn, "field 'nickNameBtn' and method 'onViewClicked'");
    target.nickNameBtn = Utils.castView(view, R.id.nick_name_btn, "field 'nickNameBtn'", TextView.class);
    viewNickNameBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.nickNameEt = null;
    target.nickNameBtn = null;

    // Removing the listener drops its captured reference to target.
    viewNickNameBtn.setOnClickListener(null);
    viewNickNameBtn = null;
  }
}
