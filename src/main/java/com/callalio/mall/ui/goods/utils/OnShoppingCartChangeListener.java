package com.callalio.mall.ui.goods.utils;

/**
 * 描述：购物车产品增删改或选中后的回调接口
 */
public interface OnShoppingCartChangeListener {
    /**
     * 产品减少或增加
     *
     * @param money 现金钱数
     * @param count 选中的个数
     */
    void onDataChange(String money, String count);

    /**
     * 产品改变之后的选择listerner
     *
     * @param isChecked true or false
     */
    void onSelectItem(boolean isChecked);
}
