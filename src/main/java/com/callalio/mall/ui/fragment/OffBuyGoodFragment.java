/*
 * Shows the user's frequently bought goods as a paged list with pull-to-refresh, load-more and an
 * edit mode for selecting and deleting entries. Each server call goes through UserApi.postMethod
 * with this fragment's handler, and replies come back into handleMsg, told apart by the request
 * code in arg1: 5051 for the list, 5017 for a delete. pageIndex, loadedPageIndex and mList are the
 * shared state, and the adapter reads mList directly, so each change to it is followed by
 * notifyDataSetChanged. A successful delete leaves edit mode and reloads from page 1, and each
 * onResume reloads from page 1 as well.
 */
package com.callalio.mall.ui.fragment;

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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.base.BaseFragment;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.goods.GoodsDetailsActivity;
import com.callalio.mall.ui.goods.adapter.GoodsOffBuyAdapter;
import com.callalio.mall.ui.goods.bean.GoodsBean;
import com.callalio.mall.ui.goods.bean.GoodsStandUsableBean;
import com.callalio.mall.ui.goods.dialog.GoodsStandDialgoFragment;
import com.callalio.mall.ui.goods.utils.ShoppingCartBiz;
import com.callalio.mall.ui.popwindow.OperationDialog;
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

/**
 * 常买商品
 */
public class OffBuyGoodFragment extends BaseFragment {

    /**
     * 标题栏
     */
    @BindView(R.id.top_title)
    MyTitleView topTitle;

    /**
     * 收藏商品列表RecyclerView
     */
    @BindView(R.id.recycler_view)
    RecyclerView mReclyView;

    /**
     * 下拉刷新属性和方法
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /******************  编辑/管理数据操作 */
    @BindView(R.id.cart_bottom_lay)
    LinearLayout cartBottomLay;        // 编辑时显示底部的栏
    /**
     * btnCart is the icon that selectAll and ShoppingCartBiz.selectCollectGoodAll update to show
     * the select-all state.
     */
    @BindView(R.id.btn_cart)
    ImageView btnCart;
    @BindView(R.id.goods_cart_del_btn)
    TextView goodsCartDelBtn;        // 删除选中项目
    @BindView(R.id.layout_all_cart_btn)
    LinearLayout layoutAllCartBtn;

    /*********************  数据为空时操作  */
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;
    @BindView(R.id.list_no_data_tv)
    TextView listNoDataTv;
    @BindView(R.id.list_no_data_imv)
    ImageView listNoDataImv;
    @BindView(R.id.list_no_data_btn)
    TextView listNoDataBtn;

    /**
     * Page requested by the next getDataList call. Refresh, onResume and a successful delete reset
     * it to 1, and each load-more raises it by one before the request is sent.
     */
    private int pageIndex = 1;
    /** The last page that loaded successfully. A failed request returns pageIndex to it. */
    private int loadedPageIndex = 1;
    /**
     * Null until onInitView creates it, which is why initEdit and the select-all click check it
     * before use.
     */
    private GoodsOffBuyAdapter mRecyclerAdapter;
    private boolean isAlter = false;               // 是否是管理状态
    /**
     * Mirrors whether every entry is selected. ShoppingCartBiz recomputes it after each selection
     * change, and selectAll paints it onto btnCart.
     */
    private boolean isSelectAll = false;         // 是否是全选状态
    /**
     * The adapter is built over this same list, so the list is only changed in place with clear
     * and addAll and is never reassigned. A new list object would leave the adapter showing the
     * old one.
     */
    private List<GoodsBean> mList = new ArrayList<>();

