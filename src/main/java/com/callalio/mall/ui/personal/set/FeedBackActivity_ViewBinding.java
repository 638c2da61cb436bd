/*
 * Wires FeedBackActivity's annotated view fields and its click handler to the views under a root,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * that root. Every lookup is required, so a layout that lacks one of these ids fails during
 * binding rather than later. Only list_view_tv gets a listener, which routes taps to onViewClicked
 * through a debouncing listener.
 */
package com.callalio.mall.ui.personal.set;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class FeedBackActivity_ViewBinding implements Unbinder {
    private FeedBackActivity target;

    /**
     * Kept so unbind can remove the click listener set on it.
     */
    private View listViewTvView;

    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'tvCurrentNum'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.reclyView = Utils.findRequiredViewAsType(source, R.id.recly_view, "field 'reclyView'", RecyclerView.class);
        // One lookup serves both the field and the click handler, so the view is cast to TextView
        // after it is found.
        View view = Utils.findRequiredView(source, R.id.list_view_tv, "field 'listViewTv' and method 'onViewClicked'");
        target.listViewTv = Utils.castView(view, R.id.list_view_tv, "field 'listViewTv'", TextView.class);
        listViewTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitleOne = Utils.findRequiredViewAsType(source, R.id.tv_title_one, "field 'tvTitleOne'", TextView.class);
        target.tvImageNumber = Utils.findRequiredViewAsType(source, R.id.tv_image_number, "field 'tvImageNumber'", TextView.class);
    }

    @Override
    public void unbind() {
        FeedBackActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.etContent = null;
        target.tvCurrentNum = null;
        target.tvTotal = null;
        target.reclyView = null;
        target.listViewTv = null;
        target.tvTitleOne = null;
        target.tvImageNumber = null;

        // Detaching the listener releases the inner class's reference to the activity.
        listViewTvView.setOnClickListener(null);
        listViewTvView = null;
    }
}
