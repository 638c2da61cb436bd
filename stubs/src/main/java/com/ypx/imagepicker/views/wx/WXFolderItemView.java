// Stand-in for YImagePicker's WXFolderItemView (com.ypx.imagepicker.views.wx, not served by any registry here): the default folder row,
// here just its selection indicator.
package com.ypx.imagepicker.views.wx;

import android.content.Context;
import android.view.View;

import com.ypx.imagepicker.utils.PCornerUtils;
import com.ypx.imagepicker.views.base.PickerFolderItemView;

public class WXFolderItemView extends PickerFolderItemView {
    private final View indicator;

    public WXFolderItemView(Context context) {
        super(context);
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        indicator = new View(context);
        addView(indicator, new LayoutParams(size, size));
    }

    public void setIndicatorColor(int color) {
        indicator.setBackground(PCornerUtils.cornerDrawable(color, indicator.getLayoutParams().width / 2));
    }
}
