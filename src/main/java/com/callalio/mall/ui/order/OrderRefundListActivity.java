/*
 * Shows the current user's refund and after-sales orders as a paged list, 20 rows per page,
 * fetched with request code 5064 into mList, which the adapter displays. Pull-to-refresh sets
 * pageIndex to 1 and load-more adds one before calling getDataList. The reply in handleMsg clears
 * mList only for page 1, then appends rows, records loadedPageIndex, enables load-more from the
 * response's hasNext flag and switches between the list and the empty view. Row buttons either
 * dial a phone after the CALL_PHONE check, post a cancel (1) or delete (2) operation with code
 * 5066 whose success reloads page 1, or open OrderRefundLogisticsActivity. An OperatorEvent of
 * type 5034 with positions 7 to 11 also reloads page 1.
 */
package com.callalio.mall.ui.order;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.callalio.mall.model.ParamsBean;
import com.callalio.mall.ui.order.adapter.OrderRefundListAdapter;
import com.callalio.mall.ui.order.bean.OrderRefundBean;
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
import com.briretia.base.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 退款售后列表
 */
public class OrderRefundListActivity extends BaseActivity {
    /**
     * The four view fields are filled by ButterKnife.bind(this) in onCreate.
     */
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    /**
     * The same list instance is handed to the adapter, so rows change only by mutating it and
     * calling notifyDataSetChanged. It is final so the adapter never holds a stale list.
     */
    private final List<OrderRefundBean> mList = new ArrayList<>();

