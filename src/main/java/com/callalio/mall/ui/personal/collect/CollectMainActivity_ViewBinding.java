/*
 * Connects a CollectMainActivity to its views. It finds the title bar and both entries' icons,
 * labels and buttons by id, and sends taps on the two buttons to onViewClicked. The one-argument
 * constructor searches the window's decor view, so the window must already have its content.
 * unbind releases the fields and listeners once, and calling it again throws
 * IllegalStateException.
 */
package com.callalio.mall.ui.personal.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class CollectMainActivity_ViewBinding implements Unbinder {
    private CollectMainActivity target;

    /**
     * Held so unbind can detach the listeners from the two entry buttons.
     */
    private View view7f0800f2;
    private View view7f0800f5;

    public CollectMainActivity_ViewBinding(CollectMainActivity target) {
        // Looks views up in the whole window rather than under a given root.
        this(target, target.getWindow().getDecorView());
    }

    public CollectMainActivity_ViewBinding(final CollectMainActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails at once if the layout lacks the id or holds another view
        // type, and the error message names the field.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.collectTypeOneIcon = Utils.findRequiredViewAsType(source, R.id.collect_type_one_icon, "field 'collectTypeOneIcon'", ImageView.class);
        target.collectTypeOneTv = Utils.findRequiredViewAsType(source, R.id.collect_type_one_tv, "field 'collectTypeOneTv'", TextView.class);
        // findRequiredView followed by castView is used where the same view needs a click hook as
        // well as a typed field.
        view = Utils.findRequiredView(source, R.id.collect_type_one_btn, "field 'collectTypeOneBtn' and method 'onViewClicked'");
        target.collectTypeOneBtn = Utils.castView(view, R.id.collect_type_one_btn, "field 'collectTypeOneBtn'", LinearLayout.class);
        view7f0800f2 = view;
        // Both buttons share onViewClicked, which picks the action from the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.collectTypeTwoIcon = Utils.findRequiredViewAsType(source, R.id.collect_type_two_icon, "field 'collectTypeTwoIcon'", ImageView.class);
        target.collectTypeTwoTv = Utils.findRequiredViewAsType(source, R.id.collect_type_two_tv, "field 'collectTypeTwoTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.collect_type_two_btn, "field 'collectTypeTwoBtn' and method 'onViewClicked'");
        target.collectTypeTwoBtn = Utils.castView(view, R.id.collect_type_two_btn, "field 'collectTypeTwoBtn'", LinearLayout.class);
        view7f0800f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CollectMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared first, so a second unbind hits the check above.
        this.target = null;

        target.topTitle = null;
        target.collectTypeOneIcon = null;
        target.collectTypeOneTv = null;
        target.collectTypeOneBtn = null;
        target.collectTypeTwoIcon = null;
        target.collectTypeTwoTv = null;
        target.collectTypeTwoBtn = null;

        // The listeners are removed as well as the fields nulled, so the buttons keep no reference
        // back to the activity.
        view7f0800f2.setOnClickListener(null);
        view7f0800f2 = null;
        view7f0800f5.setOnClickListener(null);
        view7f0800f5 = null;
    }
}
