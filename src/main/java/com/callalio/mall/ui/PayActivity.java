/*
 * Runs one checkout screen: it reads the amount, order code and context from the launching Intent,
 * lets the user pick one of four payment methods, and posts the matching request through
 * UserApi.postMethod with this activity's handler. Replies come back into handleMsg. Depending on
 * the reply, it launches WeiXinPayActivity, starts the Alipay SDK on a worker thread, or opens a
 * pay-password dialog and then posts a balance payment. Success, cancel, timeout, the back button
 * and a WeChat result each post a PayResultEvent on EventBus before finishing. payType is state
 * set by the option buttons and read at submit time, and payDialogBtn is made unclickable on
 * submit and clickable again in several reply branches.
 */
package com.callalio.mall.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.model.UserBean;
import com.callalio.mall.model.WeChatPayBean;
import com.callalio.mall.model.ZfbSignBean;
import com.callalio.mall.pay.alipay.PayResult;
import com.callalio.mall.pay.wx.WeiXinPayActivity;
import com.callalio.mall.ui.pay.PayResultEvent;
import com.callalio.mall.ui.personal.data.BindPhoneActivity;
import com.callalio.mall.ui.personal.set.phone.VerificationCodeActivity;
import com.callalio.mall.ui.popwindow.PayPasswordDialogFragment;
import com.callalio.mall.ui.popwindow.SetPayPasswordDialogFragment;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.DateUtil;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.pay_dialog_money)
    TextView payDialogMoney;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.give_balance_pay_tv)
    TextView giveBalancePayTv;
    @BindView(R.id.pay_good_give_img)
    ImageView payGoodGiveImg;
    @BindView(R.id.pay_good_give_btn)
    LinearLayout payGoodGiveBtn;
    @BindView(R.id.pay_ali_img)
    ImageView payAliImg;
    @BindView(R.id.pay_ali_btn)
    LinearLayout payAliBtn;
    @BindView(R.id.pay_wechat_img)
    ImageView payWechatImg;
    @BindView(R.id.pay_wechat_btn)
    LinearLayout payWechatBtn;
    @BindView(R.id.balance_pay_tv)
    TextView balancePayTv;
    @BindView(R.id.pay_good_unionpay_img)
    ImageView payGoodUnionpayImg;
    @BindView(R.id.pay_good_unionpay_btn)
    LinearLayout payGoodUnionpayBtn;
    @BindView(R.id.pay_dialog_btn)
    TextView payDialogBtn;
    /**
     * Selected method: 1 goes to the Alipay sign request, 2 to the WeChat sign request, 3 and 4 to
     * the balance path checked against getBalance and getGiveBalance respectively. The default 1
     * means submitting without tapping an option takes the Alipay path.
     */
    private int payType = 1;
    /**
     * Read from the "itemId" extra and only forwarded to WeiXinPayActivity.
     */
    private int orderId;

    private double payMoney;
    /**
     * Sent as "code" in the WeChat sign, Alipay sign and balance payment requests.
     */
    private String payCode;
    /**
     * Chooses the title and whether the pay_good_unionpay button shows, and becomes the "type" of
     * the Alipay sign request, with 2 sent as 3.
     */
    private int jumpType;
    /**
     * Only passed through to WeiXinPayActivity as extras.
     */
    private int isOffLine, shopId;
    /**
     * Latest user info from a 5001 reply; it is replaced on every such reply and becomes null if
     * parsing returns null.
     */
    private UserBean userBean;
    /**
     * Remaining countdown in milliseconds; the 600000 default is overwritten in onInitView
     * whenever createTime is present, and onTick keeps it current.
     */
    private long startTime = 600000;
    private CountDownTimer mCountDownTimer = null;
    /**
     * Order creation time from the Intent; the payment deadline is 30 minutes after it.
     */
    String createTime;

    /**
     * Single dispatch point for replies. msg.what separates success, failure and the Alipay result
     * (5035, posted by payV2's thread), and on success msg.arg1 is the request code that
     * getUserData, truePayWX, truePayAli and setPayBalance pass to UserApi.postMethod.
     */
    @Override
    protected void handleMsg(Message msg) {

        switch (msg.what) {
            case HandlerCode.SUCCESS:
                NewsResponse bean = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 5001:
                        hideProgress();
                        // arg2 is the v given to getUserData. With 1 (from onInitView) only the
                        // label is refreshed; with 2 (submit with payType 3 or 4) the flow
                        // continues toward payment.
                        userBean = GsonUtil.getObject(bean.getData(), UserBean.class);
                        if (userBean != null) {
                            if (msg.arg2 == 2) {

                                giveBalancePayTv.setText("转赠余额支付:￥" + userBean.getGiveBalance());
                                // With no pay password set, the user is offered to set one instead
                                // of paying. An empty phone or "0" routes to BindPhoneActivity,
                                // and any other phone routes to VerificationCodeActivity with type
                                // 3.
                                if (StringUtil.isNullOrEmpty(userBean.getPayPwd())) {
                                    payDialogBtn.setClickable(true);
                                    SetPayPasswordDialogFragment setPayPasswordDialogFragment = new SetPayPasswordDialogFragment();
                                    setPayPasswordDialogFragment.setOnOperationConfirmListen(new SetPayPasswordDialogFragment.OnOperationConfirmListen() {
                                        @Override
                                        public void setOperationConfirm() {
                                            if (StringUtil.isNullOrEmpty(userBean.getPhone()) || ("0").equals(userBean.getPhone())) {
                                                ToastUtil.show("请先绑定手机号！",mContext);
                                                UiManager.switcher(mContext,BindPhoneActivity.class);
                                            }else  {
                                                HashMap<String, Object> map = new HashMap<>();
                                                map.put("type", 3);
                                                UiManager.switcher(mContext, map, VerificationCodeActivity.class);
                                            }
                                        }
                                    });
                                    setPayPasswordDialogFragment.show(getSupportFragmentManager(), "pay");
                                } else {
                                    payDialogBtn.setClickable(true);
                                    // Only the balance matching the choice is compared. For
                                    // example, payMoney 50.0 with payType 4 and giveBalance 30.0
                                    // shows the low-balance toast even if getBalance is 80.0.
                                    if ((payType == 3 && userBean.getBalance() >= payMoney) || (payType == 4 && userBean.getGiveBalance() >= payMoney)) {
                                        PayPasswordDialogFragment dialog = new PayPasswordDialogFragment();
                                        dialog.show(getSupportFragmentManager(), "PayPasswordDialogFragment");
                                        dialog.setOnPasswordConfirmListen(new PayPasswordDialogFragment.OnPasswordConfirmListen() {
                                            @Override
                                            public void setPasswordConfirm(String password) {
                                                showProgress("");
                                                // The entered password triggers the 5030 balance
                                                // payment request, whose success reply closes the
                                                // screen.
                                                setPayBalance(password);
                                            }
                                        });
                                    } else {
                                        payDialogBtn.setClickable(true);
                                        ToastUtil.show("当前账户余额不足！", mContext);
                                    }
                                }
                            } else {
                                payDialogBtn.setClickable(true);
                                if (userBean != null) {
                                    giveBalancePayTv.setText("转赠余额支付:￥" + userBean.getGiveBalance());
                                } else {
                                    giveBalancePayTv.setText("转赠余额支付:￥" + 0.0);
                                }
                            }
                        }
                        break;
                    case 5028:
                        hideProgress();
                        // WeChat sign data is handed to WeiXinPayActivity under request code
                        // 0x0380, and its outcome arrives in onActivityResult.
                        WeChatPayBean weChatPayBean = GsonUtil.getObject(bean.getData(), WeChatPayBean.class);
                        if (weChatPayBean != null) {
                            Intent intent = new Intent(mContext, WeiXinPayActivity.class);
                            intent.putExtra("orderId", orderId);
                            intent.putExtra("weChatPay", weChatPayBean);
                            intent.putExtra("isOffLine", isOffLine);
                            intent.putExtra("payMoney", payMoney);
                            intent.putExtra("shopId", shopId);
                            intent.putExtra("jumpType", jumpType);
                            startActivityForResult(intent, 0x0380);
                            payDialogBtn.setClickable(true);
                        }
                        break;
                    case 5029:
                        hideProgress();

                        ZfbSignBean zfbSignBean = GsonUtil.getObject(bean.getData(), ZfbSignBean.class);
                        // The SDK starts only for non-empty orderInfo; submit is re-enabled when
                        // the 5035 result arrives.
                        if (zfbSignBean != null && !StringUtil.isNullOrEmpty(zfbSignBean.getOrderInfo())) {
                            payV2(zfbSignBean.getOrderInfo());
                        }
                        break;
                    case 5030:
                        hideProgress();
                        // Two events are posted before closing: an OperatorEvent(5034, 5) and the
                        // PayResultEvent(true) that listeners of this screen receive.
                        EventBus.getDefault().post(new OperatorEvent(5034, 5));
                        ToastUtil.show("支付成功！", mContext);
                        EventBus.getDefault().post(new PayResultEvent(true));
                        finish();
                        break;
                }
                break;
            // Any failed request shows the server text if present and re-enables submit. A failed
            // user-info request also resets the gift-balance label to zero.
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    ToastUtil.show(msg.obj.toString(), mContext);
                }
                payDialogBtn.setClickable(true);
                if (msg.arg1 == 5001) {
                    hideProgress();
                    giveBalancePayTv.setText("转赠余额支付:￥0.0");
                }
                break;
            // Handles the result map that payV2's worker thread sends back. Any status other than
            // the one checked below shows a cancel toast and leaves the screen open for another
            // attempt.
            case 5035:
                payDialogBtn.setClickable(true);
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    EventBus.getDefault().post(new OperatorEvent(5034, 4));

                    EventBus.getDefault().post(new PayResultEvent(true));
                    finish();


                } else {
                    // 判断resultStatus 为非9000则代表可能支付失败
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    ToastUtil.show("已取消支付", mContext);

                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_pay;
    }

    /**
     * Handles the return from WeiXinPayActivity, acting only on resultCode WEIXN_PAY_BACK with
     * non-null data. position 0 maps to success, and any other value, including the -1 default
     * when the extra is missing, maps to failure. The screen closes in both cases.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == HandlerCode.WEIXN_PAY_BACK) {
            if (data != null) {
                int position = data.getIntExtra("position", -1);
                if (position == 0) {
                    EventBus.getDefault().post(new PayResultEvent(true));
                } else {
                    EventBus.getDefault().post(new PayResultEvent(false));
                }
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the timer without starting it. It counts down from the current startTime in
     * one-second ticks, so startTime must be set first. When it expires it posts a failed
     * PayResultEvent and closes the screen.
     */
    private void initCount() {
        // 倒计时，间隔为1秒
        mCountDownTimer = new CountDownTimer(startTime, 1000) {
            @Override
            public void onTick(long l) {
                // Keeps startTime equal to the remaining milliseconds.
                startTime = l;
                tvPayTime.setText("支付剩余时间：" + DateUtil.getYMRHMS(l));
            }

            @Override
            public void onFinish() {
                //倒计时完成后不要忘记关闭定时器
                showProgress("");
                mCountDownTimer.cancel();
                EventBus.getDefault().post(new PayResultEvent(false));
                finish();
            }
        };
    }

    /**
     * Reads all order data from the Intent, defaulting to 0 or null when an extra is missing, and
     * requests user info with v=1 only to fill the gift-balance label.
     */
    @Override
    protected void onInitView() {
        jumpType = getIntent().getIntExtra("jumpType", 0);
        payMoney = getIntent().getDoubleExtra("payMoney", 0);
        payCode = getIntent().getStringExtra("payCode");
        orderId = getIntent().getIntExtra("itemId", 0);
        isOffLine = getIntent().getIntExtra("isOffLine", 0);
        shopId = getIntent().getIntExtra("shopId", 0);
        getUserData(1);
        payDialogMoney.setText("￥" + StringUtil.money(payMoney));
        tvPayTime.setVisibility(View.GONE);
        createTime = getIntent().getStringExtra("createTime");
        if(!StringUtil.isNullOrEmpty(createTime)){
            tvPayTime.setVisibility(View.VISIBLE);
            // Remaining time is (createTime + 30 minutes) minus now, in ms. For example, an order
            // created at 10:00:00 and opened at 10:12:30 gives 17.5 minutes = 1050000 ms.
            startTime = DateUtil.getTimeLong(DateUtil.addDateMinute(createTime, 30)) - DateUtil.getTimeLong(DateUtil.getCurrentTime());
            initCount();
            mCountDownTimer.start();
        }
        topTitle.setTitle("支付方式");
        // The button stays visible only for jumpType 1; 2, 4 and any other value hide it, and 4
        // also changes the title.
        payGoodUnionpayBtn.setVisibility(View.VISIBLE);
        if (jumpType == 1) {
            topTitle.setTitle("支付方式");
            payGoodUnionpayBtn.setVisibility(View.VISIBLE);
        } else if (jumpType == 4) {
            topTitle.setTitle("保障金支付");
            payGoodUnionpayBtn.setVisibility(View.GONE);
        } else if (jumpType == 2) {
            topTitle.setTitle("支付方式");
            payGoodUnionpayBtn.setVisibility(View.GONE);
        } else {
            topTitle.setTitle("支付方式");
            payGoodUnionpayBtn.setVisibility(View.GONE);
        }

        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        // Leaving with the back button is reported to listeners as a failed payment.
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                EventBus.getDefault().post(new PayResultEvent(false));
                finish();
            }
        });
    }

    /**
     * Option buttons only record payType and refresh the selection icons. The submit button makes
     * itself unclickable and then branches on payType.
     */
    @OnClick({R.id.pay_good_unionpay_btn, R.id.pay_good_give_btn, R.id.pay_ali_btn, R.id.pay_wechat_btn, R.id.pay_dialog_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_good_unionpay_btn:
                payType = 3;
                setPayType(payType);
                break;
            case R.id.pay_good_give_btn:
                payType = 4;
                setPayType(payType);
                break;
            case R.id.pay_ali_btn:
                payType = 1;
                setPayType(payType);
                break;
            case R.id.pay_wechat_btn:
                payType = 2;
                setPayType(payType);
                break;
            case R.id.pay_dialog_btn:
                payDialogBtn.setClickable(false);
                if (payType == 1) {
                    truePayAli();
                } else if (payType == 2) {
                    // Reads the API level the installed WeChat client supports before any sign
                    // request is sent.
                    int wxSdkVersion = WXAPIFactory.createWXAPI(this, null).getWXAppSupportAPI();
                    // lowest WeChat API level that supports payment
                    boolean isPaySupported = wxSdkVersion >= 570425345;
                    if (isPaySupported) {
                        truePayWX();
                    } else {
                        showMessage("当前手机安装的微信客户端不支持微信支付，请下载最新的微信客户端");
                    }
                } else if (payType == 3 || payType == 4) {
                    showProgress("");
                    // Balance methods refetch user info with v=2, so the pay password and balances
                    // are checked in handleMsg against fresh data.
                    getUserData(2);


                }
                break;
        }
    }

    /**
     * Marks exactly one of the four option icons as selected; values outside 1 to 4 change
     * nothing.
     */
    private void setPayType(int type) {
        switch (type) {
            case 1:
                payAliImg.setImageResource(R.drawable.login_icon_sel);
                payWechatImg.setImageResource(R.drawable.login_icon_nol);
                payGoodGiveImg.setImageResource(R.drawable.login_icon_nol);
                payGoodUnionpayImg.setImageResource(R.drawable.login_icon_nol);
                break;
            case 2:
                payWechatImg.setImageResource(R.drawable.login_icon_sel);
                payAliImg.setImageResource(R.drawable.login_icon_nol);
                payGoodGiveImg.setImageResource(R.drawable.login_icon_nol);
                payGoodUnionpayImg.setImageResource(R.drawable.login_icon_nol);
                break;
            case 3:
                payWechatImg.setImageResource(R.drawable.login_icon_nol);
                payAliImg.setImageResource(R.drawable.login_icon_nol);
                payGoodGiveImg.setImageResource(R.drawable.login_icon_nol);
                payGoodUnionpayImg.setImageResource(R.drawable.login_icon_sel);
                break;
            case 4:
                payWechatImg.setImageResource(R.drawable.login_icon_nol);
                payAliImg.setImageResource(R.drawable.login_icon_nol);
                payGoodGiveImg.setImageResource(R.drawable.login_icon_sel);
                payGoodUnionpayImg.setImageResource(R.drawable.login_icon_nol);
                break;
        }
    }

    /**
     * Cancels the countdown so onFinish cannot post an event or call finish after the activity is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }


    /**
     * PayTask.payV2 blocks while the Alipay flow runs, so it is called on a new thread. Its result
     * map is sent back through the handler as a 5035 message, so the UI work happens in handleMsg.
     */
    private void payV2(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 5035;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * v goes to UserApi.postMethod next to request code 5001, and handleMsg reads it back from
     * arg2 to decide whether to continue to payment.
     */
    private void getUserData(int v) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId());
        UserApi.postMethod(handler, mContext, 5001, v, map, Urls.USERINFO, PayActivity.this);
    }

    /**
     * Requests WeChat sign data for payCode with trade_type APP; the reply is handled under 5028.
     */
    private void truePayWX() {
        showProgress("");
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId());
        map.put("code", payCode);
        map.put("trade_type", "APP");

        UserApi.postMethod(handler, mContext, 5028, 5028, map, Urls.WECHATSIGN, (BaseActivity) mContext);

    }

    /**
     * Requests Alipay order info. type is jumpType except that 2 is sent as 3; for example,
     * jumpType 4 sends 4 and jumpType 2 sends 3.
     */
    private void truePayAli() {
        showProgress("");
        Map<String, Object> map = new HashMap<>();
        map.put("type", jumpType);
        if (jumpType == 2) {
            map.put("type", 3);
        }
        map.put("code", payCode);

        UserApi.postMethod(handler, mContext, 5029, 5029, map, Urls.ALIPAYSIGN, (BaseActivity) mContext);

    }

    /**
     * Sends the entered password with payCode for a balance payment. payType is not part of the
     * request.
     */
    private void setPayBalance(String password) {
        Map<String, Object> map = new HashMap<>();
        map.put("code", payCode);
        map.put("userId", UserUtil.getUserId());
        map.put("payPwd", password);
        UserApi.postMethod(handler, mContext, 5030, 5030, map, Urls.BALANCEPAY, (BaseActivity) mContext);

    }


}
