/*
 * Drives the top-up and bill screens: each test signs in, enters a card number, phone number or
 * account, picks an amount, pays through pay(), and then checks the screen it returns to, the
 * toasts, the newest recharge row and the business card's balance. A card payment charges the card
 * row with id 503, whose untouched balance is 80.5, so each expected balance is 80.5 less the
 * price shown. A test that needs more money raises the balance first. Tests that change backend
 * rows or the located city do so before signing in.
 */
package com.evladex.ruixiang.homePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.evladex.ruixiang.JobTest;

import org.junit.Test;

import java.util.List;

/**
 * H13–H20, H27, H28: fuel cards, phone credit and data, utility bills and video memberships, each
 * paid through the shared cashier and read back in its history, records and the shared detail.
 */
public class TopUpJobsTest extends JobTest {

    private double businessBalance() {
        // Card row 503 is the business card the cashier charges on a card payment.
        return backend.find("cards", "id", 503).getDoubleValue("balance");
    }

    private JSONObject lastOrder() {
        // The newest recharge order is the last row, so at least one must exist.
        return (JSONObject) backend.table("recharges").get(backend.table("recharges").size() - 1);
    }

    @Test
    public void H13_petroChinaTopUpWithTheFee() throws Exception {
        // 100元 with the 0.6% fee is more than the seeded 80.50 on the 商联卡.
        backend.find("cards", "id", 503).put("balance", 500.0);
        signIn().click("\"油卡充值\"").waitQuiet().click("ll_petro").waitQuiet();
        // Tapping the card field opens the popup with et_card, and a full card number brings up
        // the holder's masked name.
        host.click("et_petro_card_no").waitQuiet().type("et_card", "9000100087654321").waitQuiet();
        assertTrue(shows("*五"));
        // cb_select is the agreement box, which must be ticked before confirming, as
        // fuelCardNumbersAndChecks shows.
        host.item("rv_amount", 0).click("cb_select").click("btn_confirm").waitQuiet();
        assertTrue(shows("100元"));
        // The second payment method adds the 0.6% fee: 100 + 0.6 = 100.6.
        host.item("rv_method", 1, "cb_select");
        assertTrue(shows("100.6元"));
        // pay(1) pays by business card, while pay(0) pays by WeChat, as H14 shows.
        pay(1);
        assertTrue(host.toasts().contains("您已支付成功，支付结果以服务器通知为准"));
        assertEquals("OilActivity", host.screen());
        // The 16-digit number keeps its first 2 and last 6 digits, with 16 − 2 − 6 = 8 stars
        // between them.
        assertTrue(shows("90********654321 | *五"));
        // 500.0 − 100.6 = 399.4.
        assertEquals(399.4, businessBalance(), 0.001);
        assertEquals("64349106", lastOrder().getString("oilcardid"));
    }

    @Test
    public void H14_sinopecTopUpByWeChatStaysUnpaid() throws Exception {
        signIn().click("\"油卡充值\"").waitQuiet().click("ll_sinopec").waitQuiet();
        host.click("et_sinopec_card_no").waitQuiet().type("et_card", "1000113200098765432").waitQuiet();
        assertTrue(shows("*六"));
        host.item("rv_amount", 0).click("cb_select").click("btn_confirm").waitQuiet();
        // Method 0 is WeChat, which leaves the order open on the cashier.
        pay(0);
        assertTrue(shows("微信支付：100.0元"));
        // WeChat is not on this machine: the order waits unpaid, the card is untouched.
        assertEquals("RechargePayActivity", host.screen());
        assertEquals(0, lastOrder().getIntValue("is_pay"));
        assertEquals(80.5, businessBalance(), 0.001);
        // The card is bound all the same: the popup lists it next time.
        host.back().back().click("ll_sinopec").waitQuiet().click("et_sinopec_card_no").waitQuiet();
        assertTrue(shows("1000113200098765432"));
    }

