/*
 * Shows a paged two-column grid of goods fetched from the server, filtered by title, shop,
 * category and area and ordered by a sort code the user picks from an optional sort bar.
 * newInstance packs the arguments, onCreate reads them back, and onInitView wires the grid,
 * pull-to-refresh and load-more, then sends the first request. Every request goes through
 * getGoodList, which reads the shared pageIndex, sortType and filter fields. handleMsg acts on
 * messages whose arg1 is 5008, the code getGoodList hands to UserApi.postMethod: page 1 replaces
 * mList and later pages append to it. Sort taps and setSearchTitle restart from page 1.
 */
package com.callalio.mall.ui.goods.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.base.BaseFragment;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.goods.GoodsDetailsActivity;
import com.callalio.mall.ui.goods.adapter.GoodsGridAdapter;
import com.callalio.mall.ui.goods.bean.GoodsBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.callalio.mall.widget.tablayout.StaggeredDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsListFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    @BindView(R.id.goods_sort_one_btn)
    TextView goodsSortOneBtn;
    @BindView(R.id.goods_sort_two_tv)
    TextView goodsSortTwoTv;
    @BindView(R.id.goods_sort_two_icon)
    ImageView goodsSortTwoIcon;
    @BindView(R.id.goods_sort_two_btn)
    LinearLayout goodsSortTwoBtn;
    @BindView(R.id.goods_sort_three_tv)
    TextView goodsSortThreeTv;
    @BindView(R.id.goods_sort_three_icon)
    ImageView goodsSortThreeIcon;
    @BindView(R.id.goods_sort_three_btn)
    LinearLayout goodsSortThreeBtn;
    @BindView(R.id.goods_sort_lay_view)
    LinearLayout goodsSortLayView;
    @BindView(R.id.goods_sort_one_iv)
    ImageView goodsSortOneIv;
    @BindView(R.id.goods_sort_two_iv)
    ImageView goodsSortTwoIv;
    @BindView(R.id.goods_sort_three_iv)
    ImageView goodsSortThreeIv;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;

    private GoodsGridAdapter mRecyclerAdapter;
    private final List<GoodsBean> mList = new ArrayList<>();
    /**
     * The 1-based page the next request asks for; refresh resets it to 1 and load-more increments
     * it before the request is sent.
     */
    private int pageIndex = 1;
    /** The last page that loaded successfully. A failed request returns pageIndex to it. */
    private int loadedPageIndex = 1;
    /**
     * Starts at 1, the same value the first sort button sets; the second button toggles it between
     * 2 and 3, the third between 4 and 5.
     */
    private int sortType = 1;
    private String title;
    private int shopId;
    //2 时显示排序栏并查询 goodType 1
    private int jumpType;
    //分类商品传递过来的分类id  0为全部
    private int categoryId;

    /**
     * Keys written here must match the ones onCreate reads; a caller passing 0 for shopId or
     * categoryId leaves that filter out of the request, since getGoodList only sends positive
     * values.
     */
    public static GoodsListFragment newInstance(String title, int shopId,int jumpType, int categoryId) {
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("shopId", shopId);
        args.putInt("jumpType", jumpType);
        args.putInt("categoryId", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: title null and the ints 0, so no
        // filters are sent and the sort bar stays hidden.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            shopId = getArguments().getInt("shopId");
            jumpType = getArguments().getInt("jumpType");
            categoryId = getArguments().getInt("categoryId");
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.goods_list_fragment;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The same jumpType test picks the adapter mode below and the goodType sent in
        // getGoodList, so all three change together.
        goodsSortLayView.setVisibility(jumpType==2? View.VISIBLE:View.GONE);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(mContext));
        mRecyclerAdapter = new GoodsGridAdapter(mContext, mList,jumpType==2);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Both handlers look up the tapped goods in mList by adapter position; the add handler
        // also passes jumpType 1 to the details screen, the plain tap does not.
        mRecyclerAdapter.setOnRecyclerViewItemListener(new GoodsGridAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                Map<String, Object> params = new HashMap<>();
                params.put("itemId", mList.get(position).getId());
                UiManager.switcher(mContext, params, GoodsDetailsActivity.class);
            }
        });
        mRecyclerAdapter.setOnRecyclerViewItemAddListener(new GoodsGridAdapter.OnRecyclerViewItemAddListener() {

            @Override
            public void onItemAddClickListener(View view, int position) {
                Map<String, Object> params = new HashMap<>();
                params.put("itemId", mList.get(position).getId());
                params.put("jumpType", 1);
                UiManager.switcher(mContext, params, GoodsDetailsActivity.class);
            }
        });
        // A pull restarts at page 1, so the success branch clears mList before adding the new
        // rows.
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
                pageIndex++;
                getGoodList();
            }
        });
        // This first request runs after the view is bound, so a title set earlier through
        // setSearchTitle is already in the fields it reads.
        getGoodList();
    }

    /**
     * Optional filters are only added when set. Example: pageIndex 3, sortType 2, title "shoes",
     * shopId 0, categoryId 5, jumpType 2 and area 0 give {pageIndex 3, pageSize 20, sortType 2,
     * title "shoes", firstCategoryId 5, goodType 1}.
     */
    private void getGoodList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", 20);
        params.put("sortType", sortType);
        if (!StringUtil.isNullOrEmpty(title)) {
            params.put("title", title);
        }
        if (shopId > 0) {
            params.put("shopId", shopId);
        }
        if (categoryId > 0) {
            params.put("firstCategoryId", categoryId);
        }
        // goodType defaults to 2; for jumpType 2 the second put replaces it with 1, since a
        // HashMap keeps one value per key.
        params.put("goodType", 2);
        if(jumpType==2){
            params.put("goodType", 1);
        }
        int areaId = UserUtil.getUserAreaId();
        if(areaId>0){
            params.put("areaId", areaId);
        }

        // The cast needs the host screen to be a BaseActivity; any other host throws
        // ClassCastException here.
        UserApi.postMethod(handler, mContext, 5008, 5008, params, Urls.GOODLIST, (BaseActivity) mContext);
    }

    public void setSearchTitle(String title) {
        this.title = title;
        // Before onInitView has built the adapter, only the title is stored and the first
        // getGoodList picks it up; afterwards the list reloads from page 1 at once.
        if (mRecyclerAdapter != null) {
            setRefreshGoods();
        }
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                NewsResponse data = (NewsResponse) msg.obj;
                // Runs for every successful message, ending the spinner that setRefreshGoods
                // started.
                hideProgress();
                if (msg.arg1 == 5008) {
                    // Both indicators are closed because the reply does not say whether it answers
                    // a pull or a load-more.
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    loadedPageIndex = pageIndex;
                    List<GoodsBean> list = GsonUtil.GsonToList(data.getData(), GoodsBean.class);
                    // Page 1 replaces the list; any other page appends. A null or empty page adds
                    // nothing but still redraws.
                    if (pageIndex == 1) {
                        mList.clear();
                    }
                    if (list != null && list.size() > 0) {
                        mList.addAll(list);
                    }
                    mRecyclerAdapter.notifyDataSetChanged();
                    // Load-more stays enabled only while the server reports another page; a
                    // missing page block disables it.
                    if (data.getPage() != null) {
                        mRefreshLayout.setEnableLoadMore(data.getPage().isHasNext());
                    } else {
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                    // Toggles between the grid and the empty layout, so an empty first page shows
                    // the empty layout.
                    if (mList==null||mList.size() <= 0) {
                        mRecyclerView.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    } else {
                        listNoDataLay.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case HandlerCode.FAIL:
                hideProgress();
                // The server message is shown for any failed request, not only those with arg1
                // 5008.
                if (msg.obj!=null) {
                    showMessage(msg.obj.toString());
                }
                if (msg.arg1 == 5008) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    // Load-more increments pageIndex before requesting, so a failed page is rolled
                    // back here and the next load-more asks for the same page again. A failure on
                    // page 1 leaves the current list in place, so it returns to the last page
                    // loaded.
                    pageIndex = loadedPageIndex;
                    // The list is left as it was, so after a failed refresh the rows from earlier
                    // pages stay visible.
                    mRecyclerAdapter.notifyDataSetChanged();
                    if (mList==null||mList.size() <= 0) {
                        mRecyclerView.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    } else {
                        listNoDataLay.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                break;

        }
    }


    /**
     * Every tap, whichever case runs, ends in setRefreshGoods, so the list reloads from page 1
     * with the new sortType.
     */
    @OnClick({R.id.goods_sort_one_btn, R.id.goods_sort_two_btn, R.id.goods_sort_three_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goods_sort_one_btn:
                sortType = 1;
                goodsSortOneBtn.setTextColor(Color.parseColor("#30CB70"));
                goodsSortTwoTv.setTextColor(Color.parseColor("#A3A3A3"));
                goodsSortThreeTv.setTextColor(Color.parseColor("#A3A3A3"));

                goodsSortOneIv.setVisibility(View.VISIBLE);
                goodsSortTwoIv.setVisibility(View.INVISIBLE);
                goodsSortThreeIv.setVisibility(View.INVISIBLE);
                break;
            case R.id.goods_sort_two_btn:
                // From any other value a tap selects 2; each further tap flips 2 to 3 and 3 to 2.
                // Example: 1, tap gives 2, tap gives 3, tap gives 2.
                sortType = (sortType == 2) ? 3 : 2;
                goodsSortOneBtn.setTextColor(Color.parseColor("#A3A3A3"));
                goodsSortTwoTv.setTextColor(Color.parseColor("#30CB70"));
                // Up icon for 2, down for 3; the third button's icon is reset to neutral so only
                // one direction shows.
                goodsSortTwoIcon.setImageResource(sortType == 2 ? R.drawable.goods_sort_sel_up_icon : R.drawable.goods_sort_sel_down_icon);

                goodsSortThreeTv.setTextColor(Color.parseColor("#A3A3A3"));
                goodsSortThreeIcon.setImageResource(R.drawable.goods_sort_nol_icon);

                goodsSortOneIv.setVisibility(View.INVISIBLE);
                goodsSortTwoIv.setVisibility(View.VISIBLE);
                goodsSortThreeIv.setVisibility(View.INVISIBLE);
                break;
            case R.id.goods_sort_three_btn:
                // Same toggle as the second button, between 4 (up icon) and 5 (down icon).
                sortType = (sortType == 4) ? 5 : 4;
                goodsSortOneBtn.setTextColor(Color.parseColor("#A3A3A3"));
                goodsSortTwoTv.setTextColor(Color.parseColor("#A3A3A3"));

                goodsSortTwoIcon.setImageResource(R.drawable.goods_sort_nol_icon);
                goodsSortThreeTv.setTextColor(Color.parseColor("#30CB70"));
                goodsSortThreeIcon.setImageResource(sortType == 4 ? R.drawable.goods_sort_sel_up_icon : R.drawable.goods_sort_sel_down_icon);

                goodsSortOneIv.setVisibility(View.INVISIBLE);
                goodsSortTwoIv.setVisibility(View.INVISIBLE);
                goodsSortThreeIv.setVisibility(View.VISIBLE);
                break;
            default:
                break;

        }

        setRefreshGoods();
    }


    /**
     * Shows the spinner that handleMsg hides, then requests page 1 so the success branch clears
     * the old rows.
     */
    private void setRefreshGoods() {
        showProgress("");
        pageIndex = 1;
        getGoodList();
    }


}
