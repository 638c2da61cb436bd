/*
 * Shows a payment dialog for one order and carries out four payment routes: earnings balance
 * (payType 3), transferred balance (4), Alipay (1) and WeChat Pay (2). The fragment arguments
 * supply the amount, the pay code and the ids that are forwarded on. onInitView loads user info to
 * fill the balance labels. The confirm button disables itself and then takes one of two paths. For
 * Alipay or WeChat it asks the server for signed order data. For a balance route it re-fetches
 * user info, checks the pay password and the balance, asks for the password and posts a balance
 * payment. Every server reply and the Alipay result come back through the shared handler into
 * handleMsg, which re-enables the button and, on success, notifies the confirm listener and closes
 * the dialog.
 */
package com.callalio.mall.ui.popwindow;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.base.BaseDialogFragment;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.model.UserBean;
import com.callalio.mall.model.WeChatPayBean;
import com.callalio.mall.model.ZfbSignBean;
import com.callalio.mall.pay.alipay.PayResult;
import com.callalio.mall.pay.wx.WeiXinPayActivity;
import com.callalio.mall.ui.personal.data.BindPhoneActivity;
import com.callalio.mall.ui.personal.set.phone.VerificationCodeActivity;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PayDialogFragment extends BaseDialogFragment {

    @BindView(R.id.pay_dialog_title)
    TextView payDialogTitle;
    @BindView(R.id.pay_dialog_diss_btn)
    RelativeLayout payDialogDissBtn;
    @BindView(R.id.pay_dialog_money)
    TextView payDialogMoney;
    @BindView(R.id.balance_pay_tv)
    TextView balancePayTv;
    @BindView(R.id.pay_good_unionpay_img)
    ImageView payGoodUnionpayImg;
    @BindView(R.id.pay_good_unionpay_btn)
    LinearLayout payGoodUnionpayBtn;
    @BindView(R.id.pay_ali_img)
    ImageView payAliImg;
    @BindView(R.id.pay_ali_btn)
    LinearLayout payAliBtn;
    @BindView(R.id.pay_wechat_img)
    ImageView payWechatImg;
    @BindView(R.id.pay_wechat_btn)
    LinearLayout payWechatBtn;
    @BindView(R.id.pay_dialog_btn)
    TextView payDialogBtn;
    @BindView(R.id.give_balance_pay_tv)
    TextView giveBalancePayTv;
    @BindView(R.id.pay_good_give_img)
    ImageView payGoodGiveImg;
    @BindView(R.id.pay_good_give_btn)
    LinearLayout payGoodGiveBtn;

    /**
     * 1 Alipay, 2 WeChat, 3 earnings balance, 4 transferred balance; onViewClicked keeps this
     * field and the selected icon from setPayType in step.
     */
    private int payType = 3;//支付方式，默认为收益余额支付

    /**
     * Compared against the fetched balance before a balance payment, and forwarded to the WeChat
     * pay screen.
     */
    private double payMoney;//需要支付的订单金额

    /**
     * Sent as "code" in the Alipay, WeChat and balance payment requests alike.
     */
    private String payCode;//支付请求所需的支付码

    private OnConfirmPayListen mOnConfirmPayListen;//点击确认支付监听器

    private OnCancelPayListen mOnCancelPayListen;//取消支付监听器

    /**
     * Sent as "type" only in the Alipay signing request.
     */
    private int jumpType;//跳转类型

    /**
     * Set by each user-info reply; the pay-password setup listener reads its phone when the user
     * confirms.
     */
    private UserBean userBean;
    private int orderId;//订单Id
    /**
     * Not used here except to pass it to WeiXinPayActivity.
     */
    private int isOffLine;
    private int shopId;//商家id

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_fragment_pay;
    }

    /**
     * Without arguments every field keeps its default (0, 0.0 or null); note that the order id is
     * read from the "itemId" key, not "orderId".
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            jumpType = getArguments().getInt("jumpType", 0);
            payMoney = getArguments().getDouble("payMoney");
            payCode = getArguments().getString("payCode");
            orderId = getArguments().getInt("itemId", 0);
            isOffLine = getArguments().getInt("isOffLine", 0);
            shopId = getArguments().getInt("shopId", 0);
        }
    }

    /**
     * msg.what is FAIL or SUCCESS for server replies, with arg1 holding the request code passed to
     * UserApi.postMethod, or 5035 for the result that payV2's worker thread posts.
     */
    @Override
    protected void handleMsg(Message msg) {
        switch (msg.what) {
            case HandlerCode.FAIL: {
                hideProgress();
                if (msg.obj != null) {
                    ToastUtil.show(msg.obj.toString(), mContext);
                }
                // Re-enabled so the user can retry after any failed request.
                payDialogBtn.setClickable(true);
                // A failed user-info load shows zero for both balances rather than leaving the
                // labels empty.
                if (msg.arg1 == 5001) {
                    hideProgress();
                    balancePayTv.setText("收益余额支付:￥0.0");
                    giveBalancePayTv.setText("转赠余额支付:￥0.0");
                }
                break;
            }
            case HandlerCode.SUCCESS: {
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 5001: {
                        hideProgress();
                        userBean = GsonUtil.getObject(response.getData(), UserBean.class);
                        payDialogBtn.setClickable(true);
                        if (userBean != null) {
                            // The user info is fetched with type 1 from onInitView and with type 2
                            // on confirm; only type 2 (arg2 == 2) goes on to the password and
                            // payment steps, and the rest only refreshes the labels.
                            if (msg.arg2 == 2) {//余额支付
                                balancePayTv.setText("收益余额支付:￥" + userBean.getBalance());
                                giveBalancePayTv.setText("转赠余额支付:￥" + userBean.getGiveBalance());
                                // With no pay password set, a setup prompt is shown instead of
                                // paying; confirming it goes to code verification if a phone is
                                // bound (neither empty nor "0"), otherwise to phone binding.
                                if (StringUtil.isNullOrEmpty(userBean.getPayPwd())) {
                                    payDialogBtn.setClickable(true);
                                    SetPayPasswordDialogFragment payDialogFragment = new SetPayPasswordDialogFragment();
                                    payDialogFragment.setOnOperationConfirmListen(new SetPayPasswordDialogFragment.OnOperationConfirmListen() {
                                        @Override
                                        public void setOperationConfirm() {
                                            if (!StringUtil.isNullOrEmpty(userBean.getPhone()) && !"0".equals(userBean.getPhone())) {
                                                HashMap<String, Object> bundle = new HashMap<>();
                                                bundle.put("type", 3);
                                                UiManager.switcher(mContext, bundle, VerificationCodeActivity.class);
                                            } else {
                                                ToastUtil.show("请先绑定手机号！", mContext);
                                                UiManager.switcher(mContext, BindPhoneActivity.class);
                                            }
                                        }
                                    });
                                    payDialogFragment.show(getChildFragmentManager(), "pay");
                                } else {
                                    payDialogBtn.setClickable(true);
                                    // Only the balance matching the chosen route is checked, and
                                    // an exact match is enough: with payType 3, balance 50.0 and
                                    // payMoney 50.0 the password dialog opens, while with payType
                                    // 4 and giveBalance 49.9 the shortfall toast is shown.
                                    if ((payType == 3 && userBean.getBalance() >= payMoney)
                                            || (payType == 4 && userBean.getGiveBalance() >= payMoney)) {
                                        PayPasswordDialogFragment fragment = new PayPasswordDialogFragment();
                                        fragment.show(getChildFragmentManager(), "PayPasswordDialogFragment");
                                        fragment.setOnPasswordConfirmListen(new PayPasswordDialogFragment.OnPasswordConfirmListen() {
                                            @Override
                                            public void setPasswordConfirm(String password) {
                                                // The progress indicator stays up until the 5030
                                                // reply or a failure hides it.
                                                showProgress("");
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
                                    balancePayTv.setText("收益余额支付:￥" + userBean.getBalance());
                                    giveBalancePayTv.setText("转赠余额支付:￥" + userBean.getGiveBalance());
                                }else {
                                    balancePayTv.setText("收益余额支付:￥0.0");
                                    giveBalancePayTv.setText("转赠余额支付:￥0.0");
                                }
                            }
                        }
                        break;
                    }
                    case 5028: {
                        //微信支付
                        hideProgress();
                        // The signed data is handed to WeiXinPayActivity together with the order,
                        // shop and amount; if parsing yields null, nothing starts and the button
                        // is simply re-enabled.
                        WeChatPayBean weChatPayBean = GsonUtil.getObject(response.getData(), WeChatPayBean.class);
                        payDialogBtn.setClickable(true);
                        if (weChatPayBean != null) {
                            Intent intent = new Intent(getActivity(), WeiXinPayActivity.class);
                            intent.putExtra("orderId", orderId);
                            intent.putExtra("weChatPay", weChatPayBean);
                            intent.putExtra("isOffLine", isOffLine);
                            intent.putExtra("payMoney", payMoney);
                            intent.putExtra("shopId", shopId);
                            startActivityForResult(intent, 896);
                            payDialogBtn.setClickable(true);
                        }
                        break;
                    }
                    case 5029: {
                        hideProgress();
                        ZfbSignBean aliSignBean = GsonUtil.getObject(response.getData(), ZfbSignBean.class);
                        // The SDK is called only with non-empty orderInfo; otherwise the button is
                        // re-enabled without a message.
                        if (aliSignBean != null && !StringUtil.isNullOrEmpty(aliSignBean.getOrderInfo())) {
                            //调用支付操作
                            payV2(aliSignBean.getOrderInfo());
                        } else {
                            payDialogBtn.setClickable(true);
                        }
                        break;
                    }
                    case 5030: {
                        hideProgress();
                        // Other EventBus subscribers learn of the payment through event code 5034;
                        // the second argument is 5 here and 4 on the Alipay path.
                        EventBus.getDefault().post(new OperatorEvent(5034, 5));
                        ToastUtil.show("支付成功！", mContext);
                        if (mOnConfirmPayListen != null) {
                            mOnConfirmPayListen.setConfirmPay();
                        }
                        // The reply can arrive after the host has saved its state, where a plain
                        // dismiss would throw IllegalStateException.
                        dismissAllowingStateLoss();
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case 5035: {
                //支付宝支付结果
                payDialogBtn.setClickable(true);
                // msg.obj is the result map returned by PayTask.payV2 in payV2.
                PayResult payResult = new PayResult((Map) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    EventBus.getDefault().post(new OperatorEvent(5034, 4));
                    if (mOnConfirmPayListen != null) {
                        mOnConfirmPayListen.setConfirmPay();
                    }
                    dismissAllowingStateLoss();
                } else {
                    // Any status other than the success code, failures included, is reported as a
                    // cancellation.
                    ToastUtil.show("已取消支付", mContext);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onInitView() {
        // Starts the user-info load with type 1, so the reply only fills the balance labels;
        // payMoney is shown through double-to-string, so 12.5 appears as "12.5".
        getUserData(1);
        payDialogMoney.setText(payMoney + "");
        payDialogTitle.setText("确认支付");
        payGoodUnionpayBtn.setVisibility(View.VISIBLE);
    }

    /**
     * The four route buttons only change the selection; the real work starts from pay_dialog_btn.
     */
    @OnClick({R.id.pay_good_unionpay_btn, R.id.pay_ali_btn, R.id.pay_wechat_btn, R.id.pay_dialog_btn, R.id.pay_dialog_diss_btn, R.id.pay_good_give_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_good_unionpay_btn: {
                //收益余额支付
                payType = 3;
                setPayType(3);
                break;
            }
            case R.id.pay_ali_btn: {
                //支付宝支付
                payType = 1;
                setPayType(1);
                break;
            }
            case R.id.pay_wechat_btn: {
                //微信支付
                payType = 2;
                setPayType(2);
                break;
            }
            case R.id.pay_good_give_btn: {
                //转赠余额支付
                payType = 4;
                setPayType(4);
                break;
            }
            case R.id.pay_dialog_btn: {
                //点击确认支付
                payDialogBtn.setClickable(false);
                if (payType == 1) {
                    truePayAli();
                } else if (payType == 2) {
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(getActivity(), null);
                    // 检查微信客户端是否支持支付
                    int wxSdkVersion = msgApi.getWXAppSupportAPI();
                    // The installed client's supported API level is compared against a fixed
                    // minimum; below it no request is sent.
                    boolean isPaySupported = wxSdkVersion >= 570425345;
                    if (isPaySupported) {
                        truePayWX();
                    } else {
                        payDialogBtn.setClickable(true);
                        showMessage("当前手机安装的微信客户端不支持微信支付，请下载最新的微信客户端");
                    }
                } else if (payType == 3 || payType == 4) {
                    showProgress("");
                    getUserData(2);
                }
                break;
            }
            case R.id.pay_dialog_diss_btn: {
                //点击取消支付
                if (mOnCancelPayListen != null) {
                    mOnCancelPayListen.setCancelPay();
                }
                dismiss();
                break;
            }
            default:
                break;
        }
    }

    /**
     * 设置支付方式
     */
    private void setPayType(int payType) {
        switch (payType) {
            case 1: {
                payAliImg.setImageResource(R.drawable.login_icon_sel);
                payWechatImg.setImageResource(R.drawable.login_icon_nol);
                payGoodGiveImg.setImageResource(R.drawable.login_icon_nol);
                payGoodUnionpayImg.setImageResource(R.drawable.login_icon_nol);
                break;
            }
            case 2: {
                payWechatImg.setImageResource(R.drawable.login_icon_sel);
                payAliImg.setImageResource(R.drawable.login_icon_nol);
                payGoodGiveImg.setImageResource(R.drawable.login_icon_nol);
                payGoodUnionpayImg.setImageResource(R.drawable.login_icon_nol);
                break;
            }
            case 3: {
                payWechatImg.setImageResource(R.drawable.login_icon_nol);
                payAliImg.setImageResource(R.drawable.login_icon_nol);
                payGoodGiveImg.setImageResource(R.drawable.login_icon_nol);
                payGoodUnionpayImg.setImageResource(R.drawable.login_icon_sel);
                break;
            }
            case 4: {
                payWechatImg.setImageResource(R.drawable.login_icon_nol);
                payAliImg.setImageResource(R.drawable.login_icon_nol);
                payGoodGiveImg.setImageResource(R.drawable.login_icon_sel);
                payGoodUnionpayImg.setImageResource(R.drawable.login_icon_nol);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 设置确认支付监听器
     */
    public void setOnConfirmPayListen(OnConfirmPayListen mOnConfirmPayListen) {
        this.mOnConfirmPayListen = mOnConfirmPayListen;
    }

    /**
     * 设置取消支付监听器
     */
    public void setOnCancelPayListen(OnCancelPayListen mOnCancelPayListen) {
        this.mOnCancelPayListen = mOnCancelPayListen;
    }

    /**
     * 支付成功监听器
     * 成功后调用
     * mOnConfirmPayListen.setConfirmPay();
     */
    public interface OnConfirmPayListen {
        void setConfirmPay();
    }


    /**
     * 取消支付监听器
     * 点击取消时候调用
     * mOnCancelPayListen.setCancelPay();
     */
    public interface OnCancelPayListen {
        void setCancelPay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 调用支付宝支付
     */
    private void payV2(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 5035;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 获取用户信息
     */
    private void getUserData(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserUtil.getUserId());
        UserApi.postMethod(handler, getActivity(), 5001, type, params, Urls.USERINFO, (BaseActivity) getActivity());
    }

    //微信支付
    private void truePayWX() {
        showProgress("");
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", UserUtil.getUserId());
        params.put("code", payCode);
        params.put("trade_type", "APP");
        UserApi.postMethod(handler, mContext, 5028, 5028, params, Urls.WECHATSIGN, (BaseActivity) mContext);
    }

    /**
     * 支付宝支付
     */
    private void truePayAli() {
        showProgress("");
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", jumpType);
        params.put("code", payCode);
        UserApi.postMethod(handler, mContext, 5029, 5029, params, Urls.ALIPAYSIGN, (BaseActivity) mContext);
    }

    /**
     * 余额支付
     */
    private void setPayBalance(String payPwd) {
        Map<String, Object> params = new HashMap<>();
        //	支付码
        params.put("code", payCode);
        //	用户Id
        params.put("userId", UserUtil.getUserId());
        //	支付密码
        params.put("payPwd", payPwd);
        if (payType == 3) {
            params.put("type", 1);
        } else if (payType == 4) {
            //余额支付类型：1 收益余额  2 转赠余额
            params.put("type", 2);
        }
        UserApi.postMethod(handler, mContext, 5030, 5030, params, Urls.BALANCEPAY, (BaseActivity) mContext);
    }
}
