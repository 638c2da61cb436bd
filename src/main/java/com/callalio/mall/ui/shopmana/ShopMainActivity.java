/*
 * Shows a seller's shop dashboard and sends taps on it to the shop's management screens. Each time
 * the screen resumes or is pulled to refresh, five requests go out through UserApi.postMethod.
 * Their replies come back to handleMsg, which reads the numeric code in arg1 to choose the panel
 * that the reply's data fills. The shop reply is kept in shopBean, which gates the goods and order
 * buttons. When the deposit is unpaid, a dialog can create a deposit order, whose reply opens
 * PayActivity, and a successful PayResultEvent reloads the shop.
 */
package com.callalio.mall.ui.shopmana;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsBean;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.PayActivity;
import com.callalio.mall.ui.pay.PayResultEvent;
import com.callalio.mall.ui.personal.balance.bean.RechargeOrderBean;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.callalio.mall.ui.shopmana.coupon.ShopCouponActivity;
import com.callalio.mall.ui.shopmana.data.ShopDataMainActivity;
import com.callalio.mall.ui.shopmana.finance.DepositActivity;
import com.callalio.mall.ui.shopmana.finance.ShopFinanceActivity;
import com.callalio.mall.ui.shopmana.goods.ShopGoodsAddActivity;
import com.callalio.mall.ui.shopmana.goods.ShopGoodsListActivity;
import com.callalio.mall.ui.shopmana.message.ShopMessageListActivity;
import com.callalio.mall.ui.shopmana.order.ShopOrderListActivity;
import com.callalio.mall.ui.shopmana.order.ShopOrderRefundListActivity;
import com.callalio.mall.ui.store.bean.ShopBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briretia.base.control.Glides;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.DateUtil;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopMainActivity extends BaseActivity {

    /**
     * Pull-to-refresh container. Its animation is ended only in setShopView, so a pull stays
     * visible until the shop reply (code 5013) has been handled.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.top_title)            MyTitleView topTitle;

    @BindView(R.id.shop_main_add_goods_btn)
    LinearLayout shopMainAddGoodsBtn;

    @BindView(R.id.shop_main_back_view)         ImageView shopMainBackView;

    @BindView(R.id.shop_main_logo_icon)         ImageView shopMainLogoIcon;

    @BindView(R.id.shop_main_name)              TextView shopMainName;

    @BindView(R.id.shop_main_wallet_btn)
    LinearLayout shopMainWalletBtn;

    @BindView(R.id.shop_main_coupon_btn)
    LinearLayout shopMainCouponBtn;
    @BindView(R.id.shop_main_freight_btn)
    LinearLayout shopMainFreightBtn;
    @BindView(R.id.shop_main_look_btn)
    LinearLayout shopMainLookBtn;
    @BindView(R.id.shop_main_order_btn)
    LinearLayout shopMainOrderBtn;

    @BindView(R.id.shop_main_goods_sale_btn)
    LinearLayout shopMainGoodsSaleBtn;
    @BindView(R.id.shop_main_goods_up_shelf_btn)
    LinearLayout shopMainGoodsUpShelfBtn;
    @BindView(R.id.shop_main_goods_down_shelf_btn)
    LinearLayout shopMainGoodsDownShelfBtn;

    @BindView(R.id.shop_main_goods_down_shelf)        TextView shopMainGoodsDownShelf;
    @BindView(R.id.shop_main_goods_sale)              TextView shopMainGoodsSale;
    @BindView(R.id.shop_main_goods_up_shelf)          TextView shopMainGoodsUpShelf;

    @BindView(R.id.shop_main_order_list_btn)          LinearLayout shopMainOrderListBtn;
    @BindView(R.id.shop_main_order_list_one_btn)      LinearLayout shopMainOrderListOneBtn;
    /**
     * The three order counters are filled from the 5118 reply in this order: waiting for payment,
     * waiting for delivery, after-sale.
     */
    @BindView(R.id.shop_main_order_one_number)        TextView shopMainOrderOneNumber;
    @BindView(R.id.shop_main_order_two_number)        TextView shopMainOrderTwoNumber;
    @BindView(R.id.shop_main_order_three_number)      TextView shopMainOrderThreeNumber;


    @BindView(R.id.shop_main_today_data_btn)      LinearLayout shopMainTodayDataBtn;
    @BindView(R.id.shop_main_today_data_time)      TextView shopMainTodayDataTime;
    @BindView(R.id.shop_main_today_money)      TextView shopMainTodayMoney;
    @BindView(R.id.shop_main_today_order_number)      TextView shopMainTodayOrderNumber;
    @BindView(R.id.shop_main_visitor_number)      TextView shopMainVisitorNumber;


    /**
     * Read in onInitView from the launching intent's "itemId" extra; it is 0 when the extra is
     * absent.
     */
    private int itemId;


    /**
     * The last shop record parsed from a 5013 reply. It is null until the first reply arrives, or
     * when parsing yields nothing. The deposit checks in onClick and the amount in showHintDailog
     * read it, and the freight and collection-code screens receive it as "itemBean".
     */
    private ShopBean shopBean;

    /**
     * Runs after the superclass handling, on the handler that every request in this class is
     * given. FAIL hides the progress and shows the message text if there is one. SUCCESS carries a
     * NewsResponse whose string data is parsed according to arg1, whose values match the codes
     * that the get methods and the deposit dialog pass to UserApi.postMethod.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                if(msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            case HandlerCode.SUCCESS:
                // This cast applies to every SUCCESS reply, so each of the six request codes used
                // here must deliver a NewsResponse.
                NewsResponse newsBankResponse = (NewsResponse) msg.obj;
                int flag = msg.arg1;
                switch (flag) {
                    // Unread message count, shown as the badge on the second right title slot.
                    // Empty data resets the badge to 0, and data such as "3" sets it to 3.
                    case 5123:
                        if(!StringUtil.isNullOrEmpty(newsBankResponse.getData())) {
                            int newsNumber = Integer.valueOf(newsBankResponse.getData());
                            topTitle.setRightMark2(newsNumber);
                        }else{
                            topTitle.setRightMark2(0);
                        }

                        break;
                    case 5118:
                        NewsBean waitBean = GsonUtil.getObject(newsBankResponse.getData(), NewsBean.class);
                        // The counters are reset to "0" before parsing, so a null bean or an empty
                        // field leaves zeros instead of the previous reply's numbers.
                        shopMainOrderOneNumber.setText("0");
                        shopMainOrderTwoNumber.setText("0");
                        shopMainOrderThreeNumber.setText("0");
                        if(waitBean != null) {
                            shopMainOrderOneNumber.setText(StringUtil.isNullOrEmpty(waitBean.getWaitPay()) ? "0":waitBean.getWaitPay());
                            shopMainOrderTwoNumber.setText(StringUtil.isNullOrEmpty(waitBean.getWaitDeliver()) ? "0":waitBean.getWaitDeliver());
                            shopMainOrderThreeNumber.setText(StringUtil.isNullOrEmpty(waitBean.getAfterSale()) ? "0":waitBean.getAfterSale());
                        }
                        break;
                  // Goods counts per shelf state. Unlike the other panels, these text views are
                  // not reset first, so a null bean keeps whatever values they already showed.
                  case 5119:
                      NewsBean goodsBean = GsonUtil.getObject(newsBankResponse.getData(), NewsBean.class);
                      if(goodsBean != null) {
                          shopMainGoodsSale.setText(goodsBean.getInSale()+"");
                          shopMainGoodsUpShelf.setText(goodsBean.getWaitPutShelf()+"");
                          shopMainGoodsDownShelf.setText(goodsBean.getOffShelf()+"");

                      }
                        break;
                    case  5107:
                        NewsBean todayBean = GsonUtil.getObject(newsBankResponse.getData(), NewsBean.class);
                        // Same reset-then-fill pattern as 5118. The money gets a "￥" prefix, so an
                        // empty payMoney shows "￥0".
                        shopMainTodayMoney.setText("0");
                        shopMainTodayOrderNumber.setText("0");
                        shopMainVisitorNumber.setText("0");
                        if(todayBean != null) {
                            shopMainTodayMoney.setText("￥"+(StringUtil.isNullOrEmpty(todayBean.getPayMoney()) ? "0":todayBean.getPayMoney()));
                            shopMainTodayOrderNumber.setText(todayBean.getOrderNum()+"");
                            shopMainVisitorNumber.setText(StringUtil.isNullOrEmpty(todayBean.getVisitorNum()) ? "0":todayBean.getVisitorNum());
                        }
                        break;
                    // Both a parsed shop and a null result go through setShopView, which is where
                    // the progress and the refresh animation end for this reply.
                    case 5013:
                        // A null result is allowed here, and setShopView handles it by hiding the
                        // progress and ending the refresh.
                        shopBean = GsonUtil.getObject(newsBankResponse.getData(), ShopBean.class);
                        setShopView();
                        break;
                    // Reply to the deposit order created in showHintDailog. The progress is hidden
                    // first. A null order stops here; otherwise its amount and code go to
                    // PayActivity together with jumpType 4.
                    case 5183:
                        hideProgress();
                        RechargeOrderBean orderBean = GsonUtil.getObject(newsBankResponse.getData(), RechargeOrderBean.class);
                        if(orderBean == null) {
                            break;
                        }
                        Map<String, Object> map = new HashMap<String, Object>();

                        map.put("payMoney", orderBean.getPayMoney());
                        map.put("payCode" , orderBean.getCode());
                        map.put("jumpType", 4);//4 店铺缴纳保证金
                        UiManager.switcher(mContext, map, PayActivity.class);
                        break;
                }

                break;

        }
    }

    /**
     * Runs on the main thread when a payment result is posted. Only a successful result sends a
     * fresh 5013 request, and its reply replaces shopBean, so the deposit checks read the new
     * flag. A failed result leaves the screen unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayResultEvent event) {
        if(event.isSuccess()) {
            getShopData();
        }
    }

    /**
     * This is the only place that ends the pull-to-refresh animation, and it is only reached from
     * the 5013 shop response. A null shopBean returns early, after hiding the progress and
     * finishing the refresh indicator.
     */
    private void setShopView() {
        if(shopBean == null) {
            hideProgress();
            mRefreshLayout.finishRefresh();
            return;
        }
        // The icon loads as a circle, with the default circle drawable as placeholder. A null or
        // empty name shows as blank text.
        Glides.getInstance().loadCircle(mContext,shopBean.getIcon(),shopMainLogoIcon,R.drawable.default_1_1_circle);
        shopMainName.setText(StringUtil.isNullOrEmpty(shopBean.getName()) ? "":shopBean.getName());
        hideProgress();
        mRefreshLayout.finishRefresh();
    }

    /**
     * Shows a progress indicator that is later hidden by the 5013 reply or by a FAIL message. It
     * then sets up the title bar and the refresh listener. The left button hides the keyboard
     * before finishing, and the right button opens the shop message list.
     */
    @Override
    protected void onInitView() {
        super.onInitView();
        showProgress("");
        itemId = getIntent().getIntExtra("itemId",0);
        topTitle.setTitle("我的店铺");
        topTitle.setBgColor(8, (BaseActivity) mContext);
        topTitle.setLeftBackGround(R.drawable.back_white);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        topTitle.setRightButtonVisibility(View.VISIBLE);
        topTitle.setRightBackGround(R.drawable.mine_set_icon);
        topTitle.setRightText("消息");
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                UiManager.switcher(mContext, ShopMessageListActivity.class);
            }
        });

        // The second right slot starts hidden. Its badge is still set from the 5123 reply, and its
        // listener passes the current shopBean, which may be null, to ShopCollectionCodeActivity.
        topTitle.setRight2ButtonVisibility(View.GONE);
        topTitle.setRight2BackGround(R.drawable.shop_main_code_icon);
        topTitle.setRight2Text("收款码");
        topTitle.setRight2BtnListener(new MyTitleView.Right2BtnListener() {
            @Override
            public void onRight2BtnClick() {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("itemBean", shopBean);
                UiManager.switcher(mContext, map, ShopCollectionCodeActivity.class);
            }
        });

        // A pull sends the same five requests as onResume and stamps today's date. Only the shop
        // reply ends the refresh animation, whatever order the other replies arrive in.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getShopData();
                getShopStatistics();
                getShopWaitCount();
                getShopMessageCount();
                getGoodsStatics();
                shopMainTodayDataTime.setText(DateUtil.getTodayTime());
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.shop_main_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * The requests run on every resume, not only the first. Returning from a sub-screen, such as
     * payment or goods editing, therefore reloads all panels.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getShopData();
        getShopStatistics();
        getShopWaitCount();
        getShopMessageCount();
        getGoodsStatics();
        shopMainTodayDataTime.setText(DateUtil.getTodayTime());
    }

    /**
     * Deposit gate: each goods and order button checks shopBean. When shopBean is loaded and
     * getIsPayDeposit() is anything but 1, the hint dialog opens and navigation stops. While
     * shopBean is still null the check is skipped and the screen opens. The wallet, coupon,
     * freight, look, offline order and today buttons have no gate.
     */
    @OnClick({R.id.shop_main_add_goods_btn, R.id.shop_main_wallet_btn_b, R.id.shop_main_wallet_btn, R.id.shop_main_look_btn, R.id.shop_main_order_btn,
            R.id.shop_main_coupon_btn, R.id.shop_main_freight_btn, R.id.shop_main_goods_down_shelf_btn, R.id.shop_main_goods_sale_btn,
            R.id.shop_main_goods_up_shelf_btn, R.id.shop_main_order_list_btn, R.id.shop_main_order_list_one_btn, R.id.shop_main_order_list_three_btn,
            R.id.shop_main_order_list_two_btn, R.id.shop_main_today_data_btn})
    public void onClick(View view) {
        // Shared by the cases that pass extras. currentTabIndex picks the list screen's starting
        // tab, 1 or 2 here. The on-sale goods button and the first order buttons pass no index.
        Map<String, Object> map = new HashMap<String, Object>();
        switch (view.getId()) {
            case R.id.shop_main_order_btn:
                UiManager.switcher(mContext, ShopOfflineOrderListActivity.class);
                break;
            case R.id.shop_main_wallet_btn_b:
                UiManager.switcher(mContext, DepositActivity.class);
                break;
            case R.id.shop_main_wallet_btn:
                UiManager.switcher(mContext, ShopFinanceActivity.class);
                break;
            case R.id.shop_main_freight_btn:
                map.put("itemBean", shopBean);
                UiManager.switcher(mContext, map, ShopFreightActivity.class);
                break;
            case R.id.shop_main_add_goods_btn:
                if(shopBean != null) {
                    if(shopBean.getIsPayDeposit() != 1) {
                        showHintDailog();
                        return;
                    }
                }
                UiManager.switcher(mContext, ShopGoodsAddActivity.class);

                break;
            case R.id.shop_main_goods_down_shelf_btn:
                if(shopBean != null) {
                    if(shopBean.getIsPayDeposit() != 1) {
                        showHintDailog();
                        return;
                    }
                }

                map.put("currentTabIndex", 2);
                UiManager.switcher(mContext, map, ShopGoodsListActivity.class);

                break;
            case R.id.shop_main_goods_sale_btn:
                if(shopBean != null) {
                    if(shopBean.getIsPayDeposit() != 1) {
                        showHintDailog();
                        return;
                    }
                }

                UiManager.switcher(mContext, ShopGoodsListActivity.class);
                break;
            case R.id.shop_main_goods_up_shelf_btn:
                if(shopBean != null) {
                    if(shopBean.getIsPayDeposit() != 1) {
                        showHintDailog();
                        return;
                    }
                }

                map.put("currentTabIndex", 1);
                UiManager.switcher(mContext, map, ShopGoodsListActivity.class);
                break;
            // This case has no break. After its own check it runs into the next case, repeats the
            // same check, and opens ShopOrderListActivity with no tab index, exactly like the
            // one-button.
            case R.id.shop_main_order_list_btn:
                if(shopBean != null) {
                    if(shopBean.getIsPayDeposit() != 1) {
                        showHintDailog();
                        return;
                    }
                }
            case R.id.shop_main_order_list_one_btn:
                if(shopBean != null) {
                    if(shopBean.getIsPayDeposit() != 1) {
                        showHintDailog();
                        return;
                    }
                }

                UiManager.switcher(mContext, ShopOrderListActivity.class);
                break;
            case R.id.shop_main_order_list_three_btn:
                if(shopBean != null) {
                    if(shopBean.getIsPayDeposit() != 1) {
                        showHintDailog();
                        return;
                    }
                }

                UiManager.switcher(mContext, ShopOrderRefundListActivity.class);
                break;
            case R.id.shop_main_order_list_two_btn:
                if(shopBean != null) {
                    if(shopBean.getIsPayDeposit() != 1) {
                        showHintDailog();
                        return;
                    }
                }

                map.put("currentTabIndex", 1);
                UiManager.switcher(mContext, map, ShopOrderListActivity.class);
                break;
            case R.id.shop_main_look_btn:
                UiManager.switcher(mContext, ShopDataMainActivity.class);
                break;
            case R.id.shop_main_coupon_btn:
                UiManager.switcher(mContext, ShopCouponActivity.class);
                break;
            case R.id.shop_main_today_data_btn:
                UiManager.switcher(mContext, ShopTodayDataActivity.class);
                break;
        }
    }

    /**
     * Builds a confirm dialog. Confirming shows the progress and posts a deposit order under code
     * 5183 for the shop's id and shopBean's lowerDepositMoney. shopBean is non-null here, because
     * onClick calls this only after reading it. Cancelling sends no request.
     */
    private void showHintDailog() {
        OperationDialog dialog = new OperationDialog(mContext,"温馨提示","您的保障金未足额缴纳，部分功能使用受限，请前往缴纳！", "取消","确定", 0);
        dialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
            @Override
            public void setOperationConfirm() {
                //跳转缴纳保障金 生成订单
                showProgress("");
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("shopId", UserUtil.getShopId());
                params.put("payMoney", shopBean.getLowerDepositMoney());
                UserApi.postMethod(handler, mContext, 5183, 5183, params, Urls.DEPOSIT_ORDER, (BaseActivity) mContext);
            }
        });

        new XPopup.Builder(mContext)
                .moveUpToKeyboard(false) //弹窗不随软键盘上移
                .asCustom(dialog)
                .show();
    }

    /**
     * Shop detail request (5013). The shop id from UserUtil is always sent as "id", and userId is
     * added only when a user is logged in.
     */
    private void getShopData() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", UserUtil.getShopId());
        if(UserUtil.isLogin()) {
            map.put("userId", UserUtil.getUserId());
        }

        UserApi.postMethod(handler, mContext, 5013, 5013, map, Urls.SHOPLOOK, (BaseActivity) mContext);
    }

    /**
     * Today's statistics for the current shop (5107); the reply fills the money, order and visitor
     * figures.
     */
    private void getShopStatistics() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("shopId", UserUtil.getShopId());
        UserApi.postMethod(handler, mContext, 5107, 5107, map, Urls.SHOPSTATISTICS, (BaseActivity) mContext);
    }

    /**
     * Pending order counts (5118) for the three order counters.
     */
    private void getShopWaitCount() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("shopId", UserUtil.getShopId());
        UserApi.postMethod(handler, mContext, 5118, 5118, map, Urls.SHOPWAITHANDEL, (BaseActivity) mContext);
    }

    /**
     * Goods counts by shelf state (5119).
     */
    private void getGoodsStatics() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("shopId", UserUtil.getShopId());
        UserApi.postMethod(handler, mContext, 5119, 5119, map, Urls.SHOPGOODSSTATICS, (BaseActivity) mContext);
    }

    /**
     * Unread shop message count (5123) for the title badge.
     */
    private void getShopMessageCount() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("shopId", UserUtil.getShopId());
        UserApi.postMethod(handler, mContext, 5123, 5123, map, Urls.SHOPMESSAGECOUNT, (BaseActivity) mContext);
    }
}
