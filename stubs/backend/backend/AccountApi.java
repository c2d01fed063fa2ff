package backend;

import com.alibaba.fastjson.JSONObject;

/** Backend stand-in, account: login, token renewal, the user's info. */
public class AccountApi {

    static void register(Backend b) {
        // username is the account or the mobile; userpass the 32-hex MD5 of the password.
        b.route("/open/applogin", r -> {
            String name = r.need("username");
            JSONObject user = b.find("users", "username", name);
            if (user == null) user = b.find("users", "mobile", name);
            if (user == null || !ProfileApi.loginMd5(user).equalsIgnoreCase(r.str("userpass"))) {
                throw new Backend.Fail(1, "账号或密码错误");
            }
            JSONObject t = b.issueTokens(user.getIntValue("id"));
            t.put("vip_id", user.getIntValue("id"));
            return t;
        });
        // A refresh token is good once: renewal issues a new jwt and a new refresh token.
        b.route("/open/apprelogin", r -> {
            Integer vip = b.refreshTokens.remove(r.str("rejwt"));
            if (vip == null) throw new Backend.Fail(1, "登录已失效，请重新登录");
            return b.issueTokens(vip);
        });
        b.route("/Vip/getInfo", r -> info(b, r.user));
    }

    /** The user as /Vip/getInfo shows it: the pay password only as set or not. */
    static JSONObject info(Backend b, JSONObject u) {
        int id = u.getIntValue("id");
        JSONObject out = new JSONObject(true);
        for (String k : new String[]{"id", "nickname", "headimgurl", "mobile", "realname", "id_card", "sex", "birthday",
                "appopenid", "score", "pay_without_password"}) {
            out.put(k, u.get(k));
        }
        JSONObject main = first(b, id, "main");
        out.put("hjcard", main == null ? "" : main.getString("no"));
        out.put("balance", main == null ? "0.00" : Backend.yuan(main.getDoubleValue("balance")));
        out.put("pay_password", u.getString("pay_password").isEmpty() ? "" : "1");
        out.put("kf_tel", b.db.getJSONObject("config").getString("kf_tel"));
        out.put("orderNum", count(b, "compay", id) + count(b, "netpay", id));
        out.put("couponCount", usableCoupons(b, id));
        JSONObject canteen = first(b, id, "canteen");
        out.put("canteenCardCount", PayApi.cards(b, id, "canteen").size());
        out.put("canteenCardId", canteen == null ? 0 : canteen.getIntValue("id"));
        return out;
    }

    static JSONObject first(Backend b, int vip, String kind) {
        java.util.List<JSONObject> cards = PayApi.cards(b, vip, kind);
        return cards.isEmpty() ? null : cards.get(0);
    }

    /** The user's bills of the table that are paid. */
    static int count(Backend b, String table, int vip) {
        int n = 0;
        for (JSONObject bill : b.where(table, "vip_id", vip)) if (bill.getIntValue("status") == 1) n++;
        return n;
    }

    /** The user's coupons still to use: neither used nor past their end. */
    static int usableCoupons(Backend b, int vip) {
        int n = 0;
        for (JSONObject c : b.where("coupons", "vip_id", vip)) {
            if (c.getIntValue("status") == 0 && c.getString("end_time").compareTo(Backend.now()) >= 0) n++;
        }
        return n;
    }
}
