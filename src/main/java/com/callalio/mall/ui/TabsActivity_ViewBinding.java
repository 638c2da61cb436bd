/*
 * Connects TabsActivity's annotated fields to views looked up by id under a source view and routes
 * clicks on the five tab containers to onViewClicked. The one-argument constructor uses the
 * window's decor view as source. Each required lookup fails with an exception when the id is
 * missing or the view has the wrong type. unbind reverses everything: it nulls the activity's
 * fields, detaches the five click listeners and forgets the target, so it can run only once.
 */
package com.callalio.mall.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;

public class TabsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks bindings as already cleared.
     */
    private TabsActivity target;

    /**
     * The five click views are kept so unbind can detach their listeners after the activity's
     * fields are nulled.
     */
    private View rbOneBtnView;
    private View rbTwoBtnView;
    private View rbThreeBtnView;
    private View rbFourBtnView;
    private View rbFiveBtnView;

    public TabsActivity_ViewBinding(TabsActivity target) {
        // Looks up views in the whole window, so the activity's layout must already be set when
        // this is built.
        this(target, target.getWindow().getDecorView());
    }

    public TabsActivity_ViewBinding(final TabsActivity target, View source) {
        this.target = target;

        target.tabsFrame = Utils.findRequiredViewAsType(source, R.id.tabs_frame, "field 'tabsFrame'", FrameLayout.class);
        target.bottomTv = Utils.findRequiredViewAsType(source, R.id.bottom_tv, "field 'bottomTv'", ImageView.class);
        target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        View view;
        // Fetched as a plain View first because the same view is both cast into the field and
        // given a click listener.
        view = Utils.findRequiredView(source, R.id.rb_one_btn, "field 'rbOneBtn' and method 'onViewClicked'");
        target.rbOneBtn = Utils.castView(view, R.id.rb_one_btn, "field 'rbOneBtn'", LinearLayout.class);
        rbOneBtnView = view;
        // The debouncing listener filters rapid repeat clicks and hands the clicked view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
        target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rb_two_btn, "field 'rbTwoBtn' and method 'onViewClicked'");
        target.rbTwoBtn = Utils.castView(view, R.id.rb_two_btn, "field 'rbTwoBtn'", LinearLayout.class);
        rbTwoBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
        target.tvThreeNum = Utils.findRequiredViewAsType(source, R.id.tv_three_num, "field 'tvThreeNum'", TextView.class);
        target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rb_three_btn, "field 'rbThreeBtn' and method 'onViewClicked'");
        target.rbThreeBtn = Utils.castView(view, R.id.rb_three_btn, "field 'rbThreeBtn'", LinearLayout.class);
        rbThreeBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgFour = Utils.findRequiredViewAsType(source, R.id.img_four, "field 'imgFour'", ImageView.class);
        target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rb_four_btn, "field 'rbFourBtn' and method 'onViewClicked'");
        target.rbFourBtn = Utils.castView(view, R.id.rb_four_btn, "field 'rbFourBtn'", LinearLayout.class);
        rbFourBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgFive = Utils.findRequiredViewAsType(source, R.id.img_five, "field 'imgFive'", ImageView.class);
        target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rb_five_btn, "field 'rbFiveBtn' and method 'onViewClicked'");
        target.rbFiveBtn = Utils.castView(view, R.id.rb_five_btn, "field 'rbFiveBtn'", LinearLayout.class);
        rbFiveBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TabsActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabsFrame = null;
        target.bottomTv = null;
        target.imgOne = null;
        target.tvOne = null;
        target.rbOneBtn = null;
        target.imgTwo = null;
        target.tvTwo = null;
        target.rbTwoBtn = null;
        target.imgThree = null;
        target.tvThreeNum = null;
        target.tvThree = null;
        target.rbThreeBtn = null;
        target.imgFour = null;
        target.tvFour = null;
        target.rbFourBtn = null;
        target.imgFive = null;
        target.tvFive = null;
        target.rbFiveBtn = null;

        // Removing the listeners drops their captured reference to the activity, so the views no
        // longer keep it alive.
        rbOneBtnView.setOnClickListener(null);
        rbOneBtnView = null;
        rbTwoBtnView.setOnClickListener(null);
        rbTwoBtnView = null;
        rbThreeBtnView.setOnClickListener(null);
        rbThreeBtnView = null;
        rbFourBtnView.setOnClickListener(null);
        rbFourBtnView = null;
        rbFiveBtnView.setOnClickListener(null);
        rbFiveBtnView = null;
    }
}
