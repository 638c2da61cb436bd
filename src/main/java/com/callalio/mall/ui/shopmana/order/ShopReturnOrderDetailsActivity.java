package com.callalio.mall.ui.shopmana.order;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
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
import com.callalio.mall.ui.goods.adapter.GoodsOrderAdapter;
import com.callalio.mall.ui.order.bean.OrderGoodsBean;
import com.callalio.mall.ui.order.bean.OrderRefundBean;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.callalio.mall.ui.shopmana.order.logistics.ShopOrderLogisticsActivity;
import com.callalio.mall.ui.shopmana.pop.RefundAgreeDialog;
import com.callalio.mall.ui.shopmana.pop.RefundRefuseDialog;
import com.callalio.mall.ui.shopmana.utils.TimeCountLimitUtil;
import com.callalio.mall.utils.ClipBoardUtils;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.widget.ninegrid.NineGridView;
import com.lxj.xpopup.XPopup;
import com.yanzhenjie.permission.AndPermission;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShopReturnOrderDetailsActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.shop_return_order_details_status)
    TextView shopReturnOrderDetailsStatus;
    @BindView(R.id.shop_return_order_details_status_desc)
    TextView shopReturnOrderDetailsStatusDesc;
    @BindView(R.id.shop_return_order_details_logistics_title)
    TextView shopReturnOrderDetailsLogisticsTitle;
    @BindView(R.id.shop_return_order_details_logistics_look_btn)
    LinearLayout shopReturnOrderDetailsLogisticsLookBtn;
    @BindView(R.id.shop_return_order_details_logistics_view)
    LinearLayout shopReturnOrderDetailsLogisticsView;
    @BindView(R.id.shop_return_order_details_success_money)
    TextView shopReturnOrderDetailsSuccessMoney;
    @BindView(R.id.shop_return_order_details_success_money_account)
    TextView shopReturnOrderDetailsSuccessMoneyAccount;
    @BindView(R.id.shop_return_order_details_money_view)
    LinearLayout shopReturnOrderDetailsMoneyView;
    @BindView(R.id.shop_return_order_details_down_time_hour)
    TextView shopReturnOrderDetailsDownTimeHour;
    @BindView(R.id.shop_return_order_details_down_time_minute)
    TextView shopReturnOrderDetailsDownTimeMinute;
    @BindView(R.id.shop_return_order_details_down_time_second)
    TextView shopReturnOrderDetailsDownTimeSecond;
    @BindView(R.id.shop_return_order_details_down_time_view)
    LinearLayout shopReturnOrderDetailsDownTimeView;
    @BindView(R.id.shop_return_order_details_pay_money)
    TextView shopReturnOrderDetailsPayMoney;
    @BindView(R.id.shop_return_order_details_return_money)
    TextView shopReturnOrderDetailsReturnMoney;
    @BindView(R.id.shop_return_order_details_reason)
    TextView shopReturnOrderDetailsReason;
    @BindView(R.id.shop_return_order_details_type)
    TextView shopReturnOrderDetailsType;
    @BindView(R.id.shop_return_order_details_images_view)
    LinearLayout shopReturnOrderDetailsImagesView;
    @BindView(R.id.shop_return_order_images)
    NineGridView shopReturnOrderImages;
    @BindView(R.id.shop_return_order_details_desc)
    TextView shopReturnOrderDetailsDesc;
    @BindView(R.id.shop_return_order_details_push_time)
    TextView shopReturnOrderDetailsPushTime;
    @BindView(R.id.shop_return_order_details_code)
    TextView shopReturnOrderDetailsCode;
    @BindView(R.id.shop_return_order_details_code_copy_btn)
    TextView shopReturnOrderDetailsCodeCopyBtn;
    @BindView(R.id.shop_return_order_details_user_address_name)
    TextView shopReturnOrderDetailsUserAddressName;
    @BindView(R.id.shop_return_order_details_user_address_content)
    TextView shopReturnOrderDetailsUserAddressContent;
    @BindView(R.id.shop_return_order_details_btn_view)
    LinearLayout shopReturnOrderDetailsBtnView;

    //商品列表
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private final List<OrderGoodsBean> mList = new ArrayList<>();
    private GoodsOrderAdapter mRecyclerAdapter;
    //倒计时
    private TimeCountLimitUtil mTimeCountLimitUtil;
    //refundItemId
    private int itemId;
    private OrderRefundBean mOrderRefundBean;

    @BindView(R.id.shop_return_order_details_one_btn)
    TextView shopReturnOrderDetailsOneBtn;
    @BindView(R.id.shop_return_order_details_two_btn)
    TextView shopReturnOrderDetailsTwoBtn;
    @BindView(R.id.shop_order_details_view)
    LinearLayout shopOrderDetailsView;
    @BindView(R.id.shop_order_details_pay_user_name)
    TextView shopOrderDetailsPayUserName;
    @BindView(R.id.shop_order_details_pay_user_phone_btn)
    TextView shopOrderDetailsPayUserPhoneBtn;
    @BindView(R.id.shop_order_details_code_tv)
    TextView shopOrderDetailsCodeTv;
    @BindView(R.id.shop_return_order_details_create_time_tv)
    TextView shopReturnOrderDetailsCreateTimeTv;
    @BindView(R.id.shop_return_order_details_pay_time_lay)
    LinearLayout shopReturnOrderDetailsPayTimeLay;
    @BindView(R.id.shop_return_order_details_pay_time_tv)
    TextView shopReturnOrderDetailsPayTimeTv;
    @BindView(R.id.shop_return_order_details_ship_time_lay)
    LinearLayout shopReturnOrderDetailsShipTimeLay;
    @BindView(R.id.shop_return_order_details_ship_time_tv)
    TextView shopReturnOrderDetailsShipTimeTv;

    @Override
    protected int getLayoutResource() {
        return R.layout.shop_return_order_details_activity;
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
                break;

            case HandlerCode.SUCCESS:
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 5111://门店订单退款详情
                        mOrderRefundBean = GsonUtil.getObject(response.getData(), OrderRefundBean.class);
                        setOrderView();
                        break;
                    case 5112://同意申请
                        if (mOrderRefundBean != null) {
                            EventBus.getDefault().post(new OperatorEvent(5112, itemId, mOrderRefundBean.getType()));
                        } else {
                            EventBus.getDefault().post(new OperatorEvent(5112));
                        }
                        ToastUtil.show("已同意退款！", mContext);
                        showProgress("");
                        getOrderData();
                        break;
                    case 5113://拒绝申请
                        EventBus.getDefault().post(new OperatorEvent(5113, itemId));
                        ToastUtil.show("已拒绝退款！", mContext);
                        showProgress("");
                        getOrderData();
                        break;
                    case 5124://确认收货后同意退款
                        if (mOrderRefundBean != null) {
                            EventBus.getDefault().post(new OperatorEvent(5124, itemId));
                        } else {
                            EventBus.getDefault().post(new OperatorEvent(5124));
                        }
                        ToastUtil.show("已同意退款！", mContext);
                        showProgress("");
                        getOrderData();
                        break;
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        shopOrderDetailsView.setVisibility(View.INVISIBLE);
        showProgress("");
        itemId = getIntent().getIntExtra("itemId", 0);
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
        mRecyclerAdapter = new GoodsOrderAdapter(mContext, mList);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        getOrderData();
    }

    private void setOrderView() {
        mList.clear();
        if (mOrderRefundBean == null) {
            hideProgress();
            return;
        }
        shopReturnOrderDetailsCode.setText(!StringUtil.isNullOrEmpty(mOrderRefundBean.getCode()) ? mOrderRefundBean.getCode() : "");
        shopReturnOrderDetailsPushTime.setText(!StringUtil.isNullOrEmpty(mOrderRefundBean.getCreateTime()) ? (mOrderRefundBean.getCreateTime().length() >= 16 ? mOrderRefundBean.getCreateTime().substring(0, 16) : mOrderRefundBean.getCreateTime()) : "");
        shopReturnOrderDetailsPayMoney.setText("￥" + mOrderRefundBean.getMoney());
        shopReturnOrderDetailsReturnMoney.setText("￥" + mOrderRefundBean.getMoney());
        shopReturnOrderDetailsReason.setText(!StringUtil.isNullOrEmpty(mOrderRefundBean.getReturnReason()) ? mOrderRefundBean.getReturnReason() : "");
        shopReturnOrderDetailsDesc.setText(!StringUtil.isNullOrEmpty(mOrderRefundBean.getDescr()) ? mOrderRefundBean.getDescr() : "");
        shopReturnOrderDetailsType.setText(mOrderRefundBean.getType() == 1 ? "仅退款" : "退货退款");
        //基本信息
        shopOrderDetailsPayUserName.setText(!StringUtil.isNullOrEmpty(mOrderRefundBean.getUserName()) ? mOrderRefundBean.getUserName() : "示例用户");
        shopOrderDetailsCodeTv.setText(!StringUtil.isNullOrEmpty(mOrderRefundBean.getCode()) ? mOrderRefundBean.getCode() : "");
        shopReturnOrderDetailsCreateTimeTv.setText(!StringUtil.isNullOrEmpty(mOrderRefundBean.getCreateTime()) ? mOrderRefundBean.getCreateTime() : "");
        shopReturnOrderDetailsPayTimeTv.setText(!StringUtil.isNullOrEmpty(mOrderRefundBean.getPayTime()) ? mOrderRefundBean.getPayTime() : "");
        if (mOrderRefundBean.getOrderGoodsList() != null && mOrderRefundBean.getOrderGoodsList().size() > 0) {
            mList.addAll(mOrderRefundBean.getOrderGoodsList());
            mRecyclerAdapter.notifyDataSetChanged();
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
        }
        if (mOrderRefundBean.getShop() != null) {
            String province = !StringUtil.isNullOrEmpty(mOrderRefundBean.getShop().getReturnProvince()) ? mOrderRefundBean.getShop().getReturnProvince() : "";
            String city = !StringUtil.isNullOrEmpty(mOrderRefundBean.getShop().getReturnCity()) ? mOrderRefundBean.getShop().getReturnCity() : "";
            String area = !StringUtil.isNullOrEmpty(mOrderRefundBean.getShop().getReturnArea()) ? mOrderRefundBean.getShop().getReturnArea() : "";
            String address = province + city + area;
            String userName = !StringUtil.isNullOrEmpty(mOrderRefundBean.getShop().getReturnName()) ? mOrderRefundBean.getShop().getReturnName() :
                    (!StringUtil.isNullOrEmpty(mOrderRefundBean.getShop().getName()) ? mOrderRefundBean.getShop().getName() : "");
            String userPhone = !StringUtil.isNullOrEmpty(mOrderRefundBean.getShop().getReturnPhone()) ? mOrderRefundBean.getShop().getReturnPhone() :
                    (!StringUtil.isNullOrEmpty(mOrderRefundBean.getShop().getPhone()) ? "  " + mOrderRefundBean.getShop().getPhone() : "");
            String userAddress = !StringUtil.isNullOrEmpty(address + mOrderRefundBean.getShop().getReturnDetailAddress()) ? address + mOrderRefundBean.getShop().getReturnDetailAddress() :
                    (!StringUtil.isNullOrEmpty(mOrderRefundBean.getShop().getAddress()) ? mOrderRefundBean.getShop().getAddress() : "");

            shopReturnOrderDetailsUserAddressName.setText("收货人：" + userName + " " + userPhone);
            shopReturnOrderDetailsUserAddressContent.setText(userAddress);
        } else {
            shopReturnOrderDetailsUserAddressName.setText("收货人：");
            shopReturnOrderDetailsUserAddressContent.setText("");
        }
        if (!StringUtil.isNullOrEmpty(mOrderRefundBean.getImages())) {
            List<String> imgs = new ArrayList<>();
            String[] imags = mOrderRefundBean.getImages().split(";");
            for (int i = 0; i < imags.length; i++) {
                if (imags[i] != null && imags[i].contains("http")) {
                    imgs.add(imags[i]);
                }
            }
            if (imgs.size() > 0) {
                shopReturnOrderImages.setUrlList(imgs);
                shopReturnOrderDetailsImagesView.setVisibility(View.VISIBLE);
            } else {
                shopReturnOrderDetailsImagesView.setVisibility(View.GONE);
            }
        } else {
            shopReturnOrderDetailsImagesView.setVisibility(View.GONE);
        }
        switch (mOrderRefundBean.getStatus()) {
            case 1://待审核
                shopReturnOrderDetailsStatus.setText("等待商家受理");
                shopReturnOrderDetailsStatusDesc.setText("用户已申请售后，请商家及时处理该售后订单");

                shopReturnOrderDetailsLogisticsTitle.setText("暂无物流信息");
                shopReturnOrderDetailsLogisticsTitle.setTextColor(Color.parseColor("#666666"));

                shopReturnOrderDetailsMoneyView.setVisibility(View.GONE);
                shopReturnOrderDetailsLogisticsLookBtn.setVisibility(View.GONE);
                shopReturnOrderDetailsLogisticsView.setVisibility(mOrderRefundBean.getType() == 1 ? View.GONE : View.VISIBLE);
                shopReturnOrderDetailsDownTimeView.setVisibility(View.GONE);
                shopReturnOrderDetailsBtnView.setVisibility(View.VISIBLE);
                break;
            case 2:
                shopReturnOrderDetailsStatus.setText("商家已同意退款");
                shopReturnOrderDetailsStatusDesc.setText(mOrderRefundBean.getType() == 2 ? "商家已同意退款，等待用户发货" : "商家已同意退款，平台处理中");

                if (!StringUtil.isNullOrEmpty(mOrderRefundBean.getLogisticsCompany())) {
                    shopReturnOrderDetailsLogisticsTitle.setText((StringUtil.isNullOrEmpty(mOrderRefundBean.getLogisticsCompany()) ? "" : (mOrderRefundBean.getLogisticsCompany() + "  ")) + (StringUtil.isNullOrEmpty(mOrderRefundBean.getLogisticsCode()) ? "" : mOrderRefundBean.getLogisticsCode()));
                    shopReturnOrderDetailsLogisticsTitle.setTextColor(Color.parseColor("#333333"));
                    shopReturnOrderDetailsLogisticsLookBtn.setVisibility(View.VISIBLE);
                } else {
                    shopReturnOrderDetailsLogisticsTitle.setText("暂无物流信息");
                    shopReturnOrderDetailsLogisticsTitle.setTextColor(Color.parseColor("#666666"));
                    shopReturnOrderDetailsLogisticsLookBtn.setVisibility(View.GONE);
                }

                shopReturnOrderDetailsMoneyView.setVisibility(View.GONE);
                shopReturnOrderDetailsLogisticsView.setVisibility(mOrderRefundBean.getType() == 1 ? View.GONE : View.VISIBLE);
                shopReturnOrderDetailsDownTimeView.setVisibility(View.GONE);
                shopReturnOrderDetailsBtnView.setVisibility(View.GONE);
                break;

            case 3:
                shopReturnOrderDetailsStatus.setText("等待商家收货");
                shopReturnOrderDetailsStatusDesc.setText("用户已申请售后，请商家及时处理该售后订单");

                shopReturnOrderDetailsLogisticsTitle.setText((StringUtil.isNullOrEmpty(mOrderRefundBean.getLogisticsCompany()) ? "" : (mOrderRefundBean.getLogisticsCompany() + "  ")) + (StringUtil.isNullOrEmpty(mOrderRefundBean.getLogisticsCode()) ? "" : mOrderRefundBean.getLogisticsCode()));
                shopReturnOrderDetailsLogisticsTitle.setTextColor(Color.parseColor("#333333"));
                shopReturnOrderDetailsBtnView.setVisibility(View.VISIBLE);
                shopReturnOrderDetailsLogisticsLookBtn.setVisibility(View.VISIBLE);
                shopReturnOrderDetailsLogisticsView.setVisibility(View.VISIBLE);
                shopReturnOrderDetailsDownTimeView.setVisibility(View.GONE);
                break;

            case 4:
            case 6:
                //4已退款
                shopReturnOrderDetailsStatus.setText("退款成功");
                shopReturnOrderDetailsStatusDesc.setText("退款成功");

                if (!StringUtil.isNullOrEmpty(mOrderRefundBean.getLogisticsCompany())) {
                    shopReturnOrderDetailsLogisticsTitle.setText((StringUtil.isNullOrEmpty(mOrderRefundBean.getLogisticsCompany()) ? "" : (mOrderRefundBean.getLogisticsCompany() + "  ")) + (StringUtil.isNullOrEmpty(mOrderRefundBean.getLogisticsCode()) ? "" : mOrderRefundBean.getLogisticsCode()));
                    shopReturnOrderDetailsLogisticsTitle.setTextColor(Color.parseColor("#333333"));
                    shopReturnOrderDetailsLogisticsLookBtn.setVisibility(View.VISIBLE);
                } else {
                    shopReturnOrderDetailsLogisticsTitle.setText("暂无物流信息");
                    shopReturnOrderDetailsLogisticsTitle.setTextColor(Color.parseColor("#666666"));
                    shopReturnOrderDetailsLogisticsLookBtn.setVisibility(View.GONE);
                }
                switch (mOrderRefundBean.getPayType()) {
                    case 1:
                    case 2:
                        shopReturnOrderDetailsSuccessMoneyAccount.setText("余额");
                        break;
                    case 3:
                        shopReturnOrderDetailsSuccessMoneyAccount.setText("支付宝");
                        break;
                    case 4:
                        shopReturnOrderDetailsSuccessMoneyAccount.setText("微信");
                        break;
                }
                shopReturnOrderDetailsSuccessMoney.setText("￥" + mOrderRefundBean.getMoney());

                shopReturnOrderDetailsMoneyView.setVisibility(View.VISIBLE);
                shopReturnOrderDetailsLogisticsView.setVisibility(mOrderRefundBean.getType() == 1 ? View.GONE : View.VISIBLE);
                shopReturnOrderDetailsDownTimeView.setVisibility(View.GONE);
                shopReturnOrderDetailsBtnView.setVisibility(View.GONE);
                break;
            case 5:
            case 7:
                //5普通退货已拒绝
                shopReturnOrderDetailsStatus.setText(mOrderRefundBean.getType() == 1 ? "商家拒绝退款" : "商家拒绝退货退款");
                shopReturnOrderDetailsStatusDesc.setText(mOrderRefundBean.getType() == 1 ? "商家已拒绝退款，等待用户响应" : "商家已拒绝退货退款，等待用户响应");

                if (!StringUtil.isNullOrEmpty(mOrderRefundBean.getLogisticsCompany())) {
                    shopReturnOrderDetailsLogisticsTitle.setText((StringUtil.isNullOrEmpty(mOrderRefundBean.getLogisticsCompany()) ? "" : (mOrderRefundBean.getLogisticsCompany() + "  ")) + (StringUtil.isNullOrEmpty(mOrderRefundBean.getLogisticsCode()) ? "" : mOrderRefundBean.getLogisticsCode()));
                    shopReturnOrderDetailsLogisticsTitle.setTextColor(Color.parseColor("#333333"));
                    shopReturnOrderDetailsLogisticsLookBtn.setVisibility(View.VISIBLE);
                } else {
                    shopReturnOrderDetailsLogisticsTitle.setText("暂无物流信息");
                    shopReturnOrderDetailsLogisticsTitle.setTextColor(Color.parseColor("#666666"));
                    shopReturnOrderDetailsLogisticsLookBtn.setVisibility(View.GONE);
                }

                shopReturnOrderDetailsMoneyView.setVisibility(View.GONE);
                shopReturnOrderDetailsLogisticsView.setVisibility(mOrderRefundBean.getType() == 1 ? View.GONE : View.VISIBLE);
                shopReturnOrderDetailsDownTimeView.setVisibility(View.GONE);
                shopReturnOrderDetailsBtnView.setVisibility(View.GONE);
                break;

            case 8:
                //8 取消
                shopReturnOrderDetailsStatus.setText("用户取消退款申请");
                shopReturnOrderDetailsStatusDesc.setText("用户已取消售后申请，订单关闭");

                shopReturnOrderDetailsLogisticsTitle.setText("暂无物流信息");
                shopReturnOrderDetailsLogisticsTitle.setTextColor(Color.parseColor("#666666"));

                shopReturnOrderDetailsMoneyView.setVisibility(View.GONE);
                shopReturnOrderDetailsLogisticsLookBtn.setVisibility(View.VISIBLE);
                shopReturnOrderDetailsLogisticsView.setVisibility(mOrderRefundBean.getType() == 1 ? View.GONE : View.VISIBLE);
                shopReturnOrderDetailsDownTimeView.setVisibility(View.GONE);
                shopReturnOrderDetailsBtnView.setVisibility(View.GONE);
                break;
        }
        shopOrderDetailsView.setVisibility(View.VISIBLE);
        hideProgress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.shop_order_details_pay_user_phone_btn, R.id.shop_return_order_details_code_copy_btn, R.id.shop_return_order_details_logistics_look_btn,
            R.id.shop_return_order_details_one_btn, R.id.shop_return_order_details_two_btn})
    public void onClick(View v) {
        if (mOrderRefundBean == null) {
            showMessage("未获取到订单相关信息！");
            return;
        }
        switch (v.getId()) {
            case R.id.shop_order_details_pay_user_phone_btn:
                OperationDialog operationDialog = new OperationDialog(mContext, "是否要拨打电话联系买家？", "", "取消", "立即拨打", 0);
                operationDialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        if (StringUtil.isNullOrEmpty(mOrderRefundBean.getPhone())) {
                            ToastUtil.show("未获取到订单买家联系方式！", mContext);
                            return;
                        }
                        setPermissionCheck();
                    }
                });
                new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(operationDialog).show();
                break;
            case R.id.shop_return_order_details_code_copy_btn:
                if (!StringUtil.isNullOrEmpty(mOrderRefundBean.getCode()))
                    ClipBoardUtils.copy(mContext, mOrderRefundBean.getCode());
                else
                    ToastUtil.show("未获取到订单编号信息！", mContext);
                break;
            case R.id.shop_return_order_details_logistics_look_btn://查看物流
                Map<String, Object> map = new HashMap<>();
                map.put("logisticsCode", mOrderRefundBean.getLogisticsCode());
                map.put("logisticsCompany", mOrderRefundBean.getLogisticsCompany());
                UiManager.switcher(mContext, map, ShopOrderLogisticsActivity.class);
                break;
            case R.id.shop_return_order_details_one_btn://拒绝申请按钮
                RefundRefuseDialog refundRefuseDialog = new RefundRefuseDialog(mContext, "");
                refundRefuseDialog.setOnRefundRefuseConfirmListen(new RefundRefuseDialog.OnRefundRefuseConfirmListen() {
                    @Override
                    public void setRefundRefuseConfirm(String content) {
                        showProgress("");
                        setRefundRefuse(content);
                    }
                });
                new XPopup.Builder(mContext).moveUpToKeyboard(true).autoFocusEditText(true).autoOpenSoftInput(true).asCustom(refundRefuseDialog).show();
                break;
            case R.id.shop_return_order_details_two_btn://同意申请按钮
                if (mOrderRefundBean.getStatus() == 3) {
                    setOrderSuccessDialog();
                    return;
                }
                RefundAgreeDialog refundAgreeDialog = new RefundAgreeDialog(mContext, "" + mOrderRefundBean.getMoney(), 1, mOrderRefundBean.getType());
                refundAgreeDialog.setOnRefundRefuseConfirmListen(new RefundAgreeDialog.OnRefundRefuseConfirmListen() {
                    @Override
                    public void setRefundRefuseConfirm(String content) {
                        showProgress("");
                        setRefundAgree();
                    }
                });
                new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(refundAgreeDialog).show();
                break;
        }
    }

    //同意收货弹框
    private void setOrderSuccessDialog() {
        OperationDialog operationDialog = new OperationDialog(mContext, "同意退款", "是否已确认收货，并确认无误？", "取消", "确认", 0);
        operationDialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
            @Override
            public void setOperationConfirm() {
                showProgress("");
                setRefundSuccess();
            }
        });
        new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(operationDialog).show();
    }

    private void setPermissionCheck() {
        AndPermission.with(this).runtime().permission("android.permission.CALL_PHONE").onGranted(permissions -> {
            if (!StringUtil.isNullOrEmpty(mOrderRefundBean.getPhone())) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + mOrderRefundBean.getPhone()));
                startActivity(intent);
            } else {
                ToastUtil.show("未获取到客服电话信息", mContext);
            }
        }).onDenied(permissions -> {
            hideProgress();
            ToastUtil.show("请开启相关权限！", mContext);
        }).start();
    }

    private void setRefundAgreeDialog(String money) {
        RefundAgreeDialog refundAgreeDialog = new RefundAgreeDialog(mContext, money, 2, mOrderRefundBean.getType());
        refundAgreeDialog.setOnRefundRefuseConfirmListen(new RefundAgreeDialog.OnRefundRefuseConfirmListen() {
            @Override
            public void setRefundRefuseConfirm(String content) {
                showProgress("");
                setRefundAgree();
            }
        });
        new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(refundAgreeDialog).show();
    }

    //获取退款单详情
    private void getOrderData() {
        Map map = new HashMap<>();
        map.put("id", itemId);
        UserApi.postMethod(handler, mContext, 5111,
                5111, map, Urls.SHOPORDERETURNLOOK, (BaseActivity) mContext);
    }

    //同意退款
    private void setRefundAgree() {
        Map map = new HashMap<>();
        map.put("id", itemId);
        UserApi.postMethod(handler, mContext, 5112,
                5112, map, Urls.SHOPORDERETURNSUCCESS, (BaseActivity) mContext);
    }

    //确认收货
    private void setRefundSuccess() {
        Map map = new HashMap<>();
        map.put("id", itemId);
        UserApi.postMethod(handler, mContext, 5124,
                5124, map, Urls.SHOPORDERRETURNSUCCESS, (BaseActivity) mContext);
    }

    //拒绝退款
    private void setRefundRefuse(String reason) {
        Map map = new HashMap<>();
        map.put("id", itemId);
        map.put("refuseReason", reason);
        UserApi.postMethod(handler, mContext, 5113,
                5113, map, Urls.SHOPORDERETURNREFUSE, (BaseActivity) mContext);
    }

}
