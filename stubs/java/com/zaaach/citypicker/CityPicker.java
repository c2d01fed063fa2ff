// Stand-in for CityPicker 2.0's CityPicker (com.zaaach.citypicker), written for this project:
// shows, through the caller's FragmentManager, a full-screen dialog built in code that lists the
// located city and the hot cities the caller passes. Tapping a city calls onPick(position, city)
// (position 0 for the located city, else the hot city's index) and closes the dialog; "取消" or
// back closes it with onPick(0, null).
package com.zaaach.citypicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {
    private FragmentManager fragmentManager;
    private boolean enableAnim;
    private LocatedCity locatedCity;
    private List<HotCity> hotCities;
    private OnPickListener listener;

    /** Each call starts a fresh set-up, so no picker keeps an old screen's listener. */
    public static CityPicker getInstance() {
        return new CityPicker();
    }

    public CityPicker setFragmentManager(FragmentManager fm) {
        fragmentManager = fm;
        return this;
    }

    public CityPicker enableAnimation(boolean enable) {
        enableAnim = enable;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        locatedCity = city;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> cities) {
        hotCities = cities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener l) {
        listener = l;
        return this;
    }

    public void show() {
        PickerDialog dialog = new PickerDialog();
        dialog.enableAnim = enableAnim;
        dialog.locatedCity = locatedCity;
        dialog.hotCities = hotCities == null ? new ArrayList<HotCity>() : new ArrayList<>(hotCities);
        dialog.listener = listener;
        dialog.show(fragmentManager, "CityPicker");
    }

    public static class PickerDialog extends AppCompatDialogFragment {
        boolean enableAnim;
        LocatedCity locatedCity;
        List<HotCity> hotCities = new ArrayList<>();
        OnPickListener listener;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Context c = inflater.getContext();
            LinearLayout root = new LinearLayout(c);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);

            FrameLayout bar = new FrameLayout(c);
            TextView title = text(c, "选择城市", 17, Color.parseColor("#333333"));
            bar.addView(title, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
            TextView cancel = text(c, "取消", 15, Color.parseColor("#508cfd"));
            cancel.setOnClickListener(v -> pick(0, null));
            bar.addView(cancel, new FrameLayout.LayoutParams(-2, -2, Gravity.START | Gravity.CENTER_VERTICAL));
            root.addView(bar, new LinearLayout.LayoutParams(-1, dp(c, 48)));

            // This stub lists only the located city and the hot cities, and it has no search box,
            // full city list, letter index or relocate button, so nothing here ever calls
            // onLocate. The CityPicker library also lists every city, with a search box and a
            // letter index.
            LinearLayout list = new LinearLayout(c);
            list.setOrientation(LinearLayout.VERTICAL);
            if (locatedCity != null && locatedCity.getName() != null && !locatedCity.getName().isEmpty()) {
                list.addView(header(c, "当前定位城市"));
                list.addView(row(c, 0, locatedCity));
            }
            list.addView(header(c, "热门城市"));
            for (int i = 0; i < hotCities.size(); i++) {
                list.addView(row(c, i, hotCities.get(i)));
            }
            ScrollView scroll = new ScrollView(c);
            scroll.addView(list);
            root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));
            return root;
        }

        @Override
        public void onStart() {
            super.onStart();
            Dialog dialog = getDialog();
            Window window = dialog == null ? null : dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                if (enableAnim) {
                    window.setWindowAnimations(android.R.style.Animation_InputMethod);
                }
            }
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);
            if (listener != null) {
                listener.onPick(0, null);
            }
        }

        private void pick(int position, City city) {
            dismiss();
            if (listener != null) {
                listener.onPick(position, city);
            }
        }

        private TextView row(Context c, final int position, final City city) {
            TextView row = text(c, city.getName(), 15, Color.parseColor("#333333"));
            row.setOnClickListener(v -> pick(position, city));
            row.setLayoutParams(new LinearLayout.LayoutParams(-1, dp(c, 44)));
            return row;
        }

        private TextView header(Context c, String s) {
            TextView h = text(c, s, 13, Color.parseColor("#999999"));
            h.setBackgroundColor(Color.parseColor("#f4f4f4"));
            h.setLayoutParams(new LinearLayout.LayoutParams(-1, dp(c, 32)));
            return h;
        }

        private TextView text(Context c, String s, int sp, int color) {
            TextView t = new TextView(c);
            t.setText(s);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            t.setTextColor(color);
            t.setGravity(Gravity.CENTER_VERTICAL);
            t.setPadding(dp(c, 16), 0, dp(c, 16), 0);
            return t;
        }

        private int dp(Context c, int dp) {
            return (int) (dp * c.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
