/*
 * Covers the member card, orders, payment records, coupons and the card package. Each test signs
 * in, moves through the UI by view id or by a quoted label, and then checks toasts, shown text and
 * backend rows. Fixture changes such as paidTopUp and the order seeds are written into backend
 * tables before the screens open. card(id) returns the live cards row, so balance, owner and flag
 * changes made by the app can be read back after a UI step. Payment passwords go through keys().
 * Asynchronous results are awaited with waitQuiet, or by idling the main looper.
 */
package com.evladex.ruixiang.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evladex.ruixiang.JobTest;
import com.evladex.ruixiang.base.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** P8–P12 (member card, orders, records, coupons) and P26–P34 (the card package). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardsAndOrdersTest extends JobTest {

    /**
     * Finds the cards row whose id field equals id. Tests change it before a screen opens and read
     * it back afterwards.
     */
    private JSONObject card(int id) {
        return backend.find("cards", "id", id);
    }

    /**
     * Signs in and selects tab index 3 of bottom_navi, the starting point for most tests here.
     */
    private void openMine() throws Exception {
        signIn();
        host.tab("bottom_navi", 3).waitQuiet();
    }

    /**
     * Picks a page of tablayout: index 0 holds business cards and index 1 black-gold cards, as the
     * tests using each show.
     */
    private void openCardPackage(int tab) throws Exception {
        openMine();
        host.click("rl_business_cardpackage").waitQuiet().tab("tablayout", tab).waitQuiet();
    }

    /** A paid phone top-up, as the top-up job leaves it. */
    private void paidTopUp() {
        // Seeds recharge 9001 for vip 12, paid and finished (is_pay 1, status 1), with order
        // RC9001. P10 and P11 find it by this order number and its create_time.
        backend.table("recharges").add(JSON.parseObject("{id:9001,vip_id:12,type:1,sp_order_id:'RC9001',price:50,is_pay:1,"
                + "status:1,mobile:'13800000001',payee:'中国移动',paytype:'business',create_time:'2026-12-06 10:00:00'}"));
    }

    @Test
    public void P8_balanceAndHistory() throws Exception {
        openMine();
        host.click("ll_balance").waitQuiet();
        assertEquals("BlackGoldCardBalanceActivity", host.screen());
        // The balance screen shows the balance and, from the fixture history, an online main-card
        // top-up of 100.00.
        assertTrue(shows("200.00"));
        assertTrue(shows("主卡在线充值"));
        assertTrue(shows("+100.00"));
    }

    @Test
    public void P9_rechargeMainCardOnline() throws Exception {
        openMine();
        host.click("ll_balance").waitQuiet().click("btn_online_recharge").waitQuiet();
        // The recharge screen names the target card by number.
        assertTrue(shows("充值到：8800100012(张三)"));
        // A quoted string clicks a button by its text, here the dialog's confirm button.
        host.type("et_money", "20").click("btn_confirm_recharge").click("\"确定\"").waitQuiet().waitQuiet();
        // The pay screen charges the 20 to the business card.
        assertTrue(shows("商联卡支付：20.0元"));
        host.click("btn_confirm").waitQuiet();
        keys("111111"); // a wrong password: the panel comes back and the next try is answered
        // After one wrong try, the toast reports four attempts left.
        assertTrue(host.toasts().contains("支付密码错误，还可尝试4次"));
        host.click("btn_confirm").waitQuiet();
        keys("246810");
        assertTrue(host.toasts().contains("支付成功"));
        assertEquals("BlackGoldCardBalanceActivity", host.screen());
        // Idles the main looper two seconds ahead, so that delayed main-thread work posted within
        // that time runs before the balance is read.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        host.waitQuiet();
        assertTrue(shows("220.00"));
        // The black-gold card rises from 200 to 220. Business card 503 pays the 20: 80.5 - 20 =
        // 60.5, where 80.5 is its balance as P27 shows.
        assertEquals(220.0, card(501).getDoubleValue("balance"), 0.001);
        assertEquals(60.5, card(503).getDoubleValue("balance"), 0.001);
    }

    @Test
    public void rechargeUsesTheConfirmedAmount() throws Exception {
        openMine();
        host.click("ll_balance").waitQuiet().click("btn_online_recharge").waitQuiet();
        synchronized (backend) { // the server answers only after the field was edited
            host.type("et_money", "20").click("btn_confirm_recharge").click("\"确定\"");
            // Typing 50 after confirming checks that the payment uses the confirmed 20, not the
            // field's later value.
            host.type("et_money", "50");
        }
        // Waits twice, as in P9, once the block is left and the backend can answer.
        host.waitQuiet().waitQuiet();
        assertTrue(shows("商联卡支付：20.0元"));
        host.click("btn_confirm").waitQuiet();
        keys("246810");
        assertTrue(host.toasts().contains("支付成功"));
        // The same outcome as P9, so the later 50 had no effect on either card.
        assertEquals(220.0, card(501).getDoubleValue("balance"), 0.001);
        assertEquals(60.5, card(503).getDoubleValue("balance"), 0.001);
    }

    @Test
    public void P10_ordersByKind() throws Exception {
        paidTopUp();
        // A car-wash order and a film ticket, as the car-wash and movie jobs leave them.
        backend.table("goodsorders").add(JSON.parseObject("{id:9002,oid:'CDD202612070001',kind:'cdd',vip_id:12,gid:41,num:1,price:29.9,"
                + "title:'标准洗车券(5座轿车)',status:2,paytypename:'黑金卡',paytype:'black',pay_card_no:'6200300045',create_time:'2026-12-07 09:00:00'}"));
        // A ticket order for 2 seats, shown on the ticket list as the film name followed by the
        // count.
        backend.table("tickets").add(JSON.parseObject("{id:9003,vip_id:12,oid:'MY2026120800001',cinemaId:3101,filmname:'疾速追击',"
                + "cinemaname:'瑞祥国际影城',hallname:'3号厅',date:'2026-12-08',start:'19:00',num:2,price:7000,seats:'{\"list\":[]}'}"));
        openMine();
        host.click("ll_score").waitQuiet();
        assertEquals("MyOrderActivity", host.screen());
        // The oil orders tab must not list the phone top-up.
        host.click("tv_oil").waitQuiet();
        assertFalse(host.texts().contains("RC9001"));
        // The payment orders list shows the top-up by its time, and its detail shows the order
        // number.
        host.back().click("tv_payment").waitQuiet();
        assertEquals("OrderListActivity", host.screen());
        assertTrue(shows("2026-12-06 10:00"));
        host.item("recycler", 0).waitQuiet();
        assertEquals("DealDetailActivity", host.screen());
        assertTrue(shows("RC9001"));
        // Two back() calls leave the detail and the list, returning to the order menu.
        host.back().back().click("tv_car").waitQuiet();
        assertEquals("CheOrderListActivity", host.screen());
        assertTrue(shows("标准洗车券(5座轿车)"));
        host.back().click("tv_mytickets").waitQuiet();
        assertEquals("MyTicketsActivity", host.screen());
        assertTrue(shows("疾速追击 2张"));
    }

    @Test
    public void P11_paymentRecords() throws Exception {
        paidTopUp();
        openMine();
        // Payment records are grouped under a month heading, and each row shows the time of the
        // seeded top-up.
        host.click("tv_payrecords").waitQuiet();
        assertEquals("LivingPaymentRecordActivity", host.screen());
        assertTrue(shows("2026年12月"));
        assertTrue(shows("2026-12-06 10:00"));
    }

    @Test
    public void P12_couponsInThreeTabs() throws Exception {
        openMine();
        host.click("ll_redpacket").waitQuiet();
        assertEquals("CouponActivity", host.screen());
        assertTrue(shows("满100减20"));
        // This form of item clicks btn_touse inside row 0. The jump out of the app fails and shows
        // a toast instead.
        host.item("rv_coupon", 0, "btn_touse");
        assertTrue(host.toasts().contains("未安装微信,无法跳转!"));
        // by state: 603 used, 602 past its end date
        host.click("\"使用记录(1)\"").waitQuiet();
        // Each of the other two tabs holds exactly one coupon, as their labels count.
        assertTrue(shows("新人优惠"));
        host.click("\"已过期(1)\"").waitQuiet();
        assertTrue(shows("会员88折"));
    }

    @Test
    public void P26_addBusinessCardScanned() throws Exception {
        // The camera is loaded before the screen opens, so iv_scan_cardNo fills et_cardnum with
        // the scanned number.
        camera("6100200099");
        openCardPackage(0);
        host.click("\"添加新卡\"").click("iv_scan_cardNo").waitQuiet();
        assertEquals("6100200099", ((EditText) host.find("et_cardnum")).getText().toString());
        host.type("et_cardpw", "654321").type("et_cardCVV", "852").click("btn_addcard").waitQuiet();
        assertTrue(host.toasts().contains("商联卡添加成功"));
        assertTrue(shows("6100200099"));
        // Card 505 holds that number, and binding gives it to user 12.
        assertEquals(12, card(505).getIntValue("vip_id"));
    }

    @Test
    public void bindingChecksPasswordCvvAndOwner() throws Exception {
        // Card 506 is given to user 13 beforehand, so the black-gold bind below hits a card that
        // is already owned.
        card(506).put("vip_id", 13);
        openCardPackage(0);
        host.click("\"添加新卡\"").type("et_cardnum", "6100200099").type("et_cardpw", "654321").type("et_cardCVV", "111")
                .click("btn_addcard").waitQuiet();
        // The right number with a wrong CVV is refused.
        assertTrue(host.toasts().contains("卡密码或CVV错误"));
        host.click("\"添加新卡\"").type("et_cardnum", "6100200099").type("et_cardpw", "65432").type("et_cardCVV", "852")
                .click("btn_addcard");
        // The five-digit password is refused at once, without a waitQuiet, and card 505 stays
        // unowned with vip_id 0.
        assertTrue(host.toasts().contains("密码长度应为6位数"));
        assertEquals(0, card(505).getIntValue("vip_id"));
        host.tab("tablayout", 1).waitQuiet().click("\"添加新的黑金卡\"").type("et_cardnum", "6200300099").type("et_cardpw", "987654")
                .type("et_cardCVV", "963").click("btn_addcard").waitQuiet();
        assertTrue(host.toasts().contains("该卡已被其他用户绑定"));
        // The refused bind leaves card 506 with its owner.
        assertEquals(13, card(506).getIntValue("vip_id"));
    }

    @Test
    public void P27_businessCardDetailAndRecords() throws Exception {
        openCardPackage(0);
        host.item("recycler", 0).waitQuiet();
        assertEquals("BizCardDetailActivity", host.screen());
        // Row 0 is business card 503, whose detail shows a balance of 80.5.
        assertTrue(shows("80.5"));
        host.click("tv_dealrecord").waitQuiet();
        assertTrue(shows("话费充值"));
        assertTrue(shows("燃气退款"));
        // The search narrows the records to refunds, so the phone top-up row drops out.
        host.click("iv_search").type("et_searchmsg", "退款").click("tv_search_action").waitQuiet();
        assertFalse(host.texts().contains("话费充值"));
        // Row 1 of the filtered list opens the record detail with its serial number.
        host.item("rv_bizcard_record", 1).waitQuiet();
        assertEquals("BizCardTradingRecordDetailActivity", host.screen());
        assertTrue(shows("SL202611100002"));
    }

    @Test
    public void P28_P29_giftThenDeleteBusinessCard() throws Exception {
        openCardPackage(0);
        host.item("recycler", 0).waitQuiet().click("tv_givetofriend").waitQuiet();
        assertTrue(host.toasts().contains("您未安装微信!"));
        EventBus.getDefault().post(new MessageEvent(99)); // the share callback WeChat would send
        host.waitQuiet();
        // The posted event marks card 503 as given. Deleting it then sets is_del.
        assertEquals(1, card(503).getIntValue("is_giving"));
        host.click("tv_delete").click("btn_YES").waitQuiet();
        assertEquals(1, card(503).getIntValue("is_del"));
        host.back().waitQuiet();
        // Back in the list, the deleted card's number no longer appears.
        assertFalse(host.texts().contains("6100200078"));
    }

    @Test
    public void P30_cardPackageFromPaymentCodeThenBuyScreen() throws Exception {
        // Logs in by hand as the second account, which has no business card.
        host.launch().waitQuiet();
        host.type("et_username", "13800000002").type("et_password", "abc123").click("btn_login").waitQuiet();
        host.click("iv_qrcode").waitQuiet();
        // Polls with waitQuiet for at most 15 seconds of wall-clock time until the card package is
        // on screen. The toast check below runs either way.
        long end = System.currentTimeMillis() + 15000;
        while (!"BizCardPkgeActivity".equals(host.screen()) && System.currentTimeMillis() < end) host.waitQuiet();
        // H6's 444: a user without a business card is sent to the card package
        assertTrue(host.toasts().contains("未绑定商联卡,现在去绑定商联卡"));
        host.click("\"添加新卡\"").type("et_cardnum", "6100200099").type("et_cardpw", "654321").type("et_cardCVV", "852")
                .click("btn_addcard").waitQuiet();
        assertTrue(shows("6100200099"));
        // The count label reads 1 once the card is added.
        assertEquals("1", ((TextView) host.find("tv_bizcard_count")).getText().toString());
        host.click("tv_buybizcard").waitQuiet();
        assertEquals("BuyBizCardActivity", host.screen());
    }

    @Test
    public void P31_addBlackGoldCard() throws Exception {
        openCardPackage(1);
        host.click("\"添加新的黑金卡\"").type("et_cardnum", "6200300099").type("et_cardpw", "987654")
                .type("et_cardCVV", "963").click("btn_addcard").waitQuiet();
        assertTrue(host.toasts().contains("黑金卡添加成功"));
        // The new black-gold card appears in the list after the success toast.
        assertTrue(shows("6200300099"));
    }

    @Test
    public void P32_blackGoldCardDetailAndRecords() throws Exception {
        openCardPackage(1);
        // Opens the black-gold card by clicking its number as text.
        host.click("\"6200300045\"").waitQuiet();
        assertEquals("BgCardDetailActivity", host.screen());
        // Its detail shows a balance of 150.0, and row 1 of its records opens the deal detail with
        // that deal's order number.
        assertTrue(shows("150.0"));
        host.click("tv_dealrecord").waitQuiet();
        assertTrue(shows("超市消费"));
        host.item("rv_bizcard_record", 1).waitQuiet();
        assertEquals("BgCardDealDetailActivity", host.screen());
        assertTrue(shows("HJ202612050001"));
    }

    @Test
    public void P33_P34_giftThenDeleteBlackGoldCard() throws Exception {
        openCardPackage(1);
        host.click("\"6200300045\"").waitQuiet().click("tv_givetofriend").waitQuiet();
        assertTrue(host.toasts().contains("您未安装微信!"));
        EventBus.getDefault().post(new MessageEvent(99));
        host.waitQuiet();
        // As with the business card, the event marks card 502 as given, and the confirmed delete
        // sets is_del with a success toast.
        assertEquals(1, card(502).getIntValue("is_giving"));
        host.click("tv_delete").click("btn_YES").waitQuiet();
        assertTrue(host.toasts().contains("删除成功!"));
        assertEquals(1, card(502).getIntValue("is_del"));
    }
}
