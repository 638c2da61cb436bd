// Stand-in for XPopup (not served by any registry here): screen size helpers.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {
    /** Width of the app's window area in px. */
    public static int getAppWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
