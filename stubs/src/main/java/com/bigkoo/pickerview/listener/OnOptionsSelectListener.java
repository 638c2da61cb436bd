// Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview.listener, not served by any
// registry here): the positions chosen on the one to three option wheels.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
