/*
 * Connects ShopClassifyActivity to its layout: each annotated field is looked up by id in a root
 * view, checked and cast to its declared type. The three click views get listeners that forward to
 * the activity's onViewClicked. unbind undoes all of this and may run only once.
 */
package com.callalio.mall.ui.store;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;

public class ShopClassifyActivity_ViewBinding implements Unbinder {
    private ShopClassifyActivity target;
    /**
     * References to the clickable views are kept so unbind can remove their listeners after the
     * activity's own fields are nulled.
     */
    private View backBtnView;
    private View goodSearchDissBtnView;
    private View goodSearchBtnView;

    public ShopClassifyActivity_ViewBinding(ShopClassifyActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    public ShopClassifyActivity_ViewBinding(final ShopClassifyActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field for the error raised when the id is not found, so
        // a layout missing any of these views fails at bind time rather than later.
        target.viewTopStatus = Utils.findRequiredView(source, R.id.viewTopStatus, "field 'viewTopStatus'");
        view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onViewClicked'");
        // The view is looked up once and then cast, so the same instance is both stored in the
        // field and given the listener.
        target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", RelativeLayout.class);
        backBtnView = view;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        target.goodSearchEt = Utils.findRequiredViewAsType(source, R.id.good_search_et, "field 'goodSearchEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.good_search_diss_btn, "field 'goodSearchDissBtn' and method 'onViewClicked'");
        target.goodSearchDissBtn = Utils.castView(view, R.id.good_search_diss_btn, "field 'goodSearchDissBtn'", RelativeLayout.class);
        goodSearchDissBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.good_search_btn, "field 'goodSearchBtn' and method 'onViewClicked'");
        target.goodSearchBtn = Utils.castView(view, R.id.good_search_btn, "field 'goodSearchBtn'", RelativeLayout.class);
        goodSearchBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.left_recycler_view, "field 'leftRecyclerView'", RecyclerView.class);
        target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.right_recycler_view, "field 'rightRecyclerView'", RecyclerView.class);
        target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
    }

    @Override
    public void unbind() {
        ShopClassifyActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The fields are nulled so the activity no longer holds its views after unbinding.
        target.viewTopStatus = null;
        target.backBtn = null;
        target.goodSearchEt = null;
        target.goodSearchDissBtn = null;
        target.goodSearchBtn = null;
        target.leftRecyclerView = null;
        target.rightRecyclerView = null;
        target.listNoDataLay = null;

        // Removing the listeners drops the anonymous classes that still reference the activity.
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        goodSearchDissBtnView.setOnClickListener(null);
        goodSearchDissBtnView = null;
        goodSearchBtnView.setOnClickListener(null);
        goodSearchBtnView = null;


    }
}
