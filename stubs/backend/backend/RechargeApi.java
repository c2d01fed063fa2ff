package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in, recharge orders: phone credit and data, fuel cards, water/electricity/gas bills,
 * video memberships and EvCard top-ups. Each `confirmPay1` prices the goods it names and makes a
 * recharge order (table "recharges"); the Netpay bill that names it (attach recharge_order_id) marks
 * it paid; histories, monthly records, details and the personal order lists read the paid ones back.
 * Also the cashier's fee quote /Pay/getCardInfo.
 */
public class RechargeApi {

    static final String TABLE = "recharges";
    static final String[] STR_FIELDS = {"paytype", "sp_order_id", "order_id", "mobile", "value", "goods_name", "create_time",
            "update_time", "oilaccount", "oilname", "oilcardid", "payaccount", "payname", "video_account", "flowRange",
            "lifeProvId", "lifeCityId", "lifeType", "chargeCompanyCode", "lifePayModeId", "lifeCardId", "payee",
            "payMentDay", "contractNo", "param1", "video_act_price", "video_card_id", "city"};
    static final String[] INT_FIELDS = {"card_id", "is_pay", "status", "netpay_order_id", "flowPrice", "lifeActPrice",
            "cancheck", "checktime", "is_send_refund"};

    static String label(int type) {
        switch (type) {
            case 1: return "话费充值";
            case 2: return "流量充值";
            case 3: return "中石油油卡充值";
            case 4: return "中石化油卡充值";
            case 5: return "水费缴费";
            case 6: return "电费缴费";
            case 7: return "燃气费缴费";
            case 11: return "优酷会员充值";
            case 12: return "爱奇艺会员充值";
            case 15: return "EvCard充值";
            default: return "";
        }
    }

