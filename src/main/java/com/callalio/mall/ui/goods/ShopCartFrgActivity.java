/*
 * Hosts ShoppingCartFragment, built with newInstance(true), as the whole content of an otherwise
 * plain activity.
 */
package com.callalio.mall.ui.goods;

import androidx.fragment.app.FragmentTransaction;

import com.callalio.mall.R;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.ui.fragment.ShoppingCartFragment;

public class ShopCartFrgActivity extends BaseActivity {

    @Override
    protected int getLayoutResource() { return R.layout.shop_cart_activity; }

    @Override
    protected void onInitView() {
        super.onInitView();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_layout, ShoppingCartFragment.newInstance(true));
        // commitAllowingStateLoss lets the replace go through even if the activity's state was
        // already saved. The cost is that this fragment change may be lost on restore.
        transaction.commitAllowingStateLoss();
    }
}
