// Stand-in written for this project for youth banner 1.4's BannerConfig (not the library's
// code): the indicator style and gravity values the app passes to Banner.
package com.youth.banner;

public class BannerConfig {
    public static final int CIRCLE_INDICATOR = 1;
    public static final int CENTER = 6;
}
