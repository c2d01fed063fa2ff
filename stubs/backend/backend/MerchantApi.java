package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Backend stand-in, special merchants (特约商户): the city nearest to the given place, merchants
 * filtered by city, category and keywords and ordered by distance from the given place, paging, and
 * hot search words counted from the searches that found something.
 */
public class MerchantApi {

    /** Merchants within this many metres of the given place are "nearby". */
    static final double NEARBY_METRES = 5000;
    static final int HOT_WORDS = 10;

    static void register(Backend b) {
        b.route("/Special/localcitys", r -> {
            double lat = r.num("latitude");
            double lng = r.num("longitude");
            JSONObject city = null;
            for (Object o : b.table("merchant_cities")) {
                JSONObject c = (JSONObject) o;
                if (city == null || metres(lat, lng, c) < metres(lat, lng, city)) city = c;
            }
            if (city == null) throw new Backend.Fail(1, "暂无开通城市");
            List<JSONObject> found = search(b, r, city.getIntValue("city_id"), 0, "");
            JSONObject out = new JSONObject(true);
            out.put("cityId", city.getIntValue("city_id"));
            out.put("cityLatitude", city.getDoubleValue("lat"));
            out.put("cityLongitude", city.getDoubleValue("lng"));
            out.put("merchantCount", found.size());
            out.put("banner", b.table("merchant_banners"));
            out.put("catelist", b.table("merchant_cates"));
            out.put("cityList", b.table("merchant_cities"));
            out.put("merchantList", Backend.page(found, 1));
            out.put("allmarkers", markers(found));
            List<JSONObject> near = new ArrayList<>();
            for (JSONObject m : search(b, r, 0, 0, "")) {
                if (metres(lat, lng, m) <= NEARBY_METRES) near.add(m);
            }
            out.put("nearby", markers(near));
            return out;
        });
        // hotsearch 0 is a keyword search: a keyword that finds something counts toward the hot words.
        b.route("/Special/searchmerchant", r -> {
            String words = keywords(r);
            List<JSONObject> found = search(b, r, r.integer("cityId"), r.integer("cate_id"), words);
            if (!words.isEmpty() && !found.isEmpty() && r.integer("hotsearch") == 0) {
                JSONObject hot = b.find("hotwords", "word", words);
                if (hot == null) {
                    hot = new JSONObject(true);
                    hot.put("word", words);
                    b.table("hotwords").add(hot);
                }
                hot.put("hits", hot.getIntValue("hits") + 1);
            }
            JSONObject out = new JSONObject(true);
            out.put("merchantCount", found.size());
            out.put("allmarkers", markers(found));
            out.put("merchantList", Backend.page(found, 1));
            return out;
        });
        b.route("/Special/moreData", r -> {
            List<JSONObject> found = search(b, r, r.integer("cityId"), r.integer("cate_id"), keywords(r));
            JSONObject out = new JSONObject(true);
            out.put("enablePull", r.page() * Backend.PAGE_SIZE < found.size() ? 1 : 0);
            out.put("merchantList", Backend.page(found, r.page()));
            return out;
        });
        b.route("/Special/hotwords", r -> {
            List<JSONObject> words = new ArrayList<>();
            for (Object o : b.table("hotwords")) words.add((JSONObject) o);
            words.sort((x, y) -> y.getIntValue("hits") - x.getIntValue("hits"));
            JSONArray out = new JSONArray();
            for (int i = 0; i < words.size() && i < HOT_WORDS; i++) out.add(words.get(i).getString("word"));
            return out;
        });
    }

    /** The keyword search text: "keywords", or "searchKey" as the search screen's paging sends it. */
    static String keywords(Backend.Req r) {
        String w = r.str("keywords").trim();
        if (w.isEmpty() || "null".equals(w)) w = r.str("searchKey").trim();
        return "null".equals(w) ? "" : w;
    }

    /** Merchants of the city (0: any), the category (0: any) and the keywords (name, address or category), nearest first. */
    static List<JSONObject> search(Backend b, Backend.Req r, int city, int cate, String words) {
        double lat = r.num("latitude");
        double lng = r.num("longitude");
        String w = words.toLowerCase();
        List<JSONObject> out = new ArrayList<>();
        for (Object o : b.table("merchants")) {
            JSONObject m = (JSONObject) o;
            if (city != 0 && m.getIntValue("city_id") != city) continue;
            if (cate != 0 && m.getIntValue("cate_id") != cate) continue;
            if (!w.isEmpty()) {
                JSONObject c = b.find("merchant_cates", "id", m.getIntValue("cate_id"));
                String text = (m.getString("name") + " " + m.getString("address") + " " + (c == null ? "" : c.getString("name"))).toLowerCase();
                if (!text.contains(w)) continue;
            }
            out.add(m);
        }
        out.sort((x, y) -> Double.compare(metres(lat, lng, x), metres(lat, lng, y)));
        return out;
    }

    static JSONArray markers(List<JSONObject> merchants) {
        JSONArray out = new JSONArray();
        for (JSONObject m : merchants) {
            JSONObject k = new JSONObject(true);
            k.put("latitude", m.getString("lat"));
            k.put("longitude", m.getString("lng"));
            k.put("title", m.getString("name"));
            out.add(k);
        }
        return out;
    }

    /** Great-circle distance in metres from (lat, lng) to a row's lat/lng. */
    static double metres(double lat, double lng, JSONObject row) {
        double la1 = Math.toRadians(lat), la2 = Math.toRadians(row.getDoubleValue("lat"));
        double dla = la2 - la1, dlo = Math.toRadians(row.getDoubleValue("lng") - lng);
        double h = Math.sin(dla / 2) * Math.sin(dla / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dlo / 2) * Math.sin(dlo / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
