/*
 * Sets a display status on every category around the selected position and returns the same list,
 * changed in place. Status 1 marks pos, 2 and 3 mark its right and left neighbours, and 4 marks a
 * neighbour at either end. The first and last items otherwise get 2 and 3, and all other items get
 * 0.
 */
package com.callalio.mall.ui.store.utils;

import com.callalio.mall.ui.cate.ClassifyBean;

import java.util.List;

public class ShopClassifyUtil {
    /**
     * 处理分类
     * @param list 全部分类
     * @param pos 选中条目
     * @return 处理好的分类
     */
    public static List<ClassifyBean> selectClassifyBean(List<ClassifyBean> list, int pos) {
        // Example with 5 items and pos 2: i=0 → 2, i=1 → 3, i=2 → 1, i=3 → 2, i=4 → 3. With pos 0
        // the same list becomes [1, 2, 0, 0, 3].
        if (list.size() > 1) {
            for (int i = 0; i < list.size(); i++) {
                if (i==pos){
                    //当前 正常条目
                    list.get(pos).setStatus(1);
                }else if (i==pos+1) {   //  右边相邻
                    if (i == list.size() - 1) { //如果无法带下一条
                        list.get(i).setStatus(4);
                    } else {    //  正常下一个条目  带下一个移动动画，向左边移动
                        list.get(i).setStatus(2);
                    }
                }else if (i==pos-1){    //  左边相邻元素
                    if (i == 0) {   //  没有上一个条目
                        list.get(i).setStatus(4);
                    } else {   //  正常上一个
                        list.get(i).setStatus(3);
                    }
                }else if (i==0) { //  如果为首个元素，并且不在焦点左右,(没有上一个)
                    list.get(i).setStatus(2);
                }else if (i == list.size() - 1) { // 尾元素，移动动画效果
                    list.get(i).setStatus(3);
                } else {    //  多余首位元素均不显示
                    list.get(i).setStatus(0);
                }
            }
        } else {    //  这里只有一个元素
            // Reached when the list has zero or one item; pos must then be 0, and an empty list
            // throws IndexOutOfBoundsException.
            list.get(pos).setStatus(1); //全部都选中
        }
        return list;
    }
}
