/*
 * Shows a three-level category browser: a horizontal strip of top categories, a vertical list of
 * their subcategories, and a paged, pull-to-refresh list of goods for the selected subcategory.
 * Each request goes through UserApi.postMethod, and its result comes back as a Message to
 * handleMsg. In that Message, arg1 is the request code (5036 for categories, 5008 for goods) and
 * arg2 is the fourth argument given to postMethod. Loading runs as a chain: the level-1 reply
 * requests level 2 for the selected top index, and the level-2 reply selects its first entry and
 * requests goods page 1. The lists given to the adapters are cleared and refilled in place, and
 * then notifyDataSetChanged is called.
 */
package com.callalio.mall.ui.fragment;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.base.BaseFragment;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.auxiliary.SearchActivity;
import com.callalio.mall.ui.auxiliary.TabsCateEvent;
import com.callalio.mall.ui.cate.ClassifyBean;
import com.callalio.mall.ui.cate.ClassifyCateOneAdapter;
import com.callalio.mall.ui.cate.GoodInCateAdapter;
import com.callalio.mall.ui.goods.GoodsDetailsActivity;
import com.callalio.mall.ui.goods.ShopDetailActivity;
import com.callalio.mall.ui.goods.bean.GoodsBean;
import com.callalio.mall.ui.store.adapter.ClassifyLeftAdapter;
import com.callalio.mall.ui.store.utils.ShopClassifyUtil;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briretia.base.control.ScreenUtil;
import com.briretia.base.control.StatusBarUtil;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassifyFragment extends BaseFragment {
    @BindView(R.id.viewTopStatus)
    View viewTopStatus;
    @BindView(R.id.home_search_btn)
    LinearLayout homeSearchBtn;
    @BindView(R.id.recly_view_cate)
    RecyclerView reclyViewCate;
    @BindView(R.id.left_recycler_view)
    RecyclerView leftRecyclerView;
    @BindView(R.id.right_recycler_view)
    RecyclerView rightRecyclerView;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.list_no_data_lay)
    RelativeLayout listNoDataLay;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ClassifyCateOneAdapter adapterTop;
    private ClassifyLeftAdapter recyclerLeftAdapter;
    /**
     * Position of the selected subcategory in mRClassify. A tap on that same position is ignored,
     * and a change of top category resets it to 0.
     */
    private int currentTabIndex = 0;
    /**
     * Position of the selected top category in classTop. The level-1 reply reads it to decide
     * which level-2 list to fetch.
     */
    private int currentTabIndexTop = 0;
    /**
     * Id of the subcategory whose goods are shown. It is sent as arg2 with each goods request and
     * compared when the reply arrives. While it is 0, getGoodList leaves out the category filter.
     */
    private int secondCategoryId;
    /**
     * Page number for the next goods request. It is reset to 1 for a fresh list and raised by one
     * on load-more.
     */
    int pageIndex = 1;
    /** The last page that loaded successfully. A failed request returns pageIndex to it. */
    private int loadedPageIndex = 1;
    private GoodInCateAdapter mRecyclerAdapter;
    /**
     * Goods rows for the right-hand list. Page 1 replaces them and later pages append to them.
     */
    private List<GoodsBean> mList = new ArrayList<>();
    /**
     * Subcategories of the selected top category, shown in the left list.
     */
    private List<ClassifyBean> mRClassify = new ArrayList<>();
    /**
     * Top categories, shown in the horizontal strip.
     */
    private List<ClassifyBean> classTop = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_classify;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // request failed
            case HandlerCode.FAIL:
                hideProgress();
                // A failed goods request returns to the last page loaded, so the next load-more
                // asks for the page after the rows still shown.
                if (msg.arg1 == 5008 && msg.arg2 == secondCategoryId)
                    pageIndex = loadedPageIndex;
                // Both indicators are stopped because the failed request may have started from
                // either gesture.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (msg.obj != null)
                    showMessage(msg.obj.toString());
                break;
            // request succeeded
            case HandlerCode.SUCCESS:
                NewsResponse netWorkBean = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    // category list; arg2 holds the category level
                    case 5036:
                        List<ClassifyBean> temp = GsonUtil.GsonToList(netWorkBean.getData(), ClassifyBean.class);
                        if (msg.arg2 == 1) {
                            classTop.clear();
                            if (temp != null && temp.size() > 0)
                                classTop.addAll(temp);
                            // With at least one top category present, progress is shown again
                            // because a level-2 request follows at once.
                            if (classTop != null && classTop.size() > 0) {
                                showProgress("");
                                adapterTop.setPostion(currentTabIndexTop);
                                adapterTop.notifyDataSetChanged();
                                // The stored index is used instead of 0, so a selection made by
                                // onEvent(TabsCateEvent) before this list arrived is applied now.
                                getClassifyList(classTop.get(currentTabIndexTop).getId(), 2);
                                listNoDataLay.setVisibility(View.GONE);
                                leftRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                leftRecyclerView.setVisibility(View.GONE);
                                rightRecyclerView.setVisibility(View.GONE);
                                listNoDataLay.setVisibility(View.VISIBLE);
                            }
                            adapterTop.notifyDataSetChanged();
                        } else {
                            // Level-2 reply: the subcategory list is replaced, and its first entry
                            // becomes the selection with goods restarting at page 1.
                            mRClassify.clear();
                            if (temp != null && temp.size() > 0)
                                mRClassify.addAll(temp);
                            recyclerLeftAdapter.notifyDataSetChanged();
                            if (mRClassify != null && mRClassify.size() > 0) {
                                // currentTabIndex is left unchanged here. Top-category taps and
                                // TabsCateEvent set it to 0 before requesting level 2.
                                ShopClassifyUtil.selectClassifyBean(mRClassify, 0);
                                // This is set before getGoodList, so any goods reply still pending
                                // for the previous subcategory fails the arg2 check.
                                secondCategoryId = mRClassify.get(0).getId();
                                pageIndex = 1;
                                getGoodList();
                                listNoDataLay.setVisibility(View.GONE);
                                rightRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                rightRecyclerView.setVisibility(View.GONE);
                                listNoDataLay.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    // goods list
                    case 5008:
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // arg2 is the category the request was sent for; a reply for a category
                        // tapped away from is dropped.
                        if (msg.arg2 != secondCategoryId) {
                            break;
                        }
                        // This is recorded only after the stale check, so a dropped reply cannot
                        // move the page that the FAIL branch falls back to.
                        loadedPageIndex = pageIndex;
                        List<GoodsBean> temp1 = GsonUtil.GsonToList(netWorkBean.getData(), GoodsBean.class);

                        // Example: a new subcategory sets pageIndex to 1, so its reply clears the
                        // old rows. A load-more then sends page 2, whose up to 20 rows are
                        // appended after them.
                        if (pageIndex == 1) {
                            mList.clear();
                        }
                        if (temp1 != null && temp1.size() > 0) {
                            mList.addAll(temp1);
                        }
                        mRecyclerAdapter.notifyDataSetChanged();
                        // Load-more stays enabled only while the reply's page info reports a next
                        // page. With no page info, it is switched off.
                        if (netWorkBean.getPage() != null) {
                            refreshLayout.setEnableLoadMore(netWorkBean.getPage().isHasNext());
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                        }

                        // The empty state checks the whole accumulated list, so an empty later
                        // page keeps the earlier rows visible.
                        if (mList == null || mList.size() <= 0) {
                            rightRecyclerView.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        } else {
                            rightRecyclerView.setVisibility(View.VISIBLE);
                            listNoDataLay.setVisibility(View.GONE);
                        }
                        hideProgress();
                        break;
                }
                break;
        }
    }

    /*获取商品数据*/
    private void getGoodList() {
        // Page size 20 and the fixed type and sort values go with every goods request. The
        // subcategory and the user's area id are added only when positive.
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", 20);
        params.put("goodType", 2);
        params.put("sortType", 1);
        if (secondCategoryId > 0)
            params.put("secondCategoryId", secondCategoryId);
        int areaId = UserUtil.getUserAreaId();
        if (areaId > 0)
            params.put("areaId", areaId);
        // secondCategoryId goes out as arg2. handleMsg uses it to drop replies for an earlier
        // category and to restore the page on failure.
        UserApi.postMethod(handler, mContext, 5008, secondCategoryId, params, Urls.GOODLIST, (BaseActivity) mContext);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // This progress indicator is hidden by the first reply that handleMsg handles, whether it
        // succeeds or fails.
        showProgress("");
        // When the status-bar font can change, a spacer view is sized to the status bar height so
        // content starts below it. Otherwise the spacer is hidden and StatusBarUtil.setStatusShow
        // is used instead.
        if (StatusBarUtil.isSupportStatusBarFontChange()) {
            viewTopStatus.setVisibility(View.VISIBLE);
            viewTopStatus.getLayoutParams().height = getStatusBarHeight();
            viewTopStatus.setLayoutParams(viewTopStatus.getLayoutParams());
        } else {
            viewTopStatus.setVisibility(View.GONE);
            StatusBarUtil.setStatusShow((BaseActivity) mContext);
        }
        displayWidth = ScreenUtil.getScreenWidth(mContext);
        // All three adapters are built before the first request, so replies always find them in
        // place.
        initTop();
        initLeftCate();
        initGood();
        // fatherId 0 at level 1 asks for the top categories, and its reply starts the loading
        // chain.
        getClassifyList(0, 1);
    }

    /*初始化商品*/
    private void initGood() {
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new GoodInCateAdapter(mContext, mList);
        rightRecyclerView.setAdapter(mRecyclerAdapter);
        mRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Map<String, Object> map = new HashMap<>();
                map.put("itemId", mList.get(position).getId());
                UiManager.switcher(mContext, map, GoodsDetailsActivity.class);
            }
        });
        // The shop area of a row is registered as a child view, so taps on it reach the
        // child-click listener below. That listener opens the shop by its shopId.
        mRecyclerAdapter.addChildClickViewIds(R.id.ll_shop);
        mRecyclerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ll_shop) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("itemId", mList.get(position).getShopId());
                    UiManager.switcher(mContext, map, ShopDetailActivity.class);
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts the current subcategory at page 1. Load-more raises
                // pageIndex before sending, and a failure winds it back through loadedPageIndex.
                pageIndex = 1;
                getGoodList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                getGoodList();
            }
        });
    }

    /*初始化左侧分类*/
    private void initLeftCate() {
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerLeftAdapter = new ClassifyLeftAdapter(mContext, mRClassify);
        leftRecyclerView.setAdapter(recyclerLeftAdapter);
        recyclerLeftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Re-tapping the selected subcategory does nothing, so its goods are not reloaded.
                if (currentTabIndex != position) {
                    showProgress("");
                    ShopClassifyUtil.selectClassifyBean(mRClassify, position);
                    currentTabIndex = position;
                    recyclerLeftAdapter.notifyDataSetChanged();
                    secondCategoryId = mRClassify.get(currentTabIndex).getId();
                    showProgress("");
                    pageIndex = 1;
                    getGoodList();
                }
            }
        });
    }

    /*初始化顶部分类*/
    private void initTop() {
        reclyViewCate.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        adapterTop = new ClassifyCateOneAdapter(mContext, classTop);
        adapterTop.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A top-category tap resets the subcategory selection and fetches that category's
                // level-2 list. The level-2 reply then picks entry 0 and loads its goods.
                currentTabIndexTop = position;
                currentTabIndex = 0;
                adapterTop.setPostion(position);
                adapterTop.notifyDataSetChanged();
                getClassifyList(classTop.get(position).getId(), 2);
            }
        });
        reclyViewCate.setAdapter(adapterTop);
    }

    /*通知更新商品分类*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabsCateEvent tabsCateEvent) {
        // EventBus delivers this on the main thread, as handleMsg runs. Before onInitView,
        // adapterTop is null, so only the index is stored.
        currentTabIndexTop = tabsCateEvent.getPosition();
        Log.e("currentTabIndexTop", "" + currentTabIndexTop);
        currentTabIndex = 0;
        if (adapterTop != null) {
            adapterTop.setPostion(currentTabIndexTop);
            adapterTop.notifyDataSetChanged();
            reclyViewCate.smoothScrollToPosition(currentTabIndexTop);
            // Before the top reply arrives, that reply fetches level 2 for the stored index.
            if (currentTabIndexTop < classTop.size())
                getClassifyList(classTop.get(currentTabIndexTop).getId(), 2);
        }
    }

    @OnClick({R.id.home_search_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_search_btn:
                Map<String, Object> params = new HashMap<>();
                params.put("jumpType", 1);
                UiManager.switcher(mContext, params, SearchActivity.class);
                break;
        }
    }

    /*获取分类数据*/
    private void getClassifyList(int fatherId, int level) {
        Map<String, Object> params = new HashMap<>();
        // Page 1 with size 10000 asks for the whole level in one reply. The level is also passed
        // as arg2 so handleMsg can tell level 1 from level 2.
        params.put("pageIndex", 1);
        params.put("pageSize", 10000);
        params.put("fatherId", fatherId);
        params.put("type", 2);
        params.put("level", level);
        UserApi.postMethod(handler, mContext, 5036, level, params, Urls.GOODCATEGORY, (BaseActivity) mContext);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent operatorEvent) {
        switch (operatorEvent.getType()) {
            // Either event type reloads goods from page 1 for the current subcategory.
            case 5002:
            case 5181:
                pageIndex = 1;
                getGoodList();
                mRecyclerAdapter.notifyDataSetChanged();
                break;
        }
    }
}
