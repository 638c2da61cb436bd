/*
 * Binds the fourteen keyboard-dialog views to the dialog's fields and routes their clicks. For
 * each id, the constructor looks the view up in `source`, casts it to the field's declared type,
 * and stores it on `target`. It keeps its own reference to the view and attaches a debouncing
 * listener that forwards to `target.onViewClicked`. The constructor needs the dialog's layout
 * already inflated into `source`. `unbind` undoes all of it exactly once, using the kept view
 * references to detach listeners after the dialog's fields have been nulled.
 */
package com.callalio.mall.ui.popwindow;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;

public class DigitalKeyboardFragmentDialog_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound-state flag: non-null from construction until `unbind`, and null
   * afterwards so a second `unbind` is rejected.
   */
  private DigitalKeyboardFragmentDialog target;

  /**
   * Each `...View` field keeps the raw view separately from the dialog's field, because `unbind`
   * nulls the dialog's fields first and still needs these to remove the click listeners.
   */
  private View digitalOneBtnView;

  private View digitalTwoBtnView;

  private View digitalThreeBtnView;

  private View digitalFourBtnView;

  private View digitalFiveBtnView;

  private View digitalSixBtnView;

  private View digitalSevenBtnView;

  private View digitalEightBtnView;

  private View digitalNineBtnView;

  private View digitalZeroBtnView;

  private View digitalTagBtnView;

  private View digitalDeleteBtnView;

  private View digitalConfirmBtnView;

  private View dialogCloseBtnView;

  /**
   * Binding happens in one pass in a fixed order, and any missing or mistyped view aborts it with
   * an exception naming the field, leaving later fields unset.
   */
  public DigitalKeyboardFragmentDialog_ViewBinding(DigitalKeyboardFragmentDialog target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` throws when the id is absent from `source`; the description string only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.digital_one_btn, "field 'digitalOneBtn' and method 'onViewClicked'");
    // `castView` checks the found view against the field type and throws on a mismatch, so the
    // layout's view class must stay compatible with `TextView`.
    target.digitalOneBtn = Utils.castView(view, R.id.digital_one_btn, "field 'digitalOneBtn'", TextView.class);
    digitalOneBtnView = view;
    // `DebouncingOnClickListener` swallows rapid repeat clicks, so a fast double tap on a key
    // reaches `onViewClicked` once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every button shares this single handler, so the dialog must tell keys apart from the
        // view passed in (for example by its id).
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.digital_two_btn, "field 'digitalTwoBtn' and method 'onViewClicked'");
    target.digitalTwoBtn = Utils.castView(view, R.id.digital_two_btn, "field 'digitalTwoBtn'", TextView.class);
    digitalTwoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.digital_three_btn, "field 'digitalThreeBtn' and method 'onViewClicked'");
    target.digitalThreeBtn = Utils.castView(view, R.id.digital_three_btn, "field 'digitalThreeBtn'", TextView.class);
    digitalThreeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.digital_four_btn, "field 'digitalFourBtn' and method 'onViewClicked'");
    target.digitalFourBtn = Utils.castView(view, R.id.digital_four_btn, "field 'digitalFourBtn'", TextView.class);
    digitalFourBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.digital_five_btn, "field 'digitalFiveBtn' and method 'onViewClicked'");
    target.digitalFiveBtn = Utils.castView(view, R.id.digital_five_btn, "field 'digitalFiveBtn'", TextView.class);
    digitalFiveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.digital_six_btn, "field 'digitalSixBtn' and method 'onViewClicked'");
    target.digitalSixBtn = Utils.castView(view, R.id.digital_six_btn, "field 'digitalSixBtn'", TextView.class);
    digitalSixBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.digital_seven_btn, "field 'digitalSevenBtn' and method 'onViewClicked'");
    target.digitalSevenBtn = Utils.castView(view, R.id.digital_seven_btn, "field 'digitalSevenBtn'", TextView.class);
    digitalSevenBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.digital_eight_btn, "field 'digitalEightBtn' and method 'onViewClicked'");
    target.digitalEightBtn = Utils.castView(view, R.id.digital_eight_btn, "field 'digitalEightBtn'", TextView.class);
    digitalEightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.digital_nine_btn, "field 'digitalNineBtn' and method 'onViewClicked'");
    target.digitalNineBtn = Utils.castView(view, R.id.digital_nine_btn, "field 'digitalNineBtn'", TextView.class);
    digitalNineBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.digital_zero_btn, "field 'digitalZeroBtn' and method 'onViewClicked'");
    target.digitalZeroBtn = Utils.castView(view, R.id.digital_zero_btn, "field 'digitalZeroBtn'", TextView.class);
    digitalZeroBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.digital_tag_btn, "field 'digitalTagBtn' and method 'onViewClicked'");
    target.digitalTagBtn = Utils.castView(view, R.id.digital_tag_btn, "field 'digitalTagBtn'", TextView.class);
    digitalTagBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.digital_delete_btn, "field 'digitalDeleteBtn' and method 'onViewClicked'");
    // Unlike the other keys, delete is bound as a `RelativeLayout`, so the cast here and the
    // dialog's field must both use that type.
    target.digitalDeleteBtn = Utils.castView(view, R.id.digital_delete_btn, "field 'digitalDeleteBtn'", RelativeLayout.class);
    digitalDeleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.digital_confirm_btn, "field 'digitalConfirmBtn' and method 'onViewClicked'");
    target.digitalConfirmBtn = Utils.castView(view, R.id.digital_confirm_btn, "field 'digitalConfirmBtn'", TextView.class);
    digitalConfirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The close button is wired the same way and also goes through `onViewClicked` rather than
    // closing the dialog by itself.
    view = Utils.findRequiredView(source, R.id.dialog_close_btn, "field 'dialogCloseBtn' and method 'onViewClicked'");
    target.dialogCloseBtn = Utils.castView(view, R.id.dialog_close_btn, "field 'dialogCloseBtn'", TextView.class);
    dialogCloseBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases every reference so the views and the dialog can be collected. It must be called at
   * most once, matching one constructor call.
   */
  @Override
  public void unbind() {
    DigitalKeyboardFragmentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the teardown work, so even if a later step throws, a repeat call
    // still hits the "already cleared" check.
    this.target = null;

    target.digitalOneBtn = null;
    target.digitalTwoBtn = null;
    target.digitalThreeBtn = null;
    target.digitalFourBtn = null;
    target.digitalFiveBtn = null;
    target.digitalSixBtn = null;
    target.digitalSevenBtn = null;
    target.digitalEightBtn = null;
    target.digitalNineBtn = null;
    target.digitalZeroBtn = null;
    target.digitalTagBtn = null;
    target.digitalDeleteBtn = null;
    target.digitalConfirmBtn = null;
    target.dialogCloseBtn = null;

    // Removing the listener matters because each listener holds the dialog; a view that outlives
    // the binding would otherwise keep the dialog reachable.
    digitalOneBtnView.setOnClickListener(null);
    digitalOneBtnView = null;
    digitalTwoBtnView.setOnClickListener(null);
    digitalTwoBtnView = null;
    digitalThreeBtnView.setOnClickListener(null);
    digitalThreeBtnView = null;
    digitalFourBtnView.setOnClickListener(null);
    digitalFourBtnView = null;
    digitalFiveBtnView.setOnClickListener(null);
    digitalFiveBtnView = null;
    digitalSixBtnView.setOnClickListener(null);
    digitalSixBtnView = null;
    digitalSevenBtnView.setOnClickListener(null);
    digitalSevenBtnView = null;
    digitalEightBtnView.setOnClickListener(null);
    digitalEightBtnView = null;
    digitalNineBtnView.setOnClickListener(null);
    digitalNineBtnView = null;
    digitalZeroBtnView.setOnClickListener(null);
    digitalZeroBtnView = null;
    digitalTagBtnView.setOnClickListener(null);
    digitalTagBtnView = null;
    digitalDeleteBtnView.setOnClickListener(null);
    digitalDeleteBtnView = null;
    digitalConfirmBtnView.setOnClickListener(null);
    digitalConfirmBtnView = null;
    dialogCloseBtnView.setOnClickListener(null);
    dialogCloseBtnView = null;
  }
}
