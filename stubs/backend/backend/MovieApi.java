package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

/**
 * Backend stand-in, movie tickets (/Maoyan/*): regions, films, cinemas, shows and their seat maps from
 * the seed (release and show dates are day offsets from today), seat locks as pending film orders
 * (table "filmorders", held until their end time), and tickets (table "tickets") issued when the
 * Netpay bill naming the order ({"id":"<order id>"}) is paid. Show prices are whole yuan (the app
 * shows them as they are); order and ticket prices are integer cents.
 */
public class MovieApi {

    /** Seconds a seat lock holds. */
    static long lockSeconds = 900;
    static final Random random = new Random();

    static void register(Backend b) {
        PayApi.onPaid.add(MovieApi::paid);

        route(b, "/Maoyan/getLocation", r -> {
            JSONObject best = null, bestCity = null;
            double min = Double.MAX_VALUE;
            for (Object c : b.table("regions")) {
                for (Object d : ((JSONObject) c).getJSONArray("districts")) {
                    JSONObject dist = (JSONObject) d;
                    double km = km(r.num("lat"), r.num("lng"), dist.getDoubleValue("lat"), dist.getDoubleValue("lng"));
                    if (km < min) {
                        min = km;
                        best = dist;
                        bestCity = (JSONObject) c;
                    }
                }
            }
            return region(bestCity, best);
        });
        route(b, "/Maoyan/changeRegion", r -> {
            String[] parts = (r.need("region") + ",,").split(",", -1);
            for (Object c : b.table("regions")) {
                JSONObject city = (JSONObject) c;
                if (!city.getString("city").equals(parts[1]) && !city.getString("city").equals(parts[0])) continue;
                JSONObject district = null;
                for (Object d : city.getJSONArray("districts")) {
                    if (((JSONObject) d).getString("name").equals(parts[2])) district = (JSONObject) d;
                }
                return region(city, district);
            }
            throw new Backend.Fail(1, "该城市暂未开通购票");
        });
        route(b, "/Maoyan/movies", r -> {
            int city = r.integer("cityid");
            String today = LocalDate.now().toString();
            JSONArray hot = new JSONArray();
            TreeMap<String, JSONArray> coming = new TreeMap<>();
            for (Object o : b.table("films")) {
                JSONObject f = (JSONObject) o;
                boolean released = f.getString("rt").compareTo(today) <= 0;
                boolean shows = !shows(b, f.getIntValue("id"), 0, city).isEmpty();
                JSONObject m = new JSONObject(true);
                for (String k : new String[]{"id", "name", "img", "category", "star", "sc", "ver", "rt"}) m.put(k, f.get(k));
                m.put("showstval", released ? "购票" : shows ? "预售" : "即将上映");
                m.put("canbuy", shows ? 1 : 0);
                if (released) hot.add(m);
                else coming.computeIfAbsent(f.getString("rt"), k -> new JSONArray()).add(m);
            }
            JSONObject out = new JSONObject(true);
            out.put("hotMovies", hot);
            JSONObject temp = new JSONObject(true);
            temp.putAll(coming);
            out.put("temp", temp);
            return out;
        });
        route(b, "/Maoyan/movieInfo", r -> {
            JSONObject f = film(b, r.integer("id"));
            JSONObject d = new JSONObject(true);
            d.put("avatar", f.getString("img"));
            for (String k : new String[]{"name", "englishName", "showver", "showimax", "category", "source", "drama", "yy", "videos", "photos"}) {
                d.put(k, f.get(k));
            }
            d.put("duration", f.getString("duration"));
            d.put("pubDesc", f.getString("rt") + f.getString("source") + "上映");
            return d;
        });
        route(b, "/Maoyan/cinemas", r -> {
            List<JSONObject> list = new ArrayList<>();
            for (Object o : b.table("cinemas")) {
                JSONObject c = (JSONObject) o;
                if (c.getIntValue("cityid") != r.integer("cityid")) continue;
                if (r.integer("districtid") != 0 && c.getIntValue("districtid") != r.integer("districtid")) continue;
                JSONObject row = new JSONObject(true);
                for (String k : new String[]{"cinemaId", "cinemaName", "areaName", "cinemaAddr"}) row.put(k, c.get(k));
                row.put("distance", String.format("%.1f", km(r.num("lat"), r.num("lng"), c.getDoubleValue("latitude"), c.getDoubleValue("longitude"))));
                list.add(row);
            }
            list.sort((x, y) -> Double.compare(x.getDoubleValue("distance"), y.getDoubleValue("distance")));
            return new JSONArray(new ArrayList<Object>(list));
        });
        route(b, "/Maoyan/oneCinema", r -> {
            JSONObject c = cinema(b, r.integer("cinemaId"));
            JSONObject d = new JSONObject(true);
            for (String k : new String[]{"cinemaName", "cinemaAddr", "tel", "buyNumLimit", "buyTimeLimit"}) d.put(k, c.get(k));
            d.put("latitude", c.getString("latitude"));
            d.put("longitude", c.getString("longitude"));
            return d;
        });
        // id is the cinema: its films with their upcoming shows by date.
        route(b, "/Maoyan/showInfo", r -> {
            JSONObject cinema = cinema(b, r.integer("id"));
            int cinemaId = cinema.getIntValue("cinemaId");
            Set<Integer> filmIds = new LinkedHashSet<>();
            for (JSONObject s : shows(b, 0, cinemaId, 0)) filmIds.add(s.getIntValue("filmid"));
            JSONArray films = new JSONArray();
            JSONArray init = new JSONArray();
            for (int filmId : filmIds) {
                JSONObject f = film(b, filmId);
                TreeMap<String, JSONObject> days = new TreeMap<>();
                for (JSONObject s : shows(b, filmId, cinemaId, 0)) {
                    JSONObject day = days.computeIfAbsent(s.getString("date"), k -> {
                        JSONObject d = new JSONObject(true);
                        d.put("dt", k);
                        d.put("dd", dayLabel(k));
                        d.put("cc", new JSONArray());
                        return d;
                    });
                    day.getJSONArray("cc").add(show(cinema, s));
                }
                String first = days.firstKey();
                JSONObject fb = new JSONObject(true);
                fb.put("filmid", filmId);
                fb.put("name", f.getString("name"));
                fb.put("category", f.getString("category"));
                fb.put("stars", f.getString("star"));
                fb.put("duration", f.getIntValue("duration"));
                fb.put("score", f.getDoubleValue("sc"));
                fb.put("avatar", f.getString("img"));
                fb.put("firstday", first);
                JSONObject cd = new JSONObject(true);
                cd.putAll(days);
                JSONObject entry = new JSONObject(true);
                entry.put("film", fb);
                entry.put("cd", cd);
                films.add(entry);
                JSONObject fi = new JSONObject(true);
                fi.put("filmid", filmId);
                fi.put("firstday", first);
                fi.put("cc", days.get(first).getJSONArray("cc").size());
                init.add(fi);
            }
            JSONObject out = new JSONObject(true);
            out.put("film", films);
            out.put("filminit", init);
            return out;
        });
        // id is the show: its seat grid, with seats sold or held by a live lock marked "LK".
        route(b, "/Maoyan/seat", r -> {
            JSONObject s = show(b, r.need("id"));
            JSONArray layout = b.db.getJSONObject("seatmaps").getJSONArray(s.getString("seatmap"));
            Set<String> taken = taken(b, s);
            JSONArray grid = new JSONArray();
            for (int i = 0; i < layout.size(); i++) {
                String line = layout.getString(i);
                JSONArray row = new JSONArray();
                for (int j = 0; j < line.length(); j++) {
                    String key = (i + 1) + "-" + (j + 1);
                    JSONObject seat = new JSONObject(true);
                    seat.put("seatid", s.getString("showid") + "-" + key);
                    seat.put("rowId", String.valueOf(i + 1));
                    seat.put("columnId", String.valueOf(j + 1));
                    seat.put("rowNo", String.valueOf(i + 1));
                    seat.put("columnNo", String.valueOf(j + 1));
                    seat.put("seatNo", (i + 1) + "排" + (j + 1) + "座");
                    char c = line.charAt(j);
                    seat.put("status", c == 'E' ? "E" : taken.contains(key) ? "LK" : String.valueOf(c));
                    row.add(seat);
                }
                grid.add(row);
            }
            JSONObject rc = new JSONObject(true);
            rc.put("row", layout.size());
            rc.put("col", layout.getString(0).length());
            JSONObject out = new JSONObject(true);
            out.put("seatrc", new JSONArray(List.of(rc)));
            out.put("seats", new JSONArray(List.of(grid)));
            return out;
        });
        route(b, "/Maoyan/lock", r -> {
            JSONObject s = show(b, r.need("showid"));
            JSONObject c = cinema(b, s.getIntValue("cinemaId"));
            JSONArray layout = b.db.getJSONObject("seatmaps").getJSONArray(s.getString("seatmap"));
            List<String> seats = new ArrayList<>();
            if (!r.str("arr").isEmpty()) {
                for (Object o : JSON.parseArray(r.str("arr"))) {
                    seats.add(((JSONObject) o).getString("rowId") + "-" + ((JSONObject) o).getString("columnId"));
                }
            } else {
                for (String h : r.all("haveseat")) {
                    for (String one : h.split("[ ,]")) {
                        if (one.matches("\\d+排\\d+座")) seats.add(one.replace("排", "-").replace("座", ""));
                    }
                }
            }
            if (seats.isEmpty()) throw new Backend.Fail(1, "请选择座位");
            if (seats.size() > c.getIntValue("buyNumLimit")) throw new Backend.Fail(1, "一次最多购买" + c.getIntValue("buyNumLimit") + "张");
            if (!canBuy(c, s)) {
                throw new Backend.Fail(1, "距离开场时间不到" + c.getIntValue("buyTimeLimit") + "分钟,不能买票");
            }
            Set<String> taken = taken(b, s);
            JSONArray list = new JSONArray();
            StringBuilder names = new StringBuilder();
            for (String key : seats) {
                String[] rc = key.split("-");
                int i = Integer.parseInt(rc[0]) - 1, j = Integer.parseInt(rc[1]) - 1;
                if (i < 0 || i >= layout.size() || j < 0 || j >= layout.getString(i).length() || layout.getString(i).charAt(j) == 'E') {
                    throw new Backend.Fail(1, "座位不存在");
                }
                if (!taken.add(key)) throw new Backend.Fail(1, (i + 1) + "排" + (j + 1) + "座已被占用，请重新选择");
                JSONObject seat = new JSONObject(true);
                seat.put("rowId", rc[0]);
                seat.put("columnId", rc[1]);
                list.add(seat);
                names.append(names.length() == 0 ? "" : " ").append(rc[0]).append("排").append(rc[1]).append("座");
            }
            JSONObject f = film(b, s.getIntValue("filmid"));
            JSONObject o = new JSONObject(true);
            o.put("id", b.nextId());
            o.put("vip_id", r.user.getIntValue("id"));
            o.put("showid", s.getString("showid"));
            o.put("cinemaId", c.getIntValue("cinemaId"));
            o.put("filmid", f.getIntValue("id"));
            o.put("filmname", f.getString("name"));
            o.put("filmavatar", f.getString("img"));
            o.put("date", s.getString("date"));
            o.put("start", s.getString("start"));
            o.put("typel", s.getString("typel"));
            o.put("cinemaname", c.getString("cinemaName"));
            o.put("hallname", s.getString("hallname"));
            o.put("seats", list);
            o.put("haveseat", names.toString());
            o.put("sellPrice", s.getIntValue("merchantprice") * 100 * seats.size());
            o.put("endtime", System.currentTimeMillis() / 1000 + lockSeconds);
            o.put("status", 0);
            o.put("create_time", Backend.now());
            b.table("filmorders").add(o);
            return RechargeApi.one("id", o.getString("id"));
        });
        route(b, "/Maoyan/orderInfo", r -> {
            JSONObject o = order(b, r);
            if (o.getIntValue("status") == -1 || (o.getIntValue("status") == 0 && expired(o))) throw new Backend.Fail(1, "订单已失效");
            JSONObject d = new JSONObject(true);
            for (String k : new String[]{"filmname", "date", "start", "typel", "cinemaname", "hallname", "haveseat", "sellPrice", "endtime"}) {
                d.put(k, o.get(k));
            }
            d.put("mobile", r.user.getString("mobile"));
            return d;
        });
        route(b, "/Maoyan/unlock", r -> {
            JSONObject o = order(b, r);
            if (o.getIntValue("status") == 1) throw new Backend.Fail(1, "订单已支付");
            o.put("status", -1);
            return new Backend.Reply(0, "座位释放成功", null);
        });
        route(b, "/Maoyan/ticket", r -> {
            JSONArray out = new JSONArray();
            for (Object o : b.table("tickets")) {
                JSONObject t = (JSONObject) o;
                if (t.getIntValue("vip_id") != r.user.getIntValue("id")) continue;
                JSONObject row = new JSONObject(true);
                for (String k : new String[]{"id", "cinemaId", "filmname", "filmavatar", "cinemaname", "hallname", "date", "start", "num", "price", "seats"}) {
                    row.put(k, t.get(k));
                }
                row.put("tkstatus", used(t));
                out.add(0, row);
            }
            return out;
        });
        route(b, "/Maoyan/ticketDetail", r -> {
            JSONObject t = b.find("tickets", "id", r.need("id"));
            if (t == null || t.getIntValue("vip_id") != r.user.getIntValue("id")) throw new Backend.Fail(1, "票不存在");
            JSONObject d = new JSONObject(true);
            d.put("filmdate", t.getString("date"));
            for (String k : new String[]{"filmname", "start", "typel", "cinemaname", "hallname", "haveseat", "seats", "ticketCodeName",
                    "ticketCode", "qrCode", "oid", "price"}) {
                d.put(k, t.get(k));
            }
            d.put("tkstatus", used(t));
            return d;
        });
    }

