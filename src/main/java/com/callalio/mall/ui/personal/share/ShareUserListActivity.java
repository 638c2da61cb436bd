/*
 * Shows the invite records as a paged list. Each request asks the INVITELIST endpoint for 20 rows
 * at pageIndex, and handleMsg turns the reply with arg1 5076 into list content. Pull-to-refresh
 * resets pageIndex to 1, and load-more adds one, before each calls getDataList. A successful reply
 * records pageIndex in loadedPageIndex, clears the list only for page 1 and appends the rows. A
 * failed reply rolls pageIndex back. After either reply, the list or the empty-state layout is
 * shown depending on whether mList has items.
 */
package com.callalio.mall.ui.personal.share;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.model.UserBean;
import com.callalio.mall.ui.personal.share.adapter.ShareUserListAdapter;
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

public class ShareUserListActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.share_user_total_size)
    TextView shareUserTotalSize;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;

    /**
     * Handed to the adapter at creation and only cleared or appended in place, never reassigned.
     * notifyDataSetChanged follows each change.
     */
    private final List<UserBean> mList = new ArrayList<>();
    private ShareUserListAdapter mRecyclerAdapter;
    /**
     * The page the next request will ask for. The refresh and load-more listeners change it just
     * before getDataList reads it.
     */
    private int pageIndex = 1;
    /** The last page that loaded successfully. A failed request returns pageIndex to it. */
    private int loadedPageIndex = 1;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // Failures hide progress for any request code, but only the 5076 case resets the
            // refresh layout and the paging state.
            case HandlerCode.FAIL://网络请求异常
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                switch (msg.arg1) {
                    case 5076:
                        // Both finish calls run because the reply does not say whether it came
                        // from a refresh or a load-more.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // This returns to the last page loaded so the same page is asked for again.
                        // For example, if page 3 fails, pageIndex goes back to 2 and the next
                        // load-more asks for 3 again.
                        pageIndex = loadedPageIndex;
                        // The list itself is not changed on failure. So if a refresh fails after
                        // three loaded pages, those rows stay shown and pageIndex goes back to 3.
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
            case HandlerCode.SUCCESS:
                NewsResponse saveRes = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 5076:
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Recorded before parsing, so this page counts as loaded even when its
                        // data list is null or empty.
                        loadedPageIndex = pageIndex;
                        List<UserBean> list = GsonUtil.GsonToList(saveRes.getData(), UserBean.class);
                        // Page 1 replaces the list, so a refresh drops stale rows. Later pages
                        // append: after pages 1 and 2 of 20 rows each, the list holds 40.
                        if (pageIndex == 1) {
                            mList.clear();
                        }
                        if (list != null && list.size() > 0) {
                            mList.addAll(list);
                        }
                        mRecyclerAdapter.notifyDataSetChanged();
                        // Without page info, load-more is turned off and the total label keeps its
                        // old text. With it, the label shows the server's total count and
                        // load-more follows isHasNext.
                        if (saveRes.getPage() != null) {
                            shareUserTotalSize.setText(saveRes.getPage().getTotalCount()+"");
                            mRefreshLayout.setEnableLoadMore(saveRes.getPage().isHasNext() ? true : false);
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
                        // On success, progress is hidden only inside the 5076 branch. Failures
                        // hide it before looking at arg1.
                        hideProgress();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.share_list_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The progress shown here is hidden by the first page's reply.
        showProgress("");
        topTitle.setTitle("邀请记录");
        topTitle.setBgColor(3, this);
        topTitle.setLeftButtonVisibility(View.VISIBLE);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        // The adapter and listeners are set before the first getDataList call, so handleMsg finds
        // an adapter to notify when the reply comes in.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new ShareUserListAdapter(mContext, mList);
        mRecyclerView.setAdapter(mRecyclerAdapter);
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
                pageIndex += 1;
                getDataList();
            }
        });
        // The first load uses the initial pageIndex of 1.
        getDataList();
    }

    /**
     * pageIndex is boxed into the map when the request is built, so later changes to the field do
     * not alter a request already sent. The reply comes back through the handler with arg1 5076.
     */
    private void getDataList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 20);
        map.put("userId", UserUtil.getUserId());
        UserApi.postMethod(handler, mContext, 5076, 5076, map, Urls.INVITELIST, (BaseActivity) mContext);
    }
}
