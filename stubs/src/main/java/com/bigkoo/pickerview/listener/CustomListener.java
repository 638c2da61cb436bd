// Stand-in for Android-PickerView's CustomListener (com.bigkoo.pickerview.listener, not served by any registry
// here): gets the app's own picker layout once it is inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
