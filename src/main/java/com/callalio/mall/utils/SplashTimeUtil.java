/*
 * Runs a countdown for a splash screen on Android's CountDownTimer and, once the full duration has
 * elapsed, tells the finish listener registered through setOnFinishListen, if there is one.
 */
package com.callalio.mall.utils;

import android.content.Context;
import android.os.CountDownTimer;

import com.briretia.base.widget.TimeCountTextViewUtil;

/**
 * 功能描述：广告页的计时器
 */


public class SplashTimeUtil extends CountDownTimer {
    private final Context mContext;

    private final String endHint = " 跳过";

    private TimeCountTextViewUtil.OnFinishListen mOnFinishListen;



    /**

     * @param millisInFuture    总的时间
     * @param countDownInterval 间隔时间
     */

    public SplashTimeUtil(long millisInFuture, long countDownInterval, Context context) {
        super(millisInFuture, countDownInterval);
        mContext=context;
    }



    @Override

    public void onTick(long millisUntilFinished) {

        // This is the whole seconds left plus one, so the figure never reads zero while ticking:
        // 2500 ms gives 2500 / 1000 + 1 = 3, and 999 ms gives 1.
        long count = millisUntilFinished / 1000 + 1;

        if (count < 3) {
            int state = -1;
        } else if (count == 3) {
            int state = 0;
        } else {
            int state = 1;
        }
    }

    @Override

    public void onFinish() {
        // With no listener registered, the countdown simply ends with no effect.
        if (null != mOnFinishListen){
            mOnFinishListen.setFinish();
        }
    }

    public void setOnFinishListen(TimeCountTextViewUtil.OnFinishListen onFinishListen) {
        mOnFinishListen = onFinishListen ;
    }

    public interface OnFinishListen {
        void setFinish();
    }
}
