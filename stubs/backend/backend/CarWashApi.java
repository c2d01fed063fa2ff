package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Backend stand-in, car services and e-cards: car-wash coupons (/Cdd/*, goods "cdd_goods", coupons
 * "cdd_coupons") and Walmart e-cards (/Wem/*, goods "wem_goods", cards "wem_cards") bought as goods
 * orders (table "goodsorders"; paid through the Netpay bill naming {"oid"}, which issues N coupons or
 * cards), and the imported-car catalogue (/Car/*, tables "carcates" and "cars").
 */
public class CarWashApi {

    static final int MAX_NUM = 10;
    static final Random random = new Random();

    static void register(Backend b) {
        PayApi.onPaid.add(CarWashApi::paid);

        // ---- car wash ----
        b.route("/Cdd/getList", r -> pick(b.table("cdd_goods"), "id", "title", "listpic", "price"));
        b.route("/Cdd/getDetail", r -> {
            JSONObject g = goods(b, "cdd_goods", r.integer("id"));
            JSONObject d = pick(g, "id", "title", "listpic", "price", "desc");
            d.put("num", 1);
            return d;
        });
        b.route("/Cdd/order", r -> order(b, r, "cdd"));
        b.route("/Cdd/getMyCoupon", r -> Backend.page(mine(b, "cdd_coupons", r.user), r.page()));
        b.route("/Cdd/touse", r -> use(b, "cdd_coupons", r));
        // Two screens read this list: the car-service orders (paged) and the personal order list
        // (all, as recharge-style rows of type 99); each row carries both shapes.
        b.route("/Cdd/cddOrder", r -> {
            List<Object> rows = new ArrayList<>();
            for (JSONObject o : paidOrders(b, r.user, "cdd")) {
                JSONObject row = pick(o, "id", "oid", "title", "create_time", "status");
                row.put("type", 99);
                row.put("totalprice", Backend.yuan(o.getDoubleValue("price")));
                row.put("price", Backend.yuan(o.getDoubleValue("price")));
                row.put("time", o.getString("create_time").substring(0, 16));
                rows.add(row);
            }
            return r.str("page").isEmpty() ? new JSONArray(rows) : Backend.page(rows, r.page());
        });
        // The shared transaction-detail screen reads a car-wash order (by its oid) as a recharge-style detail.
        b.route("/Cdd/rechargeDetail", r -> {
            JSONObject o = b.find("goodsorders", "oid", r.need("oid"));
            if (o == null || o.getIntValue("vip_id") != r.user.getIntValue("id")) throw new Backend.Fail(1, "订单不存在");
            JSONObject d = pick(o, "paytype", "status", "create_time", "oid");
            d.put("payee", "车点点");
            d.put("price", Backend.yuan(o.getDoubleValue("price")));
            d.put("cardArr", o.getString("pay_card_no").isEmpty() ? new JSONArray() : new JSONArray(List.of(o.getString("pay_card_no"))));
            d.put("account", "");
            d.put("message", o.getString("title"));
            return d;
        });
        b.route("/Cdd/getLogDetail", r -> {
            JSONObject o = b.find("goodsorders", "id", r.need("id"));
            if (o == null || o.getIntValue("vip_id") != r.user.getIntValue("id")) throw new Backend.Fail(1, "订单不存在");
            JSONObject d = pick(o, "paytypename", "pay_card_no", "create_time", "oid", "status");
            d.put("totalprice", Backend.yuan(o.getDoubleValue("price")));
            return d;
        });

        // ---- Walmart e-cards ----
        b.route("/Wem/getList", r -> pick(b.table("wem_goods"), "id", "listpic", "price"));
        b.route("/Wem/getDetail", r -> {
            JSONObject d = pick(goods(b, "wem_goods", r.integer("id")), "id", "listpic", "price", "desc");
            d.put("num", 1);
            return d;
        });
        b.route("/Wem/order", r -> order(b, r, "wem"));
        b.route("/Wem/getMyCoupon", r -> Backend.page(mine(b, "wem_cards", r.user), r.page()));
        b.route("/Wem/touse", r -> use(b, "wem_cards", r));

        // ---- imported cars ----
        b.route("/Car/cateList", r -> b.table("carcates"));
        b.route("/Car/getList", r -> cars(b, r));
        b.route("/Car/getSearchList", r -> cars(b, r));
        b.route("/Car/carDetail", r -> {
            JSONObject c = b.find("cars", "id", r.need("id"));
            if (c == null) throw new Backend.Fail(1, "车型不存在");
            JSONObject d = pick(c, "brand", "model", "min_price", "max_price", "tel", "content", "album");
            if (d.getJSONArray("album").isEmpty()) d.put("album", new JSONArray(List.of(c.getString("index_big_pic"))));
            return d;
        });
    }

    /** Cars of a category (0 = all) whose brand, model or edition holds the search text. */
    static JSONArray cars(Backend b, Backend.Req r) {
        JSONArray out = new JSONArray();
        String q = r.str("searchVal").trim();
        for (Object o : b.table("cars")) {
            JSONObject c = (JSONObject) o;
            if (r.integer("cateId") != 0 && c.getIntValue("cate_id") != r.integer("cateId")) continue;
            if (!(c.getString("brand") + c.getString("model") + c.getString("edition")).contains(q)) continue;
            out.add(pick(c, "id", "brand", "model", "edition", "listpic", "min_price", "max_price"));
        }
        return out;
    }

    static JSONObject goods(Backend b, String table, int id) throws Backend.Fail {
        JSONObject g = b.find(table, "id", id);
        if (g == null) throw new Backend.Fail(1, "商品不存在");
        return g;
    }

    /** A pending order of num pieces at the goods' price: {oid, price}. */
    static JSONObject order(Backend b, Backend.Req r, String kind) throws Backend.Fail {
        JSONObject g = goods(b, kind + "_goods", r.integer("gid"));
        int num = r.integer("num");
        if (num < 1 || num > MAX_NUM) throw new Backend.Fail(1, "购买数量须为1到" + MAX_NUM + "张");
        JSONObject o = new JSONObject(true);
        int id = b.nextId();
        o.put("id", id);
        o.put("oid", (kind.equals("cdd") ? "CDD" : "WEM") + new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + id);
        o.put("kind", kind);
        o.put("vip_id", r.user.getIntValue("id"));
        o.put("gid", g.getIntValue("id"));
        o.put("num", num);
        o.put("price", PayApi.round(g.getDoubleValue("price") * num));
        o.put("title", kind.equals("cdd") ? g.getString("title") : "沃尔玛电子卡" + g.getString("price") + "元");
        o.put("status", 0);
        o.put("paytypename", "");
        o.put("paytype", "");
        o.put("pay_card_no", "");
        o.put("create_time", Backend.now());
        b.table("goodsorders").add(o);
        return pick(o, "oid", "price");
    }

    /** A paid bill naming a pending goods order: paid (status 2) and its coupons or e-cards issued. */
    static void paid(Backend b, JSONObject bill) {
        JSONObject a = bill.get("attach") instanceof JSONObject ? bill.getJSONObject("attach") : null;
        if (a == null || a.getString("oid") == null) return;
        JSONObject o = b.find("goodsorders", "oid", a.getString("oid"));
        if (o == null || o.getIntValue("vip_id") != bill.getIntValue("vip_id") || o.getIntValue("status") != 0) return;
        if (bill.getDoubleValue("pay_price") < o.getDoubleValue("price") - 0.005) return;
        o.put("status", 2);
        int type = bill.getIntValue("type");
        o.put("paytypename", type == 1 ? "黑金卡" : type == 2 ? "商联卡" : "微信");
        o.put("paytype", type == 1 ? "black" : type == 2 ? "business" : "wx");
        for (Object p : bill.getJSONArray("split")) {
            if (o.getString("pay_card_no").isEmpty()) o.put("pay_card_no", ((JSONObject) p).getString("card_no"));
        }
        JSONObject g = b.find(o.getString("kind") + "_goods", "id", o.getIntValue("gid"));
        for (int i = 0; i < o.getIntValue("num"); i++) {
            JSONObject c = new JSONObject(true);
            c.put("id", b.nextId());
            c.put("vip_id", o.getIntValue("vip_id"));
            c.put("order_id", o.getIntValue("id"));
            c.put("listpic", g.getString("listpic"));
            c.put("status", 1);
            String no = String.valueOf(100000000000L + (long) (random.nextDouble() * 899999999999L));
            if (o.getString("kind").equals("cdd")) {
                c.put("title", g.getString("title"));
                c.put("no", no);
                b.table("cdd_coupons").add(c);
            } else {
                c.put("price", g.getString("price"));
                c.put("no", no);
                c.put("url", "https://card.example/wem/" + no);
                b.table("wem_cards").add(c);
            }
        }
    }

    static List<JSONObject> paidOrders(Backend b, JSONObject user, String kind) {
        List<JSONObject> out = new ArrayList<>();
        for (Object x : b.table("goodsorders")) {
            JSONObject o = (JSONObject) x;
            if (o.getIntValue("vip_id") == user.getIntValue("id") && kind.equals(o.getString("kind")) && o.getIntValue("status") != 0) {
                out.add(0, o);
            }
        }
        return out;
    }

    /** The user's coupons or cards: usable ones first, newest first. */
    static List<Object> mine(Backend b, String table, JSONObject user) {
        List<Object> out = new ArrayList<>();
        for (Object o : b.table(table)) {
            if (((JSONObject) o).getIntValue("vip_id") == user.getIntValue("id")) out.add(0, o);
        }
        out.sort((x, y) -> ((JSONObject) x).getIntValue("status") - ((JSONObject) y).getIntValue("status"));
        return out;
    }

    /** Uses one of the user's coupons or cards once (status 1 → 2). */
    static Object use(Backend b, String table, Backend.Req r) throws Backend.Fail {
        JSONObject c = b.find(table, "id", r.need("id"));
        if (c == null || c.getIntValue("vip_id") != r.user.getIntValue("id")) throw new Backend.Fail(1, "券不存在");
        if (c.getIntValue("status") != 1) throw new Backend.Fail(1, "该券已使用");
        c.put("status", 2);
        c.put("use_time", Backend.now());
        return new Backend.Reply(0, "使用成功", null);
    }

    static JSONObject pick(JSONObject row, String... keys) {
        JSONObject out = new JSONObject(true);
        for (String k : keys) out.put(k, row.get(k));
        return out;
    }

    static JSONArray pick(JSONArray rows, String... keys) {
        JSONArray out = new JSONArray();
        for (Object o : rows) out.add(pick((JSONObject) o, keys));
        return out;
    }
}
