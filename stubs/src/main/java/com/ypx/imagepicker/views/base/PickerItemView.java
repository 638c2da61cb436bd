// Stand-in for YImagePicker's PickerItemView (com.ypx.imagepicker.views.base, not served by any registry here): base of the app's own
// picker view of this kind; this stand-in has no picker screen that would show it.
package com.ypx.imagepicker.views.base;

import android.content.Context;
import android.widget.LinearLayout;

public class PickerItemView extends LinearLayout {
    public PickerItemView(Context context) {
        super(context);
    }
}
