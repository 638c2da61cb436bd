/*
 * Connects a ShopBalanceWithdrawsActivity to the views of its layout. The constructor looks up
 * each required view by id and stores it in the matching activity field. For nine of those views
 * it also installs a click listener that forwards to the activity's onClick(View). The nine
 * clickable views are kept in this object's own fields so unbind can detach their listeners later.
 * unbind runs once, after the constructor: it clears every activity field and listener the
 * constructor set, and a second call throws.
 */
package com.callalio.mall.ui.shopmana;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

/**
 * Implements butterknife's Unbinder, so whoever holds this binding releases it through unbind.
 */
public class ShopBalanceWithdrawsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is also how a repeated call is
     * detected.
     */
    private ShopBalanceWithdrawsActivity target;

    /**
     * Clickable views whose listeners unbind must clear. Each is assigned in the constructor right
     * after its view is found, so all nine stay non-null until unbind.
     */
    private View view2131231944;
    private View view2131231930;
    private View view2131231947;
    private View view2131231933;
    private View view2131231950;
    private View view2131231936;
    private View view2131231969;
    private View view2131231935;
    private View view2131231971;

    /**
     * Searches from the window's decor view, so the activity's content must already be in place.
     * Otherwise the first required lookup, top_title, fails and the constructor throws.
     */
    public ShopBalanceWithdrawsActivity_ViewBinding(ShopBalanceWithdrawsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a view of the wrong class makes Utils throw IllegalStateException using the
     * quoted description. Fields bound before the failing one stay set on the activity, and no
     * binding object is returned.
     */
    public ShopBalanceWithdrawsActivity_ViewBinding(final ShopBalanceWithdrawsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType does the lookup and the cast in one call. The string only names
        // the field in the exception message.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
        target.shopWithdrawsAccountBindTitle = Utils.findRequiredViewAsType(source, R.id.shop_withdraws_account_bind_title, "field 'shopWithdrawsAccountBindTitle'", TextView.class);
        // Clickable views are fetched untyped first. The same View can then be cast into the
        // activity field and also kept in view2131231944 for unbind. The description names both
        // the field and onClick so an error points at either use.
        view = Utils.findRequiredView(source, R.id.shop_withdraws_account_bind_btn, "field 'shopWithdrawsAccountBindBtn' and method 'onClick'");
        target.shopWithdrawsAccountBindBtn = Utils.castView(view, R.id.shop_withdraws_account_bind_btn, "field 'shopWithdrawsAccountBindBtn'", TextView.class);
        view2131231944 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous debounced click
        // has been re-enabled on the main thread, so a quick double tap is delivered once. The
        // anonymous class captures the final target parameter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All nine listeners call the same onClick(View), so the activity has to tell the
                // buttons apart by the id of p0.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_withdraws_account_alter_btn, "field 'shopWithdrawsAccountAlterBtn' and method 'onClick'");
        target.shopWithdrawsAccountAlterBtn = Utils.castView(view, R.id.shop_withdraws_account_alter_btn, "field 'shopWithdrawsAccountAlterBtn'", TextView.class);
        view2131231930 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The llBank, llZfb and llWx groups repeat one pattern: a title, a bind button and an
        // alter button. All six of those buttons share onClick.
        target.llZfb = Utils.findRequiredViewAsType(source, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
        target.shopWithdrawsAccountBindTitleZfb = Utils.findRequiredViewAsType(source, R.id.shop_withdraws_account_bind_title_zfb, "field 'shopWithdrawsAccountBindTitleZfb'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shop_withdraws_account_bind_btn_zfb, "field 'shopWithdrawsAccountBindBtnZfb' and method 'onClick'");
        target.shopWithdrawsAccountBindBtnZfb = Utils.castView(view, R.id.shop_withdraws_account_bind_btn_zfb, "field 'shopWithdrawsAccountBindBtnZfb'", TextView.class);
        view2131231947 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_withdraws_account_alter_btn_zfb, "field 'shopWithdrawsAccountAlterBtnZfb' and method 'onClick'");
        target.shopWithdrawsAccountAlterBtnZfb = Utils.castView(view, R.id.shop_withdraws_account_alter_btn_zfb, "field 'shopWithdrawsAccountAlterBtnZfb'", TextView.class);
        view2131231933 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
        target.shopWithdrawsAccountBindTitleWx = Utils.findRequiredViewAsType(source, R.id.shop_withdraws_account_bind_title_wx, "field 'shopWithdrawsAccountBindTitleWx'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shop_withdraws_account_bind_btn_wx, "field 'shopWithdrawsAccountBindBtnWx' and method 'onClick'");
        target.shopWithdrawsAccountBindBtnWx = Utils.castView(view, R.id.shop_withdraws_account_bind_btn_wx, "field 'shopWithdrawsAccountBindBtnWx'", TextView.class);
        view2131231950 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_withdraws_account_alter_btn_wx, "field 'shopWithdrawsAccountAlterBtnWx' and method 'onClick'");
        target.shopWithdrawsAccountAlterBtnWx = Utils.castView(view, R.id.shop_withdraws_account_alter_btn_wx, "field 'shopWithdrawsAccountAlterBtnWx'", TextView.class);
        view2131231936 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display and input views with no listener are not stored in this binding; unbind only
        // nulls their activity fields.
        target.shopWithdrawsMoneyRatio = Utils.findRequiredViewAsType(source, R.id.shop_withdraws_money_ratio, "field 'shopWithdrawsMoneyRatio'", TextView.class);
        target.shopWithdrawsInputEd = Utils.findRequiredViewAsType(source, R.id.shop_withdraws_input_ed, "field 'shopWithdrawsInputEd'", EditText.class);
        target.shopWithdrawsSureMoney = Utils.findRequiredViewAsType(source, R.id.shop_withdraws_sure_money, "field 'shopWithdrawsSureMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shop_withdraws_sure_all_btn, "field 'shopWithdrawsSureAllBtn' and method 'onClick'");
        target.shopWithdrawsSureAllBtn = Utils.castView(view, R.id.shop_withdraws_sure_all_btn, "field 'shopWithdrawsSureAllBtn'", TextView.class);
        view2131231969 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The phone text, code input and notice text are plain lookups. Only shopWithdrawsCodeBtn
        // and shopWithdrawsUpdateBtn in this stretch get listeners.
        target.shopWithdrawsPhoneTv = Utils.findRequiredViewAsType(source, R.id.shop_withdraws_phone_tv, "field 'shopWithdrawsPhoneTv'", TextView.class);
        target.shopWithdrawsInputCodeEd = Utils.findRequiredViewAsType(source, R.id.shop_withdraws_input_code_ed, "field 'shopWithdrawsInputCodeEd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.shop_withdraws_code_btn, "field 'shopWithdrawsCodeBtn' and method 'onClick'");
        target.shopWithdrawsCodeBtn = Utils.castView(view, R.id.shop_withdraws_code_btn, "field 'shopWithdrawsCodeBtn'", TextView.class);
        view2131231935 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.shopWithdrawsNoticeTv = Utils.findRequiredViewAsType(source, R.id.shop_withdraws_notice_tv, "field 'shopWithdrawsNoticeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shop_withdraws_update_btn, "field 'shopWithdrawsUpdateBtn' and method 'onClick'");
        target.shopWithdrawsUpdateBtn = Utils.castView(view, R.id.shop_withdraws_update_btn, "field 'shopWithdrawsUpdateBtn'", TextView.class);
        view2131231971 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Releases in two passes: first the activity's view fields, then the listeners on the stored
     * views. After it returns, neither the activity nor the views keep references through this
     * binding.
     */
    @Override
    public void unbind() {
        ShopBalanceWithdrawsActivity target = this.target;
        // target doubles as the bound flag. A second unbind finds it null and throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.llBank = null;
        target.shopWithdrawsAccountBindTitle = null;
        target.shopWithdrawsAccountBindBtn = null;
        target.shopWithdrawsAccountAlterBtn = null;
        target.llZfb = null;
        target.shopWithdrawsAccountBindTitleZfb = null;
        target.shopWithdrawsAccountBindBtnZfb = null;
        target.shopWithdrawsAccountAlterBtnZfb = null;
        target.llWx = null;
        target.shopWithdrawsAccountBindTitleWx = null;
        target.shopWithdrawsAccountBindBtnWx = null;
        target.shopWithdrawsAccountAlterBtnWx = null;
        target.shopWithdrawsMoneyRatio = null;
        target.shopWithdrawsInputEd = null;
        target.shopWithdrawsSureMoney = null;
        target.shopWithdrawsSureAllBtn = null;
        target.shopWithdrawsPhoneTv = null;
        target.shopWithdrawsInputCodeEd = null;
        target.shopWithdrawsCodeBtn = null;
        target.shopWithdrawsNoticeTv = null;
        target.shopWithdrawsUpdateBtn = null;

        // Removing the listener breaks the link from the view to the activity through the
        // listener's captured target. Nulling the field then drops this binding's own reference to
        // the view.
        view2131231944.setOnClickListener(null);
        view2131231944 = null;
        view2131231930.setOnClickListener(null);
        view2131231930 = null;
        view2131231947.setOnClickListener(null);
        view2131231947 = null;
        view2131231933.setOnClickListener(null);
        view2131231933 = null;
        view2131231950.setOnClickListener(null);
        view2131231950 = null;
        view2131231936.setOnClickListener(null);
        view2131231936 = null;
        view2131231969.setOnClickListener(null);
        view2131231969 = null;
        view2131231935.setOnClickListener(null);
        view2131231935 = null;
        view2131231971.setOnClickListener(null);
        view2131231971 = null;
    }
}
