/*
 * Drives the app's interaction tab through the shared test host while editing the in-memory
 * backend's tables before and during each test. page opens a tab of the view pager and returns its
 * list. tap clicks one row, and drag sends synthetic touch gestures that trigger load-more or
 * refresh. Results are checked both as visible text and as backend rows. A posted comment is
 * expected to show only after a separate HTTP request to the backend's review path, so comment
 * tests call review with the id that lastComment reads. Because page signs in only when no
 * activity is running, a test may call it several times.
 */
package com.evladex.ruixiang.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.evladex.ruixiang.JobTest;
import com.evladex.ruixiang.R;

import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** I1–I7: the interaction tab's pages, articles with comments and likes, campaigns and sign-ups. */
public class InteractionJobsTest extends JobTest {

    /** Signs in (once), opens the interaction tab on page n and gives that page's list. */
    RecyclerView page(int n) throws Exception {
        // Signs in only when no activity exists yet. Later calls reuse the running session and
        // only switch tabs.
        if (host.activity() == null) signIn();
        host.tab("bottom_navi", 1).waitQuiet();
        host.tab("viewpager", n).waitQuiet();
        ViewPager pager = (ViewPager) host.find("viewpager");
        // Takes the page's fragment from the pager adapter and reads its view. The cast assumes a
        // FragmentPagerAdapter, and the view is non-null only after the waitQuiet above has let
        // the fragment build it.
        View root = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(n).getView();
        View list = root.findViewById(R.id.swipe_target);
        // Pages wrapped in a refresh layout hold their list under swipe_target. Other pages keep
        // it under recyview.
        return (RecyclerView) (list != null ? list : root.findViewById(R.id.recyview));
    }

    /** Taps row n of a list, as a finger does. */
    void tap(RecyclerView rv, int n) throws Exception {
        // Scrolling and settling first give the row a bound view holder.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the
        // next line would then throw.
        rv.scrollToPosition(n);
        host.settle();
        View row = rv.findViewHolderForAdapterPosition(n).itemView;
        // Clicks the row's background view when the layout has one, otherwise the whole row.
        View bg = row.findViewById(R.id.rl_data_bg);
        (bg != null ? bg : row).performClick();
        host.waitQuiet();
    }

    /** Drags a finger across a page's list: up at its end loads more, down at its top refreshes. */
    void drag(RecyclerView rv, boolean up) throws Exception {
        // Events go to the list's parent, the refresh layout that intercepts drags for refresh and
        // load-more.
        View v = (View) rv.getParent();
        // Starts at the parent's centre and moves 300 dp. At density 2 that is 600 px, negative
        // for an upward drag and positive for a downward one.
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f, dy = (up ? -300 : 300) * v.getResources().getDisplayMetrics().density;
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Sends ten MOVE events 20 ms apart, each one tenth further along. For example, step 3 of
        // an upward drag at density 1 sits at y - 90. Spreading the motion lets the layout see a
        // drag rather than a jump.
        for (int i = 1; i <= 10; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        // UP comes at 220 ms, after the last move at 200 ms, at the full offset.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y + dy, 0));
        host.waitQuiet();
    }

    /**
     * Appends n articles of one type, with ids 100, 101 and so on, titles 文章0 to 文章(n-1), and a
     * shared creation time.
     */
    void addArticles(int type, int n) {
        for (int i = 0; i < n; i++) {
            JSONObject a = new JSONObject();
            a.put("id", 100 + i);
            a.put("type", type);
            a.put("title", "文章" + i);
            a.put("create_time", "2026-12-10 10:00:00");
            backend.table("articles").add(a);
        }
    }

    /** The reviewer publishes a comment (the server's extra path). */
    void review(int id) throws Exception {
        // Posts "id=<id>" as the request body to the backend's review path and requires HTTP 200.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.api + "/_review/comment").openConnection();
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            os.write(("id=" + id).getBytes());
        }
        assertEquals(200, c.getResponseCode());
    }

    int lastComment() {
        // Reads the id of the comments table's last row. I5 calls this straight after sending a
        // comment so that this comment is the one reviewed.
        return backend.table("comments").getJSONObject(backend.table("comments").size() - 1).getIntValue("id");
    }

