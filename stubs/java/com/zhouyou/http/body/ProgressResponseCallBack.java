// Stand-in for RxEasyHttp's com.zhouyou.http.body.ProgressResponseCallBack: upload progress listener.
package com.zhouyou.http.body;

/**
 * Told once, on the main thread, when an uploaded file has been sent completely.
 */
public interface ProgressResponseCallBack {
    void onResponseProgress(long bytesWritten, long contentLength, boolean done);
}
