package com.callalio.mall.widget.gridverificationview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The six-digit password grid used to verify or set the pay password. It inherits
 * OnPasswordChangedListener from GridPasswordView, so GridVerificationView.OnPasswordChangedListener
 * names the same interface.
 */
public class GridVerificationView extends GridPasswordView {

    public GridVerificationView(Context context) {
        super(context);
    }

    public GridVerificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridVerificationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPasswordChangedListeners(OnPasswordChangedListener listener) {
        setOnPasswordChangedListener(listener);
    }
}
