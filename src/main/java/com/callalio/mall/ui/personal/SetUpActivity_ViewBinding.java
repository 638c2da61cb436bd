/*
 * Binds the views of a settings-style screen into SetUpActivity's fields and routes their clicks
 * to one handler. The constructor looks up each id under a root view, casts it to the field's
 * type, and attaches a debounced click listener to each clickable view; every listener calls
 * target.onClick. Each view given a listener is also kept in a view-field of this class, so unbind
 * can later detach it. The constructor must run before unbind, which may be called only once.
 */
package com.callalio.mall.ui.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class SetUpActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value means the bindings are
   * already released.
   */
  private SetUpActivity target;

  /**
   * Each view-field below holds one view that got a click listener, kept only so unbind can remove
   * that listener; views bound without a listener have no such field.
   */
  private View view7f0802ac;

  private View view7f0802a9;

  private View view7f0802aa;

  private View view7f0802bc;

  private View view7f08048b;

  private View view7f080498;

  private View view7f080497;

  private View view7f08048f;

  private View view7f08048c;

  private View view7f080499;

  private View view7f08048e;

  private View view7f080491;

  private View view7f0802ab;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be
   * inflated; otherwise the required lookups fail.
   */
  public SetUpActivity_ViewBinding(SetUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
    this.target = target;

    // Finds the view and casts it in one step; a missing id or a different view class throws, and
    // the quoted field name appears in that error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    View view;
    // Clickable views are looked up once as plain Views, then cast for the activity field, so the
    // same object gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.ll_pwd_update, "field 'llPwdUpdate' and method 'onClick'");
    target.llPwdUpdate = Utils.castView(view, R.id.ll_pwd_update, "field 'llPwdUpdate'", LinearLayout.class);
    view7f0802ac = view;
    // The debouncing listener drops a second click that arrives before it re-enables, so a quick
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All buttons share this single handler, which gets the clicked view and must tell the
        // buttons apart from it.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pwd_forget, "field 'llPwdForget' and method 'onClick'");
    target.llPwdForget = Utils.castView(view, R.id.ll_pwd_forget, "field 'llPwdForget'", LinearLayout.class);
    view7f0802a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPwdPay = Utils.findRequiredViewAsType(source, R.id.tv_pwd_pay, "field 'tvPwdPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_pwd_pay, "field 'llPwdPay' and method 'onClick'");
    target.llPwdPay = Utils.castView(view, R.id.ll_pwd_pay, "field 'llPwdPay'", LinearLayout.class);
    view7f0802aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update_phone, "field 'llUpdatePhone' and method 'onClick'");
    target.llUpdatePhone = Utils.castView(view, R.id.ll_update_phone, "field 'llUpdatePhone'", LinearLayout.class);
    view7f0802bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_about_btn, "field 'setAboutBtn' and method 'onClick'");
    target.setAboutBtn = Utils.castView(view, R.id.set_about_btn, "field 'setAboutBtn'", LinearLayout.class);
    view7f08048b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_user_btn, "field 'setUserBtn' and method 'onClick'");
    target.setUserBtn = Utils.castView(view, R.id.set_user_btn, "field 'setUserBtn'", LinearLayout.class);
    view7f080498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_policy_btn, "field 'setPolicyBtn' and method 'onClick'");
    target.setPolicyBtn = Utils.castView(view, R.id.set_policy_btn, "field 'setPolicyBtn'", LinearLayout.class);
    view7f080497 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_feedback, "field 'setFeedback' and method 'onClick'");
    target.setFeedback = Utils.castView(view, R.id.set_feedback, "field 'setFeedback'", LinearLayout.class);
    view7f08048f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound without a listener, so taps on this row never reach target.onClick through this class.
    target.setHelpBtn = Utils.findRequiredViewAsType(source, R.id.set_help_btn, "field 'setHelpBtn'", LinearLayout.class);
    target.setCacheTv = Utils.findRequiredViewAsType(source, R.id.set_cache_tv, "field 'setCacheTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_cache_btn, "field 'setCacheBtn' and method 'onClick'");
    target.setCacheBtn = Utils.castView(view, R.id.set_cache_btn, "field 'setCacheBtn'", LinearLayout.class);
    view7f08048c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.setVersionTv = Utils.findRequiredViewAsType(source, R.id.set_version_tv, "field 'setVersionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_version, "field 'setVersion' and method 'onClick'");
    target.setVersion = Utils.castView(view, R.id.set_version, "field 'setVersion'", LinearLayout.class);
    view7f080499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The creation-time text and its container are bound for display only, with no click handling.
    target.userDataCreateTime = Utils.findRequiredViewAsType(source, R.id.user_data_create_time, "field 'userDataCreateTime'", TextView.class);
    target.userDataCreateTimeView = Utils.findRequiredViewAsType(source, R.id.user_data_create_time_view, "field 'userDataCreateTimeView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.set_delete_btn, "field 'setDeleteBtn' and method 'onClick'");
    // Unlike the row buttons, this and the logout view are cast to TextView, so the layout must
    // declare them as TextView or a subclass.
    target.setDeleteBtn = Utils.castView(view, R.id.set_delete_btn, "field 'setDeleteBtn'", TextView.class);
    view7f08048e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_logout_btn, "field 'setLogoutBtn' and method 'onClick'");
    target.setLogoutBtn = Utils.castView(view, R.id.set_logout_btn, "field 'setLogoutBtn'", TextView.class);
    view7f080491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view gets a listener but no activity field, so view7f0802ab is its only reference here
    // and must still be cleared in unbind.
    view = Utils.findRequiredView(source, R.id.ll_pwd_set, "method 'onClick'");
    view7f0802ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetUpActivity target = this.target;
    // Throws on a second call, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a call made while this one runs already sees the
    // released state.
    this.target = null;

    // The activity's view fields are null after this point and must not be used again.
    target.topTitle = null;
    target.llPwdUpdate = null;
    target.llPwdForget = null;
    target.tvPwdPay = null;
    target.llPwdPay = null;
    target.llUpdatePhone = null;
    target.setAboutBtn = null;
    target.setUserBtn = null;
    target.setPolicyBtn = null;
    target.setFeedback = null;
    target.setHelpBtn = null;
    target.setCacheTv = null;
    target.setCacheBtn = null;
    target.setVersionTv = null;
    target.setVersion = null;
    target.userDataCreateTime = null;
    target.userDataCreateTimeView = null;
    target.setDeleteBtn = null;
    target.setLogoutBtn = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // calling into it after unbind.
    view7f0802ac.setOnClickListener(null);
    view7f0802ac = null;
    view7f0802a9.setOnClickListener(null);
    view7f0802a9 = null;
    view7f0802aa.setOnClickListener(null);
    view7f0802aa = null;
    view7f0802bc.setOnClickListener(null);
    view7f0802bc = null;
    view7f08048b.setOnClickListener(null);
    view7f08048b = null;
    view7f080498.setOnClickListener(null);
    view7f080498 = null;
    view7f080497.setOnClickListener(null);
    view7f080497 = null;
    view7f08048f.setOnClickListener(null);
    view7f08048f = null;
    view7f08048c.setOnClickListener(null);
    view7f08048c = null;
    view7f080499.setOnClickListener(null);
    view7f080499 = null;
    view7f08048e.setOnClickListener(null);
    view7f08048e = null;
    view7f080491.setOnClickListener(null);
    view7f080491 = null;
    view7f0802ab.setOnClickListener(null);
    view7f0802ab = null;
  }
}
