// Stand-in for Android-PickerView 3's IPickerViewData (com.bigkoo.pickerview.model), written for
// this project: an item that names the text its wheel shows.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
