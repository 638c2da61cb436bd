/*
 * Connects a CollectGoodFragment to its layout. The constructor finds each required view in source
 * by id, stores it in the fragment's field, and hooks the all-select and delete views to
 * onViewClicked. unbind undoes this once by nulling the fields and detaching both listeners, and a
 * second unbind throws IllegalStateException.
 */
package com.callalio.mall.ui.personal.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectGoodFragment_ViewBinding implements Unbinder {
    private CollectGoodFragment target;

    /**
     * Kept only so unbind can remove the click listeners set on these two views.
     */
    private View view7f08026e;
    private View view7f0800f1;

    public CollectGoodFragment_ViewBinding(final CollectGoodFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails during binding if the id is missing or the view has another
        // type, so the layout must contain every view looked up here.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.btnCollect = Utils.findRequiredViewAsType(source, R.id.btn_collect, "field 'btnCollect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_all_collect_btn, "field 'layoutAllCollectBtn' and method 'onViewClicked'");
        target.layoutAllCollectBtn = Utils.castView(view, R.id.layout_all_collect_btn, "field 'layoutAllCollectBtn'", LinearLayout.class);
        view7f08026e = view;
        // Forwards the tap to onViewClicked, which tells the two buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.collect_delete_btn, "field 'collectDeleteBtn' and method 'onViewClicked'");
        target.collectDeleteBtn = Utils.castView(view, R.id.collect_delete_btn, "field 'collectDeleteBtn'", TextView.class);
        view7f0800f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.collectBottomLay = Utils.findRequiredViewAsType(source, R.id.collect_bottom_lay, "field 'collectBottomLay'", LinearLayout.class);
        // listNoDataLay is a plain View, so it is looked up without a typed cast.
        target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
    }

    @Override
    public void unbind() {
        CollectGoodFragment target = this.target;
        // target works as the bound flag: it is nulled before the fields, so any later unbind
        // fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.btnCollect = null;
        target.layoutAllCollectBtn = null;
        target.collectDeleteBtn = null;
        target.collectBottomLay = null;
        target.listNoDataLay = null;

        view7f08026e.setOnClickListener(null);
        view7f08026e = null;
        view7f0800f1.setOnClickListener(null);
        view7f0800f1 = null;
    }
}
