package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Random;

/**
 * Backend stand-in, the personal centre: profile, payment password (wrong ones count toward the lock
 * as in {@link PayApi}), password-free payment, the SMS code kept per phone (no SMS is sent; the code
 * stays in the table "sms_codes"), the help centre, coupons claimed by scan, and the old Connect-based
 * session paths.
 */
public class ProfileApi {

    static final long CODE_TTL_MS = 5 * 60 * 1000;
    static final long CODE_RESEND_MS = 60 * 1000;
    /** How long a checked old payment password allows setting a new one. */
    static final long CHECKED_TTL_MS = 10 * 60 * 1000;
    static final Random random = new Random();

    static void register(Backend b) {
        // Empty fields stay as they are.
        b.route("/Vip/set", r -> {
            JSONObject u = r.user;
            String idCard = r.str("id_card").trim().toUpperCase();
            String sex = r.str("sex");
            String birthday = r.str("birthday");
            String mobile = r.str("mobile");
            if (!idCard.isEmpty() && !idCard(idCard)) throw new Backend.Fail(1, "身份证号不正确");
            if (!sex.isEmpty() && !sex.matches("[12]")) throw new Backend.Fail(1, "性别不正确");
            if (!birthday.isEmpty() && !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) throw new Backend.Fail(1, "出生日期不正确");
            if (!mobile.isEmpty() && !mobile.matches("1\\d{10}")) throw new Backend.Fail(1, "手机号不正确");
            for (String k : new String[]{"nickname", "realname", "mobile", "birthday"}) {
                if (!r.str(k).trim().isEmpty()) u.put(k, r.str(k).trim());
            }
            if (!sex.isEmpty()) u.put("sex", Integer.parseInt(sex));
            if (!idCard.isEmpty()) u.put("id_card", idCard);
            return new Backend.Reply(0, "修改成功", null);
        });
        b.route("/Vip/checkPassword", r -> {
            checkPayPassword(r.user, r.str("password"));
            r.user.put("pay_checked_at", System.currentTimeMillis());
            return new Backend.Reply(0, "密码正确", null);
        });
        // Replacing a payment password needs the old one checked just before.
        b.route("/Vip/setPayPassword", r -> {
            JSONObject u = r.user;
            String pass = r.str("pay_password");
            if (!pass.matches("\\d{6}")) throw new Backend.Fail(1, "支付密码须为6位数字");
            boolean had = !str(u, "pay_password").isEmpty();
            if (had) {
                if (u.getIntValue("locked") != 0) throw new Backend.Fail(1, "支付密码错误次数过多，账户已锁定");
                if (System.currentTimeMillis() - u.getLongValue("pay_checked_at") > CHECKED_TTL_MS) {
                    throw new Backend.Fail(1, "请先验证原支付密码");
                }
            }
            u.remove("pay_checked_at");
            u.put("pay_password", pass);
            return new Backend.Reply(0, had ? "支付密码修改成功" : "支付密码设置成功", null);
        });
        // With "password": turn password-free payment on after checking it; without: turn it off.
        b.route("/Vip/payWithOutPassword", r -> {
            if (!r.form.containsKey("password")) {
                r.user.put("pay_without_password", 0);
                return new Backend.Reply(0, "已关闭小额免密支付", null);
            }
            checkPayPassword(r.user, r.str("password"));
            r.user.put("pay_without_password", 1);
            return new Backend.Reply(0, "已开启小额免密支付", null);
        });
        // From the login screen (no session) the code goes to a registered phone; else to the user's own.
        b.guest.add("/Vip/getcode1");
        b.guest.add("/Vip/submitFPwd");
        b.route("/Vip/getcode1", r -> {
            String mobile = holder(b, r).getString("mobile");
            long now = System.currentTimeMillis();
            JSONObject code = b.find("sms_codes", "mobile", mobile);
            if (code != null && now - code.getLongValue("sent_at") < CODE_RESEND_MS) {
                throw new Backend.Fail(1, "验证码已发送，请稍后再试");
            }
            if (code == null) {
                code = new JSONObject(true);
                code.put("mobile", mobile);
                b.table("sms_codes").add(code);
            }
            code.put("code", String.format("%06d", random.nextInt(1000000)));
            code.put("sent_at", now);
            code.put("expires", now + CODE_TTL_MS);
            return new Backend.Reply(0, "验证码已发送", null);
        });
        // A good code is good once. Signed in (settings) it resets the payment password and lifts a
        // lock from wrong ones; from the login screen it resets that phone's login password.
        b.route("/Vip/submitFPwd", r -> {
            JSONObject u = holder(b, r);
            String mobile = u.getString("mobile");
            JSONObject code = b.find("sms_codes", "mobile", mobile);
            if (code == null || code.getLongValue("expires") < System.currentTimeMillis()) {
                throw new Backend.Fail(1, "验证码已失效，请重新获取");
            }
            if (!code.getString("code").equals(r.str("fcode").trim())) throw new Backend.Fail(1, "验证码错误");
            String pass = r.str("fpwd");
            if (!pass.equals(r.str("frepwd"))) throw new Backend.Fail(1, "两次输入的密码不一致");
            if (r.user == null) {
                if (pass.length() < 6 || pass.length() > 20) throw new Backend.Fail(1, "密码须为6-20位");
                b.table("sms_codes").remove(code);
                u.put("password_md5", Backend.md5(pass));
                return new Backend.Reply(0, "密码修改成功", null);
            }
            if (!pass.matches("\\d{6}")) throw new Backend.Fail(1, "支付密码须为6位数字");
            b.table("sms_codes").remove(code);
            u.put("pay_password", pass);
            u.put("wrong_pass", 0);
            u.put("locked", 0);
            return new Backend.Reply(0, "密码修改成功", null);
        });

        b.route("/HelpCenter/getList", r -> {
            JSONArray out = new JSONArray();
            for (Object o : b.table("help_groups")) {
                JSONObject g = (JSONObject) o;
                JSONArray items = new JSONArray();
                for (Object i : b.table("help_items")) {
                    JSONObject item = (JSONObject) i;
                    if (item.getIntValue("group_id") != g.getIntValue("id")) continue;
                    JSONObject row = new JSONObject(true);
                    for (String k : new String[]{"id", "question", "answer"}) row.put(k, item.get(k));
                    items.add(row);
                }
                JSONObject group = new JSONObject(true);
                group.put("name", g.getString("name"));
                group.put("help_centers", items);
                out.add(group);
            }
            return out;
        });
        b.route("/HelpCenter/getDetail", r -> {
            JSONObject item = b.find("help_items", "id", r.integer("id"));
            if (item == null) throw new Backend.Fail(1, "问题不存在");
            JSONObject config = b.db.getJSONObject("config");
            JSONObject out = new JSONObject(true);
            out.put("question", item.getString("question"));
            out.put("answer", item.getString("answer"));
            out.put("time", config.getString("kf_time"));
            out.put("tel", config.getString("kf_tel"));
            return out;
        });

        // The user's coupons by state: used, past their end, or still to use; newest first.
        b.route("/Coupon/index", r -> {
            String now = Backend.now();
            List<Object> unused = new ArrayList<>(), used = new ArrayList<>(), overdue = new ArrayList<>();
            for (Object o : b.table("coupons")) {
                JSONObject c = (JSONObject) o;
                if (c.getIntValue("vip_id") != r.user.getIntValue("id")) continue;
                JSONObject row = coupon(b, c);
                if (c.getIntValue("status") == 1) used.add(0, row);
                else if (c.getString("end_time").compareTo(now) < 0) overdue.add(0, row);
                else unused.add(0, row);
            }
            JSONObject out = new JSONObject(true);
            out.put("totalNum", unused.size() + used.size() + overdue.size());
            out.put("usedNum", used.size());
            out.put("unUsedNum", unused.size());
            out.put("overdueNum", overdue.size());
            out.put("unUsedCoupon", unused);
            out.put("usedCoupon", used);
            out.put("overdueCoupon", overdue);
            return out;
        });
        // Claims a coupon of the scanned batch; data is JSON text for the mini-program page.
        b.route("/Vip/getCoupon", r -> {
            JSONObject batch = b.find("coupon_batches", "id", r.integer("id"));
            if (batch == null) throw new Backend.Fail(1, "优惠券不存在");
            int issued = 0, mine = 0;
            for (Object o : b.table("coupons")) {
                JSONObject c = (JSONObject) o;
                if (c.getIntValue("batch_id") != batch.getIntValue("id")) continue;
                issued++;
                if (c.getIntValue("vip_id") == r.user.getIntValue("id")) mine++;
            }
            if (issued >= batch.getIntValue("total")) throw new Backend.Fail(1, "优惠券已领完");
            if (mine >= batch.getIntValue("per_user")) throw new Backend.Fail(1, "您已领取过该优惠券");
            long now = System.currentTimeMillis();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            JSONObject c = new JSONObject(true);
            c.put("id", b.nextId());
            c.put("vip_id", r.user.getIntValue("id"));
            c.put("batch_id", batch.getIntValue("id"));
            c.put("begin_time", f.format(new Date(now)));
            c.put("end_time", f.format(new Date(now + batch.getLongValue("days") * 86400000L)));
            c.put("status", 0);
            b.table("coupons").add(c);
            JSONObject out = new JSONObject(true);
            out.put("coupon_id", c.getIntValue("id"));
            out.put("batch_id", batch.getIntValue("id"));
            out.put("title", batch.getString("title"));
            out.put("begin_time", c.getString("begin_time"));
            out.put("end_time", c.getString("end_time"));
            return new Backend.Reply(0, "领取成功", out.toJSONString());
        });

        // The old Connect-based session paths.
        b.route("/Base/gettoken", r -> {
            byte[] bytes = new byte[16];
            random.nextBytes(bytes);
            JSONObject out = new JSONObject(true);
            out.put("token", Base64.getEncoder().encodeToString(bytes));
            return out;
        });
        // Ends every session of the user.
        b.route("/Login/logout", r -> {
            int id = r.user.getIntValue("id");
            b.sessions.values().removeIf(s -> s[0] == id);
            b.refreshTokens.values().removeIf(v -> v == id);
            return null;
        });
        // Passwords come as 32-hex MD5. The new one is kept as "password_md5", which login prefers.
        b.route("/Vip/changepwd", r -> {
            JSONObject u = r.user;
            if (!loginMd5(u).equalsIgnoreCase(r.str("opassword"))) throw new Backend.Fail(1, "原密码错误");
            String pass = r.str("npassword").toLowerCase();
            if (!pass.matches("[0-9a-f]{32}")) throw new Backend.Fail(1, "新密码不正确");
            if (!pass.equalsIgnoreCase(r.str("repassword"))) throw new Backend.Fail(1, "两次输入的密码不一致");
            u.put("password_md5", pass);
            return new Backend.Reply(0, "密码修改成功", null);
        });
    }

