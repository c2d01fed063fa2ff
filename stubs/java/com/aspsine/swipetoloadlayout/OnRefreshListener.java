// Stand-in written for this project for SwipeToLoadLayout's OnRefreshListener (not the
// library's code): called when a pull-down on the content is released far enough.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
