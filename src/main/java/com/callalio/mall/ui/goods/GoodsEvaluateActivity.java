/*
 * Shows a paged list of reviews for one goods item. onCreate reads the item id from the intent and
 * requests page 1, and onInitView wires up the title bar, the list adapter and the load-more
 * listener. handleMsg receives the reply tagged 5015, on both success and failure. The shared
 * pageIndex is raised before each load-more request and lowered again when that request fails, so
 * a failed page can be asked for again. Page 1 replaces mList and later pages add to it; after
 * every reply either the list or the empty-state layout is shown.
 */
package com.callalio.mall.ui.goods;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.goods.adapter.GoodsEvaluateAdapter;
import com.callalio.mall.ui.goods.bean.GoodsEvaluateBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briretia.base.control.ScreenUtil;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 评价列表
 */
public class GoodsEvaluateActivity extends BaseActivity {
    /**
     * These view fields are assigned by GoodsEvaluateActivity_ViewBinding, which looks up each id
     * and fails if the view is missing.
     */
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.list_no_data_lay)
    RelativeLayout listNoDataLay;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.list_view_tv)
    TextView listViewTv;
    @BindView(R.id.list_view_btn)
    RelativeLayout listViewBtn;

    private GoodsEvaluateAdapter mRecyclerAdapter;
    /**
     * The same list object is handed to the adapter and is only cleared or appended to, never
     * reassigned, so it stays the adapter's data across pages.
     */
    private List<GoodsEvaluateBean> mList = new ArrayList<>();

    /**
     * 分页处理
     */
    private int pageIndex = 1;
    /**
     * Sent to the server as "goodId"; it is 0 when the intent carries no "itemId" extra.
     */
    private int itemId;

    /**
     * handleMsg only checks whether this listener is non-null, to decide whether the review count
     * goes in the title.
     */
    private GoodsEvaluateActivity.OnCommentSizeListen mOnCommentSizeListen;//评价数

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id must be read before the first request, because getGoodList sends it.
        itemId = getIntent().getIntExtra("itemId", 0);
        getGoodList();
    }


    @Override
    protected void onInitView() {
        super.onInitView();


        topTitle.setTitle("评价");
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

        // Pull-down refresh is turned off, so new pages arrive only through load-more, which each
        // reply turns on or off.
        mRefreshLayout.setEnableRefresh(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new GoodsEvaluateAdapter(mContext, mList);
        mRecyclerView.setAdapter(mRecyclerAdapter);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageIndex = 1;
                getGoodList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is raised before the request so getGoodList asks for the next page;
                // handleMsg lowers it again if the request fails.
                pageIndex++;
                getGoodList();
            }
        });
        mRefreshLayout.setBackgroundResource(R.color.white);
        mRefreshLayout.setPadding(ScreenUtil.dp2px(mContext, 10), 0, ScreenUtil.dp2px(mContext, 10), 0);

    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                NewsResponse response = (NewsResponse) msg.obj;
                hideProgress();
                // Only replies tagged 5015, the tag that getGoodList passes, change the list.
                if (msg.arg1 == 5015) {
                    // Both indicators are stopped, because the reply does not say which gesture
                    // started the request.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();


                    List<GoodsEvaluateBean> list = GsonUtil.GsonToList(response.getData(), GoodsEvaluateBean.class);
                    // Page 1 replaces the list and later pages append; for example, a pageIndex 3
                    // reply with 20 items takes 40 entries to 60.
                    if (pageIndex == 1) {
                        mList.clear();
                    }
                    // A null or empty page leaves the current entries as they are.
                    if (list != null && list.size() > 0)
                        mList.addAll(list);

                    mRecyclerAdapter.notifyDataSetChanged();
                    topTitle.setTitle("评价");
                    if (response.getPage() != null) {
                        // Load-more stays on only while the server reports another page; a reply
                        // with no page info turns it off.
                        mRefreshLayout.setEnableLoadMore(response.getPage().isHasNext());

                        // The count is shown only for a page-1 reply with a listener set; a
                        // totalCount of 37 gives "评价（37)". Because the title is reset just above,
                        // replies for later pages show the plain title.
                        if (mOnCommentSizeListen != null && pageIndex == 1) {
                            if (response.getPage().getTotalCount() > 0) {
                                topTitle.setTitle("评价（" + response.getPage().getTotalCount() + ")");
                            }
                        }
                    } else {
                        mRefreshLayout.setEnableLoadMore(false);
                    }

                    // When the list is empty, the no-data layout takes the place of the list.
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
                if (msg.arg1 == 5015) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();

                    // Undoes the load-more increment so that the next attempt requests the same
                    // page; page 1 is never lowered.
                    if (pageIndex > 1)
                        pageIndex = pageIndex - 1;

                    // The list itself is unchanged here; this call and the visibility swap keep
                    // the screen consistent with it.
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
     * 获取商品评价列表
     */
    private void getGoodList() {
        // Asks for pageIndex with a fixed page size of 20 for the item in itemId. The 5015 tag
        // comes back in msg.arg1 when the handler delivers the reply to handleMsg.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", 20);
        params.put("goodId", itemId);

        UserApi.postMethod(handler, mContext, 5015, 5015, params, Urls.GOODCOMMENT, (BaseActivity) mContext);
    }


    /**
     * Only whether this listener is non-null affects the title in handleMsg.
     */
    public void setOnCommentSizeListen(OnCommentSizeListen onCommentSizeListen) {
        mOnCommentSizeListen = onCommentSizeListen;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_recycler_view;
    }

    /**
     * Callback that takes a review count.
     */
    public interface OnCommentSizeListen {
        void setCommentSize(int size);
    }
}
