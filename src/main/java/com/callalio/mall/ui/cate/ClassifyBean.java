package com.callalio.mall.ui.cate;

import com.callalio.mall.model.BaseBean;

import java.util.List;

/**
 * A goods or shop category. thirdList holds the next level. iconInt and the first two
 * constructors are for the fixed entries the app adds itself ("全部" ...).
 */
public class ClassifyBean extends BaseBean {

    private int id;
    private String name;
    private String icon;
    private int iconInt;                  // 本地图标
    private int status;                   // 左侧选中样式
    private List<ClassifyBean> thirdList; // 下级分类

    public ClassifyBean() {
    }

    public ClassifyBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public ClassifyBean(int id, int iconInt, String name) {
        this.id = id;
        this.iconInt = iconInt;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public int getIconInt() {
        return iconInt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ClassifyBean> getThirdList() {
        return thirdList;
    }
}