    static void register(Backend b) {
        PayApi.onPaid.add(RechargeApi::paid);
        JSONObject cfg = b.db.getJSONObject("recharge_config");
        b.route("/Pay/getCardInfo", r -> quote(b, r.integer("cate"), r.num("price")));

        // ---- phone credit and data ----
        b.route("/BusinessCardRecharge/getMob", r -> {
            JSONArray list = new JSONArray();
            for (JSONObject m : rows(b, "mobiles", r.user)) list.add(one("mobile", m.getString("mobile")));
            return one("list", list);
        });
        b.route("/BusinessCardRecharge/bandMob", r -> {
            String mobile = r.need("mobile");
            operator(b, mobile);
            for (JSONObject m : rows(b, "mobiles", r.user)) {
                if (mobile.equals(m.getString("mobile"))) return new Backend.Reply(1, "已经绑定！", null);
            }
            JSONObject m = one("mobile", mobile);
            m.put("vip_id", r.user.getIntValue("id"));
            b.table("mobiles").add(m);
            return null;
        });
        b.route("/BusinessCardRecharge/getCallPrice", r -> {
            JSONObject op = operator(b, r.need("mobile"));
            JSONArray prices = new JSONArray();
            for (String v : r.str("valArr").split(",")) {
                String price = op.getJSONObject("call").getString(v.trim());
                if (price == null) continue;
                JSONObject p = one("value", v.trim());
                p.put("price", price);
                p.put("payee", op.getString("name"));
                prices.add(p);
            }
            JSONObject out = one("operator", op.getString("name"));
            out.put("priceArr", prices);
            return out;
        });
        b.route("/BusinessCardRecharge/getFlowPrice", r -> {
            JSONObject op = operator(b, r.need("mobile"));
            JSONArray groups = new JSONArray();
            String[] names = {"省内流量", "国内流量"};
            for (int range = 1; range <= 2; range++) {
                JSONObject table = op.getJSONObject("flow").getJSONObject(String.valueOf(range));
                JSONArray flew = new JSONArray();
                for (String v : r.str("valArr").split(",")) {
                    String price = table.getString(v.trim());
                    if (price == null) continue;
                    JSONObject f = one("name", v.trim());
                    f.put("price", price);
                    f.put("pricesub", "售价：" + price + "元");
                    flew.add(f);
                }
                JSONObject g = one("name", names[range - 1]);
                g.put("flew", flew);
                groups.add(g);
            }
            JSONObject out = one("operator", op.getString("name"));
            out.put("priceArr", groups);
            return out;
        });
        b.route("/BusinessCardRecharge/confirmPay1", r -> {
            int cate = r.integer("cate");
            String mobile = r.need("account");
            JSONObject op = operator(b, mobile);
            String value = r.need("value");
            JSONObject table = cate == 1 ? op.getJSONObject("call")
                    : cate == 2 ? op.getJSONObject("flow").getJSONObject(r.str("range")) : null;
            if (table == null || table.getString(value) == null) throw new Backend.Fail(1, "充值面额不存在");
            JSONObject o = create(b, r, cate, table.getDoubleValue(value));
            o.put("mobile", mobile);
            o.put("value", cate == 1 ? value + "元" : value);
            o.put("flowRange", r.str("range"));
            o.put("goods_name", cate == 1 ? op.getString("name") + value + "元话费"
                    : op.getString("name") + (r.str("range").equals("1") ? "省内" : "国内") + value + "流量");
            return one("id", o.getString("id"));
        });
        lists(b, "/BusinessCardRecharge", "mobile", 1, 2);

        // ---- video memberships ----
        b.route("/VideoVip/getInfo", r -> {
            JSONObject v = videoGoods(b, r.integer("cate"));
            JSONObject out = one("description", v.getString("description"));
            out.put("goods", v.getJSONArray("goods"));
            JSONArray list = new JSONArray();
            for (JSONObject a : rows(b, "video_accounts", r.user)) {
                if (a.getIntValue("cate") == r.integer("cate")) list.add(one("account", a.getString("account")));
            }
            out.put("list", list);
            return out;
        });
        b.route("/VideoVip/bindAccount", r -> {
            int cate = r.integer("cate");
            videoGoods(b, cate);
            String account = r.need("account");
            for (JSONObject a : rows(b, "video_accounts", r.user)) {
                if (a.getIntValue("cate") == cate && account.equals(a.getString("account"))) {
                    return new Backend.Reply(1, "已经绑定！", null);
                }
            }
            JSONObject a = one("account", account);
            a.put("cate", cate);
            a.put("vip_id", r.user.getIntValue("id"));
            b.table("video_accounts").add(a);
            return null;
        });
        b.route("/VideoVip/confirmPay1", r -> {
            int cate = r.integer("cate");
            JSONObject goods = null;
            for (Object o : videoGoods(b, cate).getJSONArray("goods")) {
                if (((JSONObject) o).getString("card_id").equals(r.str("cardId"))) goods = (JSONObject) o;
            }
            if (goods == null) throw new Backend.Fail(1, "会员套餐不存在");
            JSONObject o = create(b, r, cate, goods.getDoubleValue("price"));
            o.put("video_account", r.need("account"));
            o.put("video_card_id", goods.getString("card_id"));
            o.put("video_act_price", goods.getString("price"));
            o.put("value", goods.getString("price") + "元");
            o.put("goods_name", goods.getString("payee") + goods.getString("name"));
            return one("id", o.getString("id"));
        });
        lists(b, "/VideoVip", "video_account", 11, 12);

        // ---- fuel cards (chargeType 2 / cate 3 中石油 16 digits, chargeType 1 / cate 4 中石化 19 digits) ----
        b.route("/Gasoline/getInfoByCardNo", r -> {
            int cate = r.integer("chargeType") == 2 ? 3 : 4;
            String no = oilCard(cate, r.need("cardNo"));
            JSONObject holder = b.find("oil_cards", "no", no);
            return holder == null || holder.getIntValue("cate") != cate ? "未查询出该卡持卡人信息" : holder.getString("name");
        });
        b.route("/Gasoline/getCardInfo", r -> {
            List<JSONObject> cards = oilBound(b, r.user, 3);
            return cards.isEmpty() ? null : cards.get(0);
        });
        b.route("/Gasoline/getSinopecCard", r -> {
            JSONArray list = new JSONArray();
            list.addAll(oilBound(b, r.user, 4));
            return one("list", list);
        });
        b.route("/Gasoline/bandCard", r -> bindOil(b, r, 3));
        b.route("/Gasoline/bindGas", r -> bindOil(b, r, 4));
        b.route("/Gasoline/getInfo", r -> one("kf_tel", b.db.getJSONObject("config").getString("kf_tel")));
        b.route("/Gasoline/description", r -> cfg.getJSONObject("petro_guide"));
        b.route("/Gasoline/description1", r -> cfg.getJSONObject("sinopec_guide"));
        b.route("/Gasoline/confirmPay1", r -> {
            int cate = r.integer("cate");
            if (cate != 3 && cate != 4) throw new Backend.Fail(1, "参数格式错误");
            String no = oilCard(cate, r.need("account"));
            String face = r.need("value").replace("元", "");
            String product = cfg.getJSONObject("oil_products").getJSONObject(String.valueOf(cate)).getString(face);
            if (product == null) throw new Backend.Fail(1, "充值面额不存在");
            JSONObject o = create(b, r, cate, Double.parseDouble(face));
            o.put("oilaccount", no);
            o.put("oilname", r.str("gasname").isEmpty() ? "未查询出" : r.str("gasname"));
            o.put("oilcardid", product);
            o.put("value", face + "元");
            o.put("goods_name", r.str("payee") + "加油卡" + face + "元");
            return one("id", o.getString("id"));
        });
        lists(b, "/Gasoline", "oilaccount", 3, 4);

        // ---- water, electricity, gas bills (cate 5/6/7) ----
        b.route("/LifePay/checkSelectCity", r -> {
            JSONArray cities = b.table("life_cities");
            String name = r.str("city").replace("市", "");
            for (int i = 0; i < cities.size(); i++) {
                JSONObject c = cities.getJSONObject(i);
                if (c.getString("city").equals(name)) {
                    JSONObject out = one("nowcityid", c.getString("cityid"));
                    out.put("nowprov", c.getString("prov"));
                    out.put("nowprovid", c.getString("provid"));
                    out.put("selectIndex", i);
                    out.put("kf_tel", b.db.getJSONObject("config").getString("kf_tel"));
                    return out;
                }
            }
            return new Backend.Reply(0, "暂不支持该城市缴费", null);
        });
        b.route("/LifePay/checkLifePay", r -> {
            JSONObject city = b.find("life_cities", "cityid", r.str("cityId"));
            String project = city == null ? null : city.getJSONObject("projects").getString(r.str("cate"));
            if (project == null) return new Backend.Reply(0, "该城市暂未开通此缴费项目", null);
            return project;
        });
        b.route("/LifePay/getMechanismList", r -> {
            JSONArray out = new JSONArray();
            for (Object o : b.table("life_units")) {
                JSONObject u = (JSONObject) o;
                if (u.getString("cityId").equals(r.str("cityId")) && u.getString("payProjectId").equals(r.str("projectId"))
                        && u.getString("payUnitName").contains(r.str("searchVal"))) {
                    JSONObject row = new JSONObject(true);
                    for (String k : new String[]{"provinceId", "cityId", "payProjectId", "payUnitId", "payUnitName"}) {
                        row.put(k, u.get(k));
                    }
                    out.add(row);
                }
            }
            return out;
        });
        b.route("/LifePay/getAccountInfo", r -> {
            JSONObject u = unit(b, r.str("payUnitId"));
            JSONObject out = one("payModeName", u.getString("payModeName"));
            JSONObject mode = one("payModeId", "1");
            mode.put("payModeName", u.getString("payModeName"));
            JSONArray modes = new JSONArray();
            modes.add(mode);
            out.put("payModeList", modes);
            out.put("kf_tel", b.db.getJSONObject("config").getString("kf_tel"));
            return out;
        });
        b.route("/LifePay/getConfirmInfo_new", r -> {
            unit(b, r.str("payUnitId"));
            JSONObject bill = lifeBill(b, r.str("payUnitId"), r.need("account"));
            JSONArray labels = new JSONArray();
            JSONArray periods = new JSONArray();
            double due = 0;
            for (JSONObject p : unpaid(bill)) {
                labels.add(p.getString("label"));
                JSONObject item = new JSONObject(true);
                for (String k : new String[]{"balance", "payMentDay", "contractNo", "param1"}) item.put(k, p.getString(k));
                periods.add(item);
                due += p.getDoubleValue("balance");
            }
            JSONObject out = one("balance", PayApi.round(due));
            out.put("payModeId2", "1");
            out.put("balanceArrNew", labels);
            out.put("balanceArr", periods);
            out.put("errMsg", bill == null ? "未查询到该户号，请核对后重新输入" : periods.isEmpty() ? "该户号当前无欠费" : "");
            return out;
        });
        b.route("/LifePay/confirmPay1", r -> {
            int cate = r.integer("cate");
            JSONObject u = unit(b, r.str("chargeCompanyCode"));
            JSONObject city = b.find("life_cities", "cityid", u.getString("cityId"));
            if (cate < 5 || cate > 7 || !u.getString("payProjectId").equals(city.getJSONObject("projects").getString(String.valueOf(cate)))) {
                throw new Backend.Fail(1, "缴费单位与缴费类型不符");
            }
            String account = r.need("account");
            JSONObject period = null;
            JSONObject bill = lifeBill(b, u.getString("payUnitId"), account);
            for (JSONObject p : unpaid(bill)) {
                if (p.getString("payMentDay").equals(r.str("payMentDay")) && p.getString("contractNo").equals(r.str("contractNo"))) period = p;
            }
            if (period == null) throw new Backend.Fail(1, "账单不存在或已缴清");
            JSONObject o = create(b, r, cate, period.getDoubleValue("balance"));
            o.put("payaccount", account);
            o.put("payname", bill.getString("name"));
            o.put("payee", u.getString("payUnitName"));
            o.put("city", city.getString("city"));
            o.put("lifeProvId", u.getString("provinceId"));
            o.put("lifeCityId", u.getString("cityId"));
            o.put("lifeType", String.valueOf(cate));
            o.put("chargeCompanyCode", u.getString("payUnitId"));
            o.put("lifePayModeId", r.str("payModeId"));
            o.put("lifeCardId", r.str("lifeCardId"));
            o.put("lifeActPrice", (int) Math.round(period.getDoubleValue("balance") * 100));
            o.put("payMentDay", r.str("payMentDay"));
            o.put("contractNo", r.str("contractNo"));
            o.put("param1", r.str("param1"));
            o.put("value", Backend.yuan(period.getDoubleValue("balance")) + "元");
            o.put("goods_name", period.getString("label") + label(cate));
            return one("id", o.getString("id"));
        });
        b.route("/LifePay/getHistory", r -> {
            String city = r.str("city").replace("市", "");
            JSONArray list = new JSONArray();
            for (JSONObject o : history(b, r.user, "payaccount", 5, 6, 7)) {
                if (!city.isEmpty() && !city.equals(o.getString("city"))) continue;
                JSONObject row = new JSONObject(true);
                for (String k : new String[]{"id", "payname", "sp_order_id", "type", "payaccount"}) row.put(k, o.get(k));
                list.add(row);
            }
            return one("list", list);
        });
        b.route("/LifePay/rechargeLog", r -> months(b, r.user, 5, 6, 7));
        b.route("/LifePay/rechargeDetail", r -> detail(b, r));

        // ---- EvCard (price: E-coins, 1 yuan each, 100 to 2000 in hundreds) ----
        b.route("/EvCard/description", r -> one("description", cfg.getString("evcard_description")));
        b.route("/EvCard/confirmPay1", r -> {
            int coins = (int) r.num("price");
            if (coins != r.num("price") || coins < 100 || coins > 2000 || coins % 100 != 0) {
                throw new Backend.Fail(1, "充值金额须为100的整数倍，最多2000");
            }
            if (r.str("username").trim().isEmpty() || r.str("name").trim().isEmpty()) throw new Backend.Fail(1, "请填写EvCard账户信息");
            JSONObject o = create(b, r, 15, coins);
            o.put("payaccount", r.str("username").trim());
            o.put("payname", r.str("name").trim());
            o.put("value", coins + "E币");
            o.put("goods_name", "EvCard充值" + coins + "E币");
            return one("oid", o.getString("sp_order_id"));
        });
        b.route("/EvCard/rechargeDetail", r -> detail(b, r));

        // ---- the personal order lists (types as MyOrderActivity groups them) ----
        b.route("/Vip/rechargeOrder", r -> orderRows(b, r.user, 1, 2, 5, 6, 7));
        b.route("/Vip/gasolineOrder", r -> orderRows(b, r.user, 3, 4));
        b.route("/Vip/videoOrder", r -> orderRows(b, r.user, 11, 12));
        b.route("/Vip/evcardOrder", r -> orderRows(b, r.user, 15));
        b.route("/Vip/jfLog", r -> months(b, r.user, 1, 2, 3, 4, 5, 6, 7, 11, 12));
    }

