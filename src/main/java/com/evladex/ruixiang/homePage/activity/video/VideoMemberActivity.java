/*
 * Lists the user's video-membership order history and links to two recharge screens, the record
 * screen and order details. VideoModel fetches the history on start, on pull-to-refresh and after
 * a recharge-success EventBus message. Its reply refills dataList in place and stops the refresh
 * spinner. Tapping a row opens DealDetailActivity with that row's order id and type. The two
 * membership tiles open MemberRechargeActivity with type 11 or 12.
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
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.statusbarutil.ListUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.adapter.HistoryRecordAdapter;
import com.evladex.ruixiang.homePage.adapter.decoration.SpaceItemDecoration;
import com.evladex.ruixiang.homePage.bean.video.VideoVipHistoryRsp;
import com.evladex.ruixiang.homePage.model.VideoModel;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;
import com.evladex.ruixiang.personal.activity.bizcardpkg.DealDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoMemberActivity extends BaseActivity  {

    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_record )
    RecyclerView mRecyclerView ;
    private HistoryRecordAdapter mAdapter;

    private VideoModel videoModel;
    /**
     * Backing list shared with mAdapter, so adapter positions index it directly.
     */
    private List<VideoVipHistoryRsp.DataBean> dataList=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_member;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        iv_left.setVisibility(View.VISIBLE);
        tv_title.setText(getResources().getString(R.string.title_video));
    }

    @Override
    protected void initView() {
        mAdapter = new HistoryRecordAdapter(VideoMemberActivity.this, dataList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // The position is used against dataList directly, which works because the adapter
                // was built over this same list.
                String oid=dataList.get(position).getSp_order_id();
                int type=dataList.get(position).getType();
                Intent intent = new Intent(VideoMemberActivity.this, DealDetailActivity.class);
                intent.putExtra("type",  type);
                intent.putExtra("oid",oid );
                toActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_10);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner started by this gesture is stopped in onSucceed or onFailed for
                // GET_VIDEO_VIP_HISTORY.
                videoModel.getVideoVipHistory();
            }
        });

    }


    @Override
    protected void initData() {
        videoModel=new VideoModel();
        videoModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                // Replies for any other request code are ignored by this screen.
                if(what==Constance.GET_VIDEO_VIP_HISTORY){
                    try{
                        // The spinner is stopped before parsing, so it stops even when the parse
                        // throws.
                        refreshLayout.setRefreshing(false);
                        VideoVipHistoryRsp videoVipHistoryRsp= JSON.parseObject(response,VideoVipHistoryRsp.class);
                        // Cleared before the empty check, so an empty or null reply empties the
                        // list.
                        dataList.clear();

                        if(videoVipHistoryRsp!=null&&!ListUtil.isCollectionEmpty(videoVipHistoryRsp.getData())){
                            dataList.addAll(videoVipHistoryRsp.getData());
                        }
                        mAdapter.notifyDataSetChanged();
                    }catch (Exception e){
                        e.printStackTrace();
                        ToastUtils.showShort("请求失败");
                    }
                }

            }

            @Override
            public void onFailed(int what, String response) {
                // On failure only the spinner stops; the list keeps the rows from the previous
                // reply.
                if(what==Constance.GET_VIDEO_VIP_HISTORY){
                    refreshLayout.setRefreshing(false);
                }


            }

            @Override
            public void onFinish(int what) {

            }
        });
        // Registering after videoModel is created matters: a sticky MSG_RECHARGE_SUCCESS delivered
        // during register calls videoModel.getVideoVipHistory().
        EventBus.getDefault().register(this);
        videoModel.getVideoVipHistory();

    }


    @OnClick({2131231144, 2131231095, 2131231704, 2131231507})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_record:
                toActivity(VideoRecordActivity.class);
                break;
            case R.id.ll_youku:
                Intent intent = new Intent(VideoMemberActivity.this, MemberRechargeActivity.class);
                // MemberRechargeActivity shows its first label for type 11 and its second for any
                // other value, such as the 12 used below.
                intent.putExtra("video_recharge_type", 11);
                toActivity(intent);
                break;
            case R.id.ll_aiqiyi:
                Intent intent1 = new Intent(VideoMemberActivity.this, MemberRechargeActivity.class);
                intent1.putExtra("video_recharge_type", 12);
                toActivity(intent1);
                break;
        }
    }

    @Subscribe(sticky = true)
    public void getMsgEvent(MessageEvent msgEvent) {
        if(msgEvent!=null) {
            if(msgEvent.getWhat()== Constance.MSG_RECHARGE_SUCCESS){
                // Reloads the history after a recharge so the new order appears without a manual
                // refresh.
                videoModel.getVideoVipHistory();
            }else if(msgEvent.getWhat()== Constance.MSG_BACK_TO_HOME) {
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
