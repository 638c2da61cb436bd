/*
 * Lets the user pick a goods category in two levels and hands the choice back over EventBus.
 * Opening the screen loads the top level into the left list. The reply for that level selects its
 * first entry and requests that entry's children, which fill the right list. Tapping another left
 * entry loads its children instead. Tapping a right row posts a GoodsClassifyEvent carrying the
 * current left and right entries, then closes the screen. mLClassify and mRClassify back the two
 * adapters, so every change to them is followed by a notify call.
 */
package com.callalio.mall.ui.shopmana.goods;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.base.event.GoodsClassifyEvent;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.cate.ClassifyBean;
import com.callalio.mall.ui.shopmana.goods.adapter.ShopAddClassifyRightAdapter;
import com.callalio.mall.ui.store.adapter.ClassifyLeftAdapter;
import com.callalio.mall.ui.store.utils.ShopClassifyUtil;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择分类
 */
public class ShopGoodsClassifyActivity extends BaseActivity {

	@BindView(R.id.top_title)
	MyTitleView topTitle;
	@BindView(R.id.left_recycler_view)
	RecyclerView leftRecyclerView;
	@BindView(R.id.right_recycler_view)
	RecyclerView rightRecyclerView;
	@BindView(R.id.list_no_data_lay)
	View listNoDataLay;

	/**
	 * Backing lists handed to the adapters in onInitView; they are cleared and refilled in place,
	 * never replaced, so the adapters keep seeing the same list objects.
	 */
	private final List<ClassifyBean> mLClassify = new ArrayList<ClassifyBean>();
	private final List<ClassifyBean> mRClassify = new ArrayList<ClassifyBean>();

	private ClassifyLeftAdapter recyclerLeftAdapter;
	private ShopAddClassifyRightAdapter recyclerRightAdapter;
	/**
	 * Index of the highlighted left entry; it is reset to 0 whenever the top level reloads, so a
	 * later tap on entry 0 is treated as no change.
	 */
	private int currentTabIndex = 0;
	/**
	 * classifyOne is the last selected left entry and classifyTwo the chosen right entry; both are
	 * placed in the posted event.
	 */
	private ClassifyBean classifyOne;
	private ClassifyBean classifyTwo;

