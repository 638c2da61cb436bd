// Stand-in for the JPush client's BasicPushNotificationBuilder (cn.jpush.android.api, not served by any registry here): how pushed
// notifications look.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    /** Notification.DEFAULT_* flags. */
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
