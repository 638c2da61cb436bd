/*
 * Shows the current user's message list in pages, with pull-to-refresh, load-more, tap to open and
 * long-press to delete. Every request goes through UserApi.postMethod with the shared handler.
 * handleMsg routes replies by arg1: 5052 carries a list page, and a successful 5053 (a delete)
 * restarts the list from page 1. pageIndex holds the page to ask for next and loadedPageIndex the
 * last one that arrived; mList holds the shown rows and is only changed in place. jumpType, read
 * from the fragment arguments, chooses the adapter variant and the type sent with list requests.
 */
package com.callalio.mall.ui.personal.message;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.base.BaseFragment;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.auxiliary.WebsiteActivity;
import com.callalio.mall.ui.order.OrderDetailsActivity;
import com.callalio.mall.ui.order.OrderRefundDetailsActivity;
import com.callalio.mall.ui.personal.balance.BalanceActivity;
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

public class MessageFragment extends BaseFragment {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mReclyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    /**
     * Final, so it is never reassigned. It is only cleared, appended to or edited, and each change
     * is followed by notifyDataSetChanged.
     */
    private final List<MessageBean> mList = new ArrayList<>();
    private MessageListAdapter mRecyclerAdapter;
    /**
     * Read from the arguments in onCreate. A value of 1 selects the alternative adapter and
     * request type 2; any other value gives type 1.
     */
    private int jumpType;

