// Stand-in for RxEasyHttp's com.zhouyou.http.callback.SimpleCallBack: a CallBack needing only onSuccess.
package com.zhouyou.http.callback;

import android.util.Log;

import com.zhouyou.http.exception.ApiException;

/**
 * CallBack whose start, completion and error steps do nothing but log the error.
 */
public abstract class SimpleCallBack<T> extends CallBack<T> {
    @Override
    public void onStart() {
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(ApiException e) {
        Log.w("EasyHttp", "request failed: " + e.getCode() + " " + e.getMessage());
    }
}
