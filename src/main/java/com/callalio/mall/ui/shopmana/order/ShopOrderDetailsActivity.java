/*
 * Shows one order from the shop side and lets the seller act on it: ship it, redeem a pickup code,
 * call the buyer, copy details or open tracking. onInitView reads itemId and an optional OrderBean
 * from the launching Intent. getOrderData then posts a lookup, and its success reply in handleMsg
 * replaces mOrderBean and calls setOrderView to fill every field. setOrderView uses the order's
 * status number and pickup type to choose which rows, buttons and payment countdown to show. Ship
 * and pickup-code requests go through the same handler and, on success, trigger a fresh lookup, so
 * the screen always redraws from server data held in mOrderBean and mList.
 */
package com.callalio.mall.ui.shopmana.order;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.goods.adapter.GoodsOrderAdapter;
import com.callalio.mall.ui.order.bean.OrderBean;
import com.callalio.mall.ui.order.bean.OrderGoodsBean;
import com.callalio.mall.ui.popwindow.BindDataFragmentDialog;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.callalio.mall.ui.shopmana.order.logistics.ShopOrderLogisticsActivity;
import com.callalio.mall.ui.shopmana.utils.TimeCountLimitUtil;
import com.callalio.mall.utils.ClipBoardUtils;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.lxj.xpopup.XPopup;
import com.yanzhenjie.permission.AndPermission;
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

/**
 * 订单详情
 */
