/*
 * Runs a screen that withdraws the user's balance to one of three destinations picked by an int
 * type (1 Alipay, 2 WeChat, 3 bank card, per the field comment). Each resume re-requests user info
 * and app parameters through UserApi, and the replies come back to handleMsg, matched by the
 * request code each call passed. Those replies fill userBean and paramsBean, which set the fee
 * rate, the balance cap and the labels. A text watcher keeps the amount to two decimals, with no
 * leading zero and no more than the balance, and shows the fee. Submit checks the inputs, asks for
 * the pay password, then posts the withdrawal. Binding a missing account runs either a third-party
 * login or an Alipay auth on a background thread, and both end in a bind request and a user
 * reload.
 */
package com.callalio.mall.ui.personal.balance;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.model.ParamsBean;
import com.callalio.mall.model.UserBean;
import com.callalio.mall.model.ZfbSignBean;
import com.callalio.mall.pay.alipay.AuthResult;
import com.callalio.mall.ui.login.LoginTrueActivity;
import com.callalio.mall.ui.personal.data.BindPhoneActivity;
import com.callalio.mall.ui.personal.set.phone.VerificationCodeActivity;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.callalio.mall.ui.popwindow.PayPasswordDialogFragment;
import com.callalio.mall.ui.popwindow.WithdrawsFragmentDialog;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.NumberUtil;
import com.callalio.mall.utils.UmengLoginUtil;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.lxj.xpopup.XPopup;
import com.umeng.socialize.UMShareAPI;
import com.briretia.base.control.ScreenUtil;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;
import com.briretia.base.widget.TimeCountTextViewUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BalanceWithdrawsActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.withdraws_sure_money)
    TextView withdrawsSureMoney;
    @BindView(R.id.withdraws_sure_all_btn)
    TextView withdrawsSureAllBtn;
    @BindView(R.id.withdraws_account_tv)
    TextView withdrawsAccountTv;
    @BindView(R.id.withdraws_account_alter_btn)
    TextView withdrawsAccountAlterBtn;
    @BindView(R.id.withdraws_account_bind_btn)
    TextView withdrawsAccountBindBtn;
    @BindView(R.id.withdraws_type_tv)
    TextView withdrawsTypeTv;
    @BindView(R.id.withdraws_input_ed)
    EditText withdrawsInputEd;
    @BindView(R.id.withdraws_money_ratio)
    TextView withdrawsMoneyRatio;
    @BindView(R.id.withdraws_phone_tv)
    TextView withdrawsPhoneTv;
    @BindView(R.id.withdraws_input_code_ed)
    EditText withdrawsInputCodeEd;
    @BindView(R.id.withdraws_code_btn)
    TextView withdrawsCodeBtn;
    @BindView(R.id.withdraws_notice_tv)
    TextView withdrawsNoticeTv;
    @BindView(R.id.withdraws_update_btn)
    TextView withdrawsUpdateBtn;
    @BindView(R.id.withdraws_third_view)
    LinearLayout withdrawsThirdView;
    @BindView(R.id.withdraws_bank_view)
    LinearLayout withdrawsBankView;
    @BindView(R.id.withdraws_bank_user_name_et)
    EditText withdrawsBankUserNameEt;
    @BindView(R.id.withdraws_bank_code_et)
    EditText withdrawsBankCodeEt;
    @BindView(R.id.withdraws_bank_branch_name_et)
    EditText withdrawsBankBranchNameEt;
    @BindView(R.id.withdraws_bank_name_et)
    EditText withdrawsBankNameEt;


    /**
     * Starts from the launching intent's "withdrawsType" extra, with 1 when the extra is absent,
     * and changes only through the account-switch dialog; it chooses the visible views, the checks
     * on submit, the account label and the accountType sent.
     */
    private int withdrawsType;//1支付宝提现 2.微信提现 3.银行卡提现
    /**
     * Fee as a fraction of the amount, shown times 100 as a percent; it stays 0 until the
     * parameter reply reaches setParamsData.
     */
    private float withdrawsRatio;
    /**
     * Null until the 5001 reply; the click handlers check it before use.
     */
    private UserBean userBean;
    private ParamsBean paramsBean;
    /**
     * Set to 1 when a third-party login starts; while it is non-zero, the 5006 reply and onDestroy
     * delete that login's oauth, and onResume sets it back to 0.
     */
    private int umengLoginType;
    private UMShareAPI mShareAPI;
    /**
     * Upper bound for the amount field, copied from userBean in setUserView; it stays 0 before the
     * user reply, but the clamp also needs userBean, so nothing is clamped until then.
     */
    private double userBalance;
    private TimeCountTextViewUtil timeCountUtil;

    @Override
    protected void onInitView() {
        super.onInitView();
        // The spinner shown here is hidden by the first FAIL or SUCCESS message that handleMsg
        // handles.
        showProgress("");
        withdrawsType = getIntent().getIntExtra("withdrawsType", 1);
        setWithdrawsTypeView();
        topTitle.setTitle("提现");
        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                // The keyboard is hidden before finishing so it does not stay up over the previous
                // screen.
                hintKbTwo();
                finish();
            }
        });
        // The cursor and the 5dp bottom padding follow whether the field is empty: onTextChanged
        // shows the cursor and drops the padding once text exists, and restores both when it is
        // cleared.
        withdrawsInputEd.setCursorVisible(false);//设置输入框中的光标不可见
        SpannableString ss = new SpannableString("请输入要提现的金额");//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(15, true);//设置字体大小 true表示单位是sp
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        withdrawsInputEd.setHint(new SpannedString(ss));
        withdrawsInputEd.setPadding(0, 0, 0, ScreenUtil.dp2px(mContext, 5));
        withdrawsInputEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // The rules run in this order: balance clamp, two-decimal cut, lone "." to "0.",
            // leading zero. Each setText here fires the watcher again, so every rewrite is checked
            // again as new text.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!StringUtil.isNullOrEmpty(s.toString())) {
                    withdrawsInputEd.setCursorVisible(true);
                    // a lone "." is not a number yet; it is turned into "0." below
                    if (userBean != null && !".".equals(s.toString().trim()) && Double.valueOf(s.toString()) > userBalance) {
                        // Example: with a balance of 50.5, typing 60 replaces the text with "50.5"
                        // and moves the cursor to its end.
                        withdrawsInputEd.setText("" + userBean.getBalance());
                        withdrawsInputEd.setSelection(("" + userBean.getBalance()).length());
                    }
                    withdrawsInputEd.setPadding(0, 0, 0, 0);
                } else {
                    withdrawsInputEd.setCursorVisible(false);
                    withdrawsInputEd.setPadding(0, 0, 0, ScreenUtil.dp2px(mContext, 5));
                }
                //删除多余输入的字（不会显示出来）
                if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                    // Example: "12.345" has the dot at index 2 and length 6, and 6 - 1 - 2 = 3 >
                    // 2, so it is cut to the first 5 characters, "12.34".
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 3);
                    withdrawsInputEd.setText(s);
                    withdrawsInputEd.setSelection(s.length());
                }

                if (s.toString().trim().equals(".")) {
                    // Example: typing "." first becomes "0.", with the cursor after the dot at
                    // position 2.
                    s = "0" + s;
                    withdrawsInputEd.setText(s);
                    withdrawsInputEd.setSelection(2);
                }


                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // Example: "05" is cut back to "0" and "007" to "0", while "0.5" passes
                    // because its second character is the dot.
                    if (!s.toString().startsWith(".", 1)) {
                        withdrawsInputEd.setText(s.subSequence(0, 1));
                        withdrawsInputEd.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                //先判空，再转换，不然报错
                String money = withdrawsInputEd.getText().toString();
                if (!StringUtil.isNullOrEmpty(money)) {
                    // The current field text is parsed rather than s, so the value is taken after
                    // any rewrite above; e.g. 100 with a ratio of 0.01 gives a fee of 1 shown next
                    // to "1.0%".
                    double ratioMoney = Double.parseDouble(money) * withdrawsRatio;
                    withdrawsMoneyRatio.setText("提现需收取" + NumberUtil.money(ratioMoney) + "元(" + withdrawsRatio * 100 + "%)手续费");
                } else {
                    // With an empty amount only the rate is shown, and no fee is worked out.
                    withdrawsMoneyRatio.setText("提现需收取 " + withdrawsRatio * 100 + "%手续费");
                }
            }
        });

    }

    /**
     * Each type sets its own label, so switching from a third-party type to the bank card relabels
     * the screen. Any value outside 1 to 3 changes no view.
     */
    private void setWithdrawsTypeView() {
        switch (withdrawsType) {
            case 1://支付宝提现
                withdrawsTypeTv.setText("提现到支付宝");
                withdrawsBankView.setVisibility(View.GONE);
                withdrawsThirdView.setVisibility(View.VISIBLE);
                break;
            case 2://微信提现
                withdrawsTypeTv.setText("提现到微信");
                withdrawsBankView.setVisibility(View.GONE);
                withdrawsThirdView.setVisibility(View.VISIBLE);
                break;
            case 3://银行卡提现
                withdrawsTypeTv.setText("提现到银行卡");
                withdrawsThirdView.setVisibility(View.GONE);
                withdrawsBankView.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_balance_withdraws;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds the views before the countdown is built, because the countdown needs
        // the code button.
        mShareAPI = UMShareAPI.get(this);
        ButterKnife.bind(this);
        // A 60000 ms countdown ticking every 1000 ms on the code button, started only when the SMS
        // reply (5003) succeeds.
        timeCountUtil = new TimeCountTextViewUtil(withdrawsCodeBtn, 60000L, 1000L, mContext, R.color.white, R.color.white);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests are repeated on every resume, so balance, bound accounts and pay password
        // set on other screens show up on return.
        getUserInfo();
        getParam();
        if (umengLoginType > 0) {
            umengLoginType = 0;
        }

    }

    @Override
    protected void onDestroy() {
        if (timeCountUtil != null) {
            // The countdown is stopped before teardown so it no longer ticks on the button after
            // the screen is gone.
            timeCountUtil.cancel();
        }
        super.onDestroy();
        UMShareAPI.get(this).release();
        if (umengLoginType > 0) {
            // Only when a login started and no resume has cleared umengLoginType since is the
            // oauth deleted here.
            new UmengLoginUtil(mContext,mShareAPI,5006,handler).deleteOauth(umengLoginType);
        }

    }

    @OnClick({R.id.withdraws_code_btn, R.id.withdraws_sure_all_btn, R.id.withdraws_update_btn, R.id.withdraws_account_alter_btn, R.id.withdraws_account_bind_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.withdraws_code_btn:
                // Without user info there is no phone to send the code to, so the user is sent to
                // the login screen instead.
                if (userBean == null) {
                    ToastUtil.show("未获取到用户信息！", mContext);
                    UiManager.switcher(mContext, LoginTrueActivity.class);
                    return;
                }
                showProgress("");
                getSms();
                break;
            case R.id.withdraws_sure_all_btn:
                if (userBean == null) {
                    ToastUtil.show("未获取到用户信息！", mContext);
                    UiManager.switcher(mContext, LoginTrueActivity.class);
                    return;
                }
                // Setting the text runs the watcher, which recalculates the fee for the full
                // balance.
                withdrawsInputEd.setText(userBean.getBalance() + "");
                break;
            case R.id.withdraws_update_btn:
                // The checks run in a fixed order and the first failing one shows its toast and
                // stops: user info, the bound account for the chosen type, the four bank fields
                // for type 3, then amount, then code.
                if(userBean==null){
                    ToastUtil.show("未获取到用户信息！", mContext);
                    return;
                }
                if(withdrawsType==1&&StringUtil.isNullOrEmpty(userBean.getAliCode())){
                    ToastUtil.show("请先绑定支付宝账号！", mContext);
                    return;
                }
                if(withdrawsType==2&&StringUtil.isNullOrEmpty(userBean.getOpenId())){
                    ToastUtil.show("请先绑定微信账号！", mContext);
                    return;
                }
                if(withdrawsType==3&&StringUtil.isNullOrEmpty(withdrawsBankCodeEt.getText().toString().trim())){
                    // Each bank field's own hint text is used as the toast, so the message always
                    // matches the empty field.
                    ToastUtil.show(withdrawsBankCodeEt.getHint().toString(), mContext);
                    return;
                }
                if(withdrawsType==3&&StringUtil.isNullOrEmpty(withdrawsBankUserNameEt.getText().toString().trim())){
                    ToastUtil.show(withdrawsBankUserNameEt.getHint().toString(), mContext);
                    return;
                }
                if(withdrawsType==3&&StringUtil.isNullOrEmpty(withdrawsBankNameEt.getText().toString().trim())){
                    ToastUtil.show(withdrawsBankNameEt.getHint().toString(), mContext);
                    return;
                }
                if(withdrawsType==3&&StringUtil.isNullOrEmpty(withdrawsBankBranchNameEt.getText().toString().trim())){
                    ToastUtil.show(withdrawsBankBranchNameEt.getHint().toString(), mContext);
                    return;
                }
                if (StringUtil.isNullOrEmpty(withdrawsInputEd.getText().toString().trim())) {
                    ToastUtil.show("请先输入提现金额！", mContext);
                    return;
                }
                // Zero or a negative amount is refused here; the watcher keeps the amount from
                // going above the balance.
                if (Double.valueOf(withdrawsInputEd.getText().toString().trim())<=0) {
                    ToastUtil.show("提现金额需大于0！", mContext);
                    return;
                }
                if (StringUtil.isNullOrEmpty(withdrawsInputCodeEd.getText().toString().trim())) {
                    ToastUtil.show("请输入验证码！", mContext);
                    return;
                }

                showProgress("");
                withdrawsUpdateBtn.setClickable(false);
                // A user without a pay password gets a dialog to set one instead of a submit, and
                // the button is made clickable again first.
                if (StringUtil.isNullOrEmpty(userBean.getPayPwd())) {
                    hideProgress();
                    withdrawsUpdateBtn.setClickable(true);
                    OperationDialog foggetPasswordDialog = new OperationDialog(mContext, "您还没有设置支付密码,请前往设置", "支付密码后在进行提现", "取消", "确定", 0);
                    foggetPasswordDialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                        @Override
                        public void setOperationConfirm() {
                            withdrawsUpdateBtn.setClickable(true);
                            // A phone stored as "0" counts the same as no phone, so that user is
                            // sent to bind one first.
                            if (!StringUtil.isNullOrEmpty(userBean.getPhone()) && !"0".equals(userBean.getPhone())) {
                                HashMap<String, Object> map2 = new HashMap<>();
                                map2.put("type", 3);
                                UiManager.switcher(mContext, map2, VerificationCodeActivity.class);
                            } else {
                                ToastUtil.show("请先绑定手机号！", mContext);
                                UiManager.switcher(mContext, BindPhoneActivity.class);
                            }
                        }
                    });
                    new XPopup.Builder(mContext)
                            .moveUpToKeyboard(false)
                            .asCustom(foggetPasswordDialog)
                            .show();
                } else {
                    hideProgress();
                    withdrawsUpdateBtn.setClickable(true);
                    // The withdrawal is only posted from this dialog's confirm callback, with the
                    // entered password.
                    PayPasswordDialogFragment payPasswordDialogFragment = new PayPasswordDialogFragment();
                    payPasswordDialogFragment.show(getSupportFragmentManager(), "PayPasswordDialogFragment");
                    payPasswordDialogFragment.setOnPasswordConfirmListen(new PayPasswordDialogFragment.OnPasswordConfirmListen() {
                        @Override
                        public void setPasswordConfirm(String password) {
                            showProgress("");
                            setWithdrawSubmit(password);
                        }
                    });
                }
                break;
            case R.id.withdraws_account_alter_btn:
                WithdrawsFragmentDialog withdrawsFragmentDialog = new WithdrawsFragmentDialog();
                withdrawsFragmentDialog.show(getSupportFragmentManager(), "withdraws");
                withdrawsFragmentDialog.setOnConfirmListen(new WithdrawsFragmentDialog.OnConfirmListen() {
                    @Override
                    public void setConfirm(int typeInt) {
                        // Picking the same type does nothing; a new type reapplies the fee text,
                        // the views and the account and phone labels.
                        if(withdrawsType!=typeInt){
                            withdrawsType=typeInt;
                            setParamsData();
                            setWithdrawsTypeView();
                            setUserView();
                        }
                    }
                });
                break;
            case R.id.withdraws_account_bind_btn:
                // Only type 2 uses the third-party login; any other type, bank card included,
                // starts the Alipay signing flow.
                if (withdrawsType == 2) {
                    {
                        showProgress("");
                        umengLoginType = 1;
                        UmengLoginUtil umengLoginUtil=new UmengLoginUtil(mContext, mShareAPI, 5006, handler);
                        // The dismiss callback hides the spinner shown just above.
                        umengLoginUtil.setDissmissLisner(new UmengLoginUtil.OnDissmissLisner() {
                            @Override
                            public void setOnDissmissLisner() {
                                hideProgress();
                            }
                        });
                        umengLoginUtil.umengLogin(umengLoginType);
                    }
                } else {
                    //支付宝
                    showProgress("");
                    // truePayAli shows its own spinner too, then requests a sign string whose
                    // reply (5029) starts authV2.
                    truePayAli();
                }
                break;
        }

    }

    /**
     * Builds the withdrawal request from the current fields; the bank fields are added only for
     * type 3.
     */
    private void setWithdrawSubmit(String password) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId());
        map.put("type", 2);
        map.put("accountType", withdrawsType);//1支付宝提现 2.微信提现 3.银行卡提现
        map.put("userType", 2);
        // The amount is sent as the field's raw text, e.g. "12.34", already limited to two
        // decimals by the watcher.
        map.put("money", withdrawsInputEd.getText().toString());
        map.put("phoneCode", withdrawsInputCodeEd.getText().toString());
        map.put("payPassword", password);
        if (withdrawsType == 3) {
            map.put("bankUserName", withdrawsBankUserNameEt.getText().toString());
            map.put("bankCode", withdrawsBankCodeEt.getText().toString());
            map.put("branchName", withdrawsBankBranchNameEt.getText().toString());
            map.put("bankName", withdrawsBankNameEt.getText().toString());
        }
        // Code 5070 matches the handleMsg case that opens the success screen.
        UserApi.postMethod(handler, mContext, 5070, 5070, map, Urls.WITHDRAWSAVE, (BaseActivity) mContext);

    }

    private void getUserInfo() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", UserUtil.getUserId());
        // Its reply (5001) fills userBean and redraws the balance, account and phone labels.
        UserApi.postMethod(handler, mContext, 5001, 5001, params, Urls.USERINFO, (BaseActivity) mContext);
    }

    private void getParam() {
        // No parameters are sent; the reply (5000) sets the notice and fee rate.
        UserApi.postMethod(handler, mContext, 5000, 5000, null, Urls.APPPARAM, (BaseActivity) mContext);
    }

    /**
     * Callers must check that userBean is not null first, since its phone is read here.
     */
    private void getSms() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 8);
        params.put("phone", userBean.getPhone());
        UserApi.postMethod(handler, mContext, 5003, 5003, params, Urls.SENDSMS, this);

    }

    /**
     * Messages are handled by msg.what: FAIL, SUCCESS (split further by msg.arg1), 5006 from the
     * login helper and 5049 from the Alipay auth thread.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        NewsResponse response;
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    // The failure text is shown only when one was sent with the message.
                    showMessage(msg.obj.toString());
                }
                break;
            case HandlerCode.SUCCESS:
                // For SUCCESS, msg.obj is expected to be a NewsResponse whose data is parsed into
                // the bean for that request.
                response = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 5000:
                        paramsBean = GsonUtil.getObject(response.getData(), ParamsBean.class);
                        // The fee rate changes here, so the label is redrawn at once; an amount
                        // already typed keeps its old fee text until it is edited.
                        setParamsData();
                        break;
                    case 5001:
                        userBean = GsonUtil.getObject(response.getData(), UserBean.class);
                        setUserView();
                        break;
                    case 5003:
                        hideProgress();
                        // The countdown starts only after the server confirms the SMS request, not
                        // when the button is tapped.
                        timeCountUtil.start();
                        break;
                    case 5029:
                        hideProgress();
                        ZfbSignBean zfbSignBean = GsonUtil.getObject(response.getData(), ZfbSignBean.class);
                        // When the sign response or its auth info is empty, this returns quietly
                        // and leaves no auth in progress.
                        if (zfbSignBean == null || StringUtil.isNullOrEmpty(zfbSignBean.getAuthInfo())) {
                            return;
                        }
                        authV2(zfbSignBean.getAuthInfo());
                        break;
                    case 5045:
                        // After a bind, user info is loaded again so the new account shows and the
                        // submit checks pass.
                        ToastUtil.show("绑定成功！", mContext);
                        showProgress("");
                        getUserInfo();
                        break;
                    case 5070:
                        // Other screens are told through EventBus with event 5068 before this one
                        // opens the success screen and closes.
                        EventBus.getDefault().post(new OperatorEvent(5068));
                        UiManager.switcher(mContext, BalanceSuccessActivity.class);
                        finish();
                        break;
                }
                break;
            case 5006:
                // msg.obj is the login data map from UmengLoginUtil; the oauth is deleted first,
                // then the map is sent as a bind request with userId, type 1 and bindType 1.
                if(msg.obj!=null){
                    if(umengLoginType>0){
                        UmengLoginUtil umengLoginUtil=new UmengLoginUtil(mContext,mShareAPI,5006,handler);
                        umengLoginUtil.deleteOauth(umengLoginType);
                    }
                    HashMap<String,Object> map= (HashMap<String, Object>) msg.obj;
                    showProgress("正在绑定");
                    map.put("userId", UserUtil.getUserId());
                    map.put("type", 1);//1.微信或qq 2.支付宝
                    map.put("bindType", 1);//绑定类型(1:绑定 2:解绑)
                    UserApi.postMethod(handler, mContext, 5045, 1, map, Urls.BINDTHIRD, (BaseActivity) mContext);
                }
                break;
            case 5049:
                // Runs on the main thread after authV2's background thread posts its result; the
                // bind button and spinner are reset whatever the outcome.
                withdrawsAccountBindBtn.setClickable(true);
                hideProgress();
                AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                // Only status "9000" together with code "200" counts as a granted auth; any other
                // pair shows the failure toast and binds nothing.
                if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("aliCode", authResult.getAuthCode());
                    map.put("type", 2);//1.微信或qq 2.支付宝
                    map.put("bindType", 1);//绑定类型(1:绑定 2:解绑)
                    map.put("userId", UserUtil.getUserId());
                    UserApi.postMethod(handler, mContext, 5045, 1, map, Urls.BINDTHIRD, this);
                } else {
                    ToastUtil.show("授权失败", mContext);
                }

                break;
        }

    }

    /**
     * Does nothing until the parameter reply has arrived, so calling it from the switch dialog
     * before then is harmless.
     */
    private void setParamsData() {
        if (paramsBean == null) {
            return;
        }
        withdrawsNoticeTv.setText(!StringUtil.isNullOrEmpty(paramsBean.getWithdrawNotice()) ? "温馨提示:" + paramsBean.getWithdrawNotice() : "");
        withdrawsRatio = paramsBean.getWithdrawFee();
        withdrawsMoneyRatio.setText("提现需收取 " + withdrawsRatio * 100 + "%手续费");


    }

    /**
     * Does nothing until the user reply has arrived; for type 3 the account label is left
     * unchanged.
     */
    private void setUserView() {
        if (userBean == null) {
            return;
        }
        userBalance = userBean.getBalance();
        withdrawsSureMoney.setText("可提现余额：￥" + userBean.getBalance());
        if (withdrawsType == 2) {
            withdrawsAccountTv.setText(!StringUtil.isNullOrEmpty(userBean.getOpenId()) ? "提现至微信" : "");
        } else if (withdrawsType == 1) {
            withdrawsAccountTv.setText(!StringUtil.isNullOrEmpty(userBean.getAliCode()) ? userBean.getAliCode() : "");
        }
        String phone=!StringUtil.isNullOrEmpty(userBean.getPhone()) ? userBean.getPhone() : "";
        // Only 11-character numbers are masked, keeping the first 3 and last 4 characters, e.g.
        // 12345678901 shows as 123****8901; other lengths are shown as stored.
        if(phone.length()==11){
            phone= userBean.getPhone().substring(0, 3) + "****" + userBean.getPhone().substring(userBean.getPhone().length()-4);
        }
        withdrawsPhoneTv.setText("发送验证码至手机号 "+phone);

    }

    private void truePayAli() {
        showProgress("");
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 2);
        // Code 5029 matches the handleMsg case that reads the sign result and starts authV2.
        UserApi.postMethod(handler, mContext, 5029, 5029, map, Urls.ALIPAYSIGN, (BaseActivity) mContext);
    }

    /**
     * 支付宝授权
     */

    private void authV2(final String authInfoStr) {

        // AuthTask.authV2 blocks until the user finishes the auth, so this runs on its own thread
        // and sends the result map back through the handler as a 5049 message.
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(BalanceWithdrawsActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfoStr, true);

                Message msg = new Message();
                msg.what = 5049;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }
}
