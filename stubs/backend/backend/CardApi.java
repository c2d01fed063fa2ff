package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Backend stand-in, the card package (/BusinessCard/* 商联卡, /BlackCard/* 黑金卡) and the main card's
 * balance (/Card/balance): pre-issued cards in table "cards" (kind business|black, vip_id 0 while in
 * stock) bound by number, password and CVV; their transactions are the "cardlogs" rows payments leave.
 */
public class CardApi {

    static void register(Backend b) {
        for (String kind : new String[]{"business", "black"}) {
            String base = kind.equals("business") ? "/BusinessCard" : "/BlackCard";
            b.route(base + "/cardList", r -> {
                JSONArray out = new JSONArray();
                for (JSONObject c : PayApi.cards(b, r.user.getIntValue("id"), kind)) {
                    JSONObject row = CarWashApi.pick(c, "id", "no", "type", "imgshow", "is_giving");
                    row.put("balance", c.getDoubleValue("balance"));
                    out.add(row);
                }
                return out;
            });
            b.route(base + "/addCard", r -> {
                CanteenApi.bind(b, r, kind);
                return new Backend.Reply(0, kind.equals("business") ? "商联卡添加成功" : "黑金卡添加成功", null);
            });
            CanteenApi.cardRoutes(b, base, kind);
            b.route(base + "/giveCard", r -> {
                JSONObject c = CanteenApi.card(b, r, kind, "cardId");
                if (c.getIntValue("is_giving") == 1) throw new Backend.Fail(1, "该卡正在转赠中");
                c.put("is_giving", 1);
                return new Backend.Reply(0, "转赠已发出", null);
            });
        }
        b.route("/Card/balance", r -> {
            JSONObject main = AccountApi.first(b, r.user.getIntValue("id"), "main");
            if (main == null) throw new Backend.Fail(1, "未开通会员卡");
            JSONArray logarr = new JSONArray();
            for (JSONObject log : logs(b, main)) {
                JSONObject row = CarWashApi.pick(log, "message", "create_time");
                row.put("price", (log.getIntValue("istk") == 0 ? "-" : "+") + Backend.yuan(log.getDoubleValue("price")));
                logarr.add(row);
            }
            JSONObject out = RechargeApi.one("balance", Backend.yuan(main.getDoubleValue("balance")));
            out.put("logarr", logarr);
            return out;
        });
        // Paid merchant payments (scan-to-pay, payment code), newest first; attach names what paid them.
        b.route("/Vip/shopOrder", r -> {
            JSONArray out = new JSONArray();
            for (Object o : b.table("compay")) {
                JSONObject bill = (JSONObject) o;
                if (bill.getIntValue("vip_id") != r.user.getIntValue("id") || bill.getIntValue("status") == 0) continue;
                JSONObject row = CarWashApi.pick(bill, "type", "scene", "source", "shop_id", "shop_user_id", "vip_id", "status", "shop_name");
                row.put("id", bill.getString("compay_id").substring(1));
                row.put("compay_order", bill.getLongValue("compay_order"));
                row.put("total_price", Backend.yuan(bill.getDoubleValue("total_price")));
                row.put("pay_price", Backend.yuan(bill.getDoubleValue("pay_price")));
                StringBuilder paid = new StringBuilder();
                for (Object p : bill.getJSONArray("split") == null ? new JSONArray() : bill.getJSONArray("split")) {
                    String kind = ((JSONObject) p).getString("kind");
                    paid.append(paid.length() == 0 ? "" : "+").append("main".equals(kind) ? "主卡" : "black".equals(kind) ? "黑金卡"
                            : "business".equals(kind) ? "商联卡" : "微信");
                }
                row.put("attach", paid.toString());
                String time = bill.containsKey("pay_time") ? bill.getString("pay_time") : bill.getString("create_time");
                row.put("time", time);
                try {
                    row.put("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000);
                } catch (java.text.ParseException e) {
                    throw new Backend.Fail(1, e.getMessage());
                }
                out.add(0, row);
            }
            return out;
        });
    }

    /** The card's transactions, newest first. */
    static List<JSONObject> logs(Backend b, JSONObject card) {
        List<JSONObject> rows = b.where("cardlogs", "card_id", card.getIntValue("id"));
        rows.sort((x, y) -> y.getString("create_time").compareTo(x.getString("create_time")));
        return rows;
    }
}
