/*
 * Stores the signed-in user's profile as key/value entries in the shared PreferencesManager
 * instance. insertInTx either copies a UserBean's fields under fixed keys and sets isLogin to
 * true, or, when given null, overwrites those keys with empty strings and zeros. deleteAll blanks
 * a narrower set of the same keys.
 */
package com.callalio.mall.utils;

import com.callalio.mall.model.UserBean;
import com.briretia.base.util.StringUtil;

public class UserDaoUtil {
    /**
     * 保存登录用户信息；bean 为 null 时清空登录信息
     */
    public void insertInTx(UserBean bean) {
        PreferencesManager params = PreferencesManager.getInstance();

        if (null != bean) {
            // "userName" gets the raw nickname, which may be null, while "nickName" below gets a
            // value with a fallback.
            params.putString("userNumber", bean.getPhone());
            params.putString("userName", bean.getNickName());
            params.putString("userToken", bean.getToken());
            params.putString("userInvite", bean.getInviteCode());
            params.putBoolean("isLogin", true);
            params.putInt("loginUserId", bean.getUserId());
            // Uses the nickname if it is non-null, otherwise the masked phone from
            // StringUtil.hidePhone, otherwise an empty string, so "nickName" is never stored as
            // null.
            String nickName = bean.getNickName() != null ? bean.getNickName() : bean.getPhone() != null ? StringUtil.hidePhone(bean.getPhone()) : "";
            params.putString("nickName", nickName);
            params.putString("easemobId", bean.getEasemobId());
            // The stored easemob password is the numeric user id as decimal text; userId 42 is
            // stored as "42".
            params.putString("easemobPwd", bean.getUserId() + "");
            params.putString("header", bean.getHeader());
            params.putInt("userCityId", bean.getCityId());
            params.putInt("userAreaId", bean.getAreaId());
            params.putString("userCityName", bean.getCityName());
            params.putString("userAreaName", bean.getAreaName());
            params.putString("receiveTime", bean.getReceiveTime());
            params.putInt("realStatus", bean.getRealStatus());
        } else {
            // The logout branch also resets shopId, isPush and userRole, which the login branch
            // never writes.
            params.putBoolean("isLogin", false);
            params.putInt("loginUserId", 0);
            params.putString("userInvite", "");
            params.putInt("shopId", 0);
            params.putString("userName", "");
            params.putString("userNumber", "");
            params.putString("userToken", "");
            // isPush is reset to 1, not 0, unlike the other numeric keys here.
            params.putInt("isPush", 1);
            params.putInt("userRole", 0);
            params.putInt("userCityId", 0);
            params.putInt("realStatus", 0);
            params.putInt("userCityId", 0);
            params.putInt("userAreaId", 0);
            params.putString("nickName", "");
            params.putString("easemobId", "");
            params.putString("easemobPwd", "");
            params.putString("header", "");
            params.putString("userCityName", "");
            params.putString("userAreaName", "");
            params.putString("receiveTime", "");
        }
    }

    // 清除登录用户信息
    public void deleteAll() {
        // Unlike insertInTx(null), this leaves shopId, isPush and userRole unchanged.
        PreferencesManager params = PreferencesManager.getInstance();
        params.putBoolean("isLogin", false);
        params.putInt("loginUserId", 0);
        params.putInt("userCityId", 0);
        params.putInt("userAreaId", 0);
        params.putString("userName", "");
        params.putString("userToken", "");
        params.putString("nickName", "");
        params.putString("easemobId", "");
        params.putString("easemobPwd", "");
        params.putString("header", "");
        params.putString("receiveTime", "");
        params.putString("userAreaName", "");
        params.putString("userCityName", "");
        params.putString("userNumber", "");
        params.putString("userInvite", "");
        params.putInt("realStatus", 0);
    }
}
