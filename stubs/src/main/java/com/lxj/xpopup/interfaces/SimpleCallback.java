// Stand-in for XPopup (not served by any registry here): popup callbacks with empty defaults.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {
    /** Called on the back key while the popup shows; true means handled, so the popup stays. */
    public boolean onBackPressed(BasePopupView popupView) {
        return false;
    }
}
