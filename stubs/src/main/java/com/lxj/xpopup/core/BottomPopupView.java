// Stand-in for XPopup (not served by any registry here): a popup whose layout sits at the bottom
// of the screen, full width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    int contentGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    int contentWidth() {
        return LayoutParams.MATCH_PARENT;
    }
}
