// Stand-in for OkGo's CallAdapter (com.lzy.okgo.adapter, not served by any registry here): turns a request into R.
package com.lzy.okgo.adapter;

import com.lzy.okgo.request.base.Request;

public interface CallAdapter<T, R> {
    R adapt(Request<T, ?> request);
}
