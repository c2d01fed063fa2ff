/*
 * Turns HTTP requests into Netpay and Compay bills kept in backend tables, and settles those bills
 * for the socket layer. split walks the card kinds chosen by the bill's pay-method code (or main,
 * black and business for Compay), takes from each undeleted card of the user as much of the
 * remaining price as its balance allows, and leaves any rest as a WeChat part; it stores that
 * split and the is_code flag on the bill. pay reuses the stored split, or builds one if none is
 * stored. It checks paid status, the account lock and the password: type 2 sets a six-digit
 * password, and each wrong one counts toward the lock at five. It answers 202 while a WeChat part
 * remains, drops the split when a card cannot cover its part, and otherwise debits every card,
 * writes card logs, marks the bill paid and runs each onPaid hook.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BiConsumer;

/**
 * Backend stand-in, payment core: Netpay bills (online orders) and Compay orders (scan-to-pay and
 * payment code), the split of a bill over the user's card balances, settling it, and the account lock.
 */
public class PayApi {

    /** Card kinds in the split, with the key of their share in the 201 answer. */
    static final String[][] SHARES = {{"main", "main_total"}, {"black", "hj_total"}, {"business", "sl_total"},
            {"canteen", "jc_total"}, {"global", "th_total"}};
    /** Pay-method code of a Netpay bill → the card kind it draws on (the rest is paid by WeChat). */
    static String kindOfType(int type) {
        switch (type) {
            case 1: case 4: return "black";
            case 2: case 5: return "business";
            case 8: return "global";
            // The canteen screen's main-card top-up (no method list; its WeChat is 6): its canteen card.
            case 9: return "canteen";
            default: return null;
        }
    }

    /** What a paid bill does to the order it pays for (registered by each area). */
    static final List<BiConsumer<Backend, JSONObject>> onPaid = new ArrayList<>();
    static final int LOCK_AFTER = 5;
    static final double NO_PASSWORD_LIMIT = 1000;
    static final Random random = new Random();

    static void register(Backend b) {
        b.route("/Netpay/preOrder", r -> {
            JSONObject bill = bill(b, r, "netpay_id", "N" + b.nextId());
            bill.put("attach", parseAttach(r.str("attach")));
            b.table("netpay").add(bill);
            return ids(r, bill, "netpay_id");
        });
        b.route("/Compay/preOrder", r -> {
            JSONObject bill = bill(b, r, "compay_id", "C" + b.nextId());
            bill.put("shop_id", r.str("shop_id"));
            bill.put("shop_user_id", r.str("shop_user_id"));
            JSONObject shop = b.find("shops", "id", r.str("shop_id"));
            bill.put("shop_name", shop == null ? "" : shop.getString("name"));
            bill.put("compay_order", r.str("compay_order"));
            bill.put("attach", r.str("attach"));
            b.table("compay").add(bill);
            return ids(r, bill, "compay_id");
        });
        b.route("/Vip/checkLock", r -> {
            if (r.user.getIntValue("locked") != 0) throw new Backend.Fail(1, "支付密码错误次数过多，账户已锁定");
            return null;
        });
        // The merchant's scanner is another device: the driver plays it through this path.
        b.route("/_merchant/scan", r -> {
            JSONObject shop = b.find("shops", "id", r.need("shop_id"));
            if (shop == null) throw new Backend.Fail(1, "商户不存在");
            JSONObject order = new JSONObject(true);
            order.put("paytype", "1");
            order.put("compay_order", System.currentTimeMillis() * 10 + random.nextInt(10));
            order.put("payprice", r.need("price"));
            order.put("shop_name", shop.getString("name"));
            order.put("source", "2");
            order.put("shop_id", shop.getIntValue("id"));
            order.put("shop_user_id", shop.getString("shop_user_id"));
            if (!b.ws.merchantScan(r.need("paycode"), order)) throw new Backend.Fail(1, "付款码无效");
            return order;
        });
    }

    private static JSONObject bill(Backend b, Backend.Req r, String idKey, String id) throws Backend.Fail {
        double price = r.num("pay_price") > 0 ? r.num("pay_price") : r.num("total_price");
        if (price <= 0) throw new Backend.Fail(1, "金额不正确");
        JSONObject bill = new JSONObject(true);
        bill.put(idKey, id);
        bill.put("vip_id", r.user.getIntValue("id"));
        bill.put("type", r.integer("type"));
        bill.put("total_price", r.num("total_price"));
        bill.put("pay_price", price);
        bill.put("scene", r.str("scene"));
        bill.put("source", r.str("source"));
        bill.put("status", 0);
        bill.put("create_time", Backend.now());
        return bill;
    }

