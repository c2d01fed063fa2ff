/*
 * Drives the 猫眼 ticketing screens end to end: each test signs in through openMaoyan, moves between
 * screens by view id or quoted label on host, and checks what is shown, the toasts raised and the
 * rows the backend holds. Seat purchases follow one path: a show is opened, seats are tapped by
 * position in tapSeat, the order is confirmed, and payWithCard settles it on the cashier, after
 * which order() reads the newest film order. Where host's helpers can't reach a view, the tests
 * walk the view tree themselves (comingList, shownView, collectWheels). Backend rows are changed
 * before the screen that loads them is opened.
 */
package com.evladex.ruixiang.homePage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evladex.ruixiang.JobTest;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.adapter.TobeShownMovieAdapter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/** H21–H26: movie tickets from a film or a cinema, film details, region, my tickets, search. */
public class MovieJobsTest extends JobTest {

    /** Signs in and opens 猫眼 from the home grid. */
    private void openMaoyan() throws Exception {
        signIn();
        // A quoted argument picks a view by its visible text, while a bare one is a view id name,
        // as "tv_city" and R.id.tv_city show further down.
        host.click("\"猫眼\"").waitQuiet();
        assertEquals("MaoyanActivity", host.screen());
    }

    /** From 猫眼: the first hot film, 选座购票, the first cinema, then its first show of tomorrow. */
    private void openShowOfFirstFilm() throws Exception {
        openMaoyan();
        // The first film opens its detail screen, and btn_confirm there (选座购票) leads to the cinema
        // list, where the first cinema is opened.
        host.item("rv_movie", 0).waitQuiet().click("btn_confirm").waitQuiet();
        host.item("rv_theatre_list", 0).waitQuiet();
        assertEquals("TheatreDetailActivity", host.screen());
        // Tomorrow's shows are used, which keeps them clear of the sale cut-off that
        // seatChoice_aislesSoldSeatsLimitAndBuyTime shows for a show starting soon.
        host.click("\"" + tomorrow() + "\"").click("btn_confirm").waitQuiet();
        assertEquals("SeatSelectActivity", host.screen());
    }

    private static String tomorrow() {
        // Month and day are not zero-padded, so this label must match the date chip's text
        // exactly. It follows the system clock and default time zone.
        LocalDate d = LocalDate.now().plusDays(1);
        return "明天 " + d.getMonthValue() + "月" + d.getDayOfMonth() + "日";
    }

    /** Taps a seat (0-based) on a seat map of that many columns, as a finger does. */
    private void tapSeat(int row, int column, int columns) throws Exception {
        View table = host.find("seatView");
        float d = table.getResources().getDisplayMetrics().density;
        // Each cell gets the width less 40dp, shared among the columns and clamped to 24–36dp, on
        // the same grid SeatTableTest taps. At density 1 and 1080px wide with 12 columns, 1040 /
        // 12 ≈ 86.7 is clamped to 36.
        float cell = Math.max(24 * d, Math.min(36 * d, (table.getWidth() - 40 * d) / columns));
        // The columns are centred, with a left margin of at least 32dp. In that example the margin
        // is max(32, (1080 − 432) / 2) = 324, so column 3 is tapped at 324 + 108 + 18 = 450.
        float x = Math.max(32 * d, (table.getWidth() - cell * columns) / 2) + cell * column + cell / 2;
        // Rows start 48dp down, and the tap hits the middle of the cell, so row 5 is tapped at 48
        // + 180 + 18 = 246 at density 1.
        host.tap("seatView", x, 48 * d + cell * row + cell / 2);
    }

    /** Pays the bill on the cashier with the business card and the pay password. */
    private void payWithCard() throws Exception {
        // Precondition: the cashier screen must already be showing.
        assertEquals("RechargePayActivity", host.screen());
        host.click("tv_confirm");
        // The confirm button appears only after tv_confirm is pressed, so the code waits for it
        // before clicking.
        waitFor("btn_confirm");
        host.click("btn_confirm").waitQuiet();
        keys("246810");
    }

    private JSONObject order() {
        // The newest film order is the last row of the table, so at least one order must exist
        // before this is called.
        return (JSONObject) backend.table("filmorders").get(backend.table("filmorders").size() - 1);
    }

