/*
 * Binds eight views of ShopOrderSearchSuccessActivity into its fields and routes clicks on the
 * back, clear and search buttons to the activity's onClick. For those three buttons the view is
 * found once, cast for its field, and given a DebouncingOnClickListener, which drops repeated
 * clicks in quick succession. The three clicked views are also kept in their own fields so that
 * unbind can detach their listeners after it nulls the target's fields. unbind can succeed only
 * once per binding.
 */
package com.callalio.mall.ui.shopmana.order;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopOrderSearchSuccessActivity_ViewBinding implements Unbinder {
    private ShopOrderSearchSuccessActivity target;

    private View backBtnView;

    private View searchDissBtnView;

    private View searchBtnView;


    public ShopOrderSearchSuccessActivity_ViewBinding(ShopOrderSearchSuccessActivity target) {
        // With no source view given, every lookup searches the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }


    public ShopOrderSearchSuccessActivity_ViewBinding(ShopOrderSearchSuccessActivity target, View source) {
        this.target = target;
        target.viewTopStatus = Utils.findRequiredView(source, R.id.viewTopStatus, "field 'viewTopStatus'");
        View view;
        // The description string names both the field and the method, so the error for a missing
        // view reports both users of that id.
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", RelativeLayout.class);
        // The view is kept here because the target's field is nulled on unbind and could no longer
        // be used to detach the listener.
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three buttons call the same onClick, which branches on the view id.
                target.onClick(p0);
            }
        });
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.search_diss_btn, "field 'searchDissBtn' and method 'onClick'");
        target.searchDissBtn = Utils.castView(view, R.id.search_diss_btn, "field 'searchDissBtn'", RelativeLayout.class);
        searchDissBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onClick'");
        target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", RelativeLayout.class);
        searchBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'",
            RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'",
            SmartRefreshLayout.class);
        // This view is stored as a plain View with no cast, because the activity only toggles its
        // visibility.
        target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
    }


    @Override
    public void unbind() {
        ShopOrderSearchSuccessActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a second unbind call reaches the exception above instead
        // of running twice.
        this.target = null;
        target.viewTopStatus = null;
        target.backBtn = null;
        target.searchEt = null;
        target.searchDissBtn = null;
        target.searchBtn = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.listNoDataLay = null;

        // Removing the listeners stops a late click from calling onClick on an activity whose
        // fields are already null.
        backBtnView.setOnClickListener(null);
        backBtnView = null;

        searchDissBtnView.setOnClickListener(null);
        searchDissBtnView = null;

        searchBtnView.setOnClickListener(null);
        searchBtnView = null;
    }
}
