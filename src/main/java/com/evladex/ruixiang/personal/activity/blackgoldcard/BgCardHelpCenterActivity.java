/*
 * Shows the help center as one flat list of group headers, each followed by its entries. getData
 * requests "/HelpCenter/getList" through HttpManager, and both the first load and each
 * pull-to-refresh go through it. On code 0 the groups are flattened and handed to a new
 * BgCardHelpAdapter. The refresh spinner is switched on once the view is ready and switched off in
 * the success and failure callbacks.
 */
package com.evladex.ruixiang.personal.activity.blackgoldcard;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.HttpManager;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.BgCardHelpCenterInfo;
import com.evladex.ruixiang.personal.adapter.blackgoldcard.BgCardHelpAdapter;
import com.evladex.ruixiang.personal.bean.BgCardHelpInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @Explain:黑金卡帮助中心
 */

public class BgCardHelpCenterActivity extends BaseActivity {

    @BindView(R.id.rv_help)
    RecyclerView rvHelp;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout refreshlayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bgcard_helpcenter;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(R.string.mine_helpcentre);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initView() {
        refreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        // Posted to the list's message queue, so the spinner is turned on after the view is
        // attached, showing that the first load is in progress.
        rvHelp.post(new Runnable() {
            @Override
            public void run() {
                refreshlayout.setRefreshing(true);
            }
        });
    }

    public void getData() {
        // Passes the activity's cancelsign, request code 1 and no parameters.
        HttpManager.getInstance().jwtRequest(cancelsign, 1, "/HelpCenter/getList", null, new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                // Only code 0 replaces the list; other codes keep the current rows, and the
                // spinner is stopped either way.
                BgCardHelpCenterInfo bgCardHelpCenterInfo = JSON.parseObject(response, BgCardHelpCenterInfo.class);
                if (bgCardHelpCenterInfo.getCode() == 0) {
                    setData(bgCardHelpCenterInfo);
                }
                refreshlayout.setRefreshing(false);
            }

            @Override
            public void onFailed(int what, String response) {
                refreshlayout.setRefreshing(false);
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    /**
     * Flattens the groups in order. Example: group A with two entries and group B with one give
     * five rows: A header, A1, A2, B header, B1.
     */
    private void setData(BgCardHelpCenterInfo bgCardHelpCenterInfo) {
        List<BgCardHelpInfo> list = new ArrayList<BgCardHelpInfo>();
        List<BgCardHelpCenterInfo.DataBean> data = bgCardHelpCenterInfo.getData();
        for (int i = 0; i < data.size(); i++) {
            BgCardHelpCenterInfo.DataBean dataBean = data.get(i);
            list.add(new BgCardHelpInfo(true,dataBean.getName()));
            List<BgCardHelpCenterInfo.DataBean.HelpCentersBean> help_centers = dataBean.getHelp_centers();
            for (int i1 = 0; i1 < help_centers.size(); i1++) {
                list.add(new BgCardHelpInfo(help_centers.get(i1)));
            }
        }
        // A new adapter and layout manager are set on each successful load, so a refresh rebuilds
        // the whole list.
        BgCardHelpAdapter bgCardHelpAdapter = new BgCardHelpAdapter(list);
        rvHelp.setAdapter(bgCardHelpAdapter);
        rvHelp.setLayoutManager(new LinearLayoutManager(this));
    }
}
