/*
 * Tests the messages tab and the message detail screen using messages seeded in the backend.
 * message appends one message for user 12 with a fresh id from backend.nextId, and rows counts the
 * tab list's items through its adapter. Tests cover the first page's size, loading more, reloading
 * page 1 when the tab is shown again, the empty state, message links that open articles, and a
 * model request made directly.
 */
package com.evladex.ruixiang.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.evladex.ruixiang.JobTest;
import com.evladex.ruixiang.bean.OnModelResultListenerWithError;
import com.evladex.ruixiang.interaction.model.CustomMsgModel;

import org.junit.Test;

/** M1, M2: the messages tab, its paging, and the message detail screen. */
public class MessagesTest extends JobTest {

    int rows() {
        return ((RecyclerView) host.find("swipe_target")).getAdapter().getItemCount();
    }

    void message(String title) {
        JSONObject m = new JSONObject();
        m.put("id", backend.nextId());
        m.put("vip_id", 12);
        m.put("title", title);
        m.put("type", 1);
        m.put("is_url", 0);
        m.put("summary", title);
        m.put("create_time", "2026-12-09 09:00:00");
        backend.table("messages").add(m);
    }

    @Test
    public void M1_readMessagesAndOpenALinkedOne() throws Exception {
        signIn();
        host.tab("bottom_navi", 2).waitQuiet();
        assertTrue(shows("账户安全提醒") && shows("活动通知 |") && shows("查看详情"));
        host.item("swipe_target", 1).waitQuiet();
        assertEquals("NewDetailActivity", host.screen());
        assertTrue(shows("会员答谢会"));
        assertTrue(shows("1条评论"));
    }

    @Test
    public void linkWithTypeBeforeIdOpensTheArticle() throws Exception {
        // Gives message 2 a link whose type comes before its id. Opening the message is then
        // expected to show article 1 of type 3.
        backend.find("messages", "id", 2).put("url", "detail?type=3&id=1");
        signIn();
        host.tab("bottom_navi", 2).waitQuiet();
        host.item("swipe_target", 1).waitQuiet();
        assertEquals("NewDetailActivity", host.screen());
        assertTrue(shows("会员答谢会"));
    }

    @Test
    public void messagesPageRefreshAndShowEmpty() throws Exception {
        // Eleven added messages plus the seeded ones give 14 by the assertions: 10 on the first
        // page and 4 after loading more.
        for (int i = 1; i <= 11; i++) message("通知" + i);
        signIn();
        launchImageGone();
        host.tab("bottom_navi", 2).waitQuiet();
        assertEquals(10, rows());
        host.swipe("swipelayout", true).waitQuiet();
        assertEquals(14, rows());
        // Showing the tab again loads page 1 anew, newest first.
        message("最新通知");
        // Switching away and back reloads page 1, so the count returns to 10 and the newest
        // message appears.
        host.tab("bottom_navi", 0).tab("bottom_navi", 2).waitQuiet();
        assertEquals(10, rows());
        assertTrue(shows("最新通知"));
        backend.table("messages").clear();
        // After the table is cleared, a downward swipe refreshes to zero rows and the empty hint.
        host.swipe("swipelayout", false).waitQuiet();
        assertEquals(0, rows());
        assertTrue(shows("暂无消息"));
    }

    @Test
    public void M2_messageDetail() throws Exception {
        signIn();
        host.start("com.evladex.ruixiang.message.activity.MessageDetailActivity").click("tv_see_more");
        assertEquals("MessageDetailActivity", host.screen());
        assertTrue(shows("消息详情"));
    }

    @Test
    public void connectModelsReachTheServer() throws Exception {
        signIn();
        final String[] got = new String[1];
        // Calls the model directly, outside any screen. The three callbacks store different
        // strings, and the assertion below prints that string when it fails.
        new CustomMsgModel().getMsgList(new OnModelResultListenerWithError() {
            @Override
            public void onSuccessd(Object data) {
                got[0] = String.valueOf(data);
            }

            @Override
            public void onFailed(Object data) {
                got[0] = "failed";
            }

            @Override
            public void onError() {
                got[0] = "error";
            }
        });
        host.waitQuiet();
        assertTrue(got[0], got[0].contains("账户安全提醒"));
    }
}
