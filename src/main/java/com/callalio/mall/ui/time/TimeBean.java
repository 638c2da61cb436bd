package com.callalio.mall.ui.time;

import com.callalio.mall.model.BaseBean;

/**
 * An hour choice of the receive-time picker.
 */
public class TimeBean extends BaseBean {

    private int id;
    private String name;

    public TimeBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The picker wheels show an item by its text, so this is the name.
     */
    @Override
    public String toString() {
        return name;
    }

    public String getName() {
        return name;
    }
}