    /**
     * The page sent by the next getDataList call: set to 1 on refresh and after a delete, and
     * incremented on load-more.
     */
    private int pageIndex = 1;
    /** The last page that loaded successfully. A failed request returns pageIndex to it. */
    private int loadedPageIndex = 1;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_recycler_view;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null)
                    showMessage(msg.obj.toString());
                // Any failure ends the refresh animation, whichever request failed.
                mRefreshLayout.finishRefresh();
                switch (msg.arg1) {
                    case 5052:
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Returns to the last page loaded so the next load-more asks for the same
                        // page again. For example, a failed page 3 sets the index back to 2.
                        pageIndex = loadedPageIndex;
                        // The rows already shown are kept; only the visibility of the list and the
                        // empty-state view is recomputed.
                        mRecyclerAdapter.notifyDataSetChanged();
                        if (mList != null && mList.size() > 0) {
                            listNoDataLay.setVisibility(View.GONE);
                            mReclyView.setVisibility(View.VISIBLE);
                        } else {
                            mReclyView.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;
            case HandlerCode.SUCCESS:
                // Assumes every SUCCESS message carries a NewsResponse.
                NewsResponse response = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 5053:
                        // After a delete the whole list reloads from page 1, so the deleted row
                        // disappears when that page clears mList.
                        pageIndex = 1;
                        getDataList();
                        break;
                    case 5052:
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Records this page as loaded, so a later failure returns pageIndex to it.
                        loadedPageIndex = pageIndex;
                        List<MessageBean> ls = GsonUtil.GsonToList(response.getData(), MessageBean.class);
                        // Page 1 replaces the rows and later pages are appended. For example, a
                        // refresh returning 20 rows followed by load-mores of 20 and 5 rows leaves
                        // 45 rows.
                        if (pageIndex == 1) {
                            mList.clear();
                        }
                        // An empty or null page adds nothing but still updates load-more and the
                        // empty-state view.
                        if (ls != null && ls.size() > 0) {
                            mList.addAll(ls);
                        }
                        mRecyclerAdapter.notifyDataSetChanged();
                        // Load-more stays enabled only while the server reports another page; a
                        // reply without paging info turns it off.
                        if (response.getPage() != null) {
                            mRefreshLayout.setEnableLoadMore(response.getPage().isHasNext());
                        } else {
                            mRefreshLayout.setEnableLoadMore(false);
                        }
                        if (mList != null && mList.size() > 0) {
                            listNoDataLay.setVisibility(View.GONE);
                            mReclyView.setVisibility(View.VISIBLE);
                        } else {
                            mReclyView.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }

                        break;
                }

                break;

        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setVisibility(View.GONE);
        mReclyView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new MessageListAdapter(mContext, mList);
        // Replaces the default adapter with the variant built with a third argument of 1; this
        // relies on onCreate having already set jumpType.
        if (jumpType == 1) {
            mRecyclerAdapter = new MessageListAdapter(mContext, mList,1);
        }
        mReclyView.setAdapter(mRecyclerAdapter);
        mRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Marks the row read on the server and locally at once, so the row can redraw
                // without waiting for a reply or a reload.
                setReadMessage(mList.get(position).getId());
                mList.get(position).setIsRead(1);
                HashMap<String, Object> map = new HashMap<>();
                // 按推送类型跳转到对应页面
                switch (mList.get(position).getPushType()){
                    // Type 1 opens the message details, passing itemId under the same key
                    // MessageDetailsActivity reads. Type 2 opens a web page with its title and
                    // URL. Types 3-4 and 5-6 open two different ShopEnterSuccessActivity classes,
                    // 7-8 the balance, 9-11 order details and 12-15 refund details. Any other type
                    // only marks the row read.
                    case 1:
                        map.put("itemId",mList.get(position).getItemId());
                        UiManager.switcher(mContext, map, MessageDetailsActivity.class);
                        break;
                    case 2:
                        map.put("titleName",mList.get(position).getName());
                        map.put("h5Url",mList.get(position).getUrl());
                        UiManager.switcher(mContext, map, WebsiteActivity.class);
                        break;
                    case 3:
                    case 4:
                        // Passes itemId as a String here, while the other branches put the
                        // getItemId() value directly.
                        map.put("itemId",""+mList.get(position).getItemId());
                        UiManager.switcher(mContext, map, ShopEnterSuccessActivity.class);
                        break;
                    case 5:
                    case 6:
                        // Fully qualified because this is a different class from the imported
                        // store ShopEnterSuccessActivity; it is opened with no extras.
                        UiManager.switcher(mContext, com.callalio.mall.ui.login.ShopEnterSuccessActivity.class);
                        break;
                    case 7:
                    case 8:
                        UiManager.switcher(mContext, BalanceActivity.class);
                        break;
                    case 9:
                    case 10:
                    case 11:
                        map.put("itemId",mList.get(position).getItemId() );
                        UiManager.switcher(mContext, map , OrderDetailsActivity.class);
                        break;
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                        map.put("itemId",mList.get(position).getItemId() );
                        UiManager.switcher(mContext, map , OrderRefundDetailsActivity.class);
                        break;
                    default:
                        break;
                }
                // Redraws the list so the tapped row shows as read.
                mRecyclerAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // A confirmation dialog asking whether to delete the message, with cancel and
                // confirm buttons.
                OperationDialog dialog = new OperationDialog(mContext, "是否确定要删除消息？", "", "取消", "确定",0);
                dialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        // Only a confirm sends the delete; its success reply, 5053, reloads the
                        // list from page 1.
                        setDelMessage(mList.get(position).getId());
                    }
                });
                new XPopup.Builder(mContext)
                        .moveUpToKeyboard(false)
                        .asCustom(dialog)
                        .show();
                // Reports the long press as handled.
                return true;
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // Restarts at page 1 so the success handler clears the old rows.
                pageIndex = 1;
                getDataList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // Advanced before the request is sent; a failed reply sets it back to
                // loadedPageIndex.
                pageIndex++;
                getDataList();
            }
        });
        // First load of page 1 once the views and listeners are set up.
        getDataList();
    }

    /**
     * Stores index in the arguments as jumpType, which onCreate reads back; fragment arguments are
     * kept when the fragment is recreated.
     */
    public static MessageFragment newInstance(int index) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putInt("jumpType", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            jumpType = getArguments().getInt("jumpType");
        }
    }

    private void getDataList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        // Fixed page size of 20 rows.
        params.put("pageSize", 20);
        params.put("userId", UserUtil.getUserId());
        // jumpType 1 requests type 2; any other value requests type 1.
        params.put("type",jumpType == 1?2:1);
        // The reply arrives in handleMsg with arg1 5052. The cast requires the host context to be
        // a BaseActivity.
        UserApi.postMethod(handler, mContext, 5052, 5052, params, Urls.MESSAGELIST, (BaseActivity) mContext);
    }

    //删除消息
    private void setDelMessage(int id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        // Uses code 5053, whose success case reloads the list.
        UserApi.postMethod(handler, mContext, 5053, 5053, params, Urls.MESSAGEDEL, (BaseActivity) mContext);
    }

    //  阅读消息
    private void setReadMessage(int id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        // Uses code 5054, which has no case in handleMsg. A success only hides progress; a failure
        // also shows the error and ends the refresh.
        UserApi.postMethod(handler, mContext, 5054, 5054, params, Urls.MESSAGELOOK, (BaseActivity) mContext);
    }
}
