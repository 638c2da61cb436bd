/*
 * Shows the coupons of one status in a paged RecyclerView with pull-to-refresh and load-more. The
 * status comes from the "type" argument set by newInstance and is sent with every request.
 * onInitView wires the adapter and listeners, then requests page 1. Refresh resets pageIndex to 1,
 * load-more increments it, and both call getDataList. Results arrive in handleMsg, which replaces
 * the list on page 1 and appends to it otherwise. It records each successful page in
 * loadedPageIndex so that a failed request can restore pageIndex.
 */
package com.callalio.mall.ui.personal.coupon.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.base.BaseFragment;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.goods.GoodsListActivity;
import com.callalio.mall.ui.personal.coupon.adapter.CouponListAdapter;
import com.callalio.mall.ui.personal.coupon.bean.UserCouponBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briretia.base.control.ScreenUtil;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponListFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;

    private int mType;
    private CouponListAdapter mRecyclerAdapter;
    private final List<UserCouponBean> mList = new ArrayList<>();
    private int pageIndex = 1;
    /**
     * The last page that loaded successfully. A failed request returns pageIndex to it.
     */
    private int loadedPageIndex = 1;


    public static CouponListFragment newInstance(int type) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, mType stays 0.
            mType = getArguments().getInt("type");
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        showProgress("");
        int dp12 = ScreenUtil.dp2px(mContext, 12);
        mRecyclerView.setPadding(dp12, 0, dp12, 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));//这里用线性显示 类似于listview;
        // The adapter is given mList itself. handleMsg changes mList in place and then calls
        // notifyDataSetChanged, rather than handing the adapter a new list.
        mRecyclerAdapter = new CouponListAdapter(mContext, mList);//新建recycleview的adapter
        mRecyclerView.setAdapter(mRecyclerAdapter);
        mRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only status 1 rows open GoodsListActivity; position indexes mList directly, the
                // same list given to the adapter.
                if(mList.get(position).getStatus() == 1) {
                    UiManager.switcher(mContext, GoodsListActivity.class);
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getDataList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before the request is sent; if the request fails, handleMsg sets
                // pageIndex back to loadedPageIndex.
                pageIndex = pageIndex + 1;
                getDataList();
            }
        });
        getDataList();
    }

    private void getDataList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        // Asks for 20 rows per page; the status parameter is this fragment's mType.
        params.put("pageSize", 20);
        params.put("userId", UserUtil.getUserId());
        params.put("status", mType);
        // handleMsg checks arg1 against this same 5033. mContext is cast to BaseActivity, so the
        // hosting context must be one.
        UserApi.postMethod(handler, mContext, 5033, mType, params, Urls.COUPONLIST, (BaseActivity) mContext);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent event) {
        switch (event.getType()) {
            // On this event only the fragment whose mType is 2 reloads from page 1; the others
            // ignore it.
            case 5038:
                if(mType == 2) {
                    pageIndex = 1;
                    getDataList();
                }
                break;

        }
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                NewsResponse response = (NewsResponse) msg.obj;
                // Progress is hidden before the type check, so a response meant for another status
                // still hides it here.
                hideProgress();
                if (msg.arg2 != mType) {
                    return;
                }
                if (msg.arg1 == 5033) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    // Example: pages 1 and 2 are loaded and load-more sets pageIndex to 3. On
                    // success loadedPageIndex becomes 3; if page 4 later fails, pageIndex returns
                    // to 3.
                    loadedPageIndex = pageIndex;
                    List<UserCouponBean> newList = GsonUtil.GsonToList(response.getData(), UserCouponBean.class);
                    // Page 1 replaces the list, so a refresh that returns no rows empties it and
                    // shows the no-data view.
                    if (pageIndex == 1) {
                        mList.clear();
                    }
                    if (newList != null && newList.size() > 0) {
                        mList.addAll(newList);
                    }
                    mRecyclerAdapter.notifyDataSetChanged();
                    // Load-more is turned off only when page info is present and reports no next
                    // page; a response without page info leaves it on.
                    mRefreshLayout.setEnableLoadMore(!(response.getPage() != null && !response.getPage().isHasNext()));
                    if (mList != null && mList.size() > 0) {
                        listNoDataLay.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                if (msg.arg1 == 5033) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    // Returns to the last page that loaded, so that the next load-more asks for the
                    // page after the list still shown.
                    pageIndex = loadedPageIndex;
                    // The list is redrawn unchanged. After a failed refresh, the rows loaded
                    // earlier stay visible and the no-data view shows only if no rows remain.
                    mRecyclerAdapter.notifyDataSetChanged();
                    if (mList != null && mList.size() > 0) {
                        listNoDataLay.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

}
