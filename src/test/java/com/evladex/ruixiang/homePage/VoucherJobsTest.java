/*
 * Drives the voucher list opened from the personal centre: openVouchers signs in and lands on the
 * list, add() fills and submits the add form, and each test checks the toasts, the card labels
 * shown and, for refusals, the backend's card row.
 */
package com.evladex.ruixiang.homePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evladex.ruixiang.JobTest;

import org.junit.Test;

/** H41–H43: union vouchers: add one, its balance and records, delete it. */
public class VoucherJobsTest extends JobTest {

    /** Signs in and opens 提货凭证 from the personal centre. */
    private void openVouchers() throws Exception {
        signIn();
        // The fourth bottom tab is the personal centre.
        host.tab("bottom_navi", 3).waitQuiet().click("tv_myVouchers").waitQuiet();
        assertEquals("VoucherListActivity", host.screen());
    }

    private void add(String no, String password, String cvv) throws Exception {
        // All three fields are filled before the one submit, so a single wrong value fails the
        // whole attempt.
        host.type("et_cardnum", no).type("et_cardpw", password).type("et_cardCVV", cvv).click("btn_addcard").waitQuiet();
    }

    @Test
    public void H41_addVoucherCard() throws Exception {
        openVouchers();
        host.click("\"＋ 添加提货凭证\"");
        add("8200100099", "888888", "789");
        assertTrue(host.toasts().contains("提货凭证添加成功"));
        assertTrue(shows("工会蛋糕提货券"));
        assertTrue(shows("尾号099"));
    }

    @Test
    public void addRefusesWrongCvvAndACardAddedTwice() throws Exception {
        openVouchers();
        host.click("\"＋ 添加提货凭证\"");
        // The number and password are right, but the CVV is wrong.
        add("8200100099", "888888", "788");
        assertTrue(host.toasts().contains("卡密码或CVV错误"));
        // This card is already bound, so adding it a second time is refused.
        add("8200100031", "123456", "456");
        assertTrue(host.toasts().contains("该卡已绑定"));
        // After both refusals, card row 613 still has no owner (vip_id 0).
        assertEquals(0, backend.find("cards", "id", 613).getIntValue("vip_id"));
    }

    @Test
    public void H42_voucherBalanceRecordsAndDetail() throws Exception {
        openVouchers();
        host.item("rv_voucher_card", 0).waitQuiet();
        assertEquals("VoucherCardDetailActivity", host.screen());
        assertTrue(shows("工会节日慰问品提货凭证"));
        assertTrue(shows("8200100031"));
        assertTrue(shows("300.0"));
        host.click("tv_dealrecord").waitQuiet();
        assertTrue(shows("提货：中秋礼盒"));
        // Picking a day in the time filter narrows the records and drops the 中秋礼盒 one.
        host.click("tv_timefilter").pick("2026", "11", "15").click("\"确认\"").waitQuiet();
        assertFalse(host.texts().contains("提货：中秋礼盒"));
        host.item("rv_bizcard_record", 1).waitQuiet();
        assertEquals("RecordDetailActivity", host.screen());
        assertTrue(shows("瑞祥超市"));
        assertTrue(shows("50.00"));
        assertTrue(shows("TH202611150002"));
    }

    @Test
    public void H43_deleteVoucherCard() throws Exception {
        openVouchers();
        // Deleting the first card removes the one ending in 031 from the list, and the card ending
        // in 032 stays.
        host.item("rv_voucher_card", 0).waitQuiet().click("tv_delete").waitQuiet();
        assertTrue(host.toasts().contains("删除成功"));
        assertEquals("VoucherListActivity", host.screen());
        assertFalse(host.texts().contains("尾号031"));
        assertTrue(shows("尾号032"));
    }
}
