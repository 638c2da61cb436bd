/*
 * Shows the tracking history of one shipment. onInitView reads the tracking code and carrier from
 * the intent and displays them, attaches a list adapter over mList, and posts a request carrying
 * the code. The response comes back into handleMsg as a handler message whose arg1 identifies the
 * request. A 5060 success replaces the contents of mList, then either the list or the no-data
 * layout is shown. The copy button puts the tracking code on the clipboard.
 */
package com.callalio.mall.ui.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.api.UserApi;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.ui.order.adapter.OrderLogisticsAdapter;
import com.callalio.mall.ui.order.bean.OrderMovingBean;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 查看物流
 */

public class OrderLogisticsActivity extends BaseActivity {
	@BindView(R.id.top_title)
	MyTitleView topTitle;
	@BindView(R.id.order_logistics_code)
	TextView orderLogisticsCode;
	@BindView(R.id.order_logistics_copy_btn)
	TextView orderLogisticsCopyBtn;
	@BindView(R.id.recycler_view)
	RecyclerView mRecyclerView;
	@BindView(R.id.list_no_data_lay)
	View listNoDataLay;
	/**
	 * The adapter holds this same list object, so it is only ever changed in place with clear and
	 * addAll, never reassigned.
	 */
	private final List<OrderMovingBean> mList = new ArrayList<>();
	private OrderLogisticsAdapter mRecyclerAdapter;
	/**
	 * This is null when the intent has no "logisticsCode" extra; the copy button then does
	 * nothing, and the request sends a null "code".
	 */
	private String logisticsCode;
	private String logisticsCompany;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	protected void handleMsg(Message msg) {
		super.handleMsg(msg);
		// msg.what chooses between failure and success, and arg1 then picks the request the
		// message belongs to.
		switch (msg.what) {
			case HandlerCode.FAIL:
				hideProgress();
				// The error text is shown only when the message carries one; the progress
				// indicator is hidden either way.
				if (null != msg.obj) {
					showMessage(msg.obj.toString());
				}
				switch (msg.arg1) {
					case 5060://物流信息
						// A failure leaves mList as it was, so earlier rows stay visible; on a
						// first load mList is still empty and the no-data layout appears.
						mRecyclerAdapter.notifyDataSetChanged();
						if (null != mList && mList.size() > 0) {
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
				NewsResponse obj = (NewsResponse) msg.obj;
				hideProgress();
				switch (msg.arg1) {
					case 5060:
						// A null or empty parse result leaves mList empty after the clear, which
						// leads to the no-data layout below.
						List<OrderMovingBean> objBean = GsonUtil.GsonToList(obj.getData(), OrderMovingBean.class);
						mList.clear();
						if (null != objBean && objBean.size() > 0) {
							mList.addAll(objBean);
						}
						mRecyclerAdapter.notifyDataSetChanged();
						if (null != mList && mList.size() > 0) {
							listNoDataLay.setVisibility(View.GONE);
							mRecyclerView.setVisibility(View.VISIBLE);
						} else {
							mRecyclerView.setVisibility(View.GONE);
							listNoDataLay.setVisibility(View.VISIBLE);
						}
						break;
					case 5034:
					// Requests 5034 and 5058 both post an OperatorEvent with code 5034 and the
					// same arg2 to the default EventBus, so subscribers see a single event type
					// for either request; the toast appears only when arg2 is 3.
					case 5058:
						if (msg.arg2 == 3) {
							ToastUtil.show("已提醒商家发货！", mContext);
						}
						EventBus.getDefault().post(new OperatorEvent(5034, msg.arg2));

						break;
					default:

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
		// The progress indicator is hidden in both the failure and success branches of handleMsg.
		showProgress("");
		logisticsCode= getIntent().getStringExtra("logisticsCode");
		logisticsCompany= getIntent().getStringExtra("logisticsCompany");
		// With carrier "X" and code "123" this shows "X：123", using a full-width colon; with no
		// carrier it shows "：123", and with no code just "X".
		orderLogisticsCode.setText((StringUtil.isNullOrEmpty(logisticsCompany)?"":logisticsCompany)+(StringUtil.isNullOrEmpty(logisticsCode)?"":"："+logisticsCode));
		topTitle.setTitle("查看物流");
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
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		// The adapter must exist before getDataList, because the response handler calls
		// notifyDataSetChanged on it.
		mRecyclerAdapter = new OrderLogisticsAdapter(mContext, mList);
		mRecyclerView.setAdapter(mRecyclerAdapter);
		getDataList();
	}


	@OnClick({R.id.order_logistics_copy_btn})
	public void onViewClicked(View view) {
		if (view.getId() == R.id.order_logistics_copy_btn) {
			if (!StringUtil.isNullOrEmpty(logisticsCode)) {
				ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
				// The clip text is the raw tracking code, without the carrier name shown on
				// screen.
				ClipData clip = ClipData.newPlainText("text", logisticsCode);
				clipboard.setPrimaryClip(clip);
				ToastUtil.show("已复制", mContext);
			}
		}
	}

	/**
	 * 获取物流列表
	 */
	private void getDataList() {
		Map<String, String> params = new HashMap<>();
		params.put("code", logisticsCode);
		// The value 5060 passed here is the code that handleMsg uses to route the result to the
		// list branches.
		UserApi.postMethod(handler, mContext, 5060, 5060, params, Urls.ORDERMOVING, (BaseActivity) mContext);
	}

	@Override
	protected int getLayoutResource() {
		return R.layout.order_logistics_activity;
	}

}
