/*
 * Shows the tracking history of one shipment. The carrier name and tracking number arrive as
 * intent extras; they fill a header line, and the number alone is sent as "code" to
 * Urls.ORDERMOVING. handleMsg receives the reply, parses it into OrderMovingBean rows, refills
 * mList for the adapter, and switches between the list and the empty-state layout. Pull-to-refresh
 * repeats the same request, and load-more is off because each reply replaces the list whole. The
 * copy button puts carrier and number on the clipboard.
 */
package com.callalio.mall.ui.shopmana.order.logistics;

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
import com.callalio.mall.ui.order.bean.OrderMovingBean;
import com.callalio.mall.ui.shopmana.order.logistics.adapter.ShopOrderLogisticsAdapter;
import com.callalio.mall.utils.ClipBoardUtils;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.Urls;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.widget.MyTitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopOrderLogisticsActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.shop_order_logistics_code_tv)
    TextView shopOrderLogisticsCodeTv;
    @BindView(R.id.shop_order_logistics_code_copy_btn)
    TextView shopOrderLogisticsCodeCopyBtn;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.list_no_data_lay)
    View listNoDataLay;

    /**
     * This list is handed to the adapter in onInitView. handleMsg clears and refills this same
     * instance rather than replacing it, and then calls notifyDataSetChanged.
     */
    private final List<OrderMovingBean> mList = new ArrayList<>();
    private ShopOrderLogisticsAdapter mRecyclerAdapter;
    //物流单号
    private String logisticsCode;
    //物流名称
    private String logisticsCompany;

    @Override
    protected int getLayoutResource() {
        return R.layout.shop_order_logistics_activity;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        switch (msg.what) {
            case HandlerCode.SUCCESS:
                NewsResponse responses = (NewsResponse) msg.obj;
                hideProgress();
                if (msg.arg1 == 5060) {
                    mRefreshLayout.finishRefresh();
                    List<OrderMovingBean> mMovingList = GsonUtil.GsonToList(responses.getData(),OrderMovingBean.class);
                    // Clearing before adding means a null or empty parse leaves no stale rows and
                    // falls through to the empty-state layout.
                    mList.clear();
                    if (mMovingList != null && mMovingList.size()>0)
                    {
                        mList.addAll(mMovingList);
                    }
                    mRecyclerAdapter.notifyDataSetChanged();
                    // Exactly one of the list and the no-data layout is visible: any rows show the
                    // list, none show the placeholder.
                    if (mList != null && mList.size() > 0) {
                        listNoDataLay.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                        listNoDataLay.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case HandlerCode.FAIL:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }

                // On failure the existing rows are kept rather than cleared, so a failed refresh
                // still shows the last loaded history, with the same visibility rule as success.
                if (msg.arg1 == 5060) {
                    mRefreshLayout.finishRefresh();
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

        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // The spinner opened here is closed by hideProgress in handleMsg on either outcome of the
        // first request.
        showProgress("");
        mRefreshLayout.setEnableLoadMore(false);
        // Both extras are read before the header text is built and before the first getDataList,
        // which sends logisticsCode.
        logisticsCode = getIntent().getStringExtra("logisticsCode");
        logisticsCompany = getIntent().getStringExtra("logisticsCompany");
        topTitle.setTitle("查看物流");
        topTitle.setBgColor(3, (BaseActivity) mContext);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

        // A missing part is dropped together with its full-width colon. For example, company "C"
        // and code "123" give "C：123", no code gives "C", and no company gives "：123".
        String companyStr = !StringUtil.isNullOrEmpty(logisticsCompany) ? logisticsCompany : "";
        String codeStr = !StringUtil.isNullOrEmpty(logisticsCode) ? "：" + logisticsCode : "";
        shopOrderLogisticsCodeTv.setText(companyStr + codeStr);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new ShopOrderLogisticsAdapter(mContext, mList);
        mRecyclerView.setAdapter(mRecyclerAdapter);
        // Each pull repeats the same request; handleMsg ends the indicator with finishRefresh on
        // success or failure.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDataList();
            }
        });

        getDataList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.shop_order_logistics_code_copy_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_order_logistics_code_copy_btn:
                // Company and number are joined by one space, e.g. "C 123", regardless of what the
                // header shows.
                ClipBoardUtils.copy(mContext, logisticsCompany + " " + logisticsCode);
                break;
        }
    }

    //获取物流进度
    private void getDataList() {
        // Only the tracking number is sent; the carrier name is used for display and copying.
        Map<String, Object> map = new HashMap<>();
        map.put("code", logisticsCode);
        UserApi.postMethod(handler, mContext, 5060, 5060,
                map, Urls.ORDERMOVING, (BaseActivity) mContext);
    }

}
