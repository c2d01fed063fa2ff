/*
 * Entry screen for booking train tickets: the user picks departure and arrival cities, opens date
 * selection, searches for trains, or views their orders. Both city fields open the CityPicker
 * dialog with the same hot-city list, which initView builds once. Each field presets a different
 * located city and writes the picked city's name back into its own TextView. The order link, date
 * row and search button only start other screens, with just the target class passed, so the chosen
 * cities are not handed to the search results.
 */
package com.evladex.ruixiang.homePage.activity.train;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class TrainTicketActivity extends BaseActivity {

    @BindView(R.id.tv_city_start)
    TextView cityStartTv;
    @BindView(R.id.tv_city_end)
    TextView cityEndTv;
    /**
     * Built by initCities from initView; both picker branches read it, so it must exist before a
     * city field is tapped.
     */
    private List<HotCity> hotCities;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_ticket;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("火车票预定");
    }

    @Override
    protected void initView() {
        initCities();
    }

    @Override
    protected void initData() {

    }

    /**
     * ButterKnife attaches this handler to every listed id; an id with no case in the switch is
     * accepted and does nothing.
     */
    @OnClick({R.id.tv_order, R.id.tv_city_start, R.id.rl_date, R.id.tv_city_end, R.id.btn_search, 2131231056})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order:
                toActivity(MyOrderActivity.class);
                break;
            case R.id.tv_city_start:
                // Animation is off and the located entry is preset to Shanghai; a pick writes into
                // the start-city field only.
                CityPicker.getInstance()
                        .setFragmentManager(getSupportFragmentManager())
                        .enableAnimation(false)
                        .setLocatedCity(new LocatedCity("上海", "", ""))
                        .setHotCities(hotCities)
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data) {
                                // A null pick leaves the field's current text unchanged.
                                if (data != null) {
                                    cityStartTv.setText(data.getName());
                                }
                            }

                            // Empty, so a locate request from the picker has no effect here.
                            @Override
                            public void onLocate() {

                            }
                        })
                        .show();
                break;
            case R.id.tv_city_end:
                // Same setup as the start-city branch, but it presets Beijing and writes into the
                // end-city field.
                CityPicker.getInstance()
                        .setFragmentManager(getSupportFragmentManager())
                        .enableAnimation(false)
                        .setLocatedCity(new LocatedCity("北京", "", ""))
                        .setHotCities(hotCities)
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data) {
                                if (data != null) {
                                    cityEndTv.setText(data.getName());
                                }
                            }

                            @Override
                            public void onLocate() {

                            }
                        })
                        .show();
                break;
            case R.id.rl_date:
                toActivity(DateSelectActivity.class);
                break;
            case R.id.btn_search:
                toActivity(TicketSelectActivity.class);
                break;
        }
    }

    /**
     * Assigns a fresh list each call rather than appending, so calling it again cannot duplicate
     * entries. Each HotCity takes a name, a province and a code string.
     */
    private void initCities() {
        hotCities = new ArrayList<>();
        //可以添加不在默认热门列表中的热门城市
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
    }
}
