/*
 * Checks three city pickers: the library dialog on the living-payment screen, the in-tree city
 * dialog on the ticket screen, and the province-city-district picker. The city dialog test covers
 * its domestic and foreign lists, search, and located-city row. Each test opens a screen, picks a
 * city, and reads the chosen name back from tv_city, with window counts confirming the dialog
 * closed.
 */
package com.evladex.ruixiang.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evladex.ruixiang.JobTest;

import org.junit.Test;

import java.time.Duration;

/** C1–C3: the CityPicker dialog, the in-tree city dialog (domestic, foreign, search, located city), the area picker. */
public class CityPickerJobsTest extends JobTest {

    /** Taps the row of the city dialog's list that shows this text. */
    private void tapRow(String text) throws Exception {
        // Finds the row by its quoted text, then takes its parent as the list, so the row must be
        // a direct child of a ListView.
        View row = host.find("\"" + text + "\"");
        ListView list = (ListView) row.getParent();
        int at = list.getPositionForView(row);
        // performItemClick runs the list's item listener with the row's position and adapter id,
        // as a tap would.
        list.performItemClick(row, at, list.getItemIdAtPosition(at));
        host.settle();
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void C1_pickCityWithCityPicker() throws Exception {
        signIn();
        host.click("\"生活缴费\"").waitQuiet();
        assertEquals("LivingPaymentActivity", host.screen());
        host.click("tv_city");
        assertTrue(shows("热门城市"));
        assertTrue(shows("杭州"));
        host.click("\"北京\"").waitQuiet();
        assertEquals(1, host.windows().size());
        assertEquals("北京", text("tv_city"));
    }

    @Test
    public void C2_pickCityInCityDialog() throws Exception {
        signIn();
        host.start("com.evladex.ruixiang.homePage.activity.ticket.TicketActivity");
        host.click("tv_city");
        assertTrue(shows("定位失败，点击重试"));
        assertTrue(shows("热门城市"));
        assertTrue(shows("北京"));
        host.click("tv_out");
        assertTrue(shows("巴黎"));
        // The pinyin query finds the foreign city.
        host.type("cp_search_box", "niu");
        assertTrue(shows("纽约"));
        host.click("tv_in");
        // Switching back to the domestic list keeps the foreign query, which matches nothing
        // there.
        assertTrue(shows("没有找到相关城市"));
        host.type("cp_search_box", "苏");
        tapRow("苏州");
        assertEquals(1, host.windows().size());
        assertEquals("苏州", text("tv_city"));
        // the located city: asked for on a tap, reported by the screen later
        host.click("tv_city");
        tapRow("定位失败，点击重试");
        assertTrue(shows("正在定位…"));
        // Advances the main looper by three seconds so the delayed location result is delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        host.settle();
        tapRow("苏州");
        assertEquals("苏州", text("tv_city"));
        // Cancelling the dialog leaves the chosen city unchanged.
        host.click("tv_city").click("cp_cancel");
        assertEquals(1, host.windows().size());
        assertEquals("苏州", text("tv_city"));
    }

    @Test
    public void C3_pickProvinceCityDistrict() throws Exception {
        signIn();
        host.click("\"猫眼\"").waitQuiet();
        host.click("tv_city");
        host.pick("广东省", "深圳市", "南山区").click("\"确定\"").waitQuiet();
        assertEquals("南山区", text("tv_city"));
    }
}
