/*
 * Binds image items into square grid cells whose size comes from the screen width and the column
 * count. Items for which isLocation is true show their drawable resource in iv_image_add with
 * iv_del hidden. Other items load their path into iv_image with iv_del shown. Because cells are
 * resized on every bind, recycled holders always take the current width and size.
 */
package com.callalio.mall.ui.auxiliary.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.callalio.mall.R;
import com.callalio.mall.base.MyBaseQuickAdapter;
import com.callalio.mall.model.ImageBean;
import com.briretia.base.control.Glides;

import java.io.Serializable;
import java.util.List;

public class ImageViewGridViewAdapter extends MyBaseQuickAdapter<ImageBean, BaseViewHolder> implements Serializable {

    private final Context mContext;
    private final int displayWidth;
    private int size;

    public ImageViewGridViewAdapter(Context context, List<ImageBean> list, int screenWidth, int size) {
        super(R.layout.image_item,list);
        this.mContext = context;
        this.displayWidth = screenWidth;
        this.size = size;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        ImageView ivImage = helper.getView(R.id.iv_image);
        FrameLayout fl = helper.getView(R.id.flaImage);
        LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)fl.getLayoutParams();
        // Integer division gives a square cell, for example 1080 px over 3 columns is 360 by 360.
        // A size of 0 throws ArithmeticException.
        params.width=(displayWidth/size);
        params.height=(displayWidth/size);
        fl.setLayoutParams(params);
        // In setGone, true hides a view with GONE and false shows it, so the two branches swap
        // iv_image_add and iv_del.
        if (item.isLocation()) {
            helper.setGone(R.id.iv_image_add, false);
            helper.setGone(R.id.iv_del, true);
            helper.setImageResource(R.id.iv_image_add, item.getDrawable());
            ivImage.setVisibility(View.GONE);
        } else {
            helper.setGone(R.id.iv_image_add, true);
            helper.setGone(R.id.iv_del, false);
            ivImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glides.getInstance().load(mContext, item.getPath(), ivImage, R.drawable.default_1_1);
            ivImage.setVisibility(View.VISIBLE);
        }
    }

}
