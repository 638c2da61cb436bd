/*
 * A positioned popup that shows a permission notice made of an icon, a title and a text, all given
 * to the constructor. These values are applied once, in onCreate, after the views are looked up in
 * the popup's layout.
 */
package com.callalio.mall.ui.popwindow;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.callalio.mall.R;
import com.lxj.xpopup.core.PositionPopupView;
import com.briretia.base.util.StringUtil;

public class PermissionsDialog extends PositionPopupView {
    private final String mContext;
    private final String mTitle;
    /**
     * A drawable resource id that is passed unchanged to setImageResource.
     */
    private final int mIcon;
    private final String mContent;
    private TextView tvTitle;
    private TextView tvContent;
    private ImageView mDialogIcon;

    public PermissionsDialog(Context context, String title, String content, int icon) {
        super(context);
        mContext = content;
        mTitle=title;
        mContent = content;
        mIcon = icon;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // initView has to run first; otherwise the three setters below dereference null view
        // fields.
        initView();
        mDialogIcon.setImageResource(mIcon);
        // A null or empty title or content is shown as empty text rather than passed through.
        tvTitle.setText(!StringUtil.isNullOrEmpty(mTitle)?mTitle:"");
        tvContent.setText(!StringUtil.isNullOrEmpty(mContent)?mContent:"");

    }

    private void initView() {
        tvTitle=findViewById(R.id.permissions_dialog_title);
        tvContent = findViewById(R.id.permissions_dialog_content);
        mDialogIcon=findViewById(R.id.permissions_dialog_icon);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_permissions_layout;
    }
}