    /** The fee quote: a 商联卡 payment of some types carries a fee at the configured rate; a 瑞祥卡 payment none. */
    static JSONObject quote(Backend b, int cate, double price) {
        double rate = rate(b, cate);
        JSONObject d = new JSONObject(true);
        d.put("hj_fee_msg", "0");
        d.put("sl_fee_msg", rate > 0 ? PayApi.round(rate * 100) + "%" : "0");
        d.put("sl_fee_type", 1);
        d.put("sl_fee_val", rate);
        d.put("sl_price", slPrice(b, cate, price));
        return d;
    }

    static double rate(Backend b, int cate) {
        return b.db.getJSONObject("recharge_config").getJSONObject("sl_fee_rates").getDoubleValue(String.valueOf(cate));
    }

    static double slPrice(Backend b, int cate, double price) {
        return PayApi.round(price * (1 + rate(b, cate)));
    }

    /** A new unpaid order of the goods' price; the price sent must be what the chosen way pays. */
    static JSONObject create(Backend b, Backend.Req r, int type, double goods) throws Backend.Fail {
        String paytype = r.str("paytype");
        if (!paytype.equals("wx") && !paytype.equals("business")) throw new Backend.Fail(1, "请选择支付方式");
        double pay = paytype.equals("business") ? slPrice(b, type, goods) : goods;
        if (Math.abs(r.num("price") - pay) > 0.005) throw new Backend.Fail(1, "订单金额不正确");
        int id = b.nextId();
        JSONObject o = new JSONObject(true);
        o.put("id", id);
        o.put("type", type);
        o.put("vip_id", r.user.getIntValue("id"));
        o.put("paytype", paytype);
        o.put("sp_order_id", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + id);
        o.put("price", pay);
        o.put("old_price", goods);
        o.put("payee", r.str("payee"));
        o.put("create_time", Backend.now());
        o.put("update_time", Backend.now());
        b.table(TABLE).add(fill(o));
        return o;
    }

