/*
 * Shows one order's details and lets the user delete it. On start it reads the order id from the
 * intent extra "itemId", hides the coupon, red money and pay money rows, shows the points row, and
 * requests the order with code 5059. Replies come back through handleMsg. A 5059 success parses
 * the payload into orderBean and fills the views. A 5094 success posts an OperatorEvent carrying
 * the id, shows a toast and closes the screen. Deletion can only start once orderBean is set,
 * because the delete button checks it before opening the confirm dialog.
 */
package com.callalio.mall.ui.shopmana.finance;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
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
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 积分列表详情页面
 */
public class ShopIntegralDetailsActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.shop_offline_order_item_code)
    TextView shopOfflineOrderItemCode;
    @BindView(R.id.store_order_item_status)
    TextView storeOrderItemStatus;
    @BindView(R.id.shop_offline_order_item_shop_name)
    TextView shopOfflineOrderItemShopName;
    @BindView(R.id.shop_offline_order_item_pay_type)
    TextView shopOfflineOrderItemPayType;
    @BindView(R.id.shop_offline_order_item_time)
    TextView shopOfflineOrderItemTime;
    @BindView(R.id.shop_offline_order_item_coupon_money)
    TextView shopOfflineOrderItemCouponMoney;
    @BindView(R.id.shop_offline_order_item_coupon_money_view)
    LinearLayout shopOfflineOrderItemCouponMoneyView;
    @BindView(R.id.shop_offline_order_item_red_money)
    TextView shopOfflineOrderItemRedMoney;
    @BindView(R.id.shop_offline_order_item_red_money_view)
    LinearLayout shopOfflineOrderItemRedMoneyView;
    @BindView(R.id.shop_offline_order_item_pay_money)
    TextView shopOfflineOrderItemPayMoney;
    @BindView(R.id.shop_offline_order_item_pay_money_view)
    LinearLayout shopOfflineOrderItemPayMoneyView;
    @BindView(R.id.shop_offline_order_item_pay_integral)
    TextView shopOfflineOrderItemPayIntegral;
    @BindView(R.id.shop_offline_order_item_pay_integral_view)
    LinearLayout shopOfflineOrderItemPayIntegralView;
    @BindView(R.id.shop_offline_order_item_del_btn)
    TextView shopOfflineOrderItemDelBtn;

    /**
     * Stays null until a 5059 reply parses into an object; the delete button and setDeleteOrder
     * both depend on it being set.
     */
    private OrderBean orderBean;
    /**
     * Order id from the "itemId" extra, or 0 when the extra is missing. It is sent in the 5059
     * request and carried in the OperatorEvent after a delete, so the list screen can drop the
     * matching row.
     */
    private int itemId;

    @Override
    protected int getLayoutResource() {
        return R.layout.shop_offline_order_details_activity;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // This progress is hidden either by the FAIL branch of handleMsg or at the end of
        // setOrderView.
        showProgress("");
        itemId = getIntent().getIntExtra("itemId", 0);

        // This screen shows only the points used, so the money rows start hidden and only the
        // points row is made visible.
        shopOfflineOrderItemCouponMoneyView.setVisibility(View.GONE);
        shopOfflineOrderItemPayMoneyView.setVisibility(View.GONE);
        shopOfflineOrderItemCouponMoneyView.setVisibility(View.GONE);
        shopOfflineOrderItemRedMoneyView.setVisibility(View.GONE);
        shopOfflineOrderItemPayIntegralView.setVisibility(View.VISIBLE);

        topTitle.setTitle("详情");
        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        // Back hides the soft keyboard before closing the screen.
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

        // Starts the load; the result arrives later in handleMsg, matched by arg1 against 5059.
        getOrderData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects the delete button's clicks to onClick.
        ButterKnife.bind(this);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Both requests report through the same handler: msg.what separates success from failure,
        // and msg.arg1 is compared with the codes 5059 and 5094 that were passed to
        // UserApi.postMethod.
        switch (msg.what) {
            case HandlerCode.FAIL:
                //此出是获取数据失败的回调
                hideProgress();
                // A failure that carries no message object only hides the progress.
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            case HandlerCode.SUCCESS:
                //此出是获取数据成功的回调
                NewsResponse data = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 5059:
                        // If parsing yields null, setOrderView only hides the progress and leaves
                        // the views unfilled.
                        orderBean = GsonUtil.getObject(data.getData(), OrderBean.class);
                        setOrderView();
                        break;
                    case 5094:
                        // The list screen's onEvent removes the row whose id equals this value.
                        EventBus.getDefault().post(new OperatorEvent(5094, itemId));
                        ToastUtil.show("删除成功！", mContext);
                        finish();
                        break;
                }
                break;
        }
    }

    @OnClick({R.id.shop_offline_order_item_del_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_offline_order_item_del_btn:
                // Before a 5059 reply arrives, or after a failed one, there is no order to delete,
                // so no dialog is shown.
                if (null == orderBean) {
                    showMessage("未获取到订单信息！");
                    return;
                }
                OperationDialog dialog = new OperationDialog(mContext, "是否确定要删除订单？",
                        "", "取消", "确定", 0);
                // The delete request is sent only from the confirm callback, after the progress is
                // shown again.
                dialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        showProgress("");
                        setDeleteOrder();
                    }
                });
                new XPopup.Builder(mContext)
                        .moveUpToKeyboard(false)
                        .asCustom(dialog)
                        .show();

                break;
        }
    }

    /**
     * 数据展示
     **/
    private void setOrderView() {
        // Guards against a reply whose payload did not parse into an order.
        if (null == orderBean) {
            hideProgress();
            return;
        }
        // An empty code gives a blank line instead of the bare prefix "订单编号：".
        shopOfflineOrderItemCode.setText(StringUtil.isNullOrEmpty(orderBean.getCode())
                ? "" : "订单编号：" + orderBean.getCode());

        shopOfflineOrderItemTime.setText(StringUtil.isNullOrEmpty(orderBean.getPayTime())
                ? "" : orderBean.getPayTime());

        // A missing user name falls back to a fixed label.
        shopOfflineOrderItemShopName.setText(StringUtil.isNullOrEmpty(orderBean.getUserName())
                ? "青丝爱用户" : orderBean.getUserName());

        // Concatenating with "" turns the value into text for the points row.
        shopOfflineOrderItemPayIntegral.setText("" + orderBean.getDeductionCredit());

        // Only types 1 to 5 have labels; any other value leaves the view's current text unchanged.
        switch (orderBean.getPayType()) {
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

    /**
     * 获取订单详情
     **/
    private void getOrderData() {
        // The request body holds only the order id taken from the intent.
        Map<String, Object> map = new HashMap<>();
        map.put("id", itemId);
        UserApi.postMethod(handler, mContext, 5059,
                5059, map,
                Urls.ORDERLOOK, (BaseActivity) mContext);
    }

    /**
     * 删除订单
     **/
    private void setDeleteOrder() {
        Map<String, Object> map = new HashMap<>();
        // Uses the id of the loaded order, which is why the delete button requires orderBean to be
        // set.
        map.put("id", orderBean.getId());
        UserApi.postMethod(handler, mContext, 5094,
                5094, map,
                Urls.SHOPWATERDELETE, (BaseActivity) mContext);
    }

}
