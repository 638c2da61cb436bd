/*
 * Shows the user's saved goods as a two-column paged grid, with an edit mode for picking and
 * deleting entries. onInitView builds the grid around the shared mList and asks for page 1. The
 * refresh and load-more listeners move pageIndex and call getDataList, and handleMsg takes each
 * reply and fills or replaces mList. In edit mode, row taps and the all-select button change the
 * selection through ShoppingCartBiz and update the delete label. The delete button confirms in a
 * dialog and posts the selected records; on success the fragment leaves edit mode, reloads page 1
 * and tells the host CollectMainNewActivity to reset its title, while setAlter lets the host
 * switch edit mode from outside.
 */
package com.callalio.mall.ui.personal.collect;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.base.BaseFragment;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.goods.GoodsDetailsActivity;
import com.callalio.mall.ui.goods.adapter.GoodsGridAdapter;
import com.callalio.mall.ui.goods.bean.GoodsBean;
import com.callalio.mall.ui.goods.utils.ShoppingCartBiz;
import com.callalio.mall.ui.popwindow.OperationDialog;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.callalio.mall.widget.tablayout.StaggeredDividerItemDecoration;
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

public class CollectGoodFragment extends BaseFragment {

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
     * Built in onInitView over mList itself, so the rows follow any change to mList once
     * notifyDataSetChanged is called; it is null until onInitView runs.
     */
    private GoodsGridAdapter mRecyclerAdapter;
    /**
     * Rows on screen, page by page: a page 1 reply replaces them and later pages are appended.
     * Selection is read and changed only through ShoppingCartBiz calls that take this list.
     */
    private final List<GoodsBean> mList = new ArrayList<>();

    /**
     * True while edit mode is on, when a row tap selects the row instead of opening its goods
     * page.
     */
    private boolean isAlter = false;
    /**
     * Drives the check icon beside the all-select button. It is set from what ShoppingCartBiz
     * returns after each selection change.
     */
    private boolean isSelectAll = false;
    /**
     * Page asked for by the next getDataList call. A refresh sets it to 1, and load-more adds one
     * before the request goes out.
     */
    private int pageIndex = 1;
    /** The last page that loaded successfully. A failed request returns pageIndex to it. */
    private int loadedPageIndex = 1;
    /**
     * Host activity, looked up only after a successful delete to reset its edit button. The cast
     * expects the fragment to sit in CollectMainNewActivity.
     */
    private CollectMainNewActivity colletActivity;

    /**
     * CollectMainNewActivity calls this to switch edit mode. It uses collectBottomLay and
     * mRecyclerAdapter, so it only works once onInitView has run. Showing the bottom bar reveals
     * the all-select and delete controls, and the full notify redraws every cell for the new mode.
     */
    public void setAlter(boolean alter) {
        isAlter = alter;
        if (alter) {
            collectBottomLay.setVisibility(View.VISIBLE);
        } else {
            collectBottomLay.setVisibility(View.GONE);
        }
        mRecyclerAdapter.setAlterView(isAlter);
        mRecyclerAdapter.notifyDataSetChanged();
    }

    public static CollectGoodFragment newInstance() {
        return new CollectGoodFragment();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.collect_list_fragment;
    }

    /**
     * msg.what tells success from failure, and msg.arg1 holds the request code that was passed to
     * UserApi.postMethod: 5051 for the list and 5017 for a delete.
     */
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                NewsResponse response = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    // After a delete, edit mode and selection are cleared, the icon and label are
                    // reset, and the list is fetched again from page 1, because the removed rows
                    // change what every later page holds.
                    case 5017: // 删除 收藏记录
                        isAlter = false;
                        isSelectAll = false;
                        selectAll();
                        collectDeleteBtn.setText("删除");
                        collectBottomLay.setVisibility(View.GONE);
                        ToastUtil.show("删除成功", mContext);
                        mRecyclerAdapter.setAlterView(isAlter);
                        showProgress("");
                        pageIndex = 1;
                        getDataList();
                        colletActivity = (CollectMainNewActivity) getActivity();
                        // setAlterOperate on the host also calls setAlter on this fragment and on
                        // the shop fragment, so both tabs leave edit mode and the title shows its
                        // non-edit text.
                        colletActivity.setAlterOperate(isAlter);
                        break;
                    case 5051: // 获取 收藏记录
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Only a successful reply moves loadedPageIndex forward, and the failure
                        // branch falls back to that value.
                        loadedPageIndex = pageIndex;
                        List<GoodsBean> list = GsonUtil.GsonToList(response.getData(), GoodsBean.class);
                        // A page 1 reply replaces the rows, so a refresh drops entries that are
                        // gone on the server. An empty or null page changes nothing beyond that.
                        if (pageIndex == 1) {
                            mList.clear();
                        }
                        if (list != null && list.size() > 0) {
                            mList.addAll(list);
                        }
                        mRecyclerAdapter.notifyDataSetChanged();
                        // Load-more stays on unless the reply's paging info says no page follows.
                        // A null page gives true, hasNext false gives false, and hasNext true
                        // gives true.
                        mRefreshLayout.setEnableLoadMore(!(response.getPage() != null && !response.getPage().isHasNext()));
                        // Shows the empty view in place of the grid when no rows are left, for
                        // example after the last saved goods are deleted.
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
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                // Only a list failure touches paging. A failed delete just hides progress and
                // shows the message, and the selection and edit mode stay as they were.
                if (msg.arg1 == 5051) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                    // Returns to the last page loaded so the next pull asks for the same page
                    // again. A failed refresh keeps the old rows, so it does not stay at 1.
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
            default:
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        showProgress("");
        // Two columns, so a full page of 20 rows fills ten grid lines.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(mContext));
        mRecyclerAdapter = new GoodsGridAdapter(mContext, mList);
        mRecyclerAdapter.setAdapterType(1);
        mRecyclerView.setAdapter(mRecyclerAdapter);