    /** Checks the payment password; a wrong one counts toward the lock, as PayApi does. */
    static void checkPayPassword(JSONObject u, String pass) throws Backend.Fail {
        if (u.getIntValue("locked") != 0) throw new Backend.Fail(1, "支付密码错误次数过多，账户已锁定");
        if (str(u, "pay_password").isEmpty()) throw new Backend.Fail(1, "请先设置支付密码");
        if (!str(u, "pay_password").equals(pass)) {
            int wrong = u.getIntValue("wrong_pass") + 1;
            u.put("wrong_pass", wrong);
            if (wrong >= PayApi.LOCK_AFTER) u.put("locked", 1);
            throw new Backend.Fail(1, "支付密码错误，还可尝试" + Math.max(0, PayApi.LOCK_AFTER - wrong) + "次");
        }
        u.put("wrong_pass", 0);
    }

    /** The user whose phone the request names: the signed-in user's own, or with no session a registered one. */
    static JSONObject holder(Backend b, Backend.Req r) throws Backend.Fail {
        String mobile = r.need("mobile").trim();
        if (r.user == null) {
            JSONObject u = b.find("users", "mobile", mobile);
            if (u == null) throw new Backend.Fail(1, "该手机号未注册");
            return u;
        }
        if (!mobile.equals(str(r.user, "mobile"))) throw new Backend.Fail(1, "手机号与账号绑定的手机号不一致");
        return r.user;
    }