    /** A Maoyan path; the seed's day offsets (laid anew on each reset) become dates first. */
    static void route(Backend b, String path, Backend.Api api) {
        b.route(path, r -> {
            for (Object o : b.table("films")) {
                JSONObject f = (JSONObject) o;
                if (!f.containsKey("rt")) f.put("rt", LocalDate.now().plusDays(f.getIntValue("rt_days")).toString());
            }
            for (Object o : b.table("shows")) {
                JSONObject s = (JSONObject) o;
                if (!s.containsKey("date")) s.put("date", LocalDate.now().plusDays(s.getIntValue("day")).toString());
            }
            return api.call(r);
        });
    }

    /** A paid bill naming a pending film order: the order is paid and its ticket issued. */
    static void paid(Backend b, JSONObject bill) {
        JSONObject a = bill.get("attach") instanceof JSONObject ? bill.getJSONObject("attach") : null;
        if (a == null || a.getString("id") == null) return;
        JSONObject o = b.find("filmorders", "id", a.getString("id"));
        if (o == null || o.getIntValue("vip_id") != bill.getIntValue("vip_id") || o.getIntValue("status") != 0) return;
        // The cashier pays sellPrice/100 whole yuan.
        if (bill.getDoubleValue("pay_price") < o.getIntValue("sellPrice") / 100) return;
        o.put("status", 1);
        JSONObject t = new JSONObject(true);
        t.put("id", b.nextId());
        t.put("order_id", o.getIntValue("id"));
        t.put("vip_id", o.getIntValue("vip_id"));
        t.put("oid", "MY" + new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + o.getIntValue("id"));
        for (String k : new String[]{"cinemaId", "filmname", "filmavatar", "cinemaname", "hallname", "date", "start", "typel", "haveseat", "showid"}) {
            t.put(k, o.get(k));
        }
        t.put("num", o.getJSONArray("seats").size());
        t.put("price", o.getIntValue("sellPrice"));
        t.put("seats", RechargeApi.one("list", o.getJSONArray("seats")).toJSONString());
        String code = String.valueOf(10000000 + random.nextInt(90000000));
        t.put("ticketCodeName", "取票码");
        t.put("ticketCode", code);
        t.put("qrCode", code);
        t.put("create_time", Backend.now());
        b.table("tickets").add(t);
    }

