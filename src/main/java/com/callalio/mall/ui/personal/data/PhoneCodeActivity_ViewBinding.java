/*
 * Connects PhoneCodeActivity to its layout. It finds the title, number label, code entry,
 * countdown text and three clickable views by id, and sends clicks on the resend button, next
 * button and question text to the same onViewClicked. The clickable views are held here so unbind
 * can clear their listeners along with the activity's fields.
 */
package com.callalio.mall.ui.personal.data;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.callalio.mall.widget.PhoneCodeView;
import com.briretia.base.widget.MyTitleView;

public class PhoneCodeActivity_ViewBinding implements Unbinder {
  private PhoneCodeActivity target;

  private View view2131231732;

  private View view2131231733;

  private View view2131231737;

  public PhoneCodeActivity_ViewBinding(PhoneCodeActivity target) {
    // The window's decor view is the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneCodeActivity_ViewBinding(final PhoneCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing or the view has another type,
    // rather than leaving a null field.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.phoneNameTv = Utils.findRequiredViewAsType(source, R.id.phone_name_tv, "field 'phoneNameTv'", TextView.class);
    target.phoneCodeView = Utils.findRequiredViewAsType(source, R.id.phone_code_view, "field 'phoneCodeView'", PhoneCodeView.class);
    target.phoneCodeTime = Utils.findRequiredViewAsType(source, R.id.phone_code_time, "field 'phoneCodeTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_code_btn, "field 'phoneCodeBtn' and method 'onViewClicked'");
    target.phoneCodeBtn = Utils.castView(view, R.id.phone_code_btn, "field 'phoneCodeBtn'", LinearLayout.class);
    view2131231732 = view;
    // The debouncing listener drops rapid repeat clicks; the view itself reaches onViewClicked,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_next_btn, "field 'phoneNextBtn' and method 'onViewClicked'");
    target.phoneNextBtn = Utils.castView(view, R.id.phone_next_btn, "field 'phoneNextBtn'", TextView.class);
    view2131231737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_code_question, "field 'phoneCodeQuestion' and method 'onViewClicked'");
    target.phoneCodeQuestion = Utils.castView(view, R.id.phone_code_question, "field 'phoneCodeQuestion'", TextView.class);
    view2131231733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneCodeActivity target = this.target;
    // A second unbind is an error, since the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.phoneNameTv = null;
    target.phoneCodeView = null;
    target.phoneCodeTime = null;
    target.phoneCodeBtn = null;
    target.phoneNextBtn = null;
    target.phoneCodeQuestion = null;

    // Detaching the three listeners stops the views from keeping the activity reachable through
    // them.
    view2131231732.setOnClickListener(null);
    view2131231732 = null;
    view2131231737.setOnClickListener(null);
    view2131231737 = null;
    view2131231733.setOnClickListener(null);
    view2131231733 = null;
  }
}
