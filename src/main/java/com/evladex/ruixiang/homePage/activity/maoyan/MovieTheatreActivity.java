/*
 * Sets a fixed title on a screen whose layout holds a date list and a theatre list; initData and
 * initView are empty, so this class gives neither list a layout manager or adapter.
 */
package com.evladex.ruixiang.homePage.activity.maoyan;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.homePage.adapter.MovieDateAdapter;
import com.evladex.ruixiang.homePage.adapter.MovieTheatreAdapter;

public class MovieTheatreActivity extends BaseActivity {

    @BindView(R.id.rv_date)
    RecyclerView mDateRv;
    @BindView(R.id.rv_theatre_list)
    RecyclerView mTheatreListRv;

    private MovieDateAdapter mDateAdapter;
    private MovieTheatreAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_movie_theatre;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        // The title is one fixed movie name and is not taken from the intent.
        tv_title.setText("前任3:再见前任");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {

    }
}
