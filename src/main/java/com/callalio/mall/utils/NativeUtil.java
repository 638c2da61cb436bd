package com.callalio.mall.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * System bar sizes.
 */
public class NativeUtil {

    /**
     * Height in px of the system navigation bar, or 0 when the system defines none.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
