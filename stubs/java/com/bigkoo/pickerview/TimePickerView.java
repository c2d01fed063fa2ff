// Stand-in for Android-PickerView 3's TimePickerView (com.bigkoo.pickerview), written for this
// project: wheels for the year, month, day, hour, minute and second that setType turns on (1900 to
// 2100; the days follow the month). Submit hands the date the wheels show to the listener; fields
// without a wheel keep the value of the date set last. The picker keeps its wheels between shows.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    private final OnTimeSelectListener listener;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final int[] hidden = new int[6];

    private TimePickerView(Builder b) {
        super(b.context, b.cancelText, b.cancelColor, b.submitText, b.submitColor, b.titleBgColor, b.bgColor);
        listener = b.listener;
        for (int i = 0; i < 6; i++) {
            if (b.type[i]) {
                NumberPicker w = addWheel(b.labels[i]);
                w.setMinValue(MIN[i]);
                w.setMaxValue(MAX[i]);
                if (i > 0) {
                    w.setFormatter(v -> String.format("%02d", v));
                }
                wheels[i] = w;
            }
        }
        NumberPicker.OnValueChangeListener fitDays = (p, o, n) -> fitDays();
        if (wheels[0] != null) wheels[0].setOnValueChangedListener(fitDays);
        if (wheels[1] != null) wheels[1].setOnValueChangedListener(fitDays);
        setDate(Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        for (int i = 0; i < 6; i++) {
            int v = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            hidden[i] = v;
            if (wheels[i] != null) {
                wheels[i].setValue(v);
            }
        }
        fitDays();
        if (wheels[2] != null) {
            wheels[2].setValue(hidden[2]);
        }
    }

    private int value(int i) {
        return wheels[i] != null ? wheels[i].getValue() : hidden[i];
    }

    private void fitDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(0), value(1) - 1, 1);
        if (wheels[2] != null) {
            wheels[2].setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
    }

    @Override
    protected void onSubmit() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(0), value(1) - 1, 1, value(3), value(4), value(5));
        c.set(Calendar.DAY_OF_MONTH, Math.min(value(2), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (listener != null) {
            listener.onTimeSelect(c.getTime(), null);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"年", "月", "日", "时", "分", "秒"};
        private String cancelText = "取消";
        private String submitText = "确定";
        private int cancelColor = 0xFF057DFF;
        private int submitColor = 0xFF057DFF;
        private int titleBgColor = 0xFFF5F5F5;
        private int bgColor = Color.WHITE;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        public Builder setBgColor(int color) {
            bgColor = color;
            return this;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
