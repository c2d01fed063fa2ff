// Stand-in written for this project for SwipeToLoadLayout's OnLoadMoreListener (not the
// library's code): called when a pull-up at the end of the content is released far enough.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
