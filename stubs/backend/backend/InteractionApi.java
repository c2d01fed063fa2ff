package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Backend stand-in, notices and interaction: notices read per user, the Connect alias of the
 * messages, article and activity details with their read counts, comments (shown once reviewed)
 * with floors and likes per user, and activity sign-ups within the window and the places left.
 */
public class InteractionApi {

    static void register(Backend b) {
        b.route("/Notice/getNotice", r -> {
            List<Object> out = new ArrayList<>();
            for (Object o : b.table("notices")) {
                JSONObject n = (JSONObject) o;
                JSONObject row = new JSONObject(true);
                for (String k : new String[]{"id", "title", "msg", "create_time"}) row.put(k, n.get(k));
                row.put("is_read", readNotice(b, r.user, n.getIntValue("id")) ? 1 : 0);
                out.add(row);
            }
            return Backend.page(out, r.page());
        });
        b.route("/Notice/clickNotice", r -> {
            int id = r.integer("id");
            if (b.find("notices", "id", id) == null) throw new Backend.Fail(1, "公告不存在");
            if (!readNotice(b, r.user, id)) {
                JSONObject read = new JSONObject(true);
                read.put("vip_id", r.user.getIntValue("id"));
                read.put("notice_id", id);
                b.table("notice_reads").add(read);
            }
            return null;
        });
        // The old Connect-based message list: page 1 of /Msg/getMsg.
        b.route("/Msg/index", r -> b.routes.get("/Msg/getMsg").call(r));

        b.route("/Hd/newsDetail", r -> counted(b, r.integer("cate"), need(b, r.integer("cate"), r.integer("id"))));
        b.route("/News/addClick", r -> {
            JSONObject t = need(b, r.integer("cate"), r.integer("id"));
            t.put("clicks", t.getIntValue("clicks") + 1);
            return null;
        });
        // Reviewed comments, newest first, with the likes of everyone and whether the user liked each.
        b.route("/Hd/getComment", r -> {
            int cate = r.integer("cate");
            int id = r.integer("id");
            need(b, cate, id);
            int me = r.user.getIntValue("id");
            List<Object> out = new ArrayList<>();
            for (JSONObject c : reviewed(b, cate, id)) {
                JSONObject u = b.user(c.getIntValue("vip_id"));
                JSONObject row = new JSONObject(true);
                row.put("id", c.getIntValue("id"));
                row.put("vipname", u == null ? "" : u.getString("nickname"));
                row.put("vipheadimg", u == null ? "" : u.getString("headimgurl"));
                row.put("contents", c.getString("contents"));
                row.put("floor", c.getIntValue("floor"));
                int thumbs = 0;
                boolean mine = false;
                for (Object l : b.table("comment_likes")) {
                    JSONObject like = (JSONObject) l;
                    if (like.getIntValue("comment_id") != c.getIntValue("id")) continue;
                    thumbs++;
                    mine |= like.getIntValue("vip_id") == me;
                }
                row.put("thumbs", thumbs);
                row.put("hasthumbs", mine ? 1 : 0);
                row.put("reply", c.getString("reply"));
                row.put("create_time", c.getString("create_time"));
                out.add(row);
            }
            out.sort((x, y) -> ((JSONObject) y).getIntValue("floor") - ((JSONObject) x).getIntValue("floor"));
            return out;
        });
        // A new comment waits for review (status 0); /_review/comment publishes it.
        b.route("/Hd/setComment", r -> {
            int cate = r.integer("cate");
            int id = r.integer("id");
            need(b, cate, id);
            String text = r.str("commentValue").trim();
            if (text.isEmpty()) throw new Backend.Fail(1, "评论内容不能为空");
            JSONObject c = new JSONObject(true);
            c.put("id", b.nextId());
            c.put("cate", cate);
            c.put("target_id", id);
            c.put("vip_id", r.user.getIntValue("id"));
            c.put("contents", text);
            c.put("floor", 0);
            c.put("status", 0);
            c.put("reply", null);
            c.put("create_time", Backend.now());
            b.table("comments").add(c);
            return new Backend.Reply(0, "评论成功，审核通过后显示", null);
        });
        // status 0: like, 1: take the like back.
        b.route("/Hd/zanstatus", r -> {
            int id = r.integer("id");
            JSONObject c = b.find("comments", "id", id);
            if (c == null || c.getIntValue("status") != 1) throw new Backend.Fail(1, "评论不存在");
            int me = r.user.getIntValue("id");
            JSONObject mine = null;
            for (Object l : b.table("comment_likes")) {
                JSONObject like = (JSONObject) l;
                if (like.getIntValue("comment_id") == id && like.getIntValue("vip_id") == me) mine = like;
            }
            if (r.integer("status") == 0 && mine == null) {
                JSONObject like = new JSONObject(true);
                like.put("comment_id", id);
                like.put("vip_id", me);
                b.table("comment_likes").add(like);
            } else if (r.integer("status") != 0 && mine != null) {
                b.table("comment_likes").remove(mine);
            }
            return null;
        });
        // The reviewer's side (another device): publishes a comment as the next floor, with an optional reply.
        b.route("/_review/comment", r -> {
            JSONObject c = b.find("comments", "id", r.need("id"));
            if (c == null) throw new Backend.Fail(1, "评论不存在");
            if (c.getIntValue("status") != 1) {
                int floor = 0;
                for (JSONObject x : reviewed(b, c.getIntValue("cate"), c.getIntValue("target_id"))) floor = Math.max(floor, x.getIntValue("floor"));
                c.put("floor", floor + 1);
                c.put("status", 1);
            }
            if (!r.str("reply").isEmpty()) c.put("reply", r.str("reply"));
            return c;
        });

        b.route("/Activity/getActivityInfo", r -> need(b, 3, r.integer("id")));
        b.route("/Activity/signUp", r -> {
            JSONObject act = need(b, 3, r.integer("activity_id"));
            String name = r.str("name").trim();
            String mobile = r.str("mobile").trim();
            int num = r.integer("num");
            if (name.isEmpty()) throw new Backend.Fail(1, "请填写姓名");
            if (!mobile.matches("1\\d{10}")) throw new Backend.Fail(1, "请填写正确的手机号");
            if (num < 1) throw new Backend.Fail(1, "报名人数不正确");
            if (act.getIntValue("isend") == 1) throw new Backend.Fail(444, "报名已截止");
            if (act.getIntValue("isstart") == 0) throw new Backend.Fail(444, "活动报名尚未开始");
            int me = r.user.getIntValue("id");
            for (Object o : b.table("signups")) {
                JSONObject s = (JSONObject) o;
                if (s.getIntValue("activity_id") == act.getIntValue("id") && s.getIntValue("vip_id") == me) {
                    throw new Backend.Fail(444, "您已报名该活动");
                }
            }
            int limit = act.getIntValue("limit");
            int left = limit - act.getIntValue("registered_num");
            if (limit != 0 && left < num) throw new Backend.Fail(444, left <= 0 ? "名额已满" : "名额不足，仅剩" + left + "个");
            JSONObject s = new JSONObject(true);
            s.put("id", b.nextId());
            s.put("activity_id", act.getIntValue("id"));
            s.put("vip_id", me);
            s.put("name", name);
            s.put("mobile", mobile);
            s.put("num", num);
            s.put("create_time", Backend.now());
            b.table("signups").add(s);
            act.put("registered_num", act.getIntValue("registered_num") + num);
            return new Backend.Reply(0, "报名成功", null);
        });
    }

