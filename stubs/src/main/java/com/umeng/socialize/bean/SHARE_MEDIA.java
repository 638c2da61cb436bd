// Stand-in for Umeng Share's SHARE_MEDIA (com.umeng.socialize.bean, not served by any registry here): the share and sign-in platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA;

    public String getName() {
        return name().toLowerCase();
    }
}
