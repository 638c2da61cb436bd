/*
 * Connects BindDataFragmentDialog to its inflated layout. The constructor finds each required view
 * in source, assigns it to the dialog's field and attaches a click handler to both buttons; unbind
 * reverses this. Both handlers call the same onViewClicked, which tells them apart by view id. The
 * two button views are also kept here so unbind can detach their listeners after the dialog's
 * fields are cleared.
 */
package com.callalio.mall.ui.popwindow;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;

public class BindDataFragmentDialog_ViewBinding implements Unbinder {
    private BindDataFragmentDialog target;

    private View view7f08009e;

    private View view7f080127;

    public BindDataFragmentDialog_ViewBinding(final BindDataFragmentDialog target, View source) {
        this.target = target;

        View view;
        target.bindDataTitle = Utils.findRequiredViewAsType(source, R.id.bind_data_title, "field 'bindDataTitle'", TextView.class);
        target.bindEmailEt = Utils.findRequiredViewAsType(source, R.id.bind_email_et, "field 'bindEmailEt'", EditText.class);
        // findRequiredView throws if the id is absent from source, so the layout must contain
        // every id looked up here.
        view = Utils.findRequiredView(source, R.id.bind_email_btn, "field 'bindEmailBtn' and method 'onViewClicked'");
        target.bindEmailBtn = Utils.castView(view, R.id.bind_email_btn, "field 'bindEmailBtn'", TextView.class);
        view7f08009e = view;
        // DebouncingOnClickListener drops clicks that follow too closely on a previous one, so a
        // quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_diss_btn, "field 'dialogDissBtn' and method 'onViewClicked'");
        target.dialogDissBtn = Utils.castView(view, R.id.dialog_diss_btn, "field 'dialogDissBtn'", LinearLayout.class);
        view7f080127 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindDataFragmentDialog target = this.target;
        // A second unbind throws, since target is set to null on the first call and the view
        // fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bindDataTitle = null;
        target.bindEmailEt = null;
        target.bindEmailBtn = null;
        target.dialogDissBtn = null;

        view7f08009e.setOnClickListener(null);
        view7f08009e = null;
        view7f080127.setOnClickListener(null);
        view7f080127 = null;
    }
}
