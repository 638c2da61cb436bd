/*
 * Shows one tab of a shop's goods as a paged list of 20 per page, filtered by the status given to
 * newInstance and sent as "type". Each list request goes out through getDataList, and its reply
 * returns to handleMsg, which replaces or appends rows in mList and toggles the no-data view. Row
 * buttons open a confirm dialog whose confirm sends a delete, on-shelf or off-shelf request. Each
 * success posts an OperatorEvent, and onEvent in every fragment receiving it removes the matching
 * row or reloads page 1, which keeps tabs for different statuses in step. pageIndex and
 * loadedPageIndex track paging across refresh, load-more and failure.
 */
package com.callalio.mall.ui.shopmana.goods.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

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
import com.callalio.mall.ui.goods.bean.GoodsBean;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.callalio.mall.ui.shopmana.goods.ShopGoodsAddActivity;
import com.callalio.mall.ui.shopmana.goods.ShopGoodsAddStandardsStockActivity;
import com.callalio.mall.ui.shopmana.goods.adapter.ShopGoodsListAdapter;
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

public class ShopGoodsListFragment extends BaseFragment {


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;

    /**
     * The adapter is built on this very list, so every change here is followed by a notify call on
     * mRecyclerAdapter.
     */
    private final List<GoodsBean> mList=new ArrayList<>();              //列表内容

