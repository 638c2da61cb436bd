/*
 * Shows one shop's header (icon, name, goods count, monthly sales) and a paged, searchable list of
 * its goods, filtered by sub-category. onCreate reads the shop id from the intent and sends the
 * detail, category and visit requests; replies come back through handleMsg, which dispatches on
 * the request code in arg1. The category reply fills the chip row with a leading id-0 entry and
 * asks for the first goods page. Category taps, search edits and load-more all reset or advance
 * pageIndex and then call getGoodsList, so pageIndex, secondCategoryId and mList are the state
 * every path shares. Tapping a good opens its detail screen, and its add button opens a spec
 * dialog.
 */
package com.callalio.mall.ui.goods;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.cate.ClassifyBean;
import com.callalio.mall.ui.cate.ClassifyTwoAdapter;
import com.callalio.mall.ui.goods.adapter.GoodsInShopAdapter;
import com.callalio.mall.ui.goods.bean.GoodsBean;
import com.callalio.mall.ui.goods.bean.GoodsStandUsableBean;
import com.callalio.mall.ui.goods.dialog.GoodsStandDialgoFragment;
import com.callalio.mall.ui.store.bean.ShopBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.briretia.base.control.Glides;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.CustomRoundAngleImageView;
import com.briretia.base.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopDetailActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_good_num)
    TextView tvGoodNum;
    @BindView(R.id.tv_sold_month)
    TextView tvSoldMonth;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_diss_btn)
    RelativeLayout searchDissBtn;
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
    @BindView(R.id.shop_icon)
    CustomRoundAngleImageView shopIcon;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Shop id from the "itemId" intent extra, 0 when the extra is absent; every request sends it
     * unchanged.
     */
    int  id ;
    /**
     * Selected sub-category id. 0 is the leading chip and means no secondCategoryId filter is
     * sent. Each goods request also carries it so handleMsg can match replies and failures to the
     * category still on screen.
     */
    private int secondCategoryId;
    private List<ClassifyBean> mListCateTwo = new ArrayList<>();
    private ClassifyTwoAdapter adapterTwo;
    /**
     * 1-based goods page: set to 1 on any new filter, raised by load-more, and stepped back when a
     * later page fails.
     */
    int pageIndex = 1;
    /**
     * Backing list shared with mRecyclerAdapter, so it is changed in place and then followed by a
     * notify call.
     */
    private List<GoodsBean> mList = new ArrayList<>();
    private GoodsInShopAdapter mRecyclerAdapter;
    private ShopBean shopBean;

    @Override
    protected int getLayoutResource() {
        return R.layout.shop_activity_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the requests below, because each of them puts this id in its parameters.
        id = getIntent().getIntExtra("itemId",0);
        getShopDetails();
        getCateTwo();
        getShopVisitor();

    }

    /**
     * Sends the visit only for a logged-in user. handleMsg has no case for code 5092, so the reply
     * is not used.
     */
    private void getShopVisitor() {
        if (!UserUtil.isLogin()) {
            return;
        }
        HashMap<String,Object> map = new HashMap<>();
        map.put("shopId",id);
        map.put("userId",UserUtil.getUserId());
        UserApi.postMethod(handler, mContext, 5092, 5092, map, Urls.VISITORUPDATE, (BaseActivity)mContext);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL: // request ended with a message
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj + "");
                }
                // A failed shop-detail request still calls setShopView, which returns at once
                // while shopBean is null, so the header keeps whatever it already shows.
                if (msg.arg1 == 5013){
                    setShopView();
                }
                if (msg.arg1 == 5008) {
                    refreshLayout.finishLoadMore();
                    // Undoes the load-more increment so the next pull asks for the same page
                    // again. For example, page 3 fails, pageIndex drops back to 2, and the next
                    // load-more requests page 3. This only happens if the failure belongs to the
                    // current category and pageIndex is above 1.
                    if (msg.arg2 == secondCategoryId && pageIndex > 1) pageIndex--;
                }
                break;
            case HandlerCode.SUCCESS: // response data
                NewsResponse response = (NewsResponse) msg.obj;
                int urlStatic = msg.arg1;
                switch (urlStatic) {
                    case 5013:
                        shopBean = GsonUtil.getObject(response.getData(), ShopBean.class);
                        setShopView();
                        break;
                    case 5175:
                        List<ClassifyBean> array = GsonUtil.GsonToList(response.getData(), ClassifyBean.class);
                        mListCateTwo.clear();
                        // Leading entry with id 0 stands for no category filter and is always the
                        // first chip.
                        mListCateTwo.add(new ClassifyBean(0,"全部"));
                        if (array != null && array.size() > 0) {
                            mListCateTwo.addAll(array);
                        }
                        adapterTwo.setPostion(0);
                        adapterTwo.notifyDataSetChanged();
                        // Picks the first chip and loads page 1. The first goods request is sent
                        // from here, after the categories have arrived.
                        secondCategoryId = mListCateTwo.get(0).getId();
                        pageIndex = 1;
                        getGoodsList();
                        break;
                    case 5008:
                        // Both spinners are stopped before the stale check, so a dropped reply
                        // still ends a pending refresh or load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // arg2 is the category the request was sent for; a reply for a category
                        // tapped away from is dropped.
                        if (msg.arg2 != secondCategoryId) {
                            break;
                        }
                        List<GoodsBean> list = GsonUtil.GsonToList(response.getData(), GoodsBean.class);
                        // Page 1 replaces the rows and any later page appends to them.
                        if(pageIndex == 1) mList.clear();
                        if (list != null && list.size() > 0) {
                            mList.addAll(list);
                        }
                        mRecyclerAdapter.notifyDataSetChanged();
                        // Load-more stays enabled only while the server reports another page. A
                        // reply without page info turns it off.
                        if (response.getPage() != null) {
                            refreshLayout.setEnableLoadMore(response.getPage().isHasNext());
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                        }
                        // The empty-state view replaces the list whenever no rows have
                        // accumulated, for example after a search that matches nothing.
                        if(mList != null && mList.size() > 0){
                            recyclerView.setVisibility(View.VISIBLE);
                            listNoDataScorll.setVisibility(View.GONE);
                        }else{
                            recyclerView.setVisibility(View.GONE);
                            listNoDataScorll.setVisibility(View.VISIBLE);
                        }
                        hideProgress();
                        break;
                }
                break;
        }
    }

    private void setShopView() {
        if(shopBean == null) return;
        Glides.getInstance().load(mContext, shopBean.getIcon(), shopIcon, R.drawable.default_1_1);
        // A null or empty name shows as blank text.
        tvShopName.setText(!StringUtil.isNullOrEmpty(shopBean.getName())? shopBean.getName():"");
        tvGoodNum.setText("商品数量 "+ shopBean.getGoodNum());
        tvSoldMonth.setText("月销量 "+ shopBean.getMonthSold());
    }

    /**
     * Request code 5013. Its success and failure both end in setShopView.
     */
    private void getShopDetails() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        UserApi.postMethod(handler, mContext, 5013, 5013, map, Urls.SHOPLOOK, (BaseActivity) mContext);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("商家主页");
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
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button is shown only while the box holds text.
                if(! StringUtil.isNullOrEmpty(charSequence.toString())){
                    searchDissBtn.setVisibility(View.VISIBLE);
                }else {
                    searchDissBtn.setVisibility(View.GONE);
                }
                // Every edit, including one that empties the box, requests page 1 with the current
                // text as the title filter. mList is not cleared here, so old rows stay until the
                // page-1 reply replaces them.
                pageIndex = 1;
                getGoodsList();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        searchDissBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEt.setText("");
                pageIndex = 1;
                getGoodsList();
            }
        });
        initCateTwo();
        initGood();
    }


    private void initCateTwo() {
        // Horizontal chip row. Nested scrolling is disabled for it.
        reclyViewCateTwo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        reclyViewCateTwo.setNestedScrollingEnabled(false);
        adapterTwo = new ClassifyTwoAdapter(mContext, mListCateTwo);
        adapterTwo.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                adapterTwo.setPostion(position);
                adapterTwo.notifyDataSetChanged();
                // The id is read from the tapped chip before mList is cleared, so the old
                // category's rows disappear before the new reply arrives.
                secondCategoryId = mListCateTwo.get(position).getId();
                mList.clear();
                mRecyclerAdapter.notifyDataSetChanged();
                pageIndex = 1;
                getGoodsList();
            }
        });
        reclyViewCateTwo.setAdapter(adapterTwo);
    }

    private void getCateTwo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", 1);
        // A page size of 10000 fetches all of this shop's level-2 categories in a single page.
        map.put("pageSize", 10000);
        map.put("type",2);
        map.put("level",2);
        map.put("shopId",this.id);
        UserApi.postMethod(handler, mContext, 5175, 5175, map, Urls.GOODCATEGORY, (BaseActivity) mContext);
    }

    /**
     * 拉取列表
     */
    private void getGoodsList() {
        // Builds the goods query. The category, area and title filters are added only when they
        // hold a value, so an empty search or the id-0 chip leaves them out.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 20);
        map.put("goodType", 2);
        map.put("sortType", 1);
        map.put("shopId", this.id);
        if (secondCategoryId > 0) {
            map.put("secondCategoryId", secondCategoryId);
        }
        int userAreaId = UserUtil.getUserAreaId();
        if(userAreaId > 0){
            map.put("areaId",userAreaId);
        }
        if(!StringUtil.isNullOrEmpty(searchEt.getText().toString())){
            map.put("title",searchEt.getText().toString());
        }
        // The fourth argument is secondCategoryId, which is how handleMsg recognizes replies for
        // categories the user has left.
        UserApi.postMethod(handler, mContext, 5008, secondCategoryId, map, Urls.GOODLIST, (BaseActivity) mContext);
    }
    /**
     * Packs the good, the preselected spec, the quantity and the jump type into the dialog's
     * arguments, then shows it under the tag "stand".
     */
    private void setStandDialog(int jumpType, GoodsBean goodBean, GoodsStandUsableBean selectBean, int bs) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("goodBean", goodBean);
        bundle.putInt("selectNum", bs);
        bundle.putSerializable("selectBean",selectBean);
        bundle.putInt("jumpType", jumpType);
        GoodsStandDialgoFragment dialogFragment = new GoodsStandDialgoFragment();
        dialogFragment.setArguments(bundle);
        dialogFragment.show(getSupportFragmentManager(), "stand");
    }

    private void initGood() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        mRecyclerAdapter = new GoodsInShopAdapter(mContext, mList);
        recyclerView.setAdapter(mRecyclerAdapter);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Advances to the next page. A failure steps pageIndex back in handleMsg.
                pageIndex++;
                getGoodsList();
            }
        });
        mRecyclerAdapter.setOnRecyclerViewItemListener(new GoodsInShopAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                HashMap<String, Object> map = new HashMap<>();
                // position indexes mList directly, so it relies on the adapter showing mList in
                // the same order.
                map.put("itemId", mList.get(position).getId());
                UiManager.switcher(mContext, map, GoodsDetailsActivity.class);
            }
        });
        mRecyclerAdapter.setOnRecyclerViewItemAddListener(new GoodsInShopAdapter.OnRecyclerViewItemAddListener() {
            @Override
            public void onItemAddClickListener(View view, int position) {
                // Jump type 1, no preselected spec, quantity 1.
                setStandDialog(1,mList.get(position),null,1);
            }
        });
    }
}
