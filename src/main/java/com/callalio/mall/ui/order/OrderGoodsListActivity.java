/*
 * Shows a read-only list of order items passed in the intent under "goodBeans". The
 * "isFromMakeOrder" flag changes the title and is passed to the adapter. Refresh and load-more are
 * off because the list holds only what the intent carried.
 */
package com.callalio.mall.ui.order;

import android.os.Bundle;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callalio.mall.R;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.ui.goods.adapter.GoodsOrderAdapter;
import com.callalio.mall.ui.order.bean.OrderGoodsBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briretia.base.widget.MyTitleView;

import java.util.ArrayList;
import java.util.List;

public class OrderGoodsListActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private final List<OrderGoodsBean> mList = new ArrayList<>();
    private GoodsOrderAdapter mRecyclerAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_recycler_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);

        // A null or empty extra leaves the list empty. The adapter is created after the list is
        // filled, so no notify call is needed.
        List<OrderGoodsBean> goodBeans = (List<OrderGoodsBean>) getIntent().getSerializableExtra("goodBeans");
        boolean isFromMakeOrder = getIntent().getBooleanExtra("isFromMakeOrder",false);
        if (goodBeans != null && goodBeans.size() > 0) {
            mList.addAll(goodBeans);
        }

        topTitle.setTitle("我的订单");
        // The default title is replaced when the screen is opened from order creation.
        if (isFromMakeOrder) {
            topTitle.setTitle("查看商品");
        }
        topTitle.setBgColor(3, OrderGoodsListActivity.this);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new GoodsOrderAdapter(mContext, mList,isFromMakeOrder);
        mRecyclerView.setAdapter(mRecyclerAdapter);
    }

    /**
     * This screen sends no requests, so messages get only the base handling.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
    }
}