        mRecyclerAdapter.setOnRecyclerViewItemListener(new GoodsGridAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(View view, int pos) {
                // In edit mode a tap toggles that row's selection and refreshes the count and
                // icon. Otherwise it opens GoodsDetailsActivity with the row's id as itemId.
                if (isAlter) {
                    isSelectAll = ShoppingCartBiz.selectCollectGoodGroup(mList, pos);
                    setSettleInfo();
                    selectAll();
                    mRecyclerAdapter.notifyDataSetChanged();
                } else {
                    HashMap<String, Object> data = new HashMap<>();
                    data.put("itemId", mList.get(pos).getId());
                    UiManager.switcher(mContext, data, GoodsDetailsActivity.class);
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                getDataList();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Asks for the page after the current one. If the request fails, handleMsg rolls
                // pageIndex back.
                pageIndex += 1;
                getDataList();
            }
        });
        // First load of page 1. It pairs with the showProgress call at the top, which handleMsg
        // hides when the reply arrives.
        getDataList();
    }

    // * 统计结算信息
    private void setSettleInfo() {
        // The label shows the selected count: three selected rows give the delete text with (3)
        // appended, and zero rows give the plain text.
        int count = ShoppingCartBiz.getCollectGoodCount(mList);
        if (count == 0) {
            collectDeleteBtn.setText("删除");
        } else {
            collectDeleteBtn.setText("删除(" + count + ")");
        }
    }

    //* * 全选和部分选择 */
    private void selectAll() {
        // Redraws only btnCollect from isSelectAll and does not change any row's selection.
        ShoppingCartBiz.checkItem(isSelectAll, btnCollect);
    }

    @OnClick({R.id.layout_all_collect_btn, R.id.collect_delete_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_all_collect_btn: // 全选
                // Ignores taps that come before onInitView has built the adapter.
                if (mRecyclerAdapter == null) return;
                // ShoppingCartBiz flips the whole selection based on the current isSelectAll and
                // returns the new state.
                isSelectAll = ShoppingCartBiz.selectCollectGoodAll(mList, isSelectAll, btnCollect);
                setSettleInfo();
                selectAll();
                mRecyclerAdapter.notifyDataSetChanged();
                break;
            case R.id.collect_delete_btn: // 删除
                // Deleting needs at least one selected row. Without one, a toast asks the user to
                // select first and no dialog opens.
                boolean have = ShoppingCartBiz.hasSelectedGoodCollects(mList);
                if (!have) {
                    ToastUtil.show("请先选中收藏内容！", mContext);
                    return;
                }
                final OperationDialog dialog = new OperationDialog(mContext, "确定删除勾选收藏吗？",
                        "", "取消", "确定", 0);
                dialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        // Progress stays up until handleMsg gets the 5017 reply, and on success it
                        // is shown again for the reload.
                        showProgress("");
                        deleteCollect();
                    }
                });
                new XPopup.Builder(mContext).moveUpToKeyboard(false)
                        .asCustom(dialog).show();
                break;
        }
    }

    // 收藏记录；
    private void getDataList() {
        // Request for one page. It reads pageIndex as it stands, so callers set pageIndex first,
        // and the reply comes back to handleMsg under code 5051.
        Map<String, Object> data = new HashMap<>();
        data.put("pageIndex", pageIndex);
        data.put("pageSize", 20);
        data.put("userId", UserUtil.getUserId());
        data.put("type", 2);
        UserApi.postMethod(handler, mContext, 5051, 5051, data, Urls.FOCUSLIST, (BaseActivity) mContext);
    }

    // 批量删除 收藏记录
    private void deleteCollect() {
        // records holds what ShoppingCartBiz builds from the selected rows of mList. The type and
        // userId values match the list request, and the reply comes back under code 5017.
        HashMap<String, Object> data = new HashMap<>();
        data.put("type", 2);
        data.put("userId", UserUtil.getUserId());
        data.put("records", ShoppingCartBiz.delGoodCollects(mList));
        UserApi.postMethod(handler, mContext, 5017, 5017, data, Urls.FOCUSDELETE, (BaseActivity) mContext);
    }
}
