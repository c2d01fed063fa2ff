// Stand-in written for this project for FlycoTabLayout's CustomTabEntity (not the library's
// code): a CommonTabLayout tab's title and icons (icon 0 means none).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
