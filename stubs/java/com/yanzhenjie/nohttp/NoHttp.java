// Stand-in for NoHttp's entry class (com.yanzhenjie.nohttp), written for this project: keeps the
// configuration, makes string requests and request queues.
package com.yanzhenjie.nohttp;

import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

public class NoHttp {
    private static InitializationConfig sConfig;

    public static synchronized void initialize(InitializationConfig config) {
        sConfig = config;
    }

    /** The executor the config names; OkHttp when NoHttp was never initialized. */
    public static synchronized NetworkExecutor getNetworkExecutor() {
        if (sConfig == null) {
            sConfig = InitializationConfig.newBuilder(null).build();
        }
        return sConfig.networkExecutor;
    }

    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new Request<String>(url, method) {
            @Override
            protected String parseResponse(String body) {
                return body;
            }
        };
    }

    /** A queue whose answers come back on the main thread (three requests at a time). */
    public static RequestQueue newRequestQueue() {
        return new RequestQueue(3);
    }
}
