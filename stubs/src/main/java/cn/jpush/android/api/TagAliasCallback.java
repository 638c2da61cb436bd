// Stand-in for the JPush client's TagAliasCallback (cn.jpush.android.api, not served by any registry here).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
