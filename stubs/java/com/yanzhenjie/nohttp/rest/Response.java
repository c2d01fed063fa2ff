// Stand-in for NoHttp's Response (com.yanzhenjie.nohttp.rest), written for this project: the
// parsed body of an answer, null when no answer came.
package com.yanzhenjie.nohttp.rest;

public interface Response<T> {
    T get();
}
