/*
 * Shows the shop's balance and today's income, and links to the stream list, the business data
 * screen and a withdrawal flow. Each onResume sends two POST requests through UserApi, tagged 5013
 * and 5107. Their replies return on the handler to handleMsg, which uses msg.arg1 to decide which
 * TextView to fill. Clicks on the three bound layouts reach onClick through the ButterKnife
 * binding. Two of them switch screen, and the third opens a withdrawal dialog whose chosen type is
 * passed on to the withdrawal screen.
 */
package com.callalio.mall.ui.shopmana.finance;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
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
import com.callalio.mall.ui.popwindow.WithdrawsFragmentDialog;
import com.callalio.mall.ui.shopmana.ShopBalanceWithdrawsActivity;
import com.callalio.mall.ui.shopmana.ShopTodayDataActivity;
import com.callalio.mall.ui.store.bean.ShopBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述 商家财务管理
 */
public class ShopFinanceActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.shop_finance_money)
    TextView shopFinanceMoney;
    @BindView(R.id.shop_finance_withdrawal_btn)
    LinearLayout shopFinanceWithdrawalBtn;
    @BindView(R.id.shop_finance_today_money)
    TextView shopFinanceTodayMoney;
    @BindView(R.id.shop_finance_one_btn)
    LinearLayout shopFinanceOneBtn;
    @BindView(R.id.shop_finance_two_btn)
    LinearLayout shopFinanceTwoBtn;

    /**
     * Last shop record parsed from the 5013 reply; it stays null until that reply arrives, and
     * only its balance is read here.
     */
    private ShopBean shopBean;

    @Override
    protected int getLayoutResource() {
        return R.layout.shop_finance_activity;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("财务管理");
        topTitle.setBgColor(8, (BaseActivity) mContext);
        topTitle.setLeftBackGround(R.drawable.back_white);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        //积分统计
        topTitle.setRightText("积分统计");
        topTitle.setRightColor(Color.parseColor("#ffffff"));
        topTitle.setRightSize(15);
        // iv_right is given wrap-content size on both axes here and is set to GONE at the end of
        // this method.
        ViewGroup.LayoutParams layoutParams = topTitle.iv_right.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        topTitle.iv_right.setLayoutParams(layoutParams);
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                UiManager.switcher(mContext, ShopIntegralListActivity.class);
            }
        });
        topTitle.iv_right.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick method through
        // ShopFinanceActivity_ViewBinding; those fields are null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getShopData();
        getShopStatistics();
    }

    @OnClick({R.id.shop_finance_withdrawal_btn, R.id.shop_finance_one_btn, R.id.shop_finance_two_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shop_finance_one_btn:
                //流水详情
                UiManager.switcher(mContext, ShopFinanceStreamActivity.class);
                break;
            case R.id.shop_finance_two_btn:
                //营业数据
                UiManager.switcher(mContext, ShopTodayDataActivity.class);
                break;
            case R.id.shop_finance_withdrawal_btn:
                //余额提现
                WithdrawsFragmentDialog withdrawsFragmentDialog = new WithdrawsFragmentDialog();
                withdrawsFragmentDialog.show(getSupportFragmentManager(), "withdraws");
                withdrawsFragmentDialog.setOnConfirmListen(new WithdrawsFragmentDialog.OnConfirmListen() {
                    @Override
                    public void setConfirm(int type) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("jumpType", 1);
                        params.put("withdrawsType", type);
                        UiManager.switcher(mContext, params, ShopBalanceWithdrawsActivity.class);
                    }
                });
                break;
            default:
                break;
        }
    }

    //获取店铺资料
    private void getShopData() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", UserUtil.getShopId());
        if (UserUtil.isLogin()) {
            params.put("userId", UserUtil.getUserId());
        }
        UserApi.postMethod(handler, mContext, 5013, 5013, params, Urls.SHOPLOOK, (BaseActivity) mContext);
    }

    //获取店铺统计（今日收入）
    private void getShopStatistics() {
        Map<String, Object> params = new HashMap<>();
        params.put("shopId", UserUtil.getShopId());
        UserApi.postMethod(handler, mContext, 5107, 5107, params, Urls.SHOPSTATISTICS, (BaseActivity) mContext);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                NewsResponse responseWhat = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 5013:
                        shopBean = GsonUtil.getObject(responseWhat.getData(), ShopBean.class);
                        if (shopBean != null) {
                            // The balance becomes text by string concatenation, so whatever
                            // getBalance returns is shown as is, with no currency prefix.
                            shopFinanceMoney.setText(shopBean.getBalance() + "");
                        }
                        break;
                    case 5107:
                        NewsBean newsBean = GsonUtil.getObject(responseWhat.getData(), NewsBean.class);
                        // The zero text is set first, so a reply that parses to null still
                        // replaces the earlier value. With payMoney "12.50" the label reads
                        // 今日收入￥12.50. A null or empty payMoney gives 今日收入￥0, while a null bean
                        // leaves 今日收入￥0.00.
                        shopFinanceTodayMoney.setText("今日收入￥0.00");
                        if (newsBean != null) {
                            shopFinanceTodayMoney.setText("今日收入￥" + (!StringUtil.isNullOrEmpty(newsBean.getPayMoney()) ? newsBean.getPayMoney() : "0"));
                        }
                        break;
                    default:
                        break;
                }
                break;
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            default:
                break;
        }
    }
}
