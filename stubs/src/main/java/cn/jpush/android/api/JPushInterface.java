// Stand-in for the JPush client's JPushInterface (cn.jpush.android.api, not served by any registry here): no push service is reached; what
// the app sets (init, alias, tags, stopped state, notification builder) is kept here and callbacks report success (0).
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    private static String alias;
    private static final Set<String> tags = new LinkedHashSet<>();
    private static boolean stopped;
    private static BasicPushNotificationBuilder defaultBuilder;
    private static boolean initialised;

    public static synchronized void init(Context context) {
        initialised = true;
    }

    public static synchronized void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
        defaultBuilder = builder;
    }

    public static synchronized boolean isPushStopped(Context context) {
        return stopped;
    }

    public static synchronized void resumePush(Context context) {
        stopped = false;
    }

    /**
     * The callback runs at once on the calling thread with code 0 and the tags held here; the
     * JPush client reports the server's answer later, asynchronously.
     */
    public static void setAlias(Context context, String newAlias, TagAliasCallback callback) {
        Set<String> current;
        synchronized (JPushInterface.class) {
            alias = newAlias;
            current = Collections.unmodifiableSet(new LinkedHashSet<>(tags));
        }
        if (callback != null) {
            callback.gotResult(0, newAlias, current);
        }
    }

    public static synchronized void setTags(Context context, int sequence, Set<String> newTags) {
        tags.clear();
        if (newTags != null) {
            tags.addAll(newTags);
        }
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static synchronized void cleanTags(Context context, int sequence) {
        tags.clear();
    }

    public static synchronized void deleteTags(Context context, int sequence, Set<String> oldTags) {
        if (oldTags != null) {
            tags.removeAll(oldTags);
        }
    }
}
