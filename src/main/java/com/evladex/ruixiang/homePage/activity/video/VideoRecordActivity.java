/*
 * Shows the user's video-membership recharge log grouped by month, with a header row for each
 * month followed by that month's entries. VideoModel fetches the log on start and on
 * pull-to-refresh. The reply is flattened into list, which the sectioned adapter renders with a
 * parent layout for headers and a child layout for entries. Tapping an entry opens
 * DealDetailActivity, and a back-to-home EventBus message closes the screen.
 */
package com.evladex.ruixiang.homePage.activity.video;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.statusbarutil.ListUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.adapter.VideoRechargeRecordAdapter;
import com.evladex.ruixiang.homePage.bean.video.VideoLogRecord;
import com.evladex.ruixiang.homePage.bean.video.VideoVipLogRsp;
import com.evladex.ruixiang.homePage.model.VideoModel;
import com.evladex.ruixiang.personal.activity.bizcardpkg.DealDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoRecordActivity extends BaseActivity  {

    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_record )
    RecyclerView mRecyclerView ;
    private VideoRechargeRecordAdapter mAdapter;


    private VideoModel videoModel;
    /**
     * Mixes header records and entry records; the adapter renders this list directly, so click
     * positions index it as is.
     */
    private List<VideoLogRecord> list=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_record;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(getResources().getString(R.string.title_record));
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        videoModel=new VideoModel();
        videoModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                try{
                    // Stops the spinner before parsing so it stops even if the parse throws. The
                    // reply's request code is not checked, so any successful reply ends up here.
                    swipeRefreshLayout.setRefreshing(false);
                    VideoVipLogRsp videoVipLogRsp= JSON.parseObject(response,VideoVipLogRsp.class);
                    // Cleared first, so an empty or null reply leaves the screen empty.
                    list.clear();
                    if(videoVipLogRsp!=null&&!ListUtil.isCollectionEmpty(videoVipLogRsp.getData())){
                        // Flattens months into one list. For example, two months holding 2 and 1
                        // entries give header, entry, entry, header, entry: five rows.
                        for(int i=0;i<videoVipLogRsp.getData().size();i++){
                            VideoVipLogRsp.DataBean dataBean=videoVipLogRsp.getData().get(i);
                            // A header record carries only the month text, with isHeader set to
                            // true.
                            list.add( new VideoLogRecord(true, dataBean.getMonth()));
                            for(VideoVipLogRsp.DataBean.ListBean listBean:dataBean.getList()){
                                list.add(  new VideoLogRecord(listBean));
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(int what, String response) {
                // The spinner stops on any failed request, and the previous rows stay shown.
                swipeRefreshLayout.setRefreshing(false);

            }

            @Override
            public void onFinish(int what) {

            }
        });
        videoModel.getVideoVipLog();
    }

    @Override
    protected void initView() {
        // The child layout is used for entries and the parent layout for month headers.
        mAdapter = new VideoRechargeRecordAdapter(R.layout.item_record_child,R.layout.item_record_parent,list);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows ignore taps. For entry rows, t holds the ListBean wrapped during
                // flattening, so the cast matches.
                if(!list.get(position).isHeader){
                    VideoVipLogRsp.DataBean.ListBean data=  (VideoVipLogRsp.DataBean.ListBean)list.get(position).t;
                    String oid=data.getOid();
                    int type=data.getType();
                    Intent intent = new Intent(VideoRecordActivity.this, DealDetailActivity.class);
                    intent.putExtra("type",  type);
                    intent.putExtra("oid",oid );
                    toActivity(intent);
                }

            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                videoModel.getVideoVipLog();
            }
        });

    }

    @Subscribe(sticky = true)
    public void getMsgEvent(MessageEvent msgEvent) {
        if(msgEvent!=null) {
            // Only the back-to-home message is handled; it closes this screen.
            if(msgEvent.getWhat()== Constance.MSG_BACK_TO_HOME){
             finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering balances the register call in initData.
        EventBus.getDefault().unregister(this);
    }

}
