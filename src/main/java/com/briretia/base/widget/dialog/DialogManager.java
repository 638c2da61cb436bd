/*
 * Static helpers that show SweetAlert dialogs: a one-button error dialog whose confirm tap goes to
 * the caller's listener, and a two-button warning dialog that reports the confirm tap as a Handler
 * message and may finish an activity on cancel. No state is kept between calls.
 */
package com.briretia.base.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * 提示弹框
 */
public class DialogManager {

    public static void showErrorDialog(Context context, String title, String content, SweetAlertDialog.OnSweetClickListener listener) {
        // Shown at once; title and content are used as given and the confirm text is fixed.
        new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
                .setTitleText(title)
                .setContentText(content)
                .setConfirmText("确定")
                .setConfirmClickListener(listener)
                .show();
    }

    /**
     * Two-button dialog. The confirm button sends handler a message (what, arg1, arg2, obj); the
     * cancel button only closes the dialog, and also finishes activity when finishOnCancel is
     * set. Nothing is shown for a finishing activity.
     */
    public static void dlgTwoBtn(Context context, String msg, String title, final Object obj,
                                 final int what, final int arg1, final Handler handler, final int arg2,
                                 boolean cancelable, final boolean finishOnCancel, final Activity activity,
                                 String confirmText, String cancelText) {
        // A dialog is not shown on a window that is already going away; a null activity does not
        // block showing.
        if (activity != null && activity.isFinishing()) {
            return;
        }
        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(title)
                .setContentText(msg)
                .setConfirmText(confirmText)
                .setCancelText(cancelText)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // The dialog starts closing before the message is queued; with a null
                        // handler the tap only closes the dialog.
                        sweetAlertDialog.dismissWithAnimation();
                        if (handler != null) {
                            // obtainMessage packs the four caller values into one Message bound to
                            // this handler, and sendToTarget queues it on the handler's thread.
                            handler.obtainMessage(what, arg1, arg2, obj).sendToTarget();
                        }
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        // Finishing needs both the flag and a non-null activity; otherwise cancel
                        // only closes the dialog.
                        if (finishOnCancel && activity != null) {
                            activity.finish();
                        }
                    }
                });
        // Decides whether the back key can close the dialog without a button tap.
        dialog.setCancelable(cancelable);
        dialog.show();
    }
}
