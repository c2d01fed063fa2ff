/*
 * Runs the shared QR scanner from each screen that opens it and checks where its result lands,
 * then checks the scanner settings screen, then the results handed back by external scanners. The
 * class uses native graphics so the scanner can read the pixels of the PNG that JobTest.camera
 * writes. Q1 keeps one signed-in session and steps back between modes, and field reads a view's
 * text by id name so a scanned number can be compared.
 */
package com.evladex.ruixiang.QRcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evladex.ruixiang.JobTest;
import com.evladex.ruixiang.QRcode.model.QRcodeModel;
import com.evladex.ruixiang.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Q1–Q3: the shared scanner in its modes, its settings screen, results from an external scanner. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScannerJobsTest extends JobTest {

    /**
     * host.find resolves the id name; the cast covers TextView and its subclasses, such as the
     * EditText card fields.
     */
    private String field(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void Q1_scannerInEachMode() throws Exception {
        signIn();
        // No picture for the camera: the scanner says it can't open it.
        host.click("iv_scan").waitQuiet();
        assertTrue(host.toasts().contains("相机打开失败,请确认相机相关权限"));
        // The scanner is left before any picture is set, so the failure toast is checked first.
        host.back();
        // The picture is set once here and serves every mode below, since the system property
        // stays until the next startHost clears it.
        camera("8200100099");
        // 997: the number comes back as the scanner's result into the voucher dialog.
        host.click("iv_card").waitQuiet().click("\"＋ 添加提货凭证\"").click("iv_scan_cardNo").waitQuiet();
        // The screen stays on the list, and the dialog's card field holds the scanned number.
        assertEquals("VoucherListActivity", host.screen());
        assertEquals("8200100099", field("et_cardnum"));
        host.back().back();
        // 998: it comes back as an event to the card package's dialog.
        host.click("iv_card_package").waitQuiet().click("\"添加新卡\"").click("iv_scan_cardNo").waitQuiet();
        assertEquals("MyCardPkgActivity", host.screen());
        assertEquals("8200100099", field("et_cardnum"));
        host.back().back();
        // 996: a user without a canteen card binds one from the 就餐服务 dialog.
        backend.find("cards", "id", 601).put("is_del", 1);
        host.click("\"就餐服务\"").waitQuiet().click("iv_scan_cardNo").waitQuiet();
        assertEquals("EatServerListActivity", host.screen());
        assertEquals("8200100099", field("et_cardnum"));
        // 999: the black-gold card's scan-to-pay screen switches to its scan page.
        host.start("com.evladex.ruixiang.personal.activity.blackgoldcard.BgCardScanCodePayActivity");
        host.click("rb_scan_code").waitQuiet();
        assertEquals("BgCardScanCodePayActivity", host.screen());
        // The scan page is confirmed both by its text and by the price field being shown.
        assertTrue(shows("XXX"));
        assertTrue(host.find("et_price").isShown());
    }

    @Test
    public void Q2_scannerSettings() throws Exception {
        // Without signIn, the settings screen is started on its own.
        host.start("com.evladex.ruixiang.QRcode.QRcodeSetActivity");
        assertTrue(shows("付款码设置"));
        assertTrue(shows("多码识别"));
        // 400*1600 follows from the w400dp-h1600dp qualifiers that JobTest runs under.
        assertTrue(shows("400*1600")); // no resolution stored: the screen's
        host.click("voice_switch").click("ll_resolution");
        // After the switch toggle and the tap on the resolution row, host must report exactly one
        // window.
        assertEquals(1, host.windows().size());
        // The activity is kept before the back arrow is tapped, so its finishing can still be
        // checked after host has moved on.
        Activity settings = host.activity();
        host.click("iv_left");
        assertTrue(settings.isFinishing() || settings.isDestroyed());
        host.start("com.evladex.ruixiang.QRcode.QRcodeSetActivity"); // the switch was saved
        assertTrue(((android.widget.Switch) host.find("voice_switch")).isChecked());
    }

    @Test
    public void Q3_externalScannerResults() throws Exception {
        signIn();
        // Two codes of different types go into one list extra, the form fed to the SUNMI request
        // below; the CUSTOM request gets a plain string extra instead.
        HashMap<String, String> one = new HashMap<>();
        one.put("TYPE", "QR_CODE");
        one.put("VALUE", "A1");
        HashMap<String, String> two = new HashMap<>();
        two.put("TYPE", "EAN_13");
        two.put("VALUE", "6901234567892");
        ArrayList<HashMap<String, String>> codes = new ArrayList<>(Arrays.asList(one, two));
        Intent list = new Intent().putExtra("data", codes);
        Intent single = new Intent().putExtra("data", "B2");
        // The three results go to the current activity, the cancelled one without data, and the
        // screen must still be MainActivity afterwards.
        shadowOf(host.activity()).callOnActivityResult(BaseActivity.SUNMI_SCANQR_QEQUEST, Activity.RESULT_OK, list);
        shadowOf(host.activity()).callOnActivityResult(BaseActivity.CUSTOM_SCANQR_QEQUEST, Activity.RESULT_OK, single);
        shadowOf(host.activity()).callOnActivityResult(BaseActivity.CUSTOM_SCANQR_QEQUEST, Activity.RESULT_CANCELED, null);
        host.settle();
        assertEquals("MainActivity", host.screen());
        List<String> read = new ArrayList<>();
        QRcodeModel model = new QRcodeModel();
        // dealQRcode is then called directly: the list gives A1 then 6901234567892, CUSTOM gives
        // B2, and MAINTOQRCODE with the same intent and the null intent add nothing, so exactly
        // three values arrive in that order.
        model.dealQRcode(BaseActivity.SUNMI_SCANQR_QEQUEST, list, read::add);
        model.dealQRcode(BaseActivity.CUSTOM_SCANQR_QEQUEST, single, read::add);
        model.dealQRcode(BaseActivity.MAINTOQRCODE, single, read::add);
        model.dealQRcode(BaseActivity.CUSTOM_SCANQR_QEQUEST, null, read::add);
        assertEquals(Arrays.asList("A1", "6901234567892", "B2"), read);
    }
}