    static JSONObject region(JSONObject city, JSONObject district) {
        JSONObject out = new JSONObject(true);
        out.put("region", new JSONArray(List.of(city.getString("prov"), city.getString("city"),
                district == null ? "" : district.getString("name"))));
        out.put("cityid", city.getIntValue("cityid"));
        out.put("districtid", district == null ? 0 : district.getIntValue("districtid"));
        return out;
    }

    static JSONObject film(Backend b, int id) throws Backend.Fail {
        JSONObject f = b.find("films", "id", id);
        if (f == null) throw new Backend.Fail(1, "影片不存在");
        return f;
    }

    static JSONObject cinema(Backend b, int id) throws Backend.Fail {
        JSONObject c = b.find("cinemas", "cinemaId", id);
        if (c == null) throw new Backend.Fail(1, "影院不存在");
        return c;
    }

    static JSONObject show(Backend b, String showid) throws Backend.Fail {
        JSONObject s = b.find("shows", "showid", showid);
        if (s == null) throw new Backend.Fail(1, "场次不存在");
        return s;
    }

    static JSONObject order(Backend b, Backend.Req r) throws Backend.Fail {
        JSONObject o = b.find("filmorders", "id", r.need("id"));
        if (o == null || o.getIntValue("vip_id") != r.user.getIntValue("id")) throw new Backend.Fail(1, "订单不存在");
        return o;
    }