    /**
     * 处理接口返回
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        NewsResponse response;
        // arg1 carries the request code given to UserApi.postMethod, so each outer case switches
        // on it again: 5051 comes from getDataList, and 5017 from deleteCollect or
        // deleteCollectSignal.
        switch (msg.what) {
            case HandlerCode.FAIL:          // 请求失败
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                // Any failed request stops the pull-to-refresh indicator. A failed delete does
                // nothing more, so the list, the selection and edit mode stay as they were.
                mRefreshLayout.finishRefresh();
                switch (msg.arg1) {
                    case 5051:          // 列表
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Return to the last page loaded so the next load-more asks for the page
                        // after it. For example, page 3 fails and pageIndex goes back to 2.
                        pageIndex = loadedPageIndex;

                        // mList is left as it was on failure, so rows already loaded stay on
                        // screen. The no-data layout appears only if nothing had been loaded
                        // before.
                        mRecyclerAdapter.notifyDataSetChanged();
                        //显示无数据布局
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
            // A successful reply carries the NewsResponse in obj, which is cast before the request
            // code is checked.
            case HandlerCode.SUCCESS:          // 请求成功
                response = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 5017:          // 删除
                        // A delete ends edit mode. The select-all flag, its icon and the delete
                        // label are reset before the list is reloaded from page 1, whose fresh
                        // items replace the old ones, selection flags included.
                        isAlter = false;
                        isSelectAll = false;
                        selectAll();
                        goodsCartDelBtn.setText("删除");
                        initEdit();
                        ToastUtil.show("删除成功", mContext);
                        showProgress("");
                        pageIndex = 1;
                        getDataList();
                        break;
                    case 5051:          // 列表
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Records this page as loaded so that a later failure knows where to
                        // return; for example, a load-more that succeeds on page 4 makes 4 the
                        // fallback.
                        loadedPageIndex = pageIndex;
                        List<GoodsBean> activityList = GsonUtil.GsonToList(response.getData(), GoodsBean.class);
                        // Page 1 replaces the list, as happens after a refresh, a resume or a
                        // delete, while later pages append. A null or empty parse on page 1
                        // therefore leaves mList empty and brings up the no-data layout.
                        if (pageIndex == 1) {
                            mList.clear();
                        }
                        if (activityList != null && activityList.size() > 0) {
                            mList.addAll(activityList);
                        }
                        mRecyclerAdapter.notifyDataSetChanged();
                        // Load-more stays enabled only while the reply's page info reports another
                        // page. A reply without page info turns it off, so pageIndex stops
                        // growing.
                        if (response.getPage() != null) {
                            mRefreshLayout.setEnableLoadMore(response.getPage().isHasNext());
                        } else {
                            mRefreshLayout.setEnableLoadMore(false);
                        }

                        //显示无数据布局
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

    /**
     * Applies isAlter to the screen: the right title text switches between the done and manage
     * labels, the bottom delete bar shows only in edit mode, and the adapter redraws its rows in
     * or out of edit form.
     */
    private void initEdit() {
        if (isAlter) {
            topTitle.setRightText("完成");
            cartBottomLay.setVisibility(View.VISIBLE);
        } else {
            topTitle.setRightText("管理");
            cartBottomLay.setVisibility(View.GONE);
        }
        if (mRecyclerAdapter != null) {
            mRecyclerAdapter.setEdit(isAlter);
            mRecyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The right button is hidden and then shown again further down, so it ends up visible as
        // the text toggle for edit mode.
        topTitle.setRightButtonVisibility(View.GONE);
        topTitle.setTitle("常买商品");
        topTitle.setBgColor(3, mContextA);
        topTitle.setLeftButtonVisibility(View.GONE);
        topTitle.setRightButtonVisibility(View.VISIBLE);
        topTitle.setRightColor(Color.parseColor("#333333"));
        topTitle.setRightSize(15.0f);
        // Sets the right view to wrap its content, so its size follows the label text.
        ViewGroup.LayoutParams params = topTitle.iv_right.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        topTitle.iv_right.setLayoutParams(params);
        // Each tap flips edit mode. Leaving edit mode does not clear selections; they stay on the
        // items until a delete or a page-1 reload replaces them.
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                isAlter = !isAlter;
                initEdit();
            }
        });
        mReclyView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new GoodsOffBuyAdapter(mContext, mList);
        mReclyView.setAdapter(mRecyclerAdapter);

        /**
         * 添加子view 点击事件
         */
        mRecyclerAdapter.addChildClickViewIds(R.id.good_cart_select_btn,
                R.id.iv_cancel,
                R.id.iv_add_card);

        /**
         * 子view点击事件
         */
        mRecyclerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                // Only the three ids registered through addChildClickViewIds reach this switch.
                switch (view.getId()) {
                    /*******************************  选中    **********************************/
                    case R.id.good_cart_select_btn: {           // 选中,全选
                        // Selection taps are ignored outside edit mode. Inside it, ShoppingCartBiz
                        // toggles the tapped entry and its return value becomes isSelectAll, and
                        // then the delete count and select-all icon are refreshed.
                        if (isAlter) {
                            isSelectAll = ShoppingCartBiz.selectCollectGoodGroup(mList, position);
                            setSettleInfo();
                            selectAll();
                            mRecyclerAdapter.notifyDataSetChanged();
                        }
                    }
                    break;

                    /*******************************  操作数据  ***************************/
                    case R.id.iv_cancel:                     // 删除
                        // Confirming deletes the single entry at this position through
                        // deleteCollectSignal; cancelling sends nothing.
                        OperationDialog deleteDialog = new OperationDialog(mContext, "确定删除该常买商品吗？",
                                "", "取消", "确定", 0);
                        deleteDialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                            @Override
                            public void setOperationConfirm() {
                                showProgress("");
                                deleteCollectSignal("" + mList.get(position).getId());
                            }
                        });
                        new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(deleteDialog).show();
                        break;

                    case R.id.iv_add_card:               // 增加到购物车加入弹框
                        // Opens the spec dialog with jumpType 1, no preselected spec and a
                        // selectNum of 1.
                        setStandDialog(1, mList.get(position), null, 1);
                        break;
                }
            }
        });
        /**
         * 条目点击事件
         */
        mRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the goods detail screen and passes the entry's id under the key itemId.
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("itemId", mList.get(position).getId());
                UiManager.switcher(mContext, maps, GoodsDetailsActivity.class);
            }
        });
        // Pull-to-refresh restarts at page 1, so the success handler clears mList before filling
        // it.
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
                // Raised before the request is sent. If the request fails, handleMsg sets it back
                // to loadedPageIndex.
                pageIndex++;
                getDataList();
            }
        });
        initEdit();        // 初始化编辑
        getDataList();       // 获取数据
    }


    // 加入购物车
    private void setStandDialog(int type, GoodsBean item, GoodsStandUsableBean selectBean, int num) {
        // Packs the arguments the spec dialog reads: the item, selectNum, an optional preselected
        // spec and jumpType. Showing it through getChildFragmentManager ties the dialog to this
        // fragment's lifecycle.
        Bundle bundle = new Bundle();
        bundle.putSerializable("goodBean", item);
        bundle.putInt("selectNum", num);
        bundle.putSerializable("selectBean", selectBean);
        bundle.putInt("jumpType", type);
        GoodsStandDialgoFragment standDialgoFragment = new GoodsStandDialgoFragment();
        standDialgoFragment.setArguments(bundle);
        standDialgoFragment.show(getChildFragmentManager(), "stand");
    }

    /**
     * Creates the fragment with index stored under the jumpType argument.
     */
    public static OffBuyGoodFragment newInstance(int index) {
        OffBuyGoodFragment fragment = new OffBuyGoodFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("jumpType", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.good_off_buy_fragment;
    }

    /**
     * Each return to the screen reloads from page 1, and the page-1 reply replaces mList as a
     * whole.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageIndex = 1;
        getDataList();
    }

    /**
     * Requests one page of 20 entries for the current user with type 2, the same type sent on
     * delete. The reply arrives in handleMsg under code 5051.
     */
    private void getDataList() {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("pageIndex", pageIndex);
        maps.put("type", 2);
        maps.put("pageSize", 20);
        maps.put("userId", UserUtil.getUserId());
        UserApi.postMethod(handler, mContext, 5051,
                5051, maps, Urls.FOCUSLIST, (BaseActivity) mContext);
    }

    /*****************************  对选中数据操作      *********************************/

    @OnClick({R.id.goods_cart_del_btn, R.id.layout_all_cart_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            // Checks for a selection before asking for confirmation, so no delete request is sent
            // with nothing selected.
            case R.id.goods_cart_del_btn:          // 删除选中项目
                // 判断有无选中的
                if (!ShoppingCartBiz.hasSelectedGoodCollects(mList)) {
                    ToastUtil.show("请先选中收藏内容！", mContext);
                    return;
                }
                OperationDialog deleteDialog = new OperationDialog(mContext, "确定删除勾选的常买商品吗？",
                        "", "取消", "确定", 0);
                deleteDialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                    @Override
                    public void setOperationConfirm() {
                        showProgress("");
                        deleteCollect();
                    }
                });
                new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(deleteDialog).show();
                break;

            case R.id.layout_all_cart_btn:               // 全部选中
                // The adapter exists only after onInitView, so taps before that are ignored.
                if (mRecyclerAdapter == null) {
                    return;
                }
                // ShoppingCartBiz gets the current select-all flag and the icon and returns the
                // new flag. The delete label is then recounted from mList.
                isSelectAll = ShoppingCartBiz.selectCollectGoodAll(mList, isSelectAll, btnCart);
                setSettleInfo();
                selectAll();
                mRecyclerAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Shows the selected count on the delete button; for example, three selected entries give
     * 删除(3), and with none selected it returns to the bare label.
     */
    private void setSettleInfo() {
        // 获取选择的商品数量
        int selectCount = ShoppingCartBiz.getCollectGoodCount(mList);
        if (selectCount == 0) {
            goodsCartDelBtn.setText("删除");
        } else {
            goodsCartDelBtn.setText("删除(" + selectCount + ")");
        }
    }

    /**
     * Paints the current isSelectAll value onto btnCart.
     */
    private void selectAll() {
        ShoppingCartBiz.checkItem(isSelectAll, btnCart);
    }

    /**
     * Deletes every selected entry in one request, with records built from mList by
     * ShoppingCartBiz.delGoodCollects. The reply uses code 5017, the same path as a single delete.
     */
    private void deleteCollect() {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("type", 2);
        maps.put("userId", UserUtil.getUserId());
        maps.put("records", ShoppingCartBiz.delGoodCollects(mList));
        UserApi.postMethod(handler, mContext, 5017,
                5017, maps, Urls.FOCUSDELETE, (BaseActivity) mContext);
    }

    /**
     * Sends the same request as deleteCollect but with one id as records, so both share the 5017
     * success handling that leaves edit mode and reloads.
     */
    private void deleteCollectSignal(String id) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("type", 2);
        maps.put("userId", UserUtil.getUserId());
        maps.put("records", id);
        UserApi.postMethod(handler, mContext, 5017,
                5017, maps, Urls.FOCUSDELETE, (BaseActivity) mContext);
    }
}
