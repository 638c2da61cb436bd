/*
 * Serializable holder that bundles a list's settings: title, urls and search text, a source map
 * and a next-step map, a list adapter, a Class for the next step, a second-level status, a list
 * type and two refresh flags. It has no logic; callers fill it and read it back.
 */
package com.callalio.mall.model;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Map;

public class BaseAdapterDataBean extends BaseBean {
    private String title, urls, searchContent;
    /**
     * Raw Map, so keys and values are untyped and readers must cast.
     */
    private Map mapFrom;
    private int nextStatus;      //二级参数
    private BaseQuickAdapter adapter;
    /**
     * Paired with mapNext; both are null until set.
     */
    private Class<?> clsNext;
    private Map mapNext;

    public boolean isRefreshTopNumber() {
        return isRefreshTopNumber;
    }

    public void setRefreshTopNumber(boolean refreshTopNumber) {
        isRefreshTopNumber = refreshTopNumber;
    }

    /**
     * Defaults to true; the setter drops the "is" prefix from its name.
     */
    private boolean isRefreshTopNumber = true;      //刷新上面数量
    /**
     * Also defaults to true until setFresh(false).
     */
    private boolean isFresh = true;
    /**
     * Defaults to 0 when never set.
     */
    private int listType;

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public int getListType() {
        return listType;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    public Map getMapFrom() {
        return mapFrom;
    }

    public void setMapFrom(Map mapFrom) {
        this.mapFrom = mapFrom;
    }

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Class<?> getClsNext() {
        return clsNext;
    }

    public void setClsNext(Class<?> clsNext) {
        this.clsNext = clsNext;
    }

    public Map getMapNext() {
        return mapNext;
    }

    public void setMapNext(Map mapNext) {
        this.mapNext = mapNext;
    }

    public boolean isFresh() {
        return isFresh;
    }

    public void setFresh(boolean fresh) {
        isFresh = fresh;
    }

    public int getNextStatus() {
        return nextStatus;
    }

    public void setNextStatus(int nextStatus) {
        this.nextStatus = nextStatus;
    }
}
