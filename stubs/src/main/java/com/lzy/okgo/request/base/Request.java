// Stand-in for OkGo's request base (com.lzy.okgo.request.base, not served by any registry here):
// url, tag, params and converter, run through OkHttp synchronously (adapt) or in the background (execute).
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {
    protected final String url;
    protected Object tag;
    protected final HttpParams params = new HttpParams();
    protected Converter<T> converter;

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R converter(Converter<T> converter) {
        this.converter = converter;
        return (R) this;
    }

    public <E> E adapt(CallAdapter<T, E> adapter) {
        return adapter.adapt(this);
    }

    /** The OkHttp request for this url, tag and params. */
    protected abstract okhttp3.Request generateRequest();

    public Call getRawCall() {
        return OkGo.getOkHttpClient().newCall(generateRequest());
    }

    /** Runs the call on the calling thread and converts the body with the converter. */
    public Response<T> executeSync(Call call) throws Exception {
        return parse(call.execute(), converter);
    }

    private static <C> Response<C> parse(okhttp3.Response raw, Converter<C> converter) throws Exception {
        int code = raw.code();
        if (code == 404 || code >= 500) {
            raw.close();
            throw new IOException("network error! http response code is 404 or 5xx!");
        }
        return Response.success(converter.convertResponse(raw));
    }

    /** Runs the call in the background; the callback converts the body and is answered on the main thread. */
    public <C> void execute(final Callback<C> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        final Call call;
        try {
            call = getRawCall();
        } catch (final Exception e) {
            main.post(() -> callback.onError(Response.<C>error(e)));
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                main.post(() -> callback.onError(Response.<C>error(e)));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                Response<C> response;
                try {
                    response = parse(raw, callback);
                } catch (Exception e) {
                    response = Response.error(e);
                }
                final Response<C> result = response;
                main.post(() -> {
                    if (result.getException() == null) {
                        callback.onSuccess(result);
                    } else {
                        callback.onError(result);
                    }
                });
            }
        });
    }
}
