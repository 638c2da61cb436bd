/*
 * Searches the shop's orders by code and shows them in a list that pages 20 rows at a time and
 * supports pull to refresh. Every load goes through getDataList, which posts request 5108 for the
 * current pageIndex. handleMsg receives the success or failure. On success page 1 replaces the
 * list and later pages append to it; on failure pageIndex steps back. Refresh, load-more, the
 * search key, the search button and bus events all set pageIndex before they call getDataList, and
 * they all share mList with the adapter. The clear button empties the list locally without making
 * a request.
 */
package com.callalio.mall.ui.shopmana.order;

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
import com.callalio.mall.ui.order.bean.OrderBean;
import com.callalio.mall.ui.shopmana.order.adapter.ShopOrderListAdapter;
import com.callalio.mall.ui.shopmana.order.logistics.ShopOrderSendActivity;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopOrderSearchSuccessActivity extends BaseActivity {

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
    private final List<OrderBean> mList = new ArrayList<>();
    private ShopOrderListAdapter mRecyclerAdapter;
    /**
     * This is the page the next or current request asks for. Refresh, search and clear reset it to
     * 1, load-more raises it before its request, and handleMsg rolls it back on failure.
     */
    private int pageIndex = 1;
    /**
     * The last page whose 5108 response succeeded and whose rows are in the list.
     */
    private int loadedPageIndex = 1;


    /**
     * Only results with arg1 5108 update the list. Either outcome hides the progress dialog, and
     * any message object on a failure is shown to the user.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                // The refresh spinner stops on every failure, even one that belongs to another
                // request.
                mRefreshLayout.finishRefresh();
                switch (msg.arg1) {
                    case 5108:
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // The counter never drops below 1. A failed reload of page 1 keeps the
                        // old rows, so it returns to the last page that was loaded.
                        if (pageIndex > 1) {
                            // Example: a load-more had raised the page from 2 to 3 and failed, so
                            // pageIndex returns to 2 and the next load-more asks for page 3 again.
                            pageIndex -= 1;
                        } else {
                            // Example: pages 1 to 3 were loaded, then a refresh set pageIndex to 1
                            // and failed. The rows of pages 1 to 3 stay, so pageIndex becomes 3
                            // and the next load-more asks for page 4.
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
            case HandlerCode.SUCCESS:
                NewsResponse response = (NewsResponse) msg.obj;
                hideProgress();
                switch (msg.arg1) {
                    case 5108:
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        // A missing or empty data array adds nothing. On page 1 the list is still
                        // cleared, so the empty view appears.
                        List<OrderBean> list = GsonUtil.GsonToList(response.getData(), OrderBean.class);
                        if (pageIndex == 1) {
                            mList.clear();
                        }
                        // This is recorded only after a successful response, so the failure branch
                        // can return to it.
                        loadedPageIndex = pageIndex;
                        if (list != null && list.size() > 0) {
                            mList.addAll(list);
                        }
                        mRecyclerAdapter.notifyDataSetChanged();
                        // The server's hasNext flag decides whether load-more stays available; a
                        // response with no page info turns it off.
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
                }
                break;

        }
    }


    @Override
    protected void onInitView() {
        super.onInitView();
        // The progress dialog is hidden by handleMsg on either outcome of the first request.
        showProgress("");
        // The search box is prefilled from the "title" extra, if present.
        String searchStr = getIntent().getStringExtra("title");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new ShopOrderListAdapter(mContext, mList);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // The send button must be registered here, or the child-click listener below never fires
        // for it.
        mRecyclerAdapter.addChildClickViewIds(R.id.shop_order_item_send_btn);
        mRecyclerAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.shop_order_item_send_btn:
                        HashMap<String, Object> sendMap = new HashMap<>();
                        // The position indexes mList directly because the adapter is built on that
                        // same list; the order id goes to the next screen under "itemId".
                        sendMap.put("itemId", mList.get(position).getId());
                        UiManager.switcher(mContext, sendMap, ShopOrderSendActivity.class);
                        break;
                }
            }
        });
        mRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                HashMap<String, Object> sendMap = new HashMap<>();
                sendMap.put("itemId", mList.get(position).getId());
                UiManager.switcher(mContext, sendMap, ShopOrderDetailsActivity.class);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh restarts at page 1, so a successful response replaces the
                // whole list.
                pageIndex = 1;
                getDataList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request; if the request fails, handleMsg lowers it
                // again.
                pageIndex = pageIndex + 1;
                getDataList();
            }
        });
        //输入框监听
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the box holds text. This also runs for
                // the setText calls below.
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
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) searchEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The IME search action hides the keyboard and searches from page 1. Returning
                    // true consumes the action, and any other action returns false so it is left
                    // to the default handling.
                    imm.hideSoftInputFromWindow(ShopOrderSearchSuccessActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    showProgress("");
                    pageIndex = 1;
                    getDataList();
                    return true;
                }
                return false;
            }
        });
        // A null extra becomes an empty box, the cursor moves to the end of the text, and the
        // first load uses whatever text is there.
        searchEt.setText(StringUtil.isNullOrEmpty(searchStr) ? "" : searchStr);
        searchEt.setSelection(searchEt.getText().toString().length());
        getDataList();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.back_btn, R.id.search_diss_btn, R.id.search_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                hintKbTwo();
                finish();
                break;
            case R.id.search_diss_btn:
                // Emptying the text hides the clear button through the watcher. The list is
                // cleared here without a new request, and load-more is disabled so a pull cannot
                // fetch page 2 of the old search.
                searchEt.setText("");
                mList.clear();
                pageIndex = 1;
                mRefreshLayout.setEnableLoadMore(false);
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


    /**
     * 列表数据
     */
    private void getDataList() {
        Map<String, Object> map = new HashMap<>();
        // The code filter is added only when the box holds more than whitespace. Otherwise the
        // request lists the shop's orders without a code.
        map.put("pageIndex", pageIndex);
        map.put("pageSize", 20);
        map.put("shopId", UserUtil.getShopId());
        if (!StringUtil.isNullOrEmpty(searchEt.getText().toString().trim())) {
            map.put("code", searchEt.getText().toString());
        }
        // handleMsg matches the results of this call by arg1 == 5108.
        UserApi.postMethod(handler, mContext, 5108, 5108,
            map, Urls.SHOPORDERLIST, (BaseActivity) mContext);
    }


    /**
     * Runs on the main thread for bus events of type 5109. A position of 0 reloads from page 1;
     * any other value is compared against order ids, and matching rows are removed from the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent event) {
        if (event.getType() == 5109) {
            if (event.getPosition() == 0) {
                showProgress("");
                pageIndex = 1;
                getDataList();
            } else {
                for (int i = 0; i < mList.size(); i++) {
                    if (event.getPosition() == mList.get(i).getId()) {
                        mList.remove(i);
                        // Each removal is reported at its own index, so the adapter animates only
                        // that row.
                        mRecyclerAdapter.notifyItemRemoved(i);
                    }
                }
                // After the removals the empty view replaces the list once no rows remain.
                if (mList != null && mList.size() > 0) {
                    listNoDataLay.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    listNoDataLay.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.shop_order_search_success_activity;
    }
}
