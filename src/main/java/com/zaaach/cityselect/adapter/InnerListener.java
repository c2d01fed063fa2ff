/*
 * Callback for closing the picker with a chosen item, or for asking to locate.
 */
package com.zaaach.cityselect.adapter;

import com.zaaach.cityselect.model.City;

public interface InnerListener {
    void dismiss(int position, City data);

    void locate();
}
