package com.callalio.mall.model;

/**
 * Envelope of every server reply. status is "success", "black" or "login" (with statusCode
 * "200"), or anything else for an error; data is Des3-encoded text on success and is replaced by its
 * decoded form in UserApi. page is present on list replies.
 */
public class NewsResponse extends BaseBean {

    private String status;
    private String statusCode;
    private String message;
    private PageBean page;                // 分页

    /**
     * Read directly as a field by UserApi, so it is not private.
     */
    public String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public PageBean getPage() {
        return page;
    }

    /**
     * Paging of a list reply.
     */
    public static class PageBean extends BaseBean {
        private boolean hasNext;              // 是否还有下一页
        private int totalCount;               // 总条数

        public boolean isHasNext() {
            return hasNext;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
