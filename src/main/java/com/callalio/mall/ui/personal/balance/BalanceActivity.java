/*
 * Shows the user's balance and a paged list of balance records, and starts recharge and
 * withdrawal. Requests go out through UserApi with codes 5001 (user info) and 5068 (record list),
 * and replies come back to handleMsg on the activity handler, keyed by msg.arg1. Each caller sets
 * the shared pageIndex before getDataList reads it. handleMsg uses pageIndex to choose between
 * replacing and appending rows, and steps it back when a request fails. Pull-down refresh,
 * onResume and a 5068 OperatorEvent restart at page 1, while load-more advances one page.
 */
package com.callalio.mall.ui.personal.balance;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.model.UserBean;
import com.callalio.mall.ui.personal.balance.adapter.BalanceListAdapter;
import com.callalio.mall.ui.personal.balance.bean.BalanceBean;
import com.callalio.mall.ui.personal.data.BindPhoneActivity;
import com.callalio.mall.ui.popwindow.WithdrawsFragmentDialog;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.NumberUtil;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.briretia.base.control.StatusBarUtil;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 余额
 */
public class BalanceActivity extends BaseActivity {

    @BindView(R.id.view_status)
    View viewStatus;

    @BindView(R.id.user_balance_tv)
    TextView userBalanceTv;
    @BindView(R.id.balance_task_btn)
    LinearLayout balanceTaskBtn;

