// Stand-in for YImagePicker's PickerControllerView (com.ypx.imagepicker.views.base, not served by any registry here): base of the app's own
// picker view of this kind; this stand-in has no picker screen that would show it.
package com.ypx.imagepicker.views.base;

import android.content.Context;
import android.widget.LinearLayout;

public class PickerControllerView extends LinearLayout {
    public PickerControllerView(Context context) {
        super(context);
    }
}
