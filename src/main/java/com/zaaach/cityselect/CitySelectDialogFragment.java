package com.zaaach.cityselect;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zaaach.cityselect.adapter.InnerListener;
import com.zaaach.cityselect.adapter.OnPickListener;
import com.zaaach.cityselect.db.DBManager;
import com.zaaach.cityselect.model.City;
import com.zaaach.cityselect.model.HotCity;
import com.zaaach.cityselect.model.LocateState;
import com.zaaach.cityselect.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One page of CityDialogFragment: the cities of one kind (china 1 国内, 0 国外) from the city
 * database, under the located city and the hot cities, grouped by the first letter of their
 * pinyin; with a keyword only the matching cities. Every setter and locationChanged/searchData may
 * run before the page has a view; the values are kept and shown once it has one.
 */
public class CitySelectDialogFragment extends Fragment implements InnerListener {

    private static final int TYPE_SECTION = 0;
    private static final int TYPE_CITY = 1;

    private int china;
    private LocatedCity mLocatedCity;
    private int locateState = LocateState.FAILURE;
    private List<HotCity> mHotCities;
    private OnPickListener mOnPickListener;
    private String keyword = "";

    private DBManager dbManager;
    /**
     * Rows of the list: a String is a section title, a City a city; LOCATE_ROW is the located
     * city's row.
     */
    private final List<Object> rows = new ArrayList<>();
    private static final Object LOCATE_ROW = new Object();
    /** Hot cities of a page the caller gave none for: [0] 国外, [1] 国内. */
    private static final String[][] DEFAULT_HOT = {{"东京", "首尔", "新加坡", "曼谷", "纽约", "伦敦"},
            {"北京", "上海", "广州", "深圳", "杭州", "成都"}};
    private CityListAdapter adapter;

    /**
     * @param enableAnim the dialog's animation flag; a page has no animation of its own
     * @param china      1 国内, 0 国外
     */
    public static CitySelectDialogFragment newInstance(boolean enableAnim, int china) {
        CitySelectDialogFragment fragment = new CitySelectDialogFragment();
        Bundle args = new Bundle();
        args.putInt("cp_china", china);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            china = getArguments().getInt("cp_china", 1);
        }
    }

    public void setLocatedCity(LocatedCity city) {
        mLocatedCity = city;
        // A city handed in before opening counts as located.
        if (city != null) {
            locateState = LocateState.SUCCESS;
        }
    }

    public void setHotCities(List<HotCity> data) {
        mHotCities = data;
    }

    public void setOnPickListener(OnPickListener listener) {
        mOnPickListener = listener;
    }

    public void locationChanged(LocatedCity location, int state) {
        mLocatedCity = location;
        locateState = state;
        refresh();
    }

    public void searchData(String keyword) {
        this.keyword = keyword == null ? "" : keyword.trim();
        refresh();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dbManager = new DBManager(getContext());
        ListView listView = new ListView(getContext());
        listView.setBackgroundColor(Color.WHITE);
        adapter = new CityListAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object row = rows.get(position);
                if (row == LOCATE_ROW) {
                    if (locateState == LocateState.SUCCESS && mLocatedCity != null) {
                        dismiss(position, mLocatedCity);
                    } else if (locateState != LocateState.LOCATING) {
                        locate();
                    }
                } else if (row instanceof City) {
                    dismiss(position, (City) row);
                }
            }
        });
        refresh();
        return listView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter = null;
        dbManager.close();
    }

    /**
     * Rebuilds the rows from the current keyword, location and hot cities; does nothing while the
     * page has no view.
     */
    private void refresh() {
        if (adapter == null) {
            return;
        }
        rows.clear();
        if (!TextUtils.isEmpty(keyword)) {
            List<City> result = dbManager.searchCity(keyword, china);
            if (result.isEmpty()) {
                rows.add("没有找到相关城市");
            }
            rows.addAll(result);
        } else {
            rows.add("定位城市");
            rows.add(LOCATE_ROW);
            List<City> all = dbManager.getAllCities(china);
            rows.add("热门城市");
            if (mHotCities != null && !mHotCities.isEmpty()) {
                rows.addAll(mHotCities);
            } else {
                // No hot cities handed in: the page's own, in the order of DEFAULT_HOT.
                for (String name : DEFAULT_HOT[china == 1 ? 1 : 0]) {
                    for (City city : all) {
                        if (city.getName().equals(name)) rows.add(city);
                    }
                }
            }
            String section = null;
            for (City city : all) {
                String letter = TextUtils.isEmpty(city.getPinyin()) ? "#" : city.getPinyin().substring(0, 1).toUpperCase(Locale.US);
                if (!letter.equals(section)) {
                    section = letter;
                    rows.add(letter);
                }
                rows.add(city);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A city was picked: the dialog closes and the listener gets the city.
     */
    @Override
    public void dismiss(int position, City data) {
        if (getParentFragment() instanceof DialogFragment) {
            ((DialogFragment) getParentFragment()).dismiss();
        }
        if (mOnPickListener != null) {
            mOnPickListener.onPick(position, data);
        }
    }

    /**
     * The located row was tapped without a location: the listener is asked to locate, and the row
     * shows the progress until locationChanged reports the result.
     */
    @Override
    public void locate() {
        locateState = LocateState.LOCATING;
        refresh();
        if (mOnPickListener != null) {
            mOnPickListener.onLocate();
        }
    }

    private String locateText() {
        switch (locateState) {
            case LocateState.LOCATING:
                return "正在定位…";
            case LocateState.SUCCESS:
                if (mLocatedCity != null) {
                    return mLocatedCity.getName();
                }
            default:
                return "定位失败，点击重试";
        }
    }

    private class CityListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position) instanceof String ? TYPE_SECTION : TYPE_CITY;
        }

        @Override
        public boolean isEnabled(int position) {
            return getItemViewType(position) == TYPE_CITY;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = (TextView) convertView;
            boolean section = getItemViewType(position) == TYPE_SECTION;
            if (textView == null) {
                textView = new TextView(parent.getContext());
                int padding = dp(section ? 6 : 12);
                textView.setPadding(dp(16), padding, dp(16), padding);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, section ? 13 : 15);
                textView.setTextColor(section ? Color.parseColor("#999999") : Color.parseColor("#333333"));
                textView.setBackgroundColor(section ? Color.parseColor("#F4F4F4") : Color.WHITE);
            }
            Object row = rows.get(position);
            textView.setText(row == LOCATE_ROW ? locateText() : row instanceof City ? ((City) row).getName() : (String) row);
            return textView;
        }

        private int dp(int value) {
            return (int) (value * getResources().getDisplayMetrics().density + 0.5F);
        }
    }
}
