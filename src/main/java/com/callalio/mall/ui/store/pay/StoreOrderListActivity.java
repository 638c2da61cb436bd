/*
 * Shows the current user's orders as a paged, pull-to-refresh list. onInitView sets up the title
 * bar, an adapter over mList and the refresh and load-more listeners, then fetches the first page.
 * Each fetch posts pageIndex, a page size of 20 and the user id, and the answer comes back through
 * handleMsg with request code 5086. On success page 1 replaces the rows while later pages append,
 * and load-more stays on only when the response reports another page. On failure pageIndex falls
 * back to the last loaded page, and an empty list swaps the recycler for the no-data view.
 */
package com.callalio.mall.ui.store.pay;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.order.bean.OrderBean;
import com.callalio.mall.ui.store.adapter.StoreOrderAdapter;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreOrderListActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;

    private StoreOrderAdapter mRecyclerAdapter;
    /**
     * The adapter receives this same instance at construction. Afterwards it is only cleared or
     * appended to in place, never reassigned, before each notifyDataSetChanged call.
     */
    private final List<OrderBean> mList = new ArrayList<>();
    /**
     * 1-based page for the request in flight: refresh resets it to 1 and load-more increments it
     * before calling getDataList.
     */
    private int pageIndex = 1;
    /** The last page that loaded successfully. A failed request returns pageIndex to it. */
    private int loadedPageIndex = 1;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // msg.what tells success from failure, and msg.arg1 is compared with the 5086 code that
        // getDataList passes to postMethod.
        switch (msg.what) {
            case HandlerCode.FAIL://请求失败
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                // Runs for every failed request, whatever its arg1 code, so a pull-to-refresh
                // spinner never stays open.
                mRefreshLayout.finishRefresh();
                switch (msg.arg1) {
                    case 5086://获取订单列表
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Returns to the last page loaded, so the next attempt asks for the page
                        // after the rows still shown.
                        pageIndex = loadedPageIndex;
                        mRecyclerAdapter.notifyDataSetChanged();
                        // Recomputed on failure so that a failed first load, while mList is still
                        // empty, shows the no-data view instead of a blank recycler.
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
            case HandlerCode.SUCCESS://请求成功
                NewsResponse innerResponse = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 5086://获取订单列表
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Records the page before parsing. Example: pages 1 and 2 loaded,
                        // load-more asks for 3 and fails, pageIndex returns to 2, and the next
                        // load-more asks for 3 again.
                        loadedPageIndex = pageIndex;
                        List<OrderBean> orderList = GsonUtil.GsonToList(innerResponse.getData(), OrderBean.class);
                        // A refresh after scrolling through several pages drops all old rows, and
                        // later pages append. A null or empty orderList leaves mList as it was.
                        if (pageIndex == 1) {
                            mList.clear();
                        }
                        if (orderList != null && orderList.size() > 0) {
                            mList.addAll(orderList);
                        }
                        mRecyclerAdapter.notifyDataSetChanged();
                        // Missing page info turns load-more off, the same as hasNext being false.
                        if (innerResponse.getPage() != null) {
                            mRefreshLayout.setEnableLoadMore(innerResponse.getPage().isHasNext());
                        } else {
                            mRefreshLayout.setEnableLoadMore(false);
                        }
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

    @Override
    protected void onInitView() {
        super.onInitView();
        // handleMsg hides this progress on both success and failure.
        showProgress("");
        topTitle.setTitle("扫码订单");
        topTitle.setBgColor(2, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new StoreOrderAdapter(mContext, mList);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success branch clear mList before adding the fresh
                // rows.
                pageIndex = 1;
                getDataList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request. A failure rolls it back in handleMsg, so
                // repeated failures do not skip pages.
                pageIndex++;
                getDataList();
            }
        });
        // The first load uses pageIndex's starting value of 1 directly, without going through the
        // refresh listener.
        getDataList();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_recycler_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 获取订单列表
     */
    private void getDataList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        // Page size is fixed at 20 per request.
        map.put("pageSize", 20);
        map.put("userId", UserUtil.getUserId());
        // The response is delivered later to handleMsg through handler, tagged with 5086.
        UserApi.postMethod(handler, mContext, 5086, 5086, map, Urls.BILLORDERLIST, (BaseActivity) mContext);
    }
}