    @Test
    public void H21_buyTicketFromFilm() throws Exception {
        openMaoyan();
        host.item("rv_movie", 0).waitQuiet();
        assertEquals("MovieDetailActivity", host.screen());
        host.click("btn_confirm").waitQuiet();
        assertEquals("MaoyanActivity", host.screen());
        host.item("rv_theatre_list", 0).waitQuiet();
        // The chosen film's name is shown on the cinema's screen, which shows the film carries
        // over from the detail page.
        assertTrue(shows("星河远航"));
        host.click("\"" + tomorrow() + "\"").click("btn_confirm").waitQuiet();
        // The show heading uses the ISO date, which is zero-padded, unlike the chip label built by
        // tomorrow().
        assertTrue(shows(LocalDate.now().plusDays(1) + " 14:00 国语3D"));
        // Rows and columns are 0-based: row 5, column 3 is shown as 6排4座.
        tapSeat(5, 3, 12);
        assertTrue(shows("6排4座"));
        host.click("btn_confirm").waitQuiet();
        assertEquals("OrderConfirmActivity", host.screen());
        assertTrue(shows("瑞祥国际影城(人民广场店)1号IMAX厅"));
        assertTrue(shows("50.0元"));
        // Some text on the order screen must read as a time in hour 14 or 15, for example 14:00 or
        // 15:36.
        assertTrue(host.texts().stream().anyMatch(t -> t.matches("1[45]:\\d+")));
        host.click("bt_submit").waitQuiet();
        payWithCard();
        assertEquals("MaoyanActivity", host.screen());
        assertTrue(host.toasts().contains("您已支付成功，支付结果以服务器通知为准"));
        // The card starts at 80.5, the balance TopUpJobsTest finds untouched, so paying 50.0
        // leaves 80.5 − 50.0 = 30.5. The 0.001 delta absorbs double rounding.
        assertEquals(30.5, backend.find("cards", "id", 503).getDoubleValue("balance"), 0.001);
        // The third bottom tab lists the user's tickets, and the new order shows there as one
        // unused ticket.
        host.tab("bottom_navi", 2).waitQuiet();
        assertTrue(shows("星河远航 1张"));
        assertTrue(shows("未消费"));
    }

    @Test
    public void H22_buyTicketFromCinema() throws Exception {
        openMaoyan();
        // The second bottom tab lists cinemas, and this opens the second of them.
        host.tab("bottom_navi", 1).waitQuiet().item("rv_theatre_list", 1).waitQuiet();
        assertEquals("TheatreDetailActivity", host.screen());
        assertTrue(shows("外滩光影影院"));
        host.click("tv_map").waitQuiet();
        assertEquals("TheatreMapActivity", host.screen());
        assertTrue(shows("中山东一路20号"));
        host.back();
        assertTrue(shows("小城故事"));
        RecyclerView strip = (RecyclerView) host.find("rv_picture"); // the poster strip: the tapped film is chosen
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        host.waitQuiet();
        assertTrue(shows("疾速追击"));
        // Tapping position 2 brings the screen back to 小城故事.
        strip.findViewHolderForAdapterPosition(2).itemView.performClick();
        host.waitQuiet();
        assertTrue(shows("小城故事"));
        host.click("btn_confirm").waitQuiet();
        // Two neighbouring seats on a 9-column map, row 2 at columns 6 and 7, show as 3排7座 3排8座,
        // and together they cost 70.0.
        tapSeat(2, 6, 9);
        tapSeat(2, 7, 9);
        host.click("btn_confirm").waitQuiet();
        assertTrue(shows("3排7座 3排8座"));
        assertTrue(shows("70.0元"));
        host.click("bt_submit").waitQuiet();
        payWithCard();
        assertEquals("MaoyanActivity", host.screen());
        // Status 1 marks the newest film order as paid.
        assertEquals(1, order().getIntValue("status"));
        host.tab("bottom_navi", 2).waitQuiet();
        assertTrue(shows("小城故事 2张"));
    }

    @Test
    public void H23_filmDetailsCastAndPhotos() throws Exception {
        openMaoyan();
        host.item("rv_movie", 0).waitQuiet();
        assertTrue(shows("Voyage of Stars"));
        assertTrue(shows("中国大陆/136分钟"));
        host.item("rv_actors", 1);
        assertTrue(shows("Chen Ming"));
        assertTrue(shows("饰 舰长"));
        // The third photo opens the viewer, whose counter reads 3/3.
        host.back().item("rv_picture", 2).waitQuiet();
        assertEquals("ImageVideoActivity", host.screen());
        assertTrue(shows("3/3"));
    }

    @Test
    public void H23_filmLeftBeforeItsDetailArrives() throws Exception {
        openMaoyan();
        // This read empties the toasts gathered so far, so the check at the end sees only what is
        // raised after leaving the screen.
        host.toasts();
        synchronized (backend) { // the server answers only once the detail screen is gone
            host.item("rv_movie", 0).back();
        }
        host.waitQuiet();
        // A detail reply that arrives after its screen has closed must not raise the parse-error
        // toast.
        assertFalse(host.toasts().contains("数据解析错误!"));
    }

