/*
 * Connects the password-recovery screen's views to the activity's fields and click handling. The
 * constructor looks up eleven views in the given root and assigns them to the activity. It gives
 * four of them a listener that forwards to onViewClicked. The four clickable views are also kept
 * in this object's own fields, because unbind must clear their listeners after the activity's
 * fields have been set to null. Unbind reverses all of this once.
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

/**
 * Binds FindPasswordActivity's @BindView fields and routes its four @OnClick views to onViewClicked.
 */
public class FindPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the bindings as released.
   */
  private FindPasswordActivity target;

  private View findCodeBtnView;
  private View registerPassOpenBtnView;
  private View registerWordOpenBtnView;
  private View findPasswordBtnView;

  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a layout change fails at bind time rather than as a later null.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.findPhoneEt = Utils.findRequiredViewAsType(source, R.id.find_phone_et, "field 'findPhoneEt'", EditText.class);
    target.findCodeEt = Utils.findRequiredViewAsType(source, R.id.find_code_et, "field 'findCodeEt'", EditText.class);
    // Looked up as a plain View first because the same instance is used twice: cast for the field
    // and kept for the listener.
    view = Utils.findRequiredView(source, R.id.find_code_btn, "field 'findCodeBtn' and method 'onViewClicked'");
    target.findCodeBtn = Utils.castView(view, R.id.find_code_btn, "field 'findCodeBtn'", TextView.class);
    findCodeBtnView = view;
    // The debouncing listener drops a click that arrives while the last one is still being
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this handler, which tells them apart by the view passed
        // in.
        target.onViewClicked(p0);
      }
    });
    target.registerPassOpenIcon = Utils.findRequiredViewAsType(source, R.id.register_pass_open_icon, "field 'registerPassOpenIcon'", ImageView.class);
    target.findPassEt = Utils.findRequiredViewAsType(source, R.id.find_pass_et, "field 'findPassEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_pass_open_btn, "field 'registerPassOpenBtn' and method 'onViewClicked'");
    target.registerPassOpenBtn = Utils.castView(view, R.id.register_pass_open_btn, "field 'registerPassOpenBtn'", RelativeLayout.class);
    registerPassOpenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.registerWordOpenIcon = Utils.findRequiredViewAsType(source, R.id.register_word_open_icon, "field 'registerWordOpenIcon'", ImageView.class);
    target.findWordEt = Utils.findRequiredViewAsType(source, R.id.find_word_et, "field 'findWordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_word_open_btn, "field 'registerWordOpenBtn' and method 'onViewClicked'");
    target.registerWordOpenBtn = Utils.castView(view, R.id.register_word_open_btn, "field 'registerWordOpenBtn'", RelativeLayout.class);
    registerWordOpenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_password_btn, "field 'findPasswordBtn' and method 'onViewClicked'");
    target.findPasswordBtn = Utils.castView(view, R.id.find_password_btn, "field 'findPasswordBtn'", TextView.class);
    findPasswordBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPasswordActivity target = this.target;
    // A second call to unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this object stops referring to the activity.
    this.target = null;

    // Setting the fields to null keeps the activity from holding these views past this point.
    target.topTitle = null;
    target.findPhoneEt = null;
    target.findCodeEt = null;
    target.findCodeBtn = null;
    target.registerPassOpenIcon = null;
    target.findPassEt = null;
    target.registerPassOpenBtn = null;
    target.registerWordOpenIcon = null;
    target.findWordEt = null;
    target.registerWordOpenBtn = null;
    target.findPasswordBtn = null;

    // Listeners are removed through the saved views because the activity fields that pointed at
    // them were set to null above.
    findCodeBtnView.setOnClickListener(null);
    findCodeBtnView = null;
    registerPassOpenBtnView.setOnClickListener(null);
    registerPassOpenBtnView = null;
    registerWordOpenBtnView.setOnClickListener(null);
    registerWordOpenBtnView = null;
    findPasswordBtnView.setOnClickListener(null);
    findPasswordBtnView = null;
  }
}
