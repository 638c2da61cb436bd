/*
 * Wires RechargeActivity to its layout. It finds the title, amount field and confirm button under
 * a root view and routes confirm clicks to onClick(). unbind() clears those fields and the
 * listener, and a second call to unbind() throws.
 */
package com.callalio.mall.ui.personal.balance;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class RechargeActivity_ViewBinding implements Unbinder {
    private RechargeActivity target;

    /**
     * Keeps the confirm button so unbind() can remove its listener, which captures the activity.
     */
    private View view7f0a0253;

    public RechargeActivity_ViewBinding(RechargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
        this.target = target;

        View view;
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view7f0a0253 = view;
        // The debouncing listener keeps a rapid double tap from calling onClick twice, which would
        // otherwise post two recharge requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        RechargeActivity target = this.target;
        // A null target marks the binding as already cleared, so a repeated unbind() stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.etMoney = null;
        target.tvConfirm = null;

        view7f0a0253.setOnClickListener(null);
        view7f0a0253 = null;
    }
}
