package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Backend stand-in, points: daily sign-in (table "signins" {vip_id, date}; the user's "sign_streak" and
 * "last_sign"), the points log ("scorelogs"), exchanging points into the main card's balance at
 * "score_config".proportion points a yuan, the points mall (/ScoreMall/*: "mall_cates", "mall_goods"
 * with stock and sells, "mall_banners", "mall_hotwords", pickup stores "mall_stores", orders
 * "score_orders") and delivery addresses (/Vip/address*: "addresses", one default a user).
 */
public class ScoreApi {

    static void register(Backend b) {
        // ---- sign-in ----
        b.route("/Score/signInForm", r -> signForm(b, r.user));
        b.route("/Score/signIn2", r -> {
            JSONObject u = r.user;
            String today = LocalDate.now().toString();
            if (today.equals(u.getString("last_sign"))) throw new Backend.Fail(1, "今天已经签到过了");
            int streak = streak(u) + 1;
            u.put("sign_streak", streak);
            u.put("last_sign", today);
            JSONObject s = new JSONObject(true);
            s.put("vip_id", u.getIntValue("id"));
            s.put("date", today);
            b.table("signins").add(s);
            JSONArray rewards = config(b).getJSONArray("sign_rewards");
            addScore(b, u, rewards.getIntValue(Math.min(streak, rewards.size()) - 1), "签到奖励");
            JSONObject d = signForm(b, u);
            d.put("score", u.getIntValue("score"));
            return new Backend.Reply(0, "签到成功", d);
        });
        b.route("/Score/getSignInDayByMonth", r -> {
            String[] ym = r.need("month").split("-");
            int y = Integer.parseInt(ym[0].trim()), m = Integer.parseInt(ym[1].trim());
            JSONArray days = new JSONArray();
            for (JSONObject s : RechargeApi.rows(b, "signins", r.user)) {
                LocalDate d = LocalDate.parse(s.getString("date"));
                if (d.getYear() == y && d.getMonthValue() == m) days.add(new JSONObject().fluentPut("signDay", String.valueOf(d.getDayOfMonth())));
            }
            return new JSONObject().fluentPut("days", days);
        });

        // ---- points ----
        b.route("/Score/index", r -> {
            JSONObject d = new JSONObject(true);
            d.put("score", r.user.getIntValue("score"));
            d.put("scoreOrderNum", RechargeApi.rows(b, "score_orders", r.user).size());
            d.put("kfTel", b.db.getJSONObject("config").getString("kf_tel"));
            return d;
        });
        b.route("/Score/logs", r -> {
            List<JSONObject> logs = RechargeApi.rows(b, "scorelogs", r.user);
            JSONArray out = new JSONArray();
            for (int i = logs.size() - 1; i >= 0; i--) out.add(pick(logs.get(i), "message", "score", "create_time"));
            return new JSONObject().fluentPut("scoreLogs", out);
        });
        b.route("/Score/exchangeInfo", r -> new JSONObject(true)
                .fluentPut("vip", pick(r.user, "id", "nickname", "headimgurl", "score"))
                .fluentPut("proportion", config(b).getIntValue("proportion")));
        // Points into the main card's balance: price yuan cost price × proportion points.
        b.route("/Score/exchange", r -> {
            int price = (int) r.num("price");
            if (price <= 0) throw new Backend.Fail(1, "请输入兑换金额");
            int cost = price * config(b).getIntValue("proportion");
            if (r.user.getIntValue("score") < cost) throw new Backend.Fail(1, "积分不足");
            JSONObject card = null;
            for (Object o : b.table("cards")) {
                JSONObject c = (JSONObject) o;
                if ("main".equals(c.getString("kind")) && c.getIntValue("vip_id") == r.user.getIntValue("id") && c.getIntValue("is_del") == 0) card = c;
            }
            if (card == null) throw new Backend.Fail(1, "未开通黑金卡");
            addScore(b, r.user, -cost, "积分兑换余额" + price + "元");
            card.put("balance", PayApi.round(card.getDoubleValue("balance") + price));
            JSONObject log = new JSONObject(true);
            log.put("id", b.nextId());
            log.put("card_id", card.getIntValue("id"));
            log.put("vip_id", r.user.getIntValue("id"));
            log.put("istk", 1);
            log.put("price", (double) price);
            log.put("message", "积分兑换");
            log.put("payee", "积分兑换");
            log.put("type", 0);
            log.put("oid", String.valueOf(b.nextId()));
            log.put("card_no", card.getString("no"));
            log.put("create_time", Backend.now());
            b.table("cardlogs").add(log);
            return new Backend.Reply(0, "兑换成功", null);
        });

        // ---- points mall ----
        b.route("/ScoreMall/index", r -> {
            JSONObject d = new JSONObject(true);
            d.put("banner", b.table("mall_banners"));
            d.put("vip", pick(r.user, "id", "nickname", "headimgurl", "score"));
            JSONArray hot = new JSONArray(), rec = new JSONArray(), cates = new JSONArray();
            for (JSONObject g : goods(b)) {
                if (g.getIntValue("hot") == 1) hot.add(brief(g));
                if (g.getIntValue("recommend") == 1) rec.add(brief(g));
            }
            for (Object o : b.table("mall_cates")) {
                JSONObject c = pick((JSONObject) o, "id", "name");
                JSONArray list = new JSONArray();
                for (JSONObject g : goods(b)) if (g.getIntValue("cate_id") == c.getIntValue("id")) list.add(brief(g));
                c.put("mallGoods", list);
                if (!list.isEmpty()) cates.add(c);
            }
            d.put("hotGoodsEmpty", hot.isEmpty() ? 1 : 0);
            d.put("recommendGoodsEmpty", rec.isEmpty() ? 1 : 0);
            d.put("mallCateEmpty", cates.isEmpty() ? 1 : 0);
            d.put("hotGoods", hot);
            d.put("recommendGoods", rec);
            d.put("mallCate", cates);
            return d;
        });
        b.route("/ScoreMall/goodsList", r -> {
            int cate = r.integer("id");
            String key = r.str("key").trim();
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject g : goods(b)) {
                if (cate != 0 && g.getIntValue("cate_id") != cate) continue;
                if (!key.isEmpty() && !g.getString("name").contains(key)) continue;
                list.add(g);
            }
            switch (r.str("sort")) {
                case "score_up": list.sort(Comparator.comparingInt(g -> g.getIntValue("score"))); break;
                case "score_down": list.sort(Comparator.comparingInt(g -> -g.getIntValue("score"))); break;
                case "sells": list.sort(Comparator.comparingInt(g -> -g.getIntValue("sells"))); break;
                default:
            }
            JSONArray out = new JSONArray(), cates = new JSONArray();
            for (JSONObject g : list) out.add(brief(g));
            for (Object o : b.table("mall_cates")) cates.add(pick((JSONObject) o, "id", "name"));
            return new JSONObject(true).fluentPut("mallCate", cates).fluentPut("mallGoods", out);
        });
        b.route("/ScoreMall/goodsSearchForm", r -> b.table("mall_hotwords"));
        b.route("/ScoreMall/goodsDetail", r -> pick(good(b, r.integer("id")), "id", "name", "score", "list_pic_url", "album", "content", "parameters"));
        b.route("/ScoreMall/getAgentByMap", r -> {
            double lat = r.num("lat"), lng = r.num("lng");
            List<JSONObject> list = new ArrayList<>();
            for (Object o : b.table("mall_stores")) {
                JSONObject s = (JSONObject) o;
                JSONObject row = pick(s, "id", "name", "address", "agent_no", "lat", "lng");
                double dy = (s.getDoubleValue("lat") - lat) * 111.0, dx = (s.getDoubleValue("lng") - lng) * 111.0 * Math.cos(Math.toRadians(lat));
                row.put("distance", Math.round(Math.sqrt(dx * dx + dy * dy) * 100) / 100.0);
                list.add(row);
            }
            list.sort(Comparator.comparingDouble(s -> s.getDoubleValue("distance")));
            return new JSONObject().fluentPut("agent", new JSONArray(new ArrayList<>(list)));
        });
        b.route("/ScoreMall/orderForm", r -> new JSONObject().fluentPut("freight", r.integer("type") == 1 ? config(b).getIntValue("freight") : 0));
        b.route("/ScoreMall/orderMake", r -> {
            JSONObject g = good(b, r.integer("mall_goods_id"));
            int type = r.integer("type"), num = r.integer("num");
            if (type != 1 && type != 2) throw new Backend.Fail(1, "请选择领取方式");
            if (num < 1 || num > 98) throw new Backend.Fail(1, "兑换数量有误");
            JSONObject addr = null;
            if (type == 1) {
                addr = b.find("addresses", "id", r.integer("vip_address_id"));
                if (addr == null || addr.getIntValue("vip_id") != r.user.getIntValue("id")) throw new Backend.Fail(1, "请选择收货地址");
            } else if (r.str("delivery_time").isEmpty()) {
                throw new Backend.Fail(1, "请选择自提时间");
            }
            if (g.getIntValue("stock") < num) throw new Backend.Fail(1, "库存不足");
            int freight = type == 1 ? config(b).getIntValue("freight") : 0;
            int total = g.getIntValue("score") * num + freight;
            if (r.user.getIntValue("score") < total) throw new Backend.Fail(1, "积分不足");
            g.put("stock", g.getIntValue("stock") - num);
            g.put("sells", g.getIntValue("sells") + num);
            addScore(b, r.user, -total, "兑换" + g.getString("name"));
            JSONObject o = new JSONObject(true);
            o.put("id", b.nextId());
            o.put("order_no", "S" + System.currentTimeMillis() + o.getIntValue("id"));
            o.put("vip_id", r.user.getIntValue("id"));
            o.put("type", type);
            o.put("mall_goods_id", g.getIntValue("id"));
            o.put("goodsname", g.getString("name"));
            o.put("goodspic", g.getString("list_pic_url"));
            o.put("num", num);
            o.put("freight", freight);
            o.put("total_score", total);
            o.put("name", addr == null ? r.user.getString("realname") : addr.getString("name"));
            o.put("mobile", addr == null ? r.user.getString("mobile") : addr.getString("mobile"));
            o.put("address", addr == null ? "" : addr.getString("pre_address").replace("/", "") + addr.getString("address"));
            o.put("delivery_time", r.str("delivery_time"));
            o.put("remark", r.str("remark"));
            o.put("statusName", type == 1 ? "待发货" : "待自提");
            o.put("create_time", Backend.now());
            b.table("score_orders").add(o);
            return new Backend.Reply(0, "兑换成功", new JSONObject().fluentPut("id", o.getIntValue("id")));
        });
        b.route("/ScoreMall/orderList", r -> {
            List<JSONObject> rows = RechargeApi.rows(b, "score_orders", r.user);
            JSONArray out = new JSONArray();
            for (int i = rows.size() - 1; i >= 0; i--) {
                out.add(pick(rows.get(i), "id", "type", "order_no", "statusName", "goodsname", "goodspic", "total_score", "num"));
            }
            return out;
        });
        b.route("/ScoreMall/orderDetail", r -> {
            JSONObject o = b.find("score_orders", "id", r.need("id"));
            if (o == null || o.getIntValue("vip_id") != r.user.getIntValue("id")) throw new Backend.Fail(1, "订单不存在");
            return new JSONObject().fluentPut("scoreOrder", pick(o, "statusName", "order_no", "create_time", "address", "name",
                    "mobile", "delivery_time", "goodspic", "goodsname", "total_score", "num"));
        });

        // ---- addresses ----
        b.route("/Vip/addressList", r -> {
            List<JSONObject> list = RechargeApi.rows(b, "addresses", r.user);
            list.sort(Comparator.comparingInt(a -> -a.getIntValue("is_default")));
            JSONArray out = new JSONArray();
            for (JSONObject a : list) out.add(pick(a, "id", "name", "mobile", "pre_address", "address", "is_default"));
            return new JSONObject().fluentPut("address", out);
        });
        b.route("/Vip/addressUpdate", r -> {
            JSONObject a;
            if (r.str("id").isEmpty()) {
                a = new JSONObject(true);
                a.put("id", b.nextId());
                a.put("vip_id", r.user.getIntValue("id"));
                b.table("addresses").add(a);
            } else {
                a = own(b, r);
            }
            for (String k : new String[]{"name", "mobile", "pre_address", "address"}) a.put(k, r.need(k));
            List<JSONObject> list = RechargeApi.rows(b, "addresses", r.user);
            boolean def = r.integer("is_default") == 1 || list.size() == 1;
            if (def) for (JSONObject o : list) o.put("is_default", 0);
            a.put("is_default", def ? 1 : 0);
            return new Backend.Reply(0, "保存成功", null);
        });
        b.route("/Vip/addressDel", r -> {
            b.table("addresses").remove(own(b, r));
            return new Backend.Reply(0, "删除成功", null);
        });
    }

    static JSONObject config(Backend b) {
        return b.db.getJSONObject("score_config");
    }

    /** The days signed in a row: kept while the last sign-in was today or yesterday. */
    static int streak(JSONObject u) {
        String last = u.getString("last_sign");
        boolean kept = LocalDate.now().toString().equals(last) || LocalDate.now().minusDays(1).toString().equals(last);
        return kept ? u.getIntValue("sign_streak") : 0;
    }

    static JSONObject signForm(Backend b, JSONObject u) {
        boolean today = LocalDate.now().toString().equals(u.getString("last_sign"));
        int streak = streak(u);
        JSONObject cfg = config(b);
        JSONArray rewards = cfg.getJSONArray("sign_rewards"), plain = new JSONArray(), byDay = new JSONArray();
        for (int i = 0; i < rewards.size(); i++) {
            plain.add(String.valueOf(rewards.get(i)));
            byDay.add(new JSONObject(true).fluentPut("day", i + 1).fluentPut("score", String.valueOf(rewards.get(i))));
        }
        JSONObject d = new JSONObject(true);
        d.put("isless", 1);
        d.put("continueSignInNum", streak);
        d.put("continueSignInNum2", streak);
        int earned = 0;
        for (JSONObject l : RechargeApi.rows(b, "scorelogs", u)) if ("签到奖励".equals(l.getString("message"))) earned += l.getIntValue("score");
        d.put("signInScoreCount", earned);
        d.put("signInInfo", cfg.getString("sign_rule"));
        d.put("canSignIn", !today);
        d.put("signInScore", plain);
        d.put("signInScore2", byDay);
        d.put("vip", pick(u, "id", "nickname", "headimgurl", "score"));
        return d;
    }

    static void addScore(Backend b, JSONObject u, int score, String message) {
        u.put("score", u.getIntValue("score") + score);
        JSONObject log = new JSONObject(true);
        log.put("vip_id", u.getIntValue("id"));
        log.put("message", message);
        log.put("score", score);
        log.put("create_time", Backend.now());
        b.table("scorelogs").add(log);
    }

    static List<JSONObject> goods(Backend b) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : b.table("mall_goods")) list.add((JSONObject) o);
        return list;
    }

    static JSONObject good(Backend b, int id) throws Backend.Fail {
        JSONObject g = b.find("mall_goods", "id", id);
        if (g == null) throw new Backend.Fail(1, "商品不存在");
        return g;
    }

    static JSONObject brief(JSONObject g) {
        return pick(g, "id", "name", "score", "list_pic_url");
    }

    static JSONObject own(Backend b, Backend.Req r) throws Backend.Fail {
        JSONObject a = b.find("addresses", "id", r.need("id"));
        if (a == null || a.getIntValue("vip_id") != r.user.getIntValue("id")) throw new Backend.Fail(1, "地址不存在");
        return a;
    }

    static JSONObject pick(JSONObject row, String... keys) {
        JSONObject out = new JSONObject(true);
        for (String k : keys) out.put(k, row.get(k));
        return out;
    }
}
