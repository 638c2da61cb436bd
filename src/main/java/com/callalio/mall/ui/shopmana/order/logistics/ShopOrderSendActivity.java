/*
 * Lets the shop ship one order. It loads the order named by the itemId extra from Urls.ORDERLOOK,
 * shows the receiver's name, phone and address, and collects a carrier from LogisticsCompanyDialog
 * and a tracking number that is typed or scanned with the camera. Replies come back through
 * handleMsg and are sorted by arg1: 5059 fills mOrderBean and the address views, and 5109 confirms
 * the shipment. The push button checks the order, the number and the carrier, asks for
 * confirmation, and then sends order id, carrier name and trimmed number to Urls.SHOPORDERSEND. On
 * success it posts an OperatorEvent and closes; on failure it re-enables the button.
 */
package com.callalio.mall.ui.shopmana.order.logistics;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.callalio.mall.ui.order.bean.OrderBean;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.callalio.mall.ui.shopmana.data.address.ShopAddressMainActivity;
import com.callalio.mall.ui.shopmana.order.logistics.dialog.LogisticsCompanyDialog;
import com.callalio.mall.utils.ClipBoardUtils;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.google.zxing.activity.CaptureActivity;
import com.lxj.xpopup.XPopup;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShopOrderSendActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.shop_order_send_user_address_name)
    TextView shopOrderSendUserAddressName;
    @BindView(R.id.shop_order_send_user_address_content)
    TextView shopOrderSendUserAddressContent;
    @BindView(R.id.shop_order_send_user_address_copy_btn)
    RelativeLayout shopOrderSendUserAddressCopyBtn;
    @BindView(R.id.shop_order_send_return_address_btn)
    LinearLayout shopOrderSendReturnAddressBtn;
    @BindView(R.id.shop_order_send_return_address_user)
    TextView shopOrderSendReturnAddressUser;
    @BindView(R.id.shop_order_send_return_address)
    TextView shopOrderSendReturnAddress;
    @BindView(R.id.shop_order_send_company_btn)
    LinearLayout shopOrderSendCompanyBtn;
    @BindView(R.id.shop_order_send_company_name)
    TextView shopOrderSendCompanyName;
    @BindView(R.id.shop_order_send_scan_btn)
    RelativeLayout shopOrderSendScanBtn;
    @BindView(R.id.shop_order_send_scan_code_et)
    EditText shopOrderSendScanCodeEt;
    @BindView(R.id.shop_order_send_push_btn)
    TextView shopOrderSendPushBtn;

    //订单id
    private int itemId;
    /**
     * Null until the 5059 reply parses. The push button refuses to go on while it is null, and
     * setOrderSendPush reads its id.
     */
    private OrderBean mOrderBean;
    /**
     * Set only from the carrier dialog. Its name is what the shipment request sends, so the push
     * checks require it to be non-null.
     */
    private LogisticsCompanyBean mLogisticsCompanyBean;



    @Override
    protected int getLayoutResource() {
        return R.layout.shop_order_send_activity;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                NewsResponse responses = (NewsResponse) msg.obj;
                if (msg.arg1 == 5059) {
                    // setOrderView hides the spinner on every path, including when parsing yields
                    // null.
                    mOrderBean = GsonUtil.getObject(responses.getData(), OrderBean.class);
                    setOrderView();
                } else if (msg.arg1 == 5109) {
                    //完成订单的通知
                    EventBus.getDefault().post(new OperatorEvent(5109,mOrderBean != null ? mOrderBean.getId() : 0));

                    hideProgress();
                    showMessage("发货成功，等待买家确认收货！");
                    ShopOrderSendActivity.this.finish();
                }
                break;
            case HandlerCode.FAIL:
                hideProgress();
                shopOrderSendPushBtn.setClickable(true);
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;

        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // This spinner stays up until setOrderView or a FAIL reply hides it.
        showProgress("");
        // Defaults to 0 when the extra is absent, and that value is sent unchanged as the order
        // id.
        itemId = getIntent().getIntExtra("itemId", 0);
        topTitle.setTitle("立即发货");
        topTitle.setBgColor(3, (BaseActivity) mContext);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

        getOrderData();
    }

    //设置订单相关界面
    @SuppressLint("SetTextI18n")
    private void setOrderView() {
        // With no order the views keep their layout defaults; pushing later reports the missing
        // order instead.
        if (mOrderBean == null) {
            hideProgress();
            return;
        }
        if (mOrderBean.getOrderAddressInfo() != null) {
            // Region and detail parts are joined with no separator, so address "A" and detail "B"
            // give "AB"; any empty or null part contributes nothing.
            String provinceStr = !StringUtil.isNullOrEmpty(mOrderBean.getOrderAddressInfo().getAddress()) ? mOrderBean.getOrderAddressInfo().getAddress() : "";
            String addressStr = !StringUtil.isNullOrEmpty(mOrderBean.getOrderAddressInfo().getDetailAddress()) ? mOrderBean.getOrderAddressInfo().getDetailAddress() : "";
            shopOrderSendUserAddressContent.setText(provinceStr + addressStr);

            String nameStr = !StringUtil.isNullOrEmpty(mOrderBean.getOrderAddressInfo().getName()) ? mOrderBean.getOrderAddressInfo().getName() : "";
            String phoneStr = !StringUtil.isNullOrEmpty(mOrderBean.getOrderAddressInfo().getPhone()) ? mOrderBean.getOrderAddressInfo().getPhone() : "";

            // Name and phone are separated by two spaces, e.g. "收货人: N  P".
            shopOrderSendUserAddressName.setText("收货人: " + nameStr + "  " + phoneStr);
        } else {
            // Without address info only the label remains and the address line is cleared, so the
            // copy button then copies just the label.
            shopOrderSendUserAddressName.setText("收货人: " );
            shopOrderSendUserAddressContent.setText("");
        }

        hideProgress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 扫码结果
        if (requestCode == 11002 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String tempStr = bundle.getString("qr_scan_result");
            shopOrderSendScanCodeEt.setText(StringUtil.isNullOrEmpty(tempStr) ? "" : tempStr);
        }
    }

    @OnClick({R.id.shop_order_send_user_address_copy_btn, R.id.shop_order_send_return_address_btn, R.id.shop_order_send_company_btn, R.id.shop_order_send_scan_btn, R.id.shop_order_send_push_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_order_send_user_address_copy_btn: {
                // Copies the whole name line, label included, followed directly by the address,
                // e.g. "收货人: N  P" then "AB".
                String copyStr = shopOrderSendUserAddressName.getText() + shopOrderSendUserAddressContent.getText().toString();
                ClipBoardUtils.copy(mContext, copyStr);
                break;
            }
            case R.id.shop_order_send_return_address_btn: {
                HashMap<String, Object> param = new HashMap<>();
                param.put("jumpType", 1);
                UiManager.switcher(this,param,
                        ShopAddressMainActivity.class,
                        5022);
                break;
            }
            case R.id.shop_order_send_company_btn: {
                LogisticsCompanyDialog addressDialog = new LogisticsCompanyDialog(mContext);
                addressDialog.setOnLogisticsCompanyConfirmListen(new LogisticsCompanyDialog.OnLogisticsCompanyConfirmListen() {
                    @Override
                    public void setLogisticsCompanyConfirm(LogisticsCompanyBean bean) {
                        mLogisticsCompanyBean = bean;
                        if (mLogisticsCompanyBean != null)
                        {
                            String companyStr = !StringUtil.isNullOrEmpty(mLogisticsCompanyBean.getName())?mLogisticsCompanyBean.getName():"";
                            shopOrderSendCompanyName.setText(companyStr);


                        }
                    }
                });
                // The carrier picker opens with dragging, keyboard shifting and automatic soft
                // input all turned off.
                new XPopup.Builder(mContext)
                        .moveUpToKeyboard(false)
                        .enableDrag(false)
                        .autoOpenSoftInput(false)
                        .asCustom(addressDialog)
                        .show();

                break;
            }
            case R.id.shop_order_send_scan_btn: {
                setScanPermissionCheck();
                break;
            }
            case R.id.shop_order_send_push_btn: {
                // The checks run in a fixed order and stop at the first one that fails: order
                // loaded, then tracking number non-blank after trimming, then carrier chosen.
                if (mOrderBean == null)
                {
                    showMessage("未获取到订单相关信息！");
                    return;
                }
                if (StringUtil.isNullOrEmpty(shopOrderSendScanCodeEt.getText().toString().trim()))
                {
                    // The field's hint doubles as the prompt, so the message follows the layout's
                    // hint text.
                    showMessage(shopOrderSendScanCodeEt.getHint().toString());
                    return;
                }
                if (mLogisticsCompanyBean == null)
                {
                    showMessage("请选择物流公司!");
                    return;
                }

                OperationDialog mOperationDialog = new OperationDialog(mContext, "是否确定要完成订单的发货？", "", "取消", "确定", 0);
                mOperationDialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        // The button is disabled before the request so a second tap cannot send
                        // the shipment twice. Only a FAIL reply re-enables it, because success
                        // closes the activity.
                        shopOrderSendPushBtn.setClickable(false);
                        showProgress("");
                        setOrderSendPush();
                    }
                });


                new XPopup.Builder(mContext)
                        .moveUpToKeyboard(false)
                        .asCustom(mOperationDialog)
                        .show();
                break;
            }
        }
    }

    private void setScanPermissionCheck() {
        // CaptureActivity is started only after the camera permission is granted; on denial a
        // toast asks the user to allow it.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.CAMERA)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        Intent intent = new Intent(mContext, CaptureActivity.class);
                        startActivityForResult(intent, 11002);
                    }

                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        hideProgress();
                        ToastUtil.show("请开相机权限！", mContext);
                    }
                })
                .start();
    }

    //订单发货
    private void setOrderSendPush() {
        Map<String, Object> map = new HashMap<>();
        // Runs only from the confirmation dialog, after onClick has found mOrderBean and
        // mLogisticsCompanyBean non-null, which keeps these reads from hitting null.
        map.put("id", mOrderBean.getId());
        map.put("logisticsCompany", mLogisticsCompanyBean.getName());
        // The code is sent trimmed, the same text the emptiness check looked at.
        map.put("logisticsCode", shopOrderSendScanCodeEt.getText().toString().trim());
        UserApi.postMethod(handler, mContext, 5109, 5109,
                map, Urls.SHOPORDERSEND, (BaseActivity) mContext);
    }


    //获取订单信息
    private void getOrderData() {
        Map<String, Object> map = new HashMap<>();
        //订单id
        map.put("id", itemId);
        // The reply is tagged 5059 and handled by the setOrderView branch of handleMsg.
        UserApi.postMethod(handler, mContext, 5059, 5059,
                map, Urls.ORDERLOOK, (BaseActivity) mContext);
    }
}
