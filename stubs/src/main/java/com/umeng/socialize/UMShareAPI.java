// Stand-in for Umeng Share's UMShareAPI (com.umeng.socialize, not served by any registry here): no platform app can be reached here, so
// none is installed and every sign-in or revoke reports onStart, then onError saying the platform is not installed.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        notInstalled(platform, listener);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        notInstalled(platform, listener);
    }

    private static void notInstalled(SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onStart(platform);
            listener.onError(platform, 0, new IllegalStateException(platform.getName() + " is not installed"));
        }
    }

    /** Nothing is held between calls. */
    public void release() {
    }
}