    /** The MD5 of the user's login password: a changed one is kept as "password_md5". */
    static String loginMd5(JSONObject u) {
        return u.containsKey("password_md5") ? u.getString("password_md5") : Backend.md5(u.getString("password"));
    }

    static JSONObject coupon(Backend b, JSONObject c) {
        JSONObject batch = b.find("coupon_batches", "id", c.getIntValue("batch_id"));
        JSONObject cb = new JSONObject(true);
        for (String k : new String[]{"type", "title", "description", "deal_detail", "reduce_cost", "least_cost", "discount",
                "gift", "default_detail"}) {
            cb.put(k, batch == null ? null : batch.get(k));
        }
        JSONObject row = new JSONObject(true);
        row.put("id", c.getIntValue("id"));
        row.put("begin_time", c.getString("begin_time"));
        row.put("end_time", c.getString("end_time"));
        row.put("coupon_batch", cb);
        return row;
    }

    /** Mainland ID number: 18 characters (birth date and the ISO 7064 check character) or the old 15 digits. */
    static boolean idCard(String no) {
        boolean old = no.matches("\\d{15}");
        if (!old && !no.matches("\\d{17}[\\dX]")) return false;
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        f.setLenient(false);
        try {
            Date birth = f.parse(old ? "19" + no.substring(6, 12) : no.substring(6, 14));
            if (birth.after(new Date())) return false;
        } catch (Exception e) {
            return false;
        }
        if (old) return true;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (no.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == no.charAt(17);
    }

    static String str(JSONObject row, String key) {
        Object v = row.get(key);
        return v == null ? "" : String.valueOf(v);
    }
}
