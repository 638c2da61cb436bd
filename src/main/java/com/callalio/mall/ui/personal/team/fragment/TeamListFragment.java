/*
 * Paged list of team members for one type. newInstance stores the type in the arguments, and
 * onCreate reads it into mType. onInitView builds the adapter over mList and wires pull-to-refresh
 * and load-more to getDataList. getDataList posts request code 5074 with mType, and handleMsg
 * receives the outcome on the handler. There it updates mList, the page counters, load-more
 * availability and the empty-state view. pageIndex, loadedPageIndex and mList are shared between
 * the listeners and handleMsg.
 */
package com.callalio.mall.ui.personal.team.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.base.BaseFragment;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.model.UserBean;
import com.callalio.mall.ui.personal.team.adapter.TeamUserListAdapter;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briretia.base.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeamListFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private TeamUserListAdapter mRecyclerAdapter;
    private final List<UserBean> mList = new ArrayList<>();
    private OnTotalSizeListen mOnTotalSizeListen;
    /**
     * The page being requested, counting from 1; it is changed before each request is sent.
     */
    private int pageIndex = 1;
    /** The last page that loaded successfully. A failed request returns pageIndex to it. */
    private int loadedPageIndex = 1;
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int mType;

    public static TeamListFragment newInstance(int type) {
        TeamListFragment f = new TeamListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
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
        mRefreshLayout.setBackgroundColor(Color.WHITE);
        // The progress indicator shown here is hidden in handleMsg on both success and failure.
        showProgress("");
        //设置加载方式为线形
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new TeamUserListAdapter(mContext, mList);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success branch clear mList before adding the new rows.
                pageIndex = 1;
                getDataList();

            }
        });
        //加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request is sent. If loaded page 3 is followed by a
                // failed request for 4, handleMsg returns pageIndex to 3, and the next load-more
                // asks for 4 again.
                pageIndex++;
                getDataList();
            }
        });
        getDataList();
    }
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // request succeeded
            case HandlerCode.SUCCESS:
                NewsResponse result = (NewsResponse) msg.obj;
                hideProgress();
                // 5074 is the request code getDataList passes to postMethod. arg2 is compared with
                // mType, so responses for another type are ignored.
                if (msg.arg1 == 5074) {
                    if (msg.arg2 != mType) {
                        return;
                    }
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    // Records the page that just succeeded, so a later failure can fall back to
                    // it.
                    loadedPageIndex = pageIndex;

                    List<UserBean> dataList = GsonUtil.GsonToList(result.getData(), UserBean.class);
                    // Page 1 replaces the list and later pages append. A null or empty result adds
                    // nothing, but the adapter is still notified.
                    if (pageIndex == 1) {
                        mList.clear();
                    }

                    if (dataList != null && dataList.size() > 0) {
                        mList.addAll(dataList);
                    }

                    mRecyclerAdapter.notifyDataSetChanged();
                    // Page info reports the total to the listener and decides whether load-more
                    // stays on. Without page info, load-more is turned off.
                    if (result.getPage() != null) {
                        if (mOnTotalSizeListen != null) {
                            mOnTotalSizeListen.setTotalSize(result.getPage().getTotalCount());
                        }

                        mRefreshLayout.setEnableLoadMore(result.getPage().isHasNext());
                    } else {
                        mRefreshLayout.setEnableLoadMore(false);
                    }


                    // Shows either the list or the empty-state view, never both.
                    if (mList != null && mList.size() > 0) {
                        listNoDataLay.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // request failed
            case HandlerCode.FAIL:

                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                // finishRefresh runs for every failure message. The 5074 branch also ends
                // load-more and restores the page counter.
                mRefreshLayout.finishRefresh();
                if (msg.arg1 == 5074) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();

                    // Items already loaded stay on screen, so this returns to the last page loaded.
                    pageIndex = loadedPageIndex;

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


    /**
     * Receives totalCount on each successful load that carries page info. It must be set before
     * the response arrives, or that update is skipped.
     */
    public interface OnTotalSizeListen {
        public void setTotalSize(int totalSize);
    }

    public void setOnTotalSizeListen(OnTotalSizeListen onTotalSizeListen) {
        mOnTotalSizeListen = onTotalSizeListen;
    }


    /**
     * pageSize is fixed at 20 per request. mContext is cast to BaseActivity, so a host of any
     * other type throws ClassCastException here.
     */
    private void getDataList() {
        HashMap<Object, Object> mHashMap = new HashMap<>();
        mHashMap.put("pageIndex",pageIndex);
        mHashMap.put("pageSize",20);
        mHashMap.put("userId", UserUtil.getUserId());
        mHashMap.put("type", mType);

        UserApi.postMethod(handler, mContext, 5074, mType, mHashMap, Urls.TEAMLIST, ((BaseActivity) mContext));
    }
}
