/*
 * Wraps OkGo requests in RxJava streams and reports each outcome to the caller's Handler as a
 * Message. postMethod adds client fields to the map, sorts and signs the parameters and sends a
 * GET on the io scheduler. On the main thread it parses a NewsResponse, decodes its data and
 * chooses SUCCESS, FAIL or NO_LOGIN, logging the user out in some cases. uploadFile and
 * downloadFile follow the same pattern for multipart posts and for downloads with progress. Each
 * Disposable is passed to the activity through addDisposable, and every Message is built in the
 * shared static msg_ just before sendToTarget.
 */
package com.callalio.mall.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.callalio.mall.base.BaseActivity;
import com.callalio.mall.model.NewsResponse;
import com.callalio.mall.model.UserBean;
import com.callalio.mall.ui.login.LoginTrueActivity;
import com.callalio.mall.utils.HandlerCode;
import com.callalio.mall.utils.UserUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.briretia.base.control.ToastUtil;
import com.briretia.base.event.OperatorEvent;
import com.briretia.base.manager.UiManager;
import com.briretia.base.util.GsonUtil;
import com.briretia.base.util.LogUtil;
import com.briretia.base.util.StringUtil;
import com.briretia.base.util.rsa.Des3;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserApi {
    /**
     * Each callback assigns this field and then sends it at once, so it carries no meaning between
     * callbacks.
     */
    static Message msg_;

    /**
     * Sends the map's entries to url as GET parameters. type and listType come back as arg1 and
     * arg2 of the result Message, so one handler can tell requests apart. Type 5001 also requires
     * the data to parse into a UserBean with a positive user id.
     */
    public static void postMethod(final Handler handler, final Context context, final int type, final int listType, Map map, final String url, final BaseActivity activity) {
        HttpParams params = new HttpParams();
        // A null map is replaced so the client fields can still be added. A map that is not null
        // is changed in place by the puts below.
        if (map == null) {
            map = new HashMap();
        }
        // Every request carries the app version and osType. A logged-in user also adds sessionId,
        // taken from the user id, and adds token only when the token is not empty.
        map.put("version_online", "" + UserUtil.getAppVersionName(context));
        map.put("osType", "android");
        if (UserUtil.isLogin()) {
            map.put("sessionId", UserUtil.getUserId());
            if (!StringUtil.isNullOrEmpty(UserUtil.getUserToken())) {
                map.put("token", UserUtil.getUserToken());
            }
        }
        // Parameters are sorted by key first. signCode receives the sorted map after the client
        // fields are added, and its result is sent as the signCode parameter.
        Map sortMapByKey = Util.sortMapByKey(map);
        params.put("signCode", Util.signCode(sortMapByKey, context), new boolean[0]);
        if (sortMapByKey != null) {
            // Entries with null values are left out. The rest are sent through toString in sorted
            // key order.
            for (Object obj : sortMapByKey.keySet()) {
                if (sortMapByKey.get(obj) != null) {
                    params.put(obj.toString(), sortMapByKey.get(obj).toString(), new boolean[0]);
                }
            }
        }
        ((Observable) ((GetRequest) ((GetRequest) ((GetRequest) OkGo.get(url).tag(activity)).params(params)).converter(new StringConvert())).adapt(new ObservableResponse())).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                activity.addDisposable(disposable);
            }

            @Override
            public void onNext(Response<String> response) {
                // This is the default no-data text. It is used when a failure response has neither
                // data nor message.
                String str = "暂无数据，请检查网络或稍候再试";
                new NewsResponse();
                try {
                    // Parsing and every branch below share one try. Any exception, including a
                    // null status or statusCode reaching equals, ends in FAIL with the load-failed
                    // text.
                    NewsResponse result = GsonUtil.getObject(response.body(), NewsResponse.class);
                    LogUtil.showLog("result" + url, "result--->" + result);
                    if (result != null) {
                        // Only status success with statusCode 200 is treated as success. With 200,
                        // black or login forces a logout, and every other pair ends in FAIL.
                        if (result.getStatus().equals("success") && result.getStatusCode().equals("200")) {
                            if (result.data != null) {
                                try {
                                    // Data is replaced with its Des3.decode result before use. If
                                    // decoding or the UserBean parse throws, the inner catch still
                                    // reports SUCCESS with the result as it stands.
                                    result.setData(Des3.decode(result.getData()));
                                    LogUtil.showLog("result.data--->" + url, "result--->" + url + ",data--->" + result.getData());
                                    // For type 5001 the data must parse into a UserBean with
                                    // userId above zero. For example, userId 0 shows a toast, logs
                                    // out, opens LoginTrueActivity and sends NO_LOGIN with the
                                    // server message or the default text.
                                    if (type == 5001) {
                                        // If the data is null after decoding, the user is logged
                                        // out and FAIL carries the whole result, without opening
                                        // the login screen.
                                        if (result.getData() == null) {
                                            activity.logOut();
                                            UserApi.msg_ = handler.obtainMessage(HandlerCode.FAIL, result);
                                        } else {
                                            UserBean userBean = GsonUtil.getObject(result.getData(), UserBean.class);
                                            if (userBean != null && userBean.getUserId() > 0) {
                                                UserApi.msg_ = handler.obtainMessage(HandlerCode.SUCCESS, result);
                                            } else {
                                                ToastUtil.show("请重新登录", context);
                                                activity.logOut();
                                                UiManager.switcher(context, LoginTrueActivity.class);
                                                UserApi.msg_ = handler.obtainMessage(HandlerCode.NO_LOGIN, result.getMessage() != null ? result.getMessage() : str);
                                            }
                                        }
                                    } else {
                                        UserApi.msg_ = handler.obtainMessage(HandlerCode.SUCCESS, result);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    UserApi.msg_ = handler.obtainMessage(HandlerCode.SUCCESS, result);
                                }
                            } else if (type == 5001) {
                                if (result.getData() == null) {
                                    ToastUtil.show("请重新登录", context);
                                    activity.logOut();
                                    UiManager.switcher(context, LoginTrueActivity.class);
                                    UserApi.msg_ = handler.obtainMessage(HandlerCode.NO_LOGIN, result.getMessage() != null ? result.getMessage() : str);
                                } else {
                                    UserBean userBean = GsonUtil.getObject(result.getData(), UserBean.class);
                                    if (userBean != null && userBean.getUserId() > 0) {
                                        UserApi.msg_ = handler.obtainMessage(HandlerCode.SUCCESS, result);
                                    } else {
                                        ToastUtil.show("请重新登录", context);
                                        activity.logOut();
                                        UiManager.switcher(context, LoginTrueActivity.class);
                                        UserApi.msg_ = handler.obtainMessage(HandlerCode.NO_LOGIN, result.getMessage() != null ? result.getMessage() : str);
                                    }
                                }
                            } else {
                                // Other request types report SUCCESS even without data.
                                UserApi.msg_ = handler.obtainMessage(HandlerCode.SUCCESS, result);
                            }
                        } else if (result.getStatus().equals("black") && result.getStatusCode().equals("200")) {
                            ToastUtil.show("您已经被拉黑，请联系管理员", context);
                            activity.logOut();
                            UiManager.switcher(context, LoginTrueActivity.class);
                            UserApi.msg_ = handler.obtainMessage(HandlerCode.NO_LOGIN, result.getMessage() != null ? result.getMessage() : str);
                            EventBus.getDefault().post(new OperatorEvent(HandlerCode.NO_LOGIN));
                        } else if (result.getStatus().equals("login") && result.getStatusCode().equals("200")) {
                            ToastUtil.show("请重新登录", context);
                            activity.logOut();
                            UiManager.switcher(context, LoginTrueActivity.class);
                            UserApi.msg_ = handler.obtainMessage(HandlerCode.NO_LOGIN, result.getMessage() != null ? result.getMessage() : str);
                            EventBus.getDefault().post(new OperatorEvent(HandlerCode.NO_LOGIN));
                        } else {
                            // The failure text prefers data, then message, then the default. Data
                            // is not decoded on this path.
                            if (result.getData() != null) {
                                str = result.getData();
                            } else if (result.getMessage() != null) {
                                str = result.getMessage();
                            }
                            UserApi.msg_ = handler.obtainMessage(HandlerCode.FAIL, str);
                        }
                    } else {
                        // A null parse result, such as from an empty body, is reported as FAIL.
                        UserApi.msg_ = handler.obtainMessage(HandlerCode.FAIL, "暂无数据，请检查网络或稍候再试");
                    }
                } catch (Exception unused) {
                    UserApi.msg_ = handler.obtainMessage(HandlerCode.FAIL, "抱歉，加载失败，请稍候再试");
                }
                // Every branch above assigns msg_, including both catch blocks, so arg1 and arg2
                // are always set before sending.
                UserApi.msg_.arg1 = type;
                UserApi.msg_.arg2 = listType;
                UserApi.msg_.sendToTarget();
            }

            @Override
            public void onError(Throwable e) {
                String str = "暂无数据，请检查网络或稍候再试";
                e.printStackTrace();
                String message = e.getMessage();
                // The error text is chosen by matching substrings of the exception message.
                // Connect failures, 404/5xx responses and unresolved hostnames each map to a fixed
                // text. Any other message is shown as it is, and a null message falls back to the
                // default.
                if (message != null && message.contains("Failed to connect to")) {
                    UserApi.msg_ = handler.obtainMessage(HandlerCode.FAIL, "请检查网络设置");
                } else if (message != null && message.contains("network error! http response code is 404 or 5xx!")) {
                    UserApi.msg_ = handler.obtainMessage(HandlerCode.FAIL, str);
                } else if (message != null && message.contains("No address associated with hostname")) {
                    UserApi.msg_ = handler.obtainMessage(HandlerCode.FAIL, "网络异常，请检查您的网络！");
                } else {
                    UserApi.msg_ = handler.obtainMessage(HandlerCode.FAIL, message != null ? message : str);
                }
                // Errors carry type and listType as well, so the handler can match them to the
                // request.
                UserApi.msg_.arg1 = type;
                UserApi.msg_.arg2 = listType;
                UserApi.msg_.sendToTarget();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Posts every file in list under the field name file, tagged with context rather than the
     * activity. The raw body goes to the handler as UPLOAD_FILE_SUCCESS without parsing, so status
     * checks are left to the handler.
     */
    public static void uploadFile(Context context, String str, List<File> list, final Handler handler, final BaseActivity activity) {
        ((Observable) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(str).tag(context)).addFileParams("file", list)).converter(new StringConvert())).adapt(new ObservableResponse())).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<String>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                activity.addDisposable(disposable);
            }

            @Override
            public void onNext(Response<String> response) {
                // No arg1 or arg2 is set, so upload messages are told apart by their what code
                // alone.
                UserApi.msg_ = handler.obtainMessage(HandlerCode.UPLOAD_FILE_SUCCESS, response.body());
                UserApi.msg_.sendToTarget();
            }

            @Override
            public void onError(Throwable e) {
                String str2 = "暂无数据，请检查网络或稍候再试";
                e.printStackTrace();
                if (e != null) {
                    // The exception's message is preferred, with the default text as fallback.
                    UserApi.msg_ = handler.obtainMessage(HandlerCode.UPLOAD_FILE_FAIL, e.getMessage() != null ? e.getMessage() : str2);
                } else {
                    UserApi.msg_ = handler.obtainMessage(HandlerCode.UPLOAD_FILE_FAIL, str2);
                }
                UserApi.msg_.sendToTarget();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Downloads str through an OkGo FileCallback wrapped in Observable.create. Progress becomes
     * onNext and success completes the stream. The handler receives DOWNLOAD_FILE_START, then
     * PROGRESS messages, then SUCCESS with the File or FAIL with null.
     */
    public static void downloadFile(Context context, final String str, final Handler handler, final BaseActivity activity) {
        // A one-element array lets the anonymous callbacks store the File in a final local.
        // onSuccess writes it before calling onComplete, and onComplete reads it.
        final File[] fileArr = {null};
        Observable.create(new ObservableOnSubscribe<Progress>() {
            @Override
            public void subscribe(final ObservableEmitter<Progress> observableEmitter) throws Exception {
                // A new tag object for each subscription lets disposal cancel only this download
                // through cancelTag.
                final Object tag = new Object();
                observableEmitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        OkGo.getInstance().cancelTag(tag);
                    }
                });
                OkGo.<File>get(str).tag(tag).execute(new FileCallback() {
                    @Override
                    public void onSuccess(Response<File> response) {
                        fileArr[0] = response.body();
                        observableEmitter.onComplete();
                    }

                    @Override
                    public void onError(Response<File> response) {
                        // After disposal the emitter should not get onError, because RxJava 2
                        // would pass the error to its global handler instead.
                        if (observableEmitter.isDisposed()) {
                            return;
                        }
                        observableEmitter.onError(response.getException());
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        // observeOn below delivers each Progress to the handler on the main
                        // thread.
                        observableEmitter.onNext(progress);
                    }
                });
            }
        }).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // doOnSubscribe runs when the chain is subscribed, before create starts the
                // download. With no subscribeOn in the chain, START is sent from the calling
                // thread.
                UserApi.msg_ = handler.obtainMessage(HandlerCode.DOWNLOAD_FILE_START, null);
                UserApi.msg_.sendToTarget();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Progress>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                activity.addDisposable(disposable);
            }

            @Override
            public void onNext(Progress progress) {
                UserApi.msg_ = handler.obtainMessage(HandlerCode.DOWNLOAD_FILE_PROGRESS, progress);
                UserApi.msg_.sendToTarget();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The handler gets null on failure, and the Throwable is only printed.
                UserApi.msg_ = handler.obtainMessage(HandlerCode.DOWNLOAD_FILE_FAIL, null);
                UserApi.msg_.sendToTarget();
            }

            @Override
            public void onComplete() {
                // This carries the File stored by onSuccess just before the stream completed.
                UserApi.msg_ = handler.obtainMessage(HandlerCode.DOWNLOAD_FILE_SUCCESS, fileArr[0]);
                UserApi.msg_.sendToTarget();
            }
        });
    }
}
