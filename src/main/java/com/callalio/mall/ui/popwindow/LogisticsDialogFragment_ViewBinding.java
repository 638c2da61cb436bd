/*
 * Connects the logistics dialog's five views to its fields: one title, two lists and two buttons.
 * Only the select and dismiss buttons get debouncing listeners, and both forward to
 * `onViewClicked`. `unbind` clears every field and removes those two listeners, and can run only
 * once.
 */
package com.callalio.mall.ui.popwindow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.callalio.mall.widget.MaxHeightRecyclerView;

public class LogisticsDialogFragment_ViewBinding implements Unbinder {
  private LogisticsDialogFragment target;

  private View logisticsDialogSelectBtnView;

  private View fragmentLogisticsDissBtnView;

  /**
   * `findRequiredViewAsType` finds and casts in one step for views without click handling.
   * Clickable views are found and cast separately so the raw view can be kept for listener
   * removal.
   */
  public LogisticsDialogFragment_ViewBinding(LogisticsDialogFragment target, View source) {
    this.target = target;

    View view;
    target.dataListTitle = Utils.findRequiredViewAsType(source, R.id.data_list_title, "field 'dataListTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logistics_dialog_select_btn, "field 'logisticsDialogSelectBtn' and method 'onViewClicked'");
    target.logisticsDialogSelectBtn = Utils.castView(view, R.id.logistics_dialog_select_btn, "field 'logisticsDialogSelectBtn'", RelativeLayout.class);
    logisticsDialogSelectBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both lists must be `MaxHeightRecyclerView` in the layout, since the dialog calls
    // `setMaxHeight` on the left one.
    target.mRecyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recycler_view_left, "field 'mRecyclerViewLeft'", MaxHeightRecyclerView.class);
    target.mRecyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recycler_view_right, "field 'mRecyclerViewRight'", MaxHeightRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_logistics_diss_btn, "field 'fragmentLogisticsDissBtn' and method 'onViewClicked'");
    target.fragmentLogisticsDissBtn = Utils.castView(view, R.id.fragment_logistics_diss_btn, "field 'fragmentLogisticsDissBtn'", LinearLayout.class);
    fragmentLogisticsDissBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LogisticsDialogFragment target = this.target;
    // A second call throws, because `target` was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataListTitle = null;
    target.logisticsDialogSelectBtn = null;
    target.mRecyclerViewLeft = null;
    target.mRecyclerViewRight = null;
    target.fragmentLogisticsDissBtn = null;

    // Only the two clickable views have listeners to remove; the other three views need just their
    // fields cleared.
    logisticsDialogSelectBtnView.setOnClickListener(null);
    logisticsDialogSelectBtnView = null;
    fragmentLogisticsDissBtnView.setOnClickListener(null);
    fragmentLogisticsDissBtnView = null;
  }
}
