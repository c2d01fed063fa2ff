/*
 * Drives the app's points-mall screens through the inherited host and checks three things: the
 * screen the app shows, its toasts, and the rows of the in-memory backend. Most tests enter
 * through centre(), which signs in and opens the mall. They then tap through the flow and read the
 * changed user, goods, card and address rows straight from the backend. User 12 starts at 320
 * points, and every score assertion counts from that figure.
 */
package com.evladex.ruixiang.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.evladex.ruixiang.JobTest;
import com.evladex.ruixiang.widget.materialcalendarview.CalendarDay;
import com.evladex.ruixiang.widget.materialcalendarview.MaterialCalendarView;

import java.time.LocalDate;

import org.junit.Test;

/** P13–P23: daily sign-in, the points mall, redemption, exchange records, points exchange, addresses, lottery, hotline. */
public class ScoreShopTest extends JobTest {

    /** The points centre: personal tab → 积分 row (opens the mall on its third tab). */
    void centre() throws Exception {
        // Each test needs a signed-in session before any tab can load user data, so centre() signs
        // in first.
        signIn();
        host.tab("bottom_navi", 3).waitQuiet().click("ll_discount").waitQuiet();
        assertEquals("ScoreShopActivity", host.screen());
    }

    /**
     * The backend's find returns the live row from its table, not a copy. Writing to this object,
     * as P13 does, changes what the server answers next.
     */
    JSONObject user12() {
        return backend.user(12);
    }

    /**
     * find compares values as strings, so an int id matches whether the seed stores it as a number
     * or as text.
     */
    JSONObject goods(int id) {
        return backend.find("mall_goods", "id", id);
    }

    @Test
    public void P13_signInDailyWithTheCalendar() throws Exception {
        // Setting last_sign to yesterday makes today's sign-in continue the streak. If it were
        // left unset, the test would fall into the day-1 case that oneSignInADay checks.
        user12().put("last_sign", LocalDate.now().minusDays(1).toString()); // streak 2 goes on
        centre();
        host.click("btn_day_sign").waitQuiet();
        assertEquals("SignInActivity", host.screen());
        host.click("btn_signin").waitQuiet();
        assertTrue(host.toasts().contains("签到成功!"));
        assertTrue(shows("已签到") && shows("335"));
        assertEquals(335, user12().getIntValue("score")); // day 3 of the streak: 15 points
        assertEquals(3, user12().getIntValue("sign_streak"));
        host.click("btn_my_signin").waitQuiet();
        MaterialCalendarView calendar = (MaterialCalendarView) host.find("calendar");
        // The calendar's marked days are read from its selected field by reflection. This checks
        // that today's sign-in was drawn, not just that the activity opened.
        java.lang.reflect.Field marked = MaterialCalendarView.class.getDeclaredField("selected");
        marked.setAccessible(true);
        LocalDate today = LocalDate.now();
        // This widget's CalendarDay counts months from zero, so the LocalDate month is lowered by
        // one. For March, getMonthValue() gives 3, and the call passes 2.
        assertTrue(((java.util.Set<?>) marked.get(calendar)).contains(CalendarDay.from(today.getYear(), today.getMonthValue() - 1, today.getDayOfMonth())));
    }

    @Test
    public void oneSignInADay() throws Exception {
        centre();
        host.click("btn_day_sign").waitQuiet().click("btn_signin").waitQuiet();
        assertEquals(325, user12().getIntValue("score")); // streak broken: day 1, 5 points
        // Going back and reopening the screen reloads the sign-in state from the backend. That
        // shows the refusal of a second sign-in comes from the server's record, not from leftover
        // UI state.
        host.back().waitQuiet().click("btn_day_sign").waitQuiet();
        assertTrue(shows("已签到"));
        assertFalse(host.find("btn_signin").isEnabled());
        assertEquals(325, user12().getIntValue("score"));
    }

