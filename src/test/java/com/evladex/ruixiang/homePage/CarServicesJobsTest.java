/*
 * Walks the car-wash, e-card, car-sharing top-up, imported-car and ticket screens through the
 * JobTest harness. Each purchase is checked both on screen and in backend tables: card balances,
 * orders, recharges and the rows owned by user 12, the signed-in account. The tests show that an
 * order paid by black-gold or business card settles at once, while WeChat leaves it unpaid and
 * issues nothing. The scenic and train tests only walk the screens as they stand. pickDay and
 * findCalendar let the ticket test choose a day by finding the CalendarView in the window and
 * calling its date listener through reflection.
 */
package com.evladex.ruixiang.homePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CalendarView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evladex.ruixiang.JobTest;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.model.CheModel;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * H29–H35, H44, H45: car-wash coupons, Walmart e-cards, EVCARD top-up (their cashiers and the
 * WebSocket payment), imported cars, and the scenic and train ticket screens as the code holds them.
 */
public class CarServicesJobsTest extends JobTest {

    private double balance(int card) {
        return backend.find("cards", "id", card).getDoubleValue("balance");
    }

    /**
     * Filters a backend table to rows whose vip_id is 12, the account signIn uses.
     */
    private List<JSONObject> mine(String table) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : backend.table(table)) if (((JSONObject) o).getIntValue("vip_id") == 12) out.add((JSONObject) o);
        return out;
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /**
     * Counts the adapter's items, so rows scrolled off screen are counted too.
     */
    private int rows(String id) {
        return ((RecyclerView) host.find(id)).getAdapter().getItemCount();
    }

    @Test
    public void H29_buyThreeCarWashCouponsByBlackGoldCardThenSeeTheOrder() throws Exception {
        signIn().click("\"洗车服务\"").waitQuiet().item("rv_car", 0).waitQuiet();
        // Two taps raise the quantity from 1 to 3, so the order shows X3 and 3 × 29.9 = 89.7.
        host.click("tv_add").click("tv_add").click("tv_buy");
        assertTrue(shows("X3"));
        assertTrue(shows("￥89.7"));
        host.click("btn_confirm").waitQuiet();
        assertTrue(shows("89.7元"));
        pay(1);
        assertTrue(host.toasts().contains("您已支付成功，支付结果以服务器通知为准"));
        assertEquals("ChediandianActivity", host.screen());
        // Black-gold card 502 pays it all: 150 − 89.7 = 60.3, and the user's two coupons become
        // five.
        assertEquals(60.3, balance(502), 0.001);
        assertEquals(5, mine("cdd_coupons").size());
        // The paid order in 我的 → 订单 → 车点点订单, and its detail.
        host.back().tab("bottom_navi", 3).waitQuiet().click("ll_score").click("tv_car").waitQuiet();
        assertTrue(shows("标准洗车券(5座轿车)"));
        // The order list shows the charge as a negative sum with two decimals.
        assertTrue(shows("-89.70"));
        host.item("swipe_target", 0).waitQuiet();
        assertEquals("DealDetailActivity", host.screen());
        assertTrue(shows("89.70"));
        assertTrue(shows("交易成功"));
    }

    @Test
    public void aCouponPaidByWeChatStaysUnpaidAndIssuesNothing() throws Exception {
        signIn().click("\"洗车服务\"").waitQuiet().item("rv_car", 0).waitQuiet().click("tv_buy").click("btn_confirm").waitQuiet();
        // Row 0 is WeChat, as the cashier line below confirms.
        pay(0);
        assertTrue(shows("微信支付：29.9元"));
        // WeChat is not on this machine: the order waits unpaid and no coupon is issued.
        assertEquals("RechargePayActivity", host.screen());
        // The order row keeps status 0, and no coupon is added to the two the user already had.
        assertEquals(0, backend.table("goodsorders").getJSONObject(0).getIntValue("status"));
        assertEquals(2, mine("cdd_coupons").size());
    }

    @Test
    public void H30_useACouponThenShowAnotherOnesCode() throws Exception {
        signIn().click("\"洗车服务\"").waitQuiet().tab("bottom_navi", 2).waitQuiet();
        // The state button of row 0 uses that coupon, moving coupon 451 to status 2; tapping row 1
        // itself opens its code instead.
        host.item("swipe_target", 0, "btn_state").waitQuiet();
        assertTrue(host.toasts().contains("使用成功"));
        assertEquals(2, backend.find("cdd_coupons", "id", 451).getIntValue("status"));
        host.item("swipe_target", 1).waitQuiet();
        assertEquals("PaymentCodeActivity", host.screen());
        assertEquals("310045100002", text("tv_barcode"));
    }

    @Test
    public void H31_shopsPageFromTheTabAndTheDetail() throws Exception {
        signIn().click("\"洗车服务\"").waitQuiet().tab("bottom_navi", 1).waitQuiet();
        assertEquals("CustomerWebViewActivity", host.screen());
        // The shops tab loads the service's shops page in the in-app web view.
        assertTrue(shadowOf((WebView) host.find("webview")).getLastLoadedUrl().startsWith("https://open.chediandian.com/service/shops"));
        host.back().item("rv_car", 0).waitQuiet().click("tv_shop").waitQuiet();
        assertEquals("CustomerWebViewActivity", host.screen());
    }

    @Test
    public void H32_buyAWalmartCardByBlackGoldCard() throws Exception {
        signIn().click("\"沃尔玛\"").waitQuiet().item("rv_movie", 0).waitQuiet().click("tv_buy");
        assertTrue(shows("沃尔玛电子卡"));
        // The card is priced in points; paying 100 from card 502 leaves 50.
        assertTrue(shows("100.0积分"));
        host.click("btn_confirm").waitQuiet();
        pay(1);
        assertTrue(host.toasts().contains("您已支付成功，支付结果以服务器通知为准"));
        assertEquals(50.0, balance(502), 0.001);
        // The user then owns two wem_cards rows, and the right tab lists both.
        assertEquals(2, mine("wem_cards").size());
        host.click("rl_tab_right").waitQuiet();
        assertEquals(2, rows("swipe_target"));
    }

    @Test
    public void H33_myWalmartCardOpensItsCode() throws Exception {
        signIn().click("\"沃尔玛\"").waitQuiet().click("rl_tab_right").waitQuiet().item("swipe_target", 0).waitQuiet();
        assertEquals("CustomerWebViewActivity", host.screen());
        assertTrue(shows("电子码"));
        // Opening a card loads its code page, whose URL ends with the card number.
        assertEquals("https://card.example/wem/320046100001", shadowOf((WebView) host.find("webview")).getLastLoadedUrl());
    }

    @Test
    public void H34_evcardTopUpByBusinessCardThenItsOrderDetail() throws Exception {
        // Card 503 is topped up to 500 so it can cover the 200 chosen below; row 1 of the amounts
        // is 200.
        backend.find("cards", "id", 503).put("balance", 500.0);
        signIn().click("\"共享汽车\"").waitQuiet();
        host.type("et_name", "张三").type("et_account", "zs2026").item("rv_amount", 1).click("btn_confirm").waitQuiet();
        assertTrue(shows("200元"));
        pay(1);
        assertTrue(host.toasts().contains("您已支付成功，支付结果以服务器通知为准"));
        assertEquals(300.0, balance(503), 0.001);
        // The newest recharges row is this top-up: paid at once, with the account typed above
        // recorded on it.
        JSONObject order = backend.table("recharges").getJSONObject(backend.table("recharges").size() - 1);
        assertEquals(15, order.getIntValue("type"));
        assertEquals(1, order.getIntValue("is_pay"));
        assertEquals("zs2026", order.getString("payaccount"));
        // 我的 → 订单 → 共享汽车订单 → its detail (served at its own path, not the bare base).
        host.tab("bottom_navi", 3).waitQuiet().click("ll_score").click("tv_share_car").waitQuiet();
        host.item("recycler", 0).waitQuiet();
        assertEquals("DealDetailActivity", host.screen());
        assertTrue(shows("EvCard充值200E币"));
        assertTrue(shows("zs2026"));
    }

    @Test
    public void evcardAmountIsWholeHundredsUpTo2000AndNeedsTheAccount() throws Exception {
        // Confirm checks name, then account, then amount, one toast at a time.
        signIn().click("\"共享汽车\"").waitQuiet().click("btn_confirm");
        assertTrue(host.toasts().contains("请输入姓名"));
        host.type("et_name", "张三").click("btn_confirm");
        assertTrue(host.toasts().contains("请输入EvCard用户名"));
        host.type("et_account", "zs2026").click("btn_confirm");
        assertTrue(host.toasts().contains("请选择充值E币个数"));
        // Row 6 opens the custom field; 150 is refused there because it is not a multiple of 100.
        host.item("rv_amount", 6).type("et_custom", "150").click("btn_confirm");
        assertTrue(host.toasts().contains("填写数量必须为100的倍数"));
        // 2500 passes the screen's multiple-of-100 check and reaches the cashier. The server
        // refuses anything over 2000 at confirm, and no payment detail appears.
        host.type("et_custom", "2500").click("btn_confirm").waitQuiet();
        assertEquals("RechargePayActivity", host.screen());
        host.item("rv_method", 0, "cb_select").click("tv_confirm").waitQuiet();
        assertTrue(host.toasts().contains("充值金额须为100的整数倍，最多2000"));
        assertFalse(host.texts().contains("支付明细"));
    }

    @Test
    public void couponQuantityIsOneToTen() throws Exception {
        // Minus at quantity 1 is refused and the count stays 1.
        signIn().click("\"洗车服务\"").waitQuiet().item("rv_car", 0).waitQuiet().click("tv_jian");
        assertTrue(host.toasts().contains("最少购买1张"));
        assertEquals("1", text("tv_num"));
        // Ten taps take the count from 1 to 11. The screen lets it through, the server refuses it,
        // and no order row is stored.
        for (int i = 0; i < 10; i++) host.click("tv_add");
        host.click("tv_buy").click("btn_confirm").waitQuiet();
        host.item("rv_method", 1, "cb_select").click("tv_confirm").waitQuiet();
        assertTrue(host.toasts().contains("购买数量须为1到10张"));
        assertTrue(backend.table("goodsorders").isEmpty());
    }

    @Test
    public void aCouponIsUsedOnce() throws Exception {
        signIn();
        // Collects each outcome in order: ok for a success, the server's message for a failure.
        final List<String> failed = new ArrayList<>();
        // The model is called directly, bypassing the screens, to use coupon 451 twice in a row.
        CheModel model = new CheModel();
        model.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            public void onStart(int what) { }
            public void onSucceed(int what, String response) { failed.add("ok"); }
            public void onFailed(int what, String response) { failed.add(response); }
            public void onFinish(int what) { }
        });
        model.getCddTouse(451);
        host.waitQuiet();
        model.getCddTouse(451);
        host.waitQuiet();
        assertEquals(List.of("ok", "该券已使用"), failed);
        // In the list it comes after the usable one, and its button sends nothing more.
        host.click("\"洗车服务\"").waitQuiet().tab("bottom_navi", 2).waitQuiet().toasts();
        // Row 1 is the used coupon; tapping its button must raise no toast.
        host.item("swipe_target", 1, "btn_state").waitQuiet();
        assertTrue(host.toasts().isEmpty());
    }

    @Test
    public void H35_importedCarsFromTheHomeRowAndByCategoryWithSearch() throws Exception {
        signIn();
        // With the launch image gone, the home row is swiped to reach the car by name.
        launchImageGone().swipe("recyview", true).click("\"奔驰GLE\"").waitQuiet();
        assertEquals("CarDetailActivity", host.screen());
        assertTrue(shows("奔驰GLE"));
        assertTrue(shows("客服电话：021-55550002"));
        host.start("com.evladex.ruixiang.homePage.activity.car.CarActivity").waitQuiet();
        host.item("rv_car", 0).waitQuiet();
        // Two cars are listed; searching 奔驰 keeps one, 埃尔法 none, and cancel restores both.
        assertEquals(2, rows("rv_car"));
        host.type("et_search", "奔驰").enter("et_search").waitQuiet();
        assertEquals(1, rows("rv_car"));
        host.type("et_search", "埃尔法").enter("et_search").waitQuiet();
        assertEquals(0, rows("rv_car"));
        host.click("tv_cancel").waitQuiet();
        assertEquals(2, rows("rv_car"));
        host.item("rv_car", 0).waitQuiet();
        assertTrue(shows("宝马X5"));
    }

    @Test
    public void H44_scenicTicketsAsTheCodeHoldsThem() throws Exception {
        signIn().start("com.evladex.ruixiang.homePage.activity.ticket.TicketActivity");
        host.click("tv_city").click("\"北京\"");
        assertEquals("北京", text("tv_city"));
        host.item("rv_ticket", 0).item("rv_ticket", 0, "btn_confirm").click("rl_more_date");
        assertEquals("CalendarActivity", host.screen());
        // The month argument is zero-based, as CalendarView reports it, so 4 is the fifth month.
        // The pick moves straight on to the order screen.
        pickDay((CalendarView) findCalendar(host.activity().getWindow().getDecorView()), 2030, 4, 1);
        host.settle();
        assertEquals("TicketOrderActivity", host.screen());
        host.back().back().click("rl_tab_right").item("rv_ticket", 0, "rl_root");
        assertEquals("TicketCancelOrderDetailActivity", host.screen());
        host.start("com.evladex.ruixiang.homePage.activity.ticket.PayCompleteTicketDetailActivity").click("btn_cancel");
        assertTrue(shows("请选择取消原因"));
    }

    /** A finger taps a day of the calendar: the view reports it to its listener. */
    private static void pickDay(CalendarView calendar, int year, int month, int day) throws Exception {
        // mDelegate is the private field of the platform CalendarView that holds its
        // implementation.
        Field delegate = CalendarView.class.getDeclaredField("mDelegate");
        delegate.setAccessible(true);
        Object d = delegate.get(calendar);
        // Walks the delegate's class and its superclasses up to Object, calls the first field
        // typed as OnDateChangeListener and stops; if none is found nothing happens.
        for (Class<?> c = d.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == CalendarView.OnDateChangeListener.class) {
                    f.setAccessible(true);
                    ((CalendarView.OnDateChangeListener) f.get(d)).onSelectedDayChange(calendar, year, month, day);
                    return;
                }
            }
        }
    }

    /**
     * Depth-first search of the view tree, returning the first CalendarView found or null.
     */
    private View findCalendar(View v) {
        if (v instanceof CalendarView) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findCalendar(((ViewGroup) v).getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void H45_trainTicketsAsTheCodeHoldsThem() throws Exception {
        signIn().start("com.evladex.ruixiang.homePage.activity.train.TrainTicketActivity");
        host.click("tv_city_start").click("\"广州\"");
        assertEquals("广州", text("tv_city_start"));
        // Opening the orders list and its first row leads to the order detail.
        host.click("tv_order").item("rv_ticket", 0).item("rv_ticket", 0);
        assertEquals("OrderDetailActivity", host.screen());
        // From a search result the arrow toggles the fare notes, and the add button opens
        // passenger selection.
        host.back().back().click("btn_search").item("rv_ticket", 0).click("iv_arrow");
        assertTrue(shows("票价说明"));
        host.click("iv_arrow").click("iv_add");
        assertEquals("SelectPassengerActivity", host.screen());
    }
}
