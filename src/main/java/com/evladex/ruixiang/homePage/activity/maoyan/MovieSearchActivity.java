/*
 * Shows a fixed set of search tags in a TagFlowLayout, one inflated TextView per array entry,
 * while initData loads nothing.
 */
package com.evladex.ruixiang.homePage.activity.maoyan;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.homePage.view.flowlayout.FlowLayout;
import com.evladex.ruixiang.homePage.view.flowlayout.TagAdapter;
import com.evladex.ruixiang.homePage.view.flowlayout.TagFlowLayout;

public class MovieSearchActivity extends BaseActivity {

    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;

    /**
     * Duplicates stay in the array and each appears as its own tag, so nine entries give nine
     * tags.
     */
    private String[] datas=new String[]{"热门巨星","前任3.再见前任",
            "无问西东","猫妖传","西游记女儿国",
            "黑豹","热门巨星","无问西东","无问西东"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_movie_search;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(getString(R.string.title_search));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        final LayoutInflater mInflater = LayoutInflater.from(this);
        mFlowLayout.setAdapter(new TagAdapter<String>(datas) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with attachToRoot false, so the view is returned for the flow layout to
                // add, while mFlowLayout still supplies the layout params for item_tag's root.
                TextView tv = (TextView) mInflater.inflate(R.layout.item_tag,
                        mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
    }
}
