// Stand-in for NoHttp's Request (com.yanzhenjie.nohttp.rest), written for this project: what is
// sent (url, method, headers, form parameters, timeouts), the sign it can be cancelled by, and how
// its answer's body is turned into T.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class Request<T> {
    private final String url;
    private final RequestMethod method;
    private final List<String[]> headers = new ArrayList<>();
    private final Map<String, String> params = new LinkedHashMap<>();
    private int connectTimeout = 10000;
    private int readTimeout = 10000;
    private Object cancelSign;
    private volatile boolean canceled;
    private Runnable canceller;

    protected Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    protected abstract T parseResponse(String body);

    public Request<T> setConnectTimeout(int millis) {
        connectTimeout = millis;
        return this;
    }

    public Request<T> setReadTimeout(int millis) {
        readTimeout = millis;
        return this;
    }

    public Request<T> addHeader(String name, String value) {
        headers.add(new String[]{name, value});
        return this;
    }

    /** Form parameters; a null value is sent empty. */
    public Request<T> add(Map<String, ?> map) {
        for (Map.Entry<String, ?> e : map.entrySet()) {
            params.put(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
        }
        return this;
    }

    public Request<T> setCancelSign(Object sign) {
        cancelSign = sign;
        return this;
    }

    public String url() {
        return url;
    }

    public RequestMethod getRequestMethod() {
        return method;
    }

    public List<String[]> getHeaders() {
        return headers;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    Object getCancelSign() {
        return cancelSign;
    }

    public boolean isCanceled() {
        return canceled;
    }

    /** The executor names here how to abort the request while it is on the wire. */
    public synchronized void setCanceller(Runnable r) {
        canceller = r;
        if (canceled && r != null) {
            r.run();
        }
    }

    public synchronized void cancel() {
        canceled = true;
        if (canceller != null) {
            canceller.run();
        }
    }
}
