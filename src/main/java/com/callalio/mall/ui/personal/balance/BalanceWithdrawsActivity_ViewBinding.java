/*
 * Wires a BalanceWithdrawsActivity to its layout. The constructor looks up twenty views under a
 * root view, stores each in the matching activity field, and routes clicks on five of them to the
 * activity's onViewClicked(View). Those five views are also kept in this binder's own fields so
 * that unbind() can later detach their listeners. unbind() must come after construction and run
 * only once: it clears every activity field and listener, and a second call throws.
 */
package com.callalio.mall.ui.personal.balance;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class BalanceWithdrawsActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is non-null from construction until unbind(), which uses null to mark
     * the binding as already cleared.
     */
    private BalanceWithdrawsActivity target;

    /**
     * Each of these five fields holds one clickable view that gets a listener in the constructor.
     * The view is kept only so unbind() can remove that listener and drop the reference.
     */
    private View view7f0a00bc;
    private View view7f0a00be;
    private View view7f0a024d;
    private View view7f0a00d2;
    private View view7f0a025c;

    /**
     * Binds against the activity's window decor view, so every id is searched in the whole window.
     * The activity's content must already be set, or the required lookups fail.
     */
    public BalanceWithdrawsActivity_ViewBinding(BalanceWithdrawsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the click listeners capture it. Each required lookup throws if the
     * id is absent from source, and the quoted description of the field and method is the text
     * that appears in that error.
     */
    public BalanceWithdrawsActivity_ViewBinding(final BalanceWithdrawsActivity target, View source) {
        this.target = target;

        View view;
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.withdrawsTypeTv = Utils.findRequiredViewAsType(source, R.id.withdraws_type_tv, "field 'withdrawsTypeTv'", TextView.class);
        target.withdrawsAccountTv = Utils.findRequiredViewAsType(source, R.id.withdraws_account_tv, "field 'withdrawsAccountTv'", TextView.class);
        // Clickable views take two steps. findRequiredView fetches the plain View for the
        // listener, then castView checks that it is a TextView before assigning the field,
        // throwing on a mismatch.
        view = Utils.findRequiredView(source, R.id.withdraws_account_bind_btn, "field 'withdrawsAccountBindBtn' and method 'onViewClicked'");
        target.withdrawsAccountBindBtn = Utils.castView(view, R.id.withdraws_account_bind_btn, "field 'withdrawsAccountBindBtn'", TextView.class);
        view7f0a00bc = view;
        // The debouncing listener folds rapid repeated taps into one doClick, so a double tap
        // calls onViewClicked once. All five buttons share that one method, which must tell them
        // apart by the id of v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.withdraws_account_alter_btn, "field 'withdrawsAccountAlterBtn' and method 'onViewClicked'");
        target.withdrawsAccountAlterBtn = Utils.castView(view, R.id.withdraws_account_alter_btn, "field 'withdrawsAccountAlterBtn'", TextView.class);
        view7f0a00be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.withdrawsMoneyRatio = Utils.findRequiredViewAsType(source, R.id.withdraws_money_ratio, "field 'withdrawsMoneyRatio'", TextView.class);
        target.withdrawsInputEd = Utils.findRequiredViewAsType(source, R.id.withdraws_input_ed, "field 'withdrawsInputEd'", EditText.class);
        target.withdrawsSureMoney = Utils.findRequiredViewAsType(source, R.id.withdraws_sure_money, "field 'withdrawsSureMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.withdraws_sure_all_btn, "field 'withdrawsSureAllBtn' and method 'onViewClicked'");
        target.withdrawsSureAllBtn = Utils.castView(view, R.id.withdraws_sure_all_btn, "field 'withdrawsSureAllBtn'", TextView.class);
        view7f0a024d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.withdrawsPhoneTv = Utils.findRequiredViewAsType(source, R.id.withdraws_phone_tv, "field 'withdrawsPhoneTv'", TextView.class);
        target.withdrawsInputCodeEd = Utils.findRequiredViewAsType(source, R.id.withdraws_input_code_ed, "field 'withdrawsInputCodeEd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.withdraws_code_btn, "field 'withdrawsCodeBtn' and method 'onViewClicked'");
        target.withdrawsCodeBtn = Utils.castView(view, R.id.withdraws_code_btn, "field 'withdrawsCodeBtn'", TextView.class);
        view7f0a00d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.withdraws_update_btn, "field 'withdrawsUpdateBtn' and method 'onViewClicked'");
        target.withdrawsUpdateBtn = Utils.castView(view, R.id.withdraws_update_btn, "field 'withdrawsUpdateBtn'", TextView.class);
        view7f0a025c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.withdrawsNoticeTv = Utils.findRequiredViewAsType(source, R.id.withdraws_notice_tv, "field 'withdrawsNoticeTv'", TextView.class);
        target.withdrawsThirdView = Utils.findRequiredViewAsType(source, R.id.withdraws_third_view, "field 'withdrawsThirdView'", LinearLayout.class);
        target.withdrawsBankCodeEt = Utils.findRequiredViewAsType(source, R.id.withdraws_bank_code_et, "field 'withdrawsBankCodeEt'", EditText.class);
        target.withdrawsBankUserNameEt = Utils.findRequiredViewAsType(source, R.id.withdraws_bank_user_name_et, "field 'withdrawsBankUserNameEt'", EditText.class);
        target.withdrawsBankNameEt = Utils.findRequiredViewAsType(source, R.id.withdraws_bank_name_et, "field 'withdrawsBankNameEt'", EditText.class);
        target.withdrawsBankBranchNameEt = Utils.findRequiredViewAsType(source, R.id.withdraws_bank_branch_name_et, "field 'withdrawsBankBranchNameEt'", EditText.class);
        target.withdrawsBankView = Utils.findRequiredViewAsType(source, R.id.withdraws_bank_view, "field 'withdrawsBankView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies target to a local and nulls the field before anything else. A repeated call then
        // hits the null check and throws IllegalStateException instead of clearing twice.
        BalanceWithdrawsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity fields lets the views be collected even if the activity instance
        // outlives this binding.
        target.topTitle = null;
        target.withdrawsTypeTv = null;
        target.withdrawsAccountTv = null;
        target.withdrawsAccountBindBtn = null;
        target.withdrawsAccountAlterBtn = null;
        target.withdrawsMoneyRatio = null;
        target.withdrawsInputEd = null;
        target.withdrawsSureMoney = null;
        target.withdrawsSureAllBtn = null;
        target.withdrawsPhoneTv = null;
        target.withdrawsInputCodeEd = null;
        target.withdrawsCodeBtn = null;
        target.withdrawsUpdateBtn = null;
        target.withdrawsNoticeTv = null;
        target.withdrawsThirdView = null;
        target.withdrawsBankCodeEt = null;
        target.withdrawsBankUserNameEt = null;
        target.withdrawsBankNameEt = null;
        target.withdrawsBankBranchNameEt = null;
        target.withdrawsBankView = null;

        // Each listener captured target, so removing it breaks the link from the view back to the
        // activity. These calls rely on the view fields still being set, which the single-use
        // check above guarantees.
        view7f0a00bc.setOnClickListener(null);
        view7f0a00bc = null;
        view7f0a00be.setOnClickListener(null);
        view7f0a00be = null;
        view7f0a024d.setOnClickListener(null);
        view7f0a024d = null;
        view7f0a00d2.setOnClickListener(null);
        view7f0a00d2 = null;
        view7f0a025c.setOnClickListener(null);
        view7f0a025c = null;
    }
}
