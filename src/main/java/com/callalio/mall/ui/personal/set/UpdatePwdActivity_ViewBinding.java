/*
 * Connects UpdatePwdActivity's four view fields and its confirm click to the views of a layout,
 * and undoes that in unbind. The one-argument constructor searches the window's decor view, so the
 * content view must already be set. Each lookup fails with a message naming the field when a view
 * is missing or has the wrong type.
 */
package com.callalio.mall.ui.personal.set;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
    private UpdatePwdActivity target;

    private View view7f0800b0;

    public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
        this.target = target;

        View view;
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'etPwdAgain'", EditText.class);
        // Looked up as a plain View first, because the same object is both stored as btnConfirm
        // and kept in view7f0800b0 so that unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
        view7f0800b0 = view;
        // DebouncingOnClickListener ignores clicks that come too close together and forwards the
        // rest to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        UpdatePwdActivity target = this.target;
        // A null target means unbind has already run, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.etPwd = null;
        target.etPwdAgain = null;
        target.btnConfirm = null;

        view7f0800b0.setOnClickListener(null);
        view7f0800b0 = null;
    }
}