    /** Shows still to start, of a film (0 = any), at a cinema (0 = any), in a city (0 = any), by time. */
    static List<JSONObject> shows(Backend b, int filmId, int cinemaId, int cityId) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : b.table("shows")) {
            JSONObject s = (JSONObject) o;
            if (filmId != 0 && s.getIntValue("filmid") != filmId) continue;
            if (cinemaId != 0 && s.getIntValue("cinemaId") != cinemaId) continue;
            JSONObject c = b.find("cinemas", "cinemaId", s.getIntValue("cinemaId"));
            if (cityId != 0 && (c == null || c.getIntValue("cityid") != cityId)) continue;
            if (startsIn(s) > 0) out.add(s);
        }
        out.sort((x, y) -> (x.getString("date") + x.getString("start")).compareTo(y.getString("date") + y.getString("start")));
        return out;
    }

    static JSONObject show(JSONObject cinema, JSONObject s) {
        JSONObject out = new JSONObject(true);
        for (String k : new String[]{"showid", "start", "end", "typel", "hallname", "price", "cinemaprice", "merchantprice", "settleprice"}) {
            out.put(k, s.get(k));
        }
        out.put("canbuy", canBuy(cinema, s) ? 1 : 0);
        out.put("showstarttime", (int) (startAt(s) / 1000));
        return out;
    }

    /** When the show (or a ticket's show) starts, epoch ms. */
    static long startAt(JSONObject s) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(s.getString("date") + " " + s.getString("start")).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** Seconds until the show starts (negative once it has). */
    static long startsIn(JSONObject s) {
        return (startAt(s) - System.currentTimeMillis()) / 1000;
    }

    /** Whether the cinema still sells seats of the show: it stops buyTimeLimit minutes before the start. */
    static boolean canBuy(JSONObject cinema, JSONObject s) {
        return startsIn(s) >= cinema.getIntValue("buyTimeLimit") * 60L;
    }

    static boolean expired(JSONObject order) {
        return order.getLongValue("endtime") <= System.currentTimeMillis() / 1000;
    }

    /** "row-col" of the seats sold in the seed or held by a paid order or a live lock. */
    static Set<String> taken(Backend b, JSONObject show) {
        Set<String> out = new LinkedHashSet<>();
        JSONArray sold = show.getJSONArray("sold");
        if (sold != null) for (Object k : sold) out.add((String) k);
        for (Object o : b.table("filmorders")) {
            JSONObject order = (JSONObject) o;
            if (!order.getString("showid").equals(show.getString("showid"))) continue;
            if (order.getIntValue("status") == 0 && expired(order)) order.put("status", -1);
            if (order.getIntValue("status") == -1) continue;
            for (Object seat : order.getJSONArray("seats")) {
                out.add(((JSONObject) seat).getString("rowId") + "-" + ((JSONObject) seat).getString("columnId"));
            }
        }
        return out;
    }

    /** 1 once the show has started (the ticket is done with), else 0. */
    static int used(JSONObject ticket) {
        return startsIn(ticket) < 0 ? 1 : 0;
    }

    static String dayLabel(String date) {
        LocalDate d = LocalDate.parse(date);
        long diff = d.toEpochDay() - LocalDate.now().toEpochDay();
        String[] near = {"今天", "明天", "后天"};
        String[] week = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        return (diff >= 0 && diff < 3 ? near[(int) diff] : week[d.getDayOfWeek().getValue() - 1]) + " "
                + d.getMonthValue() + "月" + d.getDayOfMonth() + "日";
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double p = Math.PI / 180;
        double a = Math.pow(Math.sin((lat2 - lat1) * p / 2), 2)
                + Math.cos(lat1 * p) * Math.cos(lat2 * p) * Math.pow(Math.sin((lng2 - lng1) * p / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }
}
