// Stand-in for YImagePicker's PCornerUtils (com.ypx.imagepicker.utils, not served by any registry here): rounded colour drawables.
package com.ypx.imagepicker.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class PCornerUtils {
    public static Drawable cornerDrawable(int color, int radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public static Drawable cornerDrawableAndStroke(int color, int radius, int strokeWidth, int strokeColor) {
        GradientDrawable drawable = (GradientDrawable) cornerDrawable(color, radius);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }
}
