package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Backend stand-in, content: the home page, messages, the interaction feeds. */
public class ContentApi {

    static void register(Backend b) {
        b.route("/Info/getIndexInfo", r -> {
            JSONObject home = b.db.getJSONObject("home").clone();
            JSONArray notices = b.table("notices");
            home.put("notice", notices);
            home.put("banner", b.table("banners"));
            JSONArray cars = b.table("cars");
            home.put("firstcar", cars.isEmpty() ? null : cars.get(0));
            home.put("car", cars);
            home.put("signInScoreCount", ScoreApi.streak(r.user));
            return home;
        });
        // Messages for everyone (vip_id 0) and the user's own, newest first.
        b.route("/Msg/getMsg", r -> {
            List<Object> mine = new ArrayList<>();
            for (Object o : b.table("messages")) {
                int to = ((JSONObject) o).getIntValue("vip_id");
                if (to == 0 || to == r.user.getIntValue("id")) mine.add(0, o);
            }
            JSONObject out = new JSONObject();
            out.put("list", Backend.page(mine, r.page()));
            return out;
        });
        b.route("/Hd/index", r -> {
            JSONObject out = new JSONObject(true);
            out.put("banner", b.table("banners"));
            out.put("newslist", Backend.page(articles(b, 0, false), 1));
            out.put("actlist", Backend.page(b.table("activities"), 1));
            return out;
        });
        b.route("/News/dynamicList", r -> Backend.page(articles(b, 1, true), r.page()));
        b.route("/News/newsList", r -> Backend.page(articles(b, 1, false), r.page()));
        b.route("/Activity/getActivity", r -> Backend.page(b.table("activities"), r.page()));
    }

    /** Articles of one kind (type 1 trends, else news), or of every other kind (type 0: all), with their comment counts. */
    static List<Object> articles(Backend b, int type, boolean same) {
        List<Object> out = new ArrayList<>();
        for (Object o : b.table("articles")) {
            int kind = ((JSONObject) o).getIntValue("type");
            if ((kind == type) == same) out.add(InteractionApi.counted(b, kind, (JSONObject) o));
        }
        return out;
    }
}
