// Stand-in for YImagePicker's SingleCropControllerView (com.ypx.imagepicker.views.base, not served by any registry here): base of the app's own
// picker view of this kind; this stand-in has no picker screen that would show it.
package com.ypx.imagepicker.views.base;

import android.content.Context;
import android.widget.LinearLayout;

public class SingleCropControllerView extends LinearLayout {
    public SingleCropControllerView(Context context) {
        super(context);
    }
}
