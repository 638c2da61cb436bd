package com.callalio.mall.utils.customimagepicker;

/**
 * The picker presenter the screens use for photos (feedback, evaluations, refunds, shop and user
 * data). It is CustomGoodsImgPickerPresenter under the name those screens use: the same title
 * bar, item, preview and crop views.
 */
public class CustomImgPickerPresenter extends CustomGoodsImgPickerPresenter {
}
