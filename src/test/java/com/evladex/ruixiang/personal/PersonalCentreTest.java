/*
 * Checks the personal centre: the summary figures, profile edit with ID validation, the payment
 * password flows, password-free payment, about, help and customer service. Tests go through
 * signIn() and tab 3 of bottom_navi, and settings() adds the tv_setting click. Results are read
 * from the screen, from toasts and from user row 12 in backend. keys() types six digits at a time,
 * and each entry moves the password panel to its next step. last() and loaded() read what the app
 * sent outward: the last intent host recorded and the last URL the webview loaded.
 */
package com.evladex.ruixiang.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evladex.ruixiang.JobTest;
import com.evladex.ruixiang.Utils.IDCard;

import org.junit.Test;

/** P1–P6, P24, P25, P46: the personal centre, its settings, help and customer service. */
public class PersonalCentreTest extends JobTest {

    void settings() throws Exception {
        signIn();
        host.tab("bottom_navi", 3).waitQuiet().click("tv_setting").waitQuiet();
    }

    /**
     * The signed-in fixture user's row, which tests change and read back.
     */
    JSONObject user12() {
        return backend.user(12);
    }

    @Test
    public void P1_summaryFromTheAccountAndCards() throws Exception {
        signIn();
        host.tab("bottom_navi", 3).waitQuiet();
        assertTrue(shows("张三") && shows("账号：8800100012") && shows("200.00") && shows("320"));
        // The count covers only the unused coupon, not the used or expired ones.
        assertEquals("1", ((TextView) host.find("tv_redpacket")).getText().toString()); // 优惠券: the one still to use
        ((JSONObject) backend.table("cards").stream().filter(c -> "8800100012".equals(((JSONObject) c).getString("no")))
                .findFirst().get()).put("balance", 150.5);
        // Changes the card found by its number and the user's score. Reselecting tab 0 and then
        // tab 3 makes the page read them again, with 150.5 shown as 150.50.
        user12().put("score", 400);
        host.tab("bottom_navi", 0).tab("bottom_navi", 3).waitQuiet();
        assertTrue(shows("150.50") && shows("400"));
    }

    @Test
    public void P2_editTheProfile() throws Exception {
        settings();
        host.click("tv_userinfo").waitQuiet();
        // The 18-digit ID holds the birth date 19491231, so saving sets the birthday without any
        // date picker.
        host.type("et_username", "张小三").type("et_identity", "11010519491231002X");
        host.click("tv_sex").click("\"女\"").click("\"确定\"").click("btn_updatauserinfo").waitQuiet();
        assertTrue(host.toasts().contains("修改成功!"));
        assertEquals("SettingActivity", host.screen());
        assertEquals("张小三", user12().getString("nickname"));
        // Choosing the female option stores sex as 2.
        assertEquals(2, user12().getIntValue("sex"));
        assertEquals("1949-12-31", user12().getString("birthday"));
        host.click("tv_userinfo").waitQuiet();
        assertTrue(shows("女") && shows("1949-12-31"));
        // After two back() calls, reselecting the tab shows the new nickname on the summary.
        host.back().back().tab("bottom_navi", 0).tab("bottom_navi", 3).waitQuiet();
        assertTrue(shows("张小三"));
    }

    @Test
    public void idCardRules() throws Exception {
        // The 18-digit form is accepted with an upper- or lowercase X check character, and the
        // 15-digit form is accepted too.
        assertTrue(IDCard.IDCardValidate("11010519491231002X"));
        assertTrue(IDCard.IDCardValidate("11010519491231002x"));
        assertTrue(IDCard.IDCardValidate("110105491231002"));
        // The same number with a different last character fails the check.
        assertFalse(IDCard.IDCardValidate("110105194912310021"));
        assertFalse(IDCard.IDCardValidate("990105194912310024"));
        // Fourteen digits fits neither length.
        assertFalse(IDCard.IDCardValidate("11010549123100"));
        assertFalse(IDCard.IDCardValidate("21010520991231002X"));
        settings();
        host.click("tv_userinfo").waitQuiet();
        host.type("et_identity", "110105194912310021").click("btn_updatauserinfo").waitQuiet();
        assertTrue(host.toasts().contains("请输入正确的身份证号码!"));
        // An empty name is refused even when the ID number is valid.
        host.type("et_username", "").type("et_identity", "11010519491231002X").click("btn_updatauserinfo").waitQuiet();
        assertTrue(host.toasts().contains("请填写完整!"));
        // The 15-digit form is saved as typed, and its date 491231 is read as 1949-12-31.
        host.type("et_username", "张三").type("et_identity", "110105491231002").click("btn_updatauserinfo").waitQuiet();
        assertEquals("110105491231002", user12().getString("id_card"));
        assertEquals("1949-12-31", user12().getString("birthday"));
    }

    @Test
    public void P3_changeThePaymentPassword() throws Exception {
        settings();
        host.click("tv_changepass");
        // The first entry is the current password, then the new one is typed twice.
        keys("246810");
        assertTrue(shows("请输入新支付密码"));
        keys("135790");
        keys("135790");
        assertTrue(host.toasts().contains("支付密码修改成功"));
        assertEquals("135790", user12().getString("pay_password"));
    }

