// Stand-in for NoHttp's NetworkExecutor (com.yanzhenjie.nohttp), written for this project: the
// transport that really sends a request and returns the body of the answer.
package com.yanzhenjie.nohttp;

import com.yanzhenjie.nohttp.rest.Request;

import java.io.IOException;

public interface NetworkExecutor {
    /** Sends the request and returns the answer's body as text; throws when no answer came. */
    String execute(Request<?> request) throws IOException;
}
