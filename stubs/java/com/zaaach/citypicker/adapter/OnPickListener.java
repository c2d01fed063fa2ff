// Stand-in for CityPicker 2.0's OnPickListener (com.zaaach.citypicker.adapter), written for this
// project: gets the picked city (null when the picker was closed without a pick).
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    void onPick(int position, City data);

    void onLocate();
}
