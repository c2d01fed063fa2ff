/*
 * Ticket search screen that shows suggested destination names as tags in a TagFlowLayout. initView
 * sets a TagAdapter over datas. Its getView inflates item_tag for each entry and sets the entry as
 * its text, so each array element becomes one tag, in array order.
 */
package com.evladex.ruixiang.homePage.activity.ticket;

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

public class TicketSearchActivity extends BaseActivity {

    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    private String[] datas = {
            "上海迪士尼", "故宫", "长城","九寨沟",
            "香港迪士尼", "兵马俑", "天目湖", "长白山", "长白山"
    };
    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_search;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("门票搜索");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Declared final so the anonymous adapter below can capture it.
        final LayoutInflater mInflater = LayoutInflater.from(this);
        mFlowLayout.setAdapter(new TagAdapter<String>(datas)
        {
            @Override
            public View getView(FlowLayout parent, int position, String s)
            {
                // Passing mFlowLayout as the parent with attach set to false gives the tag layout
                // params suited to the flow layout, but does not add it; the flow layout adds the
                // returned view itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.item_tag,
                        mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
    }
}
