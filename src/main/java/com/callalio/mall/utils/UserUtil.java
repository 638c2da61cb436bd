/*
 * Reads the signed-in user's stored profile, location, token and flags from the shared
 * PreferencesManager, and each getter falls back to 0, an empty string or false when its key is
 * absent. isReal turns the stored verification status into either permission to proceed or a toast
 * plus a jump to a registration or status screen. initJPush keeps the push alias and tags in step
 * with the stored user id and login flag. It records in the isSetAlias preference whether the
 * alias has been registered, so later calls can skip it. The remaining helpers query the
 * PackageManager for the app's own version name and icon.
 */
package com.callalio.mall.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.callalio.mall.ui.login.RegisterInputActivity;
import com.callalio.mall.ui.login.ShopEnterSuccessActivity;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.LogUtil;

import java.util.HashSet;
import java.util.Set;

public class UserUtil {
	public static String startHx = "tc";
	public static boolean isLogin() {
		return PreferencesManager.getInstance().getBoolean("isLogin",
				false);
	}
	public static int getUserCityId() {
		return PreferencesManager.getInstance().getInt("userCityId",
				0);
	}
	public static int getUserAreaId() {
		return PreferencesManager.getInstance().getInt("userAreaId",
				0);
	}
	public static int getUserId() {
		return PreferencesManager.getInstance().getInt("loginUserId",
				0);
	}
	public static int getShopId(){
		return PreferencesManager.getInstance().getInt("shopId",
				0);
	}
	public static String getReceiveTime(){
		return PreferencesManager.getInstance().getString("receiveTime",
				"");
	}
	public static int getRealStatus() {
		return PreferencesManager.getInstance().getInt("realStatus",
				0);
	}
	/**
	 * Gate for ordering, adding an address or buying: type 1, 2 and 3 pick the toast wording for
	 * those actions, and any other type shows no toast but still navigates. Only realStatus 3
	 * returns true; 0 and 1 send the user to RegisterInputActivity, 2 and 4 go to
	 * ShopEnterSuccessActivity, and an unlisted status returns false with no message or
	 * navigation.
	 */
	public static boolean isReal(Context context, int type){
		switch (getRealStatus()){
			case 1:
			case 0:
				switch (type){
					case 1:
						ToastUtil.show("您尚未完成认证，请前往认证，认证成功后才能下单！", context);
						break;
					case 2:
						ToastUtil.show("您尚未完成认证，请前往认证，认证成功后才能添加收货地址！", context);
						break;
					case 3:
						ToastUtil.show("您尚未完成认证，请前往认证，认证成功后才能购买商品！", context);
						break;
				}

				UiManager.switcher(context, RegisterInputActivity.class);
				break;
			case 2:
				switch (type){
					case 1:
						ToastUtil.show("认证审核中,暂时不能下单！", context);
						break;
					case 2:
						ToastUtil.show("认证审核中，暂时不能添加收货地址！", context);
						break;
					case 3:
						ToastUtil.show("认证审核中，暂时不能购买商品！", context);
						break;
				}
				UiManager.switcher(context, ShopEnterSuccessActivity.class);
				break;
			case 3:
				return true;
			case 4:
				switch (type){
					case 1:
						ToastUtil.show("认证失败,暂时不能下单！", context);
						break;
					case 2:
						ToastUtil.show("认证失败，暂时不能添加收货地址！", context);
						break;
					case 3:
						ToastUtil.show("认证失败，暂时不能购买商品！", context);
						break;
				}
				UiManager.switcher(context, ShopEnterSuccessActivity.class);
				break;
		}
		return false;
	}

	/**
	 * Unlike the other numeric getters this one defaults to 1, so an absent isPush key reads as 1
	 * rather than 0.
	 */
	public static int getUserPush() {
		return PreferencesManager.getInstance().getInt("isPush",
				1);
	}

	public static int getCityId() {
		return PreferencesManager.getInstance().getInt("cityId",
				0);
	}
	public static String getUserCityName(){
		return PreferencesManager.getInstance().getString("userCityName",
				"");
	}
	public static String getUserAreaName() {
		return PreferencesManager.getInstance().getString("userAreaName",
				"");
	}
	public static String getUserInvite(){
		return PreferencesManager.getInstance().getString("userInvite",
				"");
	}
	public static int getCartNum(){
		return PreferencesManager.getInstance().getInt("carSize",0);
	}

