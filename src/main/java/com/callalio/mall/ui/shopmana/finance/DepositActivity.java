/*
 * Shows a shop's deposit balance and a paged list of its deposit records, and lets the user
 * withdraw from or top up the deposit. Requests go through UserApi.postMethod with this activity's
 * handler, and each result comes back to handleMsg, where msg.arg1 tells the requests apart. 5013
 * loads the shop and decides whether the top-up button shows, 5068 loads a page of records into
 * mList, and 5183 returns a top-up order that is opened in PayActivity. pageIndex and
 * loadedPageIndex are shared by the refresh, load-more and result paths, which keeps paging
 * consistent after failures. Data reloads on every onResume and after a successful PayResultEvent.
 */
package com.callalio.mall.ui.shopmana.finance;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.PayActivity;
import com.callalio.mall.ui.pay.PayResultEvent;
import com.callalio.mall.ui.personal.balance.bean.BalanceBean;
import com.callalio.mall.ui.personal.balance.bean.RechargeOrderBean;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.callalio.mall.ui.popwindow.WithdrawsFragmentDialog;
import com.callalio.mall.ui.shopmana.ShopBalanceWithdrawsActivity;
import com.callalio.mall.ui.shopmana.finance.adapter.DepositListAdapter;
import com.callalio.mall.ui.store.bean.ShopBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.NumberUtil;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 保证金
 */