    /** Gives a row every field of the order bean (seed rows hold only what they need: filled when read). */
    static JSONObject fill(JSONObject o) {
        for (String k : STR_FIELDS) o.putIfAbsent(k, "");
        for (String k : INT_FIELDS) o.putIfAbsent(k, 0);
        o.putIfAbsent("old_price", o.getDoubleValue("price"));
        o.putIfAbsent("cardArr", new JSONArray());
        return o;
    }

    /** A paid bill whose attach names a recharge order (by id, or by public number for EvCard). */
    static void paid(Backend b, JSONObject bill) {
        JSONObject a = bill.get("attach") instanceof JSONObject ? bill.getJSONObject("attach") : null;
        if (a == null || a.getString("recharge_order_id") == null) return;
        JSONObject o = b.find(TABLE, "id", a.getString("recharge_order_id"));
        if (o == null) o = b.find(TABLE, "sp_order_id", a.getString("recharge_order_id"));
        if (o == null || o.getIntValue("vip_id") != bill.getIntValue("vip_id") || o.getIntValue("is_pay") == 1) return;
        o.put("update_time", Backend.now());
        if (bill.getDoubleValue("pay_price") < o.getDoubleValue("price") - 0.005) {
            o.put("status", -1);
            return;
        }
        o.put("is_pay", 1);
        o.put("status", 1);
        JSONArray cards = new JSONArray();
        for (Object p : bill.getJSONArray("split")) {
            JSONObject part = (JSONObject) p;
            if (!part.getString("card_no").isEmpty()) cards.add(part.getString("card_no"));
            if (o.getIntValue("card_id") == 0) o.put("card_id", part.getIntValue("card_id"));
        }
        o.put("cardArr", cards);
        o.put("order_id", bill.getString("netpay_id"));
        int type = o.getIntValue("type");
        if (type >= 5 && type <= 7) {
            for (JSONObject p : unpaid(lifeBill(b, o.getString("chargeCompanyCode"), o.getString("payaccount")))) {
                if (p.getString("payMentDay").equals(o.getString("payMentDay")) && p.getString("contractNo").equals(o.getString("contractNo"))) {
                    p.put("paid", 1);
                }
            }
        }
    }

