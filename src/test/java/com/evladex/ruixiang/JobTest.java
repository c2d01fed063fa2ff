package com.evladex.ruixiang;

import static org.junit.Assert.assertEquals;

import backend.Backend;
import backend.Host;

import com.evladex.ruixiang.Utils.HttpManager;
import com.evladex.ruixiang.Utils.SingleModel;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Jobs run as a user does them: the app starts from its launcher against the backend stand-in
 * (started once per run, its data laid anew for each test).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public abstract class JobTest {

    protected static Backend backend;
    protected Host host;

    @Before
    public void startHost() throws Exception {
        if (backend == null) backend = Backend.start();
        backend.reset();
        backend.point();
        // Each test is a new process of the app: its static state starts anew.
        java.lang.reflect.Field refreshing = HttpManager.class.getDeclaredField("flag");
        refreshing.setAccessible(true);
        refreshing.set(null, false);
        java.lang.reflect.Field executor = HttpManager.class.getDeclaredField("singleThreadExecutor");
        java.lang.reflect.Method fresh = HttpManager.class.getDeclaredMethod("newExecutor");
        executor.setAccessible(true);
        fresh.setAccessible(true);
        ((java.util.concurrent.ExecutorService) executor.get(HttpManager.getInstance())).shutdownNow();
        executor.set(HttpManager.getInstance(), fresh.invoke(null));
        SingleModel.getInstance().jwt = "";
        // utilcode's SPUtils keeps the first test's preferences: a new process finds none stored.
        com.blankj.utilcode.util.SPUtils.getInstance().clear(true);
        com.yanzhenjie.nohttp.rest.RequestQueue.active.set(0);
        System.clearProperty("rx.camera.image");
        java.lang.reflect.Field located = com.tencent.map.geolocation.TencentLocationManager.class.getDeclaredField("sInstance");
        located.setAccessible(true);
        located.set(null, null);
        host = new Host(backend);
    }

    @After
    public void closeHost() throws Exception {
        host.close();
    }

    /** Opens the app and signs in on the login screen as user 12; lands on the home tab. */
    protected Host signIn() throws Exception {
        host.launch().waitQuiet();
        host.type("et_username", "13800000001").type("et_password", "123456").click("btn_login").waitQuiet();
        assertEquals("MainActivity", host.screen());
        return host;
    }

    /** Waits until MainActivity's launch image hides itself (its timer runs 2 s on the wall clock): until then it takes every touch. */
    protected Host launchImageGone() throws Exception {
        for (int i = 0; i < 60 && host.activity().findViewById(R.id.iv_launch).isShown(); i++) {
            Thread.sleep(50);
            host.settle();
        }
        return host;
    }

    /**
     * From now on the camera stand-in sees a QR code of this text (the test class needs
     * {@code @GraphicsMode(NATIVE)} for the scanner to read its pixels).
     */
    protected static void camera(String text) throws Exception {
        com.google.zxing.common.BitMatrix code = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(300, 300, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) image.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
        }
        java.io.File file = java.io.File.createTempFile("camera", ".png");
        file.deleteOnExit();
        javax.imageio.ImageIO.write(image, "png", file);
        System.setProperty("rx.camera.image", file.getPath());
    }

    protected boolean shows(String text) {
        if (!host.texts().contains(text)) System.out.println("not shown: " + text + "\n" + host.dump());
        return host.texts().contains(text);
    }

    /** Types the digits on the payment-password keyboard shown. */
    protected void keys(String digits) throws Exception {
        for (char c : digits.toCharArray()) host.click("\"" + c + "\"");
        host.waitQuiet();
    }

    /** Waits until a view (by id name or "text") shows: a payment socket's answer may come after the network was quiet once. */
    protected void waitFor(String idOrText) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            host.waitQuiet();
            try {
                host.find(idOrText);
                return;
            } catch (AssertionError notYet) {
                if (System.currentTimeMillis() > end) throw notYet;
            }
        }
    }

    /** On the shared cashier: picks method row n (0 WeChat, 1 商联卡), confirms, then types user 12's pay password. */
    protected void pay(int method) throws Exception {
        assertEquals("RechargePayActivity", host.screen());
        host.item("rv_method", method, "cb_select").click("tv_confirm");
        waitFor("btn_confirm");
        host.click("btn_confirm").waitQuiet();
        keys("246810");
    }
}
