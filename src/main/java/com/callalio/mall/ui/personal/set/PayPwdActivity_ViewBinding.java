/*
 * Binds PayPwdActivity's three view fields from a root view, using the window's decor view when
 * none is given, and clears them on unbind. Every lookup is required, so a missing id fails at
 * binding time. No click listeners are attached.
 */
package com.callalio.mall.ui.personal.set;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.callalio.mall.widget.gridverificationview.GridVerificationView;
import com.briretia.base.widget.MyTitleView;

public class PayPwdActivity_ViewBinding implements Unbinder {
    private PayPwdActivity target;

    public PayPwdActivity_ViewBinding(PayPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayPwdActivity_ViewBinding(PayPwdActivity target, View source) {
        this.target = target;

        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.gridPasswordView = Utils.findRequiredViewAsType(source, R.id.gridPasswordView, "field 'gridPasswordView'", GridVerificationView.class);
    }

    @Override
    public void unbind() {
        PayPwdActivity target = this.target;
        // target doubles as the bound flag: null means already unbound, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.tvHint = null;
        target.gridPasswordView = null;
    }
}
