/*
 * Connects BalanceActivity's annotated view fields and click handler to the inflated layout. The
 * constructor finds every view by id under the given root, casts it to the field's type and stores
 * it on the activity. The withdraw and back buttons also get listeners that forward to the
 * activity's onClick, and they are kept here so unbind can detach those listeners. unbind clears
 * all of this once, after which the activity's view fields are null.
 */
package com.callalio.mall.ui.personal.balance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BalanceActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which marks the bindings as cleared.
     */
    private BalanceActivity target;

    /**
     * These clickable views are kept only so that unbind can remove their listeners.
     */
    private View balanceTaskBtnView;
    private View goodBackBtnView;

    public BalanceActivity_ViewBinding(BalanceActivity target) {
        // Uses the window's decor view as the root, so every id is searched for in the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at once, naming the quoted field, if the id is not in the
        // layout, rather than leaving a null field.
        target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
        target.userBalanceTv = Utils.findRequiredViewAsType(source, R.id.user_balance_tv, "field 'userBalanceTv'", TextView.class);
        // The description names both the field and the method because this view carries both the
        // binding and the click handler.
        view = Utils.findRequiredView(source, R.id.balance_task_btn, "field 'balanceTaskBtn' and method 'onClick'");
        target.balanceTaskBtn = Utils.castView(view, R.id.balance_task_btn, "field 'balanceTaskBtn'", LinearLayout.class);
        balanceTaskBtnView = view;
        // The debouncing listener drops repeat clicks that arrive before the previous one is
        // handled, so a double tap does not open two withdraw dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewTopStatus = Utils.findRequiredView(source, R.id.view_top_status, "field 'viewTopStatus'");
        view = Utils.findRequiredView(source, R.id.good_back_btn, "field 'goodBackBtn' and method 'onClick'");
        target.goodBackBtn = Utils.castView(view, R.id.good_back_btn, "field 'goodBackBtn'", RelativeLayout.class);
        goodBackBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.goodTopView = Utils.findRequiredViewAsType(source, R.id.good_top_view, "field 'goodTopView'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.ivRecharge = Utils.findRequiredViewAsType(source, R.id.iv_recharge, "field 'ivRecharge'", ImageView.class);
        target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
        target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
        target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    }

    @Override
    public void unbind() {
        BalanceActivity target = this.target;
        // A second call fails because the target reference is already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewStatus = null;
        target.userBalanceTv = null;
        target.balanceTaskBtn = null;
        target.viewTopStatus = null;
        target.goodBackBtn = null;
        target.goodTopView = null;
        target.toolbar = null;
        target.collapsingToolbarLayout = null;
        target.appBarLayout = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.listNoDataLay = null;
        target.mSwipeRefreshLayout = null;
        target.ivRecharge = null;
        target.listNoDataImv = null;
        target.listNoDataTv = null;
        target.listNoDataBtn = null;

        // The listeners capture the activity, so detaching them stops the views from holding it;
        // the view references are then dropped.
        balanceTaskBtnView.setOnClickListener(null);
        balanceTaskBtnView = null;
        goodBackBtnView.setOnClickListener(null);
        goodBackBtnView = null;
    }
}
