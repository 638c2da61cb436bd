/*
 * Shows one offline order passed in the launching intent and lets the user delete it. onInitView
 * reads the order, sets up the title bar and fills the labels through setOrderView. The delete
 * button opens a confirmation popup, and confirming posts the order id through UserApi with code
 * 5121. The reply arrives in handleMsg. On success it posts an OperatorEvent with the id on
 * EventBus, shows a toast and closes the screen; on failure it shows the returned message.
 */
package com.callalio.mall.ui.shopmana;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.order.bean.OrderBean;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.lxj.xpopup.XPopup;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShopOfflineOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.shop_offline_order_item_shop_name)
    TextView shopOfflineOrderItemShopName;
    @BindView(R.id.shop_offline_order_item_code)
    TextView shopOfflineOrderItemCode;
    @BindView(R.id.shop_offline_order_item_time)
    TextView shopOfflineOrderItemTime;
    @BindView(R.id.shop_offline_order_item_pay_type)
    TextView shopOfflineOrderItemPayType;
    @BindView(R.id.store_offline_order_item_status)
    TextView storeOrderItemStatus;
    @BindView(R.id.shop_offline_order_item_coupon_money)
    TextView shopOfflineOrderItemCouponMoney;
    @BindView(R.id.shop_offline_order_item_red_money)
    TextView shopOfflineOrderItemRedMoney;
    @BindView(R.id.shop_offline_order_item_pay_money)
    TextView shopOfflineOrderItemPayMoney;
    @BindView(R.id.shop_offline_order_item_del_btn)
    TextView shopOfflineOrderItemDelBtn;

    /**
     * Null when the intent has no itemBean extra; every use either checks for null first or can
     * only be reached after such a check.
     */
    private OrderBean mOrderBean;

    @Override
    protected int getLayoutResource() {
        return R.layout.shop_offline_order_details_activity;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS: {
                hideProgress();
                // 5121 is the same code setDeleteOrder sends, so only the delete reply triggers
                // the event. mOrderBean is non-null here because the request is sent only after
                // onClick's null check.
                if (msg.arg1 == 5121) {
                            EventBus.getDefault().post(
                                    new OperatorEvent(5121, mOrderBean.getId()));
                    ToastUtil.show("删除成功", mContext);
                    finish();
                }
            }
            break;

            case HandlerCode.FAIL: {
                hideProgress();
                // Progress is hidden before anything else, so a failed request does not leave the
                // spinner showing. The server text is shown only when the reply carries one.
                if (msg.obj != null){
                    showMessage(msg.obj.toString());
                }
                if (msg.arg1 == 5121) {

                }
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the views it looks up must already be in the
        // window at this point.
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The progress shown here is hidden on every path out of setOrderView, including the early
        // return for a missing order.
        showProgress("");
        // Casts whatever Serializable the caller stored under itemBean; an object of another type
        // throws ClassCastException here.
        mOrderBean = (OrderBean) getIntent().getSerializableExtra("itemBean");
        topTitle.setTitle("详情");
        topTitle.setBgColor(3, ShopOfflineOrderDetailsActivity.this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                ShopOfflineOrderDetailsActivity.this.finish();
            }
        });
        setOrderView();
    }

    private void setOrderView() {
        if (null == mOrderBean) {
            hideProgress();
            return;
        }
        // A null or empty code or time clears its label rather than leaving any placeholder text.
        // A missing user name falls back to a fixed sample name.
        if (!StringUtil.isNullOrEmpty(mOrderBean.getCode())) {
            shopOfflineOrderItemCode.setText("订单编号：" + mOrderBean.getCode());
        } else {
            shopOfflineOrderItemCode.setText("");
        }
        if (!StringUtil.isNullOrEmpty(mOrderBean.getUserName())) {
            shopOfflineOrderItemShopName.setText(mOrderBean.getUserName());
        } else {
            shopOfflineOrderItemShopName.setText("示例用户");
        }
        if (!StringUtil.isNullOrEmpty(mOrderBean.getPayTime())) {
            shopOfflineOrderItemTime.setText(mOrderBean.getPayTime());
        } else {
            shopOfflineOrderItemTime.setText("");
        }
        // Each amount is appended to the currency sign exactly as its getter returns it, with no
        // formatting or rounding.
        shopOfflineOrderItemRedMoney.setText("￥"+mOrderBean.getRedPacketMoney());
        shopOfflineOrderItemCouponMoney.setText("￥"+mOrderBean.getCouponMoney());
        shopOfflineOrderItemPayMoney.setText("￥"+mOrderBean.getPayMoney());

        // Status 6 shows the cancelled label; every other status shows the completed label.
        storeOrderItemStatus.setText(mOrderBean.getStatus() == 6 ? "交易取消" : "交易完成");


        // Pay types 1 to 5 map to balance, Alipay, WeChat, points deduction and transferred
        // balance. Any other value leaves the label as the layout set it.
        switch (mOrderBean.getPayType()) {
            case 1:
                shopOfflineOrderItemPayType.setText("余额");
                break;
            case 2:
                shopOfflineOrderItemPayType.setText("支付宝");
                break;
            case 3:
                shopOfflineOrderItemPayType.setText("微信");
                break;
            case 4:
                shopOfflineOrderItemPayType.setText("积分抵扣");
                break;
            case 5:
                shopOfflineOrderItemPayType.setText("转赠余额");
                break;
        }
        hideProgress();
    }
    @OnClick({R.id.shop_offline_order_item_del_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shop_offline_order_item_del_btn:
                if (null == mOrderBean) {
                    showMessage("未获取到订单相关信息！");
                    return;
                }
                // Nothing is sent until the user confirms; cancelling just dismisses the popup.
                OperationDialog exitPopup = new OperationDialog(mContext,
                        "是否确定要删除订单？","",
                        "取消","确定",0);
                exitPopup.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        showProgress("");
                        setDeleteOrder();
                    }
                });
                // moveUpToKeyboard(false) keeps the popup from shifting when a soft keyboard is
                // open.
                new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(exitPopup).show();
                break;

        }
    }

    private void setDeleteOrder() {
        // The request body carries only the order id. 5121 is passed in both code positions, and
        // handleMsg checks arg1 against that same value.
        Map map = new HashMap<>();
        map.put("id", mOrderBean.getId());
        UserApi.postMethod(handler, mContext, 5121, 5121,
                map, Urls.SHOPWATERDELETE, (BaseActivity) mContext);
    }

}
