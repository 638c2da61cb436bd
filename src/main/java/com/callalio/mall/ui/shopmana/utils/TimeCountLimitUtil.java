package com.callalio.mall.ui.shopmana.utils;

import android.content.Context;
import android.os.CountDownTimer;

import com.callalio.mall.utils.DataFormatUtil;

/***
 * 倒计时
 *
 */
public class TimeCountLimitUtil extends CountDownTimer {

    private final Context mContext;
    private OnFinishListen mOnFinishListen;
    private OnTickListen mOnOnTickListen;

    /**
     *
     *
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public TimeCountLimitUtil(long millisInFuture, long countDownInterval, Context context) {
        super(millisInFuture, countDownInterval);
        this.mContext = context;
    }

    /**
     * Runs every countDownInterval ms with the time left. DataFormatUtil.countDownTime turns the
     * remaining millis into display strings, which are passed on as returned. With no tick
     * listener set, the tick is dropped.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        String[] arrTime = DataFormatUtil.countDownTime(millisUntilFinished);
        if (mOnOnTickListen != null) {
            mOnOnTickListen.setTickData(arrTime);
        }
    }

    /**
     * Runs once when millisInFuture has elapsed, unless cancel() came first. With no finish
     * listener set, it does nothing.
     */
    @Override
    public void onFinish() {
        if (mOnFinishListen != null) {
            mOnFinishListen.setFinish();
        }
    }

    public interface OnTickListen {
        public void setTickData(String[] tickTime);
    }

    /**
     * Only one listener of each kind is kept, and a later call replaces the earlier one. A
     * listener may be set after start(), because each callback reads the field when it fires.
     */
    public void setOnTickListen(OnTickListen onTickListen) {
        this.mOnOnTickListen = onTickListen;
    }

    public interface OnFinishListen {
        public void setFinish();
    }

    public void setOnFinishListen(OnFinishListen onFinishListen) {
        this.mOnFinishListen = onFinishListen;
    }
}
