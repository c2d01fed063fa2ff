// Stand-in written for this project for FlycoTabLayout's OnTabSelectListener (not the library's
// code): onTabSelect for a tap on another tab, onTabReselect for a tap on the current one.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