    private OrderRefundListAdapter mRecyclerAdapter;
    /**
     * Page that the next or in-flight 5064 request asks for. Refresh and load-more change it
     * before the request, and the FAIL branch rolls it back.
     */
    private int pageIndex = 1;
    /**
     * The last page whose 5064 response succeeded and whose rows are in the list.
     */
    private int loadedPageIndex = 1;
    /**
     * Support phone from the 5000 params reply. It is set to an empty string when the reply has
     * none, and stays null until that reply arrives.
     */
    private String kefuPhone;
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_recycler_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected void onInitView() {
        super.onInitView();
        // The spinner stays up until the first reply, success or failure, reaches handleMsg and
        // calls hideProgress.
        showProgress("");
        topTitle.setTitle("退款售后");
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                // Hides the soft keyboard before the screen closes.
                hintKbTwo();
                finish();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new OrderRefundListAdapter(mContext, mList);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Only these five ids are sent to onItemChildClick below. A tap elsewhere on a row goes to
        // onItemClick.
        mRecyclerAdapter.addChildClickViewIds(R.id.order_refund_item_one_btn,R.id.order_refund_item_two_btn,
                R.id.order_refund_item_three_btn,R.id.order_refund_item_four_btn,R.id.order_refund_item_five_btn);
        mRecyclerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                switch (view.getId()){
                    case R.id.order_refund_item_one_btn://联系官方客服电话
                        // Asks for confirmation, then dials the support number fetched by getParam
                        // rather than any value from the row.
                        OperationDialog dialog1 = new OperationDialog(mContext,"是否要拨打电话联系官方客服？",
                                "","取消","立即拨打",0);
                        dialog1.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                            @Override
                            public void setOperationConfirm() {
                                // kefuPhone is read when the user confirms, not when the dialog
                                // opens, so a params reply that arrives in between is used.
                                setPermissionCheck(kefuPhone);
                            }
                        });
                        new XPopup.Builder(mContext)
                                .moveUpToKeyboard(false)
                                .asCustom(dialog1)
                                .show();
                        break;
                    case R.id.order_refund_item_two_btn://联系商家-拨打电话
                        // The shop is checked before the dialog opens. The confirm listener reads
                        // the shop again through the same position.
                        if(mList.get(position).getShop() == null){
                            ToastUtil.show("未获取到商家信息！",mContext);
                            return;
                        }
                        OperationDialog dialog = new OperationDialog(mContext,"是否要拨打电话联系商家？",
                                "","取消","立即拨打",0);
                        dialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                            @Override
                            public void setOperationConfirm() {
                                // position is the adapter index captured at tap time, and it is
                                // looked up in mList only when the user confirms.
                                setPermissionCheck(mList.get(position).getShop().getPhone());
                            }
                        });
                        new XPopup.Builder(mContext)
                                .moveUpToKeyboard(false)
                                .asCustom(dialog)
                                .show();
                        break;
                    case R.id.order_refund_item_three_btn://取消售后
                        OperationDialog dialog2 = new OperationDialog(mContext,"是否确定要取消售后？",
                                "","取消","确定",0);
                        dialog2.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                            @Override
                            public void setOperationConfirm() {
                                // operationType 1 also goes to setOrderOper as the value that the
                                // 5066 success branch compares through msg.arg2 to tell cancel
                                // from delete.
                                setOrderOper(1,mList.get(position).getId());
                            }
                        });
                        new XPopup.Builder(mContext)
                                .moveUpToKeyboard(false)
                                .asCustom(dialog2)
                                .show();
                        break;
                    case R.id.order_refund_item_four_btn://填写物流
                        HashMap<String, Object> maps1 = new HashMap<>();
                        // The whole row bean is passed under the key "orderBean".
                        // OrderRefundLogisticsActivity reads that key with getSerializableExtra
                        // and closes itself if it is missing.
                        maps1.put("orderBean", mList.get(position));
                        UiManager.switcher(mContext, maps1, OrderRefundLogisticsActivity.class);
                        break;
                    case R.id.order_refund_item_five_btn://删除售后订单
                        OperationDialog dialog3 = new OperationDialog(mContext,"是否确定要删除订单？",
                                "","取消","确定",0);
                        dialog3.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                            @Override
                            public void setOperationConfirm() {
                                setOrderOper(2,mList.get(position).getId());
                            }
                        });
                        new XPopup.Builder(mContext)
                                .moveUpToKeyboard(false)
                                .asCustom(dialog3)
                                .show();
                        break;
                }
            }
        });
        mRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                HashMap<String, Object> maps = new HashMap<>();
                // The detail screen gets only the row id under "itemId", not the bean.
                maps.put("itemId", mList.get(position).getId());
                UiManager.switcher(mContext, maps, OrderRefundDetailsActivity.class);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes the success branch clear mList before adding rows, so a refresh
                // replaces the list.
                pageIndex = 1;
                getDataList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request is sent. If the request fails, the FAIL
                // branch lowers it again so the same page is asked for next time.
                pageIndex++;
                getDataList();
            }
        });
        // Both requests go out at once with no ordering between them. Either success hides the
        // progress spinner, and a dial tapped before the 5000 reply sees kefuPhone still null.
        getParam();
        getDataList();
    }

    /**
     * Requests CALL_PHONE at runtime. Once it is granted, a non-empty number opens the dialer
     * through ACTION_DIAL with a tel: URI, and an empty or null number shows a toast instead. A
     * denial hides the progress spinner and asks the user to enable the permission.
     */
    private void setPermissionCheck(String phone) {
        AndPermission.with(this).runtime().permission(
                Manifest.permission.CALL_PHONE).onGranted(permissions -> {
            if(!StringUtil.isNullOrEmpty(phone)){
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
            }else{
                ToastUtil.show("未获取到客服电话信息",mContext);
            }
        }).onDenied(permissions -> {
            hideProgress();
                ToastUtil.show("请开启相关权限！", mContext);
        }).start();
    }

    /**
     * Posts pageIndex, a fixed page size of 20 and the user id to RETURNLIST. The reply comes back
     * to handleMsg with arg1 set to 5064.
     */
    private void getDataList(){
        Map<String, Object> maps = new HashMap<>();
        maps.put("pageIndex",pageIndex);
        maps.put("pageSize", 20);
        maps.put("userId", UserUtil.getUserId());
        UserApi.postMethod(handler,mContext,5064,5064,maps,
                Urls.RETURNLIST,(BaseActivity) mContext);
    }

    private void setOrderOper(int operationType,int id){
        Map<String, Object> maps = new HashMap<>();
        maps.put("operationType",operationType);
        maps.put("id",id);
        maps.put("userId", UserUtil.getUserId());
        // 5066 comes back as msg.arg1. The 5066 branch of handleMsg tells cancel from delete by
        // comparing msg.arg2 with the operationType passed here as the fourth argument.
        UserApi.postMethod(handler,mContext,5066,operationType,maps,
                Urls.RETURNOPER,(BaseActivity) mContext);
    }

    private void getParam(){
        // The params request sends no body. Its only use here is the support phone in the 5000
        // success branch.
        UserApi.postMethod(handler,mContext,5000,5000,null,
                Urls.APPPARAM,(BaseActivity) mContext);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // msg.what selects failure or success, and msg.arg1 carries the request code given to
        // postMethod.
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                int code = msg.arg1;
                // The refresh spinner is stopped for any failed request, not only for 5064.
                mRefreshLayout.finishRefresh();
                switch (code) {
                    case 5064:
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // This undoes the increment from onLoadMore. A failed reload of page 1 keeps
                        // the old rows, so it returns to the last page that was loaded.
                        if (pageIndex > 1) {
                            pageIndex = pageIndex - 1;
                        } else {
                            // Example: page 3 is loaded and refresh sets pageIndex to 1. If that
                            // request fails, pageIndex returns to 3, the old rows stay, and the
                            // next load-more asks for page 4 rather than page 2.
                            pageIndex = loadedPageIndex;
                        }
                        // The list is redrawn and the empty view is chosen from whatever rows
                        // mList still holds after the failure.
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
            case HandlerCode.SUCCESS:
                NewsResponse response = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1){
                    case 5000:
                        // When the params reply cannot be parsed, data is null and kefuPhone keeps
                        // its previous value. A blank phone in the reply becomes an empty string.
                        ParamsBean data = GsonUtil.getObject(response.getData(), ParamsBean.class);
                        if (data != null) {
                            kefuPhone =  (!StringUtil.isNullOrEmpty(data.getKefuphone())) ? data.getKefuphone():"";
                        }
                        break;
                    case 5064:
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        List<OrderRefundBean> modelsRe = GsonUtil.GsonToList(response.getData(), OrderRefundBean.class);
                        // Only a page-1 reply wipes the list. Later pages are appended after the
                        // rows already shown.
                        if (pageIndex == 1) {
                            mList.clear();
                        }
                        // Recorded even when the page comes back empty, so a failed refresh later
                        // falls back to this page.
                        loadedPageIndex = pageIndex;
                        if (modelsRe != null && modelsRe.size() > 0) {
                            mList.addAll(modelsRe);
                        }
                        mRecyclerAdapter.notifyDataSetChanged();
                        // Load-more stays on only while the server reports another page. A reply
                        // with no page info turns it off.
                        if(response.getPage() != null){
                            mRefreshLayout.setEnableLoadMore(response.getPage().isHasNext());
                        }else{
                            mRefreshLayout.setEnableLoadMore(false);
                        }
                        // Example: a page-1 reply with no rows leaves mList empty, so the list is
                        // hidden and the empty view is shown.
                        if (mList != null && mList.size() > 0) {
                            listNoDataLay.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 5066://operationType 1：取消售后，2删除售后,3填写物流
                        // arg2 is the operationType given to setOrderOper, so 1 means cancel and
                        // anything else is treated as delete. Only a cancel posts
                        // OperatorEvent(5034, 9).
                        if(msg.arg2 == 1){
                            EventBus.getDefault().post(new OperatorEvent(5034,9));
                            ToastUtil.show("订单已取消！",mContext);
                        }else{
                            ToastUtil.show("订单已删除！",mContext);
                        }
                        // The list is reloaded from page 1 after either operation, so the changed
                        // row's new state or its removal appears.
                        pageIndex = 1;
                        getDataList();
                        break;
                    default:
                        break;
                }

                break;

            default:
                break;
        }
    }

    /**
     * Runs on the main thread. Type 5034 with positions 7 to 11 shows the spinner and reloads page
     * 1, and every other type or position is ignored. Position 11 is the event posted by
     * OrderRefundLogisticsActivity after a successful submission.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent event) {
        switch (event.getType()) {
            case 5034:
                switch (event.getPosition()){
                    case 7:
                    case 8:
                    case 9://取消订单
                    case 10:
                    case 11://填写物流
                        showProgress("");
                        pageIndex = 1;
                        getDataList();
                        break;
                    default:
                        break;
                }
                break;
        }
    }
}
