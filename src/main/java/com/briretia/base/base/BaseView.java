/*
 * Screen-side calls for feedback: toasts, loading dialogs with an optional type, and error popups.
 */
package com.briretia.base.base;

/**
 * 界面提示：消息、加载框、错误弹框
 */
public interface BaseView {
    void showMessage(String msg);

    void showProgress(String msg);

    void showProgress(String msg, int type);

    void hideProgress();

    void showErrorMessage(String title, String content);
}
