/*
 * Logging and toast helpers: the String-tag showLog writes at error level through Log.e, and
 * showToastMsg shows a short toast.
 */
package com.briretia.base.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class LogUtil {

 	public static void showLog(Class<?> clazz, String msg) {
 	}

 	public static void showLog(String TAG, String msg) {
 		Log.e(TAG, msg);
 	}

 	public static void showPrint(String msg) {
 	}

 	public static void showToastMsg(Context context, String content) {
 		Toast.makeText(context, content, Toast.LENGTH_SHORT).show();;
 	}
 }
