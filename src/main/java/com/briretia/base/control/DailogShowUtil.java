package com.briretia.base.control;

import android.content.Context;

import com.briretia.base.widget.AlertProDialog;

public class DailogShowUtil {
    /**
     * One dialog shared by all callers. It stays bound to the context of the first call until
     * dialogDissmiss sets it to null.
     */
    private static AlertProDialog dialog;

    public static void dialogShow(Context context) {
        if (null == dialog) {
            dialog = new AlertProDialog(context).builder();
        } else {
            dialog.dissmiss();
        }
        dialog.show();
    }

    public static void dialogShowNotMiss(Context context) {
        if (null == dialog) {
            dialog = new AlertProDialog(context).builder();
        } else {
            dialog.dissmiss();
        }
        dialog.showNotMiss();
    }

    public static void dialogDissmiss() {
        if (null != dialog) {
            dialog.dissmiss();
            dialog = null;
        }
    }
}