    @Test
    public void H15_fuelHistoryRecordsDetailAndBackHome() throws Exception {
        signIn().click("\"油卡充值\"").waitQuiet();
        host.item("rv_oil", 0).waitQuiet();
        assertEquals("DealDetailActivity", host.screen());
        assertTrue(shows("中国石油加油卡200元"));
        // This matches 200 plus the 0.6% fee seen in H13: 200 + 1.2 = 201.20.
        assertTrue(shows("201.20"));
        host.back().click("tv_record").waitQuiet();
        assertTrue(shows("2026年11月"));
        host.item("rv_record", 1).waitQuiet();
        assertTrue(shows("202611180900000303"));
        // btn_to_home leaves the detail screen straight for the home screen.
        host.click("btn_to_home").waitQuiet();
        assertEquals("MainActivity", host.screen());
        assertTrue(shows("油卡充值"));
        host.back();
        // On the home screen one back press only warns, with an exit prompt.
        assertTrue(host.toasts().contains("再次点击退出程序"));
    }

    @Test
    public void H16_phoneCreditForANewNumber() throws Exception {
        signIn().click("\"话费充值\"").waitQuiet().click("ll_costs").waitQuiet();
        host.click("tv_phone_num").waitQuiet().type("et_phone_num", "13300000001").waitQuiet();
        assertTrue(shows("中国电信"));
        host.item("rv_amount", 0).waitQuiet();
        // The first amount for this 中国电信 number costs 19.95, so the balance drops to 80.5 − 19.95
        // = 60.55.
        assertTrue(shows("19.95元"));
        pay(1);
        assertEquals("RechargeActivity", host.screen());
        assertTrue(shows("13300000001"));
        assertEquals(60.55, businessBalance(), 0.001);
        // A number that has been paid once is remembered, so the popup lists it next time.
        host.click("ll_costs").waitQuiet().click("tv_phone_num").waitQuiet();
        assertTrue(shows("13300000001"));
    }

    @Test
    public void cashierSendsAUserWithoutBusinessCardToBindOne() throws Exception {
        // This logs in by hand with an account that has no business card, instead of using signIn.
        host.launch().waitQuiet();
        host.type("et_username", "13800000002").type("et_password", "abc123").click("btn_login").waitQuiet();
        host.click("\"话费充值\"").waitQuiet().click("ll_costs").waitQuiet();
        host.click("tv_phone_num").waitQuiet().type("et_phone_num", "13300000001").waitQuiet();
        // The second method is the business card, and confirming it checks whether the user has
        // one bound.
        host.item("rv_amount", 0).waitQuiet().item("rv_method", 1, "cb_select").click("tv_confirm");
        // The bind screen's own view is awaited before its toast is checked.
        waitFor("tv_buybizcard");
        assertTrue(host.toasts().contains("未绑定商联卡,现在去绑定商联卡"));
    }

    @Test
    public void H17_mobileDataForABoundNumber() throws Exception {
        signIn().click("\"话费充值\"").waitQuiet().click("ll_data").waitQuiet();
        // The first bound number is picked from the popup and not typed.
        host.click("tv_phone_num").waitQuiet().item("rv_phone_num", 0).waitQuiet();
        assertTrue(shows("中国移动"));
        host.item("rv_amount_out", 0).waitQuiet();
        assertTrue(shows("5.00元"));
        pay(1);
        assertEquals("RechargeActivity", host.screen());
        assertEquals("中国移动国内100M流量", lastOrder().getString("goods_name"));
        // 80.5 − 5.00 = 75.5.
        assertEquals(75.5, businessBalance(), 0.001);
    }

    @Test
    public void H18_phoneHistoryAndRecordsByMonth() throws Exception {
        signIn().click("\"话费充值\"").waitQuiet();
        host.item("rv_recharge", 0).waitQuiet();
        assertTrue(shows("中国移动省内200M流量"));
        host.back().click("tv_record").waitQuiet();
        List<String> texts = host.texts();
        // Record months are listed newest first.
        assertTrue(texts.indexOf("2026年12月") < texts.indexOf("2026年11月"));
        host.item("rv_record", 3).waitQuiet();
        assertTrue(shows("中国移动50元话费"));
    }

