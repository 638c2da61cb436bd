/*
 * Shows one after-sale request and lets the user act on it, all through asynchronous requests
 * whose results come back in handleMsg. Setup reads the record id, then requests app parameters
 * (code 5000); that result stores the service phone and requests the record (5065), which
 * setOrderView renders, choosing the status text and visible buttons from the record's status.
 * Button clicks open confirm dialogs that either dial a phone after a permission check or post an
 * operation (5066), which broadcasts events and then reloads or closes the screen. A status-1
 * countdown, and an incoming event of type 5034 with position 11, also trigger a reload.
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

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.model.ParamsBean;
import com.callalio.mall.ui.goods.adapter.GoodsOrderAdapter;
import com.callalio.mall.ui.order.bean.OrderGoodsBean;
import com.callalio.mall.ui.order.bean.OrderRefundBean;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.callalio.mall.widget.ninegrid.NineGridView;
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
 * 说明:售后详情界面
 */


public class OrderRefundDetailsActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.order_shop_img)
    ImageView orderShopImg;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.order_item_total_money_front)
    TextView orderItemTotalMoneyFront;
    @BindView(R.id.order_item_total_after)
    TextView orderItemTotalAfter;
    @BindView(R.id.order_item_total_num)
    TextView orderItemTotalNum;
    @BindView(R.id.order_refund_status)
    TextView orderRefundStatus;
    @BindView(R.id.order_refund_status_desr)
    TextView orderRefundStatusDesr;
    @BindView(R.id.order_refund_fail_lay)
    LinearLayout orderRefundFailLay;
    @BindView(R.id.order_refund_reason_lay)
    LinearLayout orderRefundReasonLay;
    @BindView(R.id.order_refund_pay_type_tv)
    TextView orderRefundPayTypeTv;
    @BindView(R.id.order_refund_pay_type_money)
    TextView orderRefundPayTypeMoney;
    @BindView(R.id.order_refund_good_money)
    TextView orderRefundGoodMoney;
    @BindView(R.id.order_refund_code_copy_btn)
    TextView orderRefundCodeCopyBtn;
    @BindView(R.id.order_refund_details_one_btn)
    TextView orderRefundDetailsOneBtn;
    @BindView(R.id.order_refund_details_two_btn)
    TextView orderRefundDetailsTwoBtn;
    @BindView(R.id.order_refund_details_three_btn)
    TextView orderRefundDetailsThreeBtn;
    @BindView(R.id.order_refund_details_four_btn)
    TextView orderRefundDetailsFourBtn;
    @BindView(R.id.order_refund_btn_lay)
    LinearLayout orderRefundBtnLay;
    @BindView(R.id.return_order_reason)
    TextView returnOrderReason;
    @BindView(R.id.return_refund_order_money)
    TextView returnRefundOrderMoney;
    @BindView(R.id.return_refund_order_reason)
    TextView returnRefundOrderReason;
    @BindView(R.id.return_refund_order_reason_hint)
    TextView returnRefundOrderReasonHint;
    @BindView(R.id.return_refund_order_time)
    TextView returnRefundOrderTime;
    @BindView(R.id.return_refund_order_pay_time)
    TextView returnRefundOrderPayTime;
    @BindView(R.id.return_type)
    TextView returnType;
    @BindView(R.id.return_refund_order_fail)
    TextView returnRefundOrderFail;
    @BindView(R.id.order_refund_details_five_btn)
    TextView orderRefundDetailsFiveBtn;
    @BindView(R.id.good_evaluate_images)
    NineGridView goodEvaluateImages;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.time_ll)
    LinearLayout timeLl;
    @BindView(R.id.ll_beizhu)
    LinearLayout llBeizhu;
    @BindView(R.id.tv_beizhu)
    TextView tvBeizhu;

    /**
     * Id of the after-sale record, read once from the intent extra "itemId" (0 when absent); sent
     * as "id" in both the lookup and the operation requests.
     */
    private int itemId;

    /**
     * Last record parsed from a 5065 response; stays null until one arrives or when parsing yields
     * null, and onViewClicked refuses every action while it is null.
     */
    private OrderRefundBean orderRefundBean;

    /**
     * Service phone taken from the parameter response, stored as "" when that field is empty; it
     * remains null if the parameter data itself could not be parsed.
     */
    private String kefuPhone;

    /**
     * Backing list shared with mRecyclerAdapter by reference, so it is filled in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private final List<OrderGoodsBean> mList = new ArrayList<>();

    private GoodsOrderAdapter mRecyclerAdapter;

    /**
     * Milliseconds the countdown starts from; the 10-minute value is overwritten in setOrderView
     * before the timer is built, and onTick keeps it equal to the time remaining.
     */
    private long startTime = 10 * 60 * 1000;


    /**
     * Created only while null, so reloading a status-1 record keeps the running timer instead of
     * starting a second one.
     */
    private CountDownTimer mCountDownTimer = null;


    /**
     * Routes request results: for SUCCESS, arg1 holds the request code given to UserApi.postMethod
     * and obj the response; FAIL carries an optional message in obj.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    // Parameters are fetched before the record so the service phone is already
                    // known when the buttons become usable; the record is requested whether or not
                    // the parameter data parsed.
                    case 5000:
                        ParamsBean data = GsonUtil.getObject(response.getData(), ParamsBean.class);
                        if (data != null) {
                            kefuPhone = StringUtil.isNullOrEmpty(data.getKefuphone()) ? "" : data.getKefuphone();
                        }
                        getOrderData();
                        break;
                    // setOrderView also handles a null parse result and hides the progress shown
                    // by whoever started this request.
                    case 5065:
                        orderRefundBean = GsonUtil.getObject(response.getData(), OrderRefundBean.class);
                        setOrderView();
                        break;
                    // arg2 echoes the operation type passed to setOrderOper, 1 for cancel and 2
                    // for delete; it is broadcast first, followed by a second event with position
                    // 9 for cancel or 10 for delete. This activity's own onEvent reacts only to
                    // position 11, so these posts do not reload it here.
                    case 5066:
                        EventBus.getDefault().post(new OperatorEvent(5034, msg.arg2));
                        // A cancelled request still exists, so it is shown again with its new
                        // status; a deleted one has nothing to show, so the screen closes instead.
                        if (msg.arg2 == 1) {
                            EventBus.getDefault().post(new OperatorEvent(5034, 9));
                            ToastUtil.show("订单已取消！", mContext);
                            showProgress("");
                            getOrderData();
                        } else {
                            EventBus.getDefault().post(new OperatorEvent(5034, 10));
                            ToastUtil.show("订单已删除！", mContext);
                            finish();
                        }
                        break;
                }
                break;
            // Any failure hides the progress, whichever request it belonged to, so the screen
            // never stays blocked on an error.
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
        }
    }

    /**
     * Shows progress before the first request; it is hidden later by setOrderView or by the FAIL
     * branch.
     */
    @Override
    protected void onInitView() {
        super.onInitView();

        showProgress("");
        itemId = getIntent().getIntExtra("itemId", 0);

        topTitle.setTitle("详情");
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.drawable.back_black);

        // The back button hides the keyboard before finishing so it does not linger over the
        // previous screen.
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new GoodsOrderAdapter(mContext, mList);
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Starts the chain: parameters, then the record, then rendering.
        getParam();

    }

    /**
     * Fills every detail view from orderRefundBean and then picks status text and button
     * visibility; called after each 5065 response, so it must fully reset what a previous call
     * set.
     */
    private void setOrderView() {

        // Cleared first so a reload does not append the goods a second time.
        mList.clear();

        // With no record, only the goods list is emptied and the progress hidden; the remaining
        // views keep whatever they showed before.
        if (orderRefundBean == null) {
            mRecyclerAdapter.notifyDataSetChanged();
            hideProgress();
            return;
        }

        if (orderRefundBean.getOrderGoodsList() != null && orderRefundBean.getOrderGoodsList().size() > 0) {

            mList.addAll(orderRefundBean.getOrderGoodsList());
            mRecyclerAdapter.notifyDataSetChanged();

            mRecyclerView.setVisibility(View.VISIBLE);

        } else {
            mRecyclerView.setVisibility(View.GONE);
        }

        // The same amount is shown in two places, each prefixed with the yuan sign.
        orderRefundGoodMoney.setText("￥" + orderRefundBean.getMoney());
        returnRefundOrderMoney.setText("￥" + orderRefundBean.getMoney());
        // Each optional text field falls back to "" so an empty value blanks the view instead of
        // keeping stale text from an earlier load.
        returnOrderReason.setText(StringUtil.isNullOrEmpty(orderRefundBean.getCode()) ? "" : orderRefundBean.getCode());
        returnRefundOrderTime.setText(StringUtil.isNullOrEmpty(orderRefundBean.getCreateTime()) ? "" : orderRefundBean.getCreateTime());
        returnRefundOrderFail.setText(StringUtil.isNullOrEmpty(orderRefundBean.getRefuseReason()) ? "" : orderRefundBean.getRefuseReason());
        returnRefundOrderReason.setText(StringUtil.isNullOrEmpty(orderRefundBean.getReturnReason()) ? "" : orderRefundBean.getReturnReason());
        returnRefundOrderPayTime.setText(StringUtil.isNullOrEmpty(orderRefundBean.getPayTime()) ? "" : orderRefundBean.getPayTime());
        tvBeizhu.setText(StringUtil.isNullOrEmpty(orderRefundBean.getDescr()) ? "" : orderRefundBean.getDescr());
        // Type 1 is refund only and 2 is refund with return of goods; any other type leaves both
        // labels unchanged.
        switch (orderRefundBean.getType()) {
            case 1:
                orderRefundPayTypeMoney.setText("仅退款");
                returnType.setText("仅退款");
                break;
            case 2:
                orderRefundPayTypeMoney.setText("退款退货");
                returnType.setText("退款退货");
                break;
        }


        // Images arrive as one semicolon-separated string; pieces without "http" are dropped, so a
        // value split into three pieces where only the first contains "http" shows a single image,
        // and if none qualify the grid is hidden.
        if (!StringUtil.isNullOrEmpty(orderRefundBean.getImages())) {
            List<String> urlList = new ArrayList<>();
            //多张图片以分号分割
            String urls = orderRefundBean.getImages();
            String[] str = urls.split(";");
            for (int i = 0; i < str.length; i++) {
                if (str[i] != null && str[i].contains("http")) {
                    urlList.add(str[i]);
                }
            }
            if (urlList.size() > 0) {
                goodEvaluateImages.setUrlList(urlList);
                goodEvaluateImages.setVisibility(View.VISIBLE);
            } else {
                goodEvaluateImages.setVisibility(View.GONE);
            }
        } else {
            goodEvaluateImages.setVisibility(View.GONE);
        }

        // Defaults applied before the status switch; only status 1 hides the description and shows
        // the countdown row.
        orderRefundStatusDesr.setVisibility(View.VISIBLE);
        timeLl.setVisibility(View.GONE);

        // Buttons one to five are customer service, merchant, cancel request, fill in shipping,
        // and delete (see onViewClicked). Statuses 4 to 8 are final and leave only delete; 5 and 7
        // also show the refusal reason layout. A status not listed here leaves the buttons as they
        // were.
        switch (orderRefundBean.getStatus()) {
            case 1:
                orderRefundStatus.setText("申请已提交，待商家处理");
                orderRefundStatusDesr.setVisibility(View.GONE);
                timeLl.setVisibility(View.VISIBLE);
                if (mCountDownTimer == null) {
                    // Deadline is three days after creation, measured against the server time sent
                    // with the record, or device time if none was sent; created at 10:00 on one
                    // day with server time 10:00 the next day gives 2 days, 172800000 ms.
                    startTime = DateUtil.getTimeLong(DateUtil.addDateDay(orderRefundBean.getCreateTime(), 3)) -
                            DateUtil.getTimeLong(orderRefundBean.getSysTime() != null ? orderRefundBean.getSysTime() : DateUtil.getCurrentTime());
                    initCount();
                    mCountDownTimer.start();
                }
                orderRefundStatusDesr.setVisibility(View.GONE);
                orderRefundFailLay.setVisibility(View.GONE);
                orderRefundDetailsOneBtn.setVisibility(View.GONE);
                orderRefundDetailsTwoBtn.setVisibility(View.VISIBLE);
                orderRefundDetailsThreeBtn.setVisibility(View.VISIBLE);
                orderRefundDetailsFourBtn.setVisibility(View.GONE);
                orderRefundDetailsFiveBtn.setVisibility(View.GONE);
                break;
            // Only after approval (status 2) may the user fill in shipping, since goods must be
            // sent back.
            case 2:
                orderRefundStatus.setText("商家已同意退款");
                orderRefundStatusDesr.setText("您的退款申请已通过，请尽快寄回~");
                orderRefundFailLay.setVisibility(View.GONE);
                orderRefundDetailsOneBtn.setVisibility(View.GONE);
                orderRefundDetailsTwoBtn.setVisibility(View.VISIBLE);
                orderRefundDetailsThreeBtn.setVisibility(View.VISIBLE);
                orderRefundDetailsFourBtn.setVisibility(View.VISIBLE);
                orderRefundDetailsFiveBtn.setVisibility(View.GONE);
                break;
            case 3:
                orderRefundStatus.setText("商家已同意退款");
                orderRefundStatusDesr.setText("您的退款申请已通过，待商家确认收货~");
                orderRefundFailLay.setVisibility(View.GONE);
                orderRefundDetailsOneBtn.setVisibility(View.GONE);
                orderRefundDetailsTwoBtn.setVisibility(View.VISIBLE);
                orderRefundDetailsThreeBtn.setVisibility(View.GONE);
                orderRefundDetailsFourBtn.setVisibility(View.GONE);
                orderRefundDetailsFiveBtn.setVisibility(View.GONE);
                break;
            case 4:
                orderRefundStatus.setText("退款成功");
                orderRefundStatusDesr.setText("欢迎再次光临~");
                orderRefundFailLay.setVisibility(View.GONE);
                orderRefundDetailsOneBtn.setVisibility(View.GONE);
                orderRefundDetailsTwoBtn.setVisibility(View.GONE);
                orderRefundDetailsThreeBtn.setVisibility(View.GONE);
                orderRefundDetailsFourBtn.setVisibility(View.GONE);
                orderRefundDetailsFiveBtn.setVisibility(View.VISIBLE);
                break;
            case 5:
                orderRefundStatus.setText("退款失败");
                orderRefundStatusDesr.setText("欢迎再次光临~");
                orderRefundFailLay.setVisibility(View.VISIBLE);
                orderRefundDetailsOneBtn.setVisibility(View.GONE);
                orderRefundDetailsTwoBtn.setVisibility(View.GONE);
                orderRefundDetailsThreeBtn.setVisibility(View.GONE);
                orderRefundDetailsFourBtn.setVisibility(View.GONE);
                orderRefundDetailsFiveBtn.setVisibility(View.VISIBLE);
                break;
            case 6:
                orderRefundStatus.setText("退款退货成功");
                orderRefundStatusDesr.setText("欢迎再次光临~");
                orderRefundFailLay.setVisibility(View.GONE);
                orderRefundDetailsOneBtn.setVisibility(View.GONE);
                orderRefundDetailsTwoBtn.setVisibility(View.GONE);
                orderRefundDetailsThreeBtn.setVisibility(View.GONE);
                orderRefundDetailsFourBtn.setVisibility(View.GONE);
                orderRefundDetailsFiveBtn.setVisibility(View.VISIBLE);
                break;
            case 7:
                orderRefundStatus.setText("退款退货失败");
                orderRefundStatusDesr.setText("欢迎再次光临~");
                orderRefundFailLay.setVisibility(View.VISIBLE);
                orderRefundDetailsOneBtn.setVisibility(View.GONE);
                orderRefundDetailsTwoBtn.setVisibility(View.GONE);
                orderRefundDetailsThreeBtn.setVisibility(View.GONE);
                orderRefundDetailsFourBtn.setVisibility(View.GONE);
                orderRefundDetailsFiveBtn.setVisibility(View.VISIBLE);
                break;
            case 8:
                orderRefundStatus.setText("售后申请已取消");
                orderRefundStatusDesr.setText("欢迎再次光临~");
                orderRefundFailLay.setVisibility(View.GONE);
                orderRefundDetailsOneBtn.setVisibility(View.GONE);
                orderRefundDetailsTwoBtn.setVisibility(View.GONE);
                orderRefundDetailsThreeBtn.setVisibility(View.GONE);
                orderRefundDetailsFourBtn.setVisibility(View.GONE);
                orderRefundDetailsFiveBtn.setVisibility(View.VISIBLE);
                break;
            // Once customer service has stepped in, the customer service button becomes available
            // alongside merchant contact and cancel.
            case 9:
                orderRefundStatus.setText("客服介入");
                orderRefundStatusDesr.setText("您的退款申请客服已介入，请耐心等待~");
                orderRefundFailLay.setVisibility(View.GONE);
                orderRefundDetailsOneBtn.setVisibility(View.VISIBLE);
                orderRefundDetailsTwoBtn.setVisibility(View.VISIBLE);
                orderRefundDetailsThreeBtn.setVisibility(View.VISIBLE);
                orderRefundDetailsFourBtn.setVisibility(View.GONE);
                orderRefundDetailsFiveBtn.setVisibility(View.GONE);
                break;
        }
        hideProgress();
    }


    /**
     * Builds a timer counting down from startTime in one-second steps; each tick shows the
     * remaining time formatted by DateUtil.
     */
    private void initCount() {
        mCountDownTimer = new CountDownTimer(startTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                startTime = millisUntilFinished;

                tvTime.setText(DateUtil.getYMRHMSR(millisUntilFinished) + "");

            }

            @Override
            public void onFinish() {
                // When the deadline passes the record is fetched again so its updated status is
                // rendered; the timer object is kept, so a later status-1 load does not build
                // another.
                showProgress("");
                mCountDownTimer.cancel();
                getOrderData();
            }
        };
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Cancelling stops further ticks and the reload in onFinish after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Handles the copy button and all five action buttons; every branch needs a loaded record.
     */
    @OnClick({R.id.order_refund_code_copy_btn, R.id.order_refund_details_one_btn, R.id.order_refund_details_two_btn,
            R.id.order_refund_details_three_btn, R.id.order_refund_details_four_btn, R.id.order_refund_details_five_btn})
    public void onViewClicked(View view) {
        if (orderRefundBean == null) {
            ToastUtil.show("未获取到订单信息！", mContext);
            return;
        }
        switch (view.getId()) {
            case R.id.order_refund_details_one_btn:
                //客服
                if (StringUtil.isNullOrEmpty(kefuPhone)) {
                    ToastUtil.show("未获取到客服信息！", mContext);
                    return;
                }

                OperationDialog operationDialog = new OperationDialog(mContext, "是否确定要联系客服？",
                        "", "取消", "确定", 0);

                operationDialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        // Confirmation only starts the permission request; dialing happens in
                        // setPermissionCheck once it is granted.
                        setPermissionCheck(kefuPhone);
                    }
                });

                new XPopup.Builder(mContext)
                        .moveUpToKeyboard(false)
                        .asCustom(operationDialog)
                        .show();

                break;
            case R.id.order_refund_details_two_btn:
                // The shop's phone is read when the user confirms, not when the dialog opens, so a
                // record reloaded in between supplies the newer number.
                if (orderRefundBean.getShop() == null) {
                    ToastUtil.show("未获取到商家信息！", mContext);
                    return;
                }
                //商家
                OperationDialog operationDialog1 = new OperationDialog(mContext, "是否确定要联系商家？",
                        "", "取消", "确定", 0);

                operationDialog1.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        setPermissionCheck(orderRefundBean.getShop().getPhone());
                    }
                });

                new XPopup.Builder(mContext)
                        .moveUpToKeyboard(false)
                        .asCustom(operationDialog1)
                        .show();

                break;
            case R.id.order_refund_details_three_btn:
                //取消
                OperationDialog operationDialog2 = new OperationDialog(mContext, "是否确定要取消售后？",
                        "", "取消", "确定", 0);

                operationDialog2.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        // Operation type 1 cancels the after-sale request; the result returns as
                        // arg2 = 1 in handleMsg.
                        setOrderOper(1);
                    }
                });

                new XPopup.Builder(mContext)
                        .moveUpToKeyboard(false)
                        .asCustom(operationDialog2)
                        .show();

                break;
            // Passes the whole record under the key "orderBean" to the shipping entry screen.
            case R.id.order_refund_details_four_btn:
                //填写物流
                Map<String, Object> map = new HashMap<>();
                map.put("orderBean", orderRefundBean);
                UiManager.switcher(mContext, map, OrderRefundLogisticsActivity.class);
                break;
            case R.id.order_refund_details_five_btn:
                //删除
                OperationDialog operationDialog3 = new OperationDialog(mContext, "是否确定要删除订单？",
                        "", "取消", "确定", 0);

                operationDialog3.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        // Operation type 2 deletes the order; the handler closes this screen when
                        // it succeeds.
                        setOrderOper(2);
                    }
                });

                new XPopup.Builder(mContext)
                        .moveUpToKeyboard(false)
                        .asCustom(operationDialog3)
                        .show();
                break;
            case R.id.order_refund_code_copy_btn:
                // With no code nothing is copied and no message is shown.
                if (!StringUtil.isNullOrEmpty(orderRefundBean.getCode())) {
                    //获取剪贴板管理器
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("text", orderRefundBean.getCode());
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.show("已复制", mContext);
                }
                break;
        }
    }

    /**
     * Requests the phone-call permission at runtime; when granted, opens the dialer with the
     * number filled in (ACTION_DIAL does not place the call), or shows a message if the number is
     * empty. Denial hides any progress and asks the user to enable the permission.
     */
    private void setPermissionCheck(String phone) {
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.CALL_PHONE")
                .onGranted(
                        permissions -> {
                            if (!StringUtil.isNullOrEmpty(phone)) {
                                Intent i = new Intent(Intent.ACTION_DIAL);
                                i.setData(Uri.parse("tel:" + phone));
                                startActivity(i);
                            } else {
                                ToastUtil.show("未获取到客服电话信息", mContext);
                            }
                        }
                )
                .onDenied(permissions -> {
                            hideProgress();
                            ToastUtil.show("请开启相关权限！", mContext);
                        }
                )
                .start();
    }

    /**
     * Requests the record by itemId with 5065 as both request code and arg, so the result lands in
     * the 5065 branch of handleMsg.
     */
    private void getOrderData() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", itemId);
        UserApi.postMethod(handler, mContext, 5065, 5065, params, Urls.RETURNLOOK, (BaseActivity) mContext);
    }

    /**
     * Posts the chosen operation with the record id and current user id; reMethod is also passed
     * as the message argument, which is how handleMsg tells cancel from delete.
     */
    private void setOrderOper(int reMethod) {
        Map<String, Object> params = new HashMap<>();
        params.put("operationType", reMethod);
        params.put("id", itemId);
        params.put("userId", UserUtil.getUserId());
        UserApi.postMethod(handler, mContext, 5066, reMethod, params, Urls.RETURNOPER, (BaseActivity) mContext);
    }

    /**
     * Requests app parameters with no body; the 5000 result supplies the service phone and then
     * triggers the record load.
     */
    private void getParam() {
        UserApi.postMethod(handler, mContext, 5000, 5000, null, Urls.APPPARAM, (BaseActivity) mContext);
    }

    /**
     * Runs on the main thread because it touches views; only type 5034 with position 11 triggers a
     * reload, and every other position is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent operatorEvent) {
        if (operatorEvent.getType() == 5034) {
            switch (operatorEvent.getPosition()) {
                case 11:
                    showProgress("");
                    getOrderData();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Supplies the layout for this screen.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.order_refund_details_activity;
    }
}
