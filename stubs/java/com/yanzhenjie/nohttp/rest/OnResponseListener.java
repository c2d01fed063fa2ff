// Stand-in for NoHttp's OnResponseListener (com.yanzhenjie.nohttp.rest), written for this project:
// the four steps of a queued request, each called on the main thread.
package com.yanzhenjie.nohttp.rest;

public interface OnResponseListener<T> {
    void onStart(int what);

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);

    void onFinish(int what);
}
