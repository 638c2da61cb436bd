/*
 * Shows the user's favourited goods in a two-column grid with pull-to-refresh, paging and an edit
 * mode for deleting several items at once. onInitView sets up the title bar, adapter and refresh
 * listeners, then requests page 1. getDataList and deleteCollect post through UserApi with codes
 * 5051 and 5017, and handleMsg branches on message.arg1 to handle the replies. mList is the same
 * list the adapter renders, so each change is followed by notifyDataSetChanged. isAlter decides
 * whether a tap selects an item or opens its details page.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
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
import com.briretia.base.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品收藏列表
 */
public class CollectGoodActivity extends BaseActivity {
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
     * This one list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private final List<GoodsBean> mList = new ArrayList<>();
    private GoodsGridAdapter mRecyclerAdapter;
    private boolean isAlter = false;//判断当前状态是否已经为编辑状态
    /**
     * True when every item is selected. It is set from ShoppingCartBiz return values and drives
     * the select-all icon through selectAll().
     */
    private boolean isSelectAll = false;
    /**
     * The 1-based page to request next. onRefresh resets it to 1, and onLoadMore increments it
     * before sending the request.
     */
    private int pageIndex = 1;
    /** The last page that loaded successfully. A failed request returns pageIndex to it. */
    private int loadedPageIndex = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.collect_list_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects onViewClicked to the select-all row and the
        // delete button.
        ButterKnife.bind(this);
    }

    @Override
    protected void handleMsg(Message message) {
        super.handleMsg(message);
        int resultCode;
        switch (message.what) {
            case HandlerCode.FAIL:
                hideProgress();
                //隐藏进度框
                if (message.obj != null) {
                    showMessage(message.obj.toString());
                }
                resultCode = message.arg1;
                switch (resultCode) {
                    // A failed list load stops both refresh animations and rolls pageIndex back.
                    // For example, if page 2 loaded and load-more raised pageIndex to 3, a failure
                    // returns it to 2, and the next load-more asks for page 3 again.
                    case 5051:
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        //失败退回到最后加载成功的页
                        pageIndex = loadedPageIndex;
                        mRecyclerAdapter.notifyDataSetChanged();
                        // Items already loaded stay on screen; the empty-state view appears only
                        // when nothing has loaded at all.
                        if (mList != null && mList.size() > 0) {
                            listNoDataLay.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        // A failed delete (5017) ends here: only the progress dialog is hidden and
                        // the message shown, and edit mode stays on.
                        break;
                }
                break;
            case HandlerCode.SUCCESS:
                NewsResponse response = (NewsResponse) message.obj;
                hideProgress();//隐藏进度框
                resultCode = message.arg1;
                switch (resultCode) {
                    // After a successful delete, leaves edit mode, resets the select-all icon and
                    // the delete button text, and reloads from page 1 so the grid matches the
                    // server.
                    case 5017:
                        isAlter = false;
                        isSelectAll = false;
                        selectAll();
                        collectDeleteBtn.setText("删除");
                        topTitle.setRightText("编辑");
                        collectBottomLay.setVisibility(View.GONE);
                        ToastUtil.show("删除成功", mContext);
                        mRecyclerAdapter.setAlterView(isAlter);
                        showProgress("");
                        // Starting at page 1 makes the 5051 reply clear mList instead of appending
                        // to it.
                        pageIndex = 1;
                        getDataList();
                        break;
                    case 5051:
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        loadedPageIndex = pageIndex;

                        // A null or empty page adds nothing, but page 1 still clears the old list
                        // first, so an empty first page shows the empty-state view.
                        List<GoodsBean> newList = GsonUtil.GsonToList(response.getData(), GoodsBean.class);
                        if (pageIndex == 1) {
                            mList.clear();
                        }
                        if (newList != null && newList.size() > 0) {
                            mList.addAll(newList);
                        }
                        mRecyclerAdapter.notifyDataSetChanged();

                        // Load-more is disabled only when the reply carries page info saying there
                        // is no next page; without page info it stays enabled.
                        if (null != response.getPage() && !response.getPage().isHasNext()) {
                            mRefreshLayout.setEnableLoadMore(false);
                        } else {
                            mRefreshLayout.setEnableLoadMore(true);
                        }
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
            default:
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        showProgress("");
        topTitle.setTitle("收藏的商品");
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        topTitle.setRightText("编辑");
        topTitle.setRightColor(Color.parseColor("#333333"));
        topTitle.setRightSize(15);
        ViewGroup.LayoutParams linearParams = topTitle.iv_right.getLayoutParams(); //取右侧控件当前的布局参数
        linearParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        linearParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        topTitle.iv_right.setLayoutParams(linearParams); //使设置好的布局参数应用到右侧控件上

        // Toggles edit mode, which shows or hides the bottom bar, switches the right text, and
        // tells the adapter the new mode so every cell is redrawn.
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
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
        // Two columns per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(mContext));

        mRecyclerAdapter = new GoodsGridAdapter(mContext, mList);
        mRecyclerAdapter.setAdapterType(1);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        mRecyclerAdapter.setOnRecyclerViewItemListener(new GoodsGridAdapter.OnRecyclerViewItemListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                // In edit mode a tap toggles that item's selection. ShoppingCartBiz returns
                // whether every item is now selected, which updates the icon and the count on the
                // delete button.
                if (isAlter) {
                    isSelectAll = ShoppingCartBiz.selectCollectGoodGroup(mList, position);
                    setSettleInfo();
                    selectAll();
                    mRecyclerAdapter.notifyDataSetChanged();
                } else {
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    // Outside edit mode a tap opens the goods details page, with the item's id
                    // passed as itemId.
                    params.put("itemId", mList.get(position).getId());
                    UiManager.switcher(mContext, params, GoodsDetailsActivity.class);
                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1, so the reply replaces the list.
                pageIndex = 1;
                getDataList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number advances before the request; if the request fails, handleMsg
                // moves it back.
                pageIndex++;
                getDataList();
            }
        });
        // First load uses pageIndex 1. The progress dialog shown above is hidden when handleMsg
        // gets the reply.
        getDataList();
    }

    /**
     * 设置删除按钮上显示的选中数量。
     */
    private void setSettleInfo() {
        // For example, 3 selected items make the button read 删除(3), and none leaves plain 删除.
        int delCount = ShoppingCartBiz.getCollectGoodCount(mList);
        if (delCount == 0) {
            collectDeleteBtn.setText("删除");
        } else {
            collectDeleteBtn.setText("删除(" + delCount + ")");
        }
    }

    // 根据全选状态更新全选按钮图标
    private void selectAll() {
        ShoppingCartBiz.checkItem(isSelectAll, btnCollect);
    }

    @OnClick({R.id.layout_all_collect_btn, R.id.collect_delete_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_all_collect_btn:
                // Guards against clicks that arrive before onInitView has created the adapter.
                if (null == mRecyclerAdapter) {
                    return;
                }
                // Passes the current select-all state to ShoppingCartBiz, which updates the items
                // and returns the new state.
                isSelectAll = ShoppingCartBiz.selectCollectGoodAll(mList, isSelectAll, btnCollect);
                setSettleInfo();//设置Text
                selectAll();//更改图标
                mRecyclerAdapter.notifyDataSetChanged();
                break;
            case R.id.collect_delete_btn:
                // With nothing selected, the user gets a toast and no dialog opens.
                if (!ShoppingCartBiz.hasSelectedGoodCollects(mList)) {
                    ToastUtil.show("请先选中收藏内容！", mContext);
                    return;
                }
                OperationDialog operationDialog = new OperationDialog(mContext, "确定删除勾选收藏吗？",
                        "", "取消", "确定", 0);
                // The delete request is sent only from this confirm callback.
                operationDialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        showProgress("");
                        deleteCollect();
                    }
                });
                new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(operationDialog).show();
                break;

        }
    }

    /**
     * 获取收藏列表
     */
    private void getDataList() {
        // Requests one page of 20 entries for the current user, with the same type value
        // deleteCollect uses. The reply reaches handleMsg under code 5051.
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", 20);
        params.put("userId", UserUtil.getUserId());
        params.put("type", 2);
        UserApi.postMethod(handler, mContext, 5051, 5051, params, Urls.FOCUSLIST, (BaseActivity) mContext);
    }

    /**
     * 删除收藏
     */
    private void deleteCollect() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", 2);
        params.put("userId", UserUtil.getUserId());
        // ShoppingCartBiz builds records from the selected items in mList. Success is handled
        // under code 5017, which reloads the list.
        params.put("records", ShoppingCartBiz.delGoodCollects(mList));

        UserApi.postMethod(handler, mContext, 5017, 5017, params, Urls.FOCUSDELETE, (BaseActivity) mContext);
    }
}