    static boolean readNotice(Backend b, JSONObject user, int notice) {
        for (Object o : b.table("notice_reads")) {
            JSONObject read = (JSONObject) o;
            if (read.getIntValue("notice_id") == notice && read.getIntValue("vip_id") == user.getIntValue("id")) return true;
        }
        return false;
    }

    /** Kinds of content: cate 3 is an activity, any other an article (1 trend, 2 news). */
    static boolean sameKind(int a, int b) {
        return (a == 3) == (b == 3);
    }

    static JSONObject target(Backend b, int cate, int id) {
        return b.find(cate == 3 ? "activities" : "articles", "id", id);
    }

    /** The published comments of an activity (cate 3) or an article. */
    static List<JSONObject> reviewed(Backend b, int cate, int id) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : b.where("comments", "target_id", id)) {
            if (c.getIntValue("status") == 1 && sameKind(c.getIntValue("cate"), cate)) out.add(c);
        }
        return out;
    }

    /** A copy of the activity or article with comment_num, its published comments counted. */
    static JSONObject counted(Backend b, int cate, JSONObject t) {
        JSONObject out = new JSONObject(true);
        out.putAll(t);
        out.put("comment_num", reviewed(b, cate, t.getIntValue("id")).size());
        return out;
    }

    static JSONObject need(Backend b, int cate, int id) throws Backend.Fail {
        JSONObject t = target(b, cate, id);
        if (t == null) throw new Backend.Fail(1, cate == 3 ? "活动不存在" : "内容不存在");
        return t;
    }
}