	@Override
	protected void handleMsg(Message msg) {
		super.handleMsg(msg);
		switch (msg.what) {
			case HandlerCode.FAIL:
				hideProgress();
				if (msg.obj != null) {
					showMessage(msg.obj.toString());
				}
				break;
			case HandlerCode.SUCCESS:
				NewsResponse news = (NewsResponse) msg.obj;
				hideProgress();
				// Both levels use request code 5036, and arg2 is checked against 0 to tell them
				// apart, matching the classifyId of 0 that onInitView sends for the top level.
				if (msg.arg1 == 5036) {
					List<ClassifyBean> classifyData = GsonUtil.GsonToList(news.getData(), ClassifyBean.class);
					if (msg.arg2 == 0) {
						mLClassify.clear();
						if (classifyData != null && classifyData.size() > 0) {
							mLClassify.addAll(classifyData);
						}
						if (mLClassify != null && mLClassify.size() > 0) {
							// This progress indicator is hidden again by the reply to the child
							// request sent two lines below.
							showProgress("");
							currentTabIndex = 0;
							classifyOne = mLClassify.get(0);
							ShopClassifyUtil.selectClassifyBean(mLClassify, 0);
							// Loads the first entry's children as level 2, so the right list
							// matches the highlighted entry.
							getClassifyList(mLClassify.get(0).getId(), 2);
							listNoDataLay.setVisibility(View.GONE);
							leftRecyclerView.setVisibility(View.VISIBLE);
						} else {
							// With no top-level categories both lists are hidden and only the
							// empty view shows.
							leftRecyclerView.setVisibility(View.GONE);
							rightRecyclerView.setVisibility(View.GONE);
							listNoDataLay.setVisibility(View.VISIBLE);
						}
						recyclerLeftAdapter.notifyDataSetChanged();
					} else {
						// Any reply whose arg2 is not 0 is taken as a child list and replaces the
						// right list.
						mRClassify.clear();
						if (classifyData != null && classifyData.size() > 0) {
							mRClassify.addAll(classifyData);
						}
						recyclerRightAdapter.notifyDataSetChanged();
						if (mRClassify != null && mRClassify.size() > 0) {
							listNoDataLay.setVisibility(View.GONE);
							rightRecyclerView.setVisibility(View.VISIBLE);
						} else {
							rightRecyclerView.setVisibility(View.GONE);
							listNoDataLay.setVisibility(View.VISIBLE);
						}
					}
				}
				break;
		}
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.shop_goods_classify_activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	protected void onInitView() {
		super.onInitView();
		showProgress("");
		topTitle.setTitle("选择分类");
		topTitle.setBgColor(3, (BaseActivity) mContext);
		topTitle.setLeftBackGround(R.drawable.back_black);
		topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
			@Override
			public void onLeftBtnClick() {
				hintKbTwo();
				finish();
			}
		});
		leftRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		recyclerLeftAdapter = new ClassifyLeftAdapter(mContext, mLClassify);
		leftRecyclerView.setAdapter(recyclerLeftAdapter);
		recyclerLeftAdapter.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view,
								   int position) {
				// Tapping the entry that is already selected is ignored, so no duplicate request
				// is sent.
				if (currentTabIndex != position) {
					classifyOne = mLClassify.get(position);
					showProgress("");
					ShopClassifyUtil.selectClassifyBean(mLClassify, position);
					currentTabIndex = position;
					recyclerLeftAdapter.notifyDataSetChanged();
					getClassifyList(mLClassify.get(position).getId(), 2);
				}
			}
		});

		rightRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		recyclerRightAdapter = new ShopAddClassifyRightAdapter(mContext, mRClassify);
		recyclerRightAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
				// classifyOne here is whichever left entry was selected last, either on load or by
				// a tap.
				classifyTwo = mRClassify.get(position);
				EventBus.getDefault().post(new GoodsClassifyEvent(classifyOne, classifyTwo, null));
				finish();
			}
		});
		recyclerRightAdapter.setOnRecyclerViewItemListener(new ShopAddClassifyRightAdapter.OnRecyclerViewItemListener() {
			@Override
			public void onItemClickListener(View view, ClassifyBean bean) {
				// The row listener sends the bean it is given as the third value. classifyTwo is
				// the right-hand row that contains the clicked view.
				View itemView = rightRecyclerView.findContainingItemView(view);
				int position = itemView == null ? RecyclerView.NO_POSITION : rightRecyclerView.getChildAdapterPosition(itemView);
				// If the clicked view is not inside a bound row, classifyTwo keeps its earlier
				// value, which is still null when no right row was chosen before.
				if (position >= 0 && position < mRClassify.size()) {
					classifyTwo = mRClassify.get(position);
				}
				EventBus.getDefault().post(new GoodsClassifyEvent(classifyOne, classifyTwo, bean));
				finish();
			}
		});
		rightRecyclerView.setAdapter(recyclerRightAdapter);
		// Starts the chain: a classifyId of 0 leaves out fatherId and asks for level 1.
		getClassifyList(0, 1);
	}

	/**
	 * classifyId 为0时查询一级分类，否则查询其下级分类；tag 为分类级别
	 */
	private void getClassifyList(int classifyId, int tag) {
		HashMap<String, Object> maps = new HashMap<>();
		maps.put("pageIndex", 1);
		// A single page of up to 10000 entries is requested so a whole level arrives in one reply.
		maps.put("pageSize", 10000);
		if (classifyId > 0) {
			maps.put("fatherId", classifyId);
		}
		maps.put("type", 2);
		maps.put("level", tag);
		// classifyId is passed next to request code 5036 so that handleMsg can tell a top-level
		// reply from a child reply.
		UserApi.postMethod(handler, mContext, 5036, classifyId, maps, Urls.GOODCATEGORY, (BaseActivity) mContext);
	}
}
