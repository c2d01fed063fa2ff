/*
 * Callback reporting the position of a clicked item to its listener.
 */
package com.evladex.ruixiang.homePage.view;

public interface OnItemClickListener {
    void itemClick(int position);
}
