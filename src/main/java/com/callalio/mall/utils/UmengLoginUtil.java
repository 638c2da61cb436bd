/*
 * Starts third-party login through Umeng's UMShareAPI for WeChat, QQ or Sina Weibo and turns the
 * profile map the platform returns into a map of account fields. It posts that map to the caller's
 * Handler as a Message carrying the caller's what code, with a platform code in arg1. The
 * constructor registers the WeChat keys before any request can be made. Errors and cancellations
 * call the optional dismiss listener instead of posting anything. The stored Context is cast to
 * Activity before every Umeng call, so it must be an Activity whenever umengLogin or deleteOauth
 * runs.
 */
package com.callalio.mall.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.callalio.mall.R;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.briretia.base.util.LogUtil;
import com.briretia.base.util.StringUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UmengLoginUtil {

    /**
     * This is not final so setContext can swap it, and it must be an Activity at call time or the
     * casts below throw ClassCastException.
     */
    private Context context;
    private final Handler handler;
    /**
     * This is the message code the caller's Handler uses to recognise a login result.
     */
    private final int what;
    private final UMShareAPI mShareAPI;
    public void setDissmissLisner(OnDissmissLisner dissmissLisner) {
        this.dissmissLisner = dissmissLisner;
    }

    /**
     * This is optional; when it is null, errors and cancellations are only logged.
     */
    private OnDissmissLisner dissmissLisner;
    public UmengLoginUtil(Context context, UMShareAPI mShareAPI, int what, Handler handler) {
        this.context = context;
        this.mShareAPI = mShareAPI;
        this.handler = handler;
        this.what = what;
        // initConfig runs here so the WeChat keys are registered before umengLogin can be called.
        initConfig();
    }
    /**
     * Codes 1, 2 and 3 select the platform, and any other code does nothing. For WeChat and QQ, a
     * missing client app ends the call with a toast, and neither a callback nor the dismiss
     * listener fires. Sina is requested without that check. The result arrives later through
     * authListener.
     */
    public void umengLogin(int type){
        switch (type){
            case 1://微信
                if(!mShareAPI.isInstall((Activity) context, SHARE_MEDIA.WEIXIN)){
                    Toast.makeText(context, "您还没有安装微信,请安装后重试",Toast.LENGTH_LONG).show();
                    return;
                }
                mShareAPI.getPlatformInfo((Activity)context, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case 2://QQ
                if(!mShareAPI.isInstall((Activity) context, SHARE_MEDIA.QQ)){
                    Toast.makeText(context, "您还没有安装QQ,请安装后重试",Toast.LENGTH_LONG).show();
                    return;
                }
                mShareAPI.getPlatformInfo((Activity)context, SHARE_MEDIA.QQ, authListener);
                break;
            case 3://新浪微博
                mShareAPI.getPlatformInfo((Activity)context, SHARE_MEDIA.SINA, authListener);

                break;
            default:
                break;
        }
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Revokes authorization with the same 1 to 3 codes, using the UMShareAPI instance for this
     * context rather than mShareAPI. Results go to authListenerDel, which ignores them.
     */
    public void deleteOauth(int type){
        switch (type){
            case 1:
                UMShareAPI.get(context).deleteOauth((Activity) this.context, SHARE_MEDIA.WEIXIN, authListenerDel);
                break;
            case 2:
                UMShareAPI.get(context).deleteOauth((Activity) this.context, SHARE_MEDIA.QQ, authListenerDel);
                break;
            case 3:
                UMShareAPI.get(context).deleteOauth((Activity) this.context, SHARE_MEDIA.SINA, authListenerDel);
                break;
            default:
                break;
        }
    }
    /**
     * One listener serves all three platforms and stays with this object, so its type field
     * carries over between logins.
     */
    UMAuthListener authListener = new UMAuthListener() {
        // This platform code is copied into arg1: 1 for WeChat, 2 for QQ, 3 for Sina. It differs
        // from the type entry inside the map, which is 2 for WeChat, 1 for QQ and absent for Sina.
        public int type;
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // onStart only logs which platform began.
            if(share_media==SHARE_MEDIA.QQ){
                LogUtil.showLog("QQ登录","QQ登录");
            }
            if(share_media==SHARE_MEDIA.WEIXIN){
                LogUtil.showLog("WEIXIN","WEIXIN");
            }
            if(share_media==SHARE_MEDIA.SINA){
                LogUtil.showLog("SINA","SINA");
            }

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            Map<String,Object> mapUser = new HashMap<>();
            // A null or empty profile map is ignored: no message is posted and the dismiss
            // listener is not called, so the caller hears nothing.
            if(null!=map&&map.size()>0){
                if(share_media==SHARE_MEDIA.WEIXIN){
                    type=1;
                    if(null!=map){
                        LogUtil.showLog("微信登录",map.keySet().toString());
                        StringBuilder sb = new StringBuilder();
                        Set<String> keys = map.keySet();
                        for(String key: keys){
                            sb.append( key + "="+map.get(key) + "\r\n");
                        }
                        // The default nickname is the app name followed by 用户 when the profile has
                        // no name key.
                        String userName=context.getResources().getString(R.string.app_name)+"用户";
                        if(map.containsKey("name")){
                            userName=map.get("name");
                        }

                        String iconurl="";
                        if(map.containsKey("iconurl")){
                            iconurl=map.get("iconurl");
                        }
                        String unionid ="";
                        if(map.containsKey("unionid")){
                            unionid=map.get("unionid");
                        }
                        String openid ="";
                        if(map.containsKey("openid")){
                            openid=map.get("openid");
                        }
                        String gender="";
                        if(map.containsKey("gender")){
                            gender=map.get("gender");
                        }
                        mapUser = new HashMap<>();
                        // The unionid is stored under both unionId and wechatId.
                        if(!StringUtil.isNullOrEmpty(unionid)){
                            //微信id
                            mapUser.put("unionId",unionid);
                            mapUser.put("wechatId",unionid);
                        }
                        /**
                         * 微信 openid*/
                        if(!StringUtil.isNullOrEmpty(openid)){
                            mapUser.put("openId",openid);
                        }
                        // Gender codes become labels: 2 gives 女士, 1 gives 男士, and 0 gives an empty
                        // string that is still stored; any other value is stored unchanged.
                        if(!StringUtil.isNullOrEmpty(gender)){
                            String sex =gender;
                            if("2".equals(gender)){
                                sex="女士";
                            }else if("1".equals(gender)){
                                sex="男士";
                            }else if("0".equals(gender)){
                                sex="";
                            }
                            mapUser.put("sex",sex);
                        }
                        if(!StringUtil.isNullOrEmpty(userName)){
                            mapUser.put("nickName",userName);
                            mapUser.put("wxName",userName);
                        }
                        if(!StringUtil.isNullOrEmpty(iconurl)){
                            mapUser.put("header",iconurl);
                        }
                        // This entry is always added, so the WeChat map is never empty and always
                        // gets posted.
                        mapUser.put("type",2);
                    }
                }else if(share_media==SHARE_MEDIA.QQ){
                    type=2;
                    LogUtil.showLog("QQ登录",map.keySet().toString());
                    StringBuilder sb = new StringBuilder();
                    Set<String> keys = map.keySet();
                    for(String key: keys){
                        sb.append( key + "="+map.get(key) + "\r\n");
                    }
                    // Unlike in the WeChat branch, the QQ fallback nickname is a fixed string
                    // rather than one built from app_name.
                    String userName="i医生用户";
                    if(map.containsKey("name")){
                        userName=map.get("name");
                    }
                    String iconurl="";
                    if(map.containsKey("iconurl")){
                        iconurl=map.get("iconurl");
                    }
                    String uid ="";
                    if(map.containsKey("uid")){
                        uid=map.get("uid");
                    }
                    String gender="";
                    if(map.containsKey("gender")){
                        gender=map.get("gender");
                    }
                    mapUser = new HashMap<>();
                    // QQ's uid is sent as qqId.
                    if(!StringUtil.isNullOrEmpty(uid)){
                        mapUser.put("qqId",uid);
                    }
                    // Only 2 and 1 are mapped, to 女 and 男; 0 or any other value is stored as
                    // received.
                    if(!StringUtil.isNullOrEmpty(gender)){
                        String sex =gender;
                        if("2".equals(gender)){
                            sex="女";
                        }else if("1".equals(gender)){
                            sex="男";
                        }
                        mapUser.put("sex",sex);
                    }
                    if(!StringUtil.isNullOrEmpty(userName)){
                        mapUser.put("nickName",userName);
                        mapUser.put("qqName",userName);
                    }
                    if(!StringUtil.isNullOrEmpty(iconurl)){
                        mapUser.put("header",iconurl);
                    }
                    // This entry is always added, so the QQ map is never empty either.
                    mapUser.put("type",1);
                }else if(share_media==SHARE_MEDIA.SINA){
                    type=3;
                    LogUtil.showLog("新浪",map.keySet().toString());
                    StringBuilder sb = new StringBuilder();
                    Set<String> keys = map.keySet();
                    for(String key: keys){
                        sb.append( key + "="+map.get(key) + "\r\n");
                    }
                    // Sina reads keys directly with no defaults, so a missing key stores null. Its
                    // map uses name and sinaNum rather than nickName and has no type entry.
                    String userName=map.get("name");
                    String iconurl=map.get("iconurl");
                    String uid=map.get("uid");
                    String gender=map.get("gender");
                    mapUser = new HashMap<>();
                    mapUser.put("sinaNum",uid);
                    mapUser.put("sex",gender);
                    mapUser.put("name",userName);
                    mapUser.put("header",iconurl);
                }
                // Each of the three branches leaves at least one entry, so this check only skips a
                // platform not handled above, whose map stays empty.
                if(mapUser.size()>0){
                    // obtainMessage(what) binds the message to the caller's handler, and
                    // sendToTarget delivers it on that handler's thread with the map in obj and
                    // the platform code in arg1.
                    Message message = handler.obtainMessage(what);
                    message.obj=mapUser;
                    message.arg1=type;
                    message.sendToTarget();
                }
            }
        }
        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            if(share_media==SHARE_MEDIA.QQ){
                LogUtil.showLog("QQ登录","QQ登录错误"+throwable.getMessage());
            }
            if(share_media==SHARE_MEDIA.WEIXIN){
                LogUtil.showLog("WEIXIN","WEIXIN错误"+throwable.getMessage());
            }
            if(share_media==SHARE_MEDIA.SINA){
                LogUtil.showLog("SINA","SINA错误"+throwable.getMessage());
            }
            if(null!=dissmissLisner){
                dissmissLisner.setOnDissmissLisner();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            if(share_media==SHARE_MEDIA.QQ){
                LogUtil.showLog("QQ登录","QQ登录");
            }
            if(share_media==SHARE_MEDIA.WEIXIN){
                LogUtil.showLog("WEIXIN","WEIXINCancel");
            }
            if(share_media==SHARE_MEDIA.SINA){
                LogUtil.showLog("SINA","SINA");
            }
            if(null!=dissmissLisner){
                dissmissLisner.setOnDissmissLisner();
            }

        }
    };

    /**
     * This listener is used only by deleteOauth, and every callback is empty, so revocation
     * results are neither logged nor reported.
     */
    UMAuthListener authListenerDel = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };

    /**
     * Registers WeChat credentials with PlatformConfig; the constructor calls this once per
     * instance.
     */
    public void initConfig(){
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");//微信
    }


    /**
     * This is called from onError and onCancel only; success, an empty result and a missing client
     * app never trigger it.
     */
    public interface OnDissmissLisner {
        void setOnDissmissLisner();
    }

}
