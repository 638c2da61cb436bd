/*
 * Lets the user enter an amount to pay at a shop, whose id arrives as the itemId extra and is sent
 * as shopId, then preview and pay it. The amount is typed through a digital keyboard dialog and
 * normalized by a TextWatcher. Confirming the amount, toggling the red packet or choosing a coupon
 * sends a pre-submit request (5078), and its StorePayBean refreshes the shown totals. The pay
 * button sends the submit request (5079), which opens a PayDialogFragment when money is owed or
 * jumps to the success screen otherwise. Both requests share isUseRedPacket and couponId as state.
 */
package com.callalio.mall.ui.store.pay;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.goods.GoodsCouponActivity;
import com.callalio.mall.ui.goods.GoodsPaySuccessActivity;
import com.callalio.mall.ui.popwindow.DigitalKeyboardFragmentDialog;
import com.callalio.mall.ui.popwindow.PayDialogFragment;
import com.callalio.mall.ui.store.bean.ShopCouponBean;
import com.callalio.mall.ui.store.bean.StorePayBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.NumberUtil;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StorePayActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.store_pay_money_et)
    EditText storePayMoneyEt;
    @BindView(R.id.store_pay_money_et_btn)
    LinearLayout storePayMoneyEtBtn;
    @BindView(R.id.store_pay_coupon_btn)
    ImageView storePayCouponBtn;
    @BindView(R.id.store_pay_coupon_list_btn)
    LinearLayout storePayCouponListBtn;
    @BindView(R.id.store_pay_money)
    TextView storePayMoney;
    @BindView(R.id.store_pay_red_btn)
    ImageView storePayRedBtn;
    @BindView(R.id.store_pay_red_lay)
    LinearLayout storePayRedLay;
    @BindView(R.id.store_pay_red_money)
    TextView storePayRedMoney;
    @BindView(R.id.store_pay_coupon_money)
    TextView storePayCouponMoney;
    @BindView(R.id.store_pay_btn)
    TextView storePayBtn;

    //键盘弹框
    private DigitalKeyboardFragmentDialog digitalKeyboardFragmentDialog;
    private String itemId;
    //是否使用红包，1为使用，0为未使用
    private int isUseRedPacket = 0;
    //优惠券Id
    private int couponId;
    /**
     * Last StorePayBean parsed from a pre-submit or submit response. It stays null until one
     * succeeds, and the coupon buttons refuse to open while it is null.
     */
    private StorePayBean storePayBean;

    @Override
    protected int getLayoutResource() {
        return R.layout.store_pay_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * EventBus接收传值
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent event) {
        switch (event.getType()) {
            case 5033://选择优惠券成功
                // Null event data means no coupon was chosen, so couponId becomes 0 and the
                // request omits it, because only positive ids are sent.
                if (event.getData() != null) {
                    ShopCouponBean shopCouponBean = (ShopCouponBean) event.getData();
                    couponId = shopCouponBean.getId();
                } else {
                    couponId = 0;
                }
                showProgress("");
                // Re-prices right away so the shown totals match the new coupon choice.
                setOffLinePreSubmit();
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // getStringExtra yields null when the extra is absent, and that value is sent as shopId.
        itemId = getIntent().getStringExtra("itemId");
        topTitle.setTitle("支付");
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
        //设置数字键盘
        setShowKeyboard();
        //弹出键盘
        storePayMoneyEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setShowKeyboard();
            }
        });
        //输入框改变事件
        storePayMoneyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two decimals. Example: "12.345" has its dot at index 2, and
                // 6-1-2=3 is greater than 2, so it becomes subSequence(0,5), "12.34". setText
                // fires this watcher again with the shortened text, and the cursor moves to the
                // end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        storePayMoneyEt.setText(s);
                        storePayMoneyEt.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the dot.
                if (s.toString().trim().equals(".")) {
                    s = "0" + s;
                    storePayMoneyEt.setText(s);
                    storePayMoneyEt.setSelection(2);
                }
                // A leading zero followed by anything other than a dot is cut back to "0".
                // Example: "05" becomes "0", while "0.5" passes. The early return skips the total
                // update because the re-entered setText call performs it.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().startsWith(".", 1)) {
                        storePayMoneyEt.setText(s.subSequence(0, 1));
                        storePayMoneyEt.setSelection(1);
                        return;
                    }
                }
                // Clearing the amount turns the red packet flag off, resets both toggle icons,
                // hides the coupon and red packet rows and shows ￥0.
                if (StringUtil.isNullOrEmpty(s.toString())) {
                    isUseRedPacket = 0;
                    storePayCouponBtn.setImageResource(R.drawable.goods_pay_close_icon);
                    storePayRedBtn.setImageResource(R.drawable.goods_pay_close_icon);
                    storePayCouponListBtn.setVisibility(View.GONE);
                    storePayRedLay.setVisibility(View.GONE);
                    storePayMoney.setText("￥0");
                } else {
                    // Until a pre-submit response arrives, the shown total is just the typed
                    // amount formatted by moneyToString. setOrderView later replaces it with the
                    // server's payMoney.
                    storePayMoney.setText("￥" + NumberUtil.moneyToString(s.toString()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 设置数字键盘
     */
    private void setShowKeyboard() {
        // The dialog is created once and reused. It is shown from onInitView, from a tap on the
        // amount field and from the amount row button.
        if (digitalKeyboardFragmentDialog == null) {
            digitalKeyboardFragmentDialog = new DigitalKeyboardFragmentDialog();
        }
        digitalKeyboardFragmentDialog.show(getSupportFragmentManager(), " key");
        digitalKeyboardFragmentDialog.setOnInputDataListen(new DigitalKeyboardFragmentDialog.OnInputDataListen() {
            @Override
            public void setInputData(String data) {
                String info;
                // Each key's data is appended to the trimmed current text. The resulting setText
                // passes through the TextWatcher, which cuts back disallowed input such as a third
                // decimal.
                if (StringUtil.isNullOrEmpty(storePayMoneyEt.getText().toString().trim())) {
                    info = data;
                } else {
                    info = storePayMoneyEt.getText().toString().trim() + data;
                }
                storePayMoneyEt.setText(info);
            }
        });
        digitalKeyboardFragmentDialog.setOnDeleteListen(new DigitalKeyboardFragmentDialog.OnDeleteListen() {
            @Override
            public void setDeleteData() {
                // Delete on an empty amount does nothing. Otherwise it drops the last character.
                if (StringUtil.isNullOrEmpty(storePayMoneyEt.getText().toString().trim())) {
                    return;
                }
                String info = storePayMoneyEt.getText().toString().trim().substring(0, storePayMoneyEt.getText().toString().trim().length() - 1);
                storePayMoneyEt.setText(info);
            }
        });
        digitalKeyboardFragmentDialog.setOnConfirmListen(new DigitalKeyboardFragmentDialog.OnConfirmListen() {
            @Override
            public void setConfirmData() {
                // With no amount the field's hint is shown as a toast. Otherwise the amount is
                // pre-submitted for pricing.
                if (StringUtil.isNullOrEmpty(storePayMoneyEt.getText().toString().trim())) {
                    ToastUtil.show(storePayMoneyEt.getHint().toString(), mContext);
                } else {
                    showProgress("");
                    //请求数据
                    setOffLinePreSubmit();
                }
            }
        });
    }

    @OnClick({R.id.store_pay_money_et_btn, R.id.store_pay_coupon_btn, R.id.store_pay_coupon_list_btn, R.id.store_pay_red_btn, R.id.store_pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.store_pay_money_et_btn://设置输入金额
                setShowKeyboard();
                break;
            //优惠券按钮
            case R.id.store_pay_coupon_btn:
            case R.id.store_pay_coupon_list_btn:
                // The coupon buttons need an amount, a loaded storePayBean and at least one coupon
                // in it.
                if (StringUtil.isNullOrEmpty(storePayMoneyEt.getText().toString().trim())) {
                    ToastUtil.show(storePayMoneyEt.getHint().toString(), mContext);
                    return;
                }
                if (storePayBean == null) {
                    ToastUtil.show("未获取到订单信息！", mContext);
                    return;
                }
                if (storePayBean.getUserCoupons() == null || storePayBean.getUserCoupons().size() <= 0) {
                    ToastUtil.show("暂无优惠券可用！", mContext);
                    return;
                }
                // Passes the available coupons and the current couponId to GoodsCouponActivity.
                // onEvent handles the 5033 event that carries the chosen coupon.
                HashMap<String, Object> couponMap = new HashMap<>();
                couponMap.put("userCoupons", storePayBean.getUserCoupons());
                couponMap.put("couponId", couponId);
                UiManager.switcher(mContext, couponMap, GoodsCouponActivity.class);
                break;
            //红包按钮
            case R.id.store_pay_red_btn:
                if (StringUtil.isNullOrEmpty(storePayMoneyEt.getText().toString().trim())) {
                    ToastUtil.show(storePayMoneyEt.getHint().toString(), mContext);
                    return;
                }
                // The flag flips before the request, but the red packet icon and row change only
                // when setOrderView applies the response. A failed request restores the flag in
                // handleMsg.
                isUseRedPacket = isUseRedPacket == 0 ? 1 : 0;
                showProgress("");
                //请求数据
                setOffLinePreSubmit();
                break;
            //支付按钮
            case R.id.store_pay_btn:
                if (StringUtil.isNullOrEmpty(storePayMoneyEt.getText().toString().trim())) {
                    ToastUtil.show(storePayMoneyEt.getHint().toString(), mContext);
                    return;
                }
                // The pay button is made unclickable before the request, and only the failure
                // branch of handleMsg makes it clickable again.
                showProgress("");
                //暂停点击
                storePayBtn.setClickable(false);
                //请求数据
                setPayOrder();
                break;
        }
    }

    /**
     * 设置显示视图
     */
    private void setOrderView() {
        // A null bean only hides the progress and leaves the previous totals on screen.
        if (storePayBean == null) {
            hideProgress();
            return;
        }
        //支付金额
        storePayMoney.setText("￥" + NumberUtil.money(storePayBean.getPayMoney()));
        //红包
        storePayRedBtn.setImageResource(storePayBean.getIsUseRedPacket() == 1 ? R.drawable.goods_pay_open_icon : R.drawable.goods_pay_close_icon);
        // Red packet display follows the server's isUseRedPacket in the response, not the local
        // flag.
        storePayRedLay.setVisibility(storePayBean.getIsUseRedPacket() == 1 ? View.VISIBLE : View.GONE);
        storePayRedMoney.setText("￥" + NumberUtil.money(storePayBean.getRedPacketMoney()));
        //优惠券
        storePayCouponBtn.setImageResource(couponId > 0 ? R.drawable.goods_pay_open_icon : R.drawable.goods_pay_close_icon);
        // Coupon display follows the local couponId, so positive means a coupon is applied.
        storePayCouponListBtn.setVisibility(couponId > 0 ? View.VISIBLE : View.GONE);
        storePayCouponMoney.setText("-￥" + NumberUtil.money(storePayBean.getCouponMoney()));
        //关闭弹框
        hideProgress();
    }


    /**
     * 下单预提交
     */
    private void setOffLinePreSubmit() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId());
        map.put("shopId", itemId);
        // The amount is sent as the trimmed text string, not as a number.
        map.put("sum", storePayMoneyEt.getText().toString().trim());
        map.put("isUseRedPacket", isUseRedPacket);
        if (couponId > 0) {
            map.put("couponId", couponId);
        }
        // The response reaches handleMsg as 5078, and its bean feeds setOrderView.
        UserApi.postMethod(handler, mContext, 5078, 5078, map, Urls.OFFPRESUBMIT, (BaseActivity) mContext);
    }

    /**
     * 下单支付
     */
    private void setPayOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId());
        map.put("shopId", itemId);
        // The same parameters as the pre-submit are sent, so the submitted order uses the amount,
        // red packet and coupon choices that were last previewed.
        map.put("sum", storePayMoneyEt.getText().toString().trim());
        map.put("isUseRedPacket", isUseRedPacket);
        if (couponId > 0) {
            map.put("couponId", couponId);
        }
        // The response reaches handleMsg as 5079.
        UserApi.postMethod(handler, mContext, 5079, 5079, map, Urls.OFFSUBMIT, (BaseActivity) mContext);
    }

    /**
     * 中途取消订单
     */
    private void setOrderOper(int orderId) {
        showProgress("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderId);
        map.put("type", 1);//1 撤销支付
        map.put("userId", UserUtil.getUserId());
        // On success handleMsg shows a toast and finishes the activity.
        UserApi.postMethod(handler, mContext, 5034, 5034, map, Urls.ORDEROPER, (BaseActivity) mContext);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL://请求失败
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                // Re-enables the pay button after any failed request, undoing the lock set when
                // pay was pressed.
                storePayBtn.setClickable(true);
                switch (msg.arg1) {
                    case 5034://中途取消支付
                        break;
                    case 5078://预提交失败，红包状态与界面保持一致
                        // Re-syncs the flag with the red packet row, which setOrderView set from
                        // the last successful response. Example: flag 0, the user toggles it to 1,
                        // the request fails and the row is still hidden, so the flag returns to 0.
                        // With no bean yet the flag becomes 0.
                        isUseRedPacket = storePayBean != null && storePayRedLay.getVisibility() == View.VISIBLE ? 1 : 0;
                        break;
                }
                break;
            case HandlerCode.SUCCESS://请求成功
                NewsResponse innerResponse = (NewsResponse) msg.obj;
                int messageType = msg.arg1;
                switch (messageType) {
                    case 5034://中途取消支付
                        hideProgress();
                        ToastUtil.show("订单已取消！", mContext);
                        finish();
                        break;
                    case 5079://订单提交
                        // The submit response replaces storePayBean. A null parse result skips
                        // both branches below, leaving only the progress hidden.
                        storePayBean = GsonUtil.getObject(innerResponse.getData(), StorePayBean.class);
                        hideProgress();
                        if (storePayBean != null) {
                            //判断是否需要显示支付框
                            if (storePayBean.getPayMoney() > 0) {
                                Bundle params = new Bundle();
                                params.putDouble("payMoney", storePayBean.getPayMoney());//扣款金额
                                params.putString("payCode", storePayBean.getCode());//扣款码
                                params.putInt("itemId", storePayBean.getId());//订单ID
                                params.putInt("shopId", storePayBean.getShopId());//店铺ID
                                params.putInt("jumpType", 1);
                                params.putInt("isOffLine", 1);//是否线下支付
                                PayDialogFragment dialogBuy = new PayDialogFragment();
                                dialogBuy.setArguments(params);
                                dialogBuy.show(getSupportFragmentManager(), "order");
                                //取消支付回调
                                dialogBuy.setOnCancelPayListen(new PayDialogFragment.OnCancelPayListen() {
                                    @Override
                                    public void setCancelPay() {
                                        showProgress("");
                                        // Cancels the order whose id is in storePayBean when the
                                        // dialog's cancel fires. The 5034 success then closes this
                                        // activity.
                                        setOrderOper(storePayBean.getId());
                                    }
                                });
                                //确认支付回调
                                dialogBuy.setOnConfirmPayListen(new PayDialogFragment.OnConfirmPayListen() {
                                    @Override
                                    public void setConfirmPay() {
                                        HashMap<String, Object> paySuccess = new HashMap<>();
                                        paySuccess.put("jumpType", 1);
                                        paySuccess.put("payMoney", storePayBean.getPayMoney());//订单金额
                                        paySuccess.put("itemId", storePayBean.getId());
                                        paySuccess.put("shopId", storePayBean.getShopId());
                                        UiManager.switcher(mContext, paySuccess, GoodsPaySuccessActivity.class);
                                        // Finishing after opening the success screen means back
                                        // does not return to this payment page.
                                        finish();
                                    }
                                });
                            } else {
                                HashMap<String, Object> paySuccess = new HashMap<>();
                                paySuccess.put("itemId", storePayBean.getId());//订单Id
                                paySuccess.put("shopId", storePayBean.getShopId());//店铺ID
                                paySuccess.put("jumpType", 1);
                                paySuccess.put("payMoney", storePayBean.getPayMoney());//订单金额
                                UiManager.switcher(mContext, paySuccess, GoodsPaySuccessActivity.class);
                                finish();
                            }
                        }
                        break;
                    case 5078://预提交 返回订单内容
                        storePayBean = GsonUtil.getObject(innerResponse.getData(), StorePayBean.class);
                        // setOrderView hides the progress on both the null and the non-null path,
                        // so this branch does not hide it itself.
                        setOrderView();
                        break;
                }
                break;
        }
    }
}
