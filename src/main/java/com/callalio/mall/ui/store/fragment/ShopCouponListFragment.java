/*
 * Shows a shop's coupons in a paged pull-to-refresh list and lets a logged-in user claim one.
 * Setup, refresh, load-more and a changed user id in onResume each set pageIndex and call
 * getDataList, and handleMsg takes the reply under code 5037 to replace the rows (page 1) or
 * append them. Tapping a coupon's button sends a guest to the login screen, or posts a claim for a
 * coupon not yet taken. A successful claim (5038) posts an OperatorEvent and reloads from page 1.
 * pageIndex and loadedPageIndex are shared between requests and replies so that a failed load can
 * step back.
 */
package com.callalio.mall.ui.store.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.base.BaseFragment;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.login.LoginTrueActivity;
import com.callalio.mall.ui.store.adapter.ShopCouponListAdapter;
import com.callalio.mall.ui.store.bean.ShopCouponBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briretia.base.control.ScreenUtil;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 店铺优惠券列表
 */
public class ShopCouponListFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    @BindView(R.id.recycler_view_title)
    TextView recyclerViewTitle;
    /**
     * Passed to the adapter at setup and only changed in place with clear and addAll. Each change
     * is followed by notifyDataSetChanged so the list redraws.
     */
    private final List<ShopCouponBean> mList = new ArrayList<>();
    private ShopCouponListAdapter mRecyclerAdapter;
    /**
     * itemId is the shop id read from the arguments and sent as shopId. userId is the id seen
     * last, and onResume compares the current id with it to decide whether to reload.
     */
    private int itemId, userId;
    /**
     * 1-based page to request next. Load-more raises it before the request; refresh, a user change
     * and a successful claim reset it to 1.
     */
    private int pageIndex = 1;
    /** The last page that loaded successfully. A failed request returns pageIndex to it. */
    private int loadedPageIndex = 1;

    /**
     * 根据店铺ID实例化fragment
     */
    public static ShopCouponListFragment newInstance(int itemId) {
        // The id is stored in the arguments Bundle under "itemId", which onCreate reads back, so
        // it is kept when Android recreates the fragment.
        ShopCouponListFragment fragment = new ShopCouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("itemId", itemId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recorded at creation so that onResume reloads only when the id differs. Without
        // arguments, itemId stays 0.
        userId = UserUtil.getUserId();
        if (getArguments() != null) {
            itemId = getArguments().getInt("itemId");
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // 12dp and 10dp are converted to pixels for the horizontal and vertical padding of the
        // list.
        int dp12 = ScreenUtil.dp2px(mContext, 12);
        int dp10 = ScreenUtil.dp2px(mContext, 10);
        mRecyclerView.setPadding(dp12, dp10, dp12, dp10);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new ShopCouponListAdapter(mContext, mList);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Only clicks on this view id reach the child-click listener below.
        mRecyclerAdapter.addChildClickViewIds(R.id.coupon_item_btn);
        mRecyclerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.coupon_item_btn:
                        // A guest is sent to the login screen and nothing is requested.
                        if (!UserUtil.isLogin()) {
                            UiManager.switcher(mContext, LoginTrueActivity.class);
                        } else {
                            // Only a coupon whose isTake is 0 is claimed; any other value ignores
                            // the tap. The progress shown here is hidden in handleMsg on success
                            // or failure.
                            if (mList.get(position).getIsTake() == 0) {
                                showProgress("");
                                setCouponUpdate(mList.get(position).getId());
                            }
                        }
                        break;
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the success branch clear the old rows before adding
                // the new ones.
                pageIndex = 1;
                getDataList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; if it fails, handleMsg sets it back to
                // loadedPageIndex.
                pageIndex++;
                getDataList();
            }
        });
        // First load, with pageIndex still 1.
        getDataList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 when the current user id differs from the recorded one. The list
        // request carries userId only when logged in, so its rows can differ between users.
        if (UserUtil.getUserId() != userId) {
            userId = UserUtil.getUserId();
            showProgress("");
            pageIndex = 1;
            getDataList();
        }
    }

    /**
     * 优惠券列表
     */
    private void getDataList() {
        // The body holds the page, a fixed page size of 20 and the shop id, plus userId only when
        // logged in.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 20);
        map.put("shopId", itemId);
        if (UserUtil.isLogin()) {
            map.put("userId", UserUtil.getUserId());
        }
        // The context is cast to BaseActivity, so any other host throws ClassCastException.
        // handleMsg handles the reply under arg1 5037.
        UserApi.postMethod(handler, mContext, 5037, 5037, map, Urls.SHOPCARD, (BaseActivity) mContext);
    }

    /**
     * 领取优惠券
     */
    private void setCouponUpdate(int couponId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("couponId", couponId);
        map.put("userId", UserUtil.getUserId());
        // handleMsg handles the reply under arg1 5038.
        UserApi.postMethod(handler, mContext, 5038, 5038, map, Urls.COUPONUPDATE, (BaseActivity) mContext);
    }

    @Override
    protected void handleMsg(@NonNull Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                NewsResponse taskDataResponse = (NewsResponse) msg.obj;
                // Hidden on every reply, whether or not this request showed a progress.
                hideProgress();
                switch (msg.arg1) {
                    case 5037://优惠券列表
                        // Both indicators are stopped, since either gesture may have started the
                        // request.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // The page is recorded before the rows are merged, so a later failure
                        // steps back to it.
                        loadedPageIndex = pageIndex;
                        List<ShopCouponBean> list = GsonUtil.GsonToList(taskDataResponse.getData(), ShopCouponBean.class);
                        // Page 1 replaces the rows and later pages append. For example, a refresh
                        // after three pages of 20 leaves only page 1's rows.
                        if (pageIndex == 1) {
                            mList.clear();
                        }
                        if (list != null && list.size() > 0) {
                            mList.addAll(list);
                        }
                        mRecyclerAdapter.notifyDataSetChanged();
                        // Load-more stays on only while the page info reports hasNext. Missing
                        // page info turns it off.
                        if (taskDataResponse.getPage() != null) {
                            mRefreshLayout.setEnableLoadMore(taskDataResponse.getPage().isHasNext());
                        } else {
                            mRefreshLayout.setEnableLoadMore(false);
                        }
                        // The empty view shows exactly when no rows are held after the merge.
                        if (mList != null && mList.size() > 0) {
                            listNoDataLay.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 5038://领取优惠券
                        // An OperatorEvent with 5038 is posted on the default EventBus for any
                        // subscribers.
                        EventBus.getDefault().post(new OperatorEvent(5038));
                        ToastUtil.show("领取成功！", mContext);
                        // The list is fetched again from page 1, which drops later pages. For
                        // example, 60 rows on three pages become page 1's rows.
                        pageIndex = 1;
                        getDataList();//领取成功后刷新列表
                        break;
                }
                break;
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                // A failed claim (5038) only shows the message; pageIndex and the rows stay as
                // they were.
                switch (msg.arg1) {
                    case 5037://优惠券列表
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Returns to the last page loaded, for example a failed page 3 request
                        // leaves pageIndex at 2; a failed refresh keeps the old rows and their
                        // page.
                        pageIndex = loadedPageIndex;
                        mRecyclerAdapter.notifyDataSetChanged();
                        // Keeps the empty view in step with the rows still held, so a failed first
                        // load with no rows shows it.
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
}
