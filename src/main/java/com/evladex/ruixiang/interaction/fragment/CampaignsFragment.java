/*
 * Shows a paged list of activities with pull-to-refresh and load-more. init attaches a response
 * listener to the shared model and asks for the first page. Each success parses the JSON, may
 * clear the list, appends the page and notifies the adapter. The refresh and load-more callbacks
 * only request pages; the response listener decides how the list changes, using isRefresh and
 * currentPage. onDestroyView detaches the listener and cancels this model's requests.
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
import com.evladex.ruixiang.Utils.HttpManager;
import com.evladex.ruixiang.base.BaseFragment;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.interaction.activity.CampaignDetailActivity;
import com.evladex.ruixiang.interaction.adapter.InteractionCampaignsAdapter;
import com.evladex.ruixiang.interaction.bean.ActivityListBean;
import com.evladex.ruixiang.interaction.model.ActivityModel;

import java.util.ArrayList;
import java.util.List;

public class CampaignsFragment extends BaseFragment {


    @BindView(R.id.swipe_target)RecyclerView recyview;
    @BindView(R.id.refreshlayout)SwipeToLoadLayout refreshlayout;

    private InteractionCampaignsAdapter mAdapter;
    /**
     * When isRefresh is set, the next successful parse replaces the list instead of appending to
     * it.
     */
    private boolean isRefresh,isLoadMore;
    private ActivityModel activityModel;
    /**
     * Next page to request, starting at 1; it only moves forward when a page comes back non-empty.
     */
    private int currentPage=1;
    /**
     * The adapter reads this same list, so every change here is made in place and then notified.
     */
    private List<ActivityListBean.DataBean> activityList = new ArrayList<>();
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_interaction_campaigns, container, false);
        return view;
    }

    @Override
    public void init() {
        activityModel = ActivityModel.getInstance();
        // One listener handles every response from this model, and the what code is not checked.
        activityModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                // Both indicators stop before parsing, so they also stop when the JSON fails to
                // parse.
                refreshlayout.setRefreshing(false);
                refreshlayout.setLoadingMore(false);
                try {
                    ActivityListBean activityBean = JSON.parseObject(response,ActivityListBean.class);

                    // The clear comes after a successful parse, so a malformed refresh response
                    // keeps the old rows.
                    if(isRefresh){
                        isRefresh=false;
                        activityList.clear();
                    }
                    // Example: page 1 returns 10 items, so currentPage becomes 2 and 10 rows show.
                    // A later load-more that returns an empty list leaves currentPage at 2 and
                    // adds nothing.
                    if(activityBean.getData()!=null && activityBean.getData().size() > 0){
                        currentPage++;
                        activityList.addAll(activityBean.getData());
                    }
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, String response) {
                refreshlayout.setRefreshing(false);
                refreshlayout.setLoadingMore(false);
            }

            @Override
            public void onFinish(int what) {

            }
        });
        activityModel.getActivityList(currentPage);
    }

    @Override
    public void initView() {
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to page 1, and isRefresh makes the reply replace the list.
                currentPage=1;
                isRefresh=true;
                activityModel.getActivityList(currentPage);
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isLoadMore=true;
                // currentPage already points one past the last non-empty page, so this asks for
                // the next page.
                activityModel.getActivityList(currentPage);
            }
        });

        // The adapter survives a view rebuild and still holds activityList, so rows loaded earlier
        // show again.
        if(mAdapter ==null) {
            mAdapter = new InteractionCampaignsAdapter(getActivity(), activityList);
            mAdapter.setOnItemClickListener(new InteractionCampaignsAdapter.OnItemClickListener() {
                @Override
                public void itemClick(int position) {
                    Intent intent = new Intent(getContext(), CampaignDetailActivity.class);
                    // position indexes the same list the adapter reads, so it matches the tapped
                    // row.
                    intent.putExtra("activity_id",activityList.get(position).getId());
                    startActivity(intent);
                }
            });
        }else{
            mAdapter.notifyDataSetChanged();
        }
        recyview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyview.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        // The null check covers the case where init never created the model; removing the listener
        // stops callbacks into the destroyed views.
        if (activityModel != null) {
            activityModel.setDataResponseListener(null);
            HttpManager.getInstance().cancelRequest(activityModel);
        }
        super.onDestroyView();
    }
}
