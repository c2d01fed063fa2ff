package com.evladex.ruixiang;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** H1 and the four tabs of MainActivity, each showing its first data. */
public class MainTabsTest extends JobTest {

    @Test
    public void H1_homeShowsItsRows() throws Exception {
        signIn();
        assertTrue(shows("油卡充值"));
        assertTrue(shows("系统升级通知"));
        assertTrue(shows("积分商城上新"));
        assertTrue(shows("连续签到0天有惊喜")); // the seed's streak of 2 lapsed long ago, as the sign-in page counts it
    }

    @Test
    public void tabsShowTheirFirstData() throws Exception {
        signIn();
        host.tab("bottom_navi", 1).waitQuiet();
        assertTrue(shows("会员答谢会"));
        host.tab("bottom_navi", 2).waitQuiet();
        assertTrue(shows("账户安全提醒"));
        host.tab("bottom_navi", 3).waitQuiet();
        assertTrue(shows("张三"));
        assertTrue(shows("账号：8800100012"));
    }
}
