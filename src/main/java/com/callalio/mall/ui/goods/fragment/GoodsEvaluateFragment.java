/*
 * Shows a paged list of reviews for one goods item, fetched 20 at a time and rendered through an
 * adapter that shares mList. onInitView makes the first request, and load-more advances pageIndex
 * and requests again. handleMsg receives each reply on the handler, replaces or appends rows, and
 * switches between the list and the empty placeholder. The total review count from the first page
 * is passed to an optional listener.
 */
package com.callalio.mall.ui.goods.fragment;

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
import com.callalio.mall.ui.goods.adapter.GoodsEvaluateAdapter;
import com.callalio.mall.ui.goods.bean.GoodsEvaluateBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briretia.base.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description:商品评价
 */
public class GoodsEvaluateFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private GoodsEvaluateAdapter mRecyclerAdapter;
    private List<GoodsEvaluateBean> mList = new ArrayList<>();
    private int pageIndex = 1;
    /** The last page that loaded successfully. A failed request returns pageIndex to it. */
    private int loadedPageIndex = 1;

    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    //商品id
    private int itemId;

    @Override
    protected int getLayoutResource() {
        return R.layout.goods_evaluate_fragment;
    }

    /**
     * The item id goes into the arguments so it survives fragment recreation. onCreate reads it
     * back, and itemId stays 0 when no arguments were set.
     */
    public static GoodsEvaluateFragment newInstance(int itemId) {
        GoodsEvaluateFragment fragment = new GoodsEvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("itemId", itemId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            itemId = getArguments().getInt("itemId");
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Pull-down refresh is switched off, so in the shown code only load-more and the initial
        // call fetch data.
        mRefreshLayout.setEnableRefresh(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is given mList itself, so rows change only by editing that list and then
        // calling notifyDataSetChanged.
        mRecyclerAdapter = new GoodsEvaluateAdapter(mContext, mList);
        mRecyclerView.setAdapter(mRecyclerAdapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getGoodList();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageIndex is incremented before the request, and a failure in handleMsg returns
                // it to loadedPageIndex.
                pageIndex++;
                getGoodList();
            }
        });

        getGoodList();
    }

    private void getGoodList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", 20);
        params.put("goodId", itemId);
        // 5015 is the code handleMsg looks for in msg.arg1 to pick out this request's reply. The
        // cast requires the host context to be a BaseActivity.
        UserApi.postMethod(handler, mContext, 5015, 5015, params, Urls.GOODCOMMENT, (BaseActivity) mContext);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                // Both indicators are finished because the reply could belong to either a refresh
                // or a load-more. For example, with page 2 loaded, load-more asks for page 3; if
                // that fails, pageIndex falls back to 2, so the next load-more requests page 3
                // again.
                if (msg.arg1 == 5015) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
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
            case HandlerCode.SUCCESS:
                hideProgress();
                NewsResponse response = (NewsResponse) msg.obj;
                if (msg.arg1 == 5015) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    loadedPageIndex = pageIndex;
                    List<GoodsEvaluateBean> beans = GsonUtil.GsonToList(response.getData(), GoodsEvaluateBean.class);
                    // Page 1 replaces the whole list, while later pages append, so an empty later
                    // page leaves the existing rows in place.
                    if (pageIndex == 1) {
                        mList.clear();
                    }
                    if (beans != null && beans.size() > 0) {
                        mList.addAll(beans);
                    }
                    mRecyclerAdapter.notifyDataSetChanged();
                    if(response.getPage() != null){
                        // Load-more stays available only while the server reports a next page. A
                        // reply without paging info turns it off.
                        mRefreshLayout.setEnableLoadMore(response.getPage().isHasNext());
                        // The total is reported only with the first page, so a listener set after
                        // that reply hears nothing until page 1 loads again.
                        if(mOnCommentSizeListen != null && pageIndex == 1){
                            mOnCommentSizeListen.setCommentSize(response.getPage().getTotalCount());
                        }
                    }else{
                        mRefreshLayout.setEnableLoadMore(false);
                    }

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
     * Optional receiver of the total review count. Set it before the first reply arrives to get
     * the initial value.
     */
    private OnCommentSizeListen mOnCommentSizeListen;
    public void setOnCommentSizeListen(OnCommentSizeListen onCommentSizeListen){
        this.mOnCommentSizeListen = onCommentSizeListen;
    }

    public interface  OnCommentSizeListen{
        void setCommentSize(int number);
    }
}
