/*
 * Tests the special-merchant screens against seeded merchants: list paging, the map and nearby
 * tabs, search with hot words, routes and calls, detail and comments, and choosing a merchant
 * city. names binds every adapter position into a fresh view holder, so it reads rows that are off
 * screen. markers reads a map's private marker list by reflection. Tests compare both against
 * expected names in distance order. locatedPlaceDecidesCityAndOrder sets the located position
 * through system properties and clears them afterwards.
 */
package com.evladex.ruixiang.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evladex.ruixiang.JobTest;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.fragment.shop.ShopMapFragment;
import com.evladex.ruixiang.homePage.fragment.shop.ShopNearbyFragment;
import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** H9–H12 and C4: special merchants near me, their search, the way there, detail and comments, the merchant city. */
public class MerchantJobsTest extends JobTest {

    private void openShops() throws Exception {
        signIn();
        host.click("\"特约商户\"").waitQuiet();
        assertEquals("ShopActivity", host.screen());
    }

    /** The merchant names a list holds, top first. */
    private List<String> names(String list) {
        RecyclerView rv = (RecyclerView) host.find(list);
        RecyclerView.Adapter a = rv.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < a.getItemCount(); i++) {
            // Builds and binds a new holder for each position instead of reading on-screen rows,
            // so rows that are not laid out are counted too. The holder is never attached to the
            // list.
            RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            out.add(((TextView) h.itemView.findViewById(R.id.tv_name)).getText().toString());
        }
        return out;
    }

    /** The titles of the markers on the map of the shop screen's page of that class. */
    private List<String> markers(Class<? extends Fragment> page) throws Exception {
        // Searches the activity's fragments for one of the given class. If none exists, the test
        // fails with the class name.
        for (Fragment f : ((AppCompatActivity) host.activity()).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return markers(f.getView().findViewById(R.id.mv_map));
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    static List<String> markers(View map) throws Exception {
        // Reads the map's private markers field by reflection, with access forced open.
        Field f = TencentMap.class.getDeclaredField("markers");
        f.setAccessible(true);
        List<String> out = new ArrayList<>();
        for (Marker m : (List<Marker>) f.get(((MapView) map).getMap())) out.add(m.getTitle());
        return out;
    }

    private void search(String words) throws Exception {
        // Typing and then pressing enter on the search box submits the words.
        host.type("et_search", words).enter("et_search").waitQuiet();
    }

    /** Swipes up on the search results until the end of their scroll view shows (at most 5 times). */
    private void scrollResultsToEnd() throws Exception {
        View results = (View) host.find("swipe_target").getParent();
        // Stops once the results cannot scroll further down, or after five swipes, so a list that
        // never ends cannot loop forever.
        for (int i = 0; i < 5 && results.canScrollVertically(1); i++) host.swipe("refreshlayout", true).waitQuiet();
    }

    @Test
    public void H9_merchantsNearMe() throws Exception {
        openShops();
        // The first page holds 10 merchants, and one upward swipe loads the other two.
        assertEquals(10, names("swipe_target").size());
        host.swipe("swipe_target", true).waitQuiet();
        List<String> list = names("swipe_target");
        assertEquals(12, list.size());
        assertEquals("瑞祥咖啡(人民广场店)", list.get(0));
        assertEquals("五角场数码城", list.get(11));
        host.tab("tablayout", 1).waitQuiet();
        // The map tab marks all 12 merchants, while the nearby tab shows fewer, 9.
        assertEquals(12, markers(ShopMapFragment.class).size());
        host.tab("tablayout", 2).waitQuiet();
        assertEquals(9, markers(ShopNearbyFragment.class).size());
        // The food category narrows both the list and the map to four merchants.
        host.tab("tablayout", 0).click("\"美食\"").waitQuiet();
        assertEquals(Arrays.asList("瑞祥咖啡(人民广场店)", "瑞祥火锅(南京东路店)", "老城厢面馆", "虹桥烤鸭店"), names("swipe_target"));
        assertEquals(4, markers(ShopMapFragment.class).size());
    }

    @Test
    public void H10_searchMerchants() throws Exception {
        openShops();
        host.click("rl_search").waitQuiet();
        assertEquals("HotSearchActivity", host.screen());
        List<String> texts = host.texts();
        // Hot words are expected in order, 火锅 before 咖啡.
        assertTrue(texts.indexOf("火锅") < texts.indexOf("咖啡"));
        host.click("\"咖啡\"").waitQuiet();
        assertEquals(Arrays.asList("瑞祥咖啡(人民广场店)"), names("swipe_target"));
        host.click("tv_cancel");
        search("找不到的店");
        assertTrue(host.toasts().contains("不开心,没有找到你想要的!"));
        search("烤鸭");
        assertEquals(Arrays.asList("虹桥烤鸭店"), names("swipe_target"));
        // a word that found something is a hot word afterwards
        host.back().click("rl_search").waitQuiet();
        assertTrue(shows("烤鸭"));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w400dp-h640dp") // a phone's screen: the results overflow it
    public void H10_searchResultsScroll() throws Exception {
        openShops();
        host.click("rl_search").waitQuiet();
        search("黄浦");
        List<String> found = names("swipe_target");
        assertEquals(6, found.size());
        scrollResultsToEnd();
        // The last result's global visible rect is non-empty only if scrolling brought it onto the
        // screen.
        assertTrue(host.find("\"" + found.get(5) + "\"").getGlobalVisibleRect(new android.graphics.Rect()));
    }

    @Test
    public void H11_goToOrCallMerchant() throws Exception {
        openShops();
        host.item("swipe_target", 0, "tv_go").waitQuiet();
        assertEquals("TheatreMapActivity", host.screen());
        assertTrue(shows("瑞祥咖啡(人民广场店)"));
        assertTrue(shows("黄浦区人民大道200号"));
        TencentMap map = ((MapView) host.find("mv_map")).getMap();
        // The map is centred on the merchant's coordinates, within 1e-9.
        assertEquals(31.2317, map.getMapCenter().getLatitude(), 1e-9);
        assertEquals(121.4733, map.getMapCenter().getLongitude(), 1e-9);
        assertEquals(1, markers(host.find("mv_map")).size());
        host.toasts();
        // With no map apps installed, each option raises its own toast, in tap order.
        host.click("iv_map").click("tv_tengxun").click("tv_baidu").click("tv_gaode");
        assertEquals(Arrays.asList("您未安装腾讯地图", "您未安装百度地图", "您未安装高德地图"), host.toasts());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registering the package with the shadow package manager makes the next tap find that map
        // app installed. That tap sends a route intent, which host.outside captures.
        shadowOf(host.activity().getPackageManager()).installPackage(amap);
        host.click("tv_gaode");
        Intent route = host.outside.get(host.outside.size() - 1);
        assertEquals("com.autonavi.minimap", route.getPackage());
        // The route carries the merchant's coordinates, the same ones the map centre showed.
        assertTrue(route.getDataString().contains("lat=31.2317&lon=121.4733"));
        host.back().back();
        host.item("swipe_target", 0, "tv_phone");
        assertTrue(shows("是否拨打电话?"));
        // Confirming sends a dial intent with the merchant's number rather than placing the call.
        host.click("\"是\"");
        Intent dial = host.outside.get(host.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-63500002", dial.getDataString());
    }

    @Test
    public void H12_merchantDetailAndComments() throws Exception {
        openShops();
        host.item("swipe_target", 0, "rl_root");
        assertEquals("ShopDetailActivity", host.screen());
        assertTrue(shows("商户详情"));
        host.click("tv_more_comment");
        assertEquals("CommentListActivity", host.screen());
        assertEquals(4, ((RecyclerView) host.find("rv_comment")).getAdapter().getItemCount());
        host.back().click("tv_commit");
        assertEquals("CommentActivity", host.screen());
        assertTrue(shows("写评论"));
    }

    @Test
    public void C4_pickMerchantCity() throws Exception {
        openShops();
        // Picking a city leaves only its two merchants in the list and on the map.
        host.click("tv_city").pick("苏州市").click("\"确定\"").waitQuiet();
        assertEquals(Arrays.asList("园区百货", "观前街茶楼"), names("swipe_target"));
        assertEquals(2, markers(ShopMapFragment.class).size());
    }

    /** City, category and words narrow the search together; choosing a city starts over from all categories. */
    @Test
    public void searchCombinesCityCategoryAndWords() throws Exception {
        openShops();
        host.click("\"购物\"").waitQuiet();
        assertEquals(Arrays.asList("百联超市(西藏中路店)", "瑞祥书店", "徐家汇购物中心", "五角场数码城"), names("swipe_target"));
        host.click("rl_search").waitQuiet();
        search("路");
        // The word 路 matches every merchant of the chosen category, so the result equals the
        // category's list.
        assertEquals(Arrays.asList("百联超市(西藏中路店)", "瑞祥书店", "徐家汇购物中心", "五角场数码城"), names("swipe_target"));
        search("书店");
        assertEquals(Arrays.asList("瑞祥书店"), names("swipe_target"));
        // After a city is chosen, the search runs over all categories again, so 茶 finds the tea
        // house there.
        host.back().click("tv_city").pick("苏州市").click("\"确定\"").waitQuiet();
        host.click("rl_search").waitQuiet();
        search("茶");
        assertEquals(Arrays.asList("观前街茶楼"), names("swipe_target"));
    }

    /** Pages follow one another to the last, each added below the others, once and in distance order. */
    @Test
    public void pagingEndsWhereTheResultsEnd() throws Exception {
        openShops();
        host.toasts();
        host.swipe("swipe_target", true).waitQuiet();
        assertEquals(12, names("swipe_target").size());
        // A swipe after the last page adds nothing and toasts that there is no more data.
        host.swipe("swipe_target", true).waitQuiet();
        assertEquals(12, names("swipe_target").size());
        assertTrue(host.toasts().contains("没有更多数据了"));
        host.click("rl_search").waitQuiet();
        // The word 区 matches all 12 merchants, so search results page too: 10 first, then 2.
        search("区");
        assertEquals(10, names("swipe_target").size());
        scrollResultsToEnd();
        host.swipe("refreshlayout", true).waitQuiet();
        List<String> all = names("swipe_target");
        assertEquals(12, all.size());
        assertEquals("瑞祥咖啡(人民广场店)", all.get(0));
        assertEquals("五角场数码城", all.get(11));
        scrollResultsToEnd();
        host.swipe("refreshlayout", true).waitQuiet();
        // One more swipe at the end leaves the list identical, with no duplicates or reordering.
        assertEquals(all, names("swipe_target"));
    }

    /** The located place picks the nearest city and orders its merchants, nearest first. */
    @Test
    public void locatedPlaceDecidesCityAndOrder() throws Exception {
        // Coordinates near the second city make it the nearest, and its two merchants come nearest
        // first. The finally block clears them so other tests see the default location.
        System.setProperty("rx.location.lat", "31.3000");
        System.setProperty("rx.location.lng", "120.6400");
        try {
            openShops();
            assertEquals(Arrays.asList("观前街茶楼", "园区百货"), names("swipe_target"));
            host.tab("tablayout", 2).waitQuiet();
            assertEquals(Arrays.asList("观前街茶楼", "园区百货"), markers(ShopNearbyFragment.class));
        } finally {
            System.clearProperty("rx.location.lat");
            System.clearProperty("rx.location.lng");
        }
    }
}
