/*
 * Shows the current shop's offline orders as a paged list that can be pulled to refresh, extended
 * with load-more, opened for details and deleted. getDataList posts a page request keyed by
 * pageIndex, and the reply comes back through handleMsg, which replaces or appends rows in mList
 * and updates the empty view and the load-more switch. Deleting goes through a confirm dialog and
 * setDeleteOrder; its success reply posts an OperatorEvent, and onEvent either removes the row
 * with that id or reloads page 1 when the id is 0. mList is shared by the adapter and every one of
 * these steps, so each change to it is followed by an adapter notify.
 */
package com.callalio.mall.ui.shopmana;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.order.bean.OrderBean;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.callalio.mall.ui.shopmana.adapter.ShopOfflineOrderAdapter;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopOfflineOrderListActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;

    /**
     * Backing list handed to the adapter; it is final and only cleared, filled or trimmed in
     * place, so the adapter always reads this same list.
     */
    private final List<OrderBean> mList = new ArrayList<>();
    private ShopOfflineOrderAdapter mRecyclerAdapter;
    /**
     * Page the next list request asks for. It starts at 1, refresh sets it to 1 and load-more
     * raises it before sending, so when a reply arrives it names the page just fetched.
     */
    private int pageIndex = 1;
    /**
     * The last page whose 0x1400 reply succeeded and whose rows are in the list.
     */
    private int loadedPageIndex = 1;

    /**
     * Receives replies to the requests sent through UserApi.postMethod: msg.what separates failure
     * from success, and msg.arg1 holds the request code (0x1400 for the list, 0x1401 for delete).
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                // Stops the refresh spinner on any failure, including codes that get no further
                // handling below.
                mRefreshLayout.finishRefresh();

                switch (msg.arg1) {
                    case 0x1400://订单列表
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Load-more has already advanced pageIndex, so a failed page is rolled
                        // back and the next load-more asks for it again. A failed reload of page 1
                        // keeps the old rows, so it returns to the last page that was loaded.
                        if (pageIndex > 1) {
                            pageIndex--;
                        } else {
                            pageIndex = loadedPageIndex;
                        }

                        // Nothing was added, but redrawing keeps the rows already in mList on
                        // screen after a failed page.
                        mRecyclerAdapter.notifyDataSetChanged();

                        // With no rows the empty-state view takes the list's place; for example, a
                        // failed first load leaves mList empty and shows listNoDataLay.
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
                final NewsResponse newsResponse = (NewsResponse) msg.obj;


                hideProgress();
                switch (msg.arg1) {
                    case 0x1400://订单列表
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();

                        // Parses the reply's data into order rows.
                        final List<OrderBean> orderBeanList = GsonUtil.GsonToList(newsResponse.getData(),OrderBean.class);
                        // Page 1 means the first load or a refresh, so old rows are dropped only
                        // once fresh ones arrive and stay visible while the request is out.
                        if (pageIndex == 1) {
                            mList.clear();
                        }
                        // Remembered so that a later failed reload of page 1 can set pageIndex
                        // back to the page actually shown.
                        loadedPageIndex = pageIndex;

                        // An empty or null page adds nothing but still counts as loaded.
                        if (orderBeanList != null && orderBeanList.size() > 0) {
                            mList.addAll(orderBeanList);
                        }

                        mRecyclerAdapter.notifyDataSetChanged();

                        // Load-more stays on only while the reply reports a next page. With 20-row
                        // pages, a reply for page 3 whose hasNext is false turns it off, so
                        // pageIndex stops at 3; a reply with no page info also turns it off.
                        if (newsResponse.getPage() != null) {
                            mRefreshLayout.setEnableLoadMore(newsResponse.getPage().isHasNext());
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
                    // arg2 is the id of the deleted order. The row itself is removed in onEvent,
                    // not here.
                    case 0x1401://删除订单
                        // Passes the order id on in the event so onEvent can find that row by id.
                        EventBus.getDefault().post(new OperatorEvent(0x1401, msg.arg2));
                        ToastUtil.show("删除成功", mContext);
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_recycler_view;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        showProgress("");
        topTitle.setTitle("扫码订单");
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

        // A vertical list, one order per row.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mRecyclerAdapter = new ShopOfflineOrderAdapter(mContext, mList);

        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Only the delete button in each row is registered for child clicks; a tap anywhere else
        // in the row goes to the item click listener below.
        mRecyclerAdapter.addChildClickViewIds(R.id.shop_offline_order_item_del_btn);
        mRecyclerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OperationDialog operationDialog = new OperationDialog(mContext,
                        "是否确定要删除订单？", "", "取消", "确定", 0);
                operationDialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        showProgress("");
                        // The position is captured at tap time and read from mList only when the
                        // user confirms.
                        setDeleteOrder(position);
                    }
                });

                // The confirm dialog is shown as an XPopup custom view that does not shift up for
                // the keyboard.
                new XPopup.Builder(mContext)
                        .moveUpToKeyboard(false)
                        .asCustom(operationDialog)
                        .show();
            }
        });

        mRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                HashMap<String, Object> map = new HashMap<>();
                // Hands the clicked OrderBean itself to the details screen under the key itemBean.
                map.put("itemBean", mList.get(i));
                UiManager.switcher(mContext, map, ShopOfflineOrderDetailsActivity.class);
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshlayout) {
                        // Starts again from the first page; the old rows stay until the reply
                        // clears them.
                        pageIndex = 1;
                        getDataList();
                    }
                }
        );
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so the reply handler sees the page it fetched. For
                // example, after page 2 loads, load-more asks for page 3, and if that fails the
                // failure path sets it back to 2.
                pageIndex++;
                getDataList();
            }
        });
        // First load of page 1; the spinner shown above is hidden by the reply or the failure.
        getDataList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated
        // ShopOfflineOrderListActivity_ViewBinding.
        ButterKnife.bind(this);

    }

    /**
     * 获取订单列表
     */
    private void getDataList() {
        // Asks for one page of 20 orders for the current shop. pageIndex must already be set by
        // the caller, because this method only reads it.
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 20);
        map.put("shopId",UserUtil.getShopId());
        // The same code goes in twice; handleMsg matches the reply on arg1.
        UserApi.postMethod(handler, mContext, 0x1400, 0x1400, map, Urls.SHOPOFFLINEORDERLIST, (BaseActivity) mContext);
    }

    /**
     * 删除线下订单
     */
    private void setDeleteOrder(int position) {
        // Sends the order id in the body and also as the extra code, so the success reply can name
        // the order even if rows move before it returns.
        Map<String, Object> map = new HashMap<>();
        map.put("id", mList.get(position).getId());
        UserApi.postMethod(handler, mContext, 0x1401, mList.get(position).getId(), map, Urls.SHOPWATERDELETE, (BaseActivity) mContext);
    }

    /**
     * Runs on the main thread, so it can touch views and mList directly. An id of 0 reloads from
     * page 1. Any other id removes the first row with that id, and an id not in the list changes
     * only the empty-state check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent operatorEvent) {
        switch (operatorEvent.getType()) {
            case 0x1401:
                // Ignores events that arrive before onInitView has built the adapter.
                if (mRecyclerAdapter == null) {
                    return;
                }
                if (operatorEvent.getPosition() == 0) {
                    pageIndex = 1;
                    getDataList();
                } else {
                    for (int i = 0; i < mList.size(); i++) {
                        if (operatorEvent.getPosition() == mList.get(i).getId()) {
                            mList.remove(i);
                            // Removes only the one row instead of redrawing the whole list, and
                            // the loop stops at the first match.
                            mRecyclerAdapter.notifyItemRemoved(i);
                            break;
                        }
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
}
