/*
 * Shows the list of movies still to be released, made of header rows and movie rows, and fetches
 * nothing itself. Data is pushed in through setMovieList. Pull-to-refresh asks the parent
 * MovieFragment to reload, so what the list shows depends on that parent. Tapping a movie row
 * opens MovieDetailActivity with the movie's id and can-buy flag; tapping a header row does
 * nothing.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.statusbarutil.ListUtil;
import com.evladex.ruixiang.base.BaseFragment;
import com.evladex.ruixiang.homePage.activity.maoyan.MovieDetailActivity;
import com.evladex.ruixiang.homePage.adapter.TobeShownMovieAdapter;
import com.evladex.ruixiang.homePage.adapter.decoration.SpaceItemDecoration;
import com.evladex.ruixiang.homePage.bean.MovieListRsp;

import java.util.ArrayList;
import java.util.List;

public class TobeFragment extends BaseFragment {
    @BindView(R.id.rv_movie)
    RecyclerView mRecyclerView;
    private TobeShownMovieAdapter mAdapter;
    /**
     * Refilled in place by setMovieList and never reassigned, so the reference given to the
     * adapter in initView stays current.
     */
    private List<MovieListRsp.MovieList> movieList = new ArrayList<>();
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout refreshLayout;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tobe, container, false);
        return view;
    }

    /**
     * Nothing to set up here, because this fragment gets its data from its parent instead of from
     * a model.
     */
    @Override
    public void init() {

    }

    @Override
    public void initView() {

        mAdapter = new TobeShownMovieAdapter(R.layout.item_movie_hot, R.layout.item_record_parent, movieList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows hold a section title rather than a movie, so clicks on them are
                // ignored; only rows with isHeader false carry a movie in t.
                if (movieList.get(position).isHeader) return;
                Intent intent = new Intent(getActivity(), MovieDetailActivity.class);
                MovieListRsp.DataBean.HotMoviesBean data = movieList.get(position).t;
                intent.putExtra("movie_id", data.getId());
                intent.putExtra("movie_can_buy", data.getCanbuy());
                toActivity(intent);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(1));
        mRecyclerView.setAdapter(mAdapter);
        // The spinner started by this pull is stopped only in setMovieList, so it keeps running
        // until new data is pushed in.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((MovieFragment) getParentFragment()).refreshData();
            }
        });
    }

    public void setMovieList(List<MovieListRsp.MovieList> movies) {
        // The null check lets this run before the views are bound.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Replaces the list rather than appending to it; a null or empty argument leaves the list
        // empty.
        movieList.clear();
        if (!ListUtil.isCollectionEmpty(movies)) {
            movieList.addAll(movies);
        }
        mAdapter.notifyDataSetChanged();
    }
}
