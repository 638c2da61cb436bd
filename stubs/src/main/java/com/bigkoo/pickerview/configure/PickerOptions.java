// Stand-in for Android-PickerView's PickerOptions (com.bigkoo.pickerview.configure, not served by any registry
// here): what the builders collect for the picker views.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public int layoutRes;
    public CustomListener customListener;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    public int outSideColor = 0x60000000;
    public Integer bgColor;
    public Integer dividerColor;
    public int textSizeContent = 18;
    public Integer textColorCenter;
    public Integer textColorOut;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isCenterLabel = true;
    public boolean isDialog;
    /** Title for the library's own layout; a custom layout shows its own. */
    public String textContentTitle;

    public int option1;

    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public int[] xOffsets = new int[6];
}
