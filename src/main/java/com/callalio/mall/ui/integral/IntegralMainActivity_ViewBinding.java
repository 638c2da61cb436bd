/*
 * Connects IntegralMainActivity's @BindView fields to the views in its layout and wires the search
 * bar's click to onClick, following ButterKnife's Unbinder contract. The constructor looks up
 * every view and fails if one is missing or has the wrong type. unbind clears those fields and the
 * click listener again, and can run only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briretia.base.widget.MyTitleView;

public class IntegralMainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value afterwards marks this binding as released.
   */
  private IntegralMainActivity target;

  /**
   * Keeps the search bar view so unbind can remove the listener set on it.
   */
  private View view7f0802ad;

  public IntegralMainActivity_ViewBinding(IntegralMainActivity target) {
    // For an activity, the search for views starts from the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralMainActivity_ViewBinding(final IntegralMainActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", TextView.class);
    target.searchDissBtn = Utils.findRequiredViewAsType(source, R.id.search_diss_btn, "field 'searchDissBtn'", RelativeLayout.class);
    // Looked up once and used both as the llSearch field and as the click source. The debouncing
    // listener drops rapid repeat taps before it calls onClick.
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view7f0802ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.reclyViewCateTwo = Utils.findRequiredViewAsType(source, R.id.recly_view_cate_two, "field 'reclyViewCateTwo'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    target.listNoDataScorll = Utils.findRequiredViewAsType(source, R.id.list_no_data_scorll, "field 'listNoDataScorll'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IntegralMainActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tvIntegral = null;
    target.searchEt = null;
    target.searchDissBtn = null;
    target.llSearch = null;
    target.reclyViewCateTwo = null;
    target.recyclerView = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataBtn = null;
    target.listNoDataScorll = null;
    target.refreshLayout = null;

    // Detaching the listener releases the anonymous listener, which holds a reference to the
    // activity.
    view7f0802ad.setOnClickListener(null);
    view7f0802ad = null;
  }
}
