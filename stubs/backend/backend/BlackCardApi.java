package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Backend stand-in, the main black-gold card (/Card/getInfo, /Card/qrcode, /Card/queryCard,
 * /Card/transformCard, /Card/payLogs, /Card/payLog) and red packets (/Redbag/*). The main card is the
 * user's "cards" row of kind main, its points the user's score; physical cards are "cards" rows of kind
 * real (vip_id 0 while in stock, with password, cvv, balance, score). Binding moves a physical card's
 * balance and points onto the main card. Red packets (table "bonus", grabs in "bonus_detail") take their
 * total from the main card and split it over their count.
 */
public class BlackCardApi {

    static final Random RANDOM = new Random();

    static void register(Backend b) {
        b.route("/Card/getInfo", r -> {
            JSONObject main = AccountApi.first(b, r.user.getIntValue("id"), "main");
            if (main == null || main.getString("no") == null || main.getString("no").isEmpty()) return null;
            JSONObject out = new JSONObject(true);
            out.put("no", main.getString("no"));
            out.put("balance", Backend.yuan(main.getDoubleValue("balance")));
            out.put("score", r.user.getIntValue("score"));
            out.put("couponNum", AccountApi.usableCoupons(b, r.user.getIntValue("id")));
            return out;
        });
        b.route("/Card/qrcode", r -> {
            JSONObject main = main(b, r);
            JSONObject out = RechargeApi.one("cardNo", main.getString("no"));
            out.put("orCardNo", main.getString("no"));
            return out;
        });
        b.route("/Card/queryCard", r -> {
            JSONObject card = real(b, r);
            JSONObject main = AccountApi.first(b, r.user.getIntValue("id"), "main");
            JSONObject out = new JSONObject(true);
            boolean mine = card.getIntValue("vip_id") == r.user.getIntValue("id");
            out.put("new_card", brief(card.getString("no"), mine ? main.getDoubleValue("balance") : card.getDoubleValue("balance"),
                    mine ? r.user.getIntValue("score") : card.getIntValue("score")));
            out.put("old_card", brief(main == null ? "" : main.getString("no"), main == null ? 0 : main.getDoubleValue("balance"), r.user.getIntValue("score")));
            return out;
        });
        b.route("/Card/transformCard", r -> {
            JSONObject card = real(b, r);
            if (card.getIntValue("vip_id") != 0) throw new Backend.Fail(1, "已经绑定！");
            int type = r.integer("type");
            if (type != 1 && type != 2) throw new Backend.Fail(1, "绑定方式错误");
            JSONObject main = AccountApi.first(b, r.user.getIntValue("id"), "main");
            if (main == null) throw new Backend.Fail(1, "未开通会员卡");
            double moved = card.getDoubleValue("balance");
            main.put("balance", PayApi.round(main.getDoubleValue("balance") + moved));
            r.user.put("score", r.user.getIntValue("score") + card.getIntValue("score"));
            if (type == 1 || main.getString("no") == null || main.getString("no").isEmpty()) main.put("no", card.getString("no"));
            card.put("vip_id", r.user.getIntValue("id"));
            card.put("balance", 0);
            card.put("score", 0);
            if (moved > 0) log(b, main, 1, moved, "实体卡转入", card.getString("no"));
            return new Backend.Reply(0, "绑定成功", null);
        });
        b.route("/Card/payLogs", r -> {
            JSONObject main = main(b, r);
            String start = r.str("start_time"), end = r.str("end_time");
            if (!start.isEmpty() && !end.isEmpty() && start.compareTo(end) > 0) throw new Backend.Fail(1, "开始日期不能晚于结束日期");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject log : CardApi.logs(b, main)) {
                String day = log.getString("create_time").substring(0, 10);
                if (!start.isEmpty() && day.compareTo(start) < 0 || !end.isEmpty() && day.compareTo(end) > 0) continue;
                JSONObject row = new JSONObject(true);
                row.put("id", log.getIntValue("id"));
                row.put("type", log.getIntValue("istk") == 0 ? 1 : 2);
                row.put("shop_user", RechargeApi.one("title", log.getString("payee")));
                row.put("total_price", Backend.yuan(log.getDoubleValue("price")));
                row.put("create_time", log.getString("create_time"));
                row.put("score", log.getIntValue("score"));
                rows.add(row);
            }
            return Backend.page(rows, r.page());
        });
        b.route("/Card/payLog", r -> {
            JSONObject main = main(b, r);
            JSONObject log = b.find("cardlogs", "id", r.integer("id"));
            JSONObject out = new JSONObject(true);
            if (log == null || log.getIntValue("card_id") != main.getIntValue("id")) {
                out.put("noOrder", 1);
                return out;
            }
            int type = log.getIntValue("istk") == 0 ? 1 : 2;
            JSONObject order = new JSONObject(true);
            order.put("type", type);
            order.put("status", 1);
            order.put("order_no", log.getString("oid"));
            order.put("total_price", Backend.yuan(log.getDoubleValue("price")));
            order.put("score", log.getIntValue("score"));
            order.put("update_time", log.getString("create_time"));
            out.put("noOrder", 0);
            out.put("payOrder", order);
            JSONObject shop = b.find("shops", "name", log.getString("payee"));
            out.put("shop", RechargeApi.one("name", log.getString("payee")));
            JSONObject agent = RechargeApi.one("name", log.getString("payee"));
            agent.put("agent_no", shop == null ? "" : shop.getString("shop_user_id"));
            out.put("shopAgent", agent);
            return out;
        });

        b.route("/Redbag/awardForm", r -> {
            JSONObject main = AccountApi.first(b, r.user.getIntValue("id"), "main");
            JSONObject card = RechargeApi.one("balance", Backend.yuan(main == null ? 0 : main.getDoubleValue("balance")));
            card.put("vip", vip(r.user));
            JSONObject out = RechargeApi.one("isError", main == null ? 1 : 0);
            out.put("card", card);
            return out;
        });
        b.route("/Redbag/award", r -> {
            JSONObject main = main(b, r);
            int type = r.integer("type"), num = r.integer("num");
            double price = r.num("price");
            if (type != 1 && type != 2) throw new Backend.Fail(1, "红包类型错误");
            if (num < 1 || num > 100) throw new Backend.Fail(1, "红包个数为1至100个");
            long cents = Math.round(price * 100);
            if (cents <= 0 || Math.abs(price * 100 - cents) > 1e-6) throw new Backend.Fail(1, "金额格式错误");
            long total = type == 1 ? cents : cents * num;
            if (total < num) throw new Backend.Fail(1, "每个红包至少0.01元");
            if (total > Math.round(main.getDoubleValue("balance") * 100)) throw new Backend.Fail(1, "超出可用余额!");
            JSONObject bonus = new JSONObject(true);
            bonus.put("id", b.nextId());
            bonus.put("order_no", "HB" + System.currentTimeMillis() + bonus.getIntValue("id"));
            bonus.put("vip_id", r.user.getIntValue("id"));
            bonus.put("type", type);
            bonus.put("num", num);
            bonus.put("total_price", total / 100.0);
            bonus.put("message", r.str("message").isEmpty() ? "恭喜发财，大吉大利" : r.str("message"));
            bonus.put("shares", split(total, num, type == 1));
            bonus.put("endStatus", 1);
            bonus.put("create_time", Backend.now());
            b.table("bonus").add(bonus);
            main.put("balance", PayApi.round(main.getDoubleValue("balance") - total / 100.0));
            log(b, main, 0, total / 100.0, "发红包", bonus.getString("order_no"));
            return new Backend.Reply(0, "红包已生成", RechargeApi.one("bonus", RechargeApi.one("order_no", bonus.getString("order_no"))));
        });
        b.route("/Redbag/logs", r -> {
            int me = r.user.getIntValue("id");
            JSONArray mine = new JSONArray(), grabs = new JSONArray();
            double mineTotal = 0, grabTotal = 0;
            for (Object o : b.table("bonus")) {
                JSONObject bonus = (JSONObject) o;
                if (bonus.getIntValue("vip_id") != me) continue;
                mine.add(0, brief(b, bonus));
                mineTotal += bonus.getDoubleValue("total_price");
            }
            for (Object o : b.table("bonus_detail")) {
                JSONObject d = (JSONObject) o;
                if (d.getIntValue("vip_id") != me) continue;
                JSONObject row = RechargeApi.one("price", Backend.yuan(d.getDoubleValue("price")));
                row.put("create_time", d.getString("create_time"));
                row.put("bonus", brief(b, b.find("bonus", "id", d.getIntValue("bonus_id"))));
                grabs.add(0, row);
                grabTotal += d.getDoubleValue("price");
            }
            JSONObject out = new JSONObject(true);
            out.put("grabBonusTotalPrice", Backend.yuan(grabTotal));
            out.put("grabBonusTotalNum", grabs.size());
            out.put("myBonusTotalPrice", Backend.yuan(mineTotal));
            out.put("myBonusTotalNum", mine.size());
            out.put("myBonus", mine);
            out.put("grabBonus", grabs);
            return out;
        });
        b.route("/Redbag/log", r -> detail(b, r));
        b.route("/Redbag/grab", r -> {
            JSONObject bonus = b.find("bonus", "order_no", r.need("key"));
            if (bonus == null) throw new Backend.Fail(1, "红包不存在");
            int me = r.user.getIntValue("id");
            List<JSONObject> taken = grabs(b, bonus);
            for (JSONObject d : taken) if (d.getIntValue("vip_id") == me) throw new Backend.Fail(1, "您已领取过该红包");
            if (bonus.getIntValue("endStatus") != 1 || taken.size() >= bonus.getIntValue("num")) throw new Backend.Fail(1, "红包已领完");
            long cents = bonus.getJSONArray("shares").getLongValue(taken.size());
            JSONObject main = main(b, r);
            main.put("balance", PayApi.round(main.getDoubleValue("balance") + cents / 100.0));
            log(b, main, 1, cents / 100.0, "领红包", bonus.getString("order_no"));
            JSONObject d = new JSONObject(true);
            d.put("id", b.nextId());
            d.put("bonus_id", bonus.getIntValue("id"));
            d.put("vip_id", me);
            d.put("price", cents / 100.0);
            d.put("create_time", Backend.now());
            b.table("bonus_detail").add(d);
            return RechargeApi.one("price", Backend.yuan(cents / 100.0));
        });
    }

    /** Splits total cents into num shares: equal, or random with at least one cent each, summing to total. */
    public static JSONArray split(long total, int num, boolean random) {
        JSONArray shares = new JSONArray();
        long left = total;
        for (int i = num; i > 0; i--) {
            long share = !random ? total / num : i == 1 ? left : 1 + (long) (RANDOM.nextDouble() * (2 * (left / i) - 1));
            share = Math.min(share, left - (i - 1));
            shares.add(share);
            left -= share;
        }
        return shares;
    }

    static JSONObject detail(Backend b, Backend.Req r) throws Backend.Fail {
        JSONObject bonus = b.find("bonus", "order_no", r.need("key"));
        if (bonus == null) return RechargeApi.one("isNone", 1);
        int me = r.user.getIntValue("id");
        List<JSONObject> taken = grabs(b, bonus);
        JSONArray rows = new JSONArray();
        long top = -1, grabbed = 0;
        for (JSONObject d : taken) top = Math.max(top, Math.round(d.getDoubleValue("price") * 100));
        JSONObject myGrab = null;
        for (JSONObject d : taken) {
            JSONObject row = new JSONObject(true);
            row.put("vip", vip(b.find("users", "id", d.getIntValue("vip_id"))));
            row.put("price", Backend.yuan(d.getDoubleValue("price")));
            row.put("create_time", d.getString("create_time"));
            row.put("islucky", bonus.getIntValue("type") == 1 && taken.size() == bonus.getIntValue("num") && Math.round(d.getDoubleValue("price") * 100) == top ? 1 : 0);
            rows.add(row);
            grabbed += Math.round(d.getDoubleValue("price") * 100);
            if (d.getIntValue("vip_id") == me) myGrab = RechargeApi.one("price", Backend.yuan(d.getDoubleValue("price")));
        }
        JSONObject out = brief(b, bonus);
        out.put("num", bonus.getIntValue("num"));
        out.put("message", bonus.getString("message"));
        out.put("bonus_detail", rows);
        JSONObject data = RechargeApi.one("isNone", 0);
        data.put("ismine", bonus.getIntValue("vip_id") == me ? 1 : 0);
        data.put("endStatus", bonus.getIntValue("endStatus"));
        data.put("grabNum", taken.size());
        data.put("grabPrice", Backend.yuan(grabbed / 100.0));
        data.put("bonusDetail", myGrab);
        data.put("bonus", out);
        return data;
    }

    static List<JSONObject> grabs(Backend b, JSONObject bonus) {
        return b.where("bonus_detail", "bonus_id", bonus.getIntValue("id"));
    }

    static JSONObject brief(Backend b, JSONObject bonus) {
        JSONObject row = RechargeApi.one("order_no", bonus.getString("order_no"));
        row.put("total_price", Backend.yuan(bonus.getDoubleValue("total_price")));
        row.put("create_time", bonus.getString("create_time"));
        row.put("vip", vip(b.find("users", "id", bonus.getIntValue("vip_id"))));
        return row;
    }

    static JSONObject vip(JSONObject user) {
        return user == null ? new JSONObject() : CarWashApi.pick(user, "id", "nickname", "headimgurl", "score");
    }

    static JSONObject brief(String no, double balance, int score) {
        JSONObject c = RechargeApi.one("card_no", no);
        c.put("balance", balance);
        c.put("score", score);
        return c;
    }

    /** The signed-in user's main card, or a refusal. */
    static JSONObject main(Backend b, Backend.Req r) throws Backend.Fail {
        JSONObject main = AccountApi.first(b, r.user.getIntValue("id"), "main");
        if (main == null) throw new Backend.Fail(1, "还未绑定黑金卡");
        return main;
    }

    /** The physical card the form names by no, password and cvv, or a refusal. */
    static JSONObject real(Backend b, Backend.Req r) throws Backend.Fail {
        // By kind too: once bound, the main card carries the same number.
        JSONObject card = null;
        String no = r.need("no");
        for (Object o : b.table("cards")) if ("real".equals(((JSONObject) o).getString("kind")) && no.equals(((JSONObject) o).getString("no"))) card = (JSONObject) o;
        if (card == null || !r.need("password").equals(card.getString("password")) || !r.need("cvv").equals(card.getString("cvv"))) {
            throw new Backend.Fail(1, "卡号、密码或CVV错误");
        }
        if (card.getIntValue("vip_id") != 0 && card.getIntValue("vip_id") != r.user.getIntValue("id")) throw new Backend.Fail(1, "该卡已被他人绑定");
        return card;
    }

    static void log(Backend b, JSONObject card, int istk, double price, String message, String oid) {
        JSONObject log = new JSONObject(true);
        log.put("id", b.nextId());
        log.put("card_id", card.getIntValue("id"));
        log.put("vip_id", card.getIntValue("vip_id"));
        log.put("istk", istk);
        log.put("price", price);
        log.put("message", message);
        log.put("payee", message);
        log.put("type", 0);
        log.put("oid", oid);
        log.put("card_no", card.getString("no"));
        log.put("create_time", Backend.now());
        b.table("cardlogs").add(log);
    }
}
