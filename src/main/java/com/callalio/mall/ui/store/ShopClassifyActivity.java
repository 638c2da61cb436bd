/*
 * Backs a shop's two-level category screen: a left list of top-level categories and a right list
 * of the selected category's children. Both lists are filled by the same request, getClassifyList,
 * whose replies come back through handleMsg. The second argument it passes in (the parent id) is
 * what handleMsg uses to tell a top-level reply from a child reply. The first load asks for parent
 * 0, fills the left list, marks row 0 as selected and then asks for that row's children. Each
 * later tap on a different left row asks for the children of that row.
 */
package com.callalio.mall.ui.store;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.cate.ClassifyBean;
import com.callalio.mall.ui.store.adapter.ClassifyLeftAdapter;
import com.callalio.mall.ui.store.adapter.ClassifyRightAdapter;
import com.callalio.mall.ui.store.utils.ShopClassifyUtil;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.briretia.base.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 店铺分类列表
 */
public class ShopClassifyActivity extends BaseActivity {
    @BindView(R.id.viewTopStatus)
    View viewTopStatus;
    @BindView(R.id.back_btn)
    RelativeLayout backBtn;
    @BindView(R.id.good_search_et)
    EditText goodSearchEt;
    @BindView(R.id.good_search_diss_btn)
    RelativeLayout goodSearchDissBtn;
    @BindView(R.id.good_search_btn)
    RelativeLayout goodSearchBtn;
    @BindView(R.id.left_recycler_view)
    RecyclerView leftRecyclerView;
    @BindView(R.id.right_recycler_view)
    RecyclerView rightRecyclerView;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    /**
     * Read from the "itemId" extra, defaulting to 0, sent as "shopId" with every category request
     * and handed to the right adapter.
     */
    private int shopId;
    /**
     * Both lists are final and shared with their adapters, so replies refill them in place with
     * clear/addAll and then notify; replacing a list would leave its adapter showing the old one.
     */
    private final List<ClassifyBean> mLClassify = new ArrayList<>();
    private final List<ClassifyBean> mRClassify = new ArrayList<>();
    /**
     * Index of the selected left row, reset to 0 on every top-level load and compared on tap to
     * skip re-requesting the current category.
     */
    private int currentTabIndex = 0;
    private ClassifyLeftAdapter recyclerLeftAdapter;
    private ClassifyRightAdapter recyclerRightAdapter;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // A failed request only hides the progress and shows its text, leaving both lists as
            // they were.
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
            case HandlerCode.SUCCESS:
                NewsResponse response = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 5036:
                        // The parse result may be null or empty; both cases are guarded below and
                        // end with an emptied list.
                        List<ClassifyBean> mClassify = GsonUtil.GsonToList(response.getData(), ClassifyBean.class);
                        // arg2 carries the parent id: 0 means the top-level (left) list
                        if (msg.arg2 == 0) {
                            mLClassify.clear();
                            if (mClassify != null && mClassify.size() > 0) {
                                mLClassify.addAll(mClassify);
                            }
                            if (mLClassify != null && mLClassify.size() > 0) {
                                // Progress is shown again because a second request for the first
                                // category's children starts at once; its reply hides it.
                                showProgress("");
                                currentTabIndex = 0;
                                // Example: top-level ids [7, 9] mark row 0 as selected and request
                                // fatherId 7; that reply carries a nonzero parent id and so fills
                                // the right list.
                                ShopClassifyUtil.selectClassifyBean(mLClassify, 0);
                                getClassifyList(mLClassify.get(0).getId());
                                listNoDataLay.setVisibility(View.GONE);
                                leftRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                leftRecyclerView.setVisibility(View.GONE);
                                rightRecyclerView.setVisibility(View.GONE);
                                listNoDataLay.setVisibility(View.VISIBLE);
                            }
                            // Notified after both branches so the left list also redraws when it
                            // was emptied.
                            recyclerLeftAdapter.notifyDataSetChanged();
                        } else {
                            mRClassify.clear();
                            if (mClassify != null && mClassify.size() > 0) {
                                mRClassify.addAll(mClassify);
                            }
                            recyclerRightAdapter.notifyDataSetChanged();
                            if (mRClassify != null && mRClassify.size() > 0) {
                                listNoDataLay.setVisibility(View.GONE);
                                rightRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                // listNoDataLay is shared by both lists, so an empty child list
                                // shows it while the left list stays visible.
                                rightRecyclerView.setVisibility(View.GONE);
                                listNoDataLay.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        shopId = getIntent().getIntExtra("itemId", 0);
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerLeftAdapter = new ClassifyLeftAdapter(mContext, mLClassify);
        leftRecyclerView.setAdapter(recyclerLeftAdapter);
        recyclerLeftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int index) {
                // Tapping the already selected row does nothing, which avoids a repeat request and
                // a progress dialog with nothing new to load.
                if (currentTabIndex != index) {
                    showProgress("");
                    ShopClassifyUtil.selectClassifyBean(mLClassify, index);
                    currentTabIndex = index;
                    recyclerLeftAdapter.notifyDataSetChanged();
                    getClassifyList(mLClassify.get(index).getId());
                }
            }
        });
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerRightAdapter = new ClassifyRightAdapter(mContext, mRClassify, shopId);
        rightRecyclerView.setAdapter(recyclerRightAdapter);

        // Parent id 0 asks for the top-level categories and starts the chain described in
        // handleMsg.
        getClassifyList(0);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.shop_classify_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.back_btn, R.id.good_search_diss_btn, R.id.good_search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                hintKbTwo();
                finish();
                break;
        }
    }

    /**
     * Builds the request map; id 0 means top level, and any positive id asks for that category's
     * children.
     */
    private void getClassifyList(int id) {
        HashMap<String, Object> map = new HashMap<>();
        //商品分类
        map.put("pageIndex", 1);
        // Page 1 with a size of 10000 asks for the whole list in one reply; no further pages are
        // ever requested.
        map.put("pageSize", 10000);
        map.put("shopId", shopId);
        // fatherId is left out for id 0 and for negative ids, so those requests carry no parent
        // filter.
        if (id > 0) {
            map.put("fatherId", id);
        }
        //请求商品分类列表
        UserApi.postMethod(handler, mContext, 5036, id, map, Urls.GOODCATEGORY, (BaseActivity) mContext);
    }
}