	public static int getUserRole() {
		return PreferencesManager.getInstance().getInt("userRole",
				0);
	}
	public static String getUserLatitude() {
		return PreferencesManager.getInstance().getString("latitude",
				"");
	}
	public static java.lang.String getUserLongitude() {
		return PreferencesManager.getInstance().getString("longitude",
				"");
	}

	/**
	 * Returns a boxed Boolean that is true only when the stored certification int is exactly 1, so
	 * 0, 2 or an absent key all give false.
	 */
	public static Boolean isCertification() {
		int certification = PreferencesManager.getInstance().getInt("certification",
				0);
		return certification == 1;
	}
	public static String getUserToken(){
		return PreferencesManager.getInstance().getString("userToken",
				"");
	}
	/**
	 * 获取版本名称
	 * @param context
	 * @return version
	 */
	public static String getAppVersionName(Context context) {
		String version = "";
		try {
			PackageManager pm = context.getApplicationContext().getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(),0);
			version=packageInfo.versionName;
			// A null or empty versionName is normalized to an empty string; if getPackageInfo
			// throws, the method logs and returns the initial empty value.
			if (null != version && version.length() > 0) {
				return version;
			} else {
				return "";
			}
		} catch (Exception e) {
			LogUtil.showLog("VersionInfo", "Exception");
		}
		return version;
	}
	public static Drawable getAPPIcon(Context context){
		PackageManager packageManager = null;
		ApplicationInfo applicationInfo = null;
		// 初始化PackageManager
		packageManager = context.getPackageManager();
		try {
			// Looks up the app's own package so its application icon can be loaded through the
			// same PackageManager.
			applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
		} catch (final PackageManager.NameNotFoundException e) {
			applicationInfo = null;
			e.printStackTrace();
		}
		return applicationInfo.loadIcon(packageManager);
	}
	public static void initJPush(final Context context) {
		final Set<String> set = new HashSet<String>();
		// 重启推送得调用
		if (JPushInterface.isPushStopped(context)) {
			LogUtil.showLog("jpush","JPUSH resumePush");
			JPushInterface.resumePush(context);
		}
		final PreferencesManager pm = PreferencesManager.getInstance();
		// The same id builds both alias and tag, e.g. loginUserId 42 gives "userId42" for each,
		// and it is also passed to JPush as the sequence number of the tag and alias calls.
		int id = pm.getInt("loginUserId", 0);
		if(id != 0) {
			set.add("userId"+id);
			if (isLogin()) {
				// When the alias is already registered the method returns before touching the
				// alias or tags, so tags are not sent again on later calls.
				if (pm.getBoolean("isSetAlias", false)){
					return;
				}else{
					// isSetAlias stays false until the callback reports code 0, so a failed
					// attempt leaves it false and the next call tries again.
					JPushInterface.setAlias(context, "userId"+id,new TagAliasCallback() {

						@Override
						public void gotResult(final int responseCode, final String alias,
								final Set<String> tags) {
							Log.e("setAlias", "" + responseCode);
							if (responseCode == 0) {
								pm.putBoolean("isSetAlias", true);
							}
						}
					});
					JPushInterface.setTags(context, id, set);
					// The flag is written in the callback, and only when the alias was set.
				}
			} else {
				// A stored id with the login flag false is handled as logged out: the alias and
				// this user's tag are removed and the flag is cleared, so a later login registers
				// again.
				JPushInterface.deleteAlias(context,id);
				JPushInterface.deleteTags(context, id, set);
				pm.putBoolean("isSetAlias", false);
			}
		}else{
			// Here id is 0, so the alias is deleted and all tags are cleared with sequence 0.
			JPushInterface.deleteAlias(context,id);
			JPushInterface.cleanTags(context, id);
			pm.putBoolean("isSetAlias", false);
		}
	}


	public static String getEasemobId() {
		return PreferencesManager.getInstance().getString("easemobId",
				"");
	}

	public static String getEasemobPwd() {
		return PreferencesManager.getInstance().getString("easemobPwd",
				"");
	}

	public static String getNickName() {
		return PreferencesManager.getInstance().getString("nickName",
				"");
	}

	public static String getHeader() {
		return PreferencesManager.getInstance().getString("header",
				"");
	}

	public static String getPhone(){
		return PreferencesManager.getInstance().getString("userNumber",
				"");
	}
}
