/*
 * Shows XPopup confirm dialogs, each with its own custom layout. The four methods differ in their
 * layout, title, whether the cancel button is hidden, and whether back or an outside touch can
 * close the dialog. Each one registers a callback whose onBackPressed returns true. Button labels
 * and both listeners are passed through to XPopup's asConfirm unchanged.
 */
package com.callalio.mall.utils;

import android.content.Context;

import com.callalio.mall.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * xpopup工具类
 */
public class DialogUtil {
    /**
     * 带标题和内容的dialog
     */
    public static void showDailog(Context context, String title, String content, String cancelText, String confirmText,
                                  OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        // The false argument keeps the cancel button; the last argument replaces XPopup's default
        // confirm layout with the app's own.
        new XPopup.Builder(context)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        // Returning true tells XPopup that the callback has handled the back key.
                        return true;
                    }
                })
                .asConfirm(title, content, cancelText, confirmText, confirmListener, cancelListener,
                        false, R.layout.my_confim_popup).show();
    }


    /**
     * 只传content的dialog，返回键和点击外部不关闭
     */
    public static void showDailogInit(Context context, String content, String cancelText, String confirmText,
                                      OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        // With both dismissals turned off, neither the back key nor a touch outside closes this
        // dialog; only its buttons or a programmatic dismiss can.
        new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        return true;
                    }
                })
                .asConfirm("温馨提示", content, cancelText, confirmText, confirmListener, cancelListener,
                        false, R.layout.my_confim_popup_init).show();
    }


    /**
     * 使用title布局的dialog
     */
    public static void showDailogTitle(Context context, String title, String content, String cancelText, String confirmText,
                                       OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        // Same as showDailog except for the layout, which includes the title area.
        new XPopup.Builder(context)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        return true;
                    }
                })
                .asConfirm(title, content, cancelText, confirmText, confirmListener, cancelListener, false,
                        R.layout.my_confim_popup_title).show();
    }


    /**
     * 隐藏取消按钮的提示dialog
     */
    public static void showDailogHint(Context context, String title, String content, String cancelText, String confirmText,
                                      OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        new XPopup.Builder(context)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        return true;
                    }
                })
                .asConfirm(title, content, cancelText, confirmText, confirmListener, cancelListener, true,
                        R.layout.my_confim_popup_hint).show();
    }
}
