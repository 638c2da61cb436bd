/*
 * Connects TaskActivity's annotated fields and click handler to real views. The constructor looks
 * up each view by id in the source tree and stores it on the activity. For each button it also
 * installs a debouncing listener that forwards clicks to onViewClicked. unbind reverses all of
 * this and can run only once.
 */
package com.callalio.mall.ui.personal.task;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class TaskActivity_ViewBinding implements Unbinder {
  private TaskActivity target;

  /**
   * These button references are kept so that unbind can remove their listeners after the
   * activity's fields have been cleared.
   */
  private View taskOneBtnView;
  private View taskTwoBtnView;
  private View taskThreeBtnView;

  @UiThread
  public TaskActivity_ViewBinding(TaskActivity target) {
    // Uses the window's decor view as the source, so ids anywhere in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskActivity_ViewBinding(final TaskActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // message names the field concerned.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    view = Utils.findRequiredView(source, R.id.task_one_btn, "field 'taskOneBtn' and method 'onViewClicked'");
    target.taskOneBtn = Utils.castView(view, R.id.task_one_btn, "field 'taskOneBtn'", TextView.class);
    taskOneBtnView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. The anonymous
    // listener captures target, which is why unbind removes it again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_two_btn, "field 'taskTwoBtn' and method 'onViewClicked'");
    target.taskTwoBtn = Utils.castView(view, R.id.task_two_btn, "field 'taskTwoBtn'", TextView.class);
    taskTwoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.task_three_btn, "field 'taskThreeBtn' and method 'onViewClicked'");
    target.taskThreeBtn = Utils.castView(view, R.id.task_three_btn, "field 'taskThreeBtn'", TextView.class);
    taskThreeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is nulled first, so a second unbind sees null and
    // throws.
    TaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.taskOneBtn = null;
    target.taskTwoBtn = null;
    target.taskThreeBtn = null;

    // Removing each listener drops the button's reference to the activity that the anonymous class
    // holds.
    taskOneBtnView.setOnClickListener(null);
    taskOneBtnView = null;
    taskTwoBtnView.setOnClickListener(null);
    taskTwoBtnView = null;
    taskThreeBtnView.setOnClickListener(null);
    taskThreeBtnView = null;
  }
}
