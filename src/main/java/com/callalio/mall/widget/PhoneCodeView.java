package com.callalio.mall.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.callalio.mall.widget.gridverificationview.GridPasswordView;

/**
 * SMS code entry: the six-cell grid of GridPasswordView with the digits shown instead of dots.
 */
public class PhoneCodeView extends GridPasswordView {

    public PhoneCodeView(Context context) {
        this(context, null);
    }

    public PhoneCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showDigits = true;
    }

    /**
     * The digits entered so far ("" when none).
     */
    public String getPhoneCode() {
        return getPassWord();
    }
}