    private static JSONObject ids(Backend.Req r, JSONObject bill, String idKey) {
        JSONObject out = new JSONObject(true);
        out.put("vip_id", r.user.getIntValue("id"));
        out.put(idKey, bill.getString(idKey));
        return out;
    }

    private static Object parseAttach(String attach) {
        try {
            return JSON.parseObject(attach);
        } catch (Exception e) {
            return attach;
        }
    }

    /** The bill a socket message names, if it is the user's. */
    static JSONObject bill(Backend b, String cls, JSONObject content, int vip) {
        if (content == null) return null;
        boolean net = "Netpay".equals(cls);
        JSONObject bill = b.find(net ? "netpay" : "compay", net ? "netpay_id" : "compay_id",
                content.getString(net ? "netpay_id" : "compay_id"));
        return bill != null && bill.getIntValue("vip_id") == vip ? bill : null;
    }

    static List<JSONObject> cards(Backend b, int vip, String kind) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : b.table("cards")) {
            JSONObject c = (JSONObject) o;
            if (c.getIntValue("vip_id") == vip && kind.equals(c.getString("kind")) && c.getIntValue("is_del") == 0) {
                out.add(c);
            }
        }
        return out;
    }

    /**
     * Splits the bill over the user's balances (the answer 201) and keeps the split on the bill; a 商联卡
     * bill of a user without one is refused as the payment code is (444).
     */
    static JSONObject split(Backend b, JSONObject bill) throws Backend.Fail {
        int vip = bill.getIntValue("vip_id");
        boolean net = bill.containsKey("netpay_id");
        List<String> kinds = new ArrayList<>();
        if (net) {
            String k = kindOfType(bill.getIntValue("type"));
            if ("business".equals(k)) needBusinessCard(b, vip);
            if (k != null) kinds.add(k);
        } else {
            kinds.add("main");
            kinds.add("black");
            kinds.add("business");
        }
        double left = bill.getDoubleValue("pay_price");
        JSONObject d = new JSONObject(true);
        JSONArray list = new JSONArray();
        for (String[] share : SHARES) d.put(share[1], 0.0);
        for (String kind : kinds) {
            for (JSONObject card : cards(b, vip, kind)) {
                double take = Math.min(left, card.getDoubleValue("balance"));
                if (take <= 0) continue;
                left = round(left - take);
                for (String[] share : SHARES) {
                    if (share[0].equals(kind)) d.put(share[1], round(d.getDoubleValue(share[1]) + take));
                }
                list.add(part(bill, take, card.getString("no"), card.getIntValue("id"), kind));
            }
        }
        d.put("wx_total", left);
        if (left > 0) list.add(part(bill, left, "", 0, "wx"));
        JSONObject user = b.user(vip);
        boolean hasPass = !user.getString("pay_password").isEmpty();
        boolean noPass = user.getIntValue("pay_without_password") == 1 && bill.getDoubleValue("pay_price") <= NO_PASSWORD_LIMIT;
        bill.put("split", list);
        bill.put("is_code", noPass ? 0 : 1);
        JSONObject out = new JSONObject(true);
        for (String key : new String[]{"hj_total", "sl_total", "wx_total", "th_total", "jc_total", "main_total"}) {
            out.put(key, Backend.yuan(key.equals("wx_total") ? left : d.getDoubleValue(key)));
        }
        out.put("price_total", Backend.yuan(bill.getDoubleValue("pay_price")));
        out.put("is_card", list.size() > (left > 0 ? 1 : 0) ? 1 : 0);
        out.put("is_code", noPass ? 0 : 1);
        out.put("is_pass", hasPass ? 1 : 0);
        String idKey = net ? "netpay_id" : "compay_id";
        out.put(idKey, bill.getString(idKey));
        out.put("list", list);
        return out;
    }

    private static JSONObject part(JSONObject bill, double price, String cardNo, int cardId, String kind) {
        JSONObject p = new JSONObject(true);
        boolean net = bill.containsKey("netpay_id");
        p.put("son_price", price);
        p.put("vip_id", bill.getIntValue("vip_id"));
        p.put(net ? "netpay_order_id" : "compay_order_id", bill.getString(net ? "netpay_id" : "compay_id"));
        p.put("order_no", System.nanoTime());
        p.put("out_order_no", "");
        p.put("card_no", cardNo);
        p.put("card_id", cardId);
        p.put("kind", kind);
        p.put("type", "wx".equals(kind) ? 6 : "black".equals(kind) ? 1 : "business".equals(kind) ? 2 : 9);
        return p;
    }

    /** Pays the bill: {socket code, msg}. Balances are debited only when nothing is left for WeChat. */
    static String[] pay(Backend b, JSONObject bill, boolean withPassword, JSONObject content) throws Backend.Fail {
        JSONObject user = b.user(bill.getIntValue("vip_id"));
        if (bill.getIntValue("status") == 1) return new String[]{"204", "订单已支付"};
        if (user.getIntValue("locked") != 0) return new String[]{"444", "支付密码错误次数过多，账户已锁定"};
        if (bill.get("split") == null) split(b, bill);
        if (withPassword) {
            String pass = content.getString("finalpass");
            if (content.getIntValue("type") == 2) {
                if (!user.getString("pay_password").isEmpty()) return new String[]{"204", "已设置过支付密码"};
                if (pass == null || !pass.matches("\\d{6}")) return new String[]{"204", "支付密码须为6位数字"};
                user.put("pay_password", pass);
            } else if (!user.getString("pay_password").equals(pass)) {
                int wrong = user.getIntValue("wrong_pass") + 1;
                user.put("wrong_pass", wrong);
                if (wrong >= LOCK_AFTER) user.put("locked", 1);
                return new String[]{"204", "支付密码错误，还可尝试" + Math.max(0, LOCK_AFTER - wrong) + "次"};
            }
            user.put("wrong_pass", 0);
        } else if (bill.getIntValue("is_code") != 0) {
            return new String[]{"204", "请输入支付密码"};
        }
        JSONArray parts = bill.getJSONArray("split");
        for (Object o : parts) {
            JSONObject p = (JSONObject) o;
            if ("wx".equals(p.getString("kind"))) return new String[]{"202", "请在微信中完成支付"};
        }
        for (Object o : parts) {
            JSONObject p = (JSONObject) o;
            JSONObject card = b.find("cards", "id", p.getIntValue("card_id"));
            if (card == null || card.getDoubleValue("balance") < p.getDoubleValue("son_price")) {
                bill.remove("split");
                return new String[]{"204", "余额不足"};
            }
        }
        for (Object o : parts) {
            JSONObject p = (JSONObject) o;
            JSONObject card = b.find("cards", "id", p.getIntValue("card_id"));
            card.put("balance", round(card.getDoubleValue("balance") - p.getDoubleValue("son_price")));
            JSONObject log = new JSONObject(true);
            log.put("id", b.nextId());
            log.put("card_id", card.getIntValue("id"));
            log.put("vip_id", user.getIntValue("id"));
            log.put("istk", 0);
            log.put("price", p.getDoubleValue("son_price"));
            log.put("message", bill.getString("scene"));
            log.put("payee", bill.containsKey("shop_name") ? bill.getString("shop_name") : bill.getString("scene"));
            log.put("type", bill.getIntValue("type"));
            log.put("oid", p.getString("order_no"));
            log.put("card_no", card.getString("no"));
            log.put("create_time", Backend.now());
            b.table("cardlogs").add(log);
        }
        bill.put("status", 1);
        bill.put("pay_time", Backend.now());
        for (BiConsumer<Backend, JSONObject> hook : onPaid) hook.accept(b, bill);
        return new String[]{"203", "支付成功"};
    }

    /** The parameters the app hands to WeChat Pay for the WeChat share. */
    static JSONObject wxParams(JSONObject bill) {
        JSONObject d = new JSONObject(true);
        d.put("appid", "YOUR_WECHAT_APP_ID");
        d.put("partnerid", "local");
        d.put("prepayid", "wx" + bill.getString(bill.containsKey("netpay_id") ? "netpay_id" : "compay_id"));
        d.put("package", "Sign=WXPay");
        d.put("noncestr", Long.toHexString(random.nextLong()));
        d.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        d.put("sign", Backend.md5(d.toJSONString()));
        return d;
    }

    /** A user without a 商联卡 is refused what draws on one (444). */
    static void needBusinessCard(Backend b, int vip) throws Backend.Fail {
        if (cards(b, vip, "business").isEmpty()) throw new Backend.Fail(444, "未绑定商联卡");
    }

    static String newPayCode() {
        StringBuilder code = new StringBuilder("28");
        for (int i = 0; i < 16; i++) code.append(random.nextInt(10));
        return code.toString();
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
