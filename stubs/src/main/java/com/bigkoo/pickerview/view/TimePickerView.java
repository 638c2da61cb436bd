// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view, not served by any registry
// here): year, month, day, hour, minute and second wheels (ids year, month, day, hour, min, second in the
// app's layout), each limited by the range given the wheels above it.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final String[] IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {0, 1, 1, 0, 0, 0};
    private static final int[] MAX = {0, 12, 31, 23, 59, 59};

    private final WheelView[] wheels = new WheelView[6];
    /** Selected year, month (1-12), day, hour, minute, second. */
    private final int[] values = new int[6];
    private final int[] mins = new int[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : calendar(1900, 0, 1, 0, 0, 0);
        end = options.endDate != null ? options.endDate : calendar(2100, 11, 31, 23, 59, 59);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        if (date.before(start)) {
            date = start;
        } else if (date.after(end)) {
            date = end;
        }
        for (int k = 0; k < 6; k++) {
            final int level = k;
            values[k] = get(date, k);
            wheels[k] = requireWheel(IDS[k]);
            wheels[k].setLabel(options.labels[k]);
            wheels[k].setTextXOffset(options.xOffsets[k]);
            wheels[k].setVisibility(options.type[k] ? View.VISIBLE : View.GONE);
            wheels[k].setOnItemSelectedListener(index -> {
                values[level] = mins[level] + index;
                refresh(level + 1);
            });
        }
        refresh(0);
        onLayoutReady();
    }

    private static Calendar calendar(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, hour, minute, second);
        return calendar;
    }

    private static int get(Calendar calendar, int k) {
        return calendar.get(FIELDS[k]) + (k == 1 ? 1 : 0);
    }

    /** Refills the wheels from level on, keeping each value inside what the range allows. */
    private void refresh(int from) {
        for (int k = from; k < 6; k++) {
            boolean atStart = true;
            boolean atEnd = true;
            for (int j = 0; j < k; j++) {
                atStart &= values[j] == get(start, j);
                atEnd &= values[j] == get(end, j);
            }
            int max = k == 2 ? calendar(values[0], values[1] - 1, 1, 0, 0, 0).getActualMaximum(Calendar.DAY_OF_MONTH) : MAX[k];
            int lo = atStart ? get(start, k) : MIN[k];
            int hi = atEnd ? get(end, k) : max;
            values[k] = Math.max(lo, Math.min(hi, values[k]));
            List<String> items = new ArrayList<>();
            for (int v = lo; v <= hi; v++) {
                items.add(k >= 3 ? String.format("%02d", v) : String.valueOf(v));
            }
            mins[k] = lo;
            wheels[k].setItems(items);
            wheels[k].setCurrentItem(values[k] - lo);
        }
    }

    /** Hands the selected date to the select listener. */
    public void returnData() {
        if (options.timeSelectListener != null) {
            Calendar calendar = calendar(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
            calendar.set(Calendar.MILLISECOND, 0);
            // Passes null as the view, where the library's time picker hands over the view that
            // was clicked to confirm.
            options.timeSelectListener.onTimeSelect(calendar.getTime(), null);
        }
    }
}
