/*
 * Lets the current shop withdraw either its balance or its deposit to a zfb, wx or bank-card
 * account. The jumpType extra picks the money source and the withdrawsType extra picks the account
 * kind. Every server call goes through UserApi.postMethod with a request code, and handleMsg
 * routes each reply by that code. Shop data (5013) sets the withdrawable amount and the zfb and wx
 * rows, parameters (5000) set the fee ratio, and the bank list (5104) or a 5104 event fills the
 * bank row. Submitting validates the form, then requests user info (5001); that reply opens a
 * pay-password dialog, and only the confirmed password sends the withdrawal (5125).
 */
package com.callalio.mall.ui.shopmana;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.model.ParamsBean;
import com.callalio.mall.model.UserBean;
import com.callalio.mall.ui.login.LoginTrueActivity;
import com.callalio.mall.ui.personal.balance.BalanceSuccessActivity;
import com.callalio.mall.ui.personal.data.BindPhoneActivity;
import com.callalio.mall.ui.personal.set.phone.VerificationCodeActivity;
import com.callalio.mall.ui.popwindow.PayPasswordDialogFragment;
import com.callalio.mall.ui.popwindow.SetPayPasswordDialogFragment;
import com.callalio.mall.ui.shopmana.bank.ShopBankCardActivity;
import com.callalio.mall.ui.shopmana.bank.bean.BankCardBean;
import com.callalio.mall.ui.shopmana.withdraw.ShopWxAccountActivity;
import com.callalio.mall.ui.shopmana.withdraw.ShopZfbAccountActivity;
import com.callalio.mall.ui.store.bean.ShopBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.NumberUtil;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.briretia.base.control.ScreenUtil;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;
import com.briretia.base.widget.TimeCountTextViewUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopBalanceWithdrawsActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.shop_withdraws_sure_money)
    TextView shopWithdrawsSureMoney;
    @BindView(R.id.shop_withdraws_account_bind_title)
    TextView shopWithdrawsAccountBindTitle;
    @BindView(R.id.shop_withdraws_account_bind_btn)
    TextView shopWithdrawsAccountBindBtn;
    @BindView(R.id.shop_withdraws_account_alter_btn)
    TextView shopWithdrawsAccountAlterBtn;
    @BindView(R.id.shop_withdraws_input_ed)
    EditText shopWithdrawsInputEd;
    @BindView(R.id.shop_withdraws_input_code_ed)
    EditText shopWithdrawsInputCodeEd;
    @BindView(R.id.shop_withdraws_code_btn)
    TextView shopWithdrawsCodeBtn;
    @BindView(R.id.shop_withdraws_phone_tv)
    TextView shopWithdrawsPhoneTv;
    @BindView(R.id.shop_withdraws_notice_tv)
    TextView shopWithdrawsNoticeTv;
    @BindView(R.id.shop_withdraws_update_btn)
    TextView shopWithdrawsUpdateBtn;
    @BindView(R.id.shop_withdraws_sure_all_btn)
    TextView shopWithdrawsSureAllBtn;
    @BindView(R.id.shop_withdraws_account_bind_title_zfb)
    TextView shopWithdrawsAccountBindTitleZfb;
    @BindView(R.id.shop_withdraws_account_bind_btn_zfb)
    TextView shopWithdrawsAccountBindBtnZfb;
    @BindView(R.id.shop_withdraws_account_alter_btn_zfb)
    TextView shopWithdrawsAccountAlterBtnZfb;
    @BindView(R.id.shop_withdraws_account_bind_title_wx)
    TextView shopWithdrawsAccountBindTitleWx;
    @BindView(R.id.shop_withdraws_account_bind_btn_wx)
    TextView shopWithdrawsAccountBindBtnWx;
    @BindView(R.id.shop_withdraws_account_alter_btn_wx)
    TextView shopWithdrawsAccountAlterBtnWx;
    @BindView(R.id.ll_zfb)
    LinearLayout llZfb;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.shop_withdraws_money_ratio)
    TextView shopWithdrawsMoneyRatio;
    /**
     * Drives the code button's countdown; it is started only when the SMS request (5003) succeeds.
     */
    private TimeCountTextViewUtil timeCountUtil;
    /**
     * First bank card, from the list request or from a 5104 event. When it is null, no bankId is
     * sent with the withdrawal.
     */
    private BankCardBean userBankCard;
    /**
     * Set by the shop-info reply. The code and fill-all buttons send the user to login while it is
     * still null, and getSms reads its phone.
     */
    private ShopBean shopBean;
    /**
     * Withdrawable amount for this mode: the shop balance when jumpType is 1, the deposit
     * otherwise. It caps typed amounts and fills the field for the all button, and stays 0.0 until
     * shop data arrives.
     */
    private double userBalance = 0.0;
    /**
     * Defaults to 1, the shop balance. It is also sent as the withdrawal's type field.
     */
    private int jumpType;//跳转提现类型
    private int withdrawsType;//提现方式 ：1 支付宝 ,2微信, 3 银行卡
    /**
     * Fee fraction from the parameters reply, so 0.05 means a 5% fee. It is 0 until that reply
     * arrives, so the fee shows as zero before then.
     */
    private float withdrawsRatio;//提现比例
    private ParamsBean paramsBean;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // SUCCESS carries a NewsResponse with the request code in arg1. FAIL carries an optional
        // error message.
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                NewsResponse response = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 5003://获取验证码
                        hideProgress();
                        // The countdown starts only after the server accepts the SMS request, so a
                        // failed send leaves the code button usable.
                        timeCountUtil.start();
                        break;
                    case 5125://提现申请
                        HashMap<String, Object> map = new HashMap<>();
                        // jumpType 2 is passed to the success screen, and the activity finishes so
                        // this form is closed behind it.
                        map.put("jumpType", 2);
                        UiManager.switcher(mContext, map, BalanceSuccessActivity.class);
                        finish();
                        break;
                    case 5013://获取店铺信息
                        shopBean = GsonUtil.getObject(response.getData(), ShopBean.class);
                        if (shopBean != null) {
                            if (jumpType == 1) {//店铺余额提现
                                userBalance = shopBean.getBalance();
                            } else {
                                userBalance = shopBean.getDepositMoney();//获取押金
                            }

                            String phone = "";
                            if (!StringUtil.isNullOrEmpty(shopBean.getPhone())) {
                                // Masks 11-character numbers to the first three and last four
                                // characters, so 12345678901 becomes 123****8901. Other lengths
                                // are shown unmasked, and a missing phone leaves only the prompt
                                // text.
                                if (shopBean.getPhone().length() == 11) {//正常手机号
                                    phone = shopBean.getPhone().substring(0, 3) + "****" + shopBean.getPhone().substring(shopBean.getPhone().length() - 4);
                                } else {
                                    phone = shopBean.getPhone();
                                }
                            }
                            shopWithdrawsPhoneTv.setText("发送验证码至手机号 " + phone);

                            //账号信息
                            shopWithdrawsAccountBindTitleZfb.setText(!StringUtil.isNullOrEmpty(shopBean.getZfbRealName()) ? shopBean.getZfbRealName() : "");
                            shopWithdrawsAccountBindTitleWx.setText(!StringUtil.isNullOrEmpty(shopBean.getWxRealName()) ? shopBean.getWxRealName() : "");

                            // The real-name text doubles as the bound flag. A non-empty name hides
                            // the bind button and shows the alter one, and the submit check reads
                            // the same title text.
                            shopWithdrawsAccountAlterBtnZfb.setVisibility(View.GONE);
                            shopWithdrawsAccountBindBtnZfb.setVisibility(View.VISIBLE);
                            if (!StringUtil.isNullOrEmpty(shopBean.getZfbRealName())) {
                                shopWithdrawsAccountAlterBtnZfb.setVisibility(View.VISIBLE);
                                shopWithdrawsAccountBindBtnZfb.setVisibility(View.GONE);
                            }

                            shopWithdrawsAccountAlterBtnWx.setVisibility(View.GONE);
                            shopWithdrawsAccountBindBtnWx.setVisibility(View.VISIBLE);
                            if (!StringUtil.isNullOrEmpty(shopBean.getWxRealName())) {
                                shopWithdrawsAccountAlterBtnWx.setVisibility(View.VISIBLE);
                                shopWithdrawsAccountBindBtnWx.setVisibility(View.GONE);
                            }
                        }
                        // Runs even when parsing gave null; in that case it shows the previous
                        // userBalance, which is 0.0 on first load.
                        shopWithdrawsSureMoney.setText("可提现余额：￥" + userBalance);
                        break;
                    case 5001://获取用户信息
                        UserBean userBean = GsonUtil.getObject(response.getData(), UserBean.class);
                        // Both branches make the submit button clickable again, because either
                        // dialog can be closed without submitting.
                        if (StringUtil.isNullOrEmpty(userBean.getPayPwd())) {//没设置支付密码
                            shopWithdrawsUpdateBtn.setClickable(true);
                            final SetPayPasswordDialogFragment payPasswordDialog = new SetPayPasswordDialogFragment();
                            payPasswordDialog.setOnOperationConfirmListen(new SetPayPasswordDialogFragment.OnOperationConfirmListen() {
                                @Override
                                public void setOperationConfirm() {
                                    // A blank phone or "0" counts as unbound, so the user must
                                    // bind a phone first. Otherwise the code screen is opened with
                                    // type 3.
                                    if (StringUtil.isNullOrEmpty(userBean.getPhone()) || "0".equals(userBean.getPhone())) {
                                        ToastUtil.show("请先绑定手机号！", mContext);
                                        UiManager.switcher(mContext, BindPhoneActivity.class);
                                    } else {
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("type", 3);
                                        UiManager.switcher(mContext, map, VerificationCodeActivity.class);
                                    }
                                }
                            });
                            payPasswordDialog.show(getSupportFragmentManager(), "pay");
                        } else {
                            shopWithdrawsUpdateBtn.setClickable(true);
                            final PayPasswordDialogFragment payPasswordDialogFragment = new PayPasswordDialogFragment();
                            payPasswordDialogFragment.show(getSupportFragmentManager(), "PayPasswordDialogFragment");
                            payPasswordDialogFragment.setOnPasswordConfirmListen(new PayPasswordDialogFragment.OnPasswordConfirmListen() {
                                @Override
                                public void setPasswordConfirm(String payPassword) {
                                    // The entered password goes straight into the withdrawal
                                    // request. The progress shown here is hidden by the 5125 reply
                                    // or by a failure.
                                    showProgress("");
                                    setWithdrawSubmit(payPassword);
                                }
                            });
                        }
                        break;
                    case 5104://银行卡列表
                        List<BankCardBean> bankList = GsonUtil.GsonToList(response.getData(), BankCardBean.class);
                        // Only index 0 is used, which matches the page size of 1 in getBankList. A
                        // null or empty list keeps any card already held, then redraws the row.
                        if (bankList != null && bankList.size() > 0) {
                            userBankCard = bankList.get(0);
                        }
                        setBankCardView();
                        break;

                    case 5000://获取参数配置
                        paramsBean = GsonUtil.getObject(response.getData(), ParamsBean.class);
                        // setParamsData ignores a null parse result, so the previous notice and
                        // ratio are kept.
                        setParamsData();
                        break;
                    default:
                        break;
                }

                break;
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                // Re-enabling the button here lets the user retry after any failed request,
                // including the withdrawal itself.
                shopWithdrawsUpdateBtn.setClickable(true);

                break;
        }
    }

    /**
     * 显示绑定的银行卡
     */
    private void setBankCardView() {
        // An empty title here is what makes submit reject the bank mode with the bind prompt.
        if (userBankCard == null) {
            shopWithdrawsAccountBindTitle.setText("");
            shopWithdrawsAccountBindBtn.setVisibility(View.VISIBLE);
            shopWithdrawsAccountAlterBtn.setVisibility(View.GONE);
        } else {
            String card = "";
            if (!StringUtil.isNullOrEmpty(userBankCard.getBankNumber())) {
                // Shows only the last four digits, so 1234567890123456 becomes Name(3456). Shorter
                // numbers are shown whole, and a missing bank name leaves just the parentheses.
                if (userBankCard.getBankNumber().length() >= 4) {
                    card = userBankCard.getBankNumber().substring(userBankCard.getBankNumber().length() - 4);
                } else {
                    card = userBankCard.getBankNumber();
                }
            }
            shopWithdrawsAccountBindTitle.setText(((StringUtil.isNullOrEmpty(userBankCard.getBankName()) ? "" : userBankCard.getBankName()) + "(" + card + ")"));
            shopWithdrawsAccountBindBtn.setVisibility(View.GONE);
            shopWithdrawsAccountAlterBtn.setVisibility(View.VISIBLE);
        }
    }

    private void setParamsData() {
        if (paramsBean == null) {
            return;
        }
        shopWithdrawsNoticeTv.setText(!StringUtil.isNullOrEmpty(paramsBean.getWithdrawNotice()) ? "温馨提示:" + paramsBean.getWithdrawNotice() : "");//提现公告
        withdrawsRatio = paramsBean.getWithdrawFee();
        // The percentage is the float fraction multiplied by 100 and printed as a float, so 0.05
        // reads as about 5.
        shopWithdrawsMoneyRatio.setText("提现需收取 " + (withdrawsRatio * 100) + "%手续费");//提现服务费
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // This progress is hidden by the first success or failure reply that reaches handleMsg.
        showProgress("");
        topTitle.setTitle("提现");
        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

        // While the field is empty, the cursor is hidden and a 5dp bottom padding is applied. The
        // watcher swaps both once text appears.
        shopWithdrawsInputEd.setCursorVisible(false);
        SpannableString ss = new SpannableString("请输入要提现的金额");//定义hint的值
        // Keeps the hint at 15sp whatever the size of the typed text.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(15, true);//设置字体大小 true表示单位是sp
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannedString hint = new SpannedString(ss);
        shopWithdrawsInputEd.setHint(hint);
        shopWithdrawsInputEd.setPadding(0, 0, 0, ScreenUtil.dp2px(mContext, 5));

        shopWithdrawsInputEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!StringUtil.isNullOrEmpty(s.toString())) {//有文字
                    shopWithdrawsInputEd.setCursorVisible(true);//显示光标
                    // Any value above userBalance is replaced by userBalance, so typing 500 with
                    // 320.5 available gives 320.5. A lone dot is skipped because Double.valueOf
                    // cannot parse it. Each setText call re-runs this watcher on the new text.
                    if (!".".equals(s.toString().trim()) && Double.valueOf(s.toString()) > userBalance) {
                        shopWithdrawsInputEd.setText(userBalance + "");
                        shopWithdrawsInputEd.setSelection((userBalance + "").length());
                    }
                    shopWithdrawsInputEd.setPadding(0, 0, 0, 0);
                } else {
                    shopWithdrawsInputEd.setCursorVisible(false);//隐藏光标
                    shopWithdrawsInputEd.setPadding(0, 0, 0, ScreenUtil.dp2px(mContext, 5));
                }
                // 删除“.”后面超过2位后的数据
                if (s.toString().contains(".")) {
                    // Counts the characters after the first dot and cuts them to two, so 12.345
                    // becomes 12.34 with the cursor at the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        shopWithdrawsInputEd.setText(s);
                        shopWithdrawsInputEd.setSelection(s.length());
                    }
                }
                // 如果"."在起始位置,则起始位置自动补0
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    shopWithdrawsInputEd.setText(s);
                    shopWithdrawsInputEd.setSelection(2);
                }

                // 如果起始位置为0,且第二位跟的不是".",则无法后续输入
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        shopWithdrawsInputEd.setText(s.subSequence(0, 1));
                        shopWithdrawsInputEd.setSelection(1);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s so that it sees any correction made above. The fee
                // is the amount times the ratio, so 200 at 0.05 gives 10.
                String string = shopWithdrawsInputEd.getText().toString();
                if (!StringUtil.isNullOrEmpty(string)) {
                    double sxMoney = Double.parseDouble(string) * withdrawsRatio;
                    shopWithdrawsMoneyRatio.setText("提现需收取" + NumberUtil.money(sxMoney) + "元(" + (withdrawsRatio * 100) + "%)手续费");
                } else {
                    shopWithdrawsMoneyRatio.setText("提现需收取 " + (withdrawsRatio * 100) + "%手续费");
                }
            }
        });

        // The bank list is fetched once here, while shop data and parameters are fetched on every
        // onResume. Later card changes arrive through onEvent.
        getBankList();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before the countdown is built, because the countdown needs
        // shopWithdrawsCodeBtn.
        ButterKnife.bind(this);

        // 60000 ms in total with 1000 ms steps gives a one-minute countdown on the code button
        // that ticks every second.
        timeCountUtil = new TimeCountTextViewUtil(shopWithdrawsCodeBtn, 60000, 1000, mContext, R.color.white, R.color.white);
        // Missing extras default to 1, which means the shop balance withdrawn to zfb.
        jumpType = getIntent().getIntExtra("jumpType", 1);
        withdrawsType = getIntent().getIntExtra("withdrawsType", 1);
        // All three account rows are hidden first. Exactly one becomes visible for types 1 to 3,
        // and none for any other value.
        llZfb.setVisibility(View.GONE);
        llWx.setVisibility(View.GONE);
        llBank.setVisibility(View.GONE);
        switch (withdrawsType) {
            case 1:
                llZfb.setVisibility(View.VISIBLE);
                break;
            case 2:
                llWx.setVisibility(View.VISIBLE);
                break;
            case 3:
                llBank.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetched on each resume, so bindings and balances changed on the bind screens appear
        // when the user comes back.
        getShopData();
        getParam();
    }

    private void getParam() {
        UserApi.postMethod(handler, mContext, 5000, 5000, null, Urls.APPPARAM, (BaseActivity) mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeCountUtil != null) {
            // Stops the code-button countdown as the screen is destroyed.
            timeCountUtil.onFinish();
            timeCountUtil.cancel();
        }
    }

    @OnClick({R.id.shop_withdraws_code_btn, R.id.shop_withdraws_sure_all_btn, R.id.shop_withdraws_update_btn, R.id.shop_withdraws_account_bind_btn, R.id.shop_withdraws_account_alter_btn, R.id.shop_withdraws_account_bind_btn_zfb, R.id.shop_withdraws_account_alter_btn_zfb, R.id.shop_withdraws_account_bind_btn_wx, R.id.shop_withdraws_account_alter_btn_wx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shop_withdraws_code_btn://获取验证码
                // Without shop data, both buttons send the user to the login screen. The SMS needs
                // the shop phone, and the all button needs the loaded balance.
                if (shopBean == null) {
                    ToastUtil.show("未获取到店铺信息！", mContext);
                    UiManager.switcher(this.mContext, LoginTrueActivity.class);
                    return;
                }
                showProgress("");
                getSms();
                break;
            case R.id.shop_withdraws_sure_all_btn://全部提现
                if (shopBean == null) {
                    ToastUtil.show("未获取到用户信息！", mContext);
                    UiManager.switcher(this.mContext, LoginTrueActivity.class);
                    return;
                }
                // Fills in the withdrawable amount for this mode (shop balance or deposit).
                shopWithdrawsInputEd.setText(userBalance + "");
                break;
            case R.id.shop_withdraws_account_bind_btn://绑定
            case R.id.shop_withdraws_account_alter_btn://修改
                UiManager.switcher(this.mContext, ShopBankCardActivity.class);
                break;
            case R.id.shop_withdraws_account_bind_btn_zfb://支付宝绑定
            case R.id.shop_withdraws_account_alter_btn_zfb://支付宝修改
                UiManager.switcher(this.mContext, ShopZfbAccountActivity.class);
                break;
            case R.id.shop_withdraws_account_bind_btn_wx://微信绑定
            case R.id.shop_withdraws_account_alter_btn_wx://微信修改
                UiManager.switcher(this.mContext, ShopWxAccountActivity.class);
                break;
            case R.id.shop_withdraws_update_btn://提现
                // Each mode checks its own account title, which is non-empty only once that
                // account is bound. Any other withdrawsType value skips the check.
                switch (withdrawsType) {
                    case 1://支付宝
                        if (StringUtil.isNullOrEmpty(shopWithdrawsAccountBindTitleZfb.getText().toString())) {
                            showMessage("请绑定支付宝信息");
                            return;
                        }
                        break;
                    case 2://微信
                        if (StringUtil.isNullOrEmpty(shopWithdrawsAccountBindTitleWx.getText().toString())) {
                            showMessage("请绑定微信信息");
                            return;
                        }
                        break;
                    case 3://银行卡
                        if (StringUtil.isNullOrEmpty(shopWithdrawsAccountBindTitle.getText().toString())) {
                            showMessage("请绑定银行卡信息");
                            return;
                        }
                        break;
                }


                if (StringUtil.isNullOrEmpty(shopWithdrawsInputEd.getText().toString().trim())) {
                    ToastUtil.show("请先输入提现金额！", mContext);
                    return;
                }

                // The watcher already caps amounts at the balance, so only the lower bound is
                // checked here.
                if (Double.valueOf(shopWithdrawsInputEd.getText().toString().trim()) <= 0) {
                    ToastUtil.show("提现金额需大于0！", mContext);
                    return;
                }

                if (StringUtil.isNullOrEmpty(shopWithdrawsInputCodeEd.getText().toString().trim())) {
                    ToastUtil.show("请输入验证码！", mContext);
                    return;
                }
                // Disabled to block repeat taps while the request chain runs. The 5001 reply and
                // any failure make it clickable again.
                shopWithdrawsUpdateBtn.setClickable(false);
                showProgress("");
                Map<String, Object> map = new HashMap<>();
                map.put("userId", UserUtil.getUserId());
                // User info is requested only to learn whether a pay password exists. The
                // withdrawal itself is sent later from the dialog callback.
                UserApi.postMethod(handler, mContext, 5001, 5001, map, Urls.USERINFO, (BaseActivity) mContext);

                break;
        }
    }

    private void setWithdrawSubmit(String payPassword) {
        Map<String, Object> map = new HashMap<>();
        // bankId is sent only when a card is known. type carries jumpType, accountType carries
        // withdrawsType, and the amount and code go as typed strings.
        if (userBankCard != null) {
            map.put("bankId", userBankCard.getId());
        }
        map.put("smsCode", shopWithdrawsInputCodeEd.getText().toString());
        map.put("money", shopWithdrawsInputEd.getText().toString());
        map.put("userId", UserUtil.getUserId());
        map.put("type", jumpType);
        map.put("accountType", withdrawsType);
        map.put("payPassword", payPassword);
        UserApi.postMethod(handler, mContext, 5125, 5125, map, Urls.SHOPWITHDRAWSAVE, (BaseActivity) mContext);
    }

    /**
     * 获取银行卡列表 ，获取前1条
     */
    private void getBankList() {
        // Requests the first page with one entry, so at most one card comes back.
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", 1);
        map.put("pageSize", 1);
        map.put("userId", UserUtil.getUserId());
        UserApi.postMethod(handler, mContext, 5104, 5104, map, Urls.SHOPBANKLIST, (BaseActivity) mContext);
    }

    /**
     * 获取验证码
     */
    private void getSms() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 8);
        // The code goes to the shop's phone. The code button only calls this method after checking
        // that shopBean is non-null.
        map.put("phone", shopBean.getPhone());
        UserApi.postMethod(handler, mContext, 5003, 5003, map, Urls.SENDSMS, this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.shop_balance_withdraws_activity;
    }

    /**
     * 获取店铺数据
     */
    private void getShopData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", UserUtil.getShopId());
        // The shop id is always sent; userId is added only when the user is logged in.
        if (UserUtil.isLogin()) {
            params.put("userId", UserUtil.getUserId());
        }
        UserApi.postMethod(handler, mContext, 5013, 5013, params, Urls.SHOPLOOK, (BaseActivity) mContext);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent event) {
        // Only type-5104 events with non-null data replace the card, and that data is cast to
        // BankCardBean. All other events are ignored.
        if (event.getType() == 5104) {//银行卡数据
            if (event.getData() != null) {
                userBankCard = (BankCardBean) event.getData();
                setBankCardView();
            }
        }
    }

}
