/*
 * Connects a ShopCollectionCodeActivity to its layout. It finds eight required views by id, stores
 * them in the activity's fields, and gives the download and show buttons click listeners that
 * forward to the activity's onClick(View). Those two buttons are also kept in view2131231966 and
 * view2131231961 so unbind can detach their listeners. unbind clears everything once and throws if
 * called again.
 */
package com.callalio.mall.ui.shopmana;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.briretia.base.widget.MyTitleView;

public class ShopCollectionCodeActivity_ViewBinding implements Unbinder {
    private ShopCollectionCodeActivity target;

    private View view2131231966;
    private View view2131231961;

    /**
     * Searches from the window's decor view, so the activity's layout must already be set;
     * otherwise the first required lookup throws.
     */
    public ShopCollectionCodeActivity_ViewBinding(ShopCollectionCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShopCollectionCodeActivity_ViewBinding(final ShopCollectionCodeActivity target, View source) {
        this.target = target;

        View view;
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.shopCollectionCodeIcon = Utils.findRequiredViewAsType(source, R.id.shop_collection_code_icon, "field 'shopCollectionCodeIcon'", ImageView.class);
        // Both clickable buttons go to the single onClick, which switches on the view id to choose
        // between saving and sharing.
        view = Utils.findRequiredView(source, R.id.shop_collection_code_down_btn, "field 'shopCollectionCodeDownBtn' and method 'onClick'");
        target.shopCollectionCodeDownBtn = Utils.castView(view, R.id.shop_collection_code_down_btn, "field 'shopCollectionCodeDownBtn'", TextView.class);
        view2131231966 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_collection_code_show_btn, "field 'shopCollectionCodeShowBtn' and method 'onClick'");
        target.shopCollectionCodeShowBtn = Utils.castView(view, R.id.shop_collection_code_show_btn, "field 'shopCollectionCodeShowBtn'", TextView.class);
        view2131231961 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.shopCollectionCodeName = Utils.findRequiredViewAsType(source, R.id.shop_collection_code_name, "field 'shopCollectionCodeName'", TextView.class);
        // A missing or wrongly typed view throws here, leaving the earlier fields already set.
        target.shopCollectionCodeView = Utils.findRequiredViewAsType(source, R.id.shop_collection_code_view, "field 'shopCollectionCodeView'", LinearLayout.class);
        target.shopCollectionCodeDownName = Utils.findRequiredViewAsType(source, R.id.shop_collection_code_down_name, "field 'shopCollectionCodeDownName'", TextView.class);
        target.shopCollectionCodeDownIcon = Utils.findRequiredViewAsType(source, R.id.shop_collection_code_down_icon, "field 'shopCollectionCodeDownIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShopCollectionCodeActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.shopCollectionCodeIcon = null;
        target.shopCollectionCodeDownBtn = null;
        target.shopCollectionCodeShowBtn = null;
        target.shopCollectionCodeName = null;
        target.shopCollectionCodeView = null;
        target.shopCollectionCodeDownName = null;
        target.shopCollectionCodeDownIcon = null;

        // Clearing the listeners drops the references the listeners hold to the activity, and
        // nulling the fields lets this binding release the views.
        view2131231966.setOnClickListener(null);
        view2131231966 = null;
        view2131231961.setOnClickListener(null);
        view2131231961 = null;
    }
}
