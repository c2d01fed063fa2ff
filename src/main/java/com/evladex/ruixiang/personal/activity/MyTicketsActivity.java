/*
 * Screen titled with the my-movie-tickets string whose content is a single MovieTicketsFragment
 * placed in its frame layout.
 */
package com.evladex.ruixiang.personal.activity;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.homePage.fragment.maoyan.MovieTicketsFragment;

public class MyTicketsActivity extends BaseActivity {

    @BindView(R.id.framelayout)
    FrameLayout framelayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mytickets;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText( R.string.mine_mymovietickets);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // After the activity is recreated, for example on rotation, the fragment manager has
        // already restored the fragment into this container, so adding another would stack a
        // duplicate on top.
        if (getSupportFragmentManager().findFragmentById(R.id.framelayout) != null) {
            return;
        }
        MovieTicketsFragment movieTicketsFragment = new MovieTicketsFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.framelayout,movieTicketsFragment).commit();
    }
}
