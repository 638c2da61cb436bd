/*
 * Shows one tab of the user's orders as a paged list with pull-to-refresh and load-more, filtered
 * by the status given to newInstance. getDataList posts a list request, and handleMsg takes the
 * outcome as a Message with arg1 5057: it fills mList, which the adapter shares, and switches
 * between the list and the empty layout. Row buttons open confirm dialogs that post order
 * operations. A successful operation posts an OperatorEvent, and onEvent reloads page 1 in every
 * tab whose status that operation touches. pageIndex and loadedPageIndex together let a failed
 * page be requested again.
 */
package com.callalio.mall.ui.order.fragment;

import android.content.Intent;
import android.net.Uri;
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
import com.callalio.mall.ui.PayActivity;
import com.callalio.mall.ui.order.OrderDetailsActivity;
import com.callalio.mall.ui.order.OrderEvaluateActivity;
import com.callalio.mall.ui.order.OrderLogisticsActivity;
import com.callalio.mall.ui.order.OrderRefundPushActivity;
import com.callalio.mall.ui.order.adapter.OrderListAdapter;
import com.callalio.mall.ui.order.bean.OrderBean;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.AndPermission;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 订单列表
 */
public class OrderListFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;

    /**
     * The adapter holds this same list object. Because the field is final, it is only cleared and
     * refilled, and notifyDataSetChanged then shows the new contents.
     */
    private final List<OrderBean> mList = new ArrayList<>();
    private OrderListAdapter mRecyclerAdapter;
    /**
     * The page the next list request asks for. It starts at 1, is set back to 1 by refresh and by
     * onEvent, and is raised by load-more before the request goes out.
     */
    private int pageIndex = 1;
    /** The last page that loaded successfully. A failed request returns pageIndex to it. */
    private int loadedPageIndex = 1;

    /**
     * The order status this tab shows, read from the arguments. A value of 0 or below sends the
     * list request with no status filter, and 0 also matches most reload cases in onEvent.
     */
    private int status;

    /**
     * Handles replies for three kinds of request, told apart by arg1: 5057 for the list, 5034 for
     * an order operation and 5058 for confirming receipt. Each reply, success or failure, hides
     * the progress first.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                NewsResponse resp = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    // Both operation replies end the same way. arg2 carries the operation type
                    // that was passed to postMethod: setOrderOper passes its operType, and
                    // setOrderReceipt passes 4.
                    case 5058:
                    case 5034:
                        // arg2 3: reminder to ship
                        if (msg.arg2 == 3) {
                            ToastUtil.show("已提醒商家发货！", mContext);
                        }
                        // Re-posts the result as an event of type 5034 with arg2 as its position,
                        // so a confirmed receipt reaches onEvent as position 4 and reloads the
                        // tabs with status 0, 3 or 4.
                        EventBus.getDefault().post(new OperatorEvent(5034, msg.arg2));
                        break;
                    case 5057:
                        // getDataList sends the tab's status as arg2. A list reply with any other
                        // arg2 is dropped here before the refresh indicators are finished or the
                        // list is touched.
                        if (msg.arg2 != status) return;
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Records this page as loaded, so a later failure has a page to fall back
                        // to.
                        loadedPageIndex = pageIndex;
                        List<OrderBean> data =
                                GsonUtil.GsonToList(resp.getData(), OrderBean.class);
                        // Page 1 replaces the whole list, and later pages append to it. An empty
                        // or null page leaves the list as it is, apart from that clearing.
                        if (pageIndex == 1) mList.clear();
                        if (data != null && data.size() > 0)
                            mList.addAll(data);
                        mRecyclerAdapter.notifyDataSetChanged();
                        // Load-more stays on only while the reply says more pages follow. A reply
                        // with no page info turns it off.
                        if (resp.getPage() != null)
                            mRefreshLayout
                                    .setEnableLoadMore(resp.getPage().isHasNext());
                        else
                            mRefreshLayout
                                    .setEnableLoadMore(false);
                        // An empty list, for example after page 1 comes back empty, hides the
                        // RecyclerView and shows the no-data layout instead.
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
            case HandlerCode.FAIL:
                hideProgress();
                // The error text is shown only when the message carries one. The refresh indicator
                // is finished for every kind of failure, while load-more is finished only for list
                // failures below.
                if (msg.obj != null) showMessage(msg.obj.toString());
                mRefreshLayout.finishRefresh();
                switch (msg.arg1) {
                    case 5057:
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Returns to the last page loaded so the failed page is requested again.
                        // For example, a load-more that moved 2 to 3 and failed returns to 2, and
                        // a failed refresh keeping pages 1 to 3 returns to 3.
                        pageIndex = loadedPageIndex;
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
        }
    }

    /**
     * Passes status through the fragment arguments, so onCreate can read it back after the system
     * re-creates the fragment.
     */
    public static OrderListFragment newInstance(int status) {
        OrderListFragment orderListFragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        orderListFragment.setArguments(bundle);
        return orderListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, status keeps its default of 0, and the tab loads unfiltered.
        if (getArguments() != null) {
            status = getArguments().getInt("status");
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recycler_view;
    }

    /**
     * Shows the progress, wires the adapter and the listeners, and then requests page 1. The
     * progress is hidden again in handleMsg.
     */
    @Override
    protected void onInitView() {
        super.onInitView();
        showProgress("");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new OrderListAdapter((mContext), mList);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Only the ids registered here trigger onItemChildClick. A button left out of this list
        // would not react to taps.
        mRecyclerAdapter.addChildClickViewIds(R.id.order_item_one_btn, R.id.order_item_two_btn,
                R.id.order_item_three_btn, R.id.order_item_four_btn, R.id.order_item_five_btn
                , R.id.order_item_six_btn, R.id.order_item_seven_btn, R.id.order_item_eight_btn
                , R.id.order_item_nine_btn);
        mRecyclerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.order_item_one_btn://删除订单
                        final OperationDialog operationDialog = new OperationDialog(mContext, "是否确定要删除订单？", "", "取消", "确定", 0);
                        operationDialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                            @Override
                            public void setOperationConfirm() {
                                // Delete sends operation type 2. On success, handleMsg posts
                                // position 2, and only the tab with status 0 reloads.
                                setOrderOper(2, mList.get(position).getId());
                            }
                        });
                        new XPopup.Builder(mContext)
                                .moveUpToKeyboard(false)
                                .asCustom(operationDialog)
                                .show();
                        break;
                    case R.id.order_item_two_btn://取消订单
                        final OperationDialog operationDialog2 = new OperationDialog(mContext, "是否确定要取消订单？", "", "取消", "确定", 0);
                        operationDialog2.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                            @Override
                            public void setOperationConfirm() {
                                // Cancel sends operation type 1. On success, the tabs with status
                                // 0 or 1 reload.
                                setOrderOper(1, mList.get(position).getId());
                            }
                        });
                        new XPopup.Builder(mContext)
                                .moveUpToKeyboard(false)
                                .asCustom(operationDialog2)
                                .show();
                        break;
                    case R.id.order_item_three_btn://去支付
                        // The order's amount, code, id and creation time go to PayActivity,
                        // together with a fixed jumpType of 1.
                        HashMap<String, Object> map_pay = new HashMap<>();
                        map_pay.put("payMoney", mList.get(position).getPayMoney());
                        map_pay.put("payCode", mList.get(position).getCode());
                        map_pay.put("jumpType", 1);
                        map_pay.put("itemId", mList.get(position).getId());
                        map_pay.put("createTime", mList.get(position).getCreateTime());
                        UiManager.switcher(mContext, map_pay, PayActivity.class);
                        break;
                    case R.id.order_item_four_btn://联系卖家
                        final OperationDialog operationDialog4 = new OperationDialog(mContext, "是否确定要联系商家？", "", "取消", "确定", 0);
                        operationDialog4.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                            @Override
                            public void setOperationConfirm() {
                                // Without shop data there is no phone number to dial, so the user
                                // gets a toast and nothing else happens.
                                if (mList.get(position).getShop() == null) {
                                    ToastUtil.show("未获取到店铺信息！", mContext);
                                    return;
                                }
                                setPermissionCheck(mList.get(position).getShop().getPhone());
                            }
                        });
                        new XPopup.Builder(mContext)
                                .moveUpToKeyboard(false)
                                .asCustom(operationDialog4)
                                .show();
                        break;
                    case R.id.order_item_five_btn://申请退款
                        final OperationDialog operationDialog5 = new OperationDialog(mContext, "是否确定要申请退款？", "", "取消", "确定", 0);
                        operationDialog5.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                            @Override
                            public void setOperationConfirm() {
                                HashMap<String, Object> map_tk = new HashMap<>();
                                map_tk.put("itemId", mList.get(position).getId());
                                map_tk.put("money", mList.get(position).getPayMoney() + "");
                                map_tk.put("goodBean", mList.get(position).getOrderGoods());
                                UiManager.switcher(mContext, map_tk, OrderRefundPushActivity.class);
                            }
                        });
                        new XPopup.Builder(mContext)
                                .moveUpToKeyboard(false)
                                .asCustom(operationDialog5)
                                .show();
                        break;
                    case R.id.order_item_six_btn://提醒发货
                        final OperationDialog operationDialog6 = new OperationDialog(mContext, "是否确定要提醒商家发货？", "", "取消", "确定", 0);
                        operationDialog6.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                            @Override
                            public void setOperationConfirm() {
                                // Once the order's reminder count is 3 or more, only a toast is
                                // shown and no request is sent. For example, a count of 2 still
                                // posts operation type 3.
                                if (mList.get(position).getRemindShipNum() >= 3) {
                                    ToastUtil.show("已提醒商家,请耐心等待！", mContext);
                                    return;
                                }
                                setOrderOper(3, mList.get(position).getId());
                            }
                        });
                        new XPopup.Builder(mContext)
                                .moveUpToKeyboard(false)
                                .asCustom(operationDialog6)
                                .show();
                        break;
                    case R.id.order_item_seven_btn://查看物流
                        // Tracking uses only the first goods entry. An empty goods list, or a
                        // first entry with no logistics code, shows a toast instead of opening the
                        // tracking screen.
                        if (mList.get(position).getOrderGoods() == null || mList.get(position).getOrderGoods().size() == 0) {
                            ToastUtil.show("未获取到商品物流信息！", mContext);
                            return;
                        }
                        if (StringUtil.isNullOrEmpty(mList.get(position).getOrderGoods().get(0).getLogisticsCode())) {
                            ToastUtil.show("未获取到商品物流信息！", mContext);
                            return;
                        }
                        HashMap<String, Object> map_lo = new HashMap<>();
                        map_lo.put("logisticsCode", mList.get(position).getOrderGoods().get(0).getLogisticsCode());
                        map_lo.put("logisticsCompany", mList.get(position).getOrderGoods().get(0).getLogisticsCompany());
                        UiManager.switcher(mContext, map_lo, OrderLogisticsActivity.class);
                        break;
                    case R.id.order_item_eight_btn://确认收货
                        final OperationDialog operationDialog8 = new OperationDialog(mContext, "是否确定订单已收货？", "", "取消", "确定", 0);
                        operationDialog8.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                            @Override
                            public void setOperationConfirm() {
                                setOrderReceipt(mList.get(position).getId());
                            }
                        });
                        new XPopup.Builder(mContext)
                                .moveUpToKeyboard(false)
                                .asCustom(operationDialog8)
                                .show();
                        break;
                    case R.id.order_item_nine_btn://评价
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("orderBean", mList.get(position));
                        UiManager.switcher(mContext, map, OrderEvaluateActivity.class);
                        break;
                }
            }
        });
        // Tapping anywhere else on a row opens the order details for that order's id.
        mRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("itemId", mList.get(position).getId());
                UiManager.switcher(mContext, map, OrderDetailsActivity.class);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always asks for page 1, and a successful reply then replaces the whole
                // list.
                pageIndex = 1;
                getDataList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request is sent. A failure sets it back to
                // loadedPageIndex in handleMsg, so the same page is requested again on the next
                // load-more.
                ++pageIndex;
                getDataList();
            }
        });

        getDataList();
    }

    /**
     * Posts with reply code 5058 and a fixed arg2 of 4. handleMsg forwards that 4 as the event
     * position.
     */
    private void setOrderReceipt(int id) {
        showProgress("");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        params.put("userId", UserUtil.getUserId());
        UserApi.postMethod(handler, mContext, 5058, 4, params, Urls.ORDERRECEIPT, (BaseActivity) mContext);
    }

    /**
     * operType goes both into the request's type parameter and into arg2, so the reply and the
     * event that follows it know which operation succeeded.
     */
    private void setOrderOper(final int operType, int id) {
        showProgress("");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        params.put("type", operType);
        params.put("userId", UserUtil.getUserId());
        UserApi.postMethod(handler, mContext, 5034, operType, params, Urls.ORDEROPER, (BaseActivity) mContext);
    }

    /**
     * Asks for 20 orders per page. The status filter is added only when status is positive, and
     * status also goes out as arg2, so handleMsg can tell which tab a reply belongs to.
     */
    private void getDataList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", 20);
        params.put("userId", UserUtil.getUserId());
        if (status > 0)
            params.put("status", status);
        UserApi.postMethod(handler, mContext, 5057, status, params, Urls.ORDERLIST, (BaseActivity) mContext);
    }

    /**
     * Once CALL_PHONE is granted, the dialer opens with the number filled in through a tel: URI.
     * An empty number shows a toast instead, and a refusal hides the progress and asks the user to
     * enable the permission.
     */
    private void setPermissionCheck(final String phone) {
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.CALL_PHONE")
                .onGranted(permissions -> {
                    if (!StringUtil.isNullOrEmpty(phone)) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + phone);
                        intent.setData(data);
                        startActivity(intent);
                    } else {
                        ToastUtil.show("未获取到客服电话信息", mContext);
                    }
                })
                .onDenied(permissions -> {
                    hideProgress();
                    ToastUtil.show("请开启相关权限！", mContext);
                })
                .start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent event) {
        // reload the list when an order operation affects this tab's status
        if (event.getType() == 5034) {
            // Each operation position reloads its own set of tabs from page 1, with the progress
            // shown. For example, position 3 reloads the tabs with status 0 or 2, and an unlisted
            // position reloads nothing.
            switch (event.getPosition()) {
                case 1:
                    if (status == 1 || status == 0) {
                        showProgress("");
                        pageIndex = 1;
                        getDataList();
                    }
                    break;
                case 2:
                    if (status == 0) {
                        showProgress("");
                        pageIndex = 1;
                        getDataList();
                    }
                    break;
                case 3:
                case 7:
                case 9:
                    if (status == 0 || status == 2) {
                        showProgress("");
                        pageIndex = 1;
                        getDataList();
                    }
                    break;
                case 4:
                    if (status == 0 || status == 3 || status == 4) {
                        showProgress("");
                        pageIndex = 1;
                        getDataList();
                    }
                    break;
                case 5:
                    if (status == 1 || status == 2 || status == 0) {
                        showProgress("");
                        pageIndex = 1;
                        getDataList();
                    }
                    break;
                case 6:
                    if (status == 0 || status == 4) {
                        showProgress("");
                        pageIndex = 1;
                        getDataList();
                    }
                    break;
            }
        }
    }
}
