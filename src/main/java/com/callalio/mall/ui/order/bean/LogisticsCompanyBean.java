/*
 * Read-only pair of a numeric id and a display name for one logistics company.
 */
package com.callalio.mall.ui.order.bean;

import com.callalio.mall.model.BaseBean;

/**
 * A logistics company.
 */
public class LogisticsCompanyBean extends BaseBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
