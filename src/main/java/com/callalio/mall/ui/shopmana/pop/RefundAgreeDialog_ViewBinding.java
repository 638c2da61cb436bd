/*
 * Fills the annotated view fields of RefundAgreeDialog from a source view and routes clicks on
 * both buttons to the dialog's onClick. unbind reverses this by clearing the fields and the
 * listeners, and it may be called only once.
 */
package com.callalio.mall.ui.shopmana.pop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;

public class RefundAgreeDialog_ViewBinding implements Unbinder {
    private RefundAgreeDialog target;
    private View btnLeftView;
    private View btnRightView;

    /**
     * Uses the dialog itself as the view searched for the ids.
     */
    public RefundAgreeDialog_ViewBinding(RefundAgreeDialog target) {
        this(target, target);
    }

    public RefundAgreeDialog_ViewBinding(final RefundAgreeDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in that error.
        target.refundAgreeDialogTitle = Utils.findRequiredViewAsType(source, R.id.refund_agree_dialog_title, "field 'refundAgreeDialogTitle'", TextView.class);
        target.refundAgreeDialogInputEt = Utils.findRequiredViewAsType(source, R.id.refund_agree_dialog_input_et, "field 'refundAgreeDialogInputEt'", TextView.class);
        target.refundAgreeDialogInputView = Utils.findRequiredViewAsType(source, R.id.refund_agree_dialog_input_view, "field 'refundAgreeDialogInputView'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_left_tv, "field 'btnLeftTv' and method 'onClick'");
        target.btnLeftTv = Utils.castView(view, R.id.btn_left_tv, "field 'btnLeftTv'", TextView.class);
        // The button views are kept here because unbind must detach their listeners after the
        // dialog's fields are already nulled.
        btnLeftView = view;
        // The debouncing listener drops a second click that arrives before its posted reset, so a
        // quick double tap cannot notify the refund listener twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onClick(p0);
            }
        });
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_right_tv, "field 'btnRightTv' and method 'onClick'");
        target.btnRightTv = Utils.castView(view, R.id.btn_right_tv, "field 'btnRightTv'", TextView.class);
        btnRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RefundAgreeDialog target = this.target;
        // A second call throws, because the first one sets target to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refundAgreeDialogTitle = null;
        target.refundAgreeDialogInputEt = null;
        target.refundAgreeDialogInputView = null;
        target.btnLeftTv = null;
        target.line = null;
        target.btnRightTv = null;

        btnLeftView.setOnClickListener(null);
        btnLeftView = null;
        btnRightView.setOnClickListener(null);
        btnRightView = null;
    }
}
