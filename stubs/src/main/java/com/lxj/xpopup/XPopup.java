// Stand-in for XPopup (not served by any registry here): XPopup.Builder collects the popup settings
// and hands them to a custom popup (asCustom) or to a confirm popup built on a given layout
// (asConfirm); show() on the result puts it over the activity.
package com.lxj.xpopup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Popups sit inside the activity's content view, so they already move with the window when
         * the keyboard resizes it; nothing more is done here.
         */
        public Builder moveUpToKeyboard(boolean moveUp) {
            return this;
        }

        /** Popups here are never dragged, so only false is meaningful. */
        public Builder enableDrag(boolean enable) {
            return this;
        }

        public Builder autoFocusEditText(boolean autoFocus) {
            info.autoFocusEditText = autoFocus;
            return this;
        }

        public Builder autoOpenSoftInput(boolean autoOpen) {
            info.autoOpenSoftInput = autoOpen;
            return this;
        }

        public Builder popupAnimation(PopupAnimation animation) {
            info.popupAnimation = animation;
            return this;
        }

        public Builder isCenterHorizontal(boolean center) {
            info.isCenterHorizontal = center;
            return this;
        }

        public Builder hasShadowBg(boolean shadow) {
            info.hasShadowBg = shadow;
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            info.callback = callback;
            return this;
        }

        public Builder dismissOnBackPressed(boolean dismiss) {
            info.dismissOnBackPressed = dismiss;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismiss) {
            info.dismissOnTouchOutside = dismiss;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = info;
            return popupView;
        }

        /**
         * A centred popup on layoutId, which holds the views tv_title, tv_content, tv_cancel and
         * tv_confirm (any may be left out).
         */
        public BasePopupView asConfirm(String title, String content, String cancelText, String confirmText,
                                       OnConfirmListener confirmListener, OnCancelListener cancelListener,
                                       boolean isHideCancel, int layoutId) {
            // A layoutId of 0 leaves the popup empty here, since nothing is inflated for it,
            // whereas XPopup falls back to its built-in confirm layout.
            return asCustom(new ConfirmPopupView(context, title, content, cancelText, confirmText,
                    confirmListener, cancelListener, isHideCancel, layoutId));
        }
    }

    private static class ConfirmPopupView extends CenterPopupView {
        private final String title, content, cancelText, confirmText;
        private final OnConfirmListener confirmListener;
        private final OnCancelListener cancelListener;
        private final boolean isHideCancel;
        private final int layoutId;

        ConfirmPopupView(Context context, String title, String content, String cancelText, String confirmText,
                         OnConfirmListener confirmListener, OnCancelListener cancelListener,
                         boolean isHideCancel, int layoutId) {
            super(context);
            this.title = title;
            this.content = content;
            this.cancelText = cancelText;
            this.confirmText = confirmText;
            this.confirmListener = confirmListener;
            this.cancelListener = cancelListener;
            this.isHideCancel = isHideCancel;
            this.layoutId = layoutId;
        }

        @Override
        protected int getImplLayoutId() {
            return layoutId;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            TextView tvTitle = find("tv_title");
            TextView tvContent = find("tv_content");
            TextView tvCancel = find("tv_cancel");
            TextView tvConfirm = find("tv_confirm");
            if (tvTitle != null) {
                tvTitle.setText(title);
                tvTitle.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
            }
            if (tvContent != null) {
                tvContent.setText(content);
                tvContent.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
            }
            if (tvCancel != null) {
                if (!TextUtils.isEmpty(cancelText)) tvCancel.setText(cancelText);
                tvCancel.setVisibility(isHideCancel ? GONE : VISIBLE);
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cancelListener != null) cancelListener.onCancel();
                        dismiss();
                    }
                });
            }
            if (tvConfirm != null) {
                if (!TextUtils.isEmpty(confirmText)) tvConfirm.setText(confirmText);
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (confirmListener != null) confirmListener.onConfirm();
                        // Always dismisses after the listener runs; XPopup skips this when the
                        // popup is set not to dismiss by itself.
                        dismiss();
                    }
                });
            }
        }

        private TextView find(String idName) {
            int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
            return id == 0 ? null : (TextView) findViewById(id);
        }
    }
}