    /** From 生活缴费 (the location stand-in says 上海): water, the first unit, the account looked up. */
    private void openWaterBill(String account) throws Exception {
        signIn().click("\"生活缴费\"").waitQuiet();
        assertTrue(shows("上海"));
        host.click("rl_water").waitQuiet().item("rv_organ", 0).waitQuiet();
        // Pressing enter on the account field starts the lookup of that account's bill.
        host.type("et_account", account).enter("et_account").waitQuiet();
    }

    @Test
    public void H19_waterBillPaid() throws Exception {
        openWaterBill("1000123456");
        assertTrue(shows("2026年11月"));
        assertTrue(shows("56.30"));
        host.click("btn_confirm").waitQuiet();
        assertEquals("OrderConfirmActivity", host.screen());
        host.click("btn_confirm").waitQuiet();
        pay(1);
        assertEquals("LivingPaymentActivity", host.screen());
        // 80.5 − 56.30 = 24.2.
        assertEquals(24.2, businessBalance(), 0.001);
        // The period is paid now: the account owes nothing.
        host.click("rl_water").waitQuiet().item("rv_organ", 0).waitQuiet();
        // Looking up the same account again finds nothing owed once its period is paid.
        host.type("et_account", "1000123456").enter("et_account").waitQuiet();
        assertTrue(host.toasts().contains("该户号当前无欠费"));
    }

    @Test
    public void waterBillWithTwoUnpaidPeriodsPaysTheShownFirstOne() throws Exception {
        // The first period of the first bill is marked unpaid, so the account owes two periods,
        // and the earlier one, with its amount, is shown first.
        backend.table("life_bills").getJSONObject(0).getJSONArray("periods").getJSONObject(0).put("paid", 0);
        openWaterBill("1000123456");
        assertTrue(shows("2026年09月"));
        assertTrue(shows("48.20"));
        host.click("btn_confirm").waitQuiet();
        // Confirming the period that is shown must not be refused as a wrong amount.
        assertFalse(host.toasts().contains("错误的缴费金额"));
        assertEquals("OrderConfirmActivity", host.screen());
    }

    @Test
    public void H19_searchPaymentUnit() throws Exception {
        signIn().click("\"生活缴费\"").waitQuiet().click("rl_water").waitQuiet();
        // Searching by keyword filters the list of payment units down to the matches.
        host.type("et_search", "威立雅").enter("et_search").waitQuiet();
        assertTrue(shows("上海浦东威立雅自来水"));
        assertFalse(host.texts().contains("上海城投水务"));
    }

    @Test
    public void H20_billHistoryRecordsAndDetail() throws Exception {
        signIn().click("\"生活缴费\"").waitQuiet();
        host.item("rv_living_payment", 0).waitQuiet();
        assertTrue(shows("上海城投水务"));
        host.back().click("tv_record").waitQuiet();
        assertTrue(shows("2026年10月"));
        host.item("rv_tradingrecord", 1).waitQuiet();
        assertTrue(shows("48.20"));
    }

    @Test
    public void H27_youkuMembership() throws Exception {
        signIn().click("\"视频会员\"").waitQuiet().click("ll_youku").waitQuiet();
        host.click("tv_phone_num").waitQuiet().item("rv_phone_num", 0).waitQuiet();
        host.item("rv_amount", 0).click("btn_confirm").waitQuiet();
        assertTrue(shows("20元"));
        pay(1);
        assertEquals("VideoMemberActivity", host.screen());
        assertEquals("优酷黄金会员月卡", lastOrder().getString("goods_name"));
        // 80.5 − 20 = 60.5.
        assertEquals(60.5, businessBalance(), 0.001);
    }

