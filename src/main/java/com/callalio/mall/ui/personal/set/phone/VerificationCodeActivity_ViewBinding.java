/*
 * Connects VerificationCodeActivity's seven view fields to a layout. Clicks on tvSendSms,
 * btnConfirm and tvNoSms all go to the single onViewClicked handler, which tells them apart by
 * view id. The one-argument constructor searches the window's decor view, so the content view must
 * already be in place. Each lookup fails with a message naming the field when a view is missing or
 * has the wrong type. unbind reverses every step and may run only once.
 */
package com.callalio.mall.ui.personal.set.phone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
    private VerificationCodeActivity target;

    /**
     * The three clickable views are kept here so unbind can still detach their listeners after the
     * activity's own fields have been cleared.
     */
    private View view7f080725;
    private View view7f0800b0;
    private View view7f080710;

    public VerificationCodeActivity_ViewBinding(VerificationCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target, View source) {
        this.target = target;

        View view;
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.tvPhoneHint = Utils.findRequiredViewAsType(source, R.id.tv_phone_hint, "field 'tvPhoneHint'", TextView.class);
        // Lookup and cast are done in separate steps so the same View object can be stored as
        // tvSendSms and also be given a listener.
        view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'tvSendSms' and method 'onViewClicked'");
        target.tvSendSms = Utils.castView(view, R.id.tv_send_sms, "field 'tvSendSms'", TextView.class);
        view7f080725 = view;
        // DebouncingOnClickListener ignores clicks that come too close together. The clicked view
        // p0 is passed on because onViewClicked switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // The same pattern is used for btnConfirm, so confirm clicks also reach onViewClicked with
        // the clicked view.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        view7f0800b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHintShow = Utils.findRequiredViewAsType(source, R.id.tv_hint_show, "field 'tvHintShow'", TextView.class);
        // tvNoSms is wired even when onCreate has hidden it. It simply receives no clicks while
        // gone.
        view = Utils.findRequiredView(source, R.id.tv_no_sms, "field 'tvNoSms' and method 'onViewClicked'");
        target.tvNoSms = Utils.castView(view, R.id.tv_no_sms, "field 'tvNoSms'", TextView.class);
        view7f080710 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VerificationCodeActivity target = this.target;
        // A null target means unbind already ran. A second call throws instead of touching cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.tvPhoneHint = null;
        target.tvSendSms = null;
        target.etCode = null;
        target.btnConfirm = null;
        target.tvHintShow = null;
        target.tvNoSms = null;

        // Listeners are removed through the saved views, because the activity fields that pointed
        // at them were nulled just above.
        view7f080725.setOnClickListener(null);
        view7f080725 = null;
        view7f0800b0.setOnClickListener(null);
        view7f0800b0 = null;
        view7f080710.setOnClickListener(null);
        view7f080710 = null;
    }
}
