/*
 * Connects SetPayPasswordActivity's view fields and click method to the same layout ids that the
 * login-password screen uses. The constructor resolves each required view under a root view and
 * fails if any is missing or has the wrong type. Both buttons forward clicks to onViewClicked
 * through debouncing listeners, and unbind releases everything exactly once.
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

public class SetPayPasswordActivity_ViewBinding implements Unbinder {
  private SetPayPasswordActivity target;

  /**
   * Holds the code button so unbind can detach its listener.
   */
  private View view2131231890;

  /**
   * Holds the submit button for the same purpose.
   */
  private View view2131231893;

  public SetPayPasswordActivity_ViewBinding(SetPayPasswordActivity target) {
    // Searches from the window's decor view, which covers the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public SetPayPasswordActivity_ViewBinding(final SetPayPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.setPassCodeEt = Utils.findRequiredViewAsType(source, R.id.set_pass_code_et, "field 'setPassCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.set_pass_code_btn, "field 'setPassCodeBtn' and method 'onViewClicked'");
    target.setPassCodeBtn = Utils.castView(view, R.id.set_pass_code_btn, "field 'setPassCodeBtn'", TextView.class);
    view2131231890 = view;
    // The debouncing wrapper drops a rapid second tap before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setPassEt = Utils.findRequiredViewAsType(source, R.id.set_pass_et, "field 'setPassEt'", EditText.class);
    target.setWordEt = Utils.findRequiredViewAsType(source, R.id.set_word_et, "field 'setWordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.set_password_btn, "field 'setPasswordBtn' and method 'onViewClicked'");
    target.setPasswordBtn = Utils.castView(view, R.id.set_password_btn, "field 'setPasswordBtn'", TextView.class);
    view2131231893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setPasswordPhone = Utils.findRequiredViewAsType(source, R.id.set_password_phone, "field 'setPasswordPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    SetPayPasswordActivity target = this.target;
    // Calling unbind again throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.setPassCodeEt = null;
    target.setPassCodeBtn = null;
    target.setPassEt = null;
    target.setWordEt = null;
    target.setPasswordBtn = null;
    target.setPasswordPhone = null;

    // Clearing the listeners drops the views' references back to the activity.
    view2131231890.setOnClickListener(null);
    view2131231890 = null;
    view2131231893.setOnClickListener(null);
    view2131231893 = null;
  }
}
