/*
 * Shows the user's bank cards in a paged list and lets the user add, edit, delete or pick one. The
 * list is fetched 20 rows per page through request 5104, and its replies are handled in handleMsg
 * by msg.arg1. The 5104 reply fills or appends to mList, and the 5106 reply removes a deleted row.
 * pageIndex is shared by the refresh, load-more, delete and event paths, and each sets it before
 * calling getDataList, which reads it. Tapping a row posts the card as OperatorEvent 5104 and
 * closes the screen; a 5105 event received by onEvent reloads page 1.
 */
package com.callalio.mall.ui.shopmana.bank;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.callalio.mall.ui.shopmana.bank.adapter.ShopBankCardAdapter;
import com.callalio.mall.ui.shopmana.bank.bean.BankCardBean;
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
import com.briretia.base.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述：银行卡管理
 */
public class ShopBankCardActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list_view_btn)
    LinearLayout listViewBtn;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    /**
     * The same list object is handed to the adapter in onInitView, so every change to it here is
     * followed by a notify call on the adapter.
     */
    private final List<BankCardBean> mList = new ArrayList<>();//List列表数据
    /**
     * The card whose delete request is in flight.
     */
    private BankCardBean mDeletingCard;
    private ShopBankCardAdapter mRecyclerAdapter;
    /**
     * Page the next or current 5104 request asks for, starting at 1; onLoadMore raises it before
     * requesting, while refresh, delete fallback and events reset it to 1.
     */
    private int pageIndex = 1;
    /**
     * The last page whose 5104 response succeeded and whose rows are in the list.
     */
    private int loadedPageIndex = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.shop_bank_card_activity;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                NewsResponse responseData = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    // Reply to the list request: page 1 replaces the rows, and any later page is
                    // appended to them.
                    case 5104: {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        //解析银行卡列表数据
                        List<BankCardBean> newsList = GsonUtil.GsonToList(responseData.getData(), BankCardBean.class);
                        // Clearing only on page 1 keeps a refresh from duplicating rows; for
                        // example, a reply for page 3 adds to the 40 rows already shown.
                        if (pageIndex == 1) {
                            mList.clear();
                        }
                        // Records the page just applied, so the failure path can return to it.
                        loadedPageIndex = pageIndex;
                        if (newsList != null && newsList.size() > 0) {
                            mList.addAll(newsList);
                        }
                        mRecyclerAdapter.notifyDataSetChanged();
                        // Load-more stays on only while the reply's page info reports a next page;
                        // a reply with no page info turns it off.
                        if (responseData.getPage() != null) {
                            mRefreshLayout.setEnableLoadMore(responseData.getPage().isHasNext());
                        } else {
                            mRefreshLayout.setEnableLoadMore(false);
                        }
                        // Swaps the empty-state view and the list depending on whether any rows
                        // are left.
                        if (mList != null && mList.size() > 0) {
                            listNoDataLay.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    case 5106: {
                        // If the deleted card is still in the list, only its row is removed.
                        // Otherwise the whole list is reloaded from page 1.
                        int delIndex = mList.indexOf(mDeletingCard);
                        // indexOf compares by equals, so if a refresh replaced the rows while the
                        // delete was pending, the card may sit at another index or not be found at
                        // all.
                        if (delIndex >= 0) {
                            mList.remove(delIndex);
                            // Removing just one row lets the adapter update that row alone instead
                            // of rebinding the whole list.
                            mRecyclerAdapter.notifyItemRemoved(delIndex);
                            if (mList != null && mList.size() > 0) {
                                listNoDataLay.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                mRecyclerView.setVisibility(View.GONE);
                                listNoDataLay.setVisibility(View.VISIBLE);
                            }
                        } else {
                            showProgress("");
                            // pageIndex must be reset before getDataList, because the request
                            // reads the field.
                            pageIndex = 1;
                            getDataList();
                        }
                        showMessage("删除成功！");
                        break;
                    }

                }
                break;
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                // Runs for every failed request code, so any failure ends a pull-to-refresh
                // spinner.
                mRefreshLayout.finishRefresh();
                switch (msg.arg1) {
                    case 5104:
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Undo the increment made by onLoadMore so the next load-more asks for the
                        // same page again. A failed reload of page 1 keeps the old rows, so it
                        // returns to the last page that was loaded.
                        if (pageIndex > 1) {
                            pageIndex--;
                        } else {
                            // Example: with pages 1 to 3 loaded, a pull-refresh sets pageIndex to
                            // 1; if it fails, pageIndex goes back to 3, so the next load-more asks
                            // for page 4 rather than page 2.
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

        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        topTitle.setTitle("银行卡管理");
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
        // 设置RecyclerView 样式
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // 设置Adapter
        mRecyclerAdapter = new ShopBankCardAdapter(mContext, mList);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Registers the edit and delete buttons so their taps reach the child listener instead of
        // the row click.
        mRecyclerAdapter.addChildClickViewIds(R.id.shop_bank_card_item_alter_btn, R.id.shop_bank_card_item_del_btn);
        mRecyclerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseAdapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.shop_bank_card_item_alter_btn: {
                        HashMap<String, Object> params = new HashMap<>();
                        // The key "itemBean" matches the extra that ShopBankCardAddActivity reads
                        // in onInitView to prefill its form and send the card id.
                        params.put("itemBean", mList.get(position));
                        //跳转编辑
                        UiManager.switcher(ShopBankCardActivity.this.mContext, params, ShopBankCardAddActivity.class);
                        break;
                    }
                    case R.id.shop_bank_card_item_del_btn: {

                        OperationDialog mOperationDialog = new OperationDialog(mContext, "确定删除银行卡？", "", "取消", "确定", 0);
                        mOperationDialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {

                            @Override
                            public void setOperationConfirm() {
                                showProgress("");
                                // Uses the position captured when the delete button was tapped;
                                // the card is read from mList at that index when the user
                                // confirms.
                                setBankCardDelete(position);
                            }

                        });
                        new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(mOperationDialog).show();
                        break;
                    }
                }
            }
        });
        mRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Hands the chosen card to subscribers of OperatorEvent under type 5104, then
                // closes this screen.
                EventBus.getDefault().post(new OperatorEvent(5104, mList.get(position)));
                finish();
            }
        });
        // 刷新和加载更多
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-refresh always starts again from the first page.
                pageIndex = 1;
                getDataList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; a failed reply lowers it again in handleMsg.
                pageIndex++;
                getDataList();
            }
        });

        //获取银行卡列表
        getDataList();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.list_view_btn})
    public void onClick(View view) {
        if (view.getId() == R.id.list_view_btn) {
            UiManager.switcher(mContext, ShopBankCardAddActivity.class);
        }
    }

    // 银行卡列表查询
    private void getDataList() {
        // Asks for page pageIndex, 20 rows per page, for the current user; the reply is handled
        // under case 5104 of handleMsg.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", 20);
        params.put("userId", UserUtil.getUserId());
        UserApi.postMethod(this.handler, this.mContext, 5104, 5104, params, Urls.SHOPBANKLIST, (BaseActivity) this.mContext);
    }

    // 删除银行卡
    private void setBankCardDelete(int position) {
        HashMap<String, Object> params = new HashMap<>();
        // Stored so the 5106 reply can find the card by value even if rows have shifted in the
        // meantime.
        mDeletingCard = mList.get(position);
        params.put("id", mDeletingCard.getId());
        // The 5106 response looks the card up again in the list.
        UserApi.postMethod(this.handler, this.mContext, 5106, position, params, Urls.SHOPBANKDELETE, (BaseActivity) this.mContext);
    }


    // 监听消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent event) {
        // 5105 is the event ShopBankCardAddActivity posts after a successful save, so the list
        // reloads from page 1 to show the change.
        if (event.getType() == 5105) {
            pageIndex = 1;
            getDataList();
        }
    }

}
