package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the server's payment WebSocket (TLS, on 127.0.0.1), speaking the protocol of the app's
 * CRWebSocketKit: "200" on connect; Netpay/Compay "prepay" → 201 with the split of the bill over the
 * user's card balances and WeChat; "paynoPass" / "checkPass" → 203 paid (balances debited), 202 when a
 * WeChat share remains (it stays unpaid: WeChat is not here), 204/444 with the reason; Compay
 * "apppaycode" → 205 with a payment code good for {@link #codeSeconds} (444 "未绑定商联卡" for a user without
 * one); a merchant scanning a live code → 208 ({@link #merchantScan}).
 * okhttp's MockWebServer serves the upgrade over blocking TLS sockets, a thread a connection.
 * Its certificate is made at start with the JDK's keytool, and the JVM's trust store is pointed at it.
 */
public class PayChannel {

    final Backend b;
    final int port;
    final MockWebServer server = new MockWebServer();
    /** The plain socket under the TLS socket of the connection this thread serves. */
    final ThreadLocal<Socket> rawSocket = new ThreadLocal<>();
    /** Trust store path and password of this server's certificate. */
    final String[] trust;
    /** connection → signed-in user id. */
    final Map<WebSocket, Integer> users = new ConcurrentHashMap<>();
    /** payment code → connection that shows it, and when it expires (ms). */
    final Map<String, WebSocket> codes = new ConcurrentHashMap<>();
    final Map<String, Long> expires = new ConcurrentHashMap<>();
    /** Seconds a payment code lives. */
    public static int codeSeconds = 60;
    /** When a connection came or a message left for the app (ms): the test driver gives it time to arrive. */
    static volatile long lastActive;

    PayChannel(Backend b, int port) throws Exception {
        this.b = b;
        this.port = port;
        SSLSocketFactory tls = tls().getSocketFactory();
        java.util.logging.Logger.getLogger(MockWebServer.class.getName()).setLevel(java.util.logging.Level.WARNING);
        server.useHttps(new SSLSocketFactory() {
            @Override
            public Socket createSocket(Socket raw, String host, int port, boolean autoClose) throws IOException {
                SSLSocket socket = (SSLSocket) tls.createSocket(raw, host, port, autoClose);
                socket.setEnabledProtocols(new String[]{"TLSv1.2"});
                rawSocket.set(raw);
                return socket;
            }

            @Override
            public String[] getDefaultCipherSuites() {
                return tls.getDefaultCipherSuites();
            }

            @Override
            public String[] getSupportedCipherSuites() {
                return tls.getSupportedCipherSuites();
            }

            @Override
            public Socket createSocket(String host, int port) throws IOException {
                return tls.createSocket(host, port);
            }

            @Override
            public Socket createSocket(String host, int port, InetAddress local, int localPort) throws IOException {
                return tls.createSocket(host, port, local, localPort);
            }

            @Override
            public Socket createSocket(InetAddress host, int port) throws IOException {
                return tls.createSocket(host, port);
            }

            @Override
            public Socket createSocket(InetAddress host, int port, InetAddress local, int localPort) throws IOException {
                return tls.createSocket(host, port, local, localPort);
            }
        }, false);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                lastActive = System.currentTimeMillis();
                JSONObject user = b.userOf(request.getHeader("authorization"));
                // The connection's thread made its TLS socket over this one.
                Socket raw = rawSocket.get();
                return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket conn, Response response) {
                        PayChannel.this.onOpen(conn, user);
                    }

                    @Override
                    public void onMessage(WebSocket conn, String message) {
                        PayChannel.this.onMessage(conn, message);
                    }

                    @Override
                    public void onClosing(WebSocket conn, int code, String reason) {
                        conn.close(1000, null);
                    }

                    // Both close frames are through: the TCP connection closes without a TLS close_notify,
                    // as Java-WebSocket 1.3.0's client, given one that its engine reports CLOSED without
                    // consuming, reads it again for good (a busy thread).
                    @Override
                    public void onClosed(WebSocket conn, int code, String reason) {
                        onClose(conn, raw);
                    }

                    @Override
                    public void onFailure(WebSocket conn, Throwable t, Response response) {
                        onClose(conn, raw);
                    }
                });
            }
        });
        trust = new String[]{trustStore, trustPassword};
    }

    void start() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), port);
    }

    void stop() throws Exception {
        server.shutdown();
    }

    /** The trust store that holds this server's certificate. */
    static String trustStore;
    static String trustPassword;

    private static SSLContext tls() throws Exception {
        // The build makes target/tls (build/resources.sh) and the test JVM starts trusting it;
        // elsewhere a certificate is made here.
        File dir = new File("target/tls");
        File ks = new File(dir, "server.p12");
        File ts = new File(dir, "trust.p12");
        String pw = "rxlocal";
        String keytool = System.getProperty("java.home") + "/bin/keytool";
        if (!ks.exists() || !ts.exists()) dir = Files.createTempDirectory("rx-tls").toFile();
        ks = new File(dir, "server.p12");
        ts = new File(dir, "trust.p12");
        if (!ks.exists()) run(keytool, "-genkeypair", "-alias", "rx", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-keystore", ks.getPath(),
                "-storetype", "PKCS12", "-storepass", pw, "-keypass", pw);
        File cert = new File(dir, "rx.cer");
        if (!ts.exists()) run(keytool, "-exportcert", "-alias", "rx", "-keystore", ks.getPath(), "-storepass", pw, "-file", cert.getPath());
        if (!ts.exists()) run(keytool, "-importcert", "-noprompt", "-alias", "rx", "-file", cert.getPath(), "-keystore", ts.getPath(),
                "-storetype", "PKCS12", "-storepass", pw);
        trustStore = ts.getPath();
        trustPassword = pw;
        // Set before the first SSLContext below: the platform's default trust managers are made once.
        System.setProperty("javax.net.ssl.trustStore", trustStore);
        System.setProperty("javax.net.ssl.trustStorePassword", pw);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(ks)) {
            store.load(in, pw.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, pw.toCharArray());
        SSLContext sc = SSLContext.getInstance("TLS");
        sc.init(kmf.getKeyManagers(), null, null);
        return sc;
    }

    private static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        p.getInputStream().readAllBytes();
        if (p.waitFor() != 0) throw new IllegalStateException("keytool failed: " + String.join(" ", cmd));
    }

    void onOpen(WebSocket conn, JSONObject user) {
        if (user == null) {
            send(conn, "444", "登录已失效", 0, null);
            conn.close(1000, null);
            return;
        }
        users.put(conn, user.getIntValue("id"));
        send(conn, "200", "连接成功", user.getIntValue("id"), null);
    }

    void onClose(WebSocket conn, Socket raw) {
        users.remove(conn);
        codes.values().remove(conn);
        try {
            raw.close();
        } catch (IOException ignored) {
            // closed already
        }
    }

    void onMessage(WebSocket conn, String message) {
        if (message == null || message.trim().isEmpty()) return; // heartbeat
        Integer vip = users.get(conn);
        if (vip == null) return;
        b.inFlight.incrementAndGet();
        try {
            JSONObject m = JSON.parseObject(message);
            String cls = m.getString("class");
            String action = m.getString("action");
            JSONObject content = m.getJSONObject("content");
            synchronized (b) {
                if ("apppaycode".equals(action)) {
                    // A payment code draws on the user's 商联卡: without one there is none.
                    PayApi.needBusinessCard(b, vip);
                    String code = PayApi.newPayCode();
                    codes.values().remove(conn);
                    codes.put(code, conn);
                    expires.put(code, System.currentTimeMillis() + codeSeconds * 1000L);
                    JSONObject d = new JSONObject(true);
                    d.put("paycode", code);
                    d.put("codettl", codeSeconds);
                    send(conn, "205", "付款码", vip, d);
                    return;
                }
                JSONObject bill = PayApi.bill(b, cls, content, vip);
                if (bill == null) {
                    send(conn, "204", "订单不存在", vip, null);
                } else if ("prepay".equals(action)) {
                    send(conn, "201", "请确认支付", vip, PayApi.split(b, bill));
                } else if ("paynoPass".equals(action) || "checkPass".equals(action)) {
                    String[] r = PayApi.pay(b, bill, "checkPass".equals(action), content);
                    JSONObject data = "202".equals(r[0]) ? PayApi.wxParams(bill) : null;
                    send(conn, r[0], r[1], vip, data);
                } else {
                    send(conn, "204", "未知操作", vip, null);
                }
            }
        } catch (Backend.Fail f) {
            send(conn, String.valueOf(f.code), f.getMessage(), vip, null);
        } catch (Exception e) {
            send(conn, "204", "请求错误", vip, null);
        } finally {
            b.served.incrementAndGet();
            b.inFlight.decrementAndGet();
        }
    }

    /** Whether an answer is still queued for a connection, not yet written. */
    boolean sending() {
        return users.keySet().stream().anyMatch(conn -> conn.queueSize() > 0);
    }

    /** Plays a merchant's scanner reading the payment code: the app showing it gets 208. */
    boolean merchantScan(String paycode, JSONObject order) {
        WebSocket conn = codes.remove(paycode);
        Long until = expires.remove(paycode);
        if (conn == null || until < System.currentTimeMillis()) return false;
        send(conn, "208", "商户扫码", users.getOrDefault(conn, 0), order);
        return true;
    }

    static void send(WebSocket conn, String code, String msg, int vip, JSONObject data) {
        JSONObject out = new JSONObject(true);
        out.put("code", code);
        out.put("msg", msg);
        out.put("vip_id", vip);
        out.put("data", data == null ? new JSONObject() : data);
        conn.send(out.toJSONString());
        lastActive = System.currentTimeMillis();
    }
}