    @Test
    public void P14_P15_browseSortSearchAndOpenAProduct() throws Exception {
        signIn().click("action_2").waitQuiet(); // home 积分商城 (TYPE 553): the mall's home tab
        assertTrue(shows("热门兑换") && shows("蓝牙耳机") && shows("为你推荐") && shows("坚果礼盒"));
        host.click("tv_more").waitQuiet(); // 数码's 更多: the products tab, that category
        // Opening 更多 under 数码 filters the products tab to that category, so the mug from another
        // category must be absent.
        assertTrue(shows("数码") && !host.texts().contains("保温杯"));
        assertTrue(host.texts().indexOf("蓝牙耳机") < host.texts().indexOf("充电宝")); // by points, lowest first
        host.click("iv_search").waitQuiet();
        assertEquals("ScoreSearchActivity", host.screen());
        // Tapping the 耳机 suggestion returns to the mall with a filtered list, so the power bank
        // disappears.
        host.click("耳机").waitQuiet();
        assertEquals("ScoreShopActivity", host.screen());
        assertTrue(shows("蓝牙耳机") && !host.texts().contains("充电宝"));
        host.item("recycler", 0).waitQuiet();
        assertEquals("ProductDetailActivity", host.screen());
        assertTrue(shows("蓝牙耳机") && shows("图文详情"));
    }

    @Test
    public void P16_P18_redeemByMailThenSeeTheRecord() throws Exception {
        centre();
        // This is the products tab. Rows are ordered by points, so index 2 is the 150-point gift
        // box.
        host.tab("bottom_navi", 1).waitQuiet().item("recycler", 2).waitQuiet(); // 坚果礼盒, 150
        host.click("btn_excharge").waitQuiet().click("btn_post").waitQuiet();
        assertEquals("GetProductWayActivity", host.screen());
        // With no address chosen, the empty-address row opens the address list, and its first
        // entry is picked.
        host.click("rl_no_address").waitQuiet().item("recycler", 0).waitQuiet();
        assertTrue(shows("上海市上海市黄浦区南京东路1号"));
        host.click("btn_excharge").waitQuiet();
        assertTrue(host.toasts().contains("兑换成功"));
        assertEquals("ExchangeRecordActivity", host.screen());
        assertEquals(160, 320 - user12().getIntValue("score")); // 150 + freight 10
        // One unit of goods 65 is taken from stock when the order is placed.
        assertEquals(29, goods(65).getIntValue("stock"));
        host.item("recycler", 0).waitQuiet();
        assertEquals("ExchangeDetailActivity", host.screen());
        assertTrue(shows("待发货") && shows("160积分"));
    }

    @Test
    public void P17_redeemWithStorePickup() throws Exception {
        signIn().start("com.evladex.ruixiang.personal.activity.scoreshop.ChooseSroreActivity", "TYPE=553").waitQuiet();
        host.item("recycler", 0).waitQuiet(); // the nearest store, for the mall
        // After a store is chosen, index 1 of the products tab is the 100-point mug.
        host.tab("bottom_navi", 1).waitQuiet().item("recycler", 1).waitQuiet(); // 保温杯, 100
        host.click("btn_excharge").waitQuiet().click("btn_pickup").waitQuiet();
        assertTrue(shows("人民路服务网点") && shows("人民路100号"));
        // iv_add raises the quantity to 2, which the record later shows as x2.
        host.click("iv_add").click("btn_excharge").waitQuiet();
        assertEquals("ExchangeRecordActivity", host.screen());
        // Two mugs at 100 each cost 200, so 320 drops to 120. Pickup adds no freight, unlike the
        // 10 charged by mail in P16.
        assertEquals(120, user12().getIntValue("score"));
        assertTrue(shows("待自提") && shows("x2"));
    }