    // ---- reading orders back ----

    /** The user's paid orders of the types, newest first. */
    static List<JSONObject> paidOrders(Backend b, JSONObject user, int... types) {
        List<JSONObject> out = new ArrayList<>();
        for (Object x : b.table(TABLE)) {
            JSONObject o = fill((JSONObject) x);
            if (o.getIntValue("vip_id") != user.getIntValue("id") || o.getIntValue("is_pay") != 1) continue;
            for (int t : types) {
                if (o.getIntValue("type") == t) out.add(o);
            }
        }
        out.sort((x, y) -> x.getString("create_time").equals(y.getString("create_time"))
                ? y.getIntValue("id") - x.getIntValue("id") : y.getString("create_time").compareTo(x.getString("create_time")));
        return out;
    }

    /** The latest paid order of each account (the history rows to recharge again). */
    static List<JSONObject> history(Backend b, JSONObject user, String accountKey, int... types) {
        Map<String, JSONObject> latest = new LinkedHashMap<>();
        for (JSONObject o : paidOrders(b, user, types)) latest.putIfAbsent(o.getIntValue("type") + "/" + o.getString(accountKey), o);
        return new ArrayList<>(latest.values());
    }

    /** getHistory, rechargeLog and rechargeDetail of one business. */
    static void lists(Backend b, String base, String accountKey, int... types) {
        b.route(base + "/getHistory", r -> new JSONArray(new ArrayList<Object>(history(b, r.user, accountKey, types))));
        b.route(base + "/rechargeLog", r -> months(b, r.user, types));
        b.route(base + "/rechargeDetail", r -> detail(b, r));
    }

