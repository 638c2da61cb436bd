/*
 * Holds one notice as a name, a creation time text and HTML content, read only through getters.
 */
package com.callalio.mall.ui.personal.message.bean;

import com.callalio.mall.model.BaseBean;

/**
 * A notice; content is HTML.
 */
public class MessageInitiativeBean extends BaseBean {

    private String name;
    private String createTime;
    private String content;

    public String getName() {
        return name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
