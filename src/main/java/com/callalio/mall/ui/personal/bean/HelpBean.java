/*
 * Holds a help entry's title and HTML content; HelpListActivity builds its list from these when
 * the help-list reply is parsed.
 */
package com.callalio.mall.ui.personal.bean;

import com.callalio.mall.model.BaseBean;

/**
 * A help entry; content is HTML.
 */
public class HelpBean extends BaseBean {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
