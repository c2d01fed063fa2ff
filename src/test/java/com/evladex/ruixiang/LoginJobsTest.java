/*
 * Drives the app through JobTest's host and backend to check how it starts, signs in, signs out
 * and renews sessions. Each test first sets up state: a saved token from backend.issueTokens(12)
 * passed to HttpManager.saveJwt, a stored preference, or sessions the backend has expired or
 * dropped. It then launches the app or taps, and asserts on host.screen(), on the texts and toasts
 * shown, and on the request paths recorded in backend.heard.
 */
package com.evladex.ruixiang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.evladex.ruixiang.Utils.HttpManager;
import com.evladex.ruixiang.Utils.Keyutil;
import com.evladex.ruixiang.login.bean.RefreshJwtInfo;

import org.junit.Test;

import java.util.Collections;

/** L1, L2, L6, L7: opening the app, signing in, the session running out, signing out. */
public class LoginJobsTest extends JobTest {

    @Test
    public void L1_openingWithoutSessionEndsOnLogin() throws Exception {
        // startHost cleared the SPUtils preferences and SingleModel's jwt, so no saved session can
        // carry the launch past the login screen.
        host.launch().waitQuiet();
        assertEquals("LoginActivity", host.screen());
    }

    @Test
    public void L1_savedSessionOpensHomeWithItsData() throws Exception {
        // The backend's token JSON is parsed into the RefreshJwtInfo.DataBean that saveJwt takes,
        // so the launch finds a stored session for user 12.
        HttpManager.saveJwt(JSON.parseObject(backend.issueTokens(12).toJSONString(), RefreshJwtInfo.DataBean.class));
        host.launch().waitQuiet();
        assertEquals("MainActivity", host.screen());
        // A notice text from the home data shows that the data loaded with the saved token, not
        // only that the screen opened.
        assertTrue(shows("系统升级通知"));
    }

    @Test
    public void L1_expiredSavedSessionIsRenewedFirst() throws Exception {
        HttpManager.saveJwt(JSON.parseObject(backend.issueTokens(12).toJSONString(), RefreshJwtInfo.DataBean.class));
        // The sessions expire after the token is saved, so the stored token is already stale when
        // LoginActivity starts, and the app still has to reach MainActivity.
        backend.expireSessions();
        host.start("com.evladex.ruixiang.login.activity.LoginActivity").waitQuiet();
        assertEquals("MainActivity", host.screen());
        assertTrue(shows("系统升级通知"));
    }

    @Test
    public void L2_signInWithPhoneAndPassword() throws Exception {
        signIn();
        assertTrue(shows("系统升级通知"));
    }

    @Test
    public void L2_rememberedPasswordIsKeptEncoded() throws Exception {
        // The remember flag is set before signing in, so login stores the password under the
        // PASSWORD key.
        SPUtils.getInstance().put("REMBER_PASSWORD", true);
        signIn();
        String kept = SPUtils.getInstance().getString("PASSWORD");
        // The stored value must differ from the typed password, yet decode back to it with
        // Keyutil's default key.
        assertNotEquals("123456", kept);
        assertEquals("123456", Keyutil.decode(Keyutil.getDefaultKey(Utils.getApp()), kept));
    }

    @Test
    public void L2_emptyFieldOrWrongPasswordStaysOnLogin() throws Exception {
        host.launch().waitQuiet();
        // The toasts are read once here, before the clicks whose toasts are checked below.
        host.toasts();
        // Only the username is filled, so login must refuse with the incomplete-fields toast; the
        // password typed next is wrong rather than empty.
        host.type("et_username", "13800000001").click("btn_login").waitQuiet();
        assertTrue(host.toasts().contains("请填写完整信息"));
        host.type("et_password", "654321").click("btn_login").waitQuiet();
        assertEquals("LoginActivity", host.screen());
        assertTrue(host.toasts().contains("账号或密码错误"));
    }

    @Test
    public void L1_failedRenewalSendsNoRetryWithAnEmptyToken() throws Exception {
        host.launch().waitQuiet(); // a first start without a session
        assertEquals("LoginActivity", host.screen());
        // On a start without a session, the index request is heard at most once.
        assertTrue(Collections.frequency(backend.heard, "/Info/getIndexInfo ") <= 1);
        // closeHost followed by startHost gives a second app start within one test: the backend
        // data is laid anew, and the HttpManager, SingleModel and preference state are reset
        // again.
        closeHost();
        startHost(); // a new start with a session the server dropped
        HttpManager.saveJwt(JSON.parseObject(backend.issueTokens(12).toJSONString(), RefreshJwtInfo.DataBean.class));
        // dropSessions, unlike expireSessions in the other tests, makes renewal fail.
        backend.dropSessions();
        host.toasts();
        host.launch().waitQuiet();
        assertEquals("LoginActivity", host.screen());
        // The expiry toast must appear exactly once, and no apprelogin request may be sent.
        assertEquals(1, Collections.frequency(host.toasts(), "登录已失效，请重新登录"));
        assertTrue(Collections.frequency(backend.heard, "/Info/getIndexInfo ") <= 1);
        assertFalse(backend.heard.contains("/open/apprelogin "));
    }

    @Test
    public void L6_failedRenewalSendsBackToLogin() throws Exception {
        signIn();
        backend.dropSessions();
        // Tab 2 loads data, which makes the app meet the dropped session.
        host.tab("bottom_navi", 2).waitQuiet();
        assertEquals("LoginActivity", host.screen());
        // signed in again, a later failed renewal runs and sends back to login again
        host.type("et_username", "13800000001").type("et_password", "123456").click("btn_login").waitQuiet();
        backend.dropSessions();
        host.tab("bottom_navi", 2).waitQuiet();
        assertEquals("LoginActivity", host.screen());
    }

    @Test
    public void renewalAfterCode999RetriesTheRequest() throws Exception {
        signIn();
        // Expired sessions can still be renewed, so tab 2's data must appear while the screen
        // stays MainActivity.
        backend.expireSessions();
        host.tab("bottom_navi", 2).waitQuiet();
        assertEquals("MainActivity", host.screen());
        assertTrue(shows("账户安全提醒"));
    }

    @Test
    public void L7_signOutFromSettings() throws Exception {
        signIn();
        host.tab("bottom_navi", 3).waitQuiet().click("tv_setting").waitQuiet();
        assertEquals("SettingActivity", host.screen());
        host.click("btn_exit").waitQuiet();
        assertEquals("LoginActivity", host.screen());
        host.toasts();
        // A new launch after signing out must also stay on login.
        host.launch().waitQuiet();
        assertEquals("LoginActivity", host.screen());
        assertFalse(host.toasts().contains("登录已失效，请重新登录")); // no renewal with the cleared token
    }
}
