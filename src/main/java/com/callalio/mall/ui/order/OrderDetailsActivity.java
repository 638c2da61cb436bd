/*
 * Loads one order by the id passed in the intent and shows it, with the actions that fit its
 * status. onInitView sets up the goods list and calls getOrderData. The reply comes back to
 * handleMsg under code 5059, is parsed into orderBean, and setOrderView redraws every section and
 * picks the visible buttons from orderBean.getStatus(). Button taps confirm through an
 * OperationDialog and then open another screen or send an order request. When such a request
 * succeeds, handleMsg posts an OperatorEvent and reloads the order, except after a delete, which
 * closes the screen. For unpaid orders a CountDownTimer shows the time left and reloads the order
 * when it runs out; onDestroy cancels it.
 */
package com.callalio.mall.ui.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.model.UserBean;
import com.callalio.mall.ui.PayActivity;
import com.callalio.mall.ui.goods.adapter.GoodsOrderAdapter;
import com.callalio.mall.ui.order.bean.OrderBean;
import com.callalio.mall.ui.order.bean.OrderGoodsBean;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.NumberUtil;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.lxj.xpopup.XPopup;
import com.yanzhenjie.permission.AndPermission;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.DateUtil;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyScrollView;
import com.briretia.base.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailsActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.order_details_status_tv)
    TextView orderDetailsStatusTv;
    @BindView(R.id.order_details_status_desr_tv)
    TextView orderDetailsStatusDesrTv;
    @BindView(R.id.order_details_pay_money)
    TextView orderDetailsPayMoney;
    @BindView(R.id.order_details_total_num)
    TextView orderDetailsTotalNum;
    @BindView(R.id.order_details_total_money)
    TextView orderDetailsTotalMoney;
    @BindView(R.id.order_details_shop_name)
    TextView orderDetailsShopName;
    @BindView(R.id.order_details_coupon_money)
    TextView orderDetailsCouponMoney;
    @BindView(R.id.order_details_coupon_lay)
    LinearLayout orderDetailsCouponLay;
    @BindView(R.id.order_details_address_icon)
    ImageView orderDetailsAddressIcon;
    @BindView(R.id.order_details_address_title)
    TextView orderDetailsAddressTitle;
    @BindView(R.id.order_details_address_title_right)
    TextView orderDetailsAddressTitleRight;
    @BindView(R.id.order_details_address_user_data)
    TextView orderDetailsAddressUserData;
    @BindView(R.id.order_details_freight_money)
    TextView orderDetailsFreightMoney;
    @BindView(R.id.order_logistics_tv)
    TextView orderLogisticsTv;
    @BindView(R.id.order_logistics_copy_btn)
    TextView orderLogisticsCopyBtn;
    @BindView(R.id.order_logistics_lay)
    LinearLayout orderLogisticsLay;
    @BindView(R.id.order_code_tv)
    TextView orderCodeTv;
    @BindView(R.id.order_code_copy_btn)
    TextView orderCodeCopyBtn;
    @BindView(R.id.order_create_time_tv)
    TextView orderCreateTimeTv;
    @BindView(R.id.order_pay_time_tv)
    TextView orderPayTimeTv;
    @BindView(R.id.order_pay_time_lay)
    LinearLayout orderPayTimeLay;
    @BindView(R.id.order_ship_time_tv)
    TextView orderShipTimeTv;
    @BindView(R.id.order_ship_time_lay)
    LinearLayout orderShipTimeLay;
    @BindView(R.id.order_receipt_time_tv)
    TextView orderReceiptTimeTv;
    @BindView(R.id.order_receipt_time_lay)
    LinearLayout orderReceiptTimeLay;
    @BindView(R.id.order_cancel_time_lay)
    LinearLayout orderCancelTimeLay;
    @BindView(R.id.order_cancel_time_title)
    TextView orderCancelTimeTitle;
    @BindView(R.id.order_cancel_time_tv)
    TextView orderCancelTimeTv;
    @BindView(R.id.order_remarks)
    TextView orderRemarks;
    @BindView(R.id.order_remarks_lay)
    LinearLayout orderRemarksLay;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.order_details_four_btn)
    TextView orderDetailsFourBtn;
    @BindView(R.id.order_details_three_btn)
    TextView orderDetailsThreeBtn;
    @BindView(R.id.order_details_two_btn)
    TextView orderDetailsTwoBtn;
    @BindView(R.id.order_details_one_btn)
    TextView orderDetailsOneBtn;
    @BindView(R.id.order_btn_lay)
    LinearLayout orderBtnLay;
    @BindView(R.id.order_view_lay)
    MyScrollView orderViewLay;
    @BindView(R.id.order_details_freight_title)
    TextView orderDetailsFreightTitle;
    @BindView(R.id.order_details_seven_btn)
    TextView orderDetailsSevenBtn;
    @BindView(R.id.order_details_six_btn)
    TextView orderDetailsSixBtn;
    @BindView(R.id.order_details_five_btn)
    TextView orderDetailsFiveBtn;
    @BindView(R.id.order_details_eight_btn)
    TextView orderDetailsEightBtn;
    @BindView(R.id.ll_addr)
    LinearLayout llAddr;
    @BindView(R.id.ll_coupon_order_none)
    LinearLayout llCouponOrderNone;
    @BindView(R.id.order_details_nine_btn)
    TextView orderDetailsNineBtn;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_shop_time)
    LinearLayout llShopTime;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_add_show)
    TextView tvAddShow;
    @BindView(R.id.order_details_freight_lay)
    LinearLayout orderDetailsFreightLay;
    /**
     * Created once in onInitView over mList. setOrderView resets its choose id to -1 on every
     * redraw and sets it to 1 only for status 3, so that value never carries over from an earlier
     * render.
     */
    private GoodsOrderAdapter mRecyclerAdapter;

    /**
     * Backing list shared with the adapter. setOrderView clears and refills this same instance, so
     * it must stay final; assigning a new list would leave the adapter showing the old one.
     */
    private final List<OrderGoodsBean> mList = new ArrayList<>();
    /**
     * Read from the "itemId" intent extra, or 0 when the extra is absent. Every request on this
     * screen sends this value as "id", not orderBean.getId().
     */
    private int itemId;//订单id

    //=======订单详情
    private OrderBean orderBean;
    /**
     * Milliseconds left to pay. setOrderView always overwrites it before initCount reads it, so
     * the initial value is never used to start a timer. onTick keeps it equal to the time still
     * remaining.
     */
    private long startTime = 10 * 60 * 1000;//倒计时
    /**
     * At most one live timer. It is cancelled before each redraw and in onDestroy, so a reload
     * never leaves two timers writing to the same TextView.
     */
    private CountDownTimer mCountDownTimer = null;//倒计时


    @Override
    protected int getLayoutResource() {
        return R.layout.order_details_activity;
    }

    /**
     * Replies to the requests on this screen arrive here, split first by what (failure or success)
     * and then by arg1, the request code passed to UserApi.postMethod.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // A failure only hides the progress and shows the message. On the first load
            // orderViewLay stays INVISIBLE, because only setOrderView makes it visible again.
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                switch (msg.arg1) {
                    case 5059://订单详情
                        break;
                }
                break;
            case HandlerCode.SUCCESS://请求成功时
                // Every success branch below reads its payload from this NewsResponse through
                // getData().
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 5001:
                        UserBean userBean = GsonUtil.getObject(response.getData(), UserBean.class);
                        break;

                    case 5059://订单详情
                        // If parsing yields null, setOrderView handles it by hiding the progress
                        // and leaving the view as it was.
                        orderBean = GsonUtil.getObject(response.getData(), OrderBean.class);
                        setOrderView();
                        break;
                    case 5034://挂单操作
                    // Order operations (5034) and confirm receipt (5058) share one path. Both post
                    // an OperatorEvent of type 5034 carrying arg2, so subscribers reload.
                    // setOrderReceipt sends 4 as the second code, so a receipt reaches the plain
                    // "操作成功" branch.
                    case 5058://确认收货
                        EventBus.getDefault().post(new OperatorEvent(5034, msg.arg2));
                        // arg2 holds the type given to setOrderOper: 3 means remind shipping, and
                        // 2 means delete. After a delete the screen closes and returns here,
                        // skipping the reload below, because the order is gone.
                        if (msg.arg2 == 3) {
                            ToastUtil.show("已提醒商家发货！", mContext);
                        } else if (msg.arg2 == 2) {
                            ToastUtil.show("操作成功", mContext);
                            finish();
                            return;
                        } else {
                            ToastUtil.show("操作成功", mContext);
                        }
                        // For every other successful operation the order is fetched again, so
                        // status, buttons and times come from the server rather than being changed
                        // locally.
                        showProgress("");
                        getOrderData();
                        break;
                }
                break;
        }
    }

    /**
     * Requests user info under code 5001. It is called only from setOrderView for orders of type
     * 1.
     */
    private void getUserInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", UserUtil.getUserId());
        UserApi.postMethod(handler, mContext, 5001, 5001, map, Urls.USERINFO, (BaseActivity) mContext);
    }

    /**
     * Hides the content and shows progress until the first setOrderView call. Then it reads the
     * order id and sets up the title bar and the goods list before requesting the data.
     */
    @Override
    protected void onInitView() {
        super.onInitView();
        orderViewLay.setVisibility(View.INVISIBLE);
        showProgress("");
        itemId = getIntent().getIntExtra("itemId", 0);
        topTitle.setTitle("详情");
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.drawable.back_black);
        // Back hides the soft keyboard before closing, so it is not left open over the previous
        // screen.
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });


        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new GoodsOrderAdapter(mContext, mList);
        mRecyclerAdapter.setDetail(true);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        //添加item里面得控件点击事件
        mRecyclerAdapter.addChildClickViewIds(R.id.order_good_item_refund_btn);
        mRecyclerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.order_good_item_refund_btn) {
                    // position indexes orderBean.getOrderGoods() directly. This matches the
                    // adapter row because mList is filled with addAll from that same list in the
                    // same order. An item with isReturn 1 already has a refund request, so only a
                    // toast is shown.
                    if (orderBean.getOrderGoods().get(position).getIsReturn() == 1) {
                        ToastUtil.show("退款申请已提交！", mContext);
                        return;
                    }
                    OperationDialog dialog = new OperationDialog(mContext, "是否确定要申请退款？", "", "取消", "确定", 0);
                    dialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                        @Override
                        public void setOperationConfirm() {
                            // The per-item refund passes a one-element goods list, that item's
                            // realPayMoney as a string, the order type and jumpType 1. The
                            // whole-order refund in onViewClicked passes all goods and the order
                            // payMoney.
                            List<OrderGoodsBean> goodBean = new ArrayList<>();
                            goodBean.add(orderBean.getOrderGoods().get(position));
                            Map<String, Object> map = new HashMap<>();
                            map.put("jumpType", 1);
                            map.put("orderType", orderBean.getOrderType());
                            map.put("itemId", orderBean.getId());
                            map.put("money", "" + orderBean.getOrderGoods().get(position).getRealPayMoney());
                            map.put("goodBean", goodBean);
                            UiManager.switcher(mContext, map, OrderRefundPushActivity.class);
                        }
                    });
                    new XPopup.Builder(mContext).moveUpToKeyboard(false)
                            .asCustom(dialog).show();
                }
            }

        });

        // First load. The reply reaches handleMsg as 5059 and then setOrderView.
        getOrderData();
    }

    //刷新订单详情界面
    private void setOrderView() {
        // The list is cleared and the choose id reset before the null check, so a redraw always
        // starts from an empty goods list.
        mList.clear();
        mRecyclerAdapter.setChooseId(-1);
        if (orderBean == null) {
            hideProgress();
            return;
        }
        // The shop-time row, address and coupon-none areas are put back to their defaults on each
        // redraw, because reloads reuse the same views. Type 1 then shows the shop-time row and
        // fetches user info; type 3 hides the address and coupon-none areas.
        llShopTime.setVisibility(View.GONE);
        llAddr.setVisibility(View.VISIBLE);
        llCouponOrderNone.setVisibility(View.VISIBLE);
        switch (orderBean.getOrderType()) {
            case 1:
                llShopTime.setVisibility(View.VISIBLE);
                getUserInfo();
                break;
            case 3:
                llAddr.setVisibility(View.GONE);
                llCouponOrderNone.setVisibility(View.GONE);
                break;
        }
        // When no receive time is set, the fixed text "任何时间" is shown.
        tvTime.setText(orderBean.getUserReceiveTime() != null ? orderBean.getUserReceiveTime() : "任何时间");
        // With useCredits 50 and payMoney 20, the credits row, price row and tvAddShow are all
        // visible. With payMoney 0 only the credits row shows. With useCredits 0 only the price
        // row shows, and tvAddShow stays hidden unless both are positive.
        llIntegral.setVisibility(orderBean.getUseCredits() > 0 ? View.VISIBLE : View.GONE);

        llPrice.setVisibility(orderBean.getPayMoney() > 0 ? View.VISIBLE : View.GONE);
        tvAddShow.setVisibility(orderBean.getUseCredits() > 0 && orderBean.getPayMoney() > 0 ? View.VISIBLE : View.GONE);
        tvIntegral.setText("" + NumberUtil.doubleNone(orderBean.getUseCredits()));


        orderDetailsShopName.setText(!StringUtil.isNullOrEmpty(orderBean.getShopName()) ? orderBean.getShopName() : "");
        // The top amount shows getSum(), and the total row shows getPayMoney(), both formatted
        // with StringUtil.money. Both are shown together, so the two can differ.
        orderDetailsPayMoney.setText("￥" + StringUtil.money(orderBean.getSum()));
        orderDetailsTotalNum.setText("共" + orderBean.getTotalNum() + "件，实付款：");
        orderDetailsTotalMoney.setText("" + StringUtil.money(orderBean.getPayMoney()));
        orderCodeTv.setText(!StringUtil.isNullOrEmpty(orderBean.getCode()) ? orderBean.getCode() : "");
        orderCreateTimeTv.setText(!StringUtil.isNullOrEmpty(orderBean.getCreateTime()) ? orderBean.getCreateTime() : "");

        // The coupon row needs both a positive coupon id and a positive amount. An id with amount
        // 0 keeps it hidden.
        if (orderBean.getCouponId() > 0 && orderBean.getCouponMoney() > 0) {
            orderDetailsCouponMoney.setText("-￥" + orderBean.getCouponMoney());
            orderDetailsCouponLay.setVisibility(View.VISIBLE);
        } else {
            orderDetailsCouponLay.setVisibility(View.GONE);
        }

        // Each address field falls back to an empty string. The phone is shown through
        // StringUtil.hidePhone, and the detail address is appended to the address with no
        // separator. Without address info only the title and detail texts are cleared; the
        // right-hand phone text is left as it was.
        if (orderBean.getOrderAddressInfo() != null) {
            String address = !StringUtil.isNullOrEmpty(orderBean.getOrderAddressInfo().getAddress()) ? orderBean.getOrderAddressInfo().getAddress() : "";
            String name = !StringUtil.isNullOrEmpty(orderBean.getOrderAddressInfo().getName()) ? orderBean.getOrderAddressInfo().getName() : "";
            String phone = !StringUtil.isNullOrEmpty(orderBean.getOrderAddressInfo().getPhone()) ? orderBean.getOrderAddressInfo().getPhone() : "";
            orderDetailsAddressTitle.setText("收货人:" + name);
            orderDetailsAddressTitleRight.setText(StringUtil.hidePhone(phone));
            orderDetailsAddressUserData.setText(address + (!StringUtil.isNullOrEmpty(orderBean.getOrderAddressInfo().getDetailAddress()) ? orderBean.getOrderAddressInfo().getDetailAddress() : ""));
        } else {
            orderDetailsAddressTitle.setText("");
            orderDetailsAddressUserData.setText("");
        }

        orderDetailsFreightMoney.setText("￥" + orderBean.getFreight());
        // A freight of 0 switches the title to "运费(包邮)". The amount line still shows "￥" followed
        // by the raw freight value.
        orderDetailsFreightTitle.setText(orderBean.getFreight() == 0 ? "运费(包邮)" : "运费");


        // The logistics row appears only for statuses 3, 4 and 5, and it reads company and code
        // from the first goods item only, joined by a space.
        if (orderBean.getStatus() == 3 || orderBean.getStatus() == 4 || orderBean.getStatus() == 5) {
            if (orderBean.getOrderGoods() != null && orderBean.getOrderGoods().size() > 0) {
                String logisticsCompany = !StringUtil.isNullOrEmpty(orderBean.getOrderGoods().get(0).getLogisticsCompany()) ? orderBean.getOrderGoods().get(0).getLogisticsCompany() : "";
                String logisticsCode = !StringUtil.isNullOrEmpty(orderBean.getOrderGoods().get(0).getLogisticsCode()) ? orderBean.getOrderGoods().get(0).getLogisticsCode() : "";
                orderLogisticsTv.setText(logisticsCompany + " " + logisticsCode);
                orderLogisticsLay.setVisibility(View.VISIBLE);
            } else {
                orderLogisticsLay.setVisibility(View.GONE);
            }
        } else {
            orderLogisticsLay.setVisibility(View.GONE);
        }
        // This runs after the status check, so for type 1 it hides the logistics and freight rows
        // whatever the status.
        if (orderBean.getOrderType() == 1) {
            orderLogisticsLay.setVisibility(View.GONE);
            orderDetailsFreightLay.setVisibility(View.GONE);
        }

        if (!StringUtil.isNullOrEmpty(orderBean.getRemark())) {
            orderRemarks.setText(orderBean.getRemark());
            orderRemarksLay.setVisibility(View.VISIBLE);
        } else {
            orderRemarksLay.setVisibility(View.GONE);
        }

        // The list is refilled from orderGoods and the adapter told to redraw. An empty or null
        // goods list hides the RecyclerView instead.
        if (orderBean.getOrderGoods() != null && orderBean.getOrderGoods().size() > 0) {
            mList.addAll(orderBean.getOrderGoods());
            mRecyclerAdapter.notifyDataSetChanged();
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }

        // 剩余支付时间：下单后30分钟减去当前时间
        long deadline = DateUtil.getTimeLong(DateUtil.addDateMinute(orderBean.getCreateTime(), 30));
        // Server time is preferred so that a wrong device clock does not change the remaining
        // time. Device time is used only when sysTime is null.
        long now = DateUtil.getTimeLong(orderBean.getSysTime() != null ? orderBean.getSysTime() : DateUtil.getCurrentTime());
        startTime = deadline - now;

        // The old timer is cancelled on every redraw, whatever the new status, so a paid or
        // cancelled order stops counting down.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        switch (orderBean.getStatus()) {
            case 1://待支付--刷新倒计时
                // A new timer is always built, but it is started only while time remains. At 0 or
                // less the text shows zero once, and onFinish never fires, so no reload loop
                // starts.
                initCount();
                if (startTime > 0) {
                    mCountDownTimer.start();
                } else {
                    orderDetailsStatusDesrTv.setText("剩余支付时间：" + DateUtil.getYMRHMS(0));
                }
                orderDetailsStatusTv.setText("等待付款");

                orderPayTimeLay.setVisibility(View.GONE);
                orderShipTimeLay.setVisibility(View.GONE);
                orderReceiptTimeLay.setVisibility(View.GONE);
                orderCancelTimeLay.setVisibility(View.GONE);

                // Unpaid orders offer only the two and three buttons, cancel and pay. Each branch
                // sets every button it uses explicitly, because views keep their state between
                // reloads.
                orderDetailsOneBtn.setVisibility(View.GONE);
                orderDetailsTwoBtn.setVisibility(View.VISIBLE);
                orderDetailsThreeBtn.setVisibility(View.VISIBLE);
                orderDetailsFourBtn.setVisibility(View.GONE);
                orderDetailsFiveBtn.setVisibility(View.GONE);
                orderDetailsSixBtn.setVisibility(View.GONE);
                orderDetailsSevenBtn.setVisibility(View.GONE);
                orderDetailsEightBtn.setVisibility(View.GONE);
                orderDetailsNineBtn.setVisibility(View.GONE);
                break;
            // After payment only the pay time row is filled. Contacting the merchant (four) shows
            // only when shopId is above 1; refund (five) always shows here.
            case 2://待发货
                orderDetailsStatusTv.setText("待发货");
                orderDetailsStatusDesrTv.setText("您购买的商品仓库正在努力备货中,请耐心等待哦~");

                orderPayTimeTv.setText(!StringUtil.isNullOrEmpty(orderBean.getPayTime()) ? orderBean.getPayTime() : "");
                orderPayTimeLay.setVisibility(View.VISIBLE);
                orderShipTimeLay.setVisibility(View.GONE);
                orderReceiptTimeLay.setVisibility(View.GONE);
                orderCancelTimeLay.setVisibility(View.GONE);

                orderDetailsOneBtn.setVisibility(View.GONE);
                orderDetailsTwoBtn.setVisibility(View.GONE);
                orderDetailsThreeBtn.setVisibility(View.GONE);
                orderDetailsFourBtn.setVisibility(View.GONE);
                if (orderBean.getShopId() > 1) orderDetailsFourBtn.setVisibility(View.VISIBLE);

                orderDetailsFiveBtn.setVisibility(View.VISIBLE);
                orderDetailsSixBtn.setVisibility(View.GONE);
                orderDetailsSevenBtn.setVisibility(View.GONE);
                orderDetailsEightBtn.setVisibility(View.GONE);
                orderDetailsNineBtn.setVisibility(View.GONE);
                break;
            // A shipped order shows pay and ship times and the confirm-receipt button (eight).
            // This is the only status that sets the adapter choose id to 1.
            case 3://待收货
                orderDetailsStatusTv.setText("已发货，等待收货");
                orderDetailsStatusDesrTv.setText("您购买的商品已发货,请耐心等待收货~");

                orderDetailsSevenBtn.setVisibility(View.GONE);

                orderPayTimeTv.setText(!StringUtil.isNullOrEmpty(orderBean.getPayTime()) ? orderBean.getPayTime() : "");
                orderPayTimeLay.setVisibility(View.VISIBLE);
                orderShipTimeTv.setText(!StringUtil.isNullOrEmpty(orderBean.getShipTime()) ? orderBean.getShipTime() : "");
                orderShipTimeLay.setVisibility(View.VISIBLE);
                orderReceiptTimeLay.setVisibility(View.GONE);
                orderCancelTimeLay.setVisibility(View.GONE);

                orderDetailsOneBtn.setVisibility(View.GONE);
                orderDetailsTwoBtn.setVisibility(View.GONE);
                orderDetailsThreeBtn.setVisibility(View.GONE);
                orderDetailsFourBtn.setVisibility(View.GONE);
                if (orderBean.getShopId() > 1) orderDetailsFourBtn.setVisibility(View.VISIBLE);
                orderDetailsFiveBtn.setVisibility(View.GONE);
                orderDetailsSixBtn.setVisibility(View.GONE);
                orderDetailsEightBtn.setVisibility(View.VISIBLE);
                orderDetailsNineBtn.setVisibility(View.GONE);
                mRecyclerAdapter.setChooseId(1);
                break;
            // The four button is relabelled and shown here. onViewClicked returns early for
            // statuses 4 and 5, so a tap does nothing. Nine opens the evaluation screen.
            case 4://待评价
                orderDetailsStatusTv.setText("等待用户评价");
                orderDetailsStatusDesrTv.setText("您购买的商品已签收,记得及时评价哦~");
                orderPayTimeTv.setText(!StringUtil.isNullOrEmpty(orderBean.getPayTime()) ? orderBean.getPayTime() : "");
                orderPayTimeLay.setVisibility(View.VISIBLE);
                orderShipTimeTv.setText(!StringUtil.isNullOrEmpty(orderBean.getShipTime()) ? orderBean.getShipTime() : "");
                orderShipTimeLay.setVisibility(View.VISIBLE);
                orderReceiptTimeTv.setText(!StringUtil.isNullOrEmpty(orderBean.getReceiptTime()) ? orderBean.getReceiptTime() : "");
                orderReceiptTimeLay.setVisibility(View.VISIBLE);
                orderCancelTimeLay.setVisibility(View.GONE);

                orderDetailsOneBtn.setVisibility(View.GONE);
                orderDetailsTwoBtn.setVisibility(View.GONE);
                orderDetailsThreeBtn.setVisibility(View.GONE);
                orderDetailsFourBtn.setText("联系客服");
                orderDetailsFourBtn.setVisibility(View.VISIBLE);
                orderDetailsFiveBtn.setVisibility(View.GONE);
                orderDetailsSixBtn.setVisibility(View.GONE);
                orderDetailsSevenBtn.setVisibility(View.GONE);
                orderDetailsEightBtn.setVisibility(View.GONE);
                orderDetailsNineBtn.setVisibility(View.VISIBLE);
                break;
            // A finished order shows all three times and offers delete (one) next to the
            // relabelled four button.
            case 5://交易成功
                orderDetailsStatusTv.setText("交易成功");
                orderDetailsStatusDesrTv.setText("欢迎下次光临~");

                orderPayTimeTv.setText(!StringUtil.isNullOrEmpty(orderBean.getPayTime()) ? orderBean.getPayTime() : "");
                orderPayTimeLay.setVisibility(View.VISIBLE);
                orderShipTimeTv.setText(!StringUtil.isNullOrEmpty(orderBean.getShipTime()) ? orderBean.getShipTime() : "");
                orderShipTimeLay.setVisibility(View.VISIBLE);
                orderReceiptTimeTv.setText(!StringUtil.isNullOrEmpty(orderBean.getReceiptTime()) ? orderBean.getReceiptTime() : "");
                orderReceiptTimeLay.setVisibility(View.VISIBLE);
                orderCancelTimeLay.setVisibility(View.GONE);

                orderDetailsOneBtn.setVisibility(View.VISIBLE);
                orderDetailsTwoBtn.setVisibility(View.GONE);
                orderDetailsThreeBtn.setVisibility(View.GONE);
                orderDetailsFourBtn.setText("联系客服");
                orderDetailsFourBtn.setVisibility(View.VISIBLE);
                orderDetailsFiveBtn.setVisibility(View.GONE);
                orderDetailsSixBtn.setVisibility(View.GONE);
                orderDetailsSevenBtn.setVisibility(View.GONE);
                orderDetailsEightBtn.setVisibility(View.GONE);
                orderDetailsNineBtn.setVisibility(View.GONE);
                break;
            // A cancelled order shows only the cancel time row and offers delete (one).
            case 6://已取消
                orderDetailsStatusTv.setText("订单已取消");
                orderDetailsStatusDesrTv.setText("欢迎下次光临~");

                orderPayTimeLay.setVisibility(View.GONE);
                orderShipTimeLay.setVisibility(View.GONE);
                orderReceiptTimeLay.setVisibility(View.GONE);
                orderCancelTimeTv.setText(!StringUtil.isNullOrEmpty(orderBean.getCancelTime()) ? orderBean.getCancelTime() : "");
                orderCancelTimeLay.setVisibility(View.VISIBLE);

                orderDetailsOneBtn.setVisibility(View.VISIBLE);
                orderDetailsTwoBtn.setVisibility(View.GONE);
                orderDetailsThreeBtn.setVisibility(View.GONE);
                orderDetailsFiveBtn.setVisibility(View.GONE);
                orderDetailsSixBtn.setVisibility(View.GONE);
                orderDetailsSevenBtn.setVisibility(View.GONE);
                orderDetailsEightBtn.setVisibility(View.GONE);
                orderDetailsNineBtn.setVisibility(View.GONE);
                break;
        }
        // The content is revealed and the progress hidden for every status, including values with
        // no branch above, where rows and buttons keep their previous state.
        orderViewLay.setVisibility(View.VISIBLE);
        hideProgress();
    }

    //刷新倒计时
    private void initCount() {
        mCountDownTimer = new CountDownTimer(startTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Keeping startTime current means the field always holds the time still remaining
                // while the timer runs.
                startTime = millisUntilFinished;
                orderDetailsStatusDesrTv.setText("剩余支付时间：" + DateUtil.getYMRHMS(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // When time runs out, the order is reloaded so the server's status decides what is
                // shown next. The timer is started only with a positive startTime, so this runs
                // when a real countdown ends.
                showProgress("");
                mCountDownTimer.cancel();
                // The reload runs setOrderView again. If the server still reports status 1 after
                // the deadline, startTime is 0 or less, so the timer is not restarted and the
                // reload does not repeat.
                getOrderData();
            }
        };
    }

    /**
     * ButterKnife binds the annotated fields here, after super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The timer is cancelled before teardown so no tick or reload runs after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }


    /**
     * One handler serves all bound buttons. The null check means no button acts before the first
     * successful detail load.
     */
    @OnClick({R.id.order_code_copy_btn, R.id.order_details_eight_btn, R.id.order_details_five_btn, R.id.order_details_four_btn, R.id.order_details_nine_btn, R.id.order_details_one_btn, R.id.order_details_seven_btn, R.id.order_details_six_btn, R.id.order_details_three_btn, R.id.order_details_two_btn, R.id.order_logistics_copy_btn})
    public void onViewClicked(View view) {
        if (orderBean == null) {
            ToastUtil.show("未获取到订单信息！", mContext);
            return;
        }
        switch (view.getId()) {
            // The order code is copied as plain text to the system clipboard. An empty code does
            // nothing, with no toast.
            case R.id.order_code_copy_btn://复制订单编号
                if (!StringUtil.isNullOrEmpty(orderBean.getCode())) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("text", orderBean.getCode());
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.show("已复制", mContext);
                }
                break;
            case R.id.order_details_four_btn://联系客服  状态 待发货、待收货按钮
                // Statuses 4 and 5 return here without showing a dialog. For other statuses a
                // missing shop object stops it with a toast. Otherwise the shop phone goes to
                // setPermissionCheck after confirmation.
                if (orderBean.getStatus() == 4 || orderBean.getStatus() == 5) {//联系客服
                    return;
                }
                if (orderBean.getShop() == null) {
                    ToastUtil.show("未获取到商家信息", mContext);
                    return;
                }
                OperationDialog dialog = new OperationDialog(mContext, "是否确定要联系商家？", "", "取消", "确定", 0);
                dialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        setPermissionCheck(orderBean.getShop().getPhone());
                    }
                });
                new XPopup.Builder(mContext).moveUpToKeyboard(false)
                        .asCustom(dialog).show();
                break;
            case R.id.order_details_three_btn://去付款
                // The pay screen gets the pay amount, order code, order id, createTime and
                // jumpType 1 in a map through UiManager.switcher.
                Map<String, Object> map3 = new HashMap<String, Object>();
                map3.put("payMoney", orderBean.getPayMoney());
                map3.put("payCode", orderBean.getCode());
                map3.put("jumpType", 1);
                map3.put("itemId", orderBean.getId());
                map3.put("createTime", orderBean.getCreateTime());

                UiManager.switcher(mContext, map3, PayActivity.class);
                break;
            // Confirming sends type 1. On success handleMsg reloads the order, which then arrives
            // as status 6.
            case R.id.order_details_two_btn://取消订单
                OperationDialog dialog2 = new OperationDialog(mContext, "是否确定要取消订单？", "", "取消", "确定", 0);
                dialog2.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        setOrderOper(1);//挂单操作 ：1、取消 2、删除 3、提醒发货
                    }
                });
                new XPopup.Builder(mContext).moveUpToKeyboard(false)
                        .asCustom(dialog2).show();
                break;
            // Confirming sends type 2. On success handleMsg closes this screen instead of
            // reloading.
            case R.id.order_details_one_btn://删除订单
                OperationDialog dialog3 = new OperationDialog(mContext, "是否确定要删除订单？", "", "取消", "确定", 0);
                dialog3.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        setOrderOper(2);//挂单操作 ：1、取消 2、删除 3、提醒发货

                    }
                });
                new XPopup.Builder(mContext).moveUpToKeyboard(false)
                        .asCustom(dialog3).show();
                break;
            case R.id.order_details_six_btn://提醒发货  状态：待发货
                OperationDialog dialog4 = new OperationDialog(mContext, "是否确定要提醒商家发货？", "", "取消", "确定", 0);
                dialog4.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        if (orderBean == null) return;
                        // Once the order has recorded 3 or more reminders, no request is sent and
                        // a toast is shown instead.
                        if (orderBean.getRemindShipNum()>=3){
                            ToastUtil.show("已提醒商家,请耐心等待！",mContext);
                            return;
                        }
                        setOrderOper(3);//挂单操作 ：1、取消 2、删除 3、提醒发货

                    }
                });
                new XPopup.Builder(mContext).moveUpToKeyboard(false)
                        .asCustom(dialog4).show();
                break;
            // Opens the logistics screen with the first goods item's code and company. Without
            // goods only a toast is shown.
            case R.id.order_details_seven_btn://查看物流   状态 待收货 待评价 已完成
                if (orderBean == null) {
                    ToastUtil.show("未获取到订单信息！", mContext);
                    return;
                }
                if (orderBean.getOrderGoods() != null && orderBean.getOrderGoods().size() > 0) {
                    Map<String, Object> map5 = new HashMap<String, Object>();
                    map5.put("logisticsCode", orderBean.getOrderGoods().get(0).getLogisticsCode());
                    map5.put("logisticsCompany", orderBean.getOrderGoods().get(0).getLogisticsCompany());
                    UiManager.switcher(mContext, map5, OrderLogisticsActivity.class);
                } else {
                    ToastUtil.show("未获取到订单物流信息！", mContext);
                }

                break;
            case R.id.order_details_eight_btn://确认收货   状态 待收货
                OperationDialog dialog5 = new OperationDialog(mContext, "是否确定订单已收货？", "", "取消", "确定", 0);
                dialog5.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        // Progress is shown again inside setOrderReceipt; the spinner stays up
                        // until handleMsg gets the reply.
                        showProgress("");
                        setOrderReceipt();
                    }
                });
                new XPopup.Builder(mContext).moveUpToKeyboard(false)
                        .asCustom(dialog5).show();
                break;
            case R.id.order_details_nine_btn://评价   状态 待评价
                if (orderBean == null) {
                    ToastUtil.show("未获取到订单信息！", mContext);
                    return;
                }
                Map<String, Object> map6 = new HashMap<String, Object>();
                // The whole order object is passed on, so the evaluation screen gets every goods
                // item without a new request.
                map6.put("orderBean", orderBean);
                UiManager.switcher(mContext, map6, OrderEvaluateActivity.class);
                break;
            case R.id.order_logistics_copy_btn:// 复制物流
                if (orderBean.getOrderGoods() != null && orderBean.getOrderGoods().size() > 0) {
                    // Copies only the first item's logistics code. Goods with an empty code do
                    // nothing, with no toast.
                    if (!StringUtil.isNullOrEmpty(orderBean.getOrderGoods().get(0).getLogisticsCode())) {
                        String logisticsCode = orderBean.getOrderGoods().get(0).getLogisticsCode();
                        //获取剪贴板管理器：
                        ClipboardManager cm = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
                        // 创建普通字符型ClipData
                        ClipData mClipData = ClipData.newPlainText("text", logisticsCode);
                        // 将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(mClipData);
                        ToastUtil.show("已复制", mContext);
                    }
                } else {
                    ToastUtil.show("未获取到订单物流信息！", mContext);
                }
                break;
            case R.id.order_details_five_btn://申请退款
                OperationDialog dialog6 = new OperationDialog(mContext, "是否确定要申请退款？", "", "取消", "确定", 0);
                dialog6.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        // The whole-order refund passes the full goods list and the order payMoney
                        // as a string, without orderType or jumpType.
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("itemId", orderBean.getId());//订单id
                        map.put("goodBean", orderBean.getOrderGoods());//商品列表
                        map.put("money", "" + orderBean.getPayMoney());//退款金额
                        UiManager.switcher(mContext, map, OrderRefundPushActivity.class);
                    }
                });
                new XPopup.Builder(mContext).moveUpToKeyboard(false)
                        .asCustom(dialog6).show();
                break;
        }
    }


    /**
     * @param phone 联系商家
     */
    private void setPermissionCheck(String phone) {
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.CALL_PHONE")
                .onGranted(permissions -> {
                    //是否允许拨打电话()
                    if (!StringUtil.isNullOrEmpty(phone)) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + phone);
                        intent.setData(data);
                        startActivity(intent);
                    } else {
                        ToastUtil.show("未获取到客服电话信息", mContext);
                    }
                })
                .onDenied(permissions -> {
                    hideProgress();
                    ToastUtil.show("请开启相关权限！", mContext);
                })
                .start();
    }

    //订单详情数据
    private void getOrderData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", itemId);
        UserApi.postMethod(handler, mContext, 5059, 5059, map, Urls.ORDERLOOK, (BaseActivity) mContext);
    }

    //确认收货
    private void setOrderReceipt() {
        showProgress("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", itemId);
        map.put("userId", UserUtil.getUserId());
        UserApi.postMethod(handler, mContext, 5058, 4, map, Urls.ORDERRECEIPT, (BaseActivity) mContext);
    }

    //取消、删除订单、提醒发货请求接口
    private void setOrderOper(int type) {
        showProgress("");
        Map<String, Object> map = new HashMap<>();
        map.put("id", itemId);
        map.put("type", type);//操作类型:1.取消订单;2.删除订单;3.提醒发货
        map.put("userId", UserUtil.getUserId());
        UserApi.postMethod(handler, mContext, 5034, type, map, Urls.ORDEROPER, (BaseActivity) mContext);
    }

    /**
     * 刷新页面
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent event) {
        switch (event.getType()) {
            case 5034:
                int position = event.getPosition();
                showProgress("");
                getOrderData();
                break;
        }
    }
}
