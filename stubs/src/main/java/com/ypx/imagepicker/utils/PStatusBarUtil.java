// Stand-in for YImagePicker's PStatusBarUtil (com.ypx.imagepicker.utils, not served by any registry here): full-screen window that also
// lays out into a display cutout, with the given navigation bar colour.
package com.ypx.imagepicker.utils;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public class PStatusBarUtil {
    public static void fullScreenWithCheckNotch(Activity activity, int navigationBarColor) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
        }
        window.setNavigationBarColor(navigationBarColor);
    }
}
