// Stand-in for OkRx2's ObservableResponse (com.lzy.okrx2.adapter, not served by any registry here): an RxJava 2
// Observable that runs the request on subscribe, emits the converted Response and completes; disposing cancels it.
package com.lzy.okrx2.adapter;

import com.lzy.okgo.adapter.CallAdapter;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import io.reactivex.Observable;
import okhttp3.Call;

public class ObservableResponse<T> implements CallAdapter<T, Observable<Response<T>>> {
    @Override
    public Observable<Response<T>> adapt(final Request<T, ?> request) {
        return Observable.create(emitter -> {
            Response<T> response;
            try {
                Call call = request.getRawCall();
                emitter.setCancellable(call::cancel);
                response = request.executeSync(call);
            } catch (Throwable e) {
                emitter.tryOnError(e);
                return;
            }
            emitter.onNext(response);
            emitter.onComplete();
        });
    }
}
