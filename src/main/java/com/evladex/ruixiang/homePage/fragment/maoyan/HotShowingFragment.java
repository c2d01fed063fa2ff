/*
 * Shows the hot-movie list of the movie screen in a RecyclerView. The list has no loader of its
 * own: the enclosing MovieFragment parses each movie response and pushes the hot movies in through
 * setMovieList. Pull-to-refresh asks that parent to request again. Tapping a row opens
 * MovieDetailActivity with that movie's id and can-buy flag. One list instance is shared by the
 * adapter, the click handler and setMovieList, and it is refilled in place.
 */
package com.evladex.ruixiang.homePage.fragment.maoyan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.statusbarutil.ListUtil;
import com.evladex.ruixiang.base.BaseFragment;
import com.evladex.ruixiang.homePage.activity.maoyan.MovieDetailActivity;
import com.evladex.ruixiang.homePage.adapter.MovieAdapter;
import com.evladex.ruixiang.homePage.adapter.decoration.SpaceItemDecoration;
import com.evladex.ruixiang.homePage.bean.MovieListRsp;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class HotShowingFragment extends BaseFragment {

    @BindView(R.id.rv_movie)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout refreshLayout;

    private MovieAdapter mAdapter;

    /**
     * The same instance is handed to the adapter and read by position in the click handler, so
     * setMovieList clears and refills it rather than replacing it.
     */
    private List<MovieListRsp.DataBean.HotMoviesBean> moviesBeanList = new ArrayList<>();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hot_showing, container, false);
        return view;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

        mAdapter = new MovieAdapter(getActivity(), moviesBeanList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Intent intent = new Intent(getActivity(), MovieDetailActivity.class);
                // The position indexes moviesBeanList, which holds the rows in the order they were
                // given to the adapter.
                intent.putExtra("movie_id", moviesBeanList.get(position).getId());
                intent.putExtra("movie_can_buy", moviesBeanList.get(position).getCanbuy());
                toActivity(intent);
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(1));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                ((MovieFragment) getParentFragment()).refreshData();

            }
        });

    }

    public void setMovieList(List<MovieListRsp.DataBean.HotMoviesBean> movieList) {
        // The spinner is stopped even when the new list is empty; the null check covers a call
        // before the views are bound.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        moviesBeanList.clear();
        // A null or empty argument leaves the list cleared, so the page then shows no movies.
        if (!ListUtil.isCollectionEmpty(movieList)) {
            moviesBeanList.addAll(movieList);
        }
        mAdapter.notifyDataSetChanged();
    }

}