    @Test
    public void H28_videoHistoryRecordsAndDetail() throws Exception {
        signIn().click("\"视频会员\"").waitQuiet();
        host.item("rv_record", 0).waitQuiet();
        assertTrue(shows("优酷黄金会员月卡"));
        host.back().click("tv_record").waitQuiet();
        assertTrue(shows("2026年12月"));
        host.item("rv_record", 1).waitQuiet();
        assertTrue(shows("202612101930000305"));
    }

    @Test
    public void fuelCardNumbersAndChecks() throws Exception {
        signIn().click("\"油卡充值\"").waitQuiet().click("ll_petro").waitQuiet();
        // Confirming before the agreement box is ticked is refused.
        host.click("btn_confirm");
        assertTrue(host.toasts().contains("请先同意充值说明!"));
        // A 15-digit number raises no toast, and the check below shows no holder lookup has
        // failed.
        host.click("cb_select").click("et_petro_card_no").waitQuiet().type("et_card", "900010001234567").waitQuiet();
        // The read above emptied the toasts, so any toast here would come from the 15-digit entry.
        assertTrue(host.toasts().isEmpty());
        // A 16-digit number with no holder on record is refused.
        host.type("et_card", "9000100000000001").waitQuiet();
        assertTrue(host.toasts().contains("未查询出该卡持卡人信息"));
        // The first bound card is taken from the popup list instead.
        host.item("recycler", 0).waitQuiet();
        assertTrue(shows("*三"));
        host.click("btn_confirm");
        assertTrue(host.toasts().contains("请选择金额!"));
        host.back().click("ll_sinopec").waitQuiet().click("et_sinopec_card_no").waitQuiet();
        // This number is as long as H14's valid card, but its different leading digit is rejected
        // as a bad format.
        host.type("et_card", "2000113200098765432").waitQuiet();
        assertTrue(host.toasts().contains("卡号参数格式错误"));
    }

    @Test
    public void phoneNumbersAndAmountsByOperator() throws Exception {
        signIn().click("\"话费充值\"").waitQuiet().click("ll_costs").waitQuiet();
        host.click("tv_phone_num").waitQuiet().type("et_phone_num", "13800000001").waitQuiet();
        assertTrue(shows("10元"));
        host.click("tv_phone_num").waitQuiet().type("et_phone_num", "13300000001").waitQuiet();
        // The 10元 option offered for the first number is missing for the 中国电信 number.
        assertFalse(host.texts().contains("10元"));
        host.click("tv_phone_num").waitQuiet().type("et_phone_num", "10000000000").waitQuiet();
        assertTrue(host.toasts().contains("暂不支持该号段充值"));
    }

    @Test
    public void billCitiesAndAccounts() throws Exception {
        openWaterBill("1000999999");
        assertTrue(host.toasts().contains("未查询到该户号，请核对后重新输入"));
        // An account that is not found offers no next step.
        assertFalse(host.texts().contains("下一步"));
        // Going back twice reaches the bill home, where the city is switched to 北京.
        host.back().back().click("tv_city").waitQuiet().click("\"北京\"").waitQuiet();
        host.click("rl_water").waitQuiet();
        assertTrue(host.toasts().contains("暂不支持该城市缴费功能"));
    }

    @Test
    public void billLocatedCityWithoutGas() throws Exception {
        // Located in 苏州, which has water and electricity but no gas. Set before the first fix: a
        // later screen checks the last known city and the new fix at once, and either reply may
        // come last.
        System.setProperty("rx.location.city", "苏州市");
        try {
            signIn().click("\"生活缴费\"").waitQuiet().click("rl_gas").waitQuiet();
            assertTrue(host.toasts().contains("该城市暂未开通此缴费项目"));
        } finally {
            // The property is cleared in finally, so a failing assertion can't carry 苏州 into later
            // tests in the same JVM.
            System.clearProperty("rx.location.city");
        }
    }
}
