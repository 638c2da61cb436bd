/*
 * Binds the views of the integral rank screen to the fields of an IntegralRankActivity and wires
 * the clicks of its three top-rank rows. The constructor looks up every id in a source view,
 * stores each result straight into the activity's fields, and attaches one debounced click
 * listener to each of the three LinearLayout rows, all forwarding to target.onClick. unbind
 * reverses this by nulling every field and detaching those three listeners. After unbind, the
 * instance cannot be used again.
 */
package com.callalio.mall.ui.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class IntegralRankActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a second unbind call is
   * detected.
   */
  private IntegralRankActivity target;

  /**
   * The three row views are kept here as well as in the activity's fields, because unbind nulls
   * the activity fields before it detaches the listeners.
   */
  private View viewLlOne;

  private View viewLlTwo;

  private View viewLlThree;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window.
   */
  public IntegralRankActivity_ViewBinding(IntegralRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralRankActivity_ViewBinding(final IntegralRankActivity target, View source) {
    this.target = target;

    // The "required" lookups throw instead of returning null when an id is absent or has the wrong
    // type. A missing view fails here, at bind time, not later at first use.
    target.tvOneDone = Utils.findRequiredViewAsType(source, R.id.tv_one_done, "field 'tvOneDone'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    View view;
    // The row is fetched as a plain View and then cast, so the same reference can be both stored
    // in llOne and kept in viewLlOne for listener removal.
    view = Utils.findRequiredView(source, R.id.ll_one, "field 'llOne' and method 'onClick'");
    target.llOne = Utils.castView(view, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    viewLlOne = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once. The anonymous class captures target, which is why unbind must clear
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTwoDone = Utils.findRequiredViewAsType(source, R.id.tv_two_done, "field 'tvTwoDone'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_two, "field 'llTwo' and method 'onClick'");
    target.llTwo = Utils.castView(view, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    viewLlTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvThreeDone = Utils.findRequiredViewAsType(source, R.id.tv_three_done, "field 'tvThreeDone'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    // The third row follows the same pattern as the first two: a cast field, a kept reference and
    // a debounced listener that forwards to the shared onClick.
    view = Utils.findRequiredView(source, R.id.ll_three, "field 'llThree' and method 'onClick'");
    target.llThree = Utils.castView(view, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    viewLlThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLogoTwo = Utils.findRequiredViewAsType(source, R.id.iv_logo_two, "field 'ivLogoTwo'", ImageView.class);
    target.rlTwo = Utils.findRequiredViewAsType(source, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    target.ivLogoOne = Utils.findRequiredViewAsType(source, R.id.iv_logo_one, "field 'ivLogoOne'", ImageView.class);
    target.rlOne = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    target.ivLogoThree = Utils.findRequiredViewAsType(source, R.id.iv_logo_three, "field 'ivLogoThree'", ImageView.class);
    target.rlThree = Utils.findRequiredViewAsType(source, R.id.rl_three, "field 'rlThree'", RelativeLayout.class);
    target.tvCreditTwo = Utils.findRequiredViewAsType(source, R.id.tv_credit_two, "field 'tvCreditTwo'", TextView.class);
    target.tvCreditOne = Utils.findRequiredViewAsType(source, R.id.tv_credit_one, "field 'tvCreditOne'", TextView.class);
    target.tvCreditThree = Utils.findRequiredViewAsType(source, R.id.tv_credit_three, "field 'tvCreditThree'", TextView.class);
    target.reclyView = Utils.findRequiredViewAsType(source, R.id.recly_view, "field 'reclyView'", RecyclerView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    target.listNoDataScorll = Utils.findRequiredViewAsType(source, R.id.list_no_data_scorll, "field 'listNoDataScorll'", RelativeLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.tvNicknameTwo = Utils.findRequiredViewAsType(source, R.id.tv_nickname_two, "field 'tvNicknameTwo'", TextView.class);
    target.tvNicknameOne = Utils.findRequiredViewAsType(source, R.id.tv_nickname_one, "field 'tvNicknameOne'", TextView.class);
    target.tvNicknameThree = Utils.findRequiredViewAsType(source, R.id.tv_nickname_three, "field 'tvNicknameThree'", TextView.class);
  }

  @Override
  public void unbind() {
    IntegralRankActivity target = this.target;
    // Calling unbind twice throws IllegalStateException, because target was already set to null by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOneDone = null;
    target.tvOne = null;
    target.ivOne = null;
    target.llOne = null;
    target.tvTwoDone = null;
    target.tvTwo = null;
    target.ivTwo = null;
    target.llTwo = null;
    target.tvThreeDone = null;
    target.tvThree = null;
    target.ivThree = null;
    target.llThree = null;
    target.ivLogoTwo = null;
    target.rlTwo = null;
    target.ivLogoOne = null;
    target.rlOne = null;
    target.ivLogoThree = null;
    target.rlThree = null;
    target.tvCreditTwo = null;
    target.tvCreditOne = null;
    target.tvCreditThree = null;
    target.reclyView = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataBtn = null;
    target.listNoDataScorll = null;
    target.topTitle = null;
    target.tvNicknameTwo = null;
    target.tvNicknameOne = null;
    target.tvNicknameThree = null;

    // Detaching the listeners drops the anonymous classes that capture the activity, so the row
    // views no longer reference it once it is unbound.
    viewLlOne.setOnClickListener(null);
    viewLlOne = null;
    viewLlTwo.setOnClickListener(null);
    viewLlTwo = null;
    viewLlThree.setOnClickListener(null);
    viewLlThree = null;
  }
}
