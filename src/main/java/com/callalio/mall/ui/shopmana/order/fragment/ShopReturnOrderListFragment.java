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
import com.callalio.mall.ui.order.bean.OrderRefundBean;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.callalio.mall.ui.shopmana.order.ShopReturnOrderDetailsActivity;
import com.callalio.mall.ui.shopmana.order.adapter.ShopRefundOrderListAdapter;
import com.callalio.mall.ui.shopmana.pop.RefundAgreeDialog;
import com.callalio.mall.ui.shopmana.pop.RefundRefuseDialog;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：退货单列表
 **/
public class ShopReturnOrderListFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    private ShopRefundOrderListAdapter mRecyclerAdapter;
    /**
     * Handed to the adapter once and only changed in place, so every change must be followed by a
     * notify call.
     */
    private final List<OrderRefundBean> mList = new ArrayList<>();
    private int status;
    private int pageIndex = 1;// 页码
    /**
     * The last page whose 5110 reply succeeded and whose rows are in the list.
     */
    private int loadedPageIndex = 1;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // 4001 is the failure message. For every request, progress is hidden and any message
            // is shown. Only list requests (5110) also close the footer, roll back the page and
            // recheck the empty view.
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                mRefreshLayout.finishRefresh();
                switch (msg.arg1) {
                    case 5110:
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // A failed list call undoes the increment made by load-more, so the next
                        // attempt asks for the same page again. The page index never drops below
                        // 1. A failed reload of page 1 keeps the old rows, so it returns to the
                        // last page that was loaded.
                        if (pageIndex > 1) {
                            pageIndex = pageIndex - 1;
                        } else {
                            pageIndex = loadedPageIndex;
                        }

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
                // 4002 is the success message. arg1 is the request code given to
                // UserApi.postMethod and obj is the response.
                NewsResponse obj = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 5110:
                        // getDataList tags each list request with this tab's status as arg2. A
                        // reply carrying any other status is ignored, apart from hiding the
                        // progress.
                        if (msg.arg2 == status) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            List<OrderRefundBean> data = GsonUtil
                                    .GsonToList(obj.getData(), OrderRefundBean.class);
                            // Page 1 replaces the rows, whether from the first load or a
                            // pull-to-refresh; later pages append. An empty or null page leaves
                            // the existing rows in place.
                            if (pageIndex == 1) {
                                mList.clear();
                            }
                            loadedPageIndex = pageIndex;
                            if (data != null && data.size() > 0) {
                                mList.addAll(data);
                            }

                            mRecyclerAdapter.notifyDataSetChanged();
                            // Load-more stays enabled only while the server reports another page.
                            // A reply without paging info disables it.
                            if (obj.getPage() != null) {
                                mRefreshLayout.setEnableLoadMore(obj.getPage().isHasNext());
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
                            hideProgress();
                        } else {
                            hideProgress();
                        }
                        break;
                    case 5112:
                        // arg2 is the row position sent with the request. While it is still inside
                        // the list it is mapped to that row's id for the event; otherwise the
                        // event goes out without an id.
                        if (msg.arg2 < mList.size()) {
                            EventBus.getDefault().post(new OperatorEvent(
                                    5112, mList.get(msg.arg2).getId(), mList.get(msg.arg2).getType()));
                        } else {
                            EventBus.getDefault()
                                    .post(new OperatorEvent(5112));
                        }

                        ToastUtil.show("已同意退款！", mContext);
                        hideProgress();
                        break;
                    case 5113:
                        // arg2 is the row id sent with the request.
                        EventBus.getDefault().post(new OperatorEvent(5113, msg.arg2));

                        ToastUtil.show("已拒绝退款！", mContext);
                        hideProgress();
                        break;
                    case 5124:
                        EventBus.getDefault().post(new OperatorEvent(5124, msg.arg2));

                        ToastUtil.show("已同意退款！", mContext);
                        hideProgress();
                        break;
                }
                break;
        }
    }

    /**
     * The status is stored in the arguments so that it is restored when the system recreates the
     * fragment.
     */
    public static ShopReturnOrderListFragment newInstance(int status) {
        ShopReturnOrderListFragment fragment = new ShopReturnOrderListFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, status stays 0, which gives the unfiltered list.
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
        // Shown before the first load and hidden when the reply or the failure arrives.
        showProgress("");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new ShopRefundOrderListAdapter(mContext, mList);
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Only these two buttons raise onItemChildClick. The first refuses, the second agrees.
        mRecyclerAdapter.addChildClickViewIds(R.id.shop_return_order_item_one_btn,
                R.id.shop_return_order_item_two_btn);
        mRecyclerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@androidx.annotation.NonNull BaseQuickAdapter adapter,
                                         @androidx.annotation.NonNull View childView, int position) {
                switch (childView.getId()) {
                    case R.id.shop_return_order_item_one_btn:
                        // 拒绝退货
                        RefundRefuseDialog refundRefuseDialog = new RefundRefuseDialog(mContext, "");
                        refundRefuseDialog.setOnRefundRefuseConfirmListen(new RefundRefuseDialog.OnRefundRefuseConfirmListen() {
                            @Override
                            public void setRefundRefuseConfirm(String content) {
                                showProgress("");
                                // The position is captured when the button is tapped and used
                                // later, when the dialog is confirmed.
                                setRefundRefuse(position, content);
                            }
                        });
                        new XPopup.Builder(mContext).moveUpToKeyboard(true).autoFocusEditText(true).autoOpenSoftInput(true).asCustom(refundRefuseDialog).show();
                        break;
                    case R.id.shop_return_order_item_two_btn:
                        // 同意退货
                        if (mList.get(position).getStatus() == 3) {
                            // 待退款
                            setOrderSuccessDialog(position);
                            return;
                        }
                        // 待退货
                        RefundAgreeDialog refundAgreeDialog = new RefundAgreeDialog(mContext, "" + mList.get(position).getMoney(), 1, mList.get(position).getType());
                        refundAgreeDialog.setOnRefundRefuseConfirmListen(new RefundAgreeDialog.OnRefundRefuseConfirmListen() {
                            @Override
                            public void setRefundRefuseConfirm(String content) {
                                showProgress("");
                                setRefundAgree(position);
                            }
                        });
                        new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(refundAgreeDialog).show();
                        break;
                }
            }
        });


        mRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter,
                                    @androidx.annotation.NonNull View view, int position) {
                HashMap<String, Object> values = new HashMap<>();
                // The detail screen is opened with the row id under itemId.
                values.put("itemId", mList.get(position).getId());
                UiManager.switcher(mContext, values,
                        ShopReturnOrderDetailsActivity.class);
            }
        });


        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, which makes the reply replace the list.
                pageIndex = 1;
                getDataList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; handleMsg undoes this if the request
                // fails.
                pageIndex += 1;
                getDataList();
            }
        });

        getDataList();
    }

    /**
     * 确认收货后同意退款
     **/
    private void setOrderSuccessDialog(int postion) {
        // Asks for confirmation that the goods were received before the refund-success call is
        // sent.
        OperationDialog confirmDialog = new OperationDialog(mContext,
                "同意退款", "是否已确认收货，并确认无误？", "取消", "确认", 0);
        confirmDialog
                .setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        showProgress("");
                        setRefundSuccess(postion);
                    }
                });
        new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(confirmDialog).show();
    }

    /**
     * 同意退款
     **/
    private void setRefundAgreeDialog(String money, int position) {
        RefundAgreeDialog refundAgreeDialog = new RefundAgreeDialog(mContext, money, 2, mList.get(position).getType());
        refundAgreeDialog.setOnRefundRefuseConfirmListen(new RefundAgreeDialog.OnRefundRefuseConfirmListen() {
            @Override
            public void setRefundRefuseConfirm(String content) {
                showProgress("");
                setRefundAgree(position);
            }
        });
        new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(refundAgreeDialog).show();
    }

    /**
     * 同意退款
     **/
    private void setRefundAgree(int position) {
        Map<String, Object> values = new HashMap<>();
        values.put("id", mList.get(position).getId());
        // The row position travels as arg2 and comes back with the reply, where it is mapped to
        // the row id for the OperatorEvent.
        UserApi.postMethod(handler, mContext, 5112, position, values,
                Urls.SHOPORDERETURNSUCCESS, (BaseActivity) mContext);
    }

    /**
     * 拒绝退款
     **/
    private void setRefundRefuse(int position, String refuseReason) {
        Map<String, Object> values = new HashMap<>();
        values.put("id", mList.get(position).getId());
        values.put("refuseReason", refuseReason);
        UserApi.postMethod(handler, mContext, 5113, mList.get(position).getId(), values,
                Urls.SHOPORDERETURNREFUSE, (BaseActivity) mContext);
    }

    /**
     * 退货单列表
     **/
    private void getDataList() {
        Map<String, Object> values = new HashMap<>();
        values.put("pageIndex", pageIndex);
        values.put("pageSize", 20);
        values.put("shopId", UserUtil.getShopId());
        // Status 0 sends no status filter, so that tab lists return orders of every status.
        if (status > 0) {
            values.put("status", status);
        }
        // arg2 carries this tab's status so that the reply can be matched in handleMsg.
        UserApi.postMethod(handler, mContext, 5110, status, values,
                Urls.SHOPORDERRETURNLIST, (BaseActivity) mContext);
    }

    /**
     * 退款成功
     **/
    private void setRefundSuccess(int position) {
        Map<String, Object> values = new HashMap<>();
        values.put("id", mList.get(position).getId());
        UserApi.postMethod(handler, mContext, 5124, mList.get(position).getId(), values,
                Urls.SHOPORDERRETURNSUCCESS, (BaseActivity) mContext);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent event) {
        switch (event.getType()) {
            case 5112:
                // 同意退款
                if (mRecyclerAdapter == null) {
                    return;
                }

                // Status 0 is the unfiltered tab, so it reloads from page 1 here.
                if (status == 0) {
                    pageIndex = 1;
                    getDataList();
                }

                // 内容为 2 时不刷新
                if (event.getIntContent() != 2 && status == 3) {
                    pageIndex = 1;
                    getDataList();
                }

                // The status 1 tab drops the agreed row locally instead of reloading.
                if (status == 1) {

                    // The event's position field holds a row id, not an index. A value of 0 means
                    // no id was given, so the whole list is reloaded from page 1 instead.
                    if (event.getPosition() == 0) {
                        pageIndex = 1;
                        getDataList();
                        return;
                    }

                    // Only the first row with a matching id is removed, and only that removal is
                    // notified. If no row matches, the list is unchanged and only the empty view
                    // is rechecked.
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
            case 5113:
                // 拒绝退款
                if (status == 0 && mRecyclerAdapter != null) {
                    pageIndex = 1;
                    getDataList();
                }
                if (status == 1) {
                    if (mRecyclerAdapter == null) {
                        return;
                    }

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
            case 5124:
                // 退款成功
                if (mRecyclerAdapter == null) {
                    return;
                }

                // After a refund succeeds, the unfiltered and status 3 tabs reload, while the
                // status 2 tab drops the row by id.
                if (status == 0 || status == 3) {
                    pageIndex = 1;
                    getDataList();
                }

                if (status == 2) {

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
