/*
 * Keeps one WebSocket client that connects over TLS with a JWT authorization header and forwards
 * each text message to a registered callback. Call createConClient before connectWebSocket, since
 * connecting does nothing without a client. When the server closes the connection, a background
 * thread rebuilds and reconnects every 15 seconds until onOpen clears needAutoConnect or eleven
 * attempts fail, then reports the failure. startCheck posts an empty heartbeat on a Handler every
 * 15 seconds; the 60-second liveness timer and the 30-second heartbeat timer are stopped on remote
 * close and in closeWebSocket. The static live flag and needAutoConnect are shared between the
 * client callbacks, the timers and the reconnect thread.
 */
package com.evladex.ruixiang.Utils;

import android.os.Handler;
import android.util.Log;

import java.net.URI;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.SSLContext;

import org.java_websocket.client.DefaultSSLWebSocketClientFactory;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.handshake.ServerHandshake;

/**
 * Title: WebSocket通讯工具类,单例模式
 *
 */

public class CRWebSocketKit {

    //初始化状态
    private int tryCount = 0;
    /**
     * Read by the reconnect thread after each sleep; clearing it makes that thread return.
     */
    private volatile boolean needAutoConnect = false;

    private static CRWebSocketKit instance = null;

    private WebSocketClient mClient;
    private OnCallBack mCallBack;
    private OnMySocketException mOnMySocketException;

    /**
     * Bound to the looper of the thread that first creates the instance, so getInstance must first
     * be called on a looper thread such as the main thread.
     */
    private Handler mHandler = new Handler();