    @BindView(R.id.view_top_status)
    View viewTopStatus;
    @BindView(R.id.good_back_btn)
    RelativeLayout goodBackBtn;
    @BindView(R.id.good_top_view)
    LinearLayout goodTopView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.iv_recharge)
    ImageView ivRecharge;

    private BalanceListAdapter mRecyclerAdapter;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    /**
     * Last user info parsed from a 5001 reply. It stays null until one arrives, and the withdraw
     * button does nothing while it is null.
     */
    private UserBean userBean;
    /**
     * One-based page that the next 5068 request asks for. getDataList sends it as it stands, so
     * callers set it first.
     */
    private int pageIndex = 1;
    /**
     * The last page whose 5068 response succeeded and whose rows are in the list.
     */
    private int loadedPageIndex = 1;

    /**
     * Rows shown by the list. The adapter is built over this same list object, so handleMsg edits
     * it in place and then calls notifyDataSetChanged.
     */
    private final List<BalanceBean> mList = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_balance;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        showProgress("");
        // Pull-down refresh is handled by the SwipeRefreshLayout, so the SmartRefreshLayout only
        // serves load-more.
        mRefreshLayout.setEnableRefresh(false);
        // When the status bar font can change, the two placeholder views are sized to the status
        // bar height so content starts below it. Otherwise they are hidden and StatusBarUtil shows
        // the status bar.
        if (StatusBarUtil.isSupportStatusBarFontChange()) {
            viewStatus.setVisibility(View.VISIBLE);
            viewStatus.getLayoutParams().height = getStatusBarHeight();
            viewStatus.setLayoutParams(viewStatus.getLayoutParams());
            viewTopStatus.setVisibility(View.VISIBLE);
            viewTopStatus.getLayoutParams().height = getStatusBarHeight();
            viewTopStatus.setLayoutParams(viewTopStatus.getLayoutParams());
        } else {
            viewTopStatus.setVisibility(View.GONE);
            viewStatus.setVisibility(View.GONE);
            StatusBarUtil.setStatusShow((BaseActivity) mContext);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new BalanceListAdapter(mContext, mList);
        mRecyclerView.setAdapter(mRecyclerAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The page must be reset before getDataList so that the reply clears the old rows
                // instead of appending to them.
                pageIndex = 1;
                getUserInfo();
                getDataList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request is sent; a failed reply steps it back in handleMsg.
                pageIndex++;
                getDataList();
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fraction of the collapse range scrolled, 0 when expanded and 1 when fully
                // collapsed. For example, an offset of -150 in a 300 range gives 0.5, so the green
                // toolbar colour gets alpha 127.
                double v = Math.abs((1.0f * verticalOffset)) / appBarLayout.getTotalScrollRange();
                double v1 = v * 255.0f;
                toolbar.setBackgroundColor(Color.argb((int) v1, 27, 198, 115));
                // Swipe refresh is allowed only while the app bar is fully expanded (offset 0), so
                // a downward drag first expands the bar.
                mSwipeRefreshLayout.setEnabled(verticalOffset >= 0);
            }
        });
        ivRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiManager.switcher(mContext, RechargeActivity.class);
            }
        });
        getDataList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads both the balance and the first page each time the activity comes to the front,
        // for example when returning from the recharge or withdraw screens.
        getUserInfo();
        pageIndex = 1;
        getDataList();
    }


    @OnClick({R.id.good_back_btn, R.id.balance_task_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.balance_task_btn:
                // The withdraw dialog needs a loaded user, so the click is ignored until the 5001
                // reply arrives.
                if (userBean == null) {
                    return;
                }
                // A phone of "0" is treated like no phone, and the user is sent to bind one first.
                if (StringUtil.isNullOrEmpty(userBean.getPhone()) || "0".equals(userBean.getPhone())) {
                    ToastUtil.show("请先绑定手机号！", mContext);
                    UiManager.switcher(mContext, BindPhoneActivity.class);
                    return;
                }
                WithdrawsFragmentDialog fragmentDialog = new WithdrawsFragmentDialog();
                fragmentDialog.show(getSupportFragmentManager(), "withdraws");
                // The listener is set after show(). The dialog's choice is passed on as
                // withdrawsType, with jumpType 1, to the withdraw screen.
                fragmentDialog.setOnConfirmListen(new WithdrawsFragmentDialog.OnConfirmListen() {
                    @Override
                    public void setConfirm(int value) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("jumpType", 1);
                        map.put("withdrawsType", value);
                        UiManager.switcher(mContext, map, BalanceWithdrawsActivity.class);


                    }
                });
                break;
            //返回
            case R.id.good_back_btn:
                // Hides the soft keyboard before closing.
                hintKbTwo();
                finish();
                break;
        }
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // 请求成功
            case HandlerCode.SUCCESS:
                NewsResponse t = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    //用户信息
                    case 5001:
                        // If parsing gives null, userBean becomes null and the shown balance keeps
                        // its old text.
                        userBean = GsonUtil.getObject(t.getData(), UserBean.class);
                        if (userBean != null) {
                            userBalanceTv.setText("" + NumberUtil.money(userBean.getBalance()));
                        }
                        break;

                    //获取余额列表
                    case 5068:
                        // Both spinners are stopped, whichever action started the request.
                        mSwipeRefreshLayout.setRefreshing(false);
                        mRefreshLayout.finishLoadMore();
                        List<BalanceBean> balanceBeans = GsonUtil.GsonToList(t.getData(), BalanceBean.class);
                        // A page-1 reply replaces the rows and later pages append. This reads the
                        // current pageIndex, so a reply is classed by the page asked for most
                        // recently.
                        if (pageIndex == 1) {
                            mList.clear();
                        }
                        // Recorded even when the page comes back empty, so that a failed page-1
                        // reload can return to it.
                        loadedPageIndex = pageIndex;
                        if (balanceBeans != null && balanceBeans.size() > 0) {
                            mList.addAll(balanceBeans);
                        }
                        mRecyclerAdapter.notifyDataSetChanged();
                        // Load-more stays enabled only while the server reports a next page; a
                        // missing page block turns it off.
                        if (t.getPage() != null) {
                            mRefreshLayout.setEnableLoadMore(t.getPage().isHasNext());
                        } else {
                            mRefreshLayout.setEnableLoadMore(false);
                        }
                        // The empty-state view replaces the list when no rows remain, for example
                        // after page 1 comes back empty.
                        if (mList != null && mList.size() > 0) {
                            listNoDataLay.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        // The progress shown in onInitView is hidden here on success, or in the
                        // failure branch.
                        hideProgress();
                        break;
                }

                break;
            // 请求失败
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                switch (msg.arg1) {
                    //获取余额列表
                    case 5068:
                        mSwipeRefreshLayout.setRefreshing(false);
                        mRefreshLayout.finishLoadMore();
                        // The page is stepped back so the next load-more asks for the failed page
                        // again. A failed reload of page 1 keeps the old rows, so it returns to the
                        // last page that was loaded.
                        if (pageIndex > 1) {
                            // For example, if a load-more for page 3 fails, pageIndex drops to 2,
                            // so the next load-more asks for page 3 again.
                            pageIndex -= 1;
                        } else {
                            // For example, if pages 1 to 3 are shown and a page-1 reload fails,
                            // pageIndex becomes 3. The next load-more then asks for page 4, which
                            // matches the rows still shown.
                            pageIndex = loadedPageIndex;
                        }
                        // The rows are unchanged on failure, but the list and empty view are
                        // redrawn to match them.
                        mRecyclerAdapter.notifyDataSetChanged();
                        if (mList != null && mList.size() > 0) {
                            listNoDataLay.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;
        }
    }


    private void getUserInfo() {
        Map<String, Object> map;
        map = new HashMap<>();
        map.put("userId", UserUtil.getUserId());
        // Both request codes are 5001, the value handleMsg matches in msg.arg1 to read the user
        // reply.
        UserApi.postMethod(handler, mContext, 5001,
                5001, map, Urls.USERINFO, (BaseActivity) mContext);
    }

    private void getDataList() {
        Map<String, Object> map;
        map = new HashMap<>();
        // Pages hold 20 rows. The server's hasNext flag, not the row count, decides whether more
        // can be loaded.
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 20);
        //人id
        map.put("applyId", UserUtil.getUserId());
        //人类型
        map.put("userType", 2);
        //数值类型
        map.put("moneyType", 1);
        UserApi.postMethod(handler, mContext, 5068,
                5068, map, Urls.BALANCELIST, (BaseActivity) mContext);
    }


    /**
     * 刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent operatorEvent) {
        // Only type 5068 triggers a reload. It starts over from page 1 and leaves user info as it
        // is.
        if (operatorEvent.getType() == 5068) {
            pageIndex = 1;
            getDataList();
        }
    }
}
