/*
 * Shows a list fetched through CheModel in a RecyclerView with pull-to-refresh, and opens
 * CheDetailActivity for a tapped row. init creates the model, attaches onDataResponseListener and
 * asks for the first list. initView builds the adapter over dataList and wires the refresh gesture
 * to ask for the list again. Each successful response replaces dataList, toggles the empty-state
 * text and notifies the adapter. The back icon finishes the host activity.
 */
package com.evladex.ruixiang.homePage.fragment.chediandian;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.statusbarutil.ListUtil;
import com.evladex.ruixiang.base.BaseFragment;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.activity.chediandian.CheDetailActivity;
import com.evladex.ruixiang.homePage.adapter.che.CheListAdapter;
import com.evladex.ruixiang.homePage.bean.che.CheListRsp;
import com.evladex.ruixiang.homePage.model.CheModel;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ChediandianFragment extends BaseFragment {

    @BindView(R.id.iv_left)
    ImageView backIv;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_car)
    RecyclerView cheRv;

    private CheListAdapter mAdapter;
    /**
     * Row positions reported by the adapter are used directly as indices into this list when a row
     * is tapped, so it must stay in the order the adapter shows.
     */
    private List<CheListRsp.DataBean> dataList = new ArrayList<>();

    private CheModel cheModel;
    @BindView(R.id.tv_no_data)
    TextView noDataTv;

    @Override
    public View createView(LayoutInflater inflater,
                           ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_chediandian, container, false);
        return rootView;
    }

    @Override
    public void init() {
        cheModel = new CheModel();
        cheModel.setDataResponseListener(onDataResponseListener);
        // The reply is handled by onDataResponseListener, whose code uses swipeRefreshLayout,
        // noDataTv and mAdapter.
        cheModel.getCheList();
    }

    @Override
    public void initView() {
        titleTv.setText("车点点");
        backIv.setVisibility(View.VISIBLE);

        mAdapter = new CheListAdapter(getActivity(), dataList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int postion) {
                Intent intent = new Intent(getActivity(), CheDetailActivity.class);
                // The tapped row's id travels under the key che_id.
                intent.putExtra("che_id", dataList.get(postion).getId());
                toActivity(intent);
            }
        });
        cheRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        cheRv.setAdapter(mAdapter);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull re-requests the whole list; there is no paging, and onSucceed replaces
                // the contents.
                cheModel.getCheList();
            }
        });
    }

    /**
     * The what code is not checked here because getCheList is the only request this fragment
     * issues.
     */
    private MyBaseModel.OnDataResponseListener onDataResponseListener = new MyBaseModel.OnDataResponseListener() {

        @Override
        public void onStart(int what) {
        }

        @Override
        public void onFailed(int what, String response) {
            // Only the spinner is stopped on failure, so the rows and empty-state text shown
            // before stay as they were.
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onSucceed(int what, String response) {
            try {
                swipeRefreshLayout.setRefreshing(false);
                // A parse exception is thrown before dataList.clear(), so the old rows remain; the
                // spinner is already stopped by the line above.
                CheListRsp cheListRsp = JSON.parseObject(response, CheListRsp.class);
                // Cleared before the response is checked, so a null response or data [] leaves
                // zero rows and makes noDataTv visible.
                dataList.clear();
                if (cheListRsp != null && !ListUtil.isCollectionEmpty(cheListRsp.getData())) {
                    dataList.addAll(cheListRsp.getData());
                    noDataTv.setVisibility(View.GONE);
                } else {
                    noDataTv.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFinish(int what) {
        }
    };

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // Closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;

        }
    }
}
