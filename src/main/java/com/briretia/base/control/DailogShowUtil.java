package com.briretia.base.control;

import android.content.Context;

import com.briretia.base.widget.AlertProDialog;

public class DailogShowUtil {
    /**
     * One dialog shared by all callers. It is rebuilt with the caller's context on each show
     * and set to null by dialogDissmiss.
     */
    private static AlertProDialog dialog;

    public static void dialogShow(Context context) {
        if (null != dialog) {
            dialog.dissmiss();
        }
        dialog = new AlertProDialog(context).builder();
        dialog.show();
    }

    public static void dialogShowNotMiss(Context context) {
        if (null != dialog) {
            dialog.dissmiss();
        }
        dialog = new AlertProDialog(context).builder();
        dialog.showNotMiss();
    }

    public static void dialogDissmiss() {
        if (null != dialog) {
            dialog.dissmiss();
            dialog = null;
        }
    }
}
