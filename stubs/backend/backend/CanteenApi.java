package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Backend stand-in, canteen cards (/CanteenCard/*) and vouchers (/VoucherCard/*): pre-issued cards in
 * table "cards" (kind canteen|voucher, vip_id 0 while in stock, with password and cvv) bound by
 * number, password and CVV; their transactions in "cardlogs"; top-up orders (table "topups", made by
 * /CanteenCard/recharge and /Card/recharge) credited to the card with a log when the Netpay bill naming
 * them ({"recharge_order_id","type":"9"|"8"}) is paid.
 */
public class CanteenApi {

    static void register(Backend b) {
        PayApi.onPaid.add(CanteenApi::paid);
        for (String kind : new String[]{"canteen", "voucher"}) {
            String base = kind.equals("canteen") ? "/CanteenCard" : "/VoucherCard";
            b.route(base + "/addCard", r -> {
                JSONObject card = bind(b, r, kind);
                if (kind.equals("voucher")) return new Backend.Reply(0, "提货凭证添加成功", null);
                return new Backend.Reply(0, "就餐卡绑定成功", RechargeApi.one("canteenCardId", card.getIntValue("id")));
            });
            cardRoutes(b, base, kind);
        }
        b.route("/VoucherCard/cardList", r -> {
            List<Object> out = new ArrayList<>();
            for (JSONObject c : PayApi.cards(b, r.user.getIntValue("id"), "voucher")) {
                JSONObject row = CarWashApi.pick(c, "id", "no", "type", "is_del");
                row.put("iszero", c.getDoubleValue("balance") > 0 ? 0 : 1);
                out.add(row);
            }
            return new com.alibaba.fastjson.JSONArray(out);
        });
        b.route("/CanteenCard/unBandCard", r -> {
            JSONObject c = card(b, r, "canteen");
            c.put("vip_id", 0);
            return new Backend.Reply(0, "解绑成功", null);
        });
        b.route("/CanteenCard/payonline", r -> {
            JSONObject c = card(b, r, "canteen", "id");
            JSONObject out = RechargeApi.one("cardno", c.getString("no"));
            out.put("vipname", r.user.getString("nickname"));
            return out;
        });
        // type: 5 全球购余额, 1 黑金卡, 2 商联卡, 3 微信 (the pay way; the bill carries its own code).
        b.route("/CanteenCard/recharge", r -> topup(b, r, card(b, r, "canteen", "id")));
        // type 92 from the black-gold card screen, 93 from the canteen screen: the main card either way.
        b.route("/Card/recharge", r -> {
            JSONObject main = AccountApi.first(b, r.user.getIntValue("id"), "main");
            if (main == null) throw new Backend.Fail(1, "未开通会员卡");
            return topup(b, r, main);
        });
    }

    /** Binds a stock card to the user when its password and CVV match. */
    static JSONObject bind(Backend b, Backend.Req r, String kind) throws Backend.Fail {
        String no = r.need("no").trim();
        JSONObject card = null;
        for (Object o : b.table("cards")) {
            JSONObject c = (JSONObject) o;
            if (kind.equals(c.getString("kind")) && no.equals(c.getString("no"))) card = c;
        }
        if (card == null) throw new Backend.Fail(1, "卡号不存在");
        if (!r.str("password").equals(card.getString("password")) || !r.str("cvv").equals(card.getString("cvv"))) {
            throw new Backend.Fail(1, "卡密码或CVV错误");
        }
        int me = r.user.getIntValue("id"), owner = card.getIntValue("vip_id");
        if (owner == me && card.getIntValue("is_del") == 0) throw new Backend.Fail(1, "该卡已绑定");
        if (owner != 0 && owner != me) throw new Backend.Fail(1, "该卡已被其他用户绑定");
        card.put("vip_id", me);
        card.put("is_del", 0);
        return card;
    }

    /**
     * A bound card's detail, its removal, its transactions by month (filtered by month and text) and
     * one transaction, under base: served alike for canteen, voucher, business and black-gold cards.
     */
    static void cardRoutes(Backend b, String base, String kind) {
        b.route(base + "/getDetail", r -> {
            JSONObject c = card(b, r, kind);
            JSONObject out = CarWashApi.pick(c, "id", "no", "type", "imgshow", "is_giving");
            out.put("original_no", c.getString("original_no"));
            out.put("balance", c.getDoubleValue("balance"));
            return RechargeApi.one("card", out);
        });
        b.route(base + "/delCard", r -> {
            card(b, r, kind).put("is_del", 1);
            return new Backend.Reply(0, "删除成功", null);
        });
        b.route(base + "/getLogList", r -> {
            JSONObject c = card(b, r, kind);
            String date = r.str("date"), q = r.str("searchVal").trim();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject log : CardApi.logs(b, c)) {
                if (!date.isEmpty() && !log.getString("create_time").startsWith(date)) continue;
                if (!q.isEmpty() && !(log.getString("message") + " " + log.getString("payee") + " " + log.getString("oid")).contains(q)) continue;
                JSONObject row = CarWashApi.pick(log, "id", "message", "istk", "type", "create_time");
                row.put("time", log.getString("create_time").substring(0, 16));
                row.put("price", Backend.yuan(log.getDoubleValue("price")));
                rows.add(row);
            }
            return RechargeApi.byMonth(rows, "create_time");
        });
        b.route(base + "/getLogDetail", r -> {
            JSONObject log = b.find("cardlogs", "id", r.need("logId"));
            JSONObject c = log == null ? null : b.find("cards", "id", log.getIntValue("card_id"));
            if (c == null || c.getIntValue("vip_id") != r.user.getIntValue("id") || !kind.equals(c.getString("kind"))) {
                throw new Backend.Fail(1, "记录不存在");
            }
            JSONObject d = CarWashApi.pick(log, "type", "istk", "message", "create_time", "oid", "payee");
            d.put("price", Backend.yuan(log.getDoubleValue("price")));
            d.put("card_no", c.getString("no"));
            d.put("account", c.getString("no"));
            return d;
        });
    }

    static JSONObject card(Backend b, Backend.Req r, String kind) throws Backend.Fail {
        return card(b, r, kind, "detailId");
    }

    /** One of the user's own cards of the kind, by the id the parameter holds. */
    static JSONObject card(Backend b, Backend.Req r, String kind, String param) throws Backend.Fail {
        JSONObject c = b.find("cards", "id", r.need(param));
        if (c == null || c.getIntValue("vip_id") != r.user.getIntValue("id") || !kind.equals(c.getString("kind"))
                || c.getIntValue("is_del") != 0) {
            throw new Backend.Fail(1, "卡不存在");
        }
        return c;
    }

    /** A pending top-up of the card; data is its id. */
    static Object topup(Backend b, Backend.Req r, JSONObject card) throws Backend.Fail {
        double price = r.num("price");
        if (price <= 0 || PayApi.round(price) != price) throw new Backend.Fail(1, "请输入正确的充值金额");
        JSONObject o = new JSONObject(true);
        o.put("id", b.nextId());
        o.put("vip_id", r.user.getIntValue("id"));
        o.put("card_id", card.getIntValue("id"));
        o.put("kind", card.getString("kind"));
        o.put("type", r.integer("type"));
        o.put("price", price);
        o.put("status", 0);
        o.put("create_time", Backend.now());
        b.table("topups").add(o);
        return o.getString("id");
    }

    /** A paid bill naming a pending top-up: the card's balance goes up, with a card log. */
    static void paid(Backend b, JSONObject bill) {
        JSONObject a = bill.get("attach") instanceof JSONObject ? bill.getJSONObject("attach") : null;
        if (a == null || a.getString("recharge_order_id") == null) return;
        JSONObject o = b.find("topups", "id", a.getString("recharge_order_id"));
        if (o == null || o.getIntValue("vip_id") != bill.getIntValue("vip_id") || o.getIntValue("status") != 0) return;
        if (bill.getDoubleValue("pay_price") < o.getDoubleValue("price") - 0.005) return;
        JSONObject card = b.find("cards", "id", o.getIntValue("card_id"));
        if (card == null) return;
        o.put("status", 1);
        card.put("balance", PayApi.round(card.getDoubleValue("balance") + o.getDoubleValue("price")));
        JSONObject log = new JSONObject(true);
        log.put("id", b.nextId());
        log.put("card_id", card.getIntValue("id"));
        log.put("vip_id", o.getIntValue("vip_id"));
        log.put("istk", 1);
        log.put("price", o.getDoubleValue("price"));
        log.put("message", bill.getString("scene"));
        log.put("payee", bill.getString("scene"));
        log.put("type", bill.getIntValue("type"));
        log.put("oid", bill.getString("netpay_id"));
        log.put("card_no", card.getString("no"));
        log.put("create_time", Backend.now());
        b.table("cardlogs").add(log);
    }
}
