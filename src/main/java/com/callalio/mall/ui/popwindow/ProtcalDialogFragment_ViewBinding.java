/*
 * Connects ProtcalDialogFragment's five view fields to views in its inflated layout and sends
 * clicks on both buttons to onViewClicked, which tells them apart by view id. Every lookup is
 * required, so a missing id or a wrong view type fails during construction. unbind nulls each
 * field, detaches both listeners and can run only once.
 */
package com.callalio.mall.ui.popwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.callalio.mall.widget.MaxHeightScrollView;

public class ProtcalDialogFragment_ViewBinding implements Unbinder {
    private ProtcalDialogFragment target;

    public ProtcalDialogFragment_ViewBinding(ProtcalDialogFragment target, View source) {
        this.target = target;

        // This field is bound even though the fragment code does not read it; a missing view id
        // still fails here.
        target.tvProtcalTitle = Utils.findRequiredViewAsType(source, R.id.tv_protcal_title, "field 'tvProtcalTitle'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_protcal_left, "field 'btnProtcalLeft' and method 'onViewClicked'");
        target.btnProtcalLeft = Utils.castView(view, R.id.btn_protcal_left, "field 'btnProtcalLeft'", TextView.class);
        // Kept so that unbind can remove the click listener from this exact view.
        leftView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a double tap cannot confirm or cancel twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_protcal_right, "field 'btnProtcalRight' and method 'onViewClicked'");
        target.btnProtcalRight = Utils.castView(view, R.id.btn_protcal_right, "field 'btnProtcalRight'", TextView.class);
        rightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // onInitView dereferences scrollView and protcalDialogContent, so both have to be present
        // in the layout.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", MaxHeightScrollView.class);
        target.protcalDialogContent = Utils.findRequiredViewAsType(source, R.id.protcal_dialog_content, "field 'protcalDialogContent'", TextView.class);
    }

    @Override
    public void unbind() {
        ProtcalDialogFragment target = this.target;
        // A second unbind fails fast here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, so no code may use them once
        // onDestroyView has run.
        target.tvProtcalTitle = null;
        target.btnProtcalLeft = null;
        target.btnProtcalRight = null;
        target.scrollView = null;
        target.protcalDialogContent = null;

        // Detaching the listeners stops the buttons from keeping a reference to the fragment.
        leftView.setOnClickListener(null);
        leftView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }

    private View leftView;
    private View rightView;
}
