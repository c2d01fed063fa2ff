/*
 * Shows a paged list of trend entries in a pull-to-refresh RecyclerView and opens the shared
 * detail screen on tap. It follows the same scheme as the news list. init installs the reply
 * handler and requests page 1, and initView wires the swipe gestures and the adapter. The
 * isRefresh and isLoadMore flags tell the handler whether to replace or extend dynamicList. Unlike
 * the news list, it accepts a null parsed reply and a missing adapter, and it always sends type 1
 * to the detail screen.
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
import com.evladex.ruixiang.interaction.adapter.InteractionTrendsAdapter;
import com.evladex.ruixiang.interaction.bean.DynamicListBean;
import com.evladex.ruixiang.interaction.model.DynamicModel;

import java.util.ArrayList;
import java.util.List;

public class TrendsFragment extends BaseFragment {

    @BindView(R.id.swipe_target)
    RecyclerView recyview;
    @BindView(R.id.refreshlayout)
    SwipeToLoadLayout refreshlayout;

    private InteractionTrendsAdapter mAdapter;

    /**
     * Next page to request. It starts at 1, rises by one after each non-empty reply and is reset
     * to 1 by a refresh.
     */
    private int currentPage = 1;
    private boolean isRefresh;
    private boolean isLoadMore;
    private DynamicModel dynamicModel; //请求动态的接口
    private List<DynamicListBean.DataBean> dynamicList = new ArrayList<>();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_interaction_trends, container, false);
    }

    @Override
    public void init() {
        dynamicModel = new DynamicModel();
        dynamicModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                try {
                    final DynamicListBean dynamicBean = JSON.parseObject(response, DynamicListBean.class);
                    // A refresh reply clears the rows before the new page is appended. If both
                    // flags are set, only the refresh one is cleared here.
                    if (isRefresh) {
                        isRefresh = false;
                        refreshlayout.setRefreshing(false);
                        dynamicList.clear();
                    } else if (isLoadMore) {
                        isLoadMore = false;
                        refreshlayout.setLoadingMore(false);
                    }
                    // A null reply and an empty page are handled alike: no rows are added and
                    // currentPage stays put, so a later load-more repeats that page. For example,
                    // after page 3 fills the list, currentPage is 4, and an empty page 4 leaves it
                    // at 4.
                    if (dynamicBean != null && dynamicBean.getData() != null && dynamicBean.getData().size() > 0){
                        currentPage++;
                        dynamicList.addAll(dynamicBean.getData());
                    }
                    // This is reached for every reply. If the adapter from initView does not exist
                    // yet, initView later creates it over dynamicList.
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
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
        dynamicModel.getDynamicList(currentPage);
    }

    /**
     * Resets each set flag and stops its indicator. It leaves currentPage and the rows untouched.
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

    @Override
    public void initView() {
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                // Refresh asks for page 1 again, and the old rows stay until its reply clears
                // them.
                currentPage = 1;
                dynamicModel.getDynamicList(currentPage);
            }
        });

        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isLoadMore = true;
                // Load-more reuses currentPage, which already points past the last page received.
                dynamicModel.getDynamicList(currentPage);
            }
        });

        // A view created again keeps the existing adapter and its rows, and only asks it to
        // redraw.
        if (mAdapter == null) {
            mAdapter = new InteractionTrendsAdapter(getActivity(), dynamicList);
            mAdapter.setOnItemClickListener(new InteractionTrendsAdapter.OnItemClickListener() {
                @Override
                public void itemClick(int position) {
                    Intent intent = new Intent(getContext(), NewDetailActivity.class);
                    // Every trend opens the detail screen with type 1. Only the id comes from the
                    // tapped row.
                    intent.putExtra("news_type",1);
                    intent.putExtra("news_id",dynamicList.get(position).getId());
                    startActivity(intent);
                }
            });
        } else {
            mAdapter.notifyDataSetChanged();
        }
        recyview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyview.setAdapter(mAdapter);
    }
}
