// Stand-in for nohttp-okhttp's OkHttpNetworkExecutor (com.yanzhenjie.nohttp), written for this
// project: hands each request on to okhttp 3 (form body for POST, query string for GET, the
// request's headers and timeouts) and lets cancelling the request cancel the okhttp call.
package com.yanzhenjie.nohttp;

import com.yanzhenjie.nohttp.rest.Request;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Builds an okhttp request from the request's url and params (a form body for POST, query
 * parameters otherwise) and headers, runs it on a client copy with the request's timeouts, lets
 * cancel() cancel that call, and returns the whole body as text, "" when okhttp gives none.
 */
public class OkHttpNetworkExecutor implements NetworkExecutor {
    private final OkHttpClient client = new OkHttpClient();

    @Override
    public String execute(Request<?> request) throws IOException {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        HttpUrl url = HttpUrl.get(request.url());
        if (request.getRequestMethod() == RequestMethod.POST) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : request.getParams().entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            builder.post(form.build());
        } else {
            HttpUrl.Builder query = url.newBuilder();
            for (Map.Entry<String, String> e : request.getParams().entrySet()) {
                query.addQueryParameter(e.getKey(), e.getValue());
            }
            url = query.build();
        }
        builder.url(url);
        for (String[] header : request.getHeaders()) {
            builder.addHeader(header[0], header[1]);
        }
        Call call = client.newBuilder()
                .connectTimeout(request.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(request.getReadTimeout(), TimeUnit.MILLISECONDS)
                .build()
                .newCall(builder.build());
        request.setCanceller(call::cancel);
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            return body == null ? "" : body.string();
        }
    }
}
