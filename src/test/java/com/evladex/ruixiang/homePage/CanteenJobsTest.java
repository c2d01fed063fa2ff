/*
 * Drives the canteen-card screens through the JobTest harness. Each test signs in, opens the card
 * from the personal centre and acts on views by id, then checks both what the screen shows and the
 * backend's cards and cardlogs rows. Binding tests first set card 601's vip_id to 0, so the app
 * offers the add-card form instead of a card's detail. H36 points the rx.camera.image system
 * property at a QR picture made by qrImage before tapping scan, and decode reads the payment
 * code's rendered images back with ZXing.
 */
package com.evladex.ruixiang.homePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evladex.ruixiang.JobTest;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

/** H36–H40: the canteen card: bind it, recharge it or the main card, its code and detail, its records, unbind or delete. */
public class CanteenJobsTest extends JobTest {

    /** Signs in and opens 就餐服务 from the personal centre. */
    private void openCanteen() throws Exception {
        signIn();
        host.tab("bottom_navi", 3).waitQuiet().click("tv_eat_seaver").waitQuiet();
    }

    /**
     * Returns the backend row itself, so a put before the app runs changes the seed and a read
     * afterwards sees what the app did.
     */
    private JSONObject card(int id) {
        return backend.find("cards", "id", id);
    }

    private void payWithPassword() throws Exception {
        host.click("btn_confirm").waitQuiet();
        keys("246810");
    }

    /** A picture of a QR code, as a card printed with one shows it to the camera. */
    static String qrImage(String text) throws Exception {
        // Each true module of the 240 by 240 matrix becomes a black pixel and each false one
        // white, giving dark-on-light contrast a scanner can read.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        }
        // The PNG goes to a temporary file deleted when the JVM exits; callers pass on its path.
        File f = File.createTempFile("card", ".png");
        f.deleteOnExit();
        ImageIO.write(img, "png", f);
        return f.getPath();
    }

