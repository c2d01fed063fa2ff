/*
 * Tests the home page's notice, partner-page, scan and payment-code flows, driving the app through
 * host and checking the backend's compay, cards, coupons and user rows. Scanned text is supplied
 * with camera before iv_scan is tapped. Merchant-side scans of the app's payment code go through
 * AppDriver.merchantScan, after which the app must show the amount. The code lifetime is the
 * static PayChannel.codeSeconds, shared across tests, so the After hook puts it back to 60
 * whatever a test set. Several tests call toasts only to discard earlier messages before the step
 * they check.
 */
package com.evladex.ruixiang.homePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import backend.AppDriver;
import backend.PayChannel;

import com.alibaba.fastjson.JSONObject;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evladex.ruixiang.JobTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** H2–H6: notices, partner pages, scan-to-pay, coupon scan, the payment code; the payment rules. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomePaymentJobsTest extends JobTest {

    @After
    public void codesLiveAMinute() {
        PayChannel.codeSeconds = 60;
    }

    /** Opens 付款码 from the home page and waits for the code. */
    private String openPayCode() throws Exception {
        // Polls for up to 15 seconds of wall-clock time until tv_barcode has text; a locked
        // account never gets a code, so the result can be empty.
        host.click("iv_qrcode").waitQuiet();
        long end = System.currentTimeMillis() + 15000;
        while (payCode().isEmpty() && System.currentTimeMillis() < end) host.waitQuiet();
        return payCode();
    }

    /** A merchant scans the code shown; the app waits for the amounts. */
    private void merchantScans(String code, String price) throws Exception {
        // The merchant side's reply must carry code 0. The amount is awaited as parsed by Double,
        // so 260 is looked for as 合计：260.0元.
        assertTrue(AppDriver.merchantScan(backend, code, "31", price).contains("\"code\":0"));
        waitFor("\"合计：" + Double.parseDouble(price) + "元\"");
    }

    private double balance(int card) {
        return backend.find("cards", "id", card).getDoubleValue("balance");
    }

    private JSONObject lastBill() {
        // The newest compay row, which is the bill a scan just created.
        return backend.table("compay").getJSONObject(backend.table("compay").size() - 1);
    }

    private String url() {
        return shadowOf((WebView) host.find("webview")).getLastLoadedUrl();
    }

    private int rows() {
        return ((RecyclerView) host.find("swipe_target")).getAdapter().getItemCount();
    }

    /** Signs in, scans the code the camera sees from the home page's 扫一扫. */
    private void scan(String code) throws Exception {
        // The scanned text is set before signing in, so the first scan tap reads it.
        camera(code);
        signIn();
        host.click("iv_scan").waitQuiet();
    }

    private String payCode() {
        return ((TextView) host.find("tv_barcode")).getText().toString();
    }

    @Test
    public void H2_readNotices() throws Exception {
        signIn();
        host.click("rl_first").waitQuiet();
        assertEquals("NoticeActivity", host.screen());
        // Opening a notice marks it read, and the second entry shows that same state.
        assertTrue(shows("系统升级通知(未读)"));
        assertTrue(shows("春节服务安排(已读)"));
        host.item("swipe_target", 0).waitQuiet();
        assertTrue(shows("系统升级通知(已读)"));
        host.back().click("rl_second").waitQuiet();
        assertTrue(shows("系统升级通知(已读)"));
        assertTrue(shows("积分商城上新(未读)"));
    }

    @Test
    public void noticesPageByTenAndShowEmpty() throws Exception {
        // Twelve extra notices make fifteen in all. Pages come ten at a time, so a load-more adds
        // the remaining five and a further one adds none.
        for (int i = 1; i <= 12; i++) {
            JSONObject n = new JSONObject();
            n.put("id", 100 + i);
            n.put("title", "通知" + i);
            n.put("msg", "内容" + i);
            n.put("create_time", "2026-10-01 10:00:00");
            backend.table("notices").add(n);
        }
        signIn();
        host.click("rl_first").waitQuiet();
        assertEquals(10, rows());
        ((SwipeToLoadLayout) host.find("swipelayout")).setLoadingMore(true);
        host.waitQuiet();
        assertEquals(15, rows());
        ((SwipeToLoadLayout) host.find("swipelayout")).setLoadingMore(true);
        host.waitQuiet();
        assertEquals(15, rows());
        // With the table emptied, a refresh must clear the list and show the empty text.
        backend.table("notices").clear();
        ((SwipeToLoadLayout) host.find("swipelayout")).setRefreshing(true);
        host.waitQuiet();
        assertEquals(0, rows());
        assertTrue(shows("暂无通知"));
    }

    @Test
    public void H3_partnerAndPromotionPages() throws Exception {
        signIn();
        host.click("\"全球购超市\"").waitQuiet();
        assertEquals("CustomerWebViewActivity", host.screen());
        assertEquals("https://m.globalshop.example/", url());
        host.back();
        // The banner plays by itself at the clock's pace, and a slide may be under way; the user waits
        // until the seed's first (linked) of its two banners comes round and rests, then taps it (on its
        // page: the launch image, gone after 2 s of wall-clock time, may still cover the screen).
        ViewPager pager = (ViewPager) ((ViewGroup) host.find("banner")).getChildAt(0);
        // Rounds the current index down to even and jumps two further without animation, e.g. 5
        // becomes 4 then 6. With two banners, an even index is the first, linked one.
        pager.setCurrentItem(pager.getCurrentItem() / 2 * 2 + 2, false);
        host.settle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Only the page whose left edge matches the scroll position is the one on screen, so
            // only it is clicked.
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) page.performClick();
        }
        host.settle();
        assertEquals("CustomerWebViewActivity", host.screen());
        assertEquals("http://127.0.0.1/promo", url());
        host.back().click("ll_main").waitQuiet();
        assertEquals("https://m.globalshop.example/act/5", url());
    }

    @Test
    public void H4_scanMerchantCodeAndPay() throws Exception {
        // The scanned merchant code names shop 31 and user 7, as the bill's scene and shop_user_id
        // show below; the price is typed by the user.
        scan("paycode:31-7-app-1");
        assertEquals("QRcodeActivity", host.screen());
        host.type("et_price", "12.5").click("btn_confirm").waitQuiet();
        assertEquals("PayActivity", host.screen());
        waitFor("\"合计：12.5元\"");
        assertTrue(shows("主卡支付：12.5元"));
        host.click("btn_confirm").waitQuiet();
        assertTrue(shows("输入支付密码"));
        host.toasts();
        keys("246810");
        assertEquals("MainActivity", host.screen());
        assertTrue(host.toasts().contains("您已支付成功，支付结果以服务器通知为准"));
        // Main card 501 pays it all: 200 − 12.5 = 187.5.
        assertEquals(187.5, balance(501), 0.001);
        JSONObject bill = lastBill();
        assertEquals(1, bill.getIntValue("status"));
        assertEquals("扫码支付-31", bill.getString("scene"));
        assertEquals("7", bill.getString("shop_user_id"));
        assertEquals("瑞祥便利店", backend.table("cardlogs").getJSONObject(backend.table("cardlogs").size() - 1).getString("payee"));
    }

    @Test
    public void scannedTextChoosesThePath() throws Exception {
        // This form carries its own price, so the app goes straight to the payment page with a
        // type 2 bill of 25.0.
        scan("scanpay:32-9-25.00-app-2");
        assertEquals("PayActivity", host.screen());
        waitFor("\"合计：25.0元\"");
        JSONObject bill = lastBill();
        assertEquals("32", bill.getString("shop_id"));
        assertEquals("9", bill.getString("shop_user_id"));
        assertEquals(2, bill.getIntValue("type"));
        assertEquals(25.0, bill.getDoubleValue("pay_price"), 0.001);
        int coupons = backend.table("coupons").size();
        // Each incomplete or unknown text must leave the scan page alone with no extra window, and
        // add no bill or coupon.
        for (String bad : new String[]{"paycode:31-7", "scanpay:32-9-25.00", "shop.example%2Fgetcoupon%2Fabc", "hello"}) {
            host.back();
            camera(bad);
            host.click("iv_scan").waitQuiet();
            assertEquals(bad, "QRcodeActivity", host.screen());
            assertEquals(bad, 1, host.windows().size());
        }
        assertEquals(1, backend.table("compay").size());
        assertEquals(coupons, backend.table("coupons").size());
    }

    @Test
    public void paymentSplitsOverBalancesAndWeChatShareStaysUnpaid() throws Exception {
        // The 500 is split over the balances in order: main 200, black-gold 150, business 80.5,
        // leaving 69.5 for WeChat.
        scan("scanpay:32-9-500-app-1");
        waitFor("\"合计：500.0元\"");
        assertTrue(shows("主卡支付：200.0元"));
        assertTrue(shows("黑金卡支付：150.0元"));
        assertTrue(shows("商联卡支付：80.5元"));
        assertTrue(shows("微信支付：69.5元"));
        host.click("btn_confirm").waitQuiet();
        keys("246810");
        // WeChat cannot complete, so the bill stays unpaid and none of the three card balances is
        // charged.
        assertEquals("PayActivity", host.screen());
        assertEquals(0, lastBill().getIntValue("status"));
        assertEquals(200.0, balance(501), 0.001);
        assertEquals(150.0, balance(502), 0.001);
        assertEquals(80.5, balance(503), 0.001);
    }

    @Test
    public void wrongPaymentPasswordLocksTheAccount() throws Exception {
        // Three wrong tries are already recorded. H6 shows four left after one wrong try, so the
        // limit is five: one more wrong try leaves one, and the next locks the account.
        backend.user(12).put("wrong_pass", 3);
        scan("scanpay:32-9-10-app-1");
        waitFor("\"合计：10.0元\"");
        host.toasts();
        host.click("btn_confirm").waitQuiet();
        keys("111111");
        assertTrue(host.toasts().contains("支付密码错误，还可尝试1次"));
        assertTrue(shows("合计：10.0元"));
        host.click("btn_confirm").waitQuiet();
        keys("111111");
        assertEquals(1, backend.user(12).getIntValue("locked"));
        host.toasts();
        host.click("btn_confirm").waitQuiet();
        assertTrue(host.toasts().contains("支付密码错误次数过多，账户已锁定"));
        assertFalse(host.texts().contains("输入支付密码"));
        assertEquals(200.0, balance(501), 0.001);
        // A locked account's payment code stays empty.
        host.back().click("iv_qrcode").waitQuiet();
        assertEquals("PaymentCodeActivity", host.screen());
        assertEquals("", payCode());
    }

    @Test
    public void accountLockedWhileThePasswordIsTyped() throws Exception {
        scan("scanpay:32-9-10-app-1");
        waitFor("\"合计：10.0元\"");
        host.click("btn_confirm").waitQuiet();
        assertTrue(shows("输入支付密码"));
        // The lock arrives while the panel is open: even the right password is refused and nothing
        // is charged.
        backend.user(12).put("locked", 1);
        host.toasts();
        keys("246810");
        assertTrue(host.toasts().contains("支付密码错误次数过多，账户已锁定"));
        assertFalse(host.texts().contains("输入支付密码"));
        assertEquals(200.0, balance(501), 0.001);
    }

    @Test
    public void H5_scanCouponCode() throws Exception {
        // The scanned text is a URL-encoded coupon link for batch 3; the coupon is stored even
        // though WeChat cannot be opened.
        scan("shop.example%2Fgetcoupon%2F3");
        assertTrue(host.toasts().contains("未安装微信,无法跳转!"));
        JSONObject coupon = backend.table("coupons").getJSONObject(backend.table("coupons").size() - 1);
        assertEquals(12, coupon.getIntValue("vip_id"));
        assertEquals(3, coupon.getIntValue("batch_id"));
        int coupons = backend.table("coupons").size();
        // Scanning the same code again is refused and stores no second coupon.
        host.back().click("iv_scan").waitQuiet();
        assertTrue(host.toasts().contains("您已领取过该优惠券"));
        assertEquals(coupons, backend.table("coupons").size());
    }

    @Test
    public void H6_showPaymentCodeAndPay() throws Exception {
        signIn();
        // A code is 28 followed by sixteen digits.
        assertTrue(openPayCode().matches("28\\d{16}"));
        assertEquals("PaymentCodeActivity", host.screen());
        host.click("rl_method_confirm").item("rv_method", 0, "cb_select");
        assertTrue(shows("余额100元"));
        // 260 is split as black-gold 60 and main 200; afterwards main card 501 is 0 and card 502
        // falls from 150 to 90.
        merchantScans(payCode(), "260");
        assertTrue(shows("黑金卡支付：60.0元"));
        assertTrue(shows("主卡支付：200.0元"));
        host.click("btn_confirm").waitQuiet();
        keys("111111"); // a wrong password: the panel comes back and the next try is answered
        assertTrue(host.toasts().contains("支付密码错误，还可尝试4次"));
        host.click("btn_confirm").waitQuiet();
        keys("246810");
        assertEquals("MainActivity", host.screen());
        JSONObject bill = lastBill();
        assertEquals(1, bill.getIntValue("status"));
        assertEquals("瑞祥便利店线下收款", bill.getString("scene"));
        assertFalse(bill.getString("compay_order").isEmpty());
        assertEquals(0.0, balance(501), 0.001);
        assertEquals(90.0, balance(502), 0.001);
    }

    @Test
    public void paymentCodeWithoutPasswordOrWithANewOne() throws Exception {
        // With pay_without_password set, the panel is skipped: 200 − 20 = 180.
        backend.user(12).put("pay_without_password", 1);
        signIn();
        merchantScans(openPayCode(), "20");
        host.click("btn_confirm").waitQuiet();
        assertEquals("MainActivity", host.screen());
        assertEquals(180.0, balance(501), 0.001);
        // No payment password yet: it is set twice; a mismatch asks to set it again.
        backend.user(12).put("pay_without_password", 0);
        // An empty stored password sends the payer through setting one, entered twice; after a
        // mismatch the first prompt comes back.
        backend.user(12).put("pay_password", "");
        merchantScans(openPayCode(), "30");
        host.click("btn_confirm").waitQuiet();
        assertTrue(shows("请先设置支付密码再付款"));
        keys("111111");
        assertTrue(shows("请再次输入支付密码"));
        keys("222222");
        assertTrue(host.toasts().contains("2次密码输入不一致,请重新设置"));
        assertTrue(shows("请先设置支付密码再付款"));
        keys("135790");
        keys("135790");
        assertEquals("MainActivity", host.screen());
        assertEquals("135790", backend.user(12).getString("pay_password"));
        // The new password is stored and the 30 is paid: 180 − 30 = 150.
        assertEquals(150.0, balance(501), 0.001);
    }

    @Test
    public void paymentCodeExpiresAndIsRenewed() throws Exception {
        // A one-second lifetime makes the first code lapse. It is set back to 60 so the renewed
        // code lasts long enough to pay with.
        PayChannel.codeSeconds = 1;
        signIn();
        String first = openPayCode();
        PayChannel.codeSeconds = 60;
        long end = System.currentTimeMillis() + 10000;
        while (payCode().equals(first) && System.currentTimeMillis() < end) host.waitQuiet();
        assertFalse(payCode().equals(first));
        // The lapsed code is refused as invalid, while the new one pays.
        assertTrue(AppDriver.merchantScan(backend, first, "31", "5").contains("付款码无效"));
        merchantScans(payCode(), "5");
    }
}
