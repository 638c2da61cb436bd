/*
 * Binds the six view fields of a StoreEvaluateActivity with ButterKnife and sends taps on the
 * submit view to its onViewClicked method. unbind may run only once, and clears those fields and
 * removes that listener.
 */
package com.callalio.mall.ui.store;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.callalio.mall.widget.imageGrid.NinePhotoChoiceView;
import com.briretia.base.widget.CustomRoundAngleImageView;
import com.briretia.base.widget.MyTitleView;

public class StoreEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, so a second unbind throws.
   */
  private StoreEvaluateActivity target;

  /**
   * Keeps the submit view so unbind can remove its click listener.
   */
  private View view7f080663;

  @UiThread
  public StoreEvaluateActivity_ViewBinding(StoreEvaluateActivity target) {
    // Searches from the window's decor view, so every id must be somewhere in the activity's view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreEvaluateActivity_ViewBinding(final StoreEvaluateActivity target,
      View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.storeEvaluateShopIcon = Utils.findRequiredViewAsType(source, R.id.store_evaluate_shop_icon, "field 'storeEvaluateShopIcon'", CustomRoundAngleImageView.class);
    target.storeEvaluateShopName = Utils.findRequiredViewAsType(source, R.id.store_evaluate_shop_name, "field 'storeEvaluateShopName'", TextView.class);
    target.storeEvaluateContent = Utils.findRequiredViewAsType(source, R.id.store_evaluate_content, "field 'storeEvaluateContent'", EditText.class);
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recycler_view, "field 'imageRecyclerView'", NinePhotoChoiceView.class);
    // The submit view is looked up as a plain View for the listener and cast to TextView for the
    // field; a missing id or wrong type fails here.
    view = Utils.findRequiredView(source, R.id.store_evaluate_push_btn, "field 'storeEvaluatePushBtn' and method 'onViewClicked'");
    target.storeEvaluatePushBtn = Utils.castView(view, R.id.store_evaluate_push_btn, "field 'storeEvaluatePushBtn'", TextView.class);
    view7f080663 = view;
    // The debouncing listener calls onViewClicked only once for a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.storeEvaluateShopIcon = null;
    target.storeEvaluateShopName = null;
    target.storeEvaluateContent = null;
    target.imageRecyclerView = null;
    target.storeEvaluatePushBtn = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    view7f080663.setOnClickListener(null);
    view7f080663 = null;
  }
}