    @Test
    public void comingFilms_dateHeaderOpensNothingAndUnsoldFilmIsRefused() throws Exception {
        openMaoyan();
        host.tab("tablayout", 1);
        // The coming-films list is found by the type of its adapter and not by an id.
        RecyclerView coming = comingList(host.activity().getWindow().getDecorView());
        // Position 0 is a date header, so a tap there must leave the app on MaoyanActivity.
        coming.findViewHolderForAdapterPosition(0).itemView.performClick();
        host.settle();
        assertEquals("MaoyanActivity", host.screen());
        // Position 3 is a film that cannot be sold, so confirming on its detail page raises a
        // refusal and stays on MovieDetailActivity.
        coming.findViewHolderForAdapterPosition(3).itemView.performClick();
        host.settle();
        host.waitQuiet();
        assertTrue(shows("春日来信"));
        host.click("btn_confirm").waitQuiet();
        assertEquals("MovieDetailActivity", host.screen());
        assertTrue(host.toasts().contains("该影片不支持售票"));
    }

    private static RecyclerView comingList(View v) {
        // Searches depth-first in tree order and returns the first match, or null when no list in
        // the tree has that adapter.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof TobeShownMovieAdapter) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = comingList(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    private static View shownView(View v, int id) {
        // A subtree that isn't shown is skipped whole, so a hidden view with the same id is never
        // returned, and the first shown match in tree order wins.
        if (!v.isShown()) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = shownView(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Chooses province, city and district on the area picker and confirms. */
    private void pickArea(String... names) throws Exception {
        List<NumberPicker> wheels = new ArrayList<>();
        // The area picker is the newest window, so it is the last one in host.windows().
        collectWheels(host.windows().get(host.windows().size() - 1), wheels);
        // The public setValue of NumberPicker does not notify its change listener, so the private
        // setter is called with notify set to true. This lets the app react as if a finger had
        // turned the wheel.
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        for (int i = 0; i < names.length; i++) {
            // Each wheel's labels are read only after the wheel before it has been set, so labels
            // that depend on the earlier choice are searched as they then stand.
            set.invoke(wheels.get(i), java.util.Arrays.asList(wheels.get(i).getDisplayedValues()).indexOf(names[i]), true);
        }
        host.click("\"确定\"").waitQuiet();
    }

    private static void collectWheels(View v, List<NumberPicker> out) {
        // Wheels are collected in tree order, which gives the order pickArea fills them in:
        // province, city, then district.
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectWheels(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void H24_changeRegionReloadsFilmsAndCinemas() throws Exception {
        openMaoyan();
        // Before any change the region shows its default district.
        assertTrue(shows("黄浦区"));
        host.click("tv_city");
        pickArea("江苏省", "苏州市", "工业园区");
        assertTrue(shows("工业园区"));
        host.tab("bottom_navi", 1).waitQuiet();
        assertTrue(shows("苏州园区影城"));
        assertFalse(host.texts().contains("外滩光影影院"));
        // The film tab's hidden label comes first in the tree: tap the cinema tab's own.
        View city = shownView(host.activity().getWindow().getDecorView(), R.id.tv_city);
        // This one view is found once and reused for both later picks.
        city.performClick();
        host.settle();
        pickArea("上海市", "上海市", "徐汇区");
        assertTrue(shows("徐家汇星光影城"));
        assertFalse(host.texts().contains("苏州园区影城"));
        city.performClick();
        host.settle();
        pickArea("江苏省", "南京市", "玄武区");
        // An area with no ticketing is refused with a toast, and the cinema list keeps its
        // previous city.
        assertTrue(host.toasts().contains("该城市暂未开通购票"));
        assertTrue(shows("徐家汇星光影城"));
    }

    @Test
    public void H25_myTicketsAndTicketDetailWithQrCode() throws Exception {
        // The seeded ticket is dated three days back, so it is listed as finished (已完成).
        backend.table("tickets").add(JSON.parseObject("{'id':9001,'vip_id':12,'oid':'MY2026120119000001','cinemaId':3101,"
                + "'filmname':'疾速追击','cinemaname':'瑞祥国际影城(人民广场店)','hallname':'3号厅','date':'" + LocalDate.now().minusDays(3)
                + "','start':'19:00','typel':'国语2D','haveseat':'2排3座','num':1,'price':3500,'seats':'{\"list\":[{\"rowId\":\"2\",\"columnId\":\"3\"}]}',"
                + "'ticketCodeName':'取票码','ticketCode':'20261201','qrCode':'20261201'}"));
        openMaoyan();
        host.tab("bottom_navi", 2).waitQuiet();
        assertTrue(shows("疾速追击 1张"));
        assertTrue(shows("已完成"));
        host.item("rv_ticket", 0).waitQuiet();
        assertEquals("TicketDetailActivity", host.screen());
        assertTrue(shows("取票码 20261201"));
        assertTrue(shows("猫眼订单号: MY2026120119000001"));
        assertTrue(shows("021-63330001"));
        // The QR image is decoded from its own pixels, which proves it encodes the ticket's qrCode
        // value and is not merely present.
        Bitmap qr = ((BitmapDrawable) ((ImageView) host.find("iv_qrcode")).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("20261201", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText());
        assertTrue(host.find("iv_status").isShown());
    }

    @Test
    public void H26_searchAndTheatreScreens() throws Exception {
        openMaoyan();
        host.click("iv_search").waitQuiet();
        assertEquals("MovieSearchActivity", host.screen());
        assertTrue(shows("西游记女儿国"));
        // This screen is started directly by its class name and not reached by navigation.
        host.start("com.evladex.ruixiang.homePage.activity.maoyan.MovieTheatreActivity");
        assertTrue(shows("前任3:再见前任"));
    }

    @Test
    public void seatChoice_aislesSoldSeatsLimitAndBuyTime() throws Exception {
        openShowOfFirstFilm();
        tapSeat(0, 0, 12);
        // Neither earlier tap may select a seat. If either one had, 3排4座 could not be taken later
        // within the limit, and the check for 4排5座 confirms it.
        tapSeat(3, 4, 12);
        assertFalse(host.texts().contains("4排5座"));
        // Five taps in row 2 against a limit of four: the fifth one, column 4, is refused with the
        // toast.
        for (int c = 0; c < 5; c++) tapSeat(2, c, 12);
        assertTrue(host.toasts().contains("最多只能选择4个座位"));
        assertTrue(shows("3排4座"));
        assertFalse(host.texts().contains("3排5座"));
        // Going back twice returns to the cinema's show list, which the show row changed below is
        // read into.
        host.back().back();
        // The show of today starts in ten minutes; the cinema stops selling 30 minutes before: no 购票.
        LocalDateTime soon = LocalDateTime.now().plusMinutes(10);
        JSONObject show = backend.find("shows", "showid", "S310101");
        show.put("date", soon.toLocalDate().toString());
        // The start time is zero-padded as HH:mm, the same form used to find its row below.
        show.put("start", String.format("%02d:%02d", soon.getHour(), soon.getMinute()));
        host.item("rv_theatre_list", 0).waitQuiet();
        // Two parents up from the start-time label is the show's row, which holds that show's
        // btn_confirm.
        View row = (View) host.find("\"" + show.getString("start") + "\"").getParent().getParent();
        assertEquals(View.GONE, row.findViewById(R.id.btn_confirm).getVisibility());
    }

    @Test
    public void seatLock_aSeatLockedTwiceIsRefusedUntilTheLockRunsOut() throws Exception {
        openShowOfFirstFilm();
        // This takes the same seat, 6排4座, that the second confirm then finds locked.
        tapSeat(5, 3, 12);
        host.click("btn_confirm").waitQuiet();
        // On to the cashier and back without paying: the order keeps the seat.
        host.click("bt_submit").waitQuiet().back().back();
        assertEquals("SeatSelectActivity", host.screen());
        host.click("btn_confirm").waitQuiet();
        assertEquals("SeatSelectActivity", host.screen());
        assertTrue(host.toasts().contains("6排4座已被占用，请重新选择"));
        // Setting the order's end time to the current second lets the lock run out, so the same
        // seat can be confirmed again.
        order().put("endtime", System.currentTimeMillis() / 1000);
        host.click("btn_confirm").waitQuiet();
        assertEquals("OrderConfirmActivity", host.screen());
    }

    @Test
    public void orderConfirm_leavingReleasesTheSeats() throws Exception {
        openShowOfFirstFilm();
        tapSeat(5, 3, 12);
        // Leaving the order-confirm screen releases the seat, and this marks the order with status
        // −1.
        host.click("btn_confirm").waitQuiet().back().waitQuiet();
        assertEquals("SeatSelectActivity", host.screen());
        assertTrue(host.toasts().contains("座位释放成功"));
        assertEquals(-1, order().getIntValue("status"));
        host.click("btn_confirm").waitQuiet();
        assertEquals("OrderConfirmActivity", host.screen());
    }
}
