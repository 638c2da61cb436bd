/*
 * Connects BindPhoneActivity to its layout: each required view is looked up by id into the
 * activity's fields, and clicks on the code and submit buttons go to onViewClicked. The two
 * clickable views are kept here so unbind can detach their listeners and drop every reference.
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

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View view2131230875;

  private View view2131230874;

  /**
   * The window's decor view is the root for all lookups.
   */
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails instead of yielding null when an id is missing or has the wrong
    // type, so a layout mismatch shows up at bind time.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.bindPhoneEt = Utils.findRequiredViewAsType(source, R.id.bind_phone_et, "field 'bindPhoneEt'", EditText.class);
    target.bindCodeEt = Utils.findRequiredViewAsType(source, R.id.bind_code_et, "field 'bindCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bind_code_btn, "field 'bindCodeBtn' and method 'onViewClicked'");
    target.bindCodeBtn = Utils.castView(view, R.id.bind_code_btn, "field 'bindCodeBtn'", TextView.class);
    view2131230875 = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_btn, "field 'bindBtn' and method 'onViewClicked'");
    target.bindBtn = Utils.castView(view, R.id.bind_btn, "field 'bindBtn'", TextView.class);
    view2131230874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind is an error, because the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.bindPhoneEt = null;
    target.bindCodeEt = null;
    target.bindCodeBtn = null;
    target.bindBtn = null;

    // Removing the listeners stops the views from holding the activity through them.
    view2131230875.setOnClickListener(null);
    view2131230875 = null;
    view2131230874.setOnClickListener(null);
    view2131230874 = null;
  }
}
