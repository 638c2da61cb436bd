/*
 * Connects UpgradeDialogFragment to its layout. The constructor looks up each view by id, failing
 * with a message that names the field if the view is missing or has the wrong type. It routes
 * clicks on the upgrade button and the close icon to onViewClicked through debouncing listeners.
 * unbind undoes this by clearing the fields and detaching both listeners, and a second call
 * throws.
 */
package com.callalio.mall.ui.popwindow;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.callalio.mall.widget.MaxHeightScrollView;
import com.briretia.base.widget.NumberProgressBar;

public class UpgradeDialogFragment_ViewBinding implements Unbinder {
    private UpgradeDialogFragment target;

    /**
     * Kept only so that unbind can detach the click listeners from these two views.
     */
    private View upgradeBtnView;
    private View upgradeDialogCloseIconView;

    public UpgradeDialogFragment_ViewBinding(final UpgradeDialogFragment target, View source) {
        this.target = target;

        View view;
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", NumberProgressBar.class);
        target.upgradeContent = Utils.findRequiredViewAsType(source, R.id.upgrade_content, "field 'upgradeContent'", TextView.class);
        target.upgradeScrollView = Utils.findRequiredViewAsType(source, R.id.upgrade_scroll_view, "field 'upgradeScrollView'", MaxHeightScrollView.class);
        // One lookup serves both the field and the click handler, because this view is both.
        view = Utils.findRequiredView(source, R.id.upgrade_btn, "field 'upgradeBtn' and method 'onViewClicked'");
        target.upgradeBtn = Utils.castView(view, R.id.upgrade_btn, "field 'upgradeBtn'", TextView.class);
        upgradeBtnView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run the reset
        // posted by the previous click, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.upgrade_dialog_close_icon, "field 'upgradeDialogCloseIcon' and method 'onViewClicked'");
        target.upgradeDialogCloseIcon = Utils.castView(view, R.id.upgrade_dialog_close_icon, "field 'upgradeDialogCloseIcon'", RelativeLayout.class);
        upgradeDialogCloseIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // signDialogBtn is only assigned to a field; no click listener is attached to it.
        target.signDialogBtn = Utils.findRequiredViewAsType(source, R.id.sign_dialog_btn, "field 'signDialogBtn'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        UpgradeDialogFragment target = this.target;
        // Clearing target first makes any later unbind call hit this check and throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pbProgress = null;
        target.upgradeContent = null;
        target.upgradeScrollView = null;
        target.upgradeBtn = null;
        target.upgradeDialogCloseIcon = null;
        target.signDialogBtn = null;

        upgradeBtnView.setOnClickListener(null);
        upgradeBtnView = null;
        upgradeDialogCloseIconView.setOnClickListener(null);
        upgradeDialogCloseIconView = null;
    }
}