    @Test
    public void I1_trendsRefreshAndLoadMore() throws Exception {
        addArticles(1, 11); // 13 trends: a page of 10, then 3
        RecyclerView rv = page(0);
        assertEquals(10, rv.getAdapter().getItemCount());
        // Scrolling to the last loaded row puts the upward drag at the list's end, which triggers
        // load-more.
        rv.scrollToPosition(9);
        drag(rv, true);
        assertEquals(13, rv.getAdapter().getItemCount());
        // Row 12 is the 13th and last trend, and the assertions expect it to open 文章10.
        tap(rv, 12);
        assertEquals("NewDetailActivity", host.screen());
        assertTrue(shows("动态详情"));
        assertTrue(shows("文章10"));
    }

    @Test
    public void I2_hotContent() throws Exception {
        RecyclerView rv = page(1);
        assertTrue(shows("瑞祥动态"));
        assertTrue(shows("新闻"));
        assertTrue(shows("活动已报名：47"));
        assertTrue(shows("报名中"));
        assertTrue(shows("报名截止"));
        tap(rv, 3); // banner, 4 articles, then campaigns: row 3 is the news 年终福利发放说明
        assertTrue(shows("资讯详情"));
        assertTrue(shows("年终福利发放说明"));
        host.back().waitQuiet();
        // With the banner at row 0 and four articles at rows 1 to 4, row 5 is the first campaign.
        tap(rv, 5);
        assertEquals("CampaignDetailActivity", host.screen());
        assertTrue(shows("会员答谢会"));
    }

    @Test
    public void I2_hotContentWithoutBanners() throws Exception {
        // An empty banners table removes the banner row, shifting every other row up by one.
        backend.table("banners").clear();
        RecyclerView rv = page(1);
        tap(rv, 0); // no banner row: row 0 is the first news, the last row the last campaign
        assertEquals("NewDetailActivity", host.screen());
        assertTrue(shows("会员日活动回顾"));
        host.back().waitQuiet();
        // Without the banner, rows 0 to 3 are articles and rows 4 to 6 the three campaigns, so row
        // 6 is the last.
        tap(rv, 6);
        assertTrue(shows("秋季徒步"));
    }

    @Test
    public void I3_newsList() throws Exception {
        RecyclerView rv = page(2);
        assertEquals(2, rv.getAdapter().getItemCount());
        tap(rv, 0);
        assertTrue(shows("资讯详情"));
        assertTrue(shows("年终福利发放说明"));
        assertTrue(shows("月底前发放"));
    }

    @Test
    public void I4_campaignList() throws Exception {
        RecyclerView rv = page(3);
        assertEquals(3, rv.getAdapter().getItemCount());
        tap(rv, 2);
        assertEquals("CampaignDetailActivity", host.screen());
        assertTrue(shows("秋季徒步"));
    }

    @Test
    public void I5_commentAndLike() throws Exception {
        // Opening the detail screen counts a view, so article 1's clicks field is checked right
        // afterwards.
        tap(page(0), 0);
        assertTrue(shows("2条评论"));
        assertEquals(13, backend.find("articles", "id", 1).getIntValue("clicks"));
        host.type("et_comment", "写得好").click("tv_send").waitQuiet();
        assertTrue(shows("发布成功"));
        host.click("我知道了");
        assertFalse(host.texts().contains("写得好")); // waits for review
        review(lastComment());
        // Going back and reopening the article makes it fetch its comments anew. The reviewed
        // comment then shows as floor 3, and the count rises from 2 to 3.
        host.back().waitQuiet();
        tap(page(0), 0);
        assertTrue(shows("写得好"));
        assertTrue(shows("(3楼)"));
        assertTrue(shows("3条评论"));
    }

    @Test
    public void I6_campaignAndItsComments() throws Exception {
        tap(page(3), 0);
        // Opening campaign 1 counts a view in the same way.
        assertEquals(21, backend.find("activities", "id", 1).getIntValue("clicks"));
        assertTrue(shows("已报名，期待！")); // the comments requested are shown
        // Here the send button is found by its quoted text, not by id as on the article screen.
        host.type("et_comment", "一定参加").click("\"发表\"").waitQuiet();
        assertTrue(shows("发布成功"));
        // The new comment is expected at index 4 of the comments table, after the rows it already
        // held.
        assertEquals("一定参加", backend.table("comments").getJSONObject(4).getString("contents"));
    }

