/*
 * Shows the shop's finance stream as a paged list of OrderBean rows, 20 per page, with
 * pull-to-refresh, load-more and a delete button on each row. getDataList posts the current
 * pageIndex under code 5093. handleMsg then replaces the list for page 1 or appends to it for
 * later pages, and updates the adapter, the load-more switch and the empty view. A delete is
 * confirmed in a dialog and posted under code 5094, with the row remembered in mDeletingOrder; on
 * success that row is found again and removed.
 */
package com.callalio.mall.ui.shopmana.finance;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.order.bean.OrderBean;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.callalio.mall.ui.shopmana.finance.adapter.ShopFinanceStreamAdapter;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述 流水详情
 */
public class ShopFinanceStreamActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;

    /**
     * The same list instance is handed to the adapter, so every change made here must be followed
     * by a notify call for the rows to update.
     */
    private final List<OrderBean> mList = new ArrayList<>();
    private ShopFinanceStreamAdapter mRecyclerAdapter;
    /**
     * The row whose delete request is in flight.
     */
    private OrderBean mDeletingOrder;
    /**
     * Page to request next. Refresh sets it to 1, load-more raises it before the request, and a
     * failed 5093 reply lowers or restores it.
     */
    private int pageIndex = 1;
    /**
     * The last page whose 5093 reply succeeded and whose rows are in the list.
     */
    private int loadedPageIndex = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_recycler_view;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The progress shown here is hidden by handleMsg when the first reply, success or failure,
        // arrives.
        showProgress("");
        topTitle.setTitle("流水详情");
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
        mRecyclerAdapter = new ShopFinanceStreamAdapter(mContext, mList);
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // The delete button must be registered as a child click view, or the item-child listener
        // is not called for it.
        mRecyclerAdapter.addChildClickViewIds(R.id.shop_offline_order_item_del_btn);
        mRecyclerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                OperationDialog operationDialog = new OperationDialog(mContext, "是否确定要删除订单？", "", "取消", "确定", 0);
                operationDialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        showProgress("");
                        setDeleteOrder(position);
                    }
                });
                new XPopup.Builder(mContext)
                        .moveUpToKeyboard(false)
                        .asCustom(operationDialog)
                        .show();
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes the success branch clear mList before adding rows, so a refresh
                // replaces the list.
                pageIndex = 1;
                getDataList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request, so both the reply and the failure handling see the
                // page being loaded.
                pageIndex++;
                getDataList();
            }
        });
        getDataList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //获取数据
    private void getDataList() {
        // Sends the current pageIndex with a fixed page size of 20; the reply reaches handleMsg
        // with 5093 in msg.arg1.
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", 20);
        params.put("shopId", UserUtil.getShopId());
        UserApi.postMethod(handler, mContext, 5093, 5093, params, Urls.SHOPWATERLIST, (BaseActivity) mContext);
    }

    //删除订单
    private void setDeleteOrder(int position) {
        Map<String, Object> params = new HashMap<>();
        // The row is kept so the reply can find it with indexOf, which uses OrderBean.equals,
        // since the list may change while the request is pending.
        mDeletingOrder = mList.get(position);
        params.put("id", mDeletingOrder.getId());
        // The row position travels as msg.arg2; the reply looks the row up again in the list.
        UserApi.postMethod(handler, mContext, 5094, position, params, Urls.SHOPWATERDELETE, (BaseActivity) mContext);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                NewsResponse responseWhat = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 5093:
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        List<OrderBean> list = GsonUtil.GsonToList(responseWhat.getData(), OrderBean.class);
                        if (pageIndex == 1) {
                            mList.clear();
                        }
                        // Recorded even when the page comes back empty, so a later failed page-1
                        // reload returns to this page.
                        loadedPageIndex = pageIndex;
                        if (list != null && list.size() > 0) {
                            mList.addAll(list);
                        }
                        mRecyclerAdapter.notifyDataSetChanged();
                        // Load-more stays on only while the reply's page info reports another
                        // page; without page info it is turned off.
                        if (responseWhat.getPage() != null) {
                            mRefreshLayout.setEnableLoadMore(responseWhat.getPage().isHasNext());
                        } else {
                            mRefreshLayout.setEnableLoadMore(false);
                        }
                        // The empty view and the list swap visibility, so exactly one of them is
                        // shown.
                        if (mList != null && mList.size() > 0) {
                            listNoDataLay.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 5094:
                        ToastUtil.show("删除成功！",mContext);
                        // If the row is no longer in the list, for example after a refresh, the
                        // whole list is reloaded from page 1 instead of removing a row.
                        int delIndex = mList.indexOf(mDeletingOrder);
                        if (delIndex >= 0) {
                            mList.remove(delIndex);
                            // notifyItemRemoved updates only the removed row, and the empty view
                            // appears only when the last row goes.
                            mRecyclerAdapter.notifyItemRemoved(delIndex);
                            if (mList.isEmpty()) {
                                mRecyclerView.setVisibility(View.GONE);
                                listNoDataLay.setVisibility(View.VISIBLE);
                            }
                        } else {
                            showProgress("");
                            pageIndex = 1;
                            getDataList();
                        }
                        break;
                    default:
                        break;
                }
                break;
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                // Refresh is ended for every failed code, including a failed delete.
                mRefreshLayout.finishRefresh();
                switch (msg.arg1) {
                    case 5093:
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // This undoes the increment made by load-more. For example, if page 3
                        // fails the value goes back to 2, so the next load-more asks for 3 again.
                        // A failed reload of page 1 keeps the old rows, so it returns to the last
                        // page that was loaded.
                        if (pageIndex > 1) {
                            --pageIndex;
                        } else {
                            // Example: with pages 1 to 3 loaded, a failed pull-to-refresh sets
                            // pageIndex back to 3, so the next load-more asks for page 4.
                            pageIndex = loadedPageIndex;
                        }
                        // Rows are kept on failure. The adapter is notified, and the empty view is
                        // reset from the current contents.
                        mRecyclerAdapter.notifyDataSetChanged();
                        if (mList != null && mList.size() > 0) {
                            listNoDataLay.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }
}
