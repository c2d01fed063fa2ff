/*
 * Shows a paged news list in a pull-to-refresh RecyclerView and opens a detail screen when a row
 * is tapped. init creates the model, installs its reply handler and asks for page 1, while
 * initView hooks the swipe gestures to further requests and attaches the adapter. The isRefresh
 * and isLoadMore flags record which gesture a pending request came from, so the shared handler
 * knows whether to replace or extend newsList and which indicator to stop.
 */
package com.evladex.ruixiang.interaction.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseFragment;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.interaction.activity.NewDetailActivity;
import com.evladex.ruixiang.interaction.adapter.InteractionNewsAdapter;
import com.evladex.ruixiang.interaction.bean.NewsBean;
import com.evladex.ruixiang.interaction.model.NewsModel;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment {

    @BindView(R.id.swipe_target)
    RecyclerView recyview;
    @BindView(R.id.refreshlayout)
    SwipeToLoadLayout refreshlayout;

    private InteractionNewsAdapter mAdapter;

    /**
     * Next page to request. It starts at 1, rises by one after each non-empty reply and goes back
     * to 1 on refresh.
     */
    private int currentPage = 1;
    private boolean isRefresh;
    private boolean isLoadMore;
    private NewsModel newsModel;
    private List<NewsBean.DataBean> newsList = new ArrayList<>();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_interaction_news, container, false);
    }

    @Override
    public void init() {
        newsModel = new NewsModel();
        newsModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                try {
                    final NewsBean newsBean = JSON.parseObject(response, NewsBean.class);
                    // A refresh reply replaces the rows, so the list is cleared here and refilled
                    // below. If both flags are set, the refresh branch wins and isLoadMore stays
                    // true.
                    if (isRefresh) {
                        isRefresh = false;
                        refreshlayout.setRefreshing(false);
                        newsList.clear();
                    } else if (isLoadMore) {
                        isLoadMore = false;
                        refreshlayout.setLoadingMore(false);
                    }
                    // An empty or missing page leaves currentPage unchanged, so the next load-more
                    // asks for the same page again. For example, page 1 returns rows and
                    // currentPage becomes 2; page 2 returns none and it stays 2.
                    if (newsBean.getData() != null && newsBean.getData().size() > 0){
                        currentPage++;
                        newsList.addAll(newsBean.getData());
                    }
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    stopLoading();
                }
            }

            @Override
            public void onFailed(int what, String response) {
                stopLoading();
            }

            @Override
            public void onFinish(int what) {
            }
        });
        newsModel.getNewsList(currentPage);
    }

    @Override
    public void initView() {
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                // Paging restarts at 1, and the old rows stay visible until the reply clears them.
                currentPage = 1;
                newsModel.getNewsList(currentPage);
            }
        });

        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isLoadMore = true;
                newsModel.getNewsList(currentPage);
            }
        });

        // When the view is created again, the existing adapter is reused and only redrawn, so rows
        // already loaded are kept.
        if (mAdapter == null) {
            mAdapter = new InteractionNewsAdapter(getActivity(), newsList);
            mAdapter.setOnItemClickListener(new InteractionNewsAdapter.OnItemClickListener() {
                @Override
                public void itemClick(int position) {
                    Intent intent = new Intent(getContext(), NewDetailActivity.class);
                    // The tapped row's own type and id go to the detail screen under the news_type
                    // and news_id extras.
                    intent.putExtra("news_type",newsList.get(position).getType());
                    intent.putExtra("news_id",newsList.get(position).getId());
                    startActivity(intent);
                }
            });
        } else {
            mAdapter.notifyDataSetChanged();
        }
        recyview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyview.setAdapter(mAdapter);
    }

    /**
     * Clears each gesture flag that is set and hides its indicator. It is used on failed requests
     * and on replies that cannot be parsed.
     */
    private void stopLoading() {
        if (isRefresh) {
            isRefresh = false;
            refreshlayout.setRefreshing(false);
        }
        if (isLoadMore) {
            isLoadMore = false;
            refreshlayout.setLoadingMore(false);
        }
    }
}
