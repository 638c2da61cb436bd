package com.callalio.mall.model;

/**
 * 省市区一级 (AREALIST 的一项)。fatherId 是上一级的 id, 省一级为 0。
 */
public class CityBean extends BaseBean {

    private int id;
    private String name;
    private int fatherId;                 // 上一级 id

    public CityBean(int id, String name, int fatherId) {
        this.id = id;
        this.name = name;
        this.fatherId = fatherId;
    }

    /**
     * The picker wheels show an item by its text, so this is the name.
     */
    @Override
    public String toString() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getFatherId() {
        return fatherId;
    }
}
