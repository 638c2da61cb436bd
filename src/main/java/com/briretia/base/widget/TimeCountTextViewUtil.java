package com.briretia.base.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时：while counting the TextView shows the seconds left ("60s"), cannot be clicked and
 * has countingBg as background; when done it reads "重新获取", is clickable again and has
 * finishBg. Both backgrounds are resource ids (colour or drawable).
 */
public class TimeCountTextViewUtil extends CountDownTimer {
    private final TextView mTextView;
    private final int countingBg;
    private final int finishBg;
    private OnFinishListen mOnFinishListen;

    public TimeCountTextViewUtil(TextView textView, long millisInFuture, long countDownInterval, Context context, int countingBg, int finishBg) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        this.countingBg = countingBg;
        this.finishBg = finishBg;
    }

    /**
     * Seconds are rounded up, so the first tick of a 60000 ms count shows "60s".
     */
    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        mTextView.setBackgroundResource(countingBg);
        mTextView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    /**
     * Also called directly by screens (after cancel()) to reset the view at once.
     */
    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setClickable(true);
        mTextView.setBackgroundResource(finishBg);
        if (mOnFinishListen != null) {
            mOnFinishListen.setFinish();
        }
    }

    public void setOnFinishListen(OnFinishListen onFinishListen) {
        this.mOnFinishListen = onFinishListen;
    }

    public interface OnFinishListen {
        void setFinish();
    }
}
