/*
 * Shows a two-button dialog whose title tells the user that no payment password is set yet and
 * asks them to go and set one. The caller can register a confirm listener and a cancel listener
 * through the two setters. A click on either button runs the matching listener, if one is set, and
 * then closes the dialog. The layout is dialog_fragment_operation, and onInitView fills in its
 * texts.
 */
package com.callalio.mall.ui.popwindow;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.base.BaseDialogFragment;

public class SetPayPasswordDialogFragment extends BaseDialogFragment {

    @BindView(R.id.btn_left_img)
    ImageView btnLeftImg;
    @BindView(R.id.btn_left_tv)
    TextView btnLeftTv;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.btn_right_img)
    ImageView btnRightImg;
    @BindView(R.id.btn_right_tv)
    TextView btnRightTv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_left)
    LinearLayout btnLeft;
    @BindView(R.id.btn_right)
    LinearLayout btnRight;
    @BindView(R.id.tv_content_lay)
    ScrollView tvContentLay;

    /**
     * Callback run when the right-hand confirm button is tapped, before the dialog is dismissed.
     */
    public interface OnOperationConfirmListen {
        void setOperationConfirm();
    }

    /**
     * Callback run when the left-hand cancel button is tapped, before the dialog is dismissed.
     */
    public interface OnOperationCancelListen {
        void setOperationCancel();
    }

    /**
     * Either listener may stay null; the click handler checks each one before calling it.
     */
    private OnOperationConfirmListen mOnOperationConfirmListen;
    private OnOperationCancelListen mOnOperationCancelListen;


    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_fragment_operation;
    }

    @Override
    protected void handleMsg(Message msg) {

    }

    @Override
    protected void onInitView() {
        // Makes the content scroll area visible but leaves its text empty, so only the title
        // carries the message.
        tvContentLay.setVisibility(View.VISIBLE);
        tvContent.setText("");
        tvTitle.setText("您还没有设置支付密码,请前往设置");
        btnLeftTv.setText("取消");
        btnRightTv.setText("确定");
    }


    /**
     * Both buttons dismiss the dialog whether or not a listener is set, and the listener runs
     * before dismiss() is called.
     */
    @OnClick({R.id.btn_left, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                if (mOnOperationCancelListen != null) {
                    mOnOperationCancelListen.setOperationCancel();
                }
                dismiss();
                break;
            case R.id.btn_right:
                if (mOnOperationConfirmListen != null) {
                    mOnOperationConfirmListen.setOperationConfirm();
                }
                dismiss();
                break;
        }
    }

    public void setOnOperationConfirmListen(OnOperationConfirmListen onOperationConfirmListen) {
        this.mOnOperationConfirmListen = onOperationConfirmListen;
    }


    public void setOnOperationCancelListen(OnOperationCancelListen onOperationCancelListen) {
        this.mOnOperationCancelListen = onOperationCancelListen;
    }


}
