/*
 * Shows one status of a shop's coupons as a paged, pull-to-refresh list, and lets the user expand,
 * view, void or delete a coupon. Requests go out through UserApi.postMethod with the fragment's
 * handler. Every reply comes back into handleMsg, which routes on the request code to update mList
 * and the adapter that shares it. pageIndex and loadedPageIndex track paging across refresh,
 * load-more and failure. mChangingCoupon links a void or delete reply back to its row. A
 * successful void also posts an OperatorEvent, and onEvent in a status-2 fragment reloads on it.
 */
package com.callalio.mall.ui.shopmana.coupon.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.base.BaseFragment;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.callalio.mall.ui.shopmana.coupon.ShopCouponAddActivity;
import com.callalio.mall.ui.shopmana.coupon.adapter.ShopCouponAdapter;
import com.callalio.mall.ui.store.bean.ShopCouponBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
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

/************************************************************
 ** @Description: 我的优惠券
 ************************************************************/
public class ShopCouponFragment extends BaseFragment {

    // handler message types
    private static final int REQUEST_FAILED = HandlerCode.FAIL;
    private static final int REQUEST_SUCCESS = HandlerCode.SUCCESS;

    // request codes, also used as event types
    private static final int GET_DATA_LIST = 5100;
    /**
     * RECEIVE_VOID_COUPON is never requested here. It only arrives as an event, and it reloads a
     * status-1 list.
     */
    private static final int RECEIVE_VOID_COUPON = 5101;
    private static final int SET_VOID_COUPON = 5102;
    private static final int SET_DELETE_COUPON = 5103;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    @BindView(R.id.recycler_view_title)
    TextView recyclerViewTitle;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;

    /**
     * Built in onInitView over mList itself, so every change to mList must be followed by a notify
     * call on this adapter.
     */
    private ShopCouponAdapter mRecyclerAdapter;
    private final List<ShopCouponBean> mList = new ArrayList<>();
    /**
     * The coupon whose void or delete request is in flight.
     */
    private ShopCouponBean mChangingCoupon;
    /**
     * The page that the next or in-flight list request asks for. Refresh and the reload paths
     * reset it to 1, and load-more raises it before sending.
     */
    private int pageIndex = 1;
    /**
     * The last page that loaded successfully. A failed request returns pageIndex to it.
     */
    private int loadedPageIndex = 1;
    /**
     * Read from the arguments in onCreate. It picks the row style, the empty-list text, the type
     * sent with each list request and which events trigger a reload.
     */
    private int status;