public class ShopOrderDetailsActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.shop_order_details_status)
    TextView shopOrderDetailsStatus;
    @BindView(R.id.shop_order_details_status_desc)
    TextView shopOrderDetailsStatusDesc;
    @BindView(R.id.shop_order_details_pay_user_name)
    TextView shopOrderDetailsPayUserName;
    @BindView(R.id.shop_order_details_pay_user_phone_btn)
    TextView shopOrderDetailsPayUserPhoneBtn;
    @BindView(R.id.shop_order_details_user_address_name)
    TextView shopOrderDetailsUserAddressName;
    @BindView(R.id.shop_order_details_user_address_content)
    TextView shopOrderDetailsUserAddressContent;
    @BindView(R.id.shop_order_details_user_address_copy_btn)
    RelativeLayout shopOrderDetailsUserAddressCopyBtn;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.shop_order_details_view)
    LinearLayout shopOrderDetailsView;
    @BindView(R.id.shop_order_details_code_tv)
    TextView shopOrderDetailsCodeTv;
    @BindView(R.id.shop_order_details_code_copy_btn)
    TextView shopOrderDetailsCodeCopyBtn;
    @BindView(R.id.shop_order_details_logistics_title)
    TextView shopOrderDetailsLogisticsTitle;
    @BindView(R.id.shop_order_details_logistics_copy_btn)
    RelativeLayout shopOrderDetailsLogisticsCopyBtn;
    @BindView(R.id.shop_order_details_logistics_look_btn)
    LinearLayout shopOrderDetailsLogisticsLookBtn;
    @BindView(R.id.shop_order_details_create_time_tv)
    TextView shopOrderDetailsCreateTimeTv;
    @BindView(R.id.shop_order_details_pay_time_lay)
    LinearLayout shopOrderDetailsPayTimeLay;
    @BindView(R.id.shop_order_details_pay_time_tv)
    TextView shopOrderDetailsPayTimeTv;
    @BindView(R.id.shop_order_details_ship_time_lay)
    LinearLayout shopOrderDetailsShipTimeLay;
    @BindView(R.id.shop_order_details_ship_time_tv)
    TextView shopOrderDetailsShipTimeTv;
    @BindView(R.id.shop_order_details_receipt_time_lay)
    LinearLayout shopOrderDetailsReceiptTimeLay;
    @BindView(R.id.shop_order_details_receipt_time_tv)
    TextView shopOrderDetailsReceiptTimeTv;
    @BindView(R.id.shop_order_details_cancel_time_lay)
    LinearLayout shopOrderDetailsCancelTimeLay;
    @BindView(R.id.order_cancel_time_tv)
    TextView orderCancelTimeTv;
    @BindView(R.id.shop_order_details_send_btn)
    TextView shopOrderDetailsSendBtn;
    @BindView(R.id.shop_order_details_take_code_btn)
    TextView shopOrderDetailsTakeCodeBtn;
    @BindView(R.id.shop_order_details_total_num)
    TextView shopOrderDetailsTotalNum;
    @BindView(R.id.shop_order_details_logistics_view)
    LinearLayout shopOrderDetailsLogisticsView;
    @BindView(R.id.shop_order_details_freight_money)
    TextView shopOrderDetailsFreightMoney;
    @BindView(R.id.shop_order_details_freight_title)
    TextView shopOrderDetailsFreightTitle;
    @BindView(R.id.shop_order_details_freight_lay)
    LinearLayout shopOrderDetailsFreightLay;
    @BindView(R.id.shop_order_details_coupon_lay)
    LinearLayout shopOrderDetailsCouponLay;
    @BindView(R.id.shop_order_details_coupon_money)
    TextView shopOrderDetailsCouponMoney;
    @BindView(R.id.shop_order_details_vouchers_lay)
    LinearLayout shopOrderDetailsVouchersLay;
    @BindView(R.id.shop_order_details_vouchers_money)
    TextView shopOrderDetailsVouchersMoney;
    @BindView(R.id.shop_order_details_pay_money)
    TextView shopOrderDetailsPayMoney;
    @BindView(R.id.shop_order_details_down_time_hour)
    TextView shopOrderDetailsDownTimeHour;
    @BindView(R.id.shop_order_details_down_time_view)
    LinearLayout shopOrderDetailsDownTimeView;
    @BindView(R.id.shop_order_details_down_time_minute)
    TextView shopOrderDetailsDownTimeMinute;
    @BindView(R.id.shop_order_details_down_time_second)
    TextView shopOrderDetailsDownTimeSecond;
    @BindView(R.id.shop_order_details_total_money)
    TextView shopOrderDetailsTotalMoney;
    @BindView(R.id.shop_order_details_cancel_time_title)
    TextView shopOrderDetailsCancelTimeTitle;
    /**
     * Bar holding the send and pickup-code buttons; setOrderView shows it only for status 2, and
     * for status 3 with a non-zero pickup type.
     */
    @BindView(R.id.shop_order_details_btn_view)
    RelativeLayout shopOrderDetailsBtnView;

    /**
     * Order id from the "itemId" extra, 0 when absent; sent as "id" in the lookup and pickup-code
     * requests.
     */
    private int itemId;
    /**
     * Current order; starts as the "itemBean" extra (possibly null) and is replaced by each
     * successful lookup. onClick refuses to act while it is null.
     */
    private OrderBean mOrderBean;
    /**
     * Backing list handed to GoodsOrderAdapter, so it is cleared and refilled in place by
     * setOrderView rather than reassigned.
     */
    private final List<OrderGoodsBean> mList = new ArrayList<>();
    private GoodsOrderAdapter mRecyclerAdapter;
    /**
     * Payment countdown, null when none is running; setOrderView cancels and clears it before each
     * render, its finish listener clears it itself, and onDestroy cancels it.
     */
    private TimeCountLimitUtil mTimeCountLimitUtil;

    @Override
    protected int getLayoutResource() {
        return R.layout.shop_order_details_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onClick; this must happen before any of those
        // fields is used.
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // INVISIBLE keeps the layout's space while hiding it, so the half-filled screen is not
        // seen until setOrderView reveals it after the lookup.
        shopOrderDetailsView.setVisibility(View.INVISIBLE);
        showProgress("");
        itemId = getIntent().getIntExtra("itemId", 0);
        // This bean lets onClick work before the lookup returns; it is not rendered here, only the
        // server reply is passed to setOrderView.
        mOrderBean = (OrderBean) getIntent().getSerializableExtra("itemBean");
        topTitle.setTitle("详情");
        topTitle.setBgColor(3, (BaseActivity) mContext);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter reads mList directly, which is why setOrderView only needs
        // notifyDataSetChanged after refilling it.
        mRecyclerAdapter = new GoodsOrderAdapter(mContext, mList);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // The reply comes back through handleMsg under tag 5059.
        getOrderData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its tick and finish listeners no longer update views or re-render
        // after the activity is destroyed.
        if (mTimeCountLimitUtil != null) {
            mTimeCountLimitUtil.cancel();
        }
    }

    /**
     * Redraws the whole screen from mOrderBean. It first resets what a previous render may have
     * changed (goods list, timer, logistics line and its copy button), then fills amounts, code,
     * times, buyer and address, and lets the status switch set visibility. It ends by revealing
     * the content and hiding the progress, which is where every lookup's progress indicator goes
     * away.
     */
    private void setOrderView() {
        mList.clear();
        // Clearing the timer here means setCountDownTime, called for status 1 below, always builds
        // a fresh countdown from the current times instead of keeping an old one.
        if (mTimeCountLimitUtil != null) {
            mTimeCountLimitUtil.cancel();
            mTimeCountLimitUtil = null;
        }
        // Grey placeholder; it is replaced only when the first goods item carries both a company
        // and a code.
        shopOrderDetailsLogisticsTitle.setText("暂无物流信息");
        shopOrderDetailsLogisticsTitle.setTextColor(Color.parseColor("#666666"));
        shopOrderDetailsLogisticsCopyBtn.setVisibility(View.INVISIBLE);
        // With no order the content stays invisible and only the progress is removed.
        if (mOrderBean == null) {
            hideProgress();
            return;
        }
        shopOrderDetailsPayMoney.setText("￥" + mOrderBean.getSum());
        shopOrderDetailsTotalNum.setText("共" + mOrderBean.getTotalNum() + "件，实付款：");
        // Prefixing "" turns the pay amount into a String so setText receives text; unlike the
        // other amounts it gets no currency sign.
        shopOrderDetailsTotalMoney.setText("" + mOrderBean.getPayMoney());
        shopOrderDetailsFreightMoney.setText("￥" + mOrderBean.getFreight());
        shopOrderDetailsCouponMoney.setText("-￥" + mOrderBean.getCouponMoney());
        shopOrderDetailsVouchersMoney.setText("-￥" + mOrderBean.getRedPacketMoney());
        shopOrderDetailsCodeTv.setText(!StringUtil.isNullOrEmpty(mOrderBean.getCode()) ? mOrderBean.getCode() : "");
        shopOrderDetailsCreateTimeTv.setText(!StringUtil.isNullOrEmpty(mOrderBean.getCreateTime()) ? mOrderBean.getCreateTime() : "");
        shopOrderDetailsPayUserName.setText(!StringUtil.isNullOrEmpty(mOrderBean.getUserName()) ? mOrderBean.getUserName() : "示例商城用户");
        if (mOrderBean.getOrderAddressInfo() != null) {
            String address = !StringUtil.isNullOrEmpty(mOrderBean.getOrderAddressInfo().getAddress()) ? mOrderBean.getOrderAddressInfo().getAddress() : "";
            String detailAddress = !StringUtil.isNullOrEmpty(mOrderBean.getOrderAddressInfo().getDetailAddress()) ? mOrderBean.getOrderAddressInfo().getDetailAddress() : "";
            // The two parts are joined without a separator, e.g. address "X City" and
            // detailAddress "5 Y Road" show as "X City5 Y Road".
            shopOrderDetailsUserAddressContent.setText(address + detailAddress);
            String name = !StringUtil.isNullOrEmpty(mOrderBean.getOrderAddressInfo().getName()) ? mOrderBean.getOrderAddressInfo().getName() : "";
            String phone = !StringUtil.isNullOrEmpty(mOrderBean.getOrderAddressInfo().getPhone()) ? mOrderBean.getOrderAddressInfo().getPhone() : "";
            // A missing name or phone becomes an empty string, so e.g. only a name gives "收货人: Li
            // " with the trailing spaces.
            shopOrderDetailsUserAddressName.setText("收货人: " + name + "  " + phone);
        } else {
            // Both lines are cleared so a receiver from an earlier render does not linger.
            shopOrderDetailsUserAddressName.setText("收货人: ");
            shopOrderDetailsUserAddressContent.setText("");
        }
        if (mOrderBean.getOrderGoods() != null && mOrderBean.getOrderGoods().size() > 0) {
            mList.addAll(mOrderBean.getOrderGoods());
            // The adapter is notified only here; when there are no goods the recycler is hidden
            // instead.
            mRecyclerAdapter.notifyDataSetChanged();
            mRecyclerView.setVisibility(View.VISIBLE);
            String logisticsCompany = "";
            // Only the first goods item's logistics fields are read, so the order is shown with a
            // single company and code.
            if (!StringUtil.isNullOrEmpty(mOrderBean.getOrderGoods().get(0).getLogisticsCompany())) {
                logisticsCompany = mOrderBean.getOrderGoods().get(0).getLogisticsCompany();
            }
            String logisticsCode = "";
            if (!StringUtil.isNullOrEmpty(mOrderBean.getOrderGoods().get(0).getLogisticsCode())) {
                logisticsCode = mOrderBean.getOrderGoods().get(0).getLogisticsCode();
            }
            // Both values are required; if only one is present the placeholder stays.
            if (!StringUtil.isNullOrEmpty(logisticsCompany) && !StringUtil.isNullOrEmpty(logisticsCode)) {
                shopOrderDetailsLogisticsTitle.setText(logisticsCompany + " " + logisticsCode);
                shopOrderDetailsLogisticsTitle.setTextColor(Color.parseColor("#333333"));
            }
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }

        // Any status other than 1 to 6 falls to default and leaves visibility as the layout or an
        // earlier render set it.
        switch (mOrderBean.getStatus()) {
            case 1: {
                // The countdown is set up before the visibility settings below, which then show
                // the countdown view and hide the time rows, the button bar and logistics.
                setCountDownTime();
                shopOrderDetailsStatus.setText("等待用户付款");
                shopOrderDetailsStatusDesc.setText("已为用户保留商品库存，用户在倒计时 结束前完成付款，若超时付款，该订单 将取消");
                shopOrderDetailsPayTimeLay.setVisibility(View.GONE);
                shopOrderDetailsShipTimeLay.setVisibility(View.GONE);
                shopOrderDetailsReceiptTimeLay.setVisibility(View.GONE);
                shopOrderDetailsCancelTimeLay.setVisibility(View.GONE);
                shopOrderDetailsBtnView.setVisibility(View.GONE);
                shopOrderDetailsLogisticsView.setVisibility(View.GONE);
                shopOrderDetailsDownTimeView.setVisibility(View.VISIBLE);
                break;
            }
            // Status 2 shows the pay time and makes the send button the only action in the bar.
            case 2: {
                shopOrderDetailsStatus.setText("等待发货");
                shopOrderDetailsStatusDesc.setText("买家付款，请尽快发货~");
                shopOrderDetailsPayTimeTv.setText(!StringUtil.isNullOrEmpty(mOrderBean.getPayTime()) ? mOrderBean.getPayTime() : "");
                shopOrderDetailsPayTimeLay.setVisibility(View.VISIBLE);
                shopOrderDetailsShipTimeLay.setVisibility(View.GONE);
                shopOrderDetailsReceiptTimeLay.setVisibility(View.GONE);
                shopOrderDetailsCancelTimeLay.setVisibility(View.GONE);
                shopOrderDetailsSendBtn.setVisibility(View.VISIBLE);
                shopOrderDetailsTakeCodeBtn.setVisibility(View.GONE);
                shopOrderDetailsBtnView.setVisibility(View.VISIBLE);
                shopOrderDetailsLogisticsLookBtn.setVisibility(View.GONE);
                shopOrderDetailsLogisticsView.setVisibility(View.VISIBLE);
                shopOrderDetailsDownTimeView.setVisibility(View.GONE);
                break;
            }
            case 3: {
                // Status 3 splits on pickup type: 0 shows logistics and hides the button bar,
                // while any other value hides logistics and shows the bar with the pickup-code
                // button.
                shopOrderDetailsStatus.setText(mOrderBean.getPickupType() == 0 ? "等待用户收货" : "等待用户自提");
                shopOrderDetailsStatusDesc.setText(mOrderBean.getPickupType() == 0 ? "商品已发货，请耐心等待用户确认收货~" : "请耐心等待用户到店内自提~");
                shopOrderDetailsPayTimeTv.setText(!StringUtil.isNullOrEmpty(mOrderBean.getPayTime()) ? mOrderBean.getPayTime() : "");
                shopOrderDetailsShipTimeTv.setText(!StringUtil.isNullOrEmpty(mOrderBean.getShipTime()) ? mOrderBean.getShipTime() : "");
                shopOrderDetailsPayTimeLay.setVisibility(View.VISIBLE);
                shopOrderDetailsShipTimeLay.setVisibility(View.VISIBLE);
                shopOrderDetailsReceiptTimeLay.setVisibility(View.GONE);
                shopOrderDetailsCancelTimeLay.setVisibility(View.GONE);
                shopOrderDetailsSendBtn.setVisibility(View.GONE);
                shopOrderDetailsTakeCodeBtn.setVisibility(View.VISIBLE);
                shopOrderDetailsBtnView.setVisibility(mOrderBean.getPickupType() == 0 ? View.GONE : View.VISIBLE);
                shopOrderDetailsLogisticsLookBtn.setVisibility(View.VISIBLE);
                // The logistics copy button is made visible only in this status; elsewhere it
                // stays hidden from the reset at the top.
                shopOrderDetailsLogisticsCopyBtn.setVisibility(View.VISIBLE);
                shopOrderDetailsLogisticsView.setVisibility(mOrderBean.getPickupType() == 0 ? View.VISIBLE : View.GONE);
                shopOrderDetailsDownTimeView.setVisibility(View.GONE);
                break;
            }
            // Statuses 4 and 5 share one layout; only the description text differs.
            case 4:
            case 5: {
                shopOrderDetailsStatus.setText("交易成功");
                shopOrderDetailsStatusDesc.setText(mOrderBean.getStatus() == 4 ? "买家已确认收货，等待评价" : "订单交易已完成  ");
                shopOrderDetailsPayTimeTv.setText(!StringUtil.isNullOrEmpty(mOrderBean.getPayTime()) ? mOrderBean.getPayTime() : "");
                shopOrderDetailsShipTimeTv.setText(!StringUtil.isNullOrEmpty(mOrderBean.getShipTime()) ? mOrderBean.getShipTime() : "");
                shopOrderDetailsReceiptTimeTv.setText(!StringUtil.isNullOrEmpty(mOrderBean.getReceiptTime()) ? mOrderBean.getReceiptTime() : "");
                shopOrderDetailsPayTimeLay.setVisibility(View.VISIBLE);
                shopOrderDetailsShipTimeLay.setVisibility(View.VISIBLE);
                shopOrderDetailsReceiptTimeLay.setVisibility(View.VISIBLE);
                shopOrderDetailsCancelTimeLay.setVisibility(View.GONE);
                shopOrderDetailsBtnView.setVisibility(View.GONE);
                shopOrderDetailsLogisticsLookBtn.setVisibility(View.VISIBLE);
                shopOrderDetailsLogisticsView.setVisibility(View.VISIBLE);
                shopOrderDetailsDownTimeView.setVisibility(View.GONE);
                break;
            }
            case 6: {
                shopOrderDetailsStatus.setText("交易关闭");
                shopOrderDetailsStatusDesc.setText("订单交易已取消关闭");
                orderCancelTimeTv.setText(!StringUtil.isNullOrEmpty(mOrderBean.getCancelTime()) ? mOrderBean.getCancelTime() : "");
                shopOrderDetailsPayTimeTv.setText(!StringUtil.isNullOrEmpty(mOrderBean.getPayTime()) ? mOrderBean.getPayTime() : "");
                // The pay row appears only when payTime is non-empty, so an order closed before
                // payment shows no pay time.
                shopOrderDetailsPayTimeLay.setVisibility(!StringUtil.isNullOrEmpty(mOrderBean.getPayTime()) ? View.VISIBLE : View.GONE);
                shopOrderDetailsShipTimeLay.setVisibility(View.GONE);
                shopOrderDetailsReceiptTimeLay.setVisibility(View.GONE);
                shopOrderDetailsCancelTimeLay.setVisibility(View.VISIBLE);
                shopOrderDetailsBtnView.setVisibility(View.GONE);
                shopOrderDetailsLogisticsLookBtn.setVisibility(View.GONE);
                shopOrderDetailsLogisticsView.setVisibility(View.GONE);
                shopOrderDetailsDownTimeView.setVisibility(View.GONE);
                break;
            }
            default:
                break;
        }
        // Reached for every status, including unknown ones, so the content always becomes visible
        // once an order exists.
        shopOrderDetailsView.setVisibility(View.VISIBLE);

        hideProgress();
    }

    /**
     * Remaining pay time is (createTime + 30 minutes) minus the server's systemTime, or the device
     * time from get_tody_time when systemTime is empty. For example, created 10:00:00 with
     * systemTime 10:12:30 gives a deadline of 10:30:00 and 17 min 30 s left. A negative remainder
     * hides the countdown and starts no timer. The difference goes to TimeCountLimitUtil together
     * with a step of 1000.
     */
    private void setCountDownTime() {
        long time = DateUtil.getTimeLong(DateUtil.addDateMinute(mOrderBean.getCreateTime(), 30)) - DateUtil.getTimeLong(!StringUtil.isNullOrEmpty(mOrderBean.getSystemTime()) ? mOrderBean.getSystemTime() : DateUtil.get_tody_time());
        if (time < 0) {
            shopOrderDetailsDownTimeView.setVisibility(View.GONE);
            return;
        }
        // A timer is only built when none exists; setOrderView has already cleared the old one.
        if (mTimeCountLimitUtil == null) {
            mTimeCountLimitUtil = new TimeCountLimitUtil(time, 1000, mContext);
            mTimeCountLimitUtil.setOnTickListen(new TimeCountLimitUtil.OnTickListen() {
                @Override
                public void setTickData(String[] time) {
                    // Elements 1, 2 and 3 of the tick array fill the hour, minute and second
                    // fields; element 0 is not displayed.
                    if (time != null && time.length > 0) {
                        shopOrderDetailsDownTimeHour.setText(time[1]);
                        shopOrderDetailsDownTimeMinute.setText(time[2]);
                        shopOrderDetailsDownTimeSecond.setText(time[3]);
                    }
                }
            });
            mTimeCountLimitUtil.setOnFinishListen(new TimeCountLimitUtil.OnFinishListen() {
                @Override
                public void setFinish() {
                    // Cleared first so that setOrderView finds no timer to cancel; the order is
                    // then marked status 6 locally and redrawn as closed, with no server request.
                    mTimeCountLimitUtil = null;
                    if (mOrderBean != null) {
                        mOrderBean.setStatus(6);
                        setOrderView();
                    }
                }
            });
            mTimeCountLimitUtil.start();
        }
        shopOrderDetailsDownTimeView.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.shop_order_details_pay_user_phone_btn, R.id.shop_order_details_code_copy_btn
            , R.id.shop_order_details_logistics_copy_btn, R.id.shop_order_details_logistics_look_btn
            , R.id.shop_order_details_user_address_copy_btn, R.id.shop_order_details_send_btn
            , R.id.shop_order_details_take_code_btn})
    public void onClick(View view) {
        // Every handled button needs an order; without one only a toast is shown.
        if (mOrderBean == null) {
            ToastUtil.show("未获取到订单相关信息！", mContext);
            return;
        }
        switch (view.getId()) {
            case R.id.shop_order_details_pay_user_phone_btn: {
                // The dialog only asks for confirmation; the phone number is checked on confirm,
                // before any permission request.
                OperationDialog operationDialog = new OperationDialog(mContext, "是否要拨打电话联系买家？", "", "取消", "立即拨打", 0);
                operationDialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        if (StringUtil.isNullOrEmpty(mOrderBean.getPhone())) {
                            ToastUtil.show("未获取到订单买家联系方式！", mContext);
                            return;
                        }
                        setPermissionCheck();
                    }
                });
                new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(operationDialog).show();
                break;
            }
            case R.id.shop_order_details_code_copy_btn: {
                // Copies the order code only when it is non-empty.
                if (!StringUtil.isNullOrEmpty(mOrderBean.getCode())) {
                    ClipBoardUtils.copy(mContext, mOrderBean.getCode());
                } else {
                    ToastUtil.show("未获取到订单编号信息！", mContext);
                }
                break;
            }
            case R.id.shop_order_details_logistics_copy_btn: {
                if (mOrderBean.getOrderGoods() != null && mOrderBean.getOrderGoods().size() > 0) {
                    ClipBoardUtils.copy(mContext, mOrderBean.getOrderGoods().get(0).getLogisticsCompany() + " " + mOrderBean.getOrderGoods().get(0).getLogisticsCode());
                } else {
                    ToastUtil.show("未获取到订单物流信息！", mContext);
                }
                break;
            }
            case R.id.shop_order_details_logistics_look_btn: {
                if (mOrderBean.getOrderGoods() != null && mOrderBean.getOrderGoods().size() > 0) {
                    // The first goods item's code and company are passed as params to the
                    // logistics screen through UiManager.switcher.
                    Map<String, Object> params = new HashMap<>();
                    params.put("logisticsCode", mOrderBean.getOrderGoods().get(0).getLogisticsCode());
                    params.put("logisticsCompany", mOrderBean.getOrderGoods().get(0).getLogisticsCompany());
                    UiManager.switcher(mContext, params, ShopOrderLogisticsActivity.class);
                } else {
                    ToastUtil.show("未获取到订单物流信息！", mContext);
                }
                break;
            }
            case R.id.shop_order_details_user_address_copy_btn: {
                if (mOrderBean.getOrderAddressInfo() == null) {
                    ToastUtil.show("未获取到订单收货人信息！", mContext);
                    // return here has the same effect as break, since nothing follows the switch.
                    return;
                }
                String address = !StringUtil.isNullOrEmpty(mOrderBean.getOrderAddressInfo().getAddress()) ? mOrderBean.getOrderAddressInfo().getAddress() : "";
                String detailAddress = !StringUtil.isNullOrEmpty(mOrderBean.getOrderAddressInfo().getDetailAddress()) ? mOrderBean.getOrderAddressInfo().getDetailAddress() : "";
                address = address + detailAddress;
                String name = !StringUtil.isNullOrEmpty(mOrderBean.getOrderAddressInfo().getName()) ? mOrderBean.getOrderAddressInfo().getName() : "";
                String phone = !StringUtil.isNullOrEmpty(mOrderBean.getOrderAddressInfo().getPhone()) ? mOrderBean.getOrderAddressInfo().getPhone() : "";
                // The clipboard text is ordered name, phone, address, separated by single spaces,
                // unlike the on-screen layout.
                ClipBoardUtils.copy(mContext, name + " " + phone + " " + address);
                break;
            }
            case R.id.shop_order_details_send_btn: {
                // The progress stays up until the follow-up lookup redraws the screen, or until a
                // FAIL reply hides it.
                showProgress("");
                Map<String, Object> params = new HashMap<>();
                // Shipping sends mOrderBean's own id, while the lookup and pickup requests send
                // itemId.
                params.put("id", mOrderBean.getId());
                UserApi.postMethod(handler, mContext, 5109, 5109, params, Urls.SHOPORDERSEND, (BaseActivity) mContext);
                break;
            }
            case R.id.shop_order_details_take_code_btn: {
                BindDataFragmentDialog bindDataFragmentDialog = new BindDataFragmentDialog(mContext, 1);
                // The listener is attached after show(); the entered code reaches setConfirm only
                // on user confirmation, and setTakeOrder sends it.
                bindDataFragmentDialog.show(getSupportFragmentManager(), "superior");
                bindDataFragmentDialog.setOnConfirmListen(new BindDataFragmentDialog.OnConfirmListen() {
                    @Override
                    public void setConfirm(String result) {
                        showProgress("");
                        setTakeOrder(result);
                    }
                });
                break;
            }
            default:
                break;
        }
    }

    /**
     * Requests CALL_PHONE at runtime through AndPermission. When granted it opens the dialer via
     * ACTION_DIAL with a tel: URI, which shows the number without placing the call. When denied it
     * hides any progress and asks the user to enable the permission.
     */
    private void setPermissionCheck() {
        AndPermission.with(this)
                .runtime().permission("android.permission.CALL_PHONE")
                .onGranted(
                        data -> {
                            // The phone is checked again because the grant callback runs later,
                            // and mOrderBean may have been replaced by a reload in between.
                            if (!StringUtil.isNullOrEmpty(mOrderBean.getPhone())) {
                                // 授权成功
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + mOrderBean.getPhone()));
                                startActivity(intent);
                            } else {
                                ToastUtil.show("未获取到客服电话信息", mContext);
                            }
                        })
                .onDenied(data -> {
                    hideProgress();
                    // 授权失败
                    ToastUtil.show("请开启相关权限！", mContext);
                })
                .start();
    }

    /**
     * 获取数据
     */
    private void getOrderData() {
        // Order lookup under tag 5059; the success reply replaces mOrderBean and redraws the
        // screen in handleMsg.
        Map<String, Object> params = new HashMap<>();
        params.put("id", itemId);
        UserApi.postMethod(handler, mContext, 5059, 5059, params, Urls.ORDERLOOK, (BaseActivity) mContext);
    }

    /**
     * 提货码提货
     */
    private void setTakeOrder(String takeCode) {
        // Pickup-code redemption under tag 5127, sending itemId and the entered code as takeNum.
        Map<String, Object> params = new HashMap<>();
        params.put("id", itemId);
        params.put("takeNum", takeCode);
        UserApi.postMethod(handler, mContext, 5127, 5127, params, Urls.ORDERTAKECODE, (BaseActivity) mContext);
    }

    @Override
    protected void handleMsg(Message m) {
        // Lets BaseActivity handle the message first. The switch then branches on what (FAIL or
        // SUCCESS) and compares arg1 with the tags used in the postMethod calls above.
        super.handleMsg(m);
        switch (m.what) {
            case HandlerCode.FAIL: {
                // Every failing request is handled alike: the progress is hidden and the server
                // message, if any, is shown.
                hideProgress();
                if (m.obj != null) {
                    showMessage(m.obj.toString());
                }
                switch (m.arg1) {
                }
                break;
            }
            case HandlerCode.SUCCESS: {
                // A success reply is expected to carry a NewsResponse in obj.
                NewsResponse data = (NewsResponse) m.obj;
                switch (m.arg1) {
                    case 5059: {
                        // The parsed order fully replaces the intent's bean; if it comes back
                        // null, setOrderView only removes the progress and leaves the content
                        // hidden.
                        mOrderBean = GsonUtil.getObject(data.getData(), OrderBean.class);
                        setOrderView();
                        break;
                    }
                    case 5109: {
                        ToastUtil.show("发货成功！", mContext);
                        // Progress is shown again for the reload, and setOrderView hides it once
                        // the new order arrives.
                        showProgress("");
                        getOrderData();
                        break;
                    }
                    case 5127: {
                        // Broadcasts the redemption with the order id so other OperatorEvent
                        // subscribers can update; this class's onEvent reacts only to type 5109,
                        // so it ignores this event.
                        EventBus.getDefault().post(new OperatorEvent(5127, itemId));
                        ToastUtil.show("提货码核销成功！", mContext);
                        showProgress("");
                        getOrderData();
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            default:
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent event) {
        // Reloads only when an event of type 5109 names this order's itemId as its position. The
        // handler runs on the main thread, so it can touch views and the progress directly.
        if (event.getType() == 5109 && event.getPosition() == itemId) {
            showProgress("");
            getOrderData();
        }
    }

}
