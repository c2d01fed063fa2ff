/*
 * Drives the black-gold card screens end to end. Each test signs in through JobTest, walks the UI
 * with host by view id, then checks both what the screen shows and what the backend tables hold.
 * home() is the shared entry point. Tests that need another start call signIn() and host.start
 * directly. Fixture rows are written into backend before the UI opens, so the screens read them on
 * first load. ids() and rows() read the transaction adapter's list by reflection, and log() seeds
 * consumption rows for card 501.
 */
package com.evladex.ruixiang.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.evladex.ruixiang.JobTest;
import com.evladex.ruixiang.R;

import org.junit.Test;

import backend.BlackCardApi;
import backend.Host;

/** P35–P45: the black-gold card home (我的 → 黑金卡) and its screens, red packets, the store chooser. */
public class BlackGoldCardTest extends JobTest {

    /**
     * Prefix for activity class names given to host.start. Callers append the subpackage and
     * class, e.g. PKG + "blackgoldcard.BgCardScanCodePayActivity".
     */
    static final String PKG = "com.evladex.ruixiang.personal.activity.";

    /**
     * Signs in, selects tab index 3 of bottom_navi and clicks tv_balackcard. It returns host so
     * callers can chain the next click on the card home.
     */
    Host home() throws Exception {
        signIn();
        return host.tab("bottom_navi", 3).waitQuiet().click("tv_balackcard").waitQuiet();
    }

    /** The ids of the rows the transaction list holds. */
    java.util.Set<Integer> ids() throws Exception {
        // Reads the adapter's private mData list, so the test counts the rows it holds rather than
        // those laid out on screen. getDeclaredField is called on BaseQuickAdapter itself because
        // it finds only fields declared by that exact class, not by a subclass.
        java.lang.reflect.Field f = com.chad.library.adapter.base.BaseQuickAdapter.class.getDeclaredField("mData");
        f.setAccessible(true);
        java.util.Set<Integer> out = new java.util.HashSet<>();
        for (Object o : (java.util.List<?>) f.get(((android.support.v7.widget.RecyclerView) host.find("rv_transaction")).getAdapter())) {
            // Each element is cast to TransactionListInfo.DataBean. The set drops duplicate ids,
            // so ids().size() falling below rows() would show the same row loaded twice by paging.
            out.add(((com.evladex.ruixiang.personal.activity.blackgoldcard.bean.TransactionListInfo.DataBean) o).getId());
        }
        return out;
    }

    /** The rows the transaction list holds. */
    int rows() throws Exception {
        java.lang.reflect.Field f = com.chad.library.adapter.base.BaseQuickAdapter.class.getDeclaredField("mData");
        f.setAccessible(true);
        // Returns the raw list size with duplicates included, which P41 compares against
        // ids().size().
        return ((java.util.List<?>) f.get(((android.support.v7.widget.RecyclerView) host.find("rv_transaction")).getAdapter())).size();
    }

    boolean shown(int id) {
        // isShown is true only when the view and each of its ancestors are visible, so a view on a
        // hidden page counts as not shown.
        return host.activity().findViewById(id).isShown();
    }

    JSONObject card(int id) {
        // Finds the cards row whose id field equals id. Tests put values into it to change fixture
        // state before opening a screen, and read it back afterwards.
        return backend.find("cards", "id", id);
    }

    /**
     * Adds one cardlogs row for card 501 and vip 12, with n setting the id, price, score, order
     * number and minute. For example, n=12 with day d gives id 9012, oid HJ12, price 12 and
     * create_time "d 10:12:00". n must stay below 60 for the minute to be valid.
     */
    void log(int n, String day) {
        JSONObject log = new JSONObject();
        log.put("id", 9000 + n);
        log.put("card_id", 501);
        log.put("vip_id", 12);
        log.put("istk", 0);
        log.put("price", n);
        log.put("message", "消费" + n);
        log.put("payee", "瑞祥便利店");
        log.put("oid", "HJ" + n);
        log.put("score", n);
        log.put("create_time", day + String.format(" 10:%02d:00", n));
        backend.table("cardlogs").add(log);
    }

