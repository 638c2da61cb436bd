/*
 * Shows one paged list of messages, either system or order messages depending on the jumpType
 * intent extra, and fetches it 20 rows at a time. Pull-to-refresh, load-more, the first load and a
 * successful delete all go through getDataList, whose reply comes back into handleMsg under code
 * 5052. handleMsg then merges the page into mList and toggles between the list and the no-data
 * layout. pageIndex and loadedPageIndex are shared between these paths. Tapping a row marks it
 * read and opens a screen chosen by its pushType. Long-pressing a row asks for confirmation and
 * then deletes it.
 */
package com.callalio.mall.ui.personal.message;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.auxiliary.WebsiteActivity;
import com.callalio.mall.ui.order.OrderDetailsActivity;
import com.callalio.mall.ui.order.OrderRefundDetailsActivity;
import com.callalio.mall.ui.personal.balance.BalanceActivity;
import com.callalio.mall.ui.personal.data.UserDataActivity;
import com.callalio.mall.ui.personal.message.adapter.MessageListAdapter;
import com.callalio.mall.ui.personal.message.bean.MessageBean;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.callalio.mall.ui.store.ShopEnterSuccessActivity;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**消息列表
 */
public class MessageListActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mReclyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private MessageListAdapter mRecyclerAdapter;
    /**
     * The adapter is built over this same list object, so rows are changed here and then announced
     * with notifyDataSetChanged; the field is never reassigned.
     */
    private final List<MessageBean> mList = new ArrayList<>();
    /**
     * Page the next getDataList call asks for; page 1 replaces the list on success, any higher
     * page appends to it.
     */
    private int pageIndex=1;
    /** The last page that loaded successfully. A failed request returns pageIndex to it. */
    private int loadedPageIndex=1;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    /**
     * 1 selects order messages; any other value, including the default 0, selects system messages.
     * Read once in onInitView, it sets both the title and the request's type field.
     */
    private int jumpType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                // A failure with no obj shows no text, but the refresh indicator is still stopped.
                if (null != msg.obj)
                    showMessage(msg.obj.toString());
                mRefreshLayout.finishRefresh();
                switch (msg.arg1) {
                    case 5052://列表
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // A failed page is given back: if loading page 3 fails, pageIndex drops to
                        // 2, and the next load-more asks for page 3 again. A failed refresh keeps
                        // the old rows, so it returns to the last page loaded.
                        pageIndex=loadedPageIndex;
                        mRecyclerAdapter.notifyDataSetChanged();
                        // Exactly one of the list and the no-data layout stays visible; rows
                        // already loaded stay on screen after a failed request.
                        if(mList!=null && mList.size()>0){
                            listNoDataLay.setVisibility(View.GONE);
                            mReclyView.setVisibility(View.VISIBLE);
                        }else{
                            mReclyView.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;
            case HandlerCode.SUCCESS:
                // The cast is done before the inner switch, so every success here must carry a
                // NewsResponse in obj.
                NewsResponse response = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 5052://列表
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Only a successful reply advances loadedPageIndex, which the failure path
                        // falls back to.
                        loadedPageIndex=pageIndex;
                        List<MessageBean> messageBeanList = GsonUtil.GsonToList(response.getData(), MessageBean.class);
                        // Page 1 covers the first load, a pull refresh and the reload after a
                        // delete, so old rows are dropped rather than duplicated. Example: after
                        // pages 1 and 2 hold 40 rows, a refresh leaves only page 1's 20.
                        if(pageIndex==1)
                            mList.clear();
                        if(messageBeanList!=null && messageBeanList.size()>0)
                            mList.addAll(messageBeanList);
                        mRecyclerAdapter.notifyDataSetChanged();

                        // Without page info there is no way to know whether more rows exist, so
                        // load-more is switched off; otherwise hasNext decides, and it is false on
                        // the last page.
                        if(response.getPage()!=null){
                            //是否加载更多
                            mRefreshLayout.setEnableLoadMore(response.getPage().isHasNext());
                        }else{
                            mRefreshLayout.setEnableLoadMore(false);
                        }

                        //是否有数据
                        if(mList!=null&& mList.size()>0){
                            listNoDataLay.setVisibility(View.GONE);
                            mReclyView.setVisibility(View.VISIBLE);
                        }else{
                            mReclyView.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 5053:
                        // After a delete the list is reloaded from page 1, so the removed row
                        // disappears only once the server has confirmed it.
                        pageIndex=1;
                        getDataList();
                        break;
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        jumpType=getIntent().getIntExtra("jumpType",0);
        topTitle.setTitle(jumpType==1?"订单消息":"系统消息");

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

        //列表
        mReclyView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new MessageListAdapter(mContext, mList);
        mReclyView.setAdapter(mRecyclerAdapter);
        mRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The read state is sent to the server and set locally at once, without waiting
                // for a reply, so the row redraws as read when notifyDataSetChanged runs below.
                setReadMessage(mList.get(position).getId());
                mList.get(position).setIsRead(1);
                HashMap<String, Object> data=new HashMap<>();
                // The pushType picks the screen to open; a type outside 1 to 15 only marks the row
                // read.
                switch (mList.get(position).getPushType()){
                    case 1:
                        data.put("itemId",mList.get(position).getItemId());
                        UiManager.switcher(mContext, data, MessageDetailsActivity.class);
                        break;
                    case 2:
                        data.put("titleName",mList.get(position).getContent());
                        data.put("h5Url",mList.get(position).getUrl());
                        UiManager.switcher(mContext, data, WebsiteActivity.class);
                        break;
                    case 3://直接进入店铺开业成功页面
                    case 4://直接进入店铺开业成功页面
                        // Here itemId is passed as a String, while cases 1, 9 to 11 and 12 to 15
                        // pass whatever type getItemId returns.
                        data.put("itemId",""+mList.get(position).getItemId());
                        UiManager.switcher(mContext, data, ShopEnterSuccessActivity.class);
                        break;
                    case 5://直接进入用户资料页面
                    case 6://直接进入用户资料页面
                        UiManager.switcher(mContext, UserDataActivity.class);
                        break;
                    case 7://直接跳转钱包页
                    case 8://直接跳转钱包页
                        UiManager.switcher(mContext, BalanceActivity.class);
                        break;
                    case 9://直接跳转订单详情页面
                    case 10://直接跳转订单详情页面
                    case 11://直接跳转订单详情页面
                        data.put("itemId",mList.get(position).getItemId());
                        UiManager.switcher(mContext, data, OrderDetailsActivity.class);
                        break;
                    case 12://直接跳转售后页面
                    case 13://直接跳转售后页面
                    case 14://直接跳转售后页面
                    case 15://直接跳转售后页面
                        data.put("itemId",mList.get(position).getItemId());
                        UiManager.switcher(mContext, data, OrderRefundDetailsActivity.class);
                        break;
                }
                mRecyclerAdapter.notifyDataSetChanged();
            }
        });
        //点击长按
        mRecyclerAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // A new confirmation dialog is built for each long press; the empty string and the
                // trailing 0 are passed to OperationDialog as they stand.
                OperationDialog operationDialog = new OperationDialog(
                        mContext, "是否确定要删除消息？", "",
                        "取消","确定", 0);
                //确认删除
                operationDialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        // Deletes by the id of the row found at this position when the user
                        // confirms; the list changes only after the 5053 success reloads it.
                        setDelMessage(mList.get(position).getId());
                    }
                });

                // 弹出对话框
                new XPopup.Builder(mContext)
                        .moveUpToKeyboard(false)
                        .asCustom(operationDialog)
                        .show();
                // Returning true reports the long press as handled.
                return true;
            }
        });

        //下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts again from page 1; the success path then clears the old rows.
                pageIndex = 1;
                getDataList();
            }
        });
        //上拉加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page, e.g. from 2 to 3; if that request fails, the
                // failure path sets pageIndex back to 2.
                pageIndex++;
                getDataList();
            }
        });
        // The first load on opening uses pageIndex 1.
        getDataList();
    }

    private void getDataList() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageIndex", pageIndex);
        // The page size is fixed at 20, so page n covers rows 20(n-1)+1 to 20n.
        hashMap.put("pageSize", 20);
        hashMap.put("userId", UserUtil.getUserId());
        hashMap.put("type",jumpType==1?2:1);//消息类型 1系统 2订单
        // 5052 is the code handleMsg matches in msg.arg1 to route this list reply.
        UserApi.postMethod(handler, mContext, 5052, 5052, hashMap, Urls.MESSAGELIST, (BaseActivity) mContext);
    }

    private void setDelMessage(int id) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", id);
        // On success, code 5053 makes handleMsg reset to page 1 and reload the list.
        UserApi.postMethod(handler, mContext, 5053, 5053, hashMap, Urls.MESSAGEDEL, (BaseActivity) mContext);
    }

    private void setReadMessage(int id) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", id);
        // No case in handleMsg matches code 5054, so this reply only hides progress, or on failure
        // also shows its text and stops the refresh indicator.
        UserApi.postMethod(handler, mContext, 5054, 5054, hashMap, Urls.MESSAGELOOK, (BaseActivity) mContext);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_recycler_view;
    }
}