    @Test
    public void redemptionRefusedWhenPointsTooLowOrStockOut() throws Exception {
        centre();
        host.tab("bottom_navi", 1).waitQuiet().item("recycler", 4).waitQuiet(); // 充电宝, 900
        host.click("btn_excharge").waitQuiet().click("btn_pickup").waitQuiet().click("btn_excharge").waitQuiet();
        assertTrue(host.toasts().contains("积分不足"));
        // Two backs leave the way chooser and the product page and return to the list, where index
        // 0 is the out-of-stock pillow.
        host.back().back().waitQuiet().item("recycler", 0).waitQuiet(); // 抱枕, stock 0
        host.click("btn_excharge").waitQuiet().click("btn_pickup").waitQuiet().click("btn_excharge").waitQuiet();
        assertTrue(host.toasts().contains("库存不足"));
        // Neither refused attempt may charge points or write an order.
        assertEquals(320, user12().getIntValue("score"));
        assertTrue(backend.table("score_orders").isEmpty());
    }

    @Test
    public void P19_P20_exchangePointsForCardBalance() throws Exception {
        centre();
        host.click("tv_excharge_to_bgcard").waitQuiet();
        assertTrue(shows("兑换比例为100积分=1黑金卡余额,填写的个数必须为整数"));
        // At 100 points per unit, 2 units cost 200 points, so 320 becomes 120. The same 2 is added
        // to card 501's balance.
        host.type("et_num", "2").click("btn_enter").waitQuiet();
        assertTrue(shows("兑换成功"));
        assertEquals(120, user12().getIntValue("score"));
        assertEquals(202.0, backend.find("cards", "id", 501).getDoubleValue("balance"), 0.001);
        // After the success dialog is dismissed, 5 units would need 500 points, more than the 120
        // left, so the server refuses.
        host.click("确定").type("et_num", "5").click("btn_enter").waitQuiet();
        assertTrue(host.toasts().contains("积分不足"));
        // The score detail list shows the exchange as a 200-point debit.
        host.back().back().waitQuiet().click("tv_score_detail").waitQuiet();
        assertTrue(shows("积分兑换余额2元") && shows("-200"));
    }

    @Test
    public void P21_addressesWithOneDefault() throws Exception {
        centre();
        host.click("tv_address").waitQuiet().click("tv_add_address").waitQuiet();
        host.type("et_name", "李四").type("et_tel", "13900000002").click("tv_choose_area").waitQuiet();
        // The area picker's three wheels are turned to province, city and district before
        // confirming.
        host.pick("上海市", "上海市", "徐汇区").click("确定");
        host.type("et_detail_address", "漕溪北路2号").click("tv_default_address").click("btn_save").waitQuiet();
        assertEquals("AddressActivity", host.screen());
        assertTrue(shows("上海市上海市徐汇区漕溪北路2号"));
        // Saving the new address as default must clear the flag on the seeded address 91.
        assertEquals(0, backend.find("addresses", "id", 91).getIntValue("is_default")); // one default
        // The server stores the picked area as three levels joined by slashes, while the list in
        // 149 shows them run together.
        assertEquals("上海市/上海市/徐汇区", backend.find("addresses", "name", "李四").getString("pre_address"));
    }

    @Test
    public void P22_lotteryHandsOffToWeChat() throws Exception {
        centre();
        host.click("btn_score_rolls").waitQuiet();
        // The test expects the toast the app shows when WeChat cannot be opened.
        assertTrue(host.toasts().contains("未安装微信,无法跳转!"));
    }

    @Test
    public void P23_serviceHotline() throws Exception {
        centre();
        assertTrue(shows("400-800-8888")); // from /Score/index
        // The hotline needs a confirm dialog before anything leaves the app.
        host.click("tv_service");
        assertTrue(shows("是否拨打电话?"));
        // The quoted form clicks the dialog's button by its text.
        host.click("\"是\"");
        // host.outside collects the intents sent outside the app, so the newest one is the dialer
        // request. ACTION_DIAL opens the dialer with the number filled in and does not place the
        // call.
        android.content.Intent dial = host.outside.get(host.outside.size() - 1);
        assertEquals(android.content.Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-8888", dial.getDataString());
    }
}
