/*
 * Shows a searchable, paged list of one shop's goods and lets the user edit, delete, put on shelf
 * or take off shelf any row. getDataList posts the search with request code 5114, and handleMsg
 * receives the result through the handler, then either replaces or extends mList and sets whether
 * load-more is allowed. The action buttons confirm in a dialog before sending request codes 5115
 * to 5117. Their success is posted on EventBus, and onEvent either drops the row by goods id or
 * reloads from page 1. Refresh, load-more, search and the response handler all read and write
 * pageIndex and loadedPageIndex.
 */
package com.callalio.mall.ui.shopmana.goods;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.goods.bean.GoodsBean;
import com.callalio.mall.ui.popwindow.OperationDialog;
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
import com.briretia.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopGoodsSearchSuccessActivity extends BaseActivity {
    @BindView(R.id.viewTopStatus)
    View viewTopStatus;
    @BindView(R.id.back_btn)
    RelativeLayout backBtn;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_diss_btn)
    RelativeLayout searchDissBtn;
    @BindView(R.id.search_btn)
    RelativeLayout searchBtn;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;

    /**
     * The adapter is built on this same list object, so rows change only in place (clear, addAll,
     * remove) followed by a notify call; assigning a new list would leave the adapter showing the
     * old one.
     */
    private final List<GoodsBean> mList = new ArrayList<>();
    private ShopGoodsListAdapter mRecyclerAdapter;
    /**
     * This is a 1-based page number. Load-more raises it before the request is sent, and a failed
     * list request returns it to the last page that loaded, never below 1.
     */
    private int pageIndex = 1;
    /**
     * The last page whose 5114 response succeeded and whose rows are in the list.
     */
    private int loadedPageIndex = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // ShopGoodsSearchSuccessActivity_ViewBinding; those fields are null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.shop_order_search_success_activity;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        // msg.what says whether the request failed or succeeded, and msg.arg1 is matched against
        // the request codes passed to postMethod by getDataList (5114) and the three action
        // methods (5115 to 5117).
        switch (msg.what) {
            // request failed
            case HandlerCode.FAIL:
                hideProgress();
                // The error text is shown only when the failure carries one.
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                // Runs for every failure, so a pull-to-refresh spinner also stops when an action
                // request fails; failed actions leave the list untouched.
                mRefreshLayout.finishRefresh();
                switch (msg.arg1) {
                    case 5114:
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // Undo the load-more increment so the next load-more asks for the same
                        // page again. For example, page 3 fails, pageIndex goes back to 2, and the
                        // next load-more requests 3. A failed reload of page 1 keeps the old rows,
                        // so it returns to the last page that was loaded.
                        if (pageIndex > 1) {
                            pageIndex--;
                        } else {
                            pageIndex = loadedPageIndex;
                        }
                        mRecyclerAdapter.notifyDataSetChanged();
                        // After a failed first search the list is still empty, so the empty view
                        // shows; after a failed later page the earlier rows stay visible.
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
            // request succeeded
            case HandlerCode.SUCCESS:
                // Cast for every success, although only the 5114 branch reads it.
                NewsResponse response = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 5114:
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        List<GoodsBean> _tmpList =
                                GsonUtil.GsonToList(response.getData(), GoodsBean.class);
                        // Page 1 replaces the rows and later pages append. For example, a search
                        // loads 20 rows, and a load-more that returns 20 more leaves 40.
                        if (pageIndex == 1) {
                            mList.clear();
                        }
                        // Set even when the page holds no rows, so an empty page still counts as
                        // the last loaded page.
                        loadedPageIndex = pageIndex;
                        if (_tmpList != null && _tmpList.size() > 0) {
                            mList.addAll(_tmpList);
                        }
                        mRecyclerAdapter.notifyDataSetChanged();

                        // Load-more stays on only while the response reports another page; without
                        // page information it is switched off.
                        if (response.getPage() != null) {
                            mRefreshLayout.setEnableLoadMore(response.getPage().isHasNext());
                        } else {
                            mRefreshLayout.setEnableLoadMore(false);
                        }
                        if (mList != null && mList.size() > 0) {
                            listNoDataLay.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            listNoDataLay.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 5115:
                        // msg.arg2 is the goods id captured when the action was sent. The second
                        // argument is the goods id. onEvent reads it back through getPosition() to
                        // find the row to remove.
                        EventBus.getDefault().post(new OperatorEvent(5115, msg.arg2));
                        ToastUtil.show("商品已删除！", mContext);
                        break;
                    case 5116:
                        // msg.arg2 is the goods id captured when the action was sent.
                        EventBus.getDefault().post(new OperatorEvent(5116, msg.arg2));
                        ToastUtil.show("商品已上架！", mContext);
                        break;
                    case 5117:
                        // Off-shelf result; like the on-shelf result, onEvent answers it by
                        // reloading from page 1 rather than by removing the row.
                        EventBus.getDefault().post(new OperatorEvent(5117, msg.arg2));
                        ToastUtil.show("商品已下架！", mContext);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The progress shown here is hidden by the first response, whether it fails or succeeds.
        showProgress("");
        // This extra fills the search box at the end of this method, so the first load searches
        // for it.
        String title = getIntent().getStringExtra("title");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new ShopGoodsListAdapter(mContext, mList);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Only child views registered here reach onItemChildClick.
        mRecyclerAdapter.addChildClickViewIds(R.id.shop_order_item_send_btn);
        mRecyclerAdapter.addChildClickViewIds(R.id.shop_goods_item_six_btn, R.id.shop_goods_item_one_btn, R.id.shop_goods_item_two_btn,
                R.id.shop_goods_item_three_btn, R.id.shop_goods_item_four_btn, R.id.shop_goods_item_five_btn);
        mRecyclerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                // Used only by the shop_goods_item_six_btn case; the edit case builds its own map.
                HashMap<String, Object> map = new HashMap<>();
                switch (view.getId()) {
                    case R.id.shop_goods_item_six_btn:
                        // position indexes mList directly, which works because the adapter shows
                        // this same list.
                        map.put("itemId", mList.get(position).getId());
                        map.put("itemIcon", mList.get(position).getIcon());
                        UiManager.switcher(mContext, map, ShopGoodsAddStandardsStockActivity.class);
                        break;
                    case R.id.shop_goods_item_five_btn:
                        // The request is sent only from the confirm callback, so cancelling the
                        // dialog sends nothing.
                        final OperationDialog dialog =
                                new OperationDialog(mContext, "是否确定上架此商品？", "", "取消", "确定", 0);
                        dialog.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                            @Override
                            public void setOperationConfirm() {
                                showProgress("");
                                setOnShelfGoods(position);
                            }
                        });
                        new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(dialog)
                                .show();
                        break;
                    case R.id.shop_goods_item_four_btn:
                    case R.id.shop_goods_item_three_btn:
                        HashMap<String, Object> map1 = new HashMap<>();
                        map1.put("itemBean", mList.get(position));
                        // Status 1 or 3 gives 2 whatever the shelf state is. Otherwise onShelf 1
                        // gives 1 and any other value gives 3. For example, status 2 with onShelf
                        // 0 gives 3.
                        int jumpType;
                        if (mList.get(position).getStatus() == 1 || mList.get(position).getStatus() == 3) {
                            jumpType = 2;
                        } else {
                            if (mList.get(position).getOnShelf() == 1) {
                                jumpType = 1;
                            } else {
                                jumpType = 3;
                            }
                        }
                        map1.put("jumpType", jumpType);
                        UiManager.switcher(mContext, map1, ShopGoodsAddActivity.class);
                        break;
                    case R.id.shop_goods_item_two_btn:
                        final OperationDialog dialog1 =
                                new OperationDialog(mContext, "是否删除商品？", "商品删除后不可恢复", "取消", "删除", 0);
                        dialog1.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                            @Override
                            public void setOperationConfirm() {
                                showProgress("");
                                setDeleteGoods(position);
                            }
                        });
                        new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(dialog1)
                                .show();
                        break;
                    case R.id.shop_goods_item_one_btn:
                        final OperationDialog dialog2 =
                                new OperationDialog(mContext, "是否确定下架？",
                                        "商品下架后可在已下架列表中重新上架", "取消", "下架", 0);
                        dialog2.setOnOperationConfirmListen(new OperationDialog.OnOperationConfirmListen() {
                            @Override
                            public void setOperationConfirm() {
                                showProgress("");
                                setOffShelfGoods(position);
                            }
                        });
                        new XPopup.Builder(mContext).moveUpToKeyboard(false).asCustom(dialog2)
                                .show();
                        break;
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the success branch clear the old rows before adding
                // the new ones.
                pageIndex = 1;
                getDataList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; the FAIL branch lowers it again if this page does not
                // load.
                pageIndex++;
                getDataList();
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the box holds text.
                if (!StringUtil.isNullOrEmpty(s.toString())) {
                    searchDissBtn.setVisibility(View.VISIBLE);
                } else {
                    searchDissBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false leaves every other
                // action to the default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // hide the keyboard and search
                    InputMethodManager imm = (InputMethodManager) searchEt.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // Starts a new search from page 1 using whatever text is in the box.
                    showProgress("");
                    pageIndex = 1;
                    getDataList();
                    return true;
                }
                return false;
            }
        });

        // setText fires the TextWatcher above, so the clear button appears when a title was passed
        // in.
        searchEt.setText(StringUtil.isNullOrEmpty(title) ? "" : title);
        // Puts the cursor after the prefilled text.
        searchEt.setSelection(searchEt.getText().toString().length());
        // pageIndex still holds its initial value of 1 here, so this first load replaces the list.
        getDataList();
    }

    @OnClick({R.id.back_btn, R.id.search_btn, R.id.search_diss_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                hintKbTwo();
                finish();
                break;
            case R.id.search_diss_btn:
                // Sends no request: the watcher hides the clear button, and the list is emptied
                // locally. Load-more is turned off so no later page can be requested for the
                // cleared search.
                searchEt.setText("");
                pageIndex = 1;
                mRefreshLayout.setEnableLoadMore(false);
                mList.clear();
                mRecyclerAdapter.notifyDataSetChanged();
                mRecyclerView.setVisibility(View.GONE);
                listNoDataLay.setVisibility(View.VISIBLE);
                break;
            case R.id.search_btn:
                showProgress("");
                pageIndex = 1;
                getDataList();
                break;
        }
    }

    private void getDataList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", pageIndex);
        // A fixed page size of 20 goes with the 1-based pageIndex.
        map.put("pageSize", 20);
        map.put("shopId", UserUtil.getShopId());
        // An empty box sends no title key at all rather than an empty title.
        if (!StringUtil.isNullOrEmpty(searchEt.getText().toString())) {
            map.put("title", searchEt.getText().toString());
        }
        // Uses 5114 for both request codes, so the response reaches handleMsg with arg1 set to
        // 5114.
        UserApi.postMethod(handler, mContext, 5114, 5114,
                map, Urls.SHOPGOODSLIST, (BaseActivity) mContext);
    }

    /**
     * Deletes the goods at the given list position.
     *
     * @param position
     */
    private void setDeleteGoods(int position) {
        Map<String, Object> map = new HashMap<>();
        // The goods id travels with the request. handleMsg treats msg.arg2 as this id when the
        // result arrives.
        map.put("id", mList.get(position).getId());
        // Request code 5115 selects the delete branch in handleMsg, and the goods id is passed as
        // the second code.
        UserApi.postMethod(handler, mContext, 5115,
                mList.get(position).getId(), map, Urls.SHOPGOODSDELETE, (BaseActivity) mContext);
    }

    /**
     * Puts the goods at the given list position on shelf.
     *
     * @param position
     */
    private void setOnShelfGoods(int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", mList.get(position).getId());
        // Same pattern as the delete request, with request code 5116 and the on-shelf URL.
        UserApi.postMethod(handler, mContext, 5116,
                mList.get(position).getId(), map, Urls.SHOPGOODSPUTSHELF, (BaseActivity) mContext);
    }

    /**
     * Takes the goods at the given list position off shelf.
     *
     * @param position
     */
    private void setOffShelfGoods(int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", mList.get(position).getId());
        // Same pattern again, with request code 5117 and the off-shelf URL.
        UserApi.postMethod(handler, mContext, 5117,
                mList.get(position).getId(), map, Urls.SHOPGOODSOFFSHELF, (BaseActivity) mContext);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent event) {
        // Type 5096 and the on-shelf or off-shelf results reload from page 1; a delete result
        // removes its row locally without any request.
        switch (event.getType()) {
            case 5096:
                showProgress("");
                pageIndex = 1;
                getDataList();
                break;
            case 5115: {
                // Rows are matched by goods id rather than by list position, so the right row is
                // removed even if the rows have shifted since the delete was confirmed.
                for (int i = 0; i < mList.size(); i++) {
                    if (event.getPosition() == mList.get(i).getId()) {
                        mList.remove(i);
                        mRecyclerAdapter.notifyItemRemoved(i);
                    }
                }
                // Shows the empty view once the last row has been deleted.
                if (mList != null && mList.size() > 0) {
                    listNoDataLay.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    listNoDataLay.setVisibility(View.VISIBLE);
                }
            }
            break;
            case 5116:
            case 5117:
                showProgress("");
                // Reloading from page 1 brings back rows that show the new shelf state.
                pageIndex = 1;
                getDataList();
                break;
        }

    }

}
