/*
 * Shows an on-screen numeric keypad and reports each key press through callbacks instead of
 * writing into a text field. Digit keys and the decimal-point key send a single-character string
 * to OnInputDataListen. The delete key calls OnDeleteListen, and the close and confirm keys both
 * dismiss the dialog. OnConfirmListen fires from onDismiss, so it runs on every dismissal, not
 * only after the confirm key. A key whose listener is null does nothing.
 */
package com.callalio.mall.ui.popwindow;

import android.content.DialogInterface;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callalio.mall.R;
import com.callalio.mall.base.BaseDialogFragment;

/**
 * desc  : 自定义数字键盘
 */
public class DigitalKeyboardFragmentDialog extends BaseDialogFragment {
    @BindView(R.id.digital_one_btn)
    TextView digitalOneBtn;
    @BindView(R.id.digital_two_btn)
    TextView digitalTwoBtn;
    @BindView(R.id.digital_three_btn)
    TextView digitalThreeBtn;
    @BindView(R.id.digital_confirm_btn)
    TextView digitalConfirmBtn;
    @BindView(R.id.digital_four_btn)
    TextView digitalFourBtn;
    @BindView(R.id.digital_five_btn)
    TextView digitalFiveBtn;
    @BindView(R.id.digital_six_btn)
    TextView digitalSixBtn;
    @BindView(R.id.digital_delete_btn)
    RelativeLayout digitalDeleteBtn;
    @BindView(R.id.digital_seven_btn)
    TextView digitalSevenBtn;
    @BindView(R.id.digital_eight_btn)
    TextView digitalEightBtn;
    @BindView(R.id.digital_nine_btn)
    TextView digitalNineBtn;
    @BindView(R.id.digital_tag_btn)
    TextView digitalTagBtn;
    @BindView(R.id.digital_zero_btn)
    TextView digitalZeroBtn;
    @BindView(R.id.dialog_close_btn)
    TextView dialogCloseBtn;
    /**
     * Called from onDismiss, so close, confirm and any other way the dialog goes away all reach
     * it.
     */
    private OnConfirmListen mOnConfirmListen;
    private OnDeleteListen  mOnDeleteListen;
    /**
     * Receives one character per key press. Building up the full value is left to the caller; for
     * example, the presses "1", "2", "." become "12.".
     */
    private OnInputDataListen mOnInputDataListen;

    public DigitalKeyboardFragmentDialog() {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public interface OnConfirmListen {
        /**
         * Carries no data; the caller uses the value it assembled from the OnInputDataListen
         * calls.
         */
        void setConfirmData();
    }


    public interface OnDeleteListen {
        void setDeleteData();
    }

    public interface OnInputDataListen {
        /**
         * The argument is one of "0" through "9" or "." and is never the accumulated input.
         */
        void setInputData(String password);
    }

    @Override
    protected void onInitView() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_fragment_digital_keyboard;
    }


    @OnClick({R.id.digital_zero_btn, R.id.digital_tag_btn, R.id.digital_nine_btn, R.id.digital_eight_btn, R.id.digital_seven_btn, R.id.digital_one_btn, R.id.digital_two_btn, R.id.digital_three_btn, R.id.digital_four_btn, R.id.digital_five_btn, R.id.digital_six_btn, R.id.digital_delete_btn, R.id.digital_confirm_btn, R.id.dialog_close_btn})
    public void onViewClicked(View view) {
        // The tag key is the decimal point. Nothing here limits how many points or digits are
        // entered, so such checks belong to the caller.
        switch (view.getId()) {
            // Delete sends no data; removing a character from the assembled value is up to the
            // caller.
            case R.id.digital_delete_btn:
                if (mOnDeleteListen != null) {
                    mOnDeleteListen.setDeleteData();
                }
                break;
            // Close and confirm behave identically: both dismiss, and so both trigger
            // OnConfirmListen in onDismiss.
            case R.id.dialog_close_btn:
            case R.id.digital_confirm_btn:
                // dismissAllowingStateLoss does not throw when the host's state has already been
                // saved, which plain dismiss would do.
                dismissAllowingStateLoss();
                break;
            case R.id.digital_one_btn:
                if (mOnInputDataListen != null) {
                    mOnInputDataListen.setInputData("1");
                }
                break;
            case R.id.digital_two_btn:
                if (mOnInputDataListen != null) {
                    mOnInputDataListen.setInputData("2");
                }
                break;
            case R.id.digital_three_btn:
                if (mOnInputDataListen != null) {
                    mOnInputDataListen.setInputData("3");
                }
                break;
            case R.id.digital_four_btn:
                if (mOnInputDataListen != null) {
                    mOnInputDataListen.setInputData("4");
                }
                break;
            case R.id.digital_five_btn:
                if (mOnInputDataListen != null) {
                    mOnInputDataListen.setInputData("5");
                }
                break;
            case R.id.digital_six_btn:
                if (mOnInputDataListen != null) {
                    mOnInputDataListen.setInputData("6");
                }
                break;
            case R.id.digital_seven_btn:
                if (mOnInputDataListen != null) {
                    mOnInputDataListen.setInputData("7");
                }
                break;
            case R.id.digital_eight_btn:
                if (mOnInputDataListen != null) {
                    mOnInputDataListen.setInputData("8");
                }
                break;
            case R.id.digital_nine_btn:
                if (mOnInputDataListen != null) {
                    mOnInputDataListen.setInputData("9");
                }
                break;
            case R.id.digital_tag_btn:
                if (mOnInputDataListen != null) {
                    mOnInputDataListen.setInputData(".");
                }
                break;
            case R.id.digital_zero_btn:
                if (mOnInputDataListen != null) {
                    mOnInputDataListen.setInputData("0");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void handleMsg(Message msg) {

    }



    @Override
    public void onDismiss(DialogInterface dialog) {
        // The callback runs after super.onDismiss on every dismissal and gets no indication of
        // which key, if any, caused it.
        super.onDismiss(dialog);
        if (mOnConfirmListen != null) {
            mOnConfirmListen.setConfirmData();
        }
    }

    public void setOnInputDataListen(OnInputDataListen onInputDataListen) {
        mOnInputDataListen = onInputDataListen;
    }

    public void setOnConfirmListen(OnConfirmListen onConfirmListen) {
        mOnConfirmListen = onConfirmListen;
    }

    public void setOnDeleteListen(OnDeleteListen onDeleteListen) {
        mOnDeleteListen = onDeleteListen;
    }
}
