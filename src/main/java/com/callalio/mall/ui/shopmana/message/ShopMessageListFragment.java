/*
 * Shows one paged list of shop messages of the type passed to newInstance, with pull-to-refresh,
 * load-more and an empty-state view. getDataList posts the current pageIndex and type under
 * request code 5122, and handleMsg takes the reply. On success it clears mList for page 1, appends
 * rows and enables load-more from the reply's page info; on failure it rolls pageIndex back.
 * Tapping a row posts a read mark under 5054, flags the row read locally and opens an order,
 * return or goods screen chosen by its push type.
 */
package com.callalio.mall.ui.shopmana.message;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.base.BaseFragment;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.personal.message.bean.MessageBean;
import com.callalio.mall.ui.shopmana.adapter.ShopMessageAdapter;
import com.callalio.mall.ui.shopmana.goods.ShopGoodsListActivity;
import com.callalio.mall.ui.shopmana.order.ShopOrderDetailsActivity;
import com.callalio.mall.ui.shopmana.order.ShopReturnOrderDetailsActivity;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.callalio.mall.utils.UserUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息中心列表
 */
public class ShopMessageListFragment extends BaseFragment {
	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout mRefreshLayout;
	private ShopMessageAdapter mRecyclerAdapter;
	@BindView(R.id.list_no_data_lay)
	View listNoDataLay;
	/**
	 * Message type taken from the "type" argument. It stays 0 when the fragment has no arguments.
	 */
	private int mType;
	/**
	 * The adapter holds this same list instance, so rows are changed in place and each change is
	 * followed by notifyDataSetChanged.
	 */
	private final List<MessageBean> mList = new ArrayList<>();
	/**
	 * One-based page number. Load-more raises it before the request and a failed list request
	 * lowers it again: a failed load of page 3 leaves 2, so the next load-more asks for 3 again. A
	 * failed reload of page 1 keeps the old rows, so it returns to loadedPageIndex.
	 */
	private int pageIndex = 1;
	/**
	 * The last page whose 5122 reply succeeded and whose rows are in the list.
	 */
	private int loadedPageIndex = 1;

	public static ShopMessageListFragment newInstance(int type) {
		ShopMessageListFragment fragment = new ShopMessageListFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("type", type);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mType = getArguments().getInt("type");
		}
	}

	@Override
	protected void handleMsg(Message msg) {
		super.handleMsg(msg);
		switch (msg.what) {
			case HandlerCode.FAIL:
				hideProgress();
				if (msg.obj != null) {
					showMessage(msg.obj.toString());
				}
				// Ends any refresh on every failure, including a failed 5054 read mark, which
				// changes nothing else.
				mRefreshLayout.finishRefresh();
				if (msg.arg1 == 5122) {
					mRefreshLayout.finishRefresh();
					mRefreshLayout.finishLoadMore();
					if (pageIndex > 1) {
						--pageIndex;
					} else {
						pageIndex = loadedPageIndex;
					}
					// On failure the rows stay as they were. This only redraws them and re-applies
					// the empty-state choice below.
					mRecyclerAdapter.notifyDataSetChanged();
					// mList is final and set at construction, so only its size decides whether the
					// list or the empty-state view is shown.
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
				// The cast runs for every success, including 5054 read marks, but the reply's data
				// is only read under 5122.
				NewsResponse newsResp = (NewsResponse) msg.obj;
				hideProgress();
				if (msg.arg1 == 5122) {
					mRefreshLayout.finishRefresh();
					mRefreshLayout.finishLoadMore();
					List<MessageBean> tempList = GsonUtil.GsonToList(newsResp.getData(), MessageBean.class);
					// Page 1 replaces the rows and later pages append to them. A refresh resets
					// pageIndex to 1 before its request, so an empty first page ends with the
					// empty-state view.
					if (pageIndex == 1) {
						mList.clear();
					}
					// Recorded before the rows are checked, so a successful but empty page still
					// counts as loaded.
					loadedPageIndex = pageIndex;
					if (tempList != null && tempList.size() > 0) {
						mList.addAll(tempList);
					}
					mRecyclerAdapter.notifyDataSetChanged();
					// Load-more stays enabled only while the reply's page info reports another
					// page. Without page info it is turned off.
					if (newsResp.getPage() != null) {
						mRefreshLayout.setEnableLoadMore(newsResp.getPage().isHasNext());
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
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.fragment_recycler_view;
	}

	@Override
	protected void onInitView() {
		super.onInitView();
		// Shown for the first load. Both the success and failure branches of handleMsg hide it.
		showProgress("");
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		mRecyclerAdapter = new ShopMessageAdapter(mContext, mList);
		mRecyclerView.setAdapter(mRecyclerAdapter);
		mRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
				// The read mark is sent and the row flagged before the push-type branch. So rows
				// with an unlisted type, or with an itemId of 0, are still marked read.
				setReadMessage(mList.get(position).getId());
				mList.get(position).setIsRead(1);
				Map<String, Object> map = new HashMap<>();
				// Types 16 and 17 open order details and 18 and 19 open return-order details, both
				// passing itemId. Types 20 and 21 open the goods list. Any other type only marks
				// the row read.
				switch (mList.get(position).getPushType()) {
					case 16:
					case 17:
						// An itemId of 0 returns here, which also skips the notifyDataSetChanged
						// at the end of this handler.
						if (mList.get(position).getItemId() == 0) {
							return;
						}
						map.put("itemId", mList.get(position).getItemId());
						UiManager.switcher(mContext, map, ShopOrderDetailsActivity.class);
						break;
					case 18:
					case 19:
						if (mList.get(position).getItemId() == 0) {
							return;
						}
						map.put("itemId", mList.get(position).getItemId());
						UiManager.switcher(mContext, map, ShopReturnOrderDetailsActivity.class);
						break;
					case 20:
					case 21:
						UiManager.switcher(mContext, ShopGoodsListActivity.class);
						break;
				}
				mRecyclerAdapter.notifyDataSetChanged();
			}
		});
		//刷新
		mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// A refresh always restarts from page 1, and the success branch then drops the old
				// rows.
				pageIndex = 1;
				getDataList();
			}
		});
		mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// Raised before the request so the 5122 reply knows which page it carries. A
				// failed reply lowers it again.
				pageIndex++;
				getDataList();
			}
		});
		getDataList();
	}

	//查询列表
	private void getDataList() {
		Map map = new HashMap();
		map.put("pageIndex", pageIndex);
		// Every request asks for 20 rows per page.
		map.put("pageSize", 20);
		map.put("shopId", UserUtil.getShopId());
		map.put("type", mType);
		// The reply comes back to handleMsg with 5122 in arg1. The cast requires mContext to be a
		// BaseActivity.
		UserApi.postMethod(handler, mContext, 5122, 5122, map, Urls.SHOPMESSAGELIST, (BaseActivity) mContext);
	}

	//设置已读
	private void setReadMessage(int itemId) {
		HashMap<String, Object> map = new HashMap<>();
		map.put("id", itemId);
		// The 5054 reply has no branch of its own in handleMsg. It only gets the shared progress
		// hiding, and on failure the message and refresh ending.
		UserApi.postMethod(handler, mContext, 5054, 5054, map, Urls.MESSAGELOOK, (BaseActivity) mContext);
	}
}
