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
        // Each test is a new process of the app: its static state starts anew.
        java.lang.reflect.Field refreshing = HttpManager.class.getDeclaredField("flag");
        refreshing.setAccessible(true);
        refreshing.set(null, false);
        SingleModel.getInstance().jwt = "";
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

    protected boolean shows(String text) {
        if (!host.texts().contains(text)) System.out.println("not shown: " + text + "\n" + host.dump());
        return host.texts().contains(text);
    }
}
