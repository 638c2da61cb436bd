/*
 * Shows a centred confirmation popup with a title, an optional scrollable message and two buttons.
 * The constructor only stores the texts. Views are looked up and filled in `onCreate`, and null or
 * empty labels fall back to default button texts. Each button calls its optional listener and then
 * dismisses the popup. A `jumpType` of 1 hides the right button, leaving only the left one.
 */
package com.callalio.mall.ui.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.callalio.mall.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.briretia.base.util.StringUtil;

/**
 * 操作按钮
 */
public class OperationDialog extends CenterPopupView {
    private OnOperationConfirmListen mOnOperationConfirmListen;
    private OnOperationCancelListen mOnOperationCancelListen;

    /**
     * Only the value 1 is checked: it hides the right button, and any other value shows it.
     */
    private final int jumpType;
    private final String mRightTv;
    private final String mLeftTv;
    private final String mContent;
    private final String mTitle;
    private final Context mContext;

    private TextView tvTitle;
    private ScrollView tvContentLay;
    private TextView tvContent;
    private TextView btnLeftTv;
    private TextView btnRightTv;
    private LinearLayout btnLeft;
    private ImageView btnLeftImg;
    private LinearLayout btnRight;
    private ImageView btnRightImg;

    /**
     * No view work happens here because the layout does not exist yet; all text is applied in
     * `onCreate`.
     */
    public OperationDialog(Context context, String mTitle, String mContent, String mLeftTv, String mRightTv, int jumpType) {
        super(context);
        this.mContext = context;
        this.mTitle = mTitle;
        this.mContent = mContent;
        this.mLeftTv = mLeftTv;
        this.mRightTv = mRightTv;
        this.jumpType = jumpType;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fragment_operation;
    }

    @Override
    protected int getMaxWidth() {
        // Limits the popup to 90% of the app width, e.g. 1080 px gives 972.
        return (int) (XPopupUtils.getAppWidth(mContext) * 0.9f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Must run before the texts are set, since it assigns the view fields used on the lines
        // below.
        initView();

        // A null or empty message hides the whole scroll area instead of showing a blank gap.
        tvContentLay.setVisibility(StringUtil.isNullOrEmpty(mContent) ? View.GONE : View.VISIBLE);
        tvContent.setText(StringUtil.isNullOrEmpty(mContent) ? "" : mContent);
        tvTitle.setText(StringUtil.isNullOrEmpty(mTitle) ? "" : mTitle);
        // A null or empty label falls back to a fixed default, so neither button is ever shown
        // without text.
        btnLeftTv.setText(StringUtil.isNullOrEmpty(mLeftTv) ? "取消" : mLeftTv);
        btnRightTv.setText(StringUtil.isNullOrEmpty(mRightTv) ? "确定" : mRightTv);
        btnRight.setVisibility(jumpType == 1 ? View.GONE : View.VISIBLE);
    }

    private void initView() {
        tvTitle =  findViewById(R.id.tv_title);
        tvContentLay = findViewById(R.id.tv_content_lay);
        tvContent = findViewById(R.id.tv_content);
        btnLeft = findViewById(R.id.btn_left);
        btnLeftImg = findViewById(R.id.btn_left_img);
        btnLeftTv = findViewById(R.id.btn_left_tv);
        btnRight =  findViewById(R.id.btn_right);
        btnRightImg =  findViewById(R.id.btn_right_img);
        btnRightTv = findViewById(R.id.btn_right_tv);

        // The whole left container is the click target, covering its icon and text. The callback
        // runs before `dismiss`.
        btnLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnOperationCancelListen != null) {
                    mOnOperationCancelListen.setOperationCancel();
                }
                dismiss();
            }
        });

        btnRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnOperationConfirmListen != null) {
                    mOnOperationConfirmListen.setOperationConfirm();
                }
                dismiss();
            }
        });
    }

    public interface OnOperationCancelListen {
        void setOperationCancel();
    }
    public interface OnOperationConfirmListen {
        void setOperationConfirm();
    }

    /**
     * Listeners are read at click time, so they may be set after the popup is shown.
     */
    public void setOnOperationConfirmListen(OnOperationConfirmListen onOperationConfirmListen) {
        mOnOperationConfirmListen = onOperationConfirmListen;
    }

    public void setOnOperationCancelListen(OnOperationCancelListen onOperationCancelListen) {
        mOnOperationCancelListen = onOperationCancelListen;
    }

}
