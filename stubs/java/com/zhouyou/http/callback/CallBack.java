// Stand-in for RxEasyHttp's com.zhouyou.http.callback.CallBack: the result listener of a request.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

/**
 * Receives one request's result on the main thread. The type argument given by the subclass
 * (e.g. {@code new SimpleCallBack<List<Bean>>() {...}}) is what the reply's data is parsed into.
 */
public abstract class CallBack<T> {
    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onSuccess(T t);

    public abstract void onError(ApiException e);
}
