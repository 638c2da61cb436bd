/*
 * Runs a checkout screen for goods priced in credits plus an optional cash amount. onInitView
 * reads the order entries (submitInfo) and cartIds from the intent and requests the first saved
 * address. That reply triggers a preview request whose reply fills the goods list, credit totals
 * and price rows. The submit button checks that a user and an address are loaded, copies the
 * remark into every entry and sends the order; that reply opens either the payment screen or the
 * success screen. EventBus events for address or coupon changes edit the shared address and
 * submitInfo and request a fresh preview, so later submits carry the same edits.
 */
package com.callalio.mall.ui.integral;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.model.UserBean;
import com.callalio.mall.ui.PayActivity;
import com.callalio.mall.ui.goods.GoodsPaySuccessActivity;
import com.callalio.mall.ui.goods.adapter.GoodsOrderAdapter;
import com.callalio.mall.ui.goods.bean.SubmitBean;
import com.callalio.mall.ui.goods.bean.SubmitDetailsBean;
import com.callalio.mall.ui.goods.bean.SubmitInfosBean;
import com.callalio.mall.ui.login.LoginTrueActivity;
import com.callalio.mall.ui.order.OrderDetailsActivity;
import com.callalio.mall.ui.order.bean.OrderGoodsBean;
import com.callalio.mall.ui.pay.PayResultEvent;
import com.callalio.mall.ui.personal.address.AddressListActivity;
import com.callalio.mall.ui.personal.address.bean.AddressBean;
import com.callalio.mall.ui.store.bean.ShopCouponBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.NumberUtil;
import com.callalio.mall.utils.SoftKeyboardFixerForFullscreen;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.google.gson.Gson;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.DateUtil;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsIntegralPayActivity extends BaseActivity {
    private final List<OrderGoodsBean> mList = new ArrayList<>();
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.good_pay_no_address_lay)
    TextView goodPayNoAddressLay;
    @BindView(R.id.good_pay_user_address_title)
    TextView goodPayUserAddressTitle;
    @BindView(R.id.good_pay_user_data_tv)
    TextView goodPayUserDataTv;
    @BindView(R.id.good_pay_yes_address_lay)
    LinearLayout goodPayYesAddressLay;
    @BindView(R.id.good_pay_express_btn)
    LinearLayout goodPayExpressBtn;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.good_pay_item_remark)
    EditText goodPayItemRemark;
    @BindView(R.id.good_pay_num)
    TextView goodPayNum;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_integral_price)
    TextView tvIntegralPrice;
    @BindView(R.id.ll_integral_price)
    LinearLayout llIntegralPrice;
    @BindView(R.id.goods_pay_total_money)
    TextView goodsPayTotalMoney;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_integral_bottom)
    TextView tvIntegralBottom;
    @BindView(R.id.tv_integral_price_bottom)
    TextView tvIntegralPriceBottom;
    @BindView(R.id.ll_integral_price_bottom)
    LinearLayout llIntegralPriceBottom;
    @BindView(R.id.good_pay_btn)
    TextView goodPayBtn;
    /**
     * Order entries from the intent, serialized as JSON into both the preview and the submit
     * request. Coupon events and the remark change them in place.
     */
    private List<SubmitInfosBean> submitInfo;
    private String cartIds;
    private AddressBean addressBean;
    private UserBean userBean;
    private GoodsOrderAdapter mRecyclerAdapter;
    /**
     * Latest preview reply. It drives setSubmitView and is replaced on every preview.
     */
    private SubmitBean submitBean;
    /**
     * Reply to the final submit. The pay-result handler reads its first detail id, so it must be
     * set before any PayResultEvent arrives.
     */
    private SubmitBean paySubmitBean;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Network replies arrive here. arg1 carries the request code each sender passes to
        // UserApi.postMethod: 5001 user info, 5022 address list, 5031 preview, 5032 submit.
        switch (msg.what) {
            // request succeeded
            case HandlerCode.SUCCESS:
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 5001:
                        userBean = GsonUtil.getObject(newsResponse.getData(), UserBean.class);
                        break;
                    case 5022:
                        List<AddressBean> addressBeanList = GsonUtil.GsonToList(newsResponse.getData(), AddressBean.class);
                        // Only the first address is used, matching the pageSize of 1 in
                        // getAddressData. With no address the placeholder is shown, and the
                        // preview is still requested, without an addressId.
                        if (addressBeanList != null && addressBeanList.size() > 0) {
                            addressBean = addressBeanList.get(0);
                            setAddressView();
                        } else {
                            goodPayYesAddressLay.setVisibility(View.GONE);
                            goodPayNoAddressLay.setVisibility(View.VISIBLE);
                        }
                        setPreSubmit();
                        break;
                    case 5031:
                        hideProgress();
                        SubmitBean submitBean = GsonUtil.getObject(newsResponse.getData(), SubmitBean.class);
                        this.submitBean = submitBean;
                        setSubmitView();
                        break;
                    case 5032:
                        // Tells other subscribers, with event type 5021, that an order was
                        // submitted, before routing on the amount.
                        EventBus.getDefault().post(new OperatorEvent(5021));
                        hideProgress();
                        paySubmitBean = GsonUtil.getObject(newsResponse.getData(), SubmitBean.class);
                        if (paySubmitBean != null) {
                            // A positive cash amount goes to PayActivity, which gets the amount,
                            // the union code, the current time, jumpType 1 and the first detail
                            // id. With no details, no screen is opened here.
                            if (paySubmitBean.getTotalPay() > 0) {
                                Bundle bundle = new Bundle();
                                bundle.putDouble("payMoney", paySubmitBean.getTotalPay());
                                bundle.putString("payCode", paySubmitBean.getUnionCode());
                                bundle.putInt("jumpType", 1);
                                if (paySubmitBean.getDetails() != null && paySubmitBean.getDetails().size() > 0) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("payMoney", paySubmitBean.getTotalPay());
                                    map.put("payCode", paySubmitBean.getUnionCode());
                                    map.put("createTime", DateUtil.getCurrentTime());
                                    map.put("jumpType", 1);
                                    map.put("itemId", paySubmitBean.getDetails().get(0).getId());
                                    UiManager.switcher(mContext, map, PayActivity.class);
                                }
                            } else {
                                // Zero cash, for example an order paid wholly with credits, goes
                                // straight to the success screen with jumpType 0, and this screen
                                // closes.
                                HashMap<String, Object> map = new HashMap<>();
                                if (paySubmitBean.getDetails() != null && paySubmitBean.getDetails().size() > 0) {
                                    map.put("totalPay", paySubmitBean.getTotalPay());
                                    map.put("itemId", paySubmitBean.getDetails().get(0).getId());
                                }
                                map.put("jumpType", 0);
                                UiManager.switcher(mContext, map, GoodsPaySuccessActivity.class);
                                finish();

                            }
                        }
                        break;
                }
                break;
            // request failed
            case HandlerCode.FAIL:
                hideProgress();
                // A failure shows the message carried in msg.obj, if any, after the progress
                // dialog is dismissed.
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayResultEvent event) {
        // Both outcomes use the first detail of the submitted order: success opens the success
        // screen, and failure opens that order's details so it can be paid later. This screen then
        // closes either way.
        if (event.isSuccess()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("jumpType", 0);
            map.put("itemId", paySubmitBean.getDetails().get(0).getId());
            UiManager.switcher(mContext, map, GoodsPaySuccessActivity.class);
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("itemId", paySubmitBean.getDetails().get(0).getId());
            UiManager.switcher(mContext, map, OrderDetailsActivity.class);
        }
        finish();
    }

    /**
     * Rebuilds the goods list from the preview. When the preview is null, only mList is cleared
     * and the adapter is notified of the empty list.
     */
    private void setSubmitView() {
        // mList is the adapter's own backing list, so it is cleared and refilled in place instead
        // of being replaced.
        mList.clear();
        if (submitBean == null) {
            mRecyclerAdapter.notifyDataSetChanged();
            return;
        }
        goodPayExpressBtn.setVisibility(View.VISIBLE);
        // The same totalPay fills the total field and both price labels, and the credits go to
        // both credit labels. The top and bottom rows always match.
        goodsPayTotalMoney.setText("" + StringUtil.money(submitBean.getTotalPay()));
        tvIntegralPrice.setText(NumberUtil.moneyNoZero(submitBean.getTotalPay()) + "");
        tvIntegralPriceBottom.setText(NumberUtil.moneyNoZero(submitBean.getTotalPay()) + "");
        tvIntegral.setText(NumberUtil.doubleNone(submitBean.getTotalCredits()) + "");
        tvIntegralBottom.setText(NumberUtil.doubleNone(submitBean.getTotalCredits()) + "");
        // The cash rows appear only when totalPay is above zero. For example, 12.5 shows them and
        // 0 hides both.
        llIntegralPrice.setVisibility(submitBean.getTotalPay() > 0 ? View.VISIBLE : View.GONE);
        llIntegralPriceBottom.setVisibility(submitBean.getTotalPay() > 0 ? View.VISIBLE : View.GONE);
        if (submitBean.getDetails() != null && submitBean.getDetails().size() > 0) {
            for (SubmitDetailsBean bean : submitBean.getDetails()) {
                List<OrderGoodsBean> orderGoods = bean.getOrderGoods();
                for (int i = 0; i < orderGoods.size(); i++) {
                    // Every goods item of a detail gets that detail's useCredits value. For
                    // example, a detail with 3 items and useCredits 100 sets 100 on all 3 before
                    // they are appended.
                    orderGoods.get(i).setCredits(bean.getUseCredits());
                }
                mList.addAll(orderGoods);
            }
        }
        mRecyclerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The progress shown here stays up through the address request. It is dismissed by the
        // preview reply (5031) or by a failure.
        showProgress("");
        SoftKeyboardFixerForFullscreen.assistActivity(this);
        submitInfo = (List<SubmitInfosBean>) getIntent().getSerializableExtra("goodsBean");
        cartIds = getIntent().getStringExtra("cartIds");
        topTitle.setTitle("提交订单");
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
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new GoodsOrderAdapter(mContext, mList, true);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Registers the coupon button inside list rows as a child-click target of the adapter.
        mRecyclerAdapter.addChildClickViewIds(R.id.good_pay_coupon_btn);
        // Without order entries there is nothing to preview or submit, so the screen closes at
        // once.
        if (submitInfo != null && submitInfo.size() > 0) {
            getAddressData();
        } else {
            finish();
        }
    }

    private void setAddressView() {
        if (addressBean == null) {
            goodPayYesAddressLay.setVisibility(View.GONE);
            goodPayNoAddressLay.setVisibility(View.VISIBLE);
        } else {
            // Null or empty address parts become "", so the labels never show the text "null".
            String address = StringUtil.isNullOrEmpty(addressBean.getAddress()) ? "" : addressBean.getAddress();
            String detailAddress = StringUtil.isNullOrEmpty(addressBean.getDetailAddress()) ? "" : addressBean.getDetailAddress();
            String name = StringUtil.isNullOrEmpty(addressBean.getName()) ? "" : addressBean.getName();
            String phone = StringUtil.isNullOrEmpty(addressBean.getPhone()) ? "" : addressBean.getPhone();
            goodPayUserDataTv.setText(name + "  " + phone);
            goodPayUserAddressTitle.setText(address + detailAddress);
            goodPayNoAddressLay.setVisibility(View.GONE);
            goodPayYesAddressLay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.goods_pay_integral_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the user is fetched again after returning from the login screen
        // opened by the submit button.
        getUserInfo();
    }

    @OnClick({R.id.good_pay_express_btn, R.id.good_pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.good_pay_express_btn:
                HashMap<String, Object> hashMap = new HashMap<>();
                // The chosen address is handled in onEvent type 5022, which reads an AddressBean
                // from the event data.
                hashMap.put("jumpType", 1);
                UiManager.switcher(mContext, hashMap, AddressListActivity.class);
                break;
            case R.id.good_pay_btn:
                // A null userBean means the user request has not succeeded, so the login screen is
                // opened instead of submitting.
                if (userBean == null) {
                    UiManager.switcher(mContext, LoginTrueActivity.class);
                    return;
                }
                if (addressBean == null) {
                    ToastUtil.show("请先选择收货地址！", mContext);
                    return;
                }
                // The remark is copied into every entry only when it is non-empty. Clearing the
                // field leaves any remark already copied in earlier.
                if (!StringUtil.isNullOrEmpty(goodPayItemRemark.getText().toString())) {
                    for (int i = 0; i < submitInfo.size(); i++) {
                        submitInfo.get(i).setRemark(goodPayItemRemark.getText().toString());
                    }
                }
                showProgress("");
                paySubmit();
                break;
        }
    }

    private void getAddressData() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", 1);
        // Requests only one address, the first page of size 1, which handleMsg treats as the
        // default.
        map.put("pageSize", 1);
        map.put("userId", UserUtil.getUserId());
        UserApi.postMethod(handler, mContext, 5022, 5022, map, Urls.ADDRESSLIST, (BaseActivity) mContext);
    }

    private void getUserInfo() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", UserUtil.getUserId());
        UserApi.postMethod(handler, mContext, 5001, 5001, hashMap, Urls.USERINFO, (BaseActivity) mContext);
    }

    /**
     * Sends the same userId, orderType 2, optional addressId and JSON entries as paySubmit,
     * without cartIds. The reply (5031) refreshes the totals and the list.
     */
    private void setPreSubmit() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId());
        map.put("orderType", 2);
        if (addressBean != null) {
            map.put("addressId", addressBean.getId());
        }
        map.put("submitInfos", new Gson().toJson(submitInfo));
        UserApi.postMethod(handler, mContext, 5031, 5031, map, Urls.ORDERPRE, (BaseActivity) mContext);
    }

    private void paySubmit() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId());
        map.put("orderType", 2);
        if (addressBean != null) {
            map.put("addressId", addressBean.getId());
        }
        map.put("submitInfos", new Gson().toJson(submitInfo));
        // cartIds is added only when present, so the request has no cartIds field when the intent
        // carried none.
        if (!StringUtil.isNullOrEmpty(cartIds)) {
            map.put("cartIds", cartIds);
        }
        UserApi.postMethod(handler, mContext, 5032, 5032, map,
                Urls.ORDERSUBMIT, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent event) {
        switch (event.getType()) {
            // address picked
            case 5022:
                // The new address replaces the current one, is shown, and is used at once for a
                // fresh preview.
                showProgress("");
                addressBean = (AddressBean) event.getData();
                setAddressView();
                setPreSubmit();
                break;
            // coupon picked for an order item
            case 5033:
                int position = event.getPosition();
                // Positions of -1 or past the end are ignored. For example, with 2 entries,
                // position 2 does nothing.
                if (position != -1 && position < submitInfo.size()) {
                    // Null event data clears the entry's coupon to "". Otherwise the coupon id is
                    // stored as a string, and either way the preview is requested again.
                    if (event.getData() != null) {
                        ShopCouponBean couponBean = (ShopCouponBean) event.getData();
                        submitInfo.get(position).setCouponId("" + couponBean.getId());
                    } else {
                        submitInfo.get(position).setCouponId("");
                    }
                    showProgress("");
                    setPreSubmit();
                }
                break;
            // Event type 4012 only closes this screen.
            case 4012:
                finish();
                break;
        }
    }
}
