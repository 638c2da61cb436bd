// Stand-in for SmartRefreshLayout 1.x (not served by any registry here): the refresh layout as the
// listeners see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void finishLoadMore();

    void setEnableRefresh(boolean enable);

    void setEnableLoadMore(boolean enable);
}
