/*
 * Shows a shop's points records in a paged list with pull-to-refresh and load-more. pageIndex is
 * the page being requested, and loadedPageIndex is the last page whose rows were added.
 * getDataList sends the current pageIndex, a page size of 20 and the shop id under code 5099. On
 * success, handleMsg replaces or appends rows and enables load-more from the reply's page info; on
 * failure it steps pageIndex back so the next request retries. Tapping a row opens
 * ShopIntegralDetailsActivity with that row's id, and an OperatorEvent of type 5094 removes the
 * row with the matching id.
 */
package com.callalio.mall.ui.shopmana.finance;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.personal.envelope.bean.RedEnvelopeBean;
import com.callalio.mall.ui.shopmana.finance.adapter.ShopIntegralListAdapter;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * 店铺领取积分列表
 */
public class ShopIntegralListActivity extends BaseActivity {
    /**
     * These fields are filled by ShopIntegralListActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate.
     */
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    @BindView(R.id.shop_integral_total_number)
    TextView shopIntegralTotalNumber;

    private ShopIntegralListAdapter mRecyclerAdapter;
    /**
     * Page to request next. It starts at 1, is reset to 1 on refresh, goes up on load-more and is
     * stepped back when a request fails.
     */
    private int pageIndex = 1;
    /**
     * The last page whose 5099 response succeeded and whose rows are in the list.
     */
    private int loadedPageIndex = 1;
    /**
     * Passed to the adapter and changed in place, with each change followed by a notify call; item
     * clicks index into it by adapter position.
     */
    private final List<RedEnvelopeBean> mList = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.shop_integral_list_activity;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        showProgress("");

        topTitle.setTitle("积分统计");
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

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new ShopIntegralListAdapter(mContext, mList);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        mRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                HashMap<String, Object> map = new HashMap<>();
                // The row's id goes under "itemId", the key the details screen reads.
                map.put("itemId", mList.get(position).getId());
                UiManager.switcher(mContext, map, ShopIntegralDetailsActivity.class);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1; the success branch then clears the old rows before
                // adding the new ones.
                pageIndex = 1;
                getDataList();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request is sent; a failed request lowers it again in
                // handleMsg.
                pageIndex++;
                getDataList();
            }
        });
        getDataList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the views listed above.
        ButterKnife.bind(this);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:
                //此出是获取数据失败的回调
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                mRefreshLayout.finishRefresh();
                switch (msg.arg1) {
                    case 5099:
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Never drops below 1. A failed reload of page 1 keeps the old rows, so
                        // it returns to the last page that was loaded.
                        if (pageIndex > 1) {
                            // For example, a failed load of page 3 sets pageIndex back to 2, so
                            // the next load-more asks for page 3 again.
                            pageIndex = pageIndex - 1;
                        } else {
                            // For example, with pages 1 to 3 shown, a failed refresh sets
                            // pageIndex to 3, so load-more continues at page 4.
                            pageIndex = loadedPageIndex;
                        }
                        // The empty view is then chosen from the rows still held.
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
                //此出是获取数据成功的回调
                NewsResponse data = (NewsResponse) msg.obj;
                // Progress is hidden for every successful reply, before the code is checked.
                hideProgress();
                switch (msg.arg1) {
                    case 5099:
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        List<RedEnvelopeBean> list = GsonUtil.GsonToList(data.getData(), RedEnvelopeBean.class);
                        // Only page 1 replaces the list; later pages are appended.
                        if (pageIndex == 1) {
                            mList.clear();
                        }
                        // Recorded even when the page comes back empty.
                        loadedPageIndex = pageIndex;
                        if (list != null && list.size() > 0) {
                            mList.addAll(list);
                        }
                        mRecyclerAdapter.notifyDataSetChanged();

                        // Without page info, load-more is turned off and the list ends with the
                        // rows received so far.
                        if (data.getPage() != null) {
                            mRefreshLayout.setEnableLoadMore(data.getPage().isHasNext());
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
                        break;
                }
                break;
        }
    }

    /**
     * 获取数据
     **/
    private void getDataList() {
        Map<String, Object> map = new HashMap<>();
        // pageIndex is read when the request is built, so callers must set it before calling this.
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 20);
        map.put("shopId", UserUtil.getShopId());
        UserApi.postMethod(handler, mContext, 5099,
                5099, map,
                Urls.ORDERCREDITLIST, (BaseActivity) mContext);
    }

    /**
     * Runs on the main thread, so it can change mList and notify the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent event) {
        switch (event.getType()) {
            case 5094:
                for (int i = 0; i < mList.size(); i++) {
                    // Compares each row id with the event's value, which the details screen fills
                    // with the deleted order's id. Only the first match is removed, and if nothing
                    // matches the list is left unchanged.
                    if (mList.get(i).getId() == event.getPosition()) {
                        mList.remove(i);
                        // Notifying a single removal lets the other rows stay bound instead of
                        // rebinding the whole list.
                        mRecyclerAdapter.notifyItemRemoved(i);
                        break;
                    }
                }
                break;
        }
    }
}
