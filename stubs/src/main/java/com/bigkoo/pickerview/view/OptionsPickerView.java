// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview.view, not served by any registry
// here): one to three linked option wheels (ids options1, options2, options3 in the app's layout; the
// background colour goes on optionspicker); items show their toString().
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView[] wheels = new WheelView[3];
    private List<? extends List<T>> options2Items;
    private List<? extends List<? extends List<T>>> options3Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < 3; i++) {
            wheels[i] = requireWheel("options" + (i + 1));
        }
        wheels[0].setOnItemSelectedListener(index -> refreshFrom(1));
        wheels[1].setOnItemSelectedListener(index -> refreshFrom(2));
        View box = findView("optionspicker");
        if (box != null && options.bgColor != null) {
            box.setBackgroundColor(options.bgColor);
        }
        onLayoutReady();
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items,
                          List<? extends List<? extends List<T>>> options3Items) {
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheels[0].setItems(options1Items);
        wheels[0].setCurrentItem(options.option1);
        wheels[1].setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        refreshFrom(1);
    }

    /** Refills the wheels from level on from the positions above them. */
    private void refreshFrom(int level) {
        int i1 = wheels[0].getCurrentItem();
        if (level <= 1 && options2Items != null) {
            wheels[1].setItems(at(options2Items, i1));
        }
        if (options3Items != null) {
            wheels[2].setItems(at(at(options3Items, i1), wheels[1].getCurrentItem()));
        }
    }

    private static List<?> at(List<?> lists, int index) {
        return lists != null && index >= 0 && index < lists.size() && lists.get(index) != null
                ? (List<?>) lists.get(index) : Collections.emptyList();
    }

    /** Hands the current positions to the select listener (0 for wheels not in use). */
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(),
                    options2Items != null ? wheels[1].getCurrentItem() : 0,
                    options3Items != null ? wheels[2].getCurrentItem() : 0, null);
        }
    }
}
