// Stand-in for the zxing scanner screen com.google.zxing.activity.CaptureActivity (not served by any registry here): a scanner is a
// device this stand-in does not drive, so the screen closes at once with RESULT_CANCELED and no code.
package com.google.zxing.activity;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