    static String decode(ImageView view) throws Exception {
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Pixels are copied row by row with the width as stride. HybridBinarizer thresholds their
        // luminance, and MultiFormatReader, given no hints, tries each format it knows, so one
        // helper reads both the QR code and the barcode.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    @Test
    public void H36_bindCardScannedWithTheCamera() throws Exception {
        card(601).put("vip_id", 0);
        // Set before the scan tap and cleared in finally, so a failing assertion cannot leave the
        // picture behind for later tests.
        System.setProperty("rx.camera.image", qrImage("7100200088"));
        try {
            openCanteen();
            assertTrue(shows("新增就餐卡"));
            host.click("iv_scan_cardNo").waitQuiet();
            assertEquals("7100200088", ((EditText) host.find("et_cardnum")).getText().toString());
        } finally {
            System.clearProperty("rx.camera.image");
        }
        host.type("et_cardpw", "666888").type("et_cardCVV", "321").click("btn_addcard").waitQuiet();
        assertEquals("EatServerDetailActivity", host.screen());
        assertTrue(shows("7100200088"));
        assertTrue(shows("50.0"));
    }

    @Test
    public void bindRefusesWrongPasswordOrCvvAndAnotherUsersCard() throws Exception {
        card(601).put("vip_id", 0);
        openCanteen();
        // A wrong password and, next, a wrong CVV both get the same toast.
        host.type("et_cardnum", "7100200088").type("et_cardpw", "000000").type("et_cardCVV", "321").click("btn_addcard").waitQuiet();
        assertTrue(host.toasts().contains("卡密码或CVV错误"));
        host.type("et_cardpw", "666888").type("et_cardCVV", "123").click("btn_addcard").waitQuiet();
        assertTrue(host.toasts().contains("卡密码或CVV错误"));
        // This number belongs to another user, so binding is refused and the list screen stays.
        host.type("et_cardnum", "7100200013").type("et_cardpw", "111111").type("et_cardCVV", "111").click("btn_addcard").waitQuiet();
        assertTrue(host.toasts().contains("该卡已被其他用户绑定"));
        assertEquals("EatServerListActivity", host.screen());
        // None of the refused attempts may change ownership: card 602 stays unowned and card 603
        // stays with user 13.
        assertEquals(0, card(602).getIntValue("vip_id"));
        assertEquals(13, card(603).getIntValue("vip_id"));
    }

    @Test
    public void H37_rechargeCanteenCardWithBlackGoldCard() throws Exception {
        openCanteen();
        host.click("tv_recharge").waitQuiet();
        assertTrue(shows("充值到：7100200012(张三)"));
        // Row 1 of the payment types is the black-gold card named in the cashier line awaited
        // below.
        host.item("rv_paytype", 1, "cb_select");
        host.type("et_money", "10").click("btn_confirm_recharge");
        waitFor("\"黑金卡支付：10.0元\"");
        payWithPassword();
        assertTrue(host.toasts().contains("支付成功"));
        assertEquals("EatServerDetailActivity", host.screen());
        // Worked through: the canteen card's 156.5 plus 10 shows as 166.5, while black-gold card
        // 502 drops from 150 to 140.
        assertTrue(shows("166.5"));
        assertEquals(140.0, card(502).getDoubleValue("balance"), 0.001);
    }

    @Test
    public void H37_rechargeMainCardFromTheCanteenCard() throws Exception {
        openCanteen();
        host.click("tv_recharge_vipcard").waitQuiet();
        host.type("et_money", "20").click("btn_confirm_recharge");
        waitFor("\"就餐卡支付：20.0元\"");
        payWithPassword();
        assertTrue(host.toasts().contains("支付成功"));
        // Money moves the other way here: the canteen card falls from 156.5 to 136.5 and main card
        // 501 rises from 200 to 220.
        assertTrue(shows("136.5"));
        assertEquals(220.0, card(501).getDoubleValue("balance"), 0.001);
    }

    @Test
    public void rechargeNeedsAMethodAndAnAmountTheServerTakes() throws Exception {
        openCanteen();
        // The trailing toasts call takes earlier messages out of the way, so the exact-list check
        // below sees only the one this tap raises.
        host.click("tv_recharge").waitQuiet().toasts();
        host.type("et_money", "10").click("btn_confirm_recharge");
        assertEquals(List.of("请选择支付方式"), host.toasts());
        host.item("rv_paytype", 2, "cb_select");
        // An amount of 0 reaches the server. Its refusal must show as its own message rather than
        // a parse error, and business card 503 keeps its 80.5.
        host.type("et_money", "0").click("btn_confirm_recharge").waitQuiet();
        List<String> toasts = host.toasts();
        assertTrue(toasts.contains("请输入正确的充值金额"));
        assertFalse(toasts.contains("数据解析错误!"));
        assertEquals(80.5, card(503).getDoubleValue("balance"), 0.001);
    }

    @Test
    public void rechargeTappedWhenTheCardDetailFailedStaysOnTheCard() throws Exception {
        signIn();
        // Opens the detail directly for a card id that does not exist, so its load fails with
        // 卡不存在.
        host.start("com.evladex.ruixiang.homePage.activity.eatServer.EatServerDetailActivity", "voucher_id=9999").waitQuiet();
        assertTrue(host.toasts().contains("卡不存在"));
        host.click("tv_recharge").waitQuiet();
        assertEquals("EatServerDetailActivity", host.screen());
    }

    @Test
    public void H38_paymentCodeAndCardDetail() throws Exception {
        openCanteen();
        assertEquals("EatServerDetailActivity", host.screen());
        assertTrue(shows("7100200012"));
        assertTrue(shows("156.5"));
        host.click("tv_paycode").waitQuiet();
        assertEquals("CanteenPaymentCodeActivity", host.screen());
        assertTrue(shows("6201710020001288"));
        // The same number must be encoded in both the QR image and the barcode image.
        assertEquals("6201710020001288", decode((ImageView) host.find("iv_qrcode")));
        assertEquals("6201710020001288", decode((ImageView) host.find("iv_barcode")));
    }

    @Test
    public void H39_recordsFilteredByDayAndKeyword() throws Exception {
        // An extra record at midnight on the following day, which the single-day filter below must
        // leave out.
        backend.table("cardlogs").add(JSON.parseObject("{id:899,card_id:601,vip_id:12,istk:0,price:9.5,message:'夜宵消费',"
                + "payee:'瑞祥员工食堂',type:0,oid:'JC202612090005',card_no:'7100200012',create_time:'2026-12-09 00:00:00'}"));
        openCanteen();
        host.click("tv_dealrecord").waitQuiet();
        assertTrue(shows("晚餐消费"));
        host.click("tv_timefilter").pick("2026", "12", "8").click("\"确认\"").waitQuiet();
        assertTrue(shows("早餐消费"));
        assertTrue(shows("早餐退款"));
        assertFalse(host.texts().contains("午餐消费"));
        assertFalse(host.texts().contains("夜宵消费"));
        host.click("iv_search").type("et_searchmsg", "退款").click("tv_search_action").waitQuiet();
        assertTrue(shows("早餐退款"));
        assertFalse(host.texts().contains("早餐消费"));
        host.item("rv_bizcard_record", 1).waitQuiet();
        assertEquals("CanteenRecordDetailActivity", host.screen());
        assertTrue(shows("退款成功"));
        assertTrue(shows("JC202612080003"));
    }

    @Test
    public void H40_deleteThenBindAgainThenUnbind() throws Exception {
        openCanteen();
        // Deleting returns to the home screen, and the next visit offers the add-card form again.
        host.click("tv_delete").waitQuiet();
        assertTrue(host.toasts().contains("删除成功"));
        assertEquals("MainActivity", host.screen());
        host.click("tv_eat_seaver").waitQuiet();
        assertTrue(shows("新增就餐卡"));
        // The same card is bound again with its own password and CVV.
        host.type("et_cardnum", "7100200012").type("et_cardpw", "123456").type("et_cardCVV", "123").click("btn_addcard").waitQuiet();
        assertEquals("EatServerDetailActivity", host.screen());
        host.click("tv_unbind").waitQuiet();
        assertTrue(host.toasts().contains("解绑成功"));
        // Unbinding clears the card's owner to 0, so the next visit shows the add-card form.
        assertEquals(0, card(601).getIntValue("vip_id"));
        host.click("tv_eat_seaver").waitQuiet();
        assertTrue(shows("新增就餐卡"));
    }
}