    @Test
    public void paymentPasswordSetCheckAndConfirmRules() throws Exception {
        settings();
        host.click("tv_changepass");
        keys("111111");
        // A wrong current password reports four tries left and asks again.
        assertTrue(host.toasts().contains("支付密码错误，还可尝试4次"));
        assertTrue(shows("请输入支付密码"));
        keys("246810");
        keys("135790");
        // A mismatched confirmation keeps the new password: typing 135790 once more completes the
        // change, and wrong_pass returns to 0.
        keys("135791");
        assertTrue(host.toasts().contains("两次密码输入不同!"));
        keys("135790");
        assertEquals("135790", user12().getString("pay_password"));
        assertEquals(0, user12().getIntValue("wrong_pass"));
        // A user with none sets one by typing it twice; changing it then asks for it first.
        host.click("btn_exit").waitQuiet();
        // Logs in as user 13, who has no payment password.
        host.type("et_username", "13800000002").type("et_password", "abc123").click("btn_login").waitQuiet();
        host.tab("bottom_navi", 3).waitQuiet().click("tv_setting").click("tv_changepass");
        assertTrue(shows("设置支付密码"));
        keys("864200");
        keys("864200");
        assertTrue(host.toasts().contains("支付密码设置成功"));
        assertEquals("864200", backend.user(13).getString("pay_password"));
        // Now that a password is set, changing it asks for the current one first.
        host.click("tv_changepass");
        assertTrue(shows("请输入支付密码"));
    }

    @Test
    public void P4_passwordFreePaymentOnAndOff() throws Exception {
        settings();
        Switch sw = (Switch) host.find("sw_notusepw");
        host.click("rl_pay_with_pw");
        // A wrong password leaves the switch off. The right one turns it on and stores 1.
        keys("000000");
        assertFalse(sw.isChecked());
        keys("246810");
        assertTrue(host.toasts().contains("已开启小额免密支付"));
        assertTrue(sw.isChecked());
        assertEquals(1, user12().getIntValue("pay_without_password"));
        // The session runs out: the request is renewed after code 999 and sent again.
        backend.expireSessions();
        // Turning it off needs no password and goes through despite the expired session.
        host.click("rl_pay_with_pw").waitQuiet();
        assertTrue(host.toasts().contains("已关闭小额免密支付"));
        assertFalse(sw.isChecked());
        assertEquals(0, user12().getIntValue("pay_without_password"));
    }

    @Test
    public void P5_resetThePaymentPasswordBySmsCode() throws Exception {
        settings();
        host.click("tv_forgetpass");
        // The reset screen shows the account's mobile number.
        assertTrue(shows("13800000001"));
        host.click("tv_code").waitQuiet();
        assertTrue(host.toasts().contains("验证码已发送至您的手机"));
        // The sent code is read from sms_codes. Any six digits other than it act as the wrong
        // code.
        String code = backend.find("sms_codes", "mobile", "13800000001").getString("code");
        host.type("et_code", code.equals("000000") ? "000001" : "000000").type("et_new_pwd", "112233")
                .type("et_pwd_confirm", "112233").click("btn_call").waitQuiet();
        assertTrue(host.toasts().contains("验证码错误"));
        // Only the code is retyped; the new password fields keep their values.
        host.type("et_code", code).click("btn_call").waitQuiet();
        assertTrue(host.toasts().contains("密码修改成功"));
        assertEquals("112233", user12().getString("pay_password"));
        // Reusing the same code after a success gets the expired message, so a code works only
        // once.
        host.click("tv_forgetpass").type("et_code", code).type("et_new_pwd", "223344").type("et_pwd_confirm", "223344")
                .click("btn_call").waitQuiet();
        assertTrue(host.toasts().contains("验证码已失效，请重新获取"));
    }

    @Test
    public void P6_about() throws Exception {
        settings();
        host.click("tv_about").waitQuiet();
        assertEquals("AboutActivity", host.screen());
        assertTrue(shows("瑞祥生活圈 V1.0.0"));
    }

    @Test
    public void P24_helpCentreAndAnswer() throws Exception {
        signIn();
        host.tab("bottom_navi", 3).waitQuiet().click("tv_helpcentre").waitQuiet();
        assertTrue(shows("账户与安全") && shows("充值未到账怎么办？"));
        // Row 4 of rv_help opens an answer that includes the service hours.
        host.item("rv_help", 4).waitQuiet();
        assertEquals("HelpCentreDetailActivity", host.screen());
        assertTrue(shows("开启后，单笔1000元以内的付款无需输入支付密码。") && shows("周一至周日 9:00-18:00"));
        host.click("rl_service").waitQuiet();
        // rl_service sends a tel: intent for the service number.
        assertEquals("tel:400-800-8888", last().getDataString());
    }

    @Test
    public void P25_customerServicePhoneAndChat() throws Exception {
        signIn();
        host.tab("bottom_navi", 3).waitQuiet().click("tv_kefu");
        // tv_kefu sends ACTION_DIAL with the service number, read from host.outside.
        assertEquals(Intent.ACTION_DIAL, last().getAction());
        assertEquals("tel:400-800-8888", last().getDataString());
        host.click("iv_kefu").waitQuiet();
        assertTrue(shows("在线客服"));
        // The chat URL ends in 8 digits, the user id 12, then 6 digits.
        assertTrue(loaded().matches("https://kf\\.example/chatv/\\d{8}12\\d{6}"));
    }

    @Test
    public void P46_onlineServiceMenu() throws Exception {
        signIn();
        host.tab("bottom_navi", 3).waitQuiet();
        // KefuActivity is opened directly by class name before its after-sales row is clicked.
        host.start("com.evladex.ruixiang.personal.activity.kefu.KefuActivity").click("rl_shouhou").waitQuiet();
        assertEquals("CustomerWebViewActivity", host.screen());
        assertTrue(loaded().matches("https://chat\\.example/chatv/\\d{8}12\\d{6}"));
    }

    Intent last() {
        // Returns the newest entry in host.outside. An empty list throws
        // IndexOutOfBoundsException.
        return host.outside.get(host.outside.size() - 1);
    }

    String loaded() {
        // Robolectric's WebView shadow records the URL from the last loadUrl call.
        return shadowOf((WebView) host.find("webview")).getLastLoadedUrl();
    }
}
