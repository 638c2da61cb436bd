/*
 * Shows a shop's product reviews in a paged list that grows by load-more, under a title giving the
 * total count. Setup, load-more and a changed user id in onResume set pageIndex and call
 * getDataList. handleMsg takes the reply under code 5015 to replace the rows for page 1 or append
 * them, update the title and decide whether more pages can load. pageIndex and loadedPageIndex let
 * a failed request fall back to the last page that loaded.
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

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.base.BaseFragment;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.goods.adapter.GoodsEvaluateAdapter;
import com.callalio.mall.ui.goods.bean.GoodsEvaluateBean;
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

/**
 * @Description 店铺商品评价列表
 */
public class ShopEvaluateListFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    @BindView(R.id.recycler_view_title)
    TextView recyclerViewTitle;
    /**
     * Passed to the adapter at setup and only changed in place, with notifyDataSetChanged after
     * each change.
     */
    private final List<GoodsEvaluateBean> mList = new ArrayList<>();
    private GoodsEvaluateAdapter mRecyclerAdapter;
    /**
     * itemId is the shop id from the arguments. userId is used only to detect a user change in
     * onResume; the review request does not send it.
     */
    private int itemId, userId;
    /**
     * 1-based page to request next, raised by load-more and reset to 1 for a reload.
     */
    private int pageIndex = 1;
    /** The last page that loaded successfully. A failed request returns pageIndex to it. */
    private int loadedPageIndex = 1;

    /**
     * 根据店铺ID实例化fragment
     */
    public static ShopEvaluateListFragment newInstance(int itemId) {
        // The id is kept in the arguments Bundle under "itemId" and read back in onCreate, so it
        // is kept when Android recreates the fragment.
        ShopEvaluateListFragment fragment = new ShopEvaluateListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("itemId", itemId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recorded so that onResume reloads only on a different id. Without arguments, itemId
        // stays 0.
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
        // The title is made visible here; its text is set only after a successful load.
        recyclerViewTitle.setVisibility(View.VISIBLE);
        // Pull-down refresh is off, so the refresh listener below is not reached by a pull
        // gesture.
        mRefreshLayout.setEnableRefresh(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new GoodsEvaluateAdapter(mContext, mList);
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
                // The page is raised before the request and set back to loadedPageIndex if it
                // fails.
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
        // A different user id resets the list to page 1, even though the request itself does not
        // include the user.
        if (UserUtil.getUserId() != userId) {
            userId = UserUtil.getUserId();
            pageIndex = 1;
            showProgress("");
            getDataList();
        }
    }

    /**
     * 商品评价列表
     */
    private void getDataList() {
        // The body holds the page, a fixed page size of 20 and the shop id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 20);
        map.put("shopId", itemId);
        // The context is cast to BaseActivity, so another host throws ClassCastException.
        // handleMsg handles the reply under arg1 5015.
        UserApi.postMethod(handler, mContext, 5015, 5015, map, Urls.GOODCOMMENT, (BaseActivity) mContext);
    }

    @Override
    protected void handleMsg(@NonNull Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                NewsResponse taskDataResponse = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 5015://商品评价列表
                        // The title is reset to the plain label on each success. The count is
                        // added only when page info exists and totalCount is above 0; for example,
                        // 35 gives "全部评价 (35)".
                        recyclerViewTitle.setText("全部评价");
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // The page is recorded before merging, so a later failure steps back to
                        // it.
                        loadedPageIndex = pageIndex;
                        List<GoodsEvaluateBean> list = GsonUtil.GsonToList(taskDataResponse.getData(), GoodsEvaluateBean.class);
                        // Page 1 replaces the rows and later pages append. For example, 20 rows
                        // plus a page 2 of 15 gives 35.
                        if (pageIndex == 1) {
                            mList.clear();
                        }
                        if (list != null && list.size() > 0) {
                            mList.addAll(list);
                        }
                        mRecyclerAdapter.notifyDataSetChanged();
                        // Load-more stays on only while hasNext is true. Missing page info turns
                        // it off.
                        if (taskDataResponse.getPage() != null) {
                            mRefreshLayout.setEnableLoadMore(taskDataResponse.getPage().isHasNext());
                            if(taskDataResponse.getPage().getTotalCount()>0){
                                recyclerViewTitle.setText("全部评价" + " (" + taskDataResponse.getPage().getTotalCount() + ")");
                            }
                        } else {
                            mRefreshLayout.setEnableLoadMore(false);
                        }
                        // The empty view shows exactly when no rows are held.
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
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                // On failure the title keeps its previous text.
                switch (msg.arg1) {
                    case 5015://商品评价列表
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Returns to the last page loaded, for example a failed page 2 leaves
                        // pageIndex at 1; a failed reload of page 1 keeps the old rows and their
                        // page.
                        pageIndex = loadedPageIndex;
                        mRecyclerAdapter.notifyDataSetChanged();
                        // Keeps the empty view in step with the rows still held after a failure.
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
