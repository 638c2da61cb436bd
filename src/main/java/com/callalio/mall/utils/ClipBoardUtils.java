/*
 * Copies a non-empty string to the system clipboard as plain text and confirms with a toast. The
 * two overloads differ only in the confirmation text.
 */
package com.callalio.mall.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.briretia.base.control.ToastUtil;
import com.briretia.base.util.StringUtil;

/**
 * 剪贴板工具类
 */
public class ClipBoardUtils {

    /**
     *
     * @param orderNumber 需要复制的内容
     */
    public static void copy(Context context, String orderNumber){
        // For null or empty text, shows an error toast and leaves the clipboard unchanged.
        if (StringUtil.isNullOrEmpty(orderNumber)){
            ToastUtil.show("未获取到复制内容！", context);
            return;
        }
        //得到剪贴板管理器
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "Label" is only the clip's description; the copied text is orderNumber.
        ClipData mClipData = ClipData.newPlainText("Label", orderNumber);
        cm.setPrimaryClip(mClipData);
        ToastUtil.show("复制成功", context);
    }



    /**
     *
     * @param orderNumber 需要复制的内容
     */
    public static void copy(Context context, String orderNumber, String msg){
        if (StringUtil.isNullOrEmpty(orderNumber)){
            ToastUtil.show("未获取到复制内容！", context);
            return;
        }
        //得到剪贴板管理器
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", orderNumber);
        cm.setPrimaryClip(mClipData);
        // Shows the caller's message in place of the fixed success text.
        ToastUtil.show(msg, context);
    }
}
