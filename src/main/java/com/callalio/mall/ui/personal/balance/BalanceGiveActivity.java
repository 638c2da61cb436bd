/*
 * Lets the user transfer money from one of two balances to another account, identified by phone
 * number and guarded by a payment password. onResume fetches the user's info (request code 5001),
 * and handleMsg stores it in userBean and shows the balance of the tab chosen by giveType. While
 * the user types, the amount field is kept to at most the selected balance and to two decimals.
 * The send button checks the inputs, then either sends the user off to set a payment password or
 * opens a password dialog. That dialog's callback posts the transfer (code 5069), and a successful
 * reply broadcasts an event, refetches the info and clears the amount.
 */
package com.callalio.mall.ui.personal.balance;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.model.UserBean;
import com.callalio.mall.ui.personal.data.BindPhoneActivity;
import com.callalio.mall.ui.personal.set.phone.VerificationCodeActivity;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.callalio.mall.ui.popwindow.PayPasswordDialogFragment;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.NumberUtil;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.lxj.xpopup.XPopup;
import com.briretia.base.control.ScreenUtil;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 收益余额、转赠余额转增
 * giveType 1:收益余额 2：转赠余额
 */
public class BalanceGiveActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.balance_give_input_ed)
    EditText balanceGiveInputEd;
    @BindView(R.id.balance_give_total_money)
    TextView balanceGiveTotalMoney;
    @BindView(R.id.balance_give_phone_et)
    EditText balanceGivePhoneEt;
    @BindView(R.id.balance_give_update_btn)
    TextView balanceGiveUpdateBtn;
    @BindView(R.id.balance_give_one_tv)
    TextView balanceGiveOneTv;
    @BindView(R.id.balance_give_one_view)
    View balanceGiveOneView;
    @BindView(R.id.balance_give_one_btn)
    FrameLayout balanceGiveOneBtn;
    @BindView(R.id.balance_give_two_tv)
    TextView balanceGiveTwoTv;
    @BindView(R.id.balance_give_two_view)
    View balanceGiveTwoView;
    @BindView(R.id.balance_give_two_btn)
    FrameLayout balanceGiveTwoBtn;

    /**
     * Latest user info from the 5001 reply. It is null until the first reply arrives, and while it
     * is null onClick refuses every button and the amount watcher skips its balance cap.
     */
    private UserBean userBean;
    /**
     * The selected balance, 1 or 2. It picks the balance that is shown and used as the input cap
     * in the watcher, and it is sent as "type" with the transfer.
     */
    private int giveType = 1;//1:收益余额2：转赠余额

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_balance_give;
    }

    /**
     * Routes replies by msg.what, then by the request code in arg1. Both branches hide the
     * progress shown by onInitView or by the password callback.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Any failing request shows the text in msg.obj, if present. The inner switch has only
            // a default, so 5001 and 5069 failures are treated alike.
            case HandlerCode.FAIL: {
                hideProgress();
                if (msg.obj != null) {
                    String error = msg.obj.toString();
                    showMessage(error);
                }
                switch (msg.arg1) {
                    default:
                        break;
                }
                break;
            }
            case HandlerCode.SUCCESS: {
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 5001:
                        // A null parse result still replaces the earlier bean, so every button
                        // stays blocked until a later fetch succeeds.
                        userBean = GsonUtil.getObject(newsResponse.getData(),
                                UserBean.class);
                        if (userBean != null) {
                            // Only the label is updated here; tab colours, sizes and underlines
                            // are set in setGiveTypeView.
                            if (giveType == 1) {
                                balanceGiveTotalMoney.setText("当前收益余额：￥" + userBean.getBalance());
                            } else if (giveType == 2) {
                                balanceGiveTotalMoney.setText("当前转赠余额：￥" + userBean.getGiveBalance());
                            }
                        }
                        break;
                    case 5069:
                        // Posts OperatorEvent 5068 to EventBus subscribers, then refetches so the
                        // label and the cap show the new balance. Clearing the field passes the
                        // watcher's empty-text guards unchanged.
                        EventBus.getDefault().post(new OperatorEvent(5068));
                        getUserInfo();
                        balanceGiveInputEd.setText("");
                        ToastUtil.show("转增成功！", mContext);
                        break;

                }
                break;
            }
        }
    }

    /**
     * Shows a progress indicator that stays up until the first user-info reply, sets up the title
     * bar, installs the amount filter and draws tab 1 as selected.
     */
    @Override
    protected void onInitView() {
        super.onInitView();
        showProgress("");
        topTitle.setTitle("转赠");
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

        balanceGiveInputEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Each setText below runs this watcher again on the new text, so each rewrite is
            // itself passed through these checks.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入金额不能超过当前余额
                if (!StringUtil.isNullOrEmpty(s.toString()) && !".".equals(s.toString().trim())
                        && userBean != null) {
                    // Example: with a balance of 50, typing 80 replaces the text with 50 as
                    // formatted by NumberUtil.moneyNoZero. A lone "." is excluded above because
                    // Double.valueOf cannot parse it.
                    if (giveType == 1) {
                        if (Double.valueOf(s.toString()) > userBean.getBalance()) {
                            balanceGiveInputEd.setText(NumberUtil.moneyNoZero(userBean.getBalance()));
                        }
                    } else if (giveType == 2) {
                        if (Double.valueOf(s.toString()) > userBean.getGiveBalance()) {
                            balanceGiveInputEd.setText(NumberUtil.moneyNoZero(userBean.getGiveBalance()));
                        }
                    }
                    // Moves the cursor to the end whether or not the text was replaced.
                    balanceGiveInputEd.setSelection(balanceGiveInputEd.getText().toString().length());
                }
                // 最多保留两位小数
                if (s.toString().contains(".")) {
                    // The digits after the point are the length minus one minus its index. For
                    // "12.345" that is 6-1-2=3, so the text is cut at index 2+3 and becomes
                    // "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        balanceGiveInputEd.setText(s);
                        balanceGiveInputEd.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the point.
                if (s.toString().trim().equals(".")) {
                    s = "0" + s;
                    balanceGiveInputEd.setText(s);
                    balanceGiveInputEd.setSelection(2);
                }
                // 去掉整数部分多余的前导0
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // A leading 0 followed by anything but "." collapses to just "0": "05" becomes
                    // "0", while "0.5" is kept.
                    if (!s.toString().startsWith(".", 1)) {
                        balanceGiveInputEd.setText(s.subSequence(0, 1));
                        balanceGiveInputEd.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        // Draws the tabs before any user info exists, so the label reads 0 until the 5001 reply
        // arrives.
        setGiveTypeView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        butterknife.ButterKnife.bind(this);
    }

    /**
     * Refetches every time the screen returns, so details changed in the screens that onClick
     * opens are read again on coming back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUserInfo();

    }

    /**
     * Shared handler for both tab buttons and the send button; every button first needs userBean.
     */
    @OnClick({R.id.balance_give_one_btn, R.id.balance_give_two_btn, R.id.balance_give_update_btn})
    public void onClick(View view) {
        if (userBean == null) {
            ToastUtil.show("未获取到用户信息，请刷新后重试！", mContext);
            return;
        }
        switch (view.getId()) {
            case R.id.balance_give_one_btn:
                // Switching tabs only restyles and relabels. An amount already typed is checked
                // against the new balance only on its next edit.
                giveType = 1;
                setGiveTypeView();
                break;
            case R.id.balance_give_two_btn:
                giveType = 2;
                setGiveTypeView();
                break;
            case R.id.balance_give_update_btn:
                if (StringUtil.isNullOrEmpty(balanceGiveInputEd.getText().toString().trim())) {
                    ToastUtil.show("请输入转增金额！", mContext);
                    return;
                }
                // After the watcher's rewrites the text parses as a number, and values such as "0"
                // or "0.00" stop here.
                if (Double.parseDouble(balanceGiveInputEd.getText().toString().trim()) == 0) {
                    ToastUtil.show("转增金额需大于0！", mContext);
                    return;
                }
                if (StringUtil.isNullOrEmpty(balanceGivePhoneEt.getText().toString().trim())) {
                    ToastUtil.show("请输入对方的手机号！", mContext);
                    return;
                }
                // Without a stored payment password no transfer is sent. Confirming the dialog
                // leads to setting a password when a phone is bound, and otherwise to binding a
                // phone first.
                if (StringUtil.isNullOrEmpty(userBean.getPayPwd())) {
                    OperationDialog operationDialog = new OperationDialog(mContext,
                            "您还没有设置支付密码,请前往设置", "设置支付密码后在进行购买商品", "取消", "确定", 0);
                    operationDialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                        @Override
                        public void setOperationConfirm() {
                            // A phone of "0" is treated the same as no phone.
                            if (!StringUtil.isNullOrEmpty(userBean.getPhone()) &&
                                    !"0".equals(userBean.getPhone())) {
                                HashMap<String, Object> objectMap = new HashMap<>();
                                objectMap.put("type", 3);
                                UiManager.switcher(mContext, objectMap, VerificationCodeActivity.class);
                            } else {
                                ToastUtil.show("请先绑定手机号！", mContext);
                                HashMap<String, Object> objectMap = new HashMap<>();
                                objectMap.put("jumpType", 2);
                                UiManager.switcher(mContext, objectMap,
                                        BindPhoneActivity.class);
                            }
                        }
                    });
                    new XPopup.Builder(mContext).moveUpToKeyboard(false)
                            .asCustom(operationDialog)
                            .show();
                } else {
                    // The transfer is sent only from the confirm callback, using the entered
                    // password. The progress shown there is hidden by the 5069 reply.
                    PayPasswordDialogFragment payPasswordDialogFragment = new PayPasswordDialogFragment();
                    payPasswordDialogFragment.show(getSupportFragmentManager(), "PayPasswordDialogFragment");
                    payPasswordDialogFragment.setOnPasswordConfirmListen(new PayPasswordDialogFragment.OnPasswordConfirmListen() {
                        @Override
                        public void setPasswordConfirm(String pwd) {
                            showProgress("");
                            setGiveMoney(pwd);
                        }
                    });
                }
                break;
        }
    }

    /**
     * 设置切换显示布局
     */
    private void setGiveTypeView() {
        // The selected tab gets #333333 at 17sp with its underline view visible, and the other
        // gets #666666 at 15sp with its underline gone. Sizes are converted from sp to px because
        // setTextSize is given COMPLEX_UNIT_PX.
        switch (giveType) {
            case 1:
                balanceGiveOneTv.setTextColor(Color.parseColor("#333333"));
                balanceGiveOneTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.sp2px(mContext,
                        17));
                balanceGiveOneView.setVisibility(View.VISIBLE);

                balanceGiveTwoTv.setTextColor(Color.parseColor("#666666"));
                balanceGiveTwoTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.sp2px(mContext,
                        15));
                balanceGiveTwoView.setVisibility(View.GONE);

                // Falls back to "0" before user info has loaded.
                balanceGiveTotalMoney.setText("当前收益余额：￥" + (userBean != null ? userBean.getBalance() : "0"));


                break;
            case 2:
                balanceGiveOneTv.setTextColor(Color.parseColor("#666666"));
                balanceGiveOneTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.sp2px(mContext,
                        15));
                balanceGiveOneView.setVisibility(View.GONE);

                balanceGiveTwoTv.setTextColor(Color.parseColor("#333333"));
                balanceGiveTwoTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.sp2px(mContext,
                        17));
                balanceGiveTwoView.setVisibility(View.VISIBLE);
                balanceGiveTotalMoney.setText("当前转增余额：￥" + (userBean != null ? userBean.getGiveBalance()
                        : "0"));
                break;
        }
    }

    /**
     * 获取用户信息接口
     */
    private void getUserInfo() {
        // Request code 5001 is matched against arg1 in handleMsg, where the reply refreshes
        // userBean and the balance label.
        HashMap<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("userId", UserUtil.getUserId());
        UserApi.postMethod(handler, mContext, 5001, 5001
                , stringObjectMap, Urls.USERINFO, (BaseActivity) mContext);
    }

    /**
     * 用户转增余额
     *
     * @param pwd 支付密码
     */
    private void setGiveMoney(String pwd) {
        // Reads the amount and phone as they are when the password is confirmed, not when the send
        // button was tapped. giveType goes as "type", and the 5069 reply is handled in handleMsg.
        HashMap<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("userId", UserUtil.getUserId());
        stringObjectMap.put("money", balanceGiveInputEd.getText().toString().trim());
        stringObjectMap.put("phone", balanceGivePhoneEt.getText().toString().trim());
        stringObjectMap.put("payPwd", pwd);//支付密码
        stringObjectMap.put("type", giveType);
        UserApi.postMethod(handler, mContext, 5069, 5069
                , stringObjectMap, Urls.GIVEMONEY, (BaseActivity) mContext);
    }
}
