// Stand-in for YImagePicker's PickerFolderItemView (com.ypx.imagepicker.views.base, not served by any registry here): base of the app's own
// picker view of this kind; this stand-in has no picker screen that would show it.
package com.ypx.imagepicker.views.base;

import android.content.Context;
import android.widget.LinearLayout;

public class PickerFolderItemView extends LinearLayout {
    public PickerFolderItemView(Context context) {
        super(context);
    }
}