    private ShopGoodsListAdapter mRecyclerAdapter;
    /**
     * Page of the current or latest list request, counted from 1: refresh and reloads set it to 1,
     * and load-more adds 1 before sending.
     */
    private int pageIndex=1;
    /**
     * The last page whose 5114 reply succeeded. A failed request returns pageIndex to it.
     */
    private int loadedPageIndex=1;
    /**
     * Sent as the list type and as the list request's extra int, and it decides how onEvent
     * reacts.
     */
    private int status;

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // arg1 is the request code passed to UserApi.postMethod, and arg2 is the int passed after
        // it: a goods id, or status for list requests.
        switch (msg.what){
            case HandlerCode.SUCCESS:
                // Any success hides the progress shown before the request, whatever the request
                // code.
                NewsResponse response= (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1){
                    case 5114:
                        // A list reply sent for another status is dropped before anything, the
                        // refresh indicators included, is touched.
                        if(msg.arg2!=status) return;
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // A null or empty page adds nothing. On page 1 this leaves mList empty, so
                        // the no-data view shows.
                        List<GoodsBean> goodsBeanList= GsonUtil.GsonToList(response.getData(),GoodsBean.class);
                        // Page 1 replaces the rows and later pages append. For example, a second
                        // page of 20 rows turns 20 rows into 40.
                        if(pageIndex==1) mList.clear();
                        loadedPageIndex=pageIndex;
                        if(goodsBeanList!=null&&goodsBeanList.size()>0) mList.addAll(goodsBeanList);
                        mRecyclerAdapter.notifyDataSetChanged();
                        // Load-more stays on only while the reply's page info says there is a next
                        // page. A reply without page info turns it off.
                        if(response.getPage()!=null) mRefreshLayout.setEnableLoadMore(response.getPage().isHasNext());
                        else mRefreshLayout.setEnableLoadMore(false);
                        if(mList!=null&&mList.size()>0){
                            listNoDataLay.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }else {
                            mRecyclerView.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 5115:
                        // arg2 is the goods id taken when the delete was sent. An id of 0 is
                        // taken as "no id", so the list is reloaded from page 1. The toast shows
                        // either way.
                        if (msg.arg2 != 0)  EventBus.getDefault().post(new OperatorEvent(5115,msg.arg2,status));
                        else {
                            showProgress("");
                            pageIndex=1;
                            getDataList();
                        }
                        ToastUtil.show("商品已删除！",mContext);
                        break;
                    case 5116:   //商品上架
                        // arg2 is the goods id taken when the request was sent, and the event
                        // carries it. The 5116 listeners treat an id of 0 as "reload".
                        EventBus.getDefault().post(new OperatorEvent(5116,msg.arg2));
                        ToastUtil.show("商品已上架！",mContext);
                        break;
                    case 5117:   //商品下架
                        // Same as the on-shelf branch: the event carries the goods id from arg2.
                        EventBus.getDefault().post(new OperatorEvent(5117,msg.arg2));
                        ToastUtil.show("商品已下架！",mContext);
                        break;
                }
                break;
            case HandlerCode.FAIL:      //服务器返回错误
                hideProgress();
                if(msg.obj!=null) showMessage(msg.obj.toString());
                mRefreshLayout.finishRefresh();
                // Only a failed list request touches paging and the list views; other failures
                // just show the server message.
                if(msg.arg1== 5114) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    // Undoes the load-more increment so the next load-more asks for the same page
                    // again. For example, a failed page 3 leaves pageIndex at 2, and the next
                    // load-more requests 3. A failed reload of page 1 keeps the old rows, so it
                    // returns to the last page that was loaded.
                    pageIndex= pageIndex>1? pageIndex-1: loadedPageIndex;
                    // Rows stay as they were. The list is redrawn, and the empty view is chosen
                    // again from them.
                    mRecyclerAdapter.notifyDataSetChanged();
                    if(mList!=null&&mList.size()>0){
                        listNoDataLay.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }else {
                        mRecyclerView.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    /**
     * Status goes into the arguments bundle so onCreate can read it back, also when the system
     * recreates the fragment.
     */
    public static ShopGoodsListFragment newInstance(int status){
        ShopGoodsListFragment fragment=new ShopGoodsListFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("status",status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recycler_view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, status stays 0.
        if(getArguments()!=null)
            status=getArguments().getInt("status");
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The first list reply hides this progress, whether it succeeds or fails. The first
        // request goes out at the end of this method with pageIndex 1.
        showProgress("");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter=new ShopGoodsListAdapter(mContext,mList);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Only ids listed here raise onItemChildClick, so a new row button must be added here as
        // well as to the switch below.
        mRecyclerAdapter.addChildClickViewIds(R.id.shop_goods_item_six_btn,R.id.shop_goods_item_one_btn,R.id.shop_goods_item_two_btn,R.id.shop_goods_item_three_btn,R.id.shop_goods_item_four_btn,R.id.shop_goods_item_five_btn);
        mRecyclerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Map<String,Object> map;
                switch (view.getId()){
                    case R.id.shop_goods_item_one_btn:   //下架
                        // Confirming shows progress and sends the request for the row at position;
                        // cancelling sends nothing. The row is looked up by position only when
                        // confirm is tapped.
                        OperationDialog confirmDialog1 = new OperationDialog( mContext, "是否确定下架？", "商品下架后可在已下架列表中重新上架",  "取消","下架", 0);
                        confirmDialog1.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                            @Override
                            public void setOperationConfirm() {
                                showProgress("");
                                setOffShelfGoods(position);
                            }
                        });
                        new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(confirmDialog1).show();
                        break;
                    case R.id.shop_goods_item_two_btn:   //删除
                        OperationDialog confirmDialog2 = new OperationDialog(  mContext, "是否删除商品？", "商品删除后不可恢复",  "取消","删除", 0);
                        confirmDialog2.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                            @Override
                            public void setOperationConfirm() {
                                showProgress("");
                                setDeleteGoods(position);
                            }
                        });
                        new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(confirmDialog2).show();
                        break;
                    case R.id.shop_goods_item_three_btn:   //修改
                    case R.id.shop_goods_item_four_btn:    //编辑
                        Map<String,Object> map1=new HashMap<>();
                        // The editor gets the GoodsBean itself plus this tab's status as jumpType.
                        map1.put("itemBean",mList.get(position));
                        map1.put("jumpType",status);
                        UiManager.switcher(mContext,map1, ShopGoodsAddActivity.class);
                        break;
                    case R.id.shop_goods_item_five_btn:   //上架
                        OperationDialog confirmDialog3 = new OperationDialog(  mContext, "是否确定上架此商品？", "", "取消","确定", 0);
                        confirmDialog3.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                            @Override
                            public void setOperationConfirm() {
                                showProgress("");
                                setOnShelfGoods(position);
                            }
                        });
                        new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(confirmDialog3).show();
                        break;
                    case R.id.shop_goods_item_six_btn:   //补充规格库存
                        map=new HashMap<>();
                        // The stock screen gets only the goods id and icon, not the whole bean.
                        map.put("itemId",mList.get(position).getId());
                        map.put("itemIcon",mList.get(position).getIcon());
                        UiManager.switcher(mContext,map, ShopGoodsAddStandardsStockActivity.class);
                        break;
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 without the progress dialog, and its reply
                // replaces all rows.
                pageIndex=1;
                getDataList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is bumped before the request, and a failed reply steps it back in
                // handleMsg.
                pageIndex++;
                getDataList();
            }
        });
        getDataList();
    }

    private void setDeleteGoods(int position){
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", mList.get(position).getId());    //商品ID
        // The goods id goes out as the extra int so the reply's arg2 names the deleted goods.
        UserApi.postMethod(handler, mContext, 5115,mList.get(position).getId(),hashMap, Urls.SHOPGOODSDELETE,(BaseActivity) mContext);
    }

    /**
     * Same request shape as setDeleteGoods, sent to the on-shelf URL under code 5116.
     */
    private void setOnShelfGoods(int position){
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", mList.get(position).getId());    //商品ID
        UserApi.postMethod(handler, mContext, 5116,mList.get(position).getId(),hashMap, Urls.SHOPGOODSPUTSHELF,(BaseActivity) mContext);
    }

    /**
     * Same request shape again, sent to the off-shelf URL under code 5117.
     */
    private void setOffShelfGoods(int position){
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", mList.get(position).getId());    //商品ID
        UserApi.postMethod(handler, mContext, 5117,mList.get(position).getId(),hashMap, Urls.SHOPGOODSOFFSHELF,(BaseActivity) mContext);
    }

    private void getDataList() {
        // Each list request posts a 5129 event to the bus first, whether it is the first load, a
        // refresh, a load-more or a reload.
        EventBus.getDefault().post(new OperatorEvent(5129));
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageIndex", pageIndex); //页码
        hashMap.put("pageSize", 20); //每页数量
        hashMap.put("shopId", UserUtil.getShopId());
        hashMap.put("type",status);
        // status goes out as the extra int, so the reply's arg2 can be matched against this tab in
        // handleMsg.
        UserApi.postMethod(handler, mContext, 5114,status,hashMap, Urls.SHOPGOODSLIST,(BaseActivity) mContext);
    }

    /**
     * Runs on the main thread, so it can change mList and views directly. The event position
     * carries a status for 5096 and a goods id for 5115 to 5117.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent event) {
        switch ( event.getType()){
            // Only the tab whose status equals the event's position reloads from page 1.
            case 5096:
                if(event.getPosition()==status){
                    showProgress("");
                    pageIndex=1;
                    getDataList();
                }
                break;
            case 5115:
                // Returns early when onInitView has not yet built the adapter.
                if(mRecyclerAdapter==null) return;
                // Removes only the first row whose id matches, and notifyItemRemoved(i) redraws
                // just that row. If none matches, the list is left as it is.
                for(int i=0;i<mList.size();i++){
                    if(event.getPosition()==mList.get(i).getId()){
                        mList.remove(i);
                        mRecyclerAdapter.notifyItemRemoved(i);
                        break;
                    }
                }
                if(mList!=null&&mList.size()>0){
                    listNoDataLay.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }else {
                    mRecyclerView.setVisibility(View.GONE);
                    listNoDataLay.setVisibility(View.VISIBLE);
                }
                break;
            // A 5116 event reloads the status 1 tab from page 1 and removes the goods from the
            // status 3 tab; other tabs ignore it. For example, putting goods 42 on shelf posts
            // OperatorEvent(5116, 42): the status 1 tab asks for page 1 again, and the status 3
            // tab drops the row with id 42.
            case 5116:
                if(status==1){
                    pageIndex=1;
                    getDataList();
                }
                if(status==3){
                    if(mRecyclerAdapter==null) return;
                    // An id of 0 reloads page 1 with progress instead of searching the rows.
                    if(event.getPosition()==0){
                        showProgress("");
                        pageIndex=1;
                        getDataList();
                        return;
                    }
                    for(int i=0;i<mList.size();i++){
                        if(event.getPosition()==mList.get(i).getId()){
                            mList.remove(i);
                            mRecyclerAdapter.notifyItemRemoved(i);
                            break;
                        }
                    }
                    if(mList!=null&&mList.size()>0){
                        listNoDataLay.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }else {
                        mRecyclerView.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }
                }
                break;
            // Mirror of 5116: the status 3 tab reloads, and the status 1 tab removes the row or,
            // for id 0, reloads.
            case 5117:
                if(status==3){
                    pageIndex=1;
                    getDataList();
                }
                if(status==1){
                    if(mRecyclerAdapter==null) return;
                    if(event.getPosition()==0){
                        showProgress("");
                        pageIndex=1;
                        getDataList();
                        return;
                    }
                    for(int i=0;i<mList.size();i++){
                        if(event.getPosition()==mList.get(i).getId()){
                            mList.remove(i);
                            mRecyclerAdapter.notifyItemRemoved(i);
                            break;
                        }
                    }
                    if(mList!=null&&mList.size()>0){
                        listNoDataLay.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }else {
                        mRecyclerView.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }
}
