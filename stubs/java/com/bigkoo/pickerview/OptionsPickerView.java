// Stand-in for Android-PickerView 3's OptionsPickerView (com.bigkoo.pickerview), written for this
// project: one wheel, or three linked wheels where the second lists the entries that belong to the
// first's choice and the third those of the second's. Items show getPickerViewText() when they are
// IPickerViewData, else their text. Submit hands the three chosen indexes to the listener.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private List<? extends List<?>> items2;
    private List<? extends List<? extends List<?>>> items3;

    private OptionsPickerView(Builder b) {
        super(b.context, "取消", b.cancelColor, "确定", b.submitColor, 0xFFF5F5F5, Color.WHITE);
        listener = b.listener;
        wheel1 = addWheel(null);
        wheel2 = addWheel(null);
        wheel3 = addWheel(null);
        wheel1.setOnValueChangedListener((p, o, n) -> follow1());
        wheel2.setOnValueChangedListener((p, o, n) -> follow2());
    }

    public void setPicker(List<T> items) {
        setPicker(items, null, null);
    }

    public void setPicker(List<T> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        items2 = options2;
        items3 = options3;
        fill(wheel1, options1);
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        follow1();
    }

    private void follow1() {
        int o1 = wheel1.getValue();
        fill(wheel2, items2 != null && o1 < items2.size() ? items2.get(o1) : null);
        follow2();
    }

    private void follow2() {
        int o1 = wheel1.getValue();
        int o2 = wheel2.getValue();
        List<?> third = null;
        if (items3 != null && o1 < items3.size() && items3.get(o1) != null && o2 < items3.get(o1).size()) {
            third = items3.get(o1).get(o2);
        }
        fill(wheel3, third);
    }

    private static void fill(NumberPicker wheel, List<?> items) {
        int n = items == null || items.isEmpty() ? 1 : items.size();
        String[] texts = new String[n];
        for (int i = 0; i < n; i++) {
            Object item = items == null || items.isEmpty() ? "" : items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(n - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onOptionsSelect(wheel1.getValue(), items2 == null ? 0 : wheel2.getValue(),
                    items3 == null ? 0 : wheel3.getValue(), null);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int cancelColor = 0xFF057DFF;
        private int submitColor = 0xFF057DFF;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
