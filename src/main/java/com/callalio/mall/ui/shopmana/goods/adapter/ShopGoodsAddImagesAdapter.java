/*
 * Binds the image strip of the goods form. Entries whose isLocation() is true show a fixed
 * drawable and hide the delete button. Any other entry loads its path through Glides, using
 * default_1_1 as the fallback drawable, and shows the delete button.
 */
package com.callalio.mall.ui.shopmana.goods.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.model.ImageBean;
import com.google.android.material.imageview.ShapeableImageView;
import com.briretia.base.control.Glides;

import java.io.Serializable;
import java.util.List;

public class ShopGoodsAddImagesAdapter extends MyBaseQuickAdapter<ImageBean, BaseViewHolder> implements Serializable {

    private List<ImageBean> mList;
    private Context mContext;

    public ShopGoodsAddImagesAdapter(Context context, List<ImageBean> mList) {
        super(R.layout.shop_goods_add_image_item, mList);
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    protected void convert(BaseViewHolder holder, ImageBean item) {
        ShapeableImageView mImageView = holder.getView(R.id.shop_goods_add_image_icon);
        // Both branches set the delete button's visibility, so a recycled view never keeps that
        // state from its previous entry.
        if (item.isLocation()) {
            mImageView.setImageResource(R.drawable.shop_goods_add_html_icon);
            holder.setGone(R.id.shop_goods_add_image_del_btn, true);
        }else{
            Glides.getInstance().load(mContext, item.getPath(), mImageView, R.drawable.default_1_1);
            holder.setGone(R.id.shop_goods_add_image_del_btn, false);
        }

    }
}
