/*
 * Describes the newest release: version, download address and notes, plus an int force flag and a
 * threshold version below which updating is required; comparing these with the installed version
 * is left to callers.
 */
package com.callalio.mall.model;

/**
 * The newest app version. coerceUpgrade 1 forces the update.
 */
public class VersionInfoBean extends BaseBean {

    private String version;
    private String coerceVersion;         // 低于此版本强制更新
    private int coerceUpgrade;
    private String downUrl;
    private String intro;                 // 更新说明

    public String getVersion() {
        return version;
    }

    public String getCoerceVersion() {
        return coerceVersion;
    }

    public int getCoerceUpgrade() {
        return coerceUpgrade;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public String getIntro() {
        return intro;
    }
}