    @Test
    public void I7_signUp() throws Exception {
        tap(page(3), 0);
        host.click("iv_baoming").waitQuiet();
        assertEquals("ActivitySignActivity", host.screen());
        host.type("et_name", "张三").type("et_phone", "13800000001");
        host.click("iv_num_select").click("3位");
        host.click("tv_sign").waitQuiet();
        assertTrue(shows("报名成功"));
        // Signing up three people is expected to raise campaign 1's registered_num to 50.
        assertEquals(50, backend.find("activities", "id", 1).getIntValue("registered_num"));
    }

    @Test
    public void signUpOnAWithdrawnCampaignStaysOnItsScreen() throws Exception {
        signIn();
        // Deletes campaign 1 from the backend, then opens its detail screen directly with
        // activity_id=1. The sign-up tap therefore has no campaign behind it, and the test expects
        // the screen to stay.
        backend.table("activities").remove(backend.find("activities", "id", 1));
        host.start("com.evladex.ruixiang.interaction.activity.CampaignDetailActivity", "activity_id=1").waitQuiet();
        host.click("iv_baoming").waitQuiet();
        assertEquals("CampaignDetailActivity", host.screen());
    }

    /** Paging ends: an empty page adds nothing and asks again; a refresh starts at page 1 anew. */
    @Test
    public void pagingEndsAndRefresh() throws Exception {
        addArticles(1, 8); // 10 trends: one full page, then none
        RecyclerView rv = page(0);
        rv.scrollToPosition(9);
        // The second page comes back empty, so the count stays at 10.
        drag(rv, true);
        assertEquals(10, rv.getAdapter().getItemCount());
        // Removing one article before refreshing from the top leaves 9 rows. This shows that page
        // 1 is fetched anew rather than appended.
        backend.table("articles").remove(0);
        rv.scrollToPosition(0);
        drag(rv, false);
        assertEquals(9, rv.getAdapter().getItemCount());
    }

    /** Likes toggle: a tap likes a comment, a second tap takes the like back. */
    @Test
    public void likeToggles() throws Exception {
        tap(page(0), 0);
        // The detail screen's comment list.
        RecyclerView rv = (RecyclerView) host.find("recyview");
        tap(rv, 1); // 张三's own comment on floor 2, liked by nobody yet
        assertTrue(shows("1"));
        // Subtracting 2 measures against the table's starting size as these assertions take it, so
        // the difference counts the likes added here.
        assertEquals(1, backend.table("comment_likes").size() - 2);
        tap(rv, 1);
        assertEquals(0, backend.table("comment_likes").size() - 2);
    }

    /** Sign-up windows and limits: not open, closed, too many people, full. */
    @Test
    public void signUpLimitsAndWindows() throws Exception {
        RecyclerView rv = page(3);
        tap(rv, 1);
        // Reading the toasts once first clears earlier ones, so the next read holds only those
        // raised by the following click.
        host.toasts();
        host.click("iv_baoming");
        // Row 1 is a campaign whose sign-up has not opened, row 2 one that has closed, and row 0
        // one that is open.
        assertTrue(host.toasts().contains("活动报名尚未开始"));
        host.back().waitQuiet();
        tap(rv, 2);
        host.click("iv_baoming");
        assertTrue(host.toasts().contains("报名已截止"));
        host.back().waitQuiet();
        tap(rv, 0);
        host.click("iv_baoming").type("et_name", "张三").type("et_phone", "13800000001");
        host.click("iv_num_select").click("4位").click("tv_sign").waitQuiet();
        // Four people are more than the places left, so the server refuses.
        assertTrue(host.toasts().contains("报名数超过了名额限制"));
        backend.find("activities", "id", 1).put("registered_num", 50); // others took the places meanwhile
        // With registered_num set to 50 the campaign is full, so even one person is refused.
        host.click("iv_num_select").click("1位").click("tv_sign").waitQuiet();
        assertTrue(host.toasts().contains("名额已满"));
        assertEquals("CampaignDetailActivity", host.screen());
    }
}