    /**
     * arg1 carries the request code. For list loads arg2 is the status the request was made with.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what){
            case REQUEST_FAILED:
                hideProgress();
                if(null != msg.obj){
                    showMessage(msg.obj.toString());
                }
                mRefreshLayout.finishRefresh();
                // A failed void or delete stops here, after the progress is hidden and the message
                // shown, and the list stays as it was.
                if(msg.arg1 == GET_DATA_LIST){
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    // A failed load-more steps pageIndex back, so the next attempt asks for the
                    // same page. For example, a failure on page 3 leaves pageIndex at 2. A failed
                    // reload of page 1 keeps the old rows, so it returns to the last page loaded.
                    if (pageIndex > 1) {
                        pageIndex--;
                    } else {
                        pageIndex = loadedPageIndex;
                    }
                    // Redraws the rows kept from earlier pages, then picks the list or the empty
                    // view by whether any row remains.
                    mRecyclerAdapter.notifyDataSetChanged();
                    if(null != mList && mList.size() > 0){
                        listNoDataLay.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }else{
                        mRecyclerView.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case REQUEST_SUCCESS:
                NewsResponse data = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1){

                    // The coupon is looked up again in the list. If it is no longer there, no row
                    // is removed and page 1 is reloaded instead.
                    case SET_VOID_COUPON:
                        // Posted before the row is removed. A status-2 fragment reloads on it, and
                        // this fragment's own onEvent ignores it unless its status is 2.
                        EventBus.getDefault().post(new OperatorEvent(SET_VOID_COUPON));
                        // The position sent with the request is not used here, because rows can
                        // shift between the click and the reply. For example, another row may be
                        // removed or page 1 may reload in the meantime.
                        int voidIndex = mList.indexOf(mChangingCoupon);
                        if(voidIndex >= 0){
                            mList.remove(voidIndex);
                            mRecyclerAdapter.notifyItemRemoved(voidIndex);
                            if(null != mList && mList.size() > 0){
                                listNoDataLay.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            }else{
                                mRecyclerView.setVisibility(View.GONE);
                                listNoDataLay.setVisibility(View.VISIBLE);
                            }

                        }else{
                            showProgress("");
                            pageIndex = 1;
                            getDataList();
                        }
                        // The success message is shown whether the row was removed locally or a
                        // reload was started.
                        showMessage("优惠券已作废！");
                        break;
                    // Delete follows the void path but posts no event, so other lists are not told
                    // to reload.
                    case SET_DELETE_COUPON:
                        int deleteIndex = mList.indexOf(mChangingCoupon);
                        if (deleteIndex >= 0) {
                            mList.remove(deleteIndex);
                            mRecyclerAdapter.notifyItemRemoved(deleteIndex);
                            if (null != mList && mList.size() > 0) {
                                listNoDataLay.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                mRecyclerView.setVisibility(View.GONE);
                                listNoDataLay.setVisibility(View.VISIBLE);
                            }
                        } else {
                            showProgress("");
                            pageIndex = 1;
                            getDataList();
                        }
                        showMessage("优惠券已删除！");
                        break;

                    case GET_DATA_LIST:
                        // A reply made with another status is dropped before the refresh and
                        // load-more indicators are finished, and the whole method returns.
                        if(msg.arg2 != status){
                            return;
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        List<ShopCouponBean> list = GsonUtil.GsonToList(data.getData(), ShopCouponBean.class);

                        // Page 1 replaces the rows and any later page appends. For example, a page
                        // 2 reply with 20 coupons grows 20 rows to 40.
                        if(pageIndex == 1){ mList.clear(); }
                        // Recorded even when the page comes back empty, so a later failed reload
                        // returns pageIndex to this page.
                        loadedPageIndex = pageIndex;
                        if(null != list && list.size() > 0){
                            mList.addAll(list);
                        }
                        mRecyclerAdapter.notifyDataSetChanged();
                        // Load-more stays on only while the reply's page info reports a next page.
                        // A reply without page info turns it off.
                        if (data.getPage() != null) {
                            mRefreshLayout.setEnableLoadMore(data.getPage().isHasNext());
                        }else{
                            mRefreshLayout.setEnableLoadMore(false);
                        }
                        if(null != mList && mList.size() > 0){
                            listNoDataLay.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }else{
                            mRecyclerView.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }

                        break;

                }
                break;
        }

    }

    /**
     * The status is kept in the arguments bundle under "status", so onCreate can read it back when
     * the fragment is created.
     */
    public static ShopCouponFragment newInstance(int status) {
        ShopCouponFragment fragment = new ShopCouponFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments status stays 0, which matches neither adapter case and neither event
        // branch.
        if (getArguments() != null) {
            status = getArguments().getInt("status");
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // handleMsg hides this progress when the first list reply arrives, whether it succeeds or
        // fails.
        showProgress("");

        listNoDataImv.setImageResource(R.drawable.address_list_no_data_icon);
        // Status 2 shows a neutral no-data text, and every other status invites the user to create
        // a coupon.
        listNoDataTv.setText(status==2?"暂无相关数据":"暂时还没有优惠券，快去创建吧~");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        mRecyclerAdapter = new ShopCouponAdapter(mContext, mList);
        // Handed to the adapter before it is attached, so rows bound later have the status from
        // the start.
        mRecyclerAdapter.setChooseId(status);
        mRecyclerView.setAdapter(mRecyclerAdapter);

        // Only views registered here forward their clicks to the child click listener below.
        mRecyclerAdapter.addChildClickViewIds(R.id.shop_coupon_item_more_btn,R.id.shop_coupon_item_del_btn,R.id.shop_coupon_item_look_btn,R.id.shop_coupon_item_discard_btn);
        mRecyclerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                switch (view.getId()){
                    case R.id.shop_coupon_item_more_btn:
                        // Flips the open flag on the bean and rebinds just this row, which makes
                        // convert show or hide its detail area.
                        mList.get(position).setOpen(!mList.get(position).isOpen());
                        mRecyclerAdapter.notifyItemChanged(position);
                        break;
                    case R.id.shop_coupon_item_del_btn:
                        // Nothing is sent until the user confirms. The confirm callback then shows
                        // progress and posts the request for the clicked position.
                        OperationDialog dialog = new OperationDialog(mContext,"是否确定要删除优惠券？","","取消","确定",0);
                        dialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                            @Override
                            public void setOperationConfirm() {
                                showProgress("");
                                setDeleteCoupon(position);
                            }
                        });
                        new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(dialog).show();
                        break;
                    case R.id.shop_coupon_item_discard_btn:
                        OperationDialog dialog2 = new OperationDialog(mContext,"是否确定要作废优惠券？","","取消","确定",0);
                        dialog2.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                            @Override
                            public void setOperationConfirm() {
                                showProgress("");
                                setVoidCoupon(position);
                            }
                        });
                        new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(dialog2).show();
                        break;
                    case R.id.shop_coupon_item_look_btn:
                        HashMap<String,Object> params = new HashMap<>();
                        // The clicked bean itself is passed to ShopCouponAddActivity under the key
                        // itemBean.
                        params.put("itemBean",mList.get(position));
                        UiManager.switcher(mContext,params,ShopCouponAddActivity.class);
                        break;
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts from page 1, and a successful reply then clears
                // mList before adding rows.
                pageIndex = 1;
                getDataList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageIndex is raised before the request is sent, so a failed load has to step it
                // back, which handleMsg does.
                pageIndex += 1;
                getDataList();
            }
        });
        // The first load, sent while pageIndex still holds its initial 1.
        getDataList();

    }

    //删除优惠券
    private void setDeleteCoupon(int position) {
        Map<String,Object> map = new HashMap<>();
        // Remembered so the reply can find this bean's row again with indexOf instead of relying
        // on the position.
        mChangingCoupon = mList.get(position);
        map.put("id",mChangingCoupon.getId());
        // The cast requires the fragment's host to be a BaseActivity, or it throws
        // ClassCastException.
        UserApi.postMethod(handler, mContext, SET_DELETE_COUPON, position,map, Urls.SHOPCOUPONDELETE, (BaseActivity)mContext);
    }
    //优惠券作废
    private void setVoidCoupon(int position) {
        Map<String,Object> map = new HashMap<>();
        // Same pattern as delete, but with the void request code and URL.
        mChangingCoupon = mList.get(position);
        map.put("id",mChangingCoupon.getId());
        UserApi.postMethod(handler, mContext, SET_VOID_COUPON, position,map, Urls.SHOPCOUPONVOID, (BaseActivity)mContext);
    }

    //获取列表
    private void getDataList() {
        Map<String,Object> map = new HashMap<>();
        // The page size is fixed at 20, and type carries the fragment's status. The status also
        // goes to postMethod beside the request code, so the reply can be matched against it.
        map.put("pageIndex",pageIndex);
        map.put("pageSize",20);
        map.put("shopId",UserUtil.getShopId());
        map.put("type",status);
        UserApi.postMethod(handler, mContext, GET_DATA_LIST,status,map, Urls.SHOPCOUPONLIST, (BaseActivity)mContext);
    }

    /**
     * Runs on the main thread, so it can reload the list directly. A status-1 list reloads on
     * RECEIVE_VOID_COUPON and a status-2 list on SET_VOID_COUPON, and any other event type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent event){
        switch (event.getType()) {
            case RECEIVE_VOID_COUPON:
                if(status == 1){
                    pageIndex = 1;
                    getDataList();
                }
                break;
            case SET_VOID_COUPON:
                if(status == 2){
                    pageIndex = 1;
                    getDataList();
                }
                break;
        }
    }

}
