package com.evladex.ruixiang.homePage.bean.train;

/**
 * Row of the train screens, which show placeholder rows; expand tells whether a row is unfolded.
 */
public class Common {

    private boolean expand;

    public Common() {
    }

    public Common(boolean expand) {
        this.expand = expand;
    }

    public boolean isExpand() {
        return expand;
    }
}
