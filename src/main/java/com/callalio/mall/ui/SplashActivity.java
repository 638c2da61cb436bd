/*
 * Shows the launch screen and then routes to the next screen through toActivity. When the
 * PreferencesManager flag from getProtcal() is set, a ProtcalDialogFragment is shown instead of
 * the countdown. Confirming it initialises the SDK, clears the flag and routes; cancelling closes
 * the app screen. Otherwise the SplashTimeUtil countdown runs and its finish callback routes.
 * toActivity picks WelcomeActivity or TabsActivity from the first-time flag, then finishes this
 * activity.
 */
package com.callalio.mall.ui;

import android.app.Notification;
import android.os.Bundle;
import android.os.Message;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.callalio.mall.AppApplication;
import com.callalio.mall.R;
import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.ui.popwindow.ProtcalDialogFragment;
import com.callalio.mall.utils.PreferencesManager;
import com.callalio.mall.utils.SplashTimeUtil;
import com.briretia.base.manager.UiManager;
import com.briretia.base.widget.TimeCountTextViewUtil;

/**
 * 启动页
 */

public class SplashActivity extends BaseActivity {


    /**
     * Created in onInitView, started only on the no-dialog path, and cancelled in onDestroy.
     */
    private SplashTimeUtil timeCountUtil;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_splash;
    }

    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        timeCountUtil = new SplashTimeUtil(3000, 1000, mContext);
        // The finish listener is attached before the branch, so on the dialog path the timer never
        // starts and routing happens only from the dialog's confirm callback.
        timeCountUtil.setOnFinishListen(new TimeCountTextViewUtil.OnFinishListen() {
            @Override
            public void setFinish() {
                toActivity();
            }
        });

        if (PreferencesManager.getInstance().getProtcal()) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            ProtcalDialogFragment protcalDialogFragment = new ProtcalDialogFragment();
            protcalDialogFragment.setArguments(bundle);
            protcalDialogFragment.show(getSupportFragmentManager(), "operationDialog");
            protcalDialogFragment.setOnOperationConfirmListen(new ProtcalDialogFragment.OnOperationConfirmListen() {
                @Override
                public void setOperationConfirm() {
                    // The SDK is initialised only after confirmation, never on the countdown path.
                    AppApplication.getInstance().initSDK();
                    // Clearing the flag before routing makes later launches skip the dialog and
                    // take the countdown path.
                    PreferencesManager.getInstance().setProtcal(false);
                    toActivity();

                }
            });
            protcalDialogFragment.setOnOperationCancelListen(new ProtcalDialogFragment.OnOperationCancelListen() {
                @Override
                public void setOperationCancel() {
                    finish();
                }
            });


        } else {
            timeCountUtil.start();
        }
    }

    private void toActivity() {
        if (PreferencesManager.getInstance().getFirstTime()) {
            // Only the first-time path installs this builder as JPush's default notification style
            // before opening WelcomeActivity.
            BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
            builder.statusBarDrawable = R.mipmap.ic_launcher;
            builder.notificationDefaults = Notification.DEFAULT_LIGHTS;  // 设置为呼吸灯
            builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;  // 设置为铃声、震动、呼吸灯
            JPushInterface.setDefaultPushNotificationBuilder(builder);
            UiManager.switcher(mContext, WelcomeActivity.class);
        } else {
            UiManager.switcher(mContext, TabsActivity.class);
        }
        // Finishing removes the launch screen from the back stack, so Back from the next screen
        // does not return here.
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is null if the activity is destroyed before onInitView ran.
        if (timeCountUtil != null) {
            timeCountUtil.cancel();
        }
    }

}
