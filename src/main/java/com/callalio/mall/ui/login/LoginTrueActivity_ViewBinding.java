/*
 * Connects LoginTrueActivity to its layout. It looks up each bound view id under a source view,
 * assigns the result to the activity's field, and routes clicks from seven views to
 * target.onViewClicked. It keeps its own references to the clickable views so that unbind can
 * detach their listeners. unbind clears the activity's fields and is allowed only once; a second
 * call throws.
 */
package com.callalio.mall.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class LoginTrueActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which also marks the binding as already cleared.
   */
  private LoginTrueActivity target;

  /**
   * These fields exist only so unbind can remove the click listeners. Views without a click
   * handler are not kept here.
   */
  private View bindCodeBtnView;
  private View loginTreatyBtnView;
  private View loginRuleBtnView;
  private View loginPrivacyBtnView;
  private View loginBtnView;
  private View loginToPwdView;
  private View loginRegisterBtnView;

  public LoginTrueActivity_ViewBinding(LoginTrueActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginTrueActivity_ViewBinding(final LoginTrueActivity target, View source) {
    this.target = target;

    View view;
    // Butterknife throws when a required id is missing or the view has the wrong type. The string
    // names the field in that error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.loginPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'loginPhoneEt'", EditText.class);
    target.loginPasswordEt = Utils.findRequiredViewAsType(source, R.id.login_password_et, "field 'loginPasswordEt'", EditText.class);
    // Clickable views are looked up first and cast afterwards, because the same view is needed for
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.bind_code_btn, "field 'bindCodeBtn' and method 'onViewClicked'");
    target.bindCodeBtn = Utils.castView(view, R.id.bind_code_btn, "field 'bindCodeBtn'", TextView.class);
    bindCodeBtnView = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // dispatched, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginTreatyIcon = Utils.findRequiredViewAsType(source, R.id.login_treaty_icon, "field 'loginTreatyIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.login_treaty_btn, "field 'loginTreatyBtn' and method 'onViewClicked'");
    target.loginTreatyBtn = Utils.castView(view, R.id.login_treaty_btn, "field 'loginTreatyBtn'", RelativeLayout.class);
    loginTreatyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_rule_btn, "field 'loginRuleBtn' and method 'onViewClicked'");
    target.loginRuleBtn = Utils.castView(view, R.id.login_rule_btn, "field 'loginRuleBtn'", TextView.class);
    loginRuleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_privacy_btn, "field 'loginPrivacyBtn' and method 'onViewClicked'");
    target.loginPrivacyBtn = Utils.castView(view, R.id.login_privacy_btn, "field 'loginPrivacyBtn'", TextView.class);
    loginPrivacyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_to_pwd, "field 'loginToPwd' and method 'onViewClicked'");
    target.loginToPwd = Utils.castView(view, R.id.login_to_pwd, "field 'loginToPwd'", TextView.class);
    loginToPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This text view is bound without a click handler. Clicks go only to login_register_btn.
    target.tvLoginRegisterBtn = Utils.findRequiredViewAsType(source, R.id.tv_login_register_btn, "field 'tvLoginRegisterBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_register_btn, "field 'loginRegisterBtn' and method 'onViewClicked'");
    target.loginRegisterBtn = Utils.castView(view, R.id.login_register_btn, "field 'loginRegisterBtn'", TextView.class);
    loginRegisterBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginTrueActivity target = this.target;
    // A second unbind reaches this line with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, any code that still uses them in the activity gets null
    // instead of the view.
    target.topTitle = null;
    target.loginPhoneEt = null;
    target.loginPasswordEt = null;
    target.bindCodeBtn = null;
    target.loginTreatyIcon = null;
    target.loginTreatyBtn = null;
    target.loginRuleBtn = null;
    target.loginPrivacyBtn = null;
    target.loginBtn = null;
    target.loginToPwd = null;
    target.tvLoginRegisterBtn = null;
    target.loginRegisterBtn = null;

    // Each listener is detached before the reference is dropped, so the view no longer calls into
    // the activity.
    bindCodeBtnView.setOnClickListener(null);
    bindCodeBtnView = null;
    loginTreatyBtnView.setOnClickListener(null);
    loginTreatyBtnView = null;
    loginRuleBtnView.setOnClickListener(null);
    loginRuleBtnView = null;
    loginPrivacyBtnView.setOnClickListener(null);
    loginPrivacyBtnView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    loginToPwdView.setOnClickListener(null);
    loginToPwdView = null;
    loginRegisterBtnView.setOnClickListener(null);
    loginRegisterBtnView = null;
  }
}
