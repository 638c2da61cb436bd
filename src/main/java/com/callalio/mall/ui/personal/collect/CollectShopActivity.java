/*
 * Shows the user's favourite shops as a paged list with pull-to-refresh and load-more, plus an
 * edit mode for selecting and deleting favourites. getDataList and deleteCollect post requests
 * through UserApi with codes 5051 and 5017, and handleMsg switches on msg.arg1 for the same codes
 * to handle each reply. mList is the one list shared with ShopListAdapter; it is refilled in place
 * and redrawn with notifyDataSetChanged. pageIndex is the page being requested and loadedPageIndex
 * the last one that arrived, so a failed load-more can step back. isAlter (edit mode) and
 * isSelectAll drive the bottom delete bar, the delete label and the select-all icon.
 */
package com.callalio.mall.ui.personal.collect;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.goods.utils.ShoppingCartBiz;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.callalio.mall.ui.store.ShopHomePageActivity;
import com.callalio.mall.ui.store.adapter.ShopListAdapter;
import com.callalio.mall.ui.store.bean.ShopBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收藏的店铺
 */
public class CollectShopActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.btn_collect)
    ImageView btnCollect;
    @BindView(R.id.layout_all_collect_btn)
    LinearLayout layoutAllCollectBtn;
    @BindView(R.id.collect_delete_btn)
    TextView collectDeleteBtn;
    @BindView(R.id.collect_bottom_lay)
    LinearLayout collectBottomLay;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    /**
     * The adapter is built on this same instance, so it is cleared and appended to, never
     * replaced.
     */
    private final List<ShopBean> mList = new ArrayList<>();
    private ShopListAdapter mRecyclerAdapter;
    private boolean isAlter = false;  //是否编辑模式下
    private boolean isSelectAll = false;
    /**
     * One-based. Refresh sets it to 1 before requesting, and load-more raises it before
     * requesting.
     */
    private int pageIndex = 1;      //分页加载
    /** The last page that loaded successfully. A failed request returns pageIndex to it. */
    private int loadedPageIndex = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.collect_list_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            // A failure message is toasted when present, then the list request's spinners and
            // paging are reset.
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                switch (msg.arg1) {
                    case 5051:
                        // Either the refresh or the load-more indicator may be running, so both
                        // are stopped.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Returns to the last page loaded, so the next load-more asks for the
                        // page after the rows still shown.
                        pageIndex = loadedPageIndex;
                        mRecyclerAdapter.notifyDataSetChanged();
                        // An empty list swaps the recycler for the no-data view, even after a
                        // failure.
                        if(mList != null && mList.size()>0){
                            listNoDataLay.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }else{
                            mRecyclerView.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;
            case HandlerCode.SUCCESS:
                NewsResponse data = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    // A successful delete leaves edit mode, clears the select-all state and
                    // labels, then reloads from page 1 so the removed shops drop out.
                    case 5017:
                        isAlter = false;
                        mRecyclerAdapter.setAlterView(isAlter);
                        isSelectAll = false;
                        // With isSelectAll now false, the select-all icon goes back to its
                        // unselected state.
                        selectAll();
                        collectDeleteBtn.setText("删除");
                        topTitle.setRightText("编辑");
                        collectBottomLay.setVisibility(View.GONE);
                        ToastUtil.show("删除成功", mContext);
                        showProgress("");
                        pageIndex = 1;
                        getDataList();
                        break;
                    case 5051:
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // The reply is for pageIndex, so that page counts as loaded. For example,
                        // page 2 succeeds, load-more asks for 3, and 3 fails: pageIndex drops back
                        // to 2 and the next load-more asks for 3 again.
                        loadedPageIndex = pageIndex;
                        List<ShopBean> list = GsonUtil.GsonToList(data.getData(), ShopBean.class);
                        // Page 1 replaces the current rows and later pages are appended; a null or
                        // empty page adds nothing.
                        if (pageIndex == 1) {
                            mList.clear();
                        }
                        if (list != null && list.size() > 0) {
                            mList.addAll(list);
                        }
                        mRecyclerAdapter.notifyDataSetChanged();
                        // Without paging info, load-more stays on; otherwise it follows hasNext,
                        // so the last page turns it off.
                        if (null == data.getPage()) {
                            mRefreshLayout.setEnableLoadMore(true);
                        } else {
                            mRefreshLayout.setEnableLoadMore(data.getPage().isHasNext());
                        }

                        if(mList != null && mList.size()>0){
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

    @Override
    protected void onInitView() {
        super.onInitView();
        // This spinner is hidden by handleMsg when the first list reply, or a failure, arrives.
        showProgress("");
        topTitle.setTitle("收藏的店铺");
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        //编辑
        topTitle.setRightText("编辑");
        topTitle.setRightColor(Color.parseColor("#333333"));
        topTitle.setRightSize(15);
        //编辑展示的图标
        ViewGroup.LayoutParams layoutParams = topTitle.iv_right.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        topTitle.iv_right.setLayoutParams(layoutParams);
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                // Toggles edit mode and shows the bottom delete bar only while editing; the
                // adapter is told so its rows can redraw for the mode.
                if (isAlter) {
                    isAlter = false;
                    topTitle.setRightText("编辑");
                    collectBottomLay.setVisibility(View.GONE);
                } else {
                    isAlter = true;
                    topTitle.setRightText("完成");
                    collectBottomLay.setVisibility(View.VISIBLE);
                }
                mRecyclerAdapter.setAlterView(isAlter);
                mRecyclerAdapter.notifyDataSetChanged();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new ShopListAdapter(mContext, mList);
        mRecyclerAdapter.setChooseId(1);
        mRecyclerView.setAdapter(mRecyclerAdapter);

        mRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // In edit mode a tap toggles that shop's selection, and ShoppingCartBiz returns
                // the new select-all state, which then updates the delete label and icon. Outside
                // edit mode it opens the shop's home page, passing the shop id as itemId.
                if (isAlter) {
                    isSelectAll = ShoppingCartBiz.selectCollectShopGroup(mList, position);
                    setSettleInfo();
                    selectAll();
                    mRecyclerAdapter.notifyDataSetChanged();
                }else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("itemId", mList.get(position).getId());
                    UiManager.switcher(mContext, map, ShopHomePageActivity.class);
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1, so its reply replaces mList.
                pageIndex = 1;
                getDataList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page; a failure returns pageIndex to
                // loadedPageIndex.
                pageIndex++;
                getDataList();
            }
        });

        // Loads the first page; pageIndex starts at 1.
        getDataList();
    }

    /**
     * Puts the selected count in the delete button's label, e.g. three selected shops give "删除(3)"
     * and none gives plain "删除".
     */
    private void setSettleInfo() {
        int collectShopCount = ShoppingCartBiz.getCollectShopCount(mList);
        if (collectShopCount == 0) {
            collectDeleteBtn.setText("删除");
        } else {
            StringBuffer sb = new StringBuffer();
            sb.append("删除(");
            sb.append(collectShopCount);
            sb.append(")");
            collectDeleteBtn.setText(sb.toString());
        }
    }

    /**
     * Passes the current isSelectAll to ShoppingCartBiz.checkItem with the select-all icon.
     */
    private void selectAll() {
        ShoppingCartBiz.checkItem(isSelectAll, btnCollect);
    }

    /**
     * Wired by the view binding to both the delete button and the select-all row.
     */
    @OnClick(value = {R.id.collect_delete_btn, R.id.layout_all_collect_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.collect_delete_btn:
                // Deleting needs at least one selected shop. Otherwise the user is prompted, and a
                // confirm dialog comes before any request.
                if (!ShoppingCartBiz.hasSelectedShopCollects(mList)) {
                    ToastUtil.show("请先选中收藏内容！", mContext);
                } else {
                    OperationDialog dialog = new OperationDialog(mContext, "确定删除勾选收藏吗？", "", "取消", "确定", 0);
                    dialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                        @Override
                        public void setOperationConfirm() {
                            showProgress("");
                            // The records string is built by ShoppingCartBiz from the selected
                            // entries of mList.
                            deleteCollect(ShoppingCartBiz.delShopCollects(mList));
                        }
                    });
                    new XPopup.Builder(mContext)
                            .moveUpToKeyboard(false)
                            .asCustom(dialog)
                            .show();
                }
                break;
            case R.id.layout_all_collect_btn:
                // A click before onInitView has built the adapter is ignored.
                if (mRecyclerAdapter == null) {
                    return;
                }
                // ShoppingCartBiz is given the current select-all state and the icon, and its
                // result becomes the new state; the label and icon are then refreshed.
                isSelectAll = ShoppingCartBiz.selectCollectShopAll(mList,isSelectAll,btnCollect);
                setSettleInfo();
                selectAll();
                mRecyclerAdapter.notifyDataSetChanged();
                break;
        }
    }

    //收藏店铺列表数据
    private void getDataList() {
        // Uses the current pageIndex, so callers must set it first.
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 20);
        map.put("userId", UserUtil.getUserId());
        map.put("type", 3);  //3：收藏店铺
        // The reply reaches handleMsg through handler under code 5051; mContext is cast to
        // BaseActivity, so it must be one.
        UserApi.postMethod(handler, mContext, 5051, 5051, map, Urls.FOCUSLIST, (BaseActivity) mContext);
    }

    //删除收藏店铺
    private void deleteCollect(String records) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 3);    //3：收藏店铺
        map.put("userId", UserUtil.getUserId());
        map.put("records", records);
        UserApi.postMethod(handler, mContext, 5017, 5017, map, Urls.FOCUSDELETE, (BaseActivity) mContext);
    }
}
