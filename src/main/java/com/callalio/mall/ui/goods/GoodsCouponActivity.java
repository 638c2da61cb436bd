/*
 * Lets the user pick one coupon for a single item, or none, and reports the choice to the rest of
 * the app over EventBus before closing. The caller supplies the coupon list, the currently chosen
 * coupon id and an index in the intent. onInitView copies these into mList, which the adapter
 * displays, and marks the current choice. Either an item tap or the "no coupon" button posts an
 * OperatorEvent carrying code 5033, the same index, and the chosen coupon or null, then finishes.
 */
package com.callalio.mall.ui.goods;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.callalio.mall.R;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.ui.goods.adapter.GoodsCouponAdapter;
import com.callalio.mall.ui.store.bean.ShopCouponBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.widget.MyTitleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsCouponActivity extends BaseActivity {
    /**
     * Event code read by whoever subscribes to OperatorEvent, so receivers must match on this
     * exact value.
     */
    private static final int UPDATA_USERCOUPON = 5033;
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.good_coupon_nol_img)
    ImageView goodCouponNolImg;
    @BindView(R.id.good_coupon_nol_btn)
    LinearLayout goodCouponNolBtn;
    @BindView(R.id.recly_view)
    RecyclerView mReclyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * The same list object is handed to the adapter, so it is filled in place and never replaced.
     */
    private final List<ShopCouponBean> mList = new ArrayList<>();
    private GoodsCouponAdapter mRecyclerAdapter;
    private int couponId;
    private boolean isCoupon = false;
    private int index;
    private int itemId;

    @Override
    protected int getLayoutResource() {
        return R.layout.goods_coupon_activity;
    }

    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the @OnClick handler through
        // GoodsCouponActivity_ViewBinding, which looks them up in the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Cleared before copying, so a repeated onInitView does not append the intent's coupons
        // twice.
        mList.clear();
        // index defaults to -1 and is not interpreted here; it is only echoed back in the event.
        // couponId defaults to 0, which the check below treats as no coupon chosen.
        index = getIntent().getIntExtra("index", -1);
        couponId = getIntent().getIntExtra("couponId", 0);
        // Unchecked cast of the extra. A missing extra leaves the list empty rather than failing.
        List<ShopCouponBean> userCoupons = (List<ShopCouponBean>) getIntent().getSerializableExtra("userCoupons");
        if (userCoupons != null) {
            if (userCoupons.size() > 0) {
                mList.addAll(userCoupons);
            }
        }
        // Both pull gestures are off because the whole list arrives in the intent and there is
        // nothing to reload.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);

        topTitle.setTitle("选择优惠券");
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.drawable.back_black);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                hintKbTwo();
                finish();
            }
        });
        mReclyView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerAdapter = new GoodsCouponAdapter(mContext, mList);
        mReclyView.setAdapter(mRecyclerAdapter);
        mRecyclerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Example: tapping the row at position 2 posts OperatorEvent(5033, index,
                // mList.get(2)) and highlights that coupon's id before closing.
                isCoupon = true;
                EventBus.getDefault().post(new OperatorEvent(UPDATA_USERCOUPON, index, mList.get(position)));
                goodCouponNolImg.setImageResource(R.drawable.login_icon_nol);
                mRecyclerAdapter.setChooseId(mList.get(position).getId());
                mRecyclerAdapter.notifyDataSetChanged();
                finish();
            }
        });
        // Any positive couponId highlights the matching row and shows the "none" icon as
        // unselected. Otherwise -1 is passed to the adapter and the "none" option shows as
        // selected.
        if (couponId > 0) {
            isCoupon = true;
            goodCouponNolImg.setImageResource(R.drawable.login_icon_nol);
            mRecyclerAdapter.setChooseId(couponId);
        } else {
            isCoupon = false;
            goodCouponNolImg.setImageResource(R.drawable.login_icon_sel);
            mRecyclerAdapter.setChooseId(-1);
        }
        mRecyclerAdapter.notifyDataSetChanged();
    }


    @OnClick(R.id.good_coupon_nol_btn)
    public void onViewClicked() {
        // A null coupon in the event means the item should go without a coupon.
        EventBus.getDefault().post(new OperatorEvent(UPDATA_USERCOUPON, index, null));
        isCoupon = false;
        goodCouponNolImg.setImageResource(R.drawable.login_icon_sel);
        mRecyclerAdapter.setChooseId(-1);
        mRecyclerAdapter.notifyDataSetChanged();
        finish();
    }
}
