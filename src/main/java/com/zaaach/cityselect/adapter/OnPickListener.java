/*
 * Receives the picked position and city, plus a request to start locating.
 */
package com.zaaach.cityselect.adapter;

import com.zaaach.cityselect.model.City;

public interface OnPickListener {
    void onPick(int position, City data);
    void onLocate();
}
