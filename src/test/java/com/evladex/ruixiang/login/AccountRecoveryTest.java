/*
 * Exercises the login screen's account flows against the test backend: chat-app quick login,
 * registration, SMS password recovery, and a password change made through the login model. Tests
 * read SMS codes straight from the backend's sms_codes table by phone number and type them in as a
 * user would. They then confirm the stored password by signing in with the old and the new one.
 * signInAs fills and submits the login form, so it needs the login screen in front.
 */
package com.evladex.ruixiang.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evladex.ruixiang.JobTest;
import com.evladex.ruixiang.bean.OnModelResultListener;
import com.evladex.ruixiang.login.model.LoginModel;

import org.junit.Test;

/** L3, L4, L5 on the login screen, and the login password the server keeps. */
public class AccountRecoveryTest extends JobTest {

    String sms(String mobile) {
        // Returns the code the backend stored for this mobile. find gives null when no code was
        // requested, so calling this before a request throws.
        return backend.find("sms_codes", "mobile", mobile).getString("code");
    }

    void signInAs(String user, String pass) throws Exception {
        host.type("et_username", user).type("et_password", pass).click("btn_login").waitQuiet();
    }

    @Test
    public void L3_wechatLoginWithoutWechatInstalled() throws Exception {
        host.launch().waitQuiet();
        host.click("ll_btn").waitQuiet();
        assertTrue(host.toasts().contains("未安装微信,无法快速登录!"));
        // A single window means no dialog or other window opened, and the enabled button allows
        // another try.
        assertEquals(1, host.windows().size());
        assertTrue(host.find("ll_btn").isEnabled());
    }

    @Test
    public void L4_registerKeepsItsChecksAndSendsNothing() throws Exception {
        host.launch().waitQuiet();
        host.click("tv_regist").type("et_phone", "13900000009").click("bt_getcode").waitQuiet();
        // The countdown text appears, while the check on sms_codes below confirms that no code was
        // stored.
        assertTrue(shows("10秒后"));
        host.type("et_code", "123456").type("et_newpass", "secret1").click("bt_find").waitQuiet();
        assertTrue(host.toasts().contains("请填写完整信息"));
        // Once the confirmation is filled in too, the form passes its checks, yet the screen stays
        // and no user is created.
        host.type("et_confirm_pw", "secret1").click("bt_find").waitQuiet();
        assertEquals("FindpwOrRegistActivity", host.screen());
        assertTrue(backend.table("sms_codes").isEmpty());
        assertEquals(null, backend.find("users", "mobile", "13900000009"));
    }

    @Test
    public void L5_recoverTheLoginPasswordBySms() throws Exception {
        host.launch().waitQuiet();
        host.click("tv_forgetpw").type("et_phone", "13800000001").click("bt_getcode").waitQuiet();
        assertTrue(host.toasts().contains("验证码已发送"));
        // Types the code the backend actually stored, so the test does not depend on how codes are
        // generated.
        host.type("et_code", sms("13800000001")).type("et_newpass", "newpass1").click("bt_find").waitQuiet();
        assertTrue(host.toasts().contains("密码修改成功"));
        assertEquals("LoginActivity", host.screen());
        signInAs("13800000001", "123456");
        assertTrue(host.toasts().contains("账号或密码错误"));
        signInAs("13800000001", "newpass1");
        assertEquals("MainActivity", host.screen());
        // The payment password stays as it was; only the login password changed.
        assertEquals("246810", backend.user(12).getString("pay_password"));
    }

    @Test
    public void recoveryRefusesUnknownPhoneWrongCodeAndUsedCode() throws Exception {
        host.launch().waitQuiet();
        host.click("tv_forgetpw").type("et_phone", "13900000009").click("bt_getcode").waitQuiet();
        assertTrue(host.toasts().contains("该手机号未注册"));
        // No code was requested for this number, so any code is treated as expired.
        host.type("et_phone", "13800000002").type("et_code", "000000").type("et_newpass", "newpass2").click("bt_find").waitQuiet();
        assertTrue(host.toasts().contains("验证码已失效，请重新获取"));
        host.back().click("tv_forgetpw").type("et_phone", "13800000002").click("bt_getcode").waitQuiet();
        String code = sms("13800000002");
        // Picks a code certain to be wrong: 000000, or 000001 when the real code happens to be
        // 000000.
        host.type("et_code", code.equals("000000") ? "000001" : "000000").type("et_newpass", "newpass2").click("bt_find").waitQuiet();
        assertTrue(host.toasts().contains("验证码错误"));
        // Five characters fall below the 6 to 20 range. The correct code survives this refusal, as
        // the successful reset next shows.
        host.type("et_code", code).type("et_newpass", "12345").click("bt_find").waitQuiet();
        assertTrue(host.toasts().contains("密码须为6-20位"));
        host.type("et_newpass", "newpass2").click("bt_find").waitQuiet();
        assertEquals("LoginActivity", host.screen());
        // Reusing the code after a successful reset is refused as expired, so each code works only
        // once.
        host.click("tv_forgetpw").type("et_phone", "13800000002").type("et_code", code).type("et_newpass", "newpass3")
                .click("bt_find").waitQuiet();
        assertTrue(host.toasts().contains("验证码已失效，请重新获取"));
    }

    @Test
    public void passwordChangedThroughConnectSignsIn() throws Exception {
        signIn();
        // A one-element array lets the anonymous listener hand its result back. A failure stores
        // text that lacks the success message, so the assertion fails.
        final Object[] result = new Object[1];
        new LoginModel().changePass("123456", "abc789", "abc789", new OnModelResultListener() {
            @Override
            public void onSuccessd(Object data) {
                result[0] = data;
            }

            @Override
            public void onFailed(Object data) {
                result[0] = "failed " + data;
            }
        });
        // The model answers asynchronously, and waitQuiet lets the request finish before result is
        // read.
        host.waitQuiet();
        assertTrue(String.valueOf(result[0]).contains("密码修改成功"));
        // Signs out from the settings screen under the fourth tab so that the login screen
        // returns.
        host.tab("bottom_navi", 3).waitQuiet().click("tv_setting").click("btn_exit").waitQuiet();
        signInAs("13800000001", "123456");
        assertEquals("LoginActivity", host.screen());
        signInAs("13800000001", "abc789");
        assertEquals("MainActivity", host.screen());
    }
}