public class DepositActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.list_no_data_lay)
    RelativeLayout listNoDataScorll;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Built in onInitView over mList itself, so mList must stay the same instance for
     * notifyDataSetChanged to show changes.
     */
    private DepositListAdapter mRecyclerAdapter;

    /**
     * Holds the records of pages 1 to loadedPageIndex; it is cleared only when page 1 succeeds, so
     * a failed reload keeps what is already shown.
     */
    private List<BalanceBean> mList = new ArrayList<>();
    /**
     * The last shop parsed from a 5013 result; it is null until one arrives, or when parsing gave
     * null.
     */
    private ShopBean shopBean;
    /**
     * The page to request next; onResume, pull-to-refresh and a successful payment set it to 1,
     * and load-more raises it.
     */
    int pageIndex = 1;
    /**
     * The last page whose 5068 result succeeded and whose records are in the list.
     */
    int loadedPageIndex = 1;
    /**
     * The amount the top-up request sends: the shop's lower deposit limit minus its current
     * deposit, taken from the last 5013 result, and zero until then.
     */
    double payMoney;


    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // 4001 hides progress, shows obj's text if present and ends a list load. For 4002, obj is a
        // NewsResponse and arg1 matches the code passed to UserApi.postMethod.
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                switch (msg.arg1) {
                    case 5068:
                        // Both are ended because the request may have come from either a refresh
                        // or a load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // A failed reload of page 1 keeps the old records, so it returns to the
                        // last page that was loaded.
                        if (pageIndex > 1) {
                            // Example: load-more moved from page 3 to 4 and failed, so pageIndex
                            // goes back to 3 and the next load-more asks for page 4 again.
                            pageIndex--;
                        } else {
                            // Example: pages 1 to 3 are shown and a refresh of page 1 fails;
                            // pageIndex returns to 3, so the next load-more fetches page 4.
                            pageIndex = loadedPageIndex;
                        }
                        break;
                }
                break;
            case HandlerCode.SUCCESS:
                NewsResponse data = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 5013:
                        // The shop is stored even when null, and in that case the withdraw click
                        // skips the zero-balance hint.
                        ShopBean store = GsonUtil.getObject(data.getData(), ShopBean.class);
                        shopBean = store;
                        if (store != null) {
                            tvMoney.setText(NumberUtil.money(store.getDepositMoney()));
                            // Example: a lower limit of 500 and a deposit of 200 give a payMoney
                            // of 300 and a visible top-up button; with a deposit of 500 or more
                            // the button hides and payMoney is zero or negative.
                            payMoney = store.getLowerDepositMoney() - store.getDepositMoney();
                            if(store.getDepositMoney() < store.getLowerDepositMoney()){
                                tvPay.setVisibility(View.VISIBLE);
                            }else{
                                tvPay.setVisibility(View.GONE);
                            }

                        }
                        break;
                    case 5183:
                        // Ends the progress that the top-up click started.
                        hideProgress();
                        RechargeOrderBean recharge = GsonUtil.getObject(data.getData(), RechargeOrderBean.class);
                        // With no parsed order there is nothing to pay, so no screen opens.
                        if (recharge == null) {
                            break;
                        }
                        Map<String, Object> map = new HashMap<>();
                        map.put("payMoney", recharge.getPayMoney());
                        map.put("payCode", recharge.getCode());
                        map.put("jumpType", 4);
                        UiManager.switcher(mContext, map, PayActivity.class);
                        break;
                    case 5068:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        List<BalanceBean> list = GsonUtil.GsonToList(data.getData(), BalanceBean.class);
                        // Only a first page replaces the list; later pages are appended.
                        if (pageIndex == 1)
                            mList.clear();
                        // Recorded before the emptiness check, so a page that comes back empty
                        // still counts as loaded.
                        loadedPageIndex = pageIndex;
                        if (null != list && list.size() > 0) {
                            mList.addAll(list);
                        }
                        mRecyclerAdapter.notifyDataSetChanged();
                        // Without paging info, load-more is turned off, so further pages can only
                        // come through a refresh.
                        if (data.getPage() != null) {
                            refreshLayout.setEnableLoadMore(data.getPage().isHasNext());
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                        }
                        // The empty view shows only when no records exist at all, not when just
                        // this page is empty.
                        if (null != mList && mList.size() > 0) {
                            listNoDataScorll.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }else{
                            recyclerView.setVisibility(View.GONE);
                            listNoDataScorll.setVisibility(View.VISIBLE);
                        }
                        hideProgress();
                        break;

                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayResultEvent event) {

        // Only a successful payment reloads the balance and restarts the list at page 1.
        if (event.isSuccess()) {
            getShopData();
            pageIndex = 1;
            getDataList();
        }
    }


    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("保障金");
        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                // Calls hintKbTwo before closing the screen.
                hintKbTwo();
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new DepositListAdapter(mContext, mList);
        recyclerView.setAdapter(mRecyclerAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh reloads the shop as well, because the balance and the top-up button
                // depend on it.
                pageIndex = 1;
                getShopData();
                getDataList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request is sent; the FAIL branch in handleMsg lowers it again
                // if the page fails.
                pageIndex++;
                getDataList();
            }
        });
    }

    //获得明细数据
    private void getDataList() {
        // Requests page pageIndex with 20 records per page for the current shop; the remaining
        // values are fixed.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 20);
        map.put("applyId", UserUtil.getShopId());
        map.put("userType", 1);
        map.put("moneyType", 2);
        UserApi.postMethod(handler, mContext, 5068, 5068, map, Urls.BALANCELIST, (BaseActivity) mContext);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen restarts from page 1, so coming back from payment or
        // withdrawal shows fresh data.
        pageIndex = 1;
        getDataList();
        getShopData();
    }

    //商家里面数据信息
    private void getShopData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id",UserUtil.getShopId());
        // userId is sent only for a logged-in user, while id is always the current shop.
        if (UserUtil.isLogin()) {
            map.put("userId", UserUtil.getUserId());
        }
        UserApi.postMethod(handler, mContext, 5013, 5013, map, Urls.SHOPLOOK, (BaseActivity) mContext);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.shop_deposit_activity;
    }

    @OnClick({R.id.tv_withdraw, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_withdraw:
                // The hint shows only when the shop is known and its deposit is exactly zero; if
                // no shop result has arrived yet, the withdraw dialog opens.
                if(shopBean != null){
                    if(shopBean.getDepositMoney() == 0){
                        showHintDailog();
                        return;
                    }
                }
                WithdrawsFragmentDialog withdrawsFragmentDialog = new WithdrawsFragmentDialog();
                withdrawsFragmentDialog.show(getSupportFragmentManager(), "withdraws");
                // The type chosen in the dialog is passed on as withdrawsType, with a jumpType of
                // 2, to ShopBalanceWithdrawsActivity.
                withdrawsFragmentDialog.setOnConfirmListen(new WithdrawsFragmentDialog.OnConfirmListen() {
                    @Override
                    public void setConfirm(int type) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("jumpType", 2);
                        map.put("withdrawsType", type);
                        UiManager.switcher(mContext, map, ShopBalanceWithdrawsActivity.class);
                    }
                });
                break;
            case R.id.tv_pay:
                // The progress stays up until the 5183 result or a failure hides it.
                showProgress("");
                HashMap<String, Object> map = new HashMap<>();
                map.put("shopId", UserUtil.getShopId());
                map.put("payMoney", payMoney);//商家充值保证金
                // Sends payMoney from the last shop result; tvPay is made visible only when that
                // amount is positive.
                UserApi.postMethod(handler, mContext, 5183, 5183, map, Urls.DEPOSIT_ORDER, (BaseActivity) mContext);
                break;
        }
    }

    /**
     * Shows the hint that the deposit balance is too low to withdraw
     */
    private void showHintDailog() {
        /* Popup */
        OperationDialog popup = new OperationDialog(mContext, "温馨提示", "您的保障金余额不足，暂不能提现", "取消", "确定", 0);
        // Confirming does nothing here, so the dialog only informs the user.
        popup.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
            @Override
            public void setOperationConfirm() {

            }
        });

        // moveUpToKeyboard(false) keeps the popup from shifting when a keyboard is shown.
        new XPopup.Builder(mContext)
                .moveUpToKeyboard(false)
                .asCustom(popup)
                .show();
    }
}
