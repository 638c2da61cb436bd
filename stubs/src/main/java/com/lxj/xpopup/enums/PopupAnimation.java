// Stand-in for XPopup (not served by any registry here): how a popup's content comes in.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    /** Grows from 85% to full size while fading in. */
    ScaleAlphaFromCenter
}
