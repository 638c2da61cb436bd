/*
 * Looks up each of ShopDetailActivity's annotated view fields under a root view and assigns it.
 * Butter Knife's required lookup fails if an id is missing or has another view type. unbind clears
 * the fields again and can run only once.
 */
package com.callalio.mall.ui.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briretia.base.widget.CustomRoundAngleImageView;
import com.briretia.base.widget.MyTitleView;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null to record that the bindings are gone.
   */
  private ShopDetailActivity target;

  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // Uses the activity window's decor view as the root, so every id must exist somewhere in the
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public ShopDetailActivity_ViewBinding(ShopDetailActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
    target.tvSoldMonth = Utils.findRequiredViewAsType(source, R.id.tv_sold_month, "field 'tvSoldMonth'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.searchDissBtn = Utils.findRequiredViewAsType(source, R.id.search_diss_btn, "field 'searchDissBtn'", RelativeLayout.class);
    target.reclyViewCateTwo = Utils.findRequiredViewAsType(source, R.id.recly_view_cate_two, "field 'reclyViewCateTwo'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
    target.listNoDataScorll = Utils.findRequiredViewAsType(source, R.id.list_no_data_scorll, "field 'listNoDataScorll'", RelativeLayout.class);
    target.shopIcon = Utils.findRequiredViewAsType(source, R.id.shop_icon, "field 'shopIcon'", CustomRoundAngleImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a repeated call is caught even if
    // the clearing below throws.
    this.target = null;

    // Nulling each field releases the views, and any later use of them in the activity will fail.
    target.topTitle = null;
    target.tvShopName = null;
    target.tvGoodNum = null;
    target.tvSoldMonth = null;
    target.searchEt = null;
    target.searchDissBtn = null;
    target.reclyViewCateTwo = null;
    target.recyclerView = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataBtn = null;
    target.listNoDataScorll = null;
    target.shopIcon = null;
    target.refreshLayout = null;
  }
}
