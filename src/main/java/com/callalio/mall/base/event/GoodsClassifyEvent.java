/*
 * Value object carrying three ClassifyBean levels together; the constructor sets all three,
 * setters replace any one, and none is checked for null.
 */
package com.callalio.mall.base.event;

import com.callalio.mall.ui.cate.ClassifyBean;

/**
 * 分类
 */
public class GoodsClassifyEvent {
    private ClassifyBean classifyOne;
    private ClassifyBean classifyTwo;
    private ClassifyBean classifyThree;

    /**
     * Argument order fixes the level: first, second, then third.
     */
    public GoodsClassifyEvent(ClassifyBean classifyOne, ClassifyBean classifyTwo, ClassifyBean classifyThree) {
        this.classifyOne = classifyOne;
        this.classifyTwo = classifyTwo;
        this.classifyThree = classifyThree;
    }

    public ClassifyBean getClassifyOne() {
        return classifyOne;
    }

    public void setClassifyOne(ClassifyBean classifyOne) {
        this.classifyOne = classifyOne;
    }

    public ClassifyBean getClassifyTwo() {
        return classifyTwo;
    }

    public void setClassifyTwo(ClassifyBean classifyTwo) {
        this.classifyTwo = classifyTwo;
    }

    public ClassifyBean getClassifyThree() {
        return classifyThree;
    }

    public void setClassifyThree(ClassifyBean classifyThree) {
        this.classifyThree = classifyThree;
    }
}
