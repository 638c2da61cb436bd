/*
 * Connects PayPasswordDialogFragment's view fields to views in its inflated layout and sends
 * clicks on both buttons to onViewClicked, which tells them apart by view id. The lookups are
 * required, so a missing id or a view of the wrong type fails while this object is being
 * constructed and not later. unbind reverses every step and can run only once.
 */
package com.callalio.mall.ui.popwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.callalio.mall.widget.gridverificationview.GridPasswordView;

public class PayPasswordDialogFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the bindings have already been cleared.
     */
    private PayPasswordDialogFragment target;

    public PayPasswordDialogFragment_ViewBinding(PayPasswordDialogFragment target, View source) {
        this.target = target;

        target.gridPasswordView1 = Utils.findRequiredViewAsType(source, R.id.gridPasswordView, "field 'gridPasswordView1'", GridPasswordView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
        target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", TextView.class);
        // Kept so that unbind can detach the click listener from the same view.
        leftView = view;
        // The debouncing listener drops a click that arrives before the previous click has been
        // handled, so a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
        target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayPasswordDialogFragment target = this.target;
        // A second unbind fails fast here, before anything else is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridPasswordView1 = null;
        target.btnLeft = null;
        target.btnRight = null;

        // Removing the listeners stops the views from keeping a reference to the fragment after
        // unbind.
        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }

    private View leftView;
    private View rightView;
}
