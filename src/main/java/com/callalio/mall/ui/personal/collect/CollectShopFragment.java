/*
 * Shows the user's collected shops as a paged list and lets the user select and delete entries.
 * onInitView builds the adapter over mList and requests page 1. Pull-to-refresh resets pageIndex
 * to 1 and load-more increments it, and both replies come back to handleMsg under code 5051, which
 * replaces or appends rows and switches between the list and the empty view. Edit mode, set
 * through setAlter, shows the bottom bar and turns row taps into selection. The delete button
 * posts the selected records under code 5017, and a successful reply leaves edit mode, reloads
 * page 1 and updates the host activity.
 */
package com.callalio.mall.ui.personal.collect;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.base.BaseFragment;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectShopFragment extends BaseFragment {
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
     * Backing list shared with ShopListAdapter; it is final and only cleared or appended in place,
     * so the adapter's reference stays valid and notifyDataSetChanged is enough to redraw rows.
     */
    private final List<ShopBean> mList = new ArrayList<>();

    /**
     * Read by the item click listener: when true a tap toggles the row's selection instead of
     * opening the shop page.
     */
    private boolean isAlter = false;             //是否处于编辑状态

    private ShopListAdapter mRecyclerAdapter;

    /**
     * Whether every row is selected; ShoppingCartBiz returns the new value after each row or
     * select-all toggle, and selectAll() draws btnCollect from it.
     */
    private boolean isSelectAll = false;

    private CollectMainNewActivity colletActivity;

    /**
     * Page the next getDataList call asks for; refresh and a successful delete set it to 1, and
     * load-more increments it.
     */
    private int pageIndex = 1;
    /** The last page that loaded successfully. A failed request returns pageIndex to it. */
    private int loadedPageIndex = 1;

    /**
     * Uses mRecyclerAdapter and collectBottomLay, so it is only valid after onInitView has run;
     * all rows are rebound afterwards so they pick up the new mode.
     */
    public void setAlter(boolean isAlter) {
        this.isAlter = isAlter;

        if (this.isAlter) {
            collectBottomLay.setVisibility(View.VISIBLE);
        } else {
            collectBottomLay.setVisibility(View.GONE);
        }

        mRecyclerAdapter.setAlterView(this.isAlter);
        mRecyclerAdapter.notifyDataSetChanged();
    }

    public static CollectShopFragment newInstance() {
        return new CollectShopFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.collect_list_fragment;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // Branches on msg.arg1 using the same codes that getDataList (5051) and deleteCollect
        // (5017) pass to UserApi.postMethod.
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();

                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }

                // Only a failed list request stops the refresh and load-more spinners; a failed
                // delete just shows the message. For example, after page 2 has loaded, load-more
                // asks for page 3; if that fails pageIndex goes back to 2, so the next load-more
                // asks for 3 again.
                if (msg.arg1 == 5051) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();

                    // A failed refresh keeps the old rows, so it returns to the last page loaded.
                    pageIndex = loadedPageIndex;

                    mRecyclerAdapter.notifyDataSetChanged();
                    if (mList != null && mList.size() > 0) {
                        listNoDataLay.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case HandlerCode.SUCCESS:
                NewsResponse result = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 5051:
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Records the page that just succeeded, so a later failure can roll back
                        // to it.
                        loadedPageIndex = pageIndex;
                        List<ShopBean> list = GsonUtil.GsonToList(result.getData(), ShopBean.class);

                        // Page 1 means a fresh load (first open, refresh or after a delete), so
                        // old rows are dropped only once the reply has arrived; a failed refresh
                        // therefore keeps them.
                        if (pageIndex == 1) {
                            mList.clear();
                        }

                        if (list != null && list.size() > 0) {
                            mList.addAll(list);
                        }

                        mRecyclerAdapter.notifyDataSetChanged();

                        // Load-more stays enabled when the reply has no page info; otherwise it
                        // follows hasNext, so a last page with hasNext false stops further
                        // increments of pageIndex.
                        mRefreshLayout.setEnableLoadMore(result.getPage() != null ? result.getPage().isHasNext() : true);
                        if (mList != null && mList.size() > 0) {
                            listNoDataLay.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                    // The delete succeeded: leave edit mode and clear select-all before reloading,
                    // so the refreshed rows do not appear in selection mode.
                    case 5017:
                        isAlter = false;
                        isSelectAll = false;
                        // Runs after isSelectAll is set to false, so btnCollect is drawn
                        // unchecked.
                        selectAll();
                        collectDeleteBtn.setText("删除");
                        collectBottomLay.setVisibility(View.GONE);

                        ToastUtil.show("删除成功", mContext);
                        mRecyclerAdapter.setAlterView(isAlter);
                        showProgress("");
                        // Deleted rows may have come from any page, so the list restarts at page
                        // 1; the page 1 reply clears mList.
                        pageIndex = 1;
                        getDataList();

                        // Keeps the host activity's edit state in step with this fragment; the
                        // cast requires a CollectMainNewActivity host.
                        colletActivity = (CollectMainNewActivity) getActivity();
                        colletActivity.setAlterOperate(isAlter);

                        break;
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        // Hidden by handleMsg when the first list reply arrives, whether it succeeded or failed.
        showProgress("");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new ShopListAdapter(mContext, mList);
        mRecyclerAdapter.setChooseId(1);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        mRecyclerAdapter.setOnItemClickListener((adapter, view, position) -> {
            // In edit mode a tap toggles this row; ShoppingCartBiz returns whether all rows are
            // now selected, and the count label and select-all icon are updated from that.
            if (isAlter) {
                isSelectAll = ShoppingCartBiz.selectCollectShopGroup(mList, position);
                setSettleInfo();
                selectAll();
                mRecyclerAdapter.notifyDataSetChanged();
                return;
            }
            // Outside edit mode, opens the shop home page and passes the row's id under itemId.
            HashMap<String, Object> map = new HashMap<>();
            map.put("itemId", mList.get(position).getId());
            UiManager.switcher(mContext, map, ShopHomePageActivity.class);

        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getDataList();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                getDataList();
            }
        });
        // First load, with pageIndex still at 1.
        getDataList();
    }

    private void setSettleInfo() {
        // Shows the selected count on the delete button: three selected rows give the label with
        // "(3)" appended, and zero shows the plain label.
        int num = ShoppingCartBiz.getCollectShopCount(mList);
        if (num == 0) {
            collectDeleteBtn.setText("删除");
        } else {
            collectDeleteBtn.setText("删除(" + num + ")");
        }
    }

    /**
     * 全选
     */
    private void selectAll() {
        // Only draws btnCollect from isSelectAll; it does not change which rows are selected.
        ShoppingCartBiz.checkItem(isSelectAll, btnCollect);
    }

    @OnClick({R.id.layout_all_collect_btn, R.id.collect_delete_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_all_collect_btn:
                // Ignores clicks that arrive before onInitView has created the adapter.
                if (mRecyclerAdapter == null) {
                    return;
                }

                // Flips every row based on the current isSelectAll and returns the new
                // all-selected state.
                isSelectAll = ShoppingCartBiz.selectCollectShopAll(mList, isSelectAll, btnCollect);

                setSettleInfo();
                selectAll();
                mRecyclerAdapter.notifyDataSetChanged();
                break;
            case R.id.collect_delete_btn:
                // With nothing selected, no dialog opens and no request is sent; only a toast
                // appears.
                if (!ShoppingCartBiz.hasSelectedShopCollects(mList)) {
                    ToastUtil.show("请先选中收藏内容！", mContext);
                    return;
                }

                OperationDialog operationDialog = new OperationDialog(mContext, "确定删除勾选收藏吗？", "", "取消", "确定", 0);
                operationDialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        showProgress("");
                        // The selection is read when the user confirms, so the records string
                        // matches what is checked at that moment; the 5017 reply then resets the
                        // screen.
                        String records = ShoppingCartBiz.delShopCollects(mList);
                        deleteCollect(records);

                    }
                });

                new XPopup.Builder(mContext).moveUpToKeyboard(false)
                        .asCustom(operationDialog)
                        .show();
                break;
        }
    }

    /**
     * Asks for one page of 20 collected shops for the current user, with the same type value 3
     * that deleteCollect sends; the reply arrives under code 5051.
     */
    private void getDataList() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", 20);
        params.put("userId", UserUtil.getUserId());
        params.put("type", 3);
        UserApi.postMethod(handler, mContext, 5051, 5051, params, Urls.FOCUSLIST, (BaseActivity) mContext);
    }


    /**
     * itemCode is the records string that ShoppingCartBiz.delShopCollects builds from the selected
     * rows.
     */
    private void deleteCollect(String itemCode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", 3);
        map.put("userId", UserUtil.getUserId());
        map.put("records", itemCode);

        UserApi.postMethod(handler, mContext, 5017, 5017, map, Urls.FOCUSDELETE, (BaseActivity) mContext);
    }
}