    @Test
    public void P37_P38_cardHomeAndNumber() throws Exception {
        home();
        // The card home shows the fixture's card number, balance 200.00 and score 320.
        assertTrue(shows("8800100012") && shows("200.00") && shows("320"));
        // Tapping iv_img opens the card number screen, which repeats the same number.
        host.click("iv_img").waitQuiet();
        assertEquals("BlackGoldCardNumberActivity", host.screen());
        assertTrue(shows("8800100012"));
    }

    @Test
    public void P42_P43_helpCentreAndScoreCentre() throws Exception {
        home().click("tv_bg_help").waitQuiet();
        assertEquals("BgCardHelpCenterActivity", host.screen());
        assertTrue(shows("账户与安全") && shows("如何修改支付密码？") && shows("支付与充值") && shows("充值未到账怎么办？"));
        // back() returns to the card home so that ll_score is clicked there. The score screen
        // shows the score together with the service phone number.
        host.back().click("ll_score").waitQuiet();
        assertEquals("ScoreActivity", host.screen());
        assertTrue(shows("320") && shows("400-800-8888"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void P44_scanCodePayShowsItsPages() throws Exception {
        signIn();
        // The camera is given the text shop:81 before the activity starts, so a scan made on this
        // screen returns it.
        camera("shop:81");
        host.start(PKG + "blackgoldcard.BgCardScanCodePayActivity").waitQuiet();
        // The pay-code page comes first, with the QR image visible and the pay button hidden.
        // Switching to rb_scan_code flips both while staying in the same activity.
        assertTrue(shown(R.id.iv_qrcode) && !shown(R.id.btn_pay));
        host.click("rb_scan_code").waitQuiet();
        assertEquals("BgCardScanCodePayActivity", host.screen());
        assertTrue(shows("XXX") && shown(R.id.btn_pay) && !shown(R.id.iv_qrcode));
        // Paying with no amount entered is refused with a toast asking for the amount.
        host.click("btn_pay");
        assertTrue(host.toasts().contains("请输入金额!"));
    }

    @Test
    public void P45_chooseAPickupStoreNearby() throws Exception {
        signIn();
        // Reaches the pickup form through the score shop: ll_discount, then tab 1, then the second
        // recycler item, then exchange and pickup.
        host.tab("bottom_navi", 3).waitQuiet().click("ll_discount").waitQuiet().tab("bottom_navi", 1).waitQuiet().item("recycler", 1).waitQuiet();
        host.click("btn_excharge").waitQuiet().click("btn_pickup").waitQuiet();
        assertEquals("GetProductWayActivity", host.screen());
        // nothing starts the chooser (the pickup rows open nothing): by intent, over the pickup form
        host.start(PKG + "scoreshop.ChooseSroreActivity").waitQuiet();
        // Both stores are listed with their distances.
        assertTrue(shows("0.35km") && shows("2.71km"));
        host.swipe("refreshlayout", false).waitQuiet(); // pull to refresh
        assertFalse(((android.support.v4.widget.SwipeRefreshLayout) host.find("refreshlayout")).isRefreshing()); // asked again: the answer stops the spinner
        // After the refresh, the two stores keep a fixed order, checked by their positions in
        // host.texts().
        assertTrue(host.texts().indexOf("人民路服务网点") < host.texts().indexOf("滨江服务网点"));
        // Picking the first store returns to the pickup form, now with rl_have_address visible and
        // tv_default hidden.
        host.item("recycler", 0).waitQuiet();
        assertEquals("GetProductWayActivity", host.screen());
        assertTrue(shown(R.id.rl_have_address) && !shown(R.id.tv_default));
    }

    @Test
    public void P39_bindAPhysicalCard() throws Exception {
        // Blanking the card's no field sends btn_bindcard to BindRealCardActivity. P40 leaves the
        // number set and lands on ChangeRealCardActivity instead.
        card(501).put("no", "");
        home();
        host.click("btn_bindcard").waitQuiet();
        assertEquals("BindRealCardActivity", host.screen());
        // A wrong password, 000000, fails with the error text and leaves the balance at 200.
        host.type("et_card_num", "8800200021").type("et_card_pw", "000000").type("et_card_csv", "321").click("btn_bind").waitQuiet();
        assertTrue(shows("卡号、密码或CVV错误"));
        assertEquals(200.0, card(501).getDoubleValue("balance"), 0.001);
        // After btn_enter, only the password is retyped, so the number and CVV typed before are
        // reused.
        host.click("btn_enter").type("et_card_pw", "112358").click("btn_bind").waitQuiet();
        // The bind adds the physical card's value onto card 501: 200 + 88 = 288 balance and 320 +
        // 40 = 360 points. Card 521 is left at 0 and card 501 takes the new number.
        assertTrue(shows("卡片信息8800200021") && shows("余额288.0元,积分360个"));
        assertEquals(288.0, card(501).getDoubleValue("balance"), 0.001);
        assertEquals(360, backend.user(12).getIntValue("score"));
        assertEquals("8800200021", card(501).getString("no"));
        assertEquals(0.0, card(521).getDoubleValue("balance"), 0.001);
    }

    @Test
    public void bindWithoutAnAnswerShowsTheFailure() throws Exception {
        card(501).put("no", "");
        home();
        host.click("btn_bindcard").waitQuiet();
        assertEquals("BindRealCardActivity", host.screen());
        System.setProperty("rx.api", "http://127.0.0.1:1/api"); // nothing listens there: no answer comes
        host.type("et_card_num", "8800200021").type("et_card_pw", "112358").type("et_card_csv", "321").click("btn_bind").waitQuiet();
        assertEquals("BindRealCardActivity", host.screen());
        // A request that gets no answer keeps the bind screen open, shows a network-error toast
        // plus the failure text, and leaves the balance untouched.
        assertTrue(host.toasts().contains("网络错误!") && shows("绑定失败"));
        assertEquals(200.0, card(501).getDoubleValue("balance"), 0.001);
    }

    @Test
    public void P40_moveToANewCard() throws Exception {
        home();
        host.click("btn_bindcard").waitQuiet();
        // Card 501 already has a number in the fixture, so the same button opens the change
        // screen.
        assertEquals("ChangeRealCardActivity", host.screen());
        host.type("et_card_num", "8800200022").type("et_card_pw", "314159").type("et_card_csv", "654").click("btn_bind").waitQuiet();
        // The first btn_bind click only shows the new card's balance and points. The second click
        // makes the move.
        assertTrue(shows("余额    250.0元   积分  330个"));
        host.click("btn_bind").waitQuiet();
        assertTrue(host.toasts().contains("绑定成功!"));
        // The new card's 250.0 and 330 replace the old 200 and 320 rather than being added to
        // them.
        assertEquals("8800200022", card(501).getString("no"));
        assertEquals(250.0, card(501).getDoubleValue("balance"), 0.001);
        assertEquals(330, backend.user(12).getIntValue("score"));
    }

    @Test
    public void P41_transactionsByDateWithPagingAndDetail() throws Exception {
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // Twelve logs are dated today and one falls on a fixed day long past, so only the twelve
        // can fall within this month.
        for (int n = 1; n <= 12; n++) log(n, today);
        log(13, "2020-01-01");
        home();
        host.click("tv_bg_search").waitQuiet();
        assertEquals("TransactionQueryActivity", host.screen());
        // Swipes rv_transaction twice, waiting after each, so the later pages can load.
        host.swipe("rv_transaction", true).waitQuiet().swipe("rv_transaction", true).waitQuiet();
        // Counts card-501 logs from the first of this month on by comparing yyyy-MM-dd strings.
        // today.substring(0, 8) keeps "yyyy-MM-", and appending 01 gives the month's first day.
        // The twelve rows from today always count, the old one never does, and any fixture rows
        // from this month count as well.
        long inRange = backend.table("cardlogs").stream().map(o -> (JSONObject) o).filter(l -> l.getIntValue("card_id") == 501
                && l.getString("create_time").substring(0, 10).compareTo(today.substring(0, 8) + "01") >= 0).count();
        // rows() equal to inRange means every page arrived, and ids() of the same size means no
        // row came twice.
        assertEquals(inRange, rows());
        assertEquals(inRange, ids().size());
        // The first row opens the detail of log 12, the last one written, showing its order
        // number, its price 12.00 and the payee.
        host.item("rv_transaction", 0).waitQuiet();
        assertEquals("TransactionDetailActivity", host.screen());
        assertTrue(shows("HJ12") && shows("12.00") && shows("瑞祥便利店"));
    }

    @Test
    public void P35_P36_sendARedPacketAndSeeIt() throws Exception {
        home();
        // Opens the red packet home, then its send screen.
        host.click("tv_bg_redpacket").waitQuiet().click("btn_send_redpkg").waitQuiet();
        assertEquals("SendRedPkgActivity", host.screen());
        // The send form shows the card balance as the amount available.
        assertTrue(shows("¥200.00"));
        // Clicking tv_type switches from the default per-packet amount to a total, so 30 across 4
        // packets costs 30 in all: 200 - 30 = 170.
        host.click("tv_type").type("et_money", "30").type("et_num", "4").type("et_remark", "新年好").click("btn_send").waitQuiet();
        assertEquals(170.0, card(501).getDoubleValue("balance"), 0.001);
        host.click("btn_enter");
        // The shares are whole cents, so 30.00 yuan must add up to 3000.
        JSONObject bonus = (JSONObject) backend.table("bonus").get(0);
        long sum = 0;
        for (Object s : bonus.getJSONArray("shares")) sum += ((Number) s).longValue();
        assertEquals(3000, sum);
        // back() leaves the send screen so the sender's own list can be opened from the red packet
        // home.
        host.back().click("tv_my_redpkg").waitQuiet();
        assertEquals("MyRedPkgActivity", host.screen());
        assertTrue(shows("30.00元"));
        // A VIEW intent whose key parameter is the bonus order number, aimed at the detail
        // activity by class name.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://h5.example/redbag?key=" + bonus.getString("order_no")))
                .setClassName("com.evladex.ruixiang", PKG + "redpkg.RedPkgDetailActivity");
        host.start(link).waitQuiet();
        // No packet has been claimed yet: 0 of 4 packets and 0.00 of 30.00.
        assertTrue(shows("新年好") && shows("张三的红包") && shows("已领取0/4个,     共0.00/30.00元"));
    }

    @Test
    public void redPacketRules() throws Exception {
        home();
        host.click("tv_bg_redpacket").waitQuiet().click("btn_send_redpkg").waitQuiet();
        // At the default per-packet amount, 250 for each of 2 people is 500, above the balance of
        // 200.
        host.type("et_money", "250").type("et_num", "2").click("btn_send").waitQuiet();
        assertTrue(host.toasts().contains("超出可用余额!"));
        // fixed: 60 each to 4 people is 240, over the balance of 200
        host.type("et_money", "60").type("et_num", "4").click("btn_send").waitQuiet();
        assertTrue(host.toasts().contains("超出可用余额!"));
        // Neither refusal changes the balance.
        assertEquals(200.0, card(501).getDoubleValue("balance"), 0.001);
        // With tv_type switched to a total, 0.03 across 4 packets leaves less than 0.01 each, so
        // the send is refused.
        host.type("et_money", "0.03").type("et_num", "4").click("tv_type").click("btn_send").waitQuiet();
        assertTrue(host.toasts().contains("每个红包至少0.01元"));
        // split(1999, 7, true) is run 20 times. Every run must give shares of at least 1 that add
        // up to exactly 1999.
        for (int i = 0; i < 20; i++) {
            long sum = 0;
            for (Object s : BlackCardApi.split(1999, 7, true)) {
                assertTrue(((Number) s).longValue() >= 1);
                sum += ((Number) s).longValue();
            }
            assertEquals(1999, sum);
        }
    }
}
