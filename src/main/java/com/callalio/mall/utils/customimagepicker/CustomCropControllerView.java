package com.callalio.mall.utils.customimagepicker;

import android.content.Context;

import com.ypx.imagepicker.views.base.SingleCropControllerView;

/**
 * Controls of the picker's crop screen. It keeps the picker's own crop controls unchanged.
 */
public class CustomCropControllerView extends SingleCropControllerView {

    public CustomCropControllerView(Context context) {
        super(context);
    }
}
