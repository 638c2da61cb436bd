/*
 * Shows the points-mall screen: a horizontal strip of categories above a two-column, pageable
 * goods grid, plus the user's current points. onCreate requests the category list, and when that
 * reply arrives handleMsg selects the first category and requests page 1 of its goods. After that,
 * each category tap or load-more swipe requests goods again using the shared firstCategoryId and
 * pageIndex. Every request goes through UserApi.postMethod with a numeric tag, and handleMsg
 * routes each reply by msg.arg1: 5175 for categories, 5008 for goods and 5001 for user info.
 * onResume refreshes the points total each time the screen comes back to the front.
 */
package com.callalio.mall.ui.integral;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.model.UserBean;
import com.callalio.mall.ui.auxiliary.SearchActivity;
import com.callalio.mall.ui.cate.ClassifyBean;
import com.callalio.mall.ui.cate.ClassifyTwoAdapter;
import com.callalio.mall.ui.goods.GoodsDetailsActivity;
import com.callalio.mall.ui.goods.adapter.GoodsGridAdapter;
import com.callalio.mall.ui.goods.bean.GoodsBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.NumberUtil;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.callalio.mall.widget.tablayout.StaggeredDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralMainActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.search_et)
    TextView searchEt;
    @BindView(R.id.search_diss_btn)
    RelativeLayout searchDissBtn;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.recly_view_cate_two)
    RecyclerView reclyViewCateTwo;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.list_no_data_scorll)
    RelativeLayout listNoDataScorll;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Backing list for the category strip. adapterTwo holds this same instance, so it is cleared
     * and refilled in place and never reassigned.
     */
    private List<ClassifyBean> mListCateTwo = new ArrayList<>();
    private ClassifyTwoAdapter adapterTwo;

    /**
     * The 1-based page of goods to request next. It is reset to 1 on a new category, increased by
     * load-more, and stepped back by one when a goods request fails.
     */
    int pageIndex = 1;
    /**
     * Backing list shared with mRecyclerAdapter and read by position in the item click listener,
     * so it must stay in step with what the grid shows.
     */
    private List<GoodsBean> mList = new ArrayList<>();
    private GoodsGridAdapter mRecyclerAdapter;

    /**
     * Id of the selected category, sent as firstCategoryId in goods requests. It is 0 until the
     * first category reply arrives, and while it is 0 the filter is left out of the request.
     */
    private int firstCategoryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts the chain of requests. The category reply triggers the first goods request, so no
        // goods are loaded directly here.
        getCateTwo();
    }


    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);

        switch (msg.what) {
            // Handles the failure of any request. Only a failed goods page (arg1 5008) needs
            // undoing: for example, if load-more for page 2 fails, pageIndex returns to 1 so the
            // next swipe retries page 2.
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.arg1 == 5008) {
                    refreshLayout.finishLoadMore();
                    if (pageIndex > 1) pageIndex--;
                }
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            case HandlerCode.SUCCESS:
                NewsResponse news = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    // Replaces the category strip, moves the highlight back to the first entry and
                    // loads page 1 of that category. An empty reply empties the strip and makes no
                    // goods request. adapterTwo must already exist from initCateTwo.
                    case 5175://二级分类
                        List<ClassifyBean> list = GsonUtil.GsonToList(news.getData(), ClassifyBean.class);
                        mListCateTwo.clear();
                        if (list != null && list.size() > 0) {
                            mListCateTwo.addAll(list);
                        }
                        adapterTwo.setPostion(0);
                        adapterTwo.notifyDataSetChanged();
                        if (mListCateTwo.size() > 0) {
                            firstCategoryId = mListCateTwo.get(0).getId();
                            pageIndex = 1;
                            getGoodsList();
                        }
                        break;
                    case 5008:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        List<GoodsBean> list1 = GsonUtil.GsonToList(news.getData(), GoodsBean.class);
                        // Page 1 replaces the grid and later pages append to it; for example,
                        // after two pages of 20 the list holds 40 items.
                        if (pageIndex == 1) {
                            mList.clear();
                        }
                        if (list1 != null && list1.size() > 0) {
                            mList.addAll(list1);
                        }
                        mRecyclerAdapter.notifyDataSetChanged();
                        // Load-more stays enabled only while the reply's page info says more pages
                        // exist. A reply without page info turns it off.
                        if (news.getPage() != null) {
                            refreshLayout.setEnableLoadMore(news.getPage().isHasNext());
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                        }

                        // Chooses between the grid and the empty-state view by the accumulated
                        // list, not by this page alone, so an empty later page keeps earlier items
                        // visible.
                        if (mList != null && mList.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            listNoDataScorll.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            listNoDataScorll.setVisibility(View.VISIBLE);
                        }

                        hideProgress();
                        break;
                    case 5001:
                        UserBean userBean = GsonUtil.getObject(news.getData(), UserBean.class);
                        if (userBean != null) {
                            // Credits pass through NumberUtil.doubleNone before display, and the
                            // string concatenation turns the result into text.
                            tvIntegral.setText("" + NumberUtil.doubleNone(userBean.getCredits()));
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.integral_activity_main;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the points total is fetched again each time the screen returns.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("userId", UserUtil.getUserId());
        UserApi.postMethod(handler, mContext, 5001,
                5001, map, Urls.USERINFO,
                (BaseActivity) mContext);
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        topTitle.setTitle("积分商城");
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

        initCateTwo();

        initGood();//初始化商品
    }

    private void initCateTwo() {
        // Sets up a horizontal strip with nested scrolling disabled, so it does not take part in
        // nested scrolling with its parent.
        reclyViewCateTwo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        reclyViewCateTwo.setNestedScrollingEnabled(false);
        adapterTwo = new ClassifyTwoAdapter(mContext, mListCateTwo);
        adapterTwo.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Switching category moves the highlight, empties the grid at once and restarts
                // paging at 1 before requesting the new category's goods.
                adapterTwo.setPostion(position);
                adapterTwo.notifyDataSetChanged();
                firstCategoryId = mListCateTwo.get(position).getId();
                mList.clear();
                mRecyclerAdapter.notifyDataSetChanged();
                pageIndex = 1;
                getGoodsList();
            }
        });
        reclyViewCateTwo.setAdapter(adapterTwo);
    }

    /**
     * 获得二级分类
     */
    private void getCateTwo() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("pageIndex", 1);
        map.put("pageSize", 10000);
        map.put("type", 1);
        map.put("level", 1);
        UserApi.postMethod(handler, mContext, 5175,
                5175, map, Urls.GOODCATEGORY,
                (BaseActivity) mContext);
    }

    private void getGoodsList() {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 20);
        map.put("goodType", 1);
        map.put("sortType", 1);
        // Adds optional filters: category and area go in only when their ids are positive, and the
        // title only when the search field holds text.
        if (firstCategoryId > 0) {
            map.put("firstCategoryId", firstCategoryId);
        }
        int areaId = UserUtil.getUserAreaId();
        if (areaId > 0) {
            map.put("areaId", areaId);
        }
        // searchEt is only read here. Its text goes in as title, and an empty field sends no
        // title.
        if (!StringUtil.isNullOrEmpty(searchEt.getText().toString())) {
            map.put("title", searchEt.getText().toString());
        }
        UserApi.postMethod(handler, mContext, 5008,
                5008, map, Urls.GOODLIST,
                (BaseActivity) mContext);
    }

    private void initGood() {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(mContext));
        mRecyclerAdapter = new GoodsGridAdapter(mContext, mList, true);
        recyclerView.setAdapter(mRecyclerAdapter);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Advances the page before requesting it. If that request fails, handleMsg rolls
                // the page back.
                pageIndex++;
                getGoodsList();
            }
        });
        mRecyclerAdapter.setOnRecyclerViewItemListener(new GoodsGridAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                Map<String, Object> map = new HashMap<>();
                // Opens the tapped item's detail screen, passing its id under itemId. The position
                // indexes mList, so the tap must refer to a row still present in it.
                map.put("itemId", mList.get(position).getId());
                UiManager.switcher(mContext, map, GoodsDetailsActivity.class);
            }
        });
    }

    @OnClick(R.id.ll_search)
    public void onClick() {
        Map<String, Object> map = new HashMap<>();
        // Tapping the search bar opens SearchActivity with jumpType 2 instead of searching on this
        // screen.
        map.put("jumpType", 2);
        UiManager.switcher(mContext, map, SearchActivity.class);
    }

}