    // 上次发送心跳的时间
    private long sendTime = 0L;
    // 心跳间隔为 15秒
    private static final long HEART_BEAT_RATE = 15 * 1000L;


    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            // sendTime starts at 0, so the first run always sends; afterwards a send happens only
            // when 15 seconds have passed since the last one.
            if (System.currentTimeMillis() - sendTime >= HEART_BEAT_RATE) {
                mClient.send("");//心跳消息
                sendTime = System.currentTimeMillis();
            }
            // Reposts itself, so the heartbeat runs until stopCheck removes it.
            mHandler.postDelayed(this, HEART_BEAT_RATE);
        }
    };

    public void createConClient() {
        Map<String, String> httpHeaders = new HashMap<>();
        httpHeaders.put("content-type", "application/json");
        // The token is read each time a client is built, so every reconnect uses the current JWT.
        httpHeaders.put("authorization", SingleModel.getInstance().jwt);
        // The endpoint comes from the "rx.ws" system property, with a built-in default.
        URI uri = URI.create(System.getProperty("rx.ws", "wss://yun.example/"));
        mClient = new WebSocketClient(uri, new Draft_17(), httpHeaders, 0) {


            @Override
            public void onOpen(ServerHandshake handshakedata) {
                // Ends any pending reconnect loop at its next wake-up and resets the attempt
                // count.
                needAutoConnect = false;
                live = true;
                tryCount = 0;
            }

            @Override
            public void onMessage(String message) {
                Log.e(CRWebSocketKit.class.getSimpleName(), "收到长连接消息" + message);
                if (message != null) {
                    callback(message);
                }
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                // A local close only stops the Handler heartbeat; only a server-side close
                // triggers reconnecting.
                live = false;
                stopCheck();
                // 服务端断开时关闭心跳和定时器并自动重连
                if (remote) {
                    stopTimer();
                    stopSendHeartBeatTimer();

                    needAutoConnect = true;
                    autoConnect();
                }
            }

            @Override
            public void onError(Exception ex) {
                ex.printStackTrace();
            }
        };
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // Null key and trust managers make the context use the platform defaults; if setup
            // fails, the client keeps its default factory.
            sc.init(null, null, new SecureRandom());
            mClient.setWebSocketFactory(new DefaultSSLWebSocketClientFactory(sc));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
    }

    private void autoConnect() {
        new Thread() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(15000);
                        if (!needAutoConnect) {
                            return;
                        }
                        // The old client is closed and replaced, because createConClient assigns a
                        // new one to mClient.
                        if (mClient != null) {
                            mClient.close();
                            mClient = null;
                        }
                        createConClient();

                        Log.e("CRWebSocketKit", "尝试再次连接" + tryCount);

                        connectWebSocket();
                        // Counting starts at 0 and is checked after each attempt, so the loop
                        // gives up after the eleventh attempt fails to open.
                        tryCount++;
                        if (tryCount > 10) {
                            if (mOnMySocketException != null) {
                                // The exception listener runs on a fresh thread, not on the
                                // reconnect thread, so it must hand off any UI work.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        mOnMySocketException.onException("长连接异常断开");
                                    }
                                }.start();
                            }
                            needAutoConnect = false;
                            break;
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    private CRWebSocketKit() {
    }


    public static CRWebSocketKit getInstance() {
        if (instance == null) {
            // The lock is taken after the null check, and the instance is created inside it.
            synchronized (LOCK) {
                instance = new CRWebSocketKit();
            }
        }
        return instance;
    }

    public void setmCallBack(OnCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public void setOnMySocketException(OnMySocketException mException) {
        this.mOnMySocketException = mException;
    }

    private void callback(String message) {
        // Messages are dropped while no callback is set, including after closeWebSocket clears it.
        if (mCallBack != null) {
            mCallBack.onSuccess(message);
        }
    }

    public void connectWebSocket() {

        if (mClient != null) {
            try {
                // Reconnecting while live closes the old client and builds a new one; the screen's
                // callback stays.
                if (live) {
                    mClient.close();
                    createConClient();
                }
                // A Java-WebSocket client can connect only once, so an already-live client is
                // rebuilt first; any exception is printed and not thrown.
                mClient.connect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 关闭WebSocket连接
     */
    public void closeWebSocket() {
        // Cleared first so a sleeping reconnect thread exits instead of building a new client.
        needAutoConnect = false;
        if (mClient != null) {
            mClient.close();
            mCallBack = null;
            mClient = null;
            // The next getInstance call creates a fresh object, so callers must register their
            // callbacks again.
            instance = null;
        }
        tryCount = 0;
        stopTimer();
        stopSendHeartBeatTimer();
    }

    /**
     * 发送消息到WebSocket服务器
     *
     * @param msg
     */
    public void sendMsgToWebSocket(String msg) {
        if (mClient != null) {
            try {
                // Send failures, such as sending while not connected, are printed and not passed
                // on.
                mClient.send(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 开启websocket心跳机制检测
     */
    public void startCheck() {
// 心跳机制
        mHandler.postDelayed(heartBeatRunnable, HEART_BEAT_RATE);
    }

    /**
     * 关闭websocket心跳机制检测
     */
    public void stopCheck() {
        // Removes any pending heartbeat posts for this runnable.
        mHandler.removeCallbacks(heartBeatRunnable);
    }

    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Static and volatile because client callbacks, the timer thread and the reconnect thread all
     * read or write it.
     */
    private static volatile boolean live = false;

    private void startTimer() {
        stopTimer();
        // 定时检查长连接状态
        if (mTimer == null) {
            // A cancelled Timer cannot be scheduled again, which is why stopTimer nulls it and a
            // new one is made here.
            mTimer = new Timer();
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                Log.d("CRWebSocketKit", "连接状态检查 ######################################################### " + live);

                // The first run is immediate and clears live; if nothing sets it again within 60
                // seconds, the next run starts a reconnect. In the code shown, only onOpen sets it
                // to true.
                if (live) {
                    live = false;
                } else {
                    Log.d("CRWebSocketKit", "长连接已死 心跳超时#########################################################");
                    needAutoConnect = true;
                    autoConnect();
                }
            }
        };
        if (mTimer != null && mTimerTask != null) {
            mTimer.schedule(mTimerTask, 0, 60 * 1000);
        }
    }


    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }


    private Timer mSendHeartBeatTimer;
    private TimerTask mSendHeartBeatTimerTask;

    private void startSendHeartBeatTimer() {
        stopSendHeartBeatTimer();

        if (mSendHeartBeatTimer == null) {
            mSendHeartBeatTimer = new Timer();
        }
        if (mSendHeartBeatTimerTask != null) {
            mSendHeartBeatTimerTask.cancel();
            mSendHeartBeatTimerTask = null;
        }
        mSendHeartBeatTimerTask = new TimerTask() {
            @Override
            public void run() {
                sendMsgToWebSocket("");
                Log.d("CRWebSocketKit", "SendHeart to server");
            }
        };
        if (mSendHeartBeatTimer != null && mSendHeartBeatTimerTask != null) {
            // Sends an empty message at once and then every 30 seconds.
            mSendHeartBeatTimer.schedule(mSendHeartBeatTimerTask, 0, 30 * 1000);
        }
    }

    private void stopSendHeartBeatTimer() {
        if (mSendHeartBeatTimer != null) {
            mSendHeartBeatTimer.cancel();
            mSendHeartBeatTimer = null;
        }

        if (mSendHeartBeatTimerTask != null) {
            mSendHeartBeatTimerTask.cancel();
            mSendHeartBeatTimerTask = null;
        }
    }

    /**
     * Declared last but initialized when the class loads, before getInstance can use it.
     */
    private static final Object LOCK = new Object();


    public interface OnMySocketException {
        /**
         * Called with a message once reconnecting gives up, on a background thread.
         */
        void onException(String error);
    }

    /**
     * onSuccess receives each non-null text message on the thread that delivers client messages,
     * not on the main thread.
     */
    public interface OnCallBack {

        /**
         * @param result 调用接口返回的结果
         */
        void onSuccess(String result);
    }
}
