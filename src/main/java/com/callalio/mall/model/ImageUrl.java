package com.callalio.mall.model;

import java.util.List;

/**
 * Upload reply: the urls of the saved files, in upload order.
 */
public class ImageUrl extends BaseBean {

    private List<String> url;

    public List<String> getUrl() {
        return url;
    }
}
