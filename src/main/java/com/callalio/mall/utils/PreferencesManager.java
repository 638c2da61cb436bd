package com.callalio.mall.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.callalio.mall.AppApplication;

/**
 * App-wide key/value store over one SharedPreferences file. Besides the user keys written by
 * UserDaoUtil it keeps two app flags: the protocol flag (true until the user agrees) and the
 * first-launch flag (true until the welcome pages have been shown).
 */
public class PreferencesManager {
    private static final String PREFS_NAME = "mall_preferences";
    private static final String KEY_PROTCAL = "protcal";
    private static final String KEY_FIRST_TIME = "firstTime";

    private static PreferencesManager instance;

    public static synchronized PreferencesManager getInstance() {
        if (instance == null) {
            instance = new PreferencesManager();
        }
        return instance;
    }

    // Looked up on every call, so the store always belongs to the running application.
    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private SharedPreferences prefs() {
        return prefs(AppApplication.getInstance());
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    /**
     * Logs the user out of the store: every key is removed except the two app flags, so the
     * protocol dialog and the welcome pages do not come back after a logout.
     */
    public void clearAll(Context context) {
        boolean protcal = getProtcal();
        boolean firstTime = getFirstTime();
        prefs(context).edit().clear()
                .putBoolean(KEY_PROTCAL, protcal)
                .putBoolean(KEY_FIRST_TIME, firstTime)
                .apply();
    }

    /**
     * True while the user has not yet agreed to the user agreement and privacy policy.
     */
    public boolean getProtcal() {
        return getBoolean(KEY_PROTCAL, true);
    }

    public void setProtcal(boolean protcal) {
        putBoolean(KEY_PROTCAL, protcal);
    }

    /**
     * True until WelcomeActivity has been shown once.
     */
    public boolean getFirstTime() {
        return getBoolean(KEY_FIRST_TIME, true);
    }

    public void setFirstTime(boolean firstTime) {
        putBoolean(KEY_FIRST_TIME, firstTime);
    }
}
