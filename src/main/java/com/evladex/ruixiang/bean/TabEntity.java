package com.evladex.ruixiang.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A CommonTabLayout tab: a title and the icons shown when it is not selected and when it is
 * (0 for none).
 */
public class TabEntity implements CustomTabEntity {

    private String title;
    private int unSelectedIcon;
    private int selectedIcon;

    public TabEntity(String title, int unSelectedIcon, int selectedIcon) {
        this.title = title;
        this.unSelectedIcon = unSelectedIcon;
        this.selectedIcon = selectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
