package com.callalio.mall.utils.customimagepicker;

import android.content.Context;

import com.ypx.imagepicker.views.base.PickerItemView;

/**
 * One cell of the picker's image grid. It keeps the picker's own cell unchanged.
 */
public class CustomPickerItem extends PickerItemView {

    public CustomPickerItem(Context context) {
        super(context);
    }
}
