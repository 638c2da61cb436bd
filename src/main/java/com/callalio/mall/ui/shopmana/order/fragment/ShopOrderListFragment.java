/*
 * Shows one tab of a shop's orders, twenty rows per page, with pull-to-refresh and load-more, and
 * lets the shop mark an order shipped or verify its pickup code. Requests go out through UserApi
 * under request codes 5108 (list), 5109 (ship) and 5127 (pickup code), and their replies come back
 * as handler messages to handleMsg. Ship and pickup replies are rebroadcast as OperatorEvent on
 * EventBus. onEvent in each subscribed instance then reloads or removes rows according to its own
 * status. mList backs the adapter, and every change to it is followed by a notify call.
 */
package com.callalio.mall.ui.shopmana.order.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.base.BaseFragment;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.order.bean.OrderBean;
import com.callalio.mall.ui.popwindow.BindDataFragmentDialog;
import com.callalio.mall.ui.shopmana.order.ShopOrderDetailsActivity;
import com.callalio.mall.ui.shopmana.order.adapter.ShopOrderListAdapter;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each instance shows one order tab, chosen by status, which also sets the server filter in
 * getDataList and decides which events in onEvent change this list.
 */
public class ShopOrderListFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;

    /**
     * Handed to the adapter once; the fragment changes it in place and then notifies the adapter,
     * so the reference is never replaced.
     */
    private final List<OrderBean> mList = new ArrayList<>();
    private ShopOrderListAdapter mRecyclerAdapter;

    /**
     * Tab code read from the arguments bundle; 0 sends no status filter, 4 is sent as status 3
     * with pickupType 2, and other positive values are sent as they are.
     */
    private int status;
    /**
     * 1-based page number for the next list request; refresh resets it to 1 and load-more raises
     * it before the request goes out.
     */
    private int pageIndex = 1;
    /**
     * The last page whose 5108 response succeeded and whose rows are in the list.
     */
    private int loadedPageIndex = 1;


    /**
     * msg.what tells success from failure and arg1 holds the request code; arg2 is compared with
     * status for 5108 and forwarded as the event position for 5109 and 5127.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // request failed
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                // The refresh indicator is stopped on failure of any request, not only the list
                // request.
                mRefreshLayout.finishRefresh();
                switch (msg.arg1) {
                    case 5108:
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // A failed page request undoes the increment made by load-more, so the
                        // next pull asks for the same page again. It never goes below 1. A failed
                        // reload of page 1 keeps the old rows, so it returns to the last page
                        // that was loaded.
                        if (pageIndex > 1)
                            pageIndex--;
                        else
                            pageIndex = loadedPageIndex;
                        mRecyclerAdapter.notifyDataSetChanged();
                        // With no rows left, the empty-state view takes the list's place.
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
            // request succeeded
            case HandlerCode.SUCCESS:
                NewsResponse response = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 5108:
                        // A list reply tagged with another tab status is dropped, so another tab's
                        // rows never enter this list.
                        if (msg.arg2 != status)
                            return;
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        List<OrderBean> list = GsonUtil.GsonToList(response.getData(), OrderBean.class);
                        // Page 1 replaces the rows and later pages append. Example: refresh sets
                        // pageIndex to 1, so its rows replace the old ones; the next load-more
                        // asks for page 2 and adds those rows after them.
                        if (pageIndex == 1) {
                            mList.clear();
                        }
                        // Recorded so that a later failed reload of page 1 can put pageIndex back
                        // to the page actually shown.
                        loadedPageIndex = pageIndex;
                        if (list != null && list.size() > 0) {
                            mList.addAll(list);
                        }
                        mRecyclerAdapter.notifyDataSetChanged();
                        // Load-more stays enabled only while the server reports a next page; a
                        // reply without page data turns it off.
                        if (response.getPage() != null) {
                            mRefreshLayout.setEnableLoadMore(response.getPage().isHasNext());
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
                    case 5109:
                        // Rebroadcast so that every subscribed tab can update; msg.arg2 becomes
                        // the event position that onEvent compares with order ids.
                        EventBus.getDefault().post(new OperatorEvent(5109, msg.arg2));
                        ToastUtil.show("发货成功！", mContext);
                        break;
                    case 5127:
                        EventBus.getDefault().post(new OperatorEvent(5127, msg.arg2));
                        ToastUtil.show("提货码核销成功！", mContext);
                        break;
                }
                break;
        }
    }

    /**
     * The status travels in the arguments bundle, which onCreate reads back.
     */
    public static ShopOrderListFragment newInstance(int status) {
        ShopOrderListFragment fragment = new ShopOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, status stays 0, the unfiltered tab.
        if (getArguments() != null) {
            status = getArguments().getInt("status");
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // handleMsg hides this progress when the first list reply arrives, whether it succeeded or
        // failed.
        showProgress("");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new ShopOrderListAdapter(mContext, mList);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Only these two child views report clicks to the listener below.
        mRecyclerAdapter.addChildClickViewIds(R.id.shop_order_item_send_btn, R.id.shop_order_item_take_btn);
        mRecyclerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.shop_order_item_send_btn:
                        showProgress("");
                        // Ship button: sends a 5109 request with the order id, and the reply then
                        // goes through handleMsg and onEvent.
                        HashMap map = new HashMap<String, Object>();
                        map.put("id", mList.get(position).getId());
                        UserApi.postMethod(handler, mContext, 5109, mList.get(position).getId(), map, Urls.SHOPORDERSEND, (BaseActivity) mContext);
                        break;
                    case R.id.shop_order_item_take_btn:
                        // Pickup button: asks for the pickup code in a dialog, then sends the code
                        // with the order id as a 5127 request.
                        BindDataFragmentDialog dialog = new BindDataFragmentDialog(mContext, 1);
                        dialog.show(getChildFragmentManager(), "superior");
                        dialog.setOnConfirmListen(new BindDataFragmentDialog.OnConfirmListen() {
                            @Override
                            public void setConfirm(String code) {
                                showProgress("");
                                // position is the value captured when the button was clicked, and
                                // it is read only when the code is confirmed.
                                setTakeOrder(mList.get(position).getId(), code);
                            }
                        });
                        break;
                }
            }
        });
        mRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the order details screen, passing the order id as itemId.
                HashMap<String, Object> map = new HashMap<>();
                map.put("itemId", mList.get(position).getId());
                UiManager.switcher(mContext, map, ShopOrderDetailsActivity.class);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Starts again from page 1, so the reply replaces the current rows.
                pageIndex = 1;
                getDataList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; handleMsg lowers it again if that page fails to load.
                pageIndex++;
                getDataList();
            }
        });
        getDataList();
    }

    /**
     * Sends the entered pickup code for one order; the reply reaches handleMsg under request code
     * 5127.
     */
    private void setTakeOrder(int id, String takeNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("takeNum", takeNum);
        UserApi.postMethod(handler, mContext, 5127, id,
                map, Urls.ORDERTAKECODE, (BaseActivity) mContext);
    }

    /**
     * Builds the list query for the current page and tab. Example: tab 4, page 2 sends pageIndex
     * 2, pageSize 20, shopId, status 3 and pickupType 2. Tab 3 sends status 3 with pickupType 1,
     * and tab 0 sends neither status nor pickupType.
     */
    private void getDataList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 20);
        map.put("shopId", UserUtil.getShopId());
        if (status > 0) {
            // tab 4 lists status 3 orders with pickup type 2
            if (status == 4) {
                map.put("status", 3);
                map.put("pickupType", 2);
            } else {
                map.put("status", status);
                if (this.status == 3)
                    map.put("pickupType", 1);
            }

        }
        // status goes along with the request so that handleMsg can match the reply to this tab.
        UserApi.postMethod(handler, mContext, 5108, status,
                map, Urls.SHOPORDERLIST, (BaseActivity) mContext);
    }

    /**
     * Handles ship (5109) and pickup (5127) results posted by any instance; each tab uses its own
     * status to choose between reloading and removing the order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent event) {
        switch (event.getType()) {
            case 5109:
                // Tabs 0 and 3 reload from page 1 after a shipment.
                if (status == 0 || status == 3) {
                    pageIndex = 1;
                    getDataList();
                }
                // Tab 2 removes the shipped order by id instead of reloading; when the event
                // position is 0, it reloads from page 1 instead.
                if (status == 2) {
                    if (event.getPosition() == 0) {
                        pageIndex = 1;
                        getDataList();
                        return;
                    }
                    // Removes the first row whose id equals the event position; if no row matches,
                    // the list stays as it is.
                    for (int i = 0; i < mList.size(); i++) {
                        if (event.getPosition() == mList.get(i).getId()) {
                            mList.remove(i);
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
            case 5127:
                // After a pickup code is verified, tab 0 reloads and tab 4 removes the order by
                // id, in the same way as for shipments above.
                if (status == 0) {
                    pageIndex = 1;
                    getDataList();
                }
                if (status == 4) {
                    if (event.getPosition() == 0) {
                        pageIndex = 1;
                        getDataList();
                        return;
                    }
                    for (int i = 0; i < mList.size(); i++) {
                        if (event.getPosition() == mList.get(i).getId()) {
                            mList.remove(i);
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
