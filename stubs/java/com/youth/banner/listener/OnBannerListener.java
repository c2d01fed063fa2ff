// Stand-in written for this project for youth banner 1.4's OnBannerListener (not the library's
// code): position is the 0-based index of the tapped image.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
