/*
 * Lets the user submit return shipping for one refund order, which arrives as the Serializable
 * extra "orderBean". The screen shows the shop's return contact and address, takes a logistics
 * company chosen in LogisticsDialogFragment and a typed tracking code, and posts operationType 3
 * to RETURNOPER with request code 5066. On success it posts OperatorEvent(5034, 11), which makes
 * OrderRefundListActivity reload page 1, and then closes. A failure keeps the screen and its
 * inputs so the user can try again.
 */
package com.callalio.mall.ui.order;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.order.bean.LogisticsCompanyBean;
import com.callalio.mall.ui.order.bean.OrderRefundBean;
import com.callalio.mall.ui.popwindow.LogisticsDialogFragment;
import com.callalio.mall.ui.store.bean.ShopBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 填写退货物流
 */
public class OrderRefundLogisticsActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.order_refund_logistics_name)
    TextView orderRefundLogisticsName;
    @BindView(R.id.order_refund_logistics_name_btn)
    LinearLayout orderRefundLogisticsNameBtn;
    @BindView(R.id.order_refund_logistics_code)
    EditText orderRefundLogisticsCode;
    @BindView(R.id.order_refund_shop_phone)
    TextView orderRefundShopPhone;
    @BindView(R.id.order_refund_shop_address)
    TextView orderRefundShopAddress;
    @BindView(R.id.push_refund_order_btn)
    RelativeLayout pushRefundOrderBtn;
    /**
     * Non-null once onInitView passes its check. setOrderView and setOrderOper rely on that.
     */
    private OrderRefundBean orderBean;

    /**
     * Stays null until a company is picked in the dialog, and submission is refused while it is
     * null.
     */
    private LogisticsCompanyBean logisticsCompanyBean;

    @Override
    protected int getLayoutResource() {
        return R.layout.order_refund_logistics_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected void onInitView() {
        super.onInitView();
        // Without the extra the screen closes at once, before the title or contact views are set
        // up.
        orderBean = (OrderRefundBean) getIntent().getSerializableExtra("orderBean");
        if(orderBean == null){
            ToastUtil.show("未获取到订单信息！",mContext);
            finish();
            return;
        }
        topTitle.setTitle("填写物流");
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
        setOrderView();
    }

    private void setOrderView() {
        // With no shop attached, the contact and address views keep their layout defaults.
        if(orderBean == null || orderBean.getShop() == null){
            return;
        }
        ShopBean shopBean = orderBean.getShop();
        //收货信息
        String userName = !StringUtil.isNullOrEmpty(shopBean.getReturnName()) ?
                shopBean.getReturnName():shopBean.getName();

        // Both the return phone and the shop phone fallback get a two-space prefix to separate
        // them from the name.
        String userPhone = !StringUtil.isNullOrEmpty(shopBean.getReturnPhone()) ?
                "  " + shopBean.getReturnPhone() :"  " + shopBean.getPhone();
        // The return address is used when its province is set, and its four parts are joined with
        // no separators, so province "A", city "B", area "C" and detail "D" show as "ABCD".
        // Otherwise the shop's own address is shown.
        String detailAddress = !StringUtil.isNullOrEmpty(shopBean.getReturnProvince()) ?
                shopBean.getReturnProvince() + shopBean.getReturnCity()
                        + shopBean.getReturnArea() + shopBean.getReturnDetailAddress():shopBean.getAddress();
        // Example: return name "Li" and return phone "138" display as "Li  138".
        orderRefundShopPhone.setText(userName + userPhone);
        orderRefundShopAddress.setText(detailAddress);
    }


    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // A failure hides the spinner and shows the server message. No request code has extra
        // handling, so the entered company and code stay in place.
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                int code = msg.arg1;
                switch (code) {
                    default:
                        break;
                }
                break;
            case HandlerCode.SUCCESS:
                NewsResponse response = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1){
                    case 5066://operationType 1：取消售后，2删除售后,3填写物流
                        // Position 11 falls in the 7 to 11 range that
                        // OrderRefundListActivity.onEvent answers with a reload of page 1.
                        EventBus.getDefault().post(new OperatorEvent(5034,11));
                        ToastUtil.show("物流信息已提交，等待商家确认收货！",mContext);
                        // The toast is shown first, and then the screen closes.
                        finish();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.order_refund_logistics_name_btn, R.id.push_refund_order_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_refund_logistics_name_btn:
                // A new dialog is created on each tap. Each pick replaces the stored company, and
                // the label changes only when the pick is not null.
                LogisticsDialogFragment payDialogFragment = new LogisticsDialogFragment();
                payDialogFragment.show(getSupportFragmentManager(), "logistics");
                payDialogFragment.setOnConfirmPayListen(new LogisticsDialogFragment.OnConfirmPayListen() {
                    @Override
                    public void setConfirmPay(LogisticsCompanyBean logisticsCompany) {
                        logisticsCompanyBean = logisticsCompany;
                        if(logisticsCompanyBean != null){
                            orderRefundLogisticsName.setText(logisticsCompanyBean.getName());
                        }
                    }
                });
                break;
            case R.id.push_refund_order_btn:
                // The company is checked first, so with both fields empty only the company prompt
                // appears.
                if(logisticsCompanyBean == null){
                    ToastUtil.show("请选择物流公司！",mContext);
                    return;
                }
                // The code is checked after trimming, and setOrderOper sends the trimmed text.
                if(StringUtil.isNullOrEmpty(orderRefundLogisticsCode.getText().toString().trim())){
                    ToastUtil.show("请输入物流编号！",mContext);
                    return;
                }
                // The spinner is hidden in handleMsg on either result.
                showProgress("");
                setOrderOper();
                break;
        }
    }

    private void setOrderOper(){
        Map<String, Object> maps = new HashMap<>();
        // Here 3 is only a body field. Both request codes given to postMethod are 5066, and the
        // success branch does not look at arg2.
        maps.put("operationType",3);
        maps.put("id",orderBean.getId());
        maps.put("userId", UserUtil.getUserId());
        // The company is sent by its display name, the same text shown in the label.
        maps.put("logisticsCompany",logisticsCompanyBean.getName());
        maps.put("logisticsCode",orderRefundLogisticsCode.getText().toString().trim());
        UserApi.postMethod(handler,mContext,5066,5066,maps,
                Urls.RETURNOPER,(BaseActivity) mContext);
    }
}
