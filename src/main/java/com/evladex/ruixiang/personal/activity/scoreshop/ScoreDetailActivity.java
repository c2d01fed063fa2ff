/*
 * Shows the user's score log in a pull-to-refresh list by fetching the whole log in one request
 * and paging it locally. initData installs the response listener and starts the first fetch. The
 * listener puts into list either the whole log or, for a long log, only its first page, and the
 * adapter built in initView shows that list. Each load-more request then appends the next slice
 * cut from scoreLogs, and a pull-to-refresh resets the page counter and fetches again.
 */
package com.evladex.ruixiang.personal.activity.scoreshop;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.personal.activity.scoreshop.model.ScoreModel;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.ScoreLogsPO;
import com.evladex.ruixiang.personal.adapter.scoreshop.ScoreDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class ScoreDetailActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout refreshlayout;
    private ScoreDetailAdapter adapter;
    private ScoreModel scoreModel;
    /**
     * The same object the adapter displays; it is cleared and appended to in place, so each change
     * must be followed by a notify call on the adapter.
     */
    private List<ScoreLogsPO.ScoreLogsInfo> list = new ArrayList<>();
    /**
     * The complete log from the latest successful response; load-more slices are cut from it.
     */
    private ArrayList<ScoreLogsPO.ScoreLogsInfo> scoreLogs;
    /**
     * Page size: the first screen and each later load-more step take 20 entries.
     */
    private int maxSize = 20;
    /**
     * Pages appended since the last fetch; reset to 0 on each fetch so slice offsets start again
     * from the first page.
     */
    private int loadNum = 0;
    /**
     * A log with more than 60 entries is paged, and one with 60 or fewer is shown whole.
     */
    private int maxSouceLength = 60;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_store;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(R.string.score_detail);
        tv_title.performClick();
    }

    @Override
    protected void initData() {
        if (scoreModel == null) {
            scoreModel = new ScoreModel();
        }
        loadNum = 0;
        scoreModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                if (response != null) {
                    // The spinner is cleared after any response, even when code is
                    // nonzero or data is missing.
                    ScoreLogsPO resulte = JSONObject.parseObject(response, ScoreLogsPO.class);
                    if (resulte != null && resulte.getCode() == 0) {
                        if (resulte.getData() != null) {
                            scoreLogs = resulte.getData().getScoreLogs();
                            list.clear();
                            // Example: 75 entries exceed 60, so only entries 0 to 19 are shown; 45
                            // entries are all added.
                            if (scoreLogs != null && scoreLogs.size() > maxSouceLength) {
                                list.addAll(scoreLogs.subList(0, maxSize));
                            } else if (scoreLogs != null) {
                                list.addAll(scoreLogs);
                            }
                            adapter.notifyDataSetChanged();
                            adapter.loadMoreComplete();
                            // Turns load-more off when the added items do not fill the screen.
                            adapter.disableLoadMoreIfNotFullPage();
                        }
                    }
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
        // Posting runs the fetch and the spinner once the layout is attached, so the spinner can
        // show; a user's pull shows it without this.
        refreshlayout.post(new Runnable() {
            @Override
            public void run() {
                scoreModel.getScoreLog();
                refreshlayout.setRefreshing(true);
            }
        });
    }

    @Override
    protected void initView() {
        adapter = new ScoreDetailAdapter(list);
        View view = LayoutInflater.from(this).inflate(R.layout.empty_layout_biztrans_record, null, false);
        ImageView iv = view.findViewById(R.id.iv_pic);
        TextView tv = view.findViewById(R.id.tv_empty_tip);
        iv.setImageResource(R.drawable.icon_zhanwujifenjilu);
        tv.setText("暂无积分记录");
        adapter.setEmptyView(view);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter rises before the slice is computed, so the first request after a
                // fetch takes entries 20 to 39.
                loadNum++;
                int size = scoreLogs.size();
                // Logs of 60 or fewer were already shown whole, so nothing is appended.
                if (size <= maxSouceLength) {
                    adapter.loadMoreEnd();
                } else {
                    int start = maxSize * loadNum;
                    int end = maxSize * (loadNum + 1);
                    if (size < start) {
                        adapter.loadMoreEnd();
                    } else {
                        //最后一页：加载剩余的数据
                        if (size > start && size <= end) {
                            // Final page: with 75 entries and loadNum 3, start 60 and end 80
                            // bracket the size, so entries 60 to 74 are appended and load-more
                            // ends.
                            List<ScoreLogsPO.ScoreLogsInfo> loadData = scoreLogs.subList(start, size);
                            list.addAll(loadData);
                            adapter.notifyDataSetChanged();
                            adapter.loadMoreEnd();
                        } else {
                            // Full middle page: with 75 entries and loadNum 1, entries 20 to 39
                            // are appended and load-more stays open.
                            List<ScoreLogsPO.ScoreLogsInfo> loadData = scoreLogs.subList(start, end);
                            list.addAll(loadData);
                            adapter.notifyDataSetChanged();
                            adapter.loadMoreComplete();
                        }
                    }
                }
            }
        }, recycler);

        adapter.openLoadAnimation();
        adapter.setPreLoadNumber(15);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        refreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadNum = 0;
                scoreModel.getScoreLog();
            }
        });
    }


}