    static JSONObject row(JSONObject o) {
        JSONObject row = new JSONObject(true);
        row.put("id", o.getIntValue("id"));
        row.put("oid", o.getString("sp_order_id"));
        row.put("type", o.getIntValue("type"));
        row.put("price", Backend.yuan(o.getDoubleValue("price")));
        row.put("time", o.getString("create_time").substring(0, 16));
        row.put("status", o.getIntValue("status"));
        return row;
    }

    static JSONArray orderRows(Backend b, JSONObject user, int... types) {
        JSONArray out = new JSONArray();
        for (JSONObject o : paidOrders(b, user, types)) out.add(row(o));
        return out;
    }

    /** Records grouped by month: [{month:"2026年12月", list:[rows]}], newest first. */
    static JSONArray months(Backend b, JSONObject user, int... types) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : paidOrders(b, user, types)) {
            JSONObject row = row(o);
            row.put("create_time", o.getString("create_time"));
            rows.add(row);
        }
        return byMonth(rows, "create_time");
    }

    /** Rows (newest first) grouped under "yyyy年MM月" headers by the date in their key field. */
    static JSONArray byMonth(List<JSONObject> rows, String dateKey) {
        Map<String, JSONArray> groups = new LinkedHashMap<>();
        for (JSONObject row : rows) {
            String t = row.getString(dateKey);
            String month = t.substring(0, 4) + "年" + t.substring(5, 7) + "月";
            groups.computeIfAbsent(month, k -> new JSONArray()).add(row);
        }
        JSONArray out = new JSONArray();
        for (Map.Entry<String, JSONArray> e : groups.entrySet()) {
            JSONObject g = one("month", e.getKey());
            g.put("list", e.getValue());
            out.add(g);
        }
        return out;
    }

    /** One of the user's orders by its public number (or id), as the shared detail screen shows it. */
    static JSONObject detail(Backend b, Backend.Req r) throws Backend.Fail {
        String oid = r.need("oid");
        JSONObject o = b.find(TABLE, "sp_order_id", oid);
        if (o == null) o = b.find(TABLE, "id", oid);
        if (o == null || o.getIntValue("vip_id") != r.user.getIntValue("id")) throw new Backend.Fail(1, "订单不存在");
        fill(o);
        JSONObject d = new JSONObject(true);
        d.put("type", o.getIntValue("type"));
        d.put("payee", o.getString("payee"));
        d.put("price", Backend.yuan(o.getDoubleValue("price")));
        d.put("status", o.getIntValue("status"));
        d.put("paytype", o.getString("paytype"));
        d.put("cardArr", o.getJSONArray("cardArr"));
        JSONArray cards = o.getJSONArray("cardArr");
        d.put("card_no", cards.isEmpty() ? "" : cards.getString(0));
        String account = "";
        for (String k : new String[]{"mobile", "oilaccount", "payaccount", "video_account"}) {
            if (!o.getString(k).isEmpty()) account = o.getString(k);
        }
        d.put("account", account);
        d.put("message", o.getString("goods_name").isEmpty() ? label(o.getIntValue("type")) : o.getString("goods_name"));
        d.put("create_time", o.getString("create_time"));
        d.put("oid", o.getString("sp_order_id"));
        return d;
    }

    // ---- reference data ----

    static List<JSONObject> rows(Backend b, String table, JSONObject user) {
        return b.where(table, "vip_id", user.getIntValue("id"));
    }

    /** The operator of a mobile number by its first three digits. */
    static JSONObject operator(Backend b, String mobile) throws Backend.Fail {
        if (!mobile.matches("1\\d{10}")) throw new Backend.Fail(1, "请输入正确的11位手机号");
        for (Object o : b.table("operators")) {
            JSONObject op = (JSONObject) o;
            if (op.getJSONArray("prefixes").contains(mobile.substring(0, 3))) return op;
        }
        throw new Backend.Fail(1, "暂不支持该号段充值");
    }

    static JSONObject videoGoods(Backend b, int cate) throws Backend.Fail {
        JSONObject v = b.db.getJSONObject("video_goods").getJSONObject(String.valueOf(cate));
        if (v == null) throw new Backend.Fail(1, "会员类型不存在");
        return v;
    }

    /** A fuel card number checked for its company: 中石油 16 digits, 中石化 19 digits from 100011. */
    static String oilCard(int cate, String no) throws Backend.Fail {
        no = no.trim();
        if (cate == 3 ? !no.matches("\\d{16}") : !no.matches("100011\\d{13}")) throw new Backend.Fail(1, "卡号参数格式错误");
        return no;
    }

    static List<JSONObject> oilBound(Backend b, JSONObject user, int cate) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : rows(b, "oil_bound", user)) {
            if (c.getIntValue("cate") != cate) continue;
            JSONObject card = one("card_no", c.getString("card_no"));
            card.put("card_name", c.getString("card_name"));
            out.add(card);
        }
        return out;
    }

    /** Binds a fuel card: 中石油 keeps one card a user, 中石化 a list. */
    static Object bindOil(Backend b, Backend.Req r, int cate) throws Backend.Fail {
        String no = oilCard(cate, r.need("cardNo"));
        JSONArray bound = b.table("oil_bound");
        for (int i = bound.size() - 1; i >= 0; i--) {
            JSONObject c = bound.getJSONObject(i);
            if (c.getIntValue("vip_id") == r.user.getIntValue("id") && c.getIntValue("cate") == cate
                    && (cate == 3 || no.equals(c.getString("card_no")))) {
                bound.remove(i);
            }
        }
        JSONObject c = one("card_no", no);
        c.put("card_name", r.str("name"));
        c.put("cate", cate);
        c.put("vip_id", r.user.getIntValue("id"));
        bound.add(c);
        return null;
    }

    static JSONObject unit(Backend b, String payUnitId) throws Backend.Fail {
        JSONObject u = b.find("life_units", "payUnitId", payUnitId);
        if (u == null) throw new Backend.Fail(1, "缴费单位不存在");
        return u;
    }

    static JSONObject lifeBill(Backend b, String payUnitId, String account) {
        for (Object o : b.table("life_bills")) {
            JSONObject bill = (JSONObject) o;
            if (bill.getString("payUnitId").equals(payUnitId) && bill.getString("account").equals(account.trim())) return bill;
        }
        return null;
    }

    static List<JSONObject> unpaid(JSONObject bill) {
        List<JSONObject> out = new ArrayList<>();
        if (bill == null) return out;
        for (Object o : bill.getJSONArray("periods")) {
            if (((JSONObject) o).getIntValue("paid") == 0) out.add((JSONObject) o);
        }
        return out;
    }

    static JSONObject one(String key, Object value) {
        JSONObject o = new JSONObject(true);
        o.put(key, value);
        return o;
    }
}
