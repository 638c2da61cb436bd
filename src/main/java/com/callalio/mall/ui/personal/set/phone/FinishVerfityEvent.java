package com.callalio.mall.ui.personal.set.phone;

/**
 * 更改密码成功 关闭页面
 **/

public class FinishVerfityEvent {
}
