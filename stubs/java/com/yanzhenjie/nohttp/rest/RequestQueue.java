// Stand-in for NoHttp's RequestQueue (com.yanzhenjie.nohttp.rest), written for this project: runs
// requests on worker threads through NoHttp's network executor and delivers onStart, onSucceed
// (any answer from the server) or onFailed (no answer), then onFinish, on the main thread. A
// request cancelled by its sign is aborted and delivers nothing more.
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.NoHttp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueue {
    private final ExecutorService workers;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Request<?>> pending = new CopyOnWriteArrayList<>();
    /** Requests added and not yet answered on the main thread or dropped (a test host waits for none). */
    public static final AtomicInteger active = new AtomicInteger();

    public RequestQueue(int threads) {
        workers = Executors.newFixedThreadPool(threads, r -> {
            Thread t = new Thread(r, "NoHttp-queue");
            t.setDaemon(true);
            return t;
        });
    }

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        pending.add(request);
        active.incrementAndGet();
        workers.execute(() -> {
            if (request.isCanceled()) {
                pending.remove(request);
                active.decrementAndGet();
                return;
            }
            deliver(request, () -> listener.onStart(what));
            T body = null;
            boolean answered;
            try {
                body = request.parseResponse(NoHttp.getNetworkExecutor().execute(request));
                answered = true;
            } catch (Exception e) {
                answered = false;
            }
            pending.remove(request);
            final T result = body;
            final boolean ok = answered;
            deliver(request, () -> {
                Response<T> response = () -> result;
                if (ok) {
                    listener.onSucceed(what, response);
                } else {
                    listener.onFailed(what, response);
                }
                listener.onFinish(what);
            });
            mainHandler.post(active::decrementAndGet);
        });
    }

    private void deliver(final Request<?> request, final Runnable step) {
        mainHandler.post(() -> {
            if (!request.isCanceled()) {
                step.run();
            }
        });
    }

    public void cancelBySign(Object sign) {
        if (sign == null) {
            return;
        }
        for (Request<?> request : pending) {
            if (sign.equals(request.getCancelSign())) {
                request.cancel();
                pending.remove(request);
            }
        }
    }
}
