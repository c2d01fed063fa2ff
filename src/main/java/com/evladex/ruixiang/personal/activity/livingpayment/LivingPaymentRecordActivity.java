/*
 * Lists living-payment records grouped by month, with a header row before each month's entries.
 * initData picks the request from the fromUI extra: the recharge log for "homePage", otherwise the
 * pay list. The same choice is repeated on pull-to-refresh. Each reply rebuilds the shared list
 * from scratch and tells the adapter. Tapping a non-header row opens the deal detail. A sticky
 * back-to-home event closes the screen.
 */
package com.evladex.ruixiang.personal.activity.livingpayment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.personal.activity.bizcardpkg.DealDetailActivity;
import com.evladex.ruixiang.personal.adapter.LivingPayRecordAdapter;
import com.evladex.ruixiang.personal.bean.LivingRecordInfo;
import com.evladex.ruixiang.personal.model.LivingPaymentModel;
import com.evladex.ruixiang.personal.model.po.LivingPaymentPO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LivingPaymentRecordActivity extends BaseActivity {

    /**
     * This list is shared with the adapter and holds both header rows and record rows, so
     * positions index this list directly.
     */
    private List<LivingRecordInfo.LivingPaymentInfoBean> list = new ArrayList<>();
    private LivingPaymentModel livingPaymentModel;
    private LivingPayRecordAdapter livingPayRecordAdapter;
    @BindView(R.id.rv_tradingrecord)
    RecyclerView rvTradingrecord;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Set only by the swipe gesture, so the spinner is stopped only after a refresh the user
     * started.
     */
    private boolean isRefresh;
    /**
     * This is read in initData before any request, and the refresh listener reuses it to repeat
     * the same request.
     */
    private String fromUI;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_livingpayment_record;
    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The flag must be set before the request so that whichever reply comes back stops
                // the spinner.
                isRefresh = true;
                if ("homePage".equals(fromUI)){
                    livingPaymentModel.getRechargeLog();
                }else{
                    livingPaymentModel.getPayList();
                }
            }
        });

        // The adapter gets two layouts, one for record rows and one for header rows.
        livingPayRecordAdapter = new LivingPayRecordAdapter(R.layout.recyitem_transrecord, R.layout.item_record_parent, list);
        rvTradingrecord.setLayoutManager(new LinearLayoutManager(this));
        rvTradingrecord.setAdapter(livingPayRecordAdapter);
        livingPayRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LivingRecordInfo.LivingPaymentInfoBean info = list.get(position);
                // Header rows carry only a title, so taps on them are ignored.
                if (!info.isHeader) {
                    info.getId();
                    Intent intent = new Intent(LivingPaymentRecordActivity.this, DealDetailActivity.class);
                    intent.putExtra("oid", info.getOid());
                    intent.putExtra("type", info.getType());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(R.string.mine_payrecords);
    }

    @Override
    protected void initData() {
        // This registers for events and is matched by unregister in onDestroy. Because the
        // subscription is sticky, an event posted before this screen opened is still delivered.
        EventBus.getDefault().register(this);
        fromUI = getIntent().getStringExtra("fromUI");
        // The guard creates the model and its listener once, and the first request is made only
        // then.
        if (livingPaymentModel == null) {
            livingPaymentModel = new LivingPaymentModel();
            livingPaymentModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, String response) {
                    if (isRefresh){
                        isRefresh = false;
                        refreshLayout.setRefreshing(false);
                    }
                    // The list is cleared before parsing, so a null reply, a code other than 0 or
                    // null data all leave the list empty.
                    list.clear();
                    if (response != null) {
                        LivingPaymentPO resulte = JSONObject.parseObject(response, LivingPaymentPO.class);
                        if (resulte != null && resulte.getCode() == 0) {
                            List<LivingRecordInfo> reslist = resulte.getData();
                            if (reslist != null) {
                                for (LivingRecordInfo onInfo : reslist) {
                                    String title = onInfo.getMonth();
                                    LivingRecordInfo temp  = new LivingRecordInfo();
                                    // A fresh outer record is built only to create the inner
                                    // header object, which is marked as a header and titled with
                                    // the month; a month with no entries still gets its header.
                                    LivingRecordInfo.LivingPaymentInfoBean titleSection = temp.new LivingPaymentInfoBean(true, title);
                                    titleSection.setTitleString(title);
                                    list.add(titleSection);
                                    ArrayList<LivingRecordInfo.LivingPaymentInfoBean> infoBeans = onInfo.getList();
                                    if (infoBeans != null && infoBeans.size() > 0) {
                                        for (LivingRecordInfo.LivingPaymentInfoBean infoBean : infoBeans) {
                                            list.add(infoBean);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The adapter is notified on every reply, including empty ones, so stale rows
                    // are never left on screen.
                    livingPayRecordAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed(int what, String response) {
                    if (isRefresh){
                        isRefresh = false;
                        refreshLayout.setRefreshing(false);
                    }
                    // A failed request also empties the list, so earlier results are not kept.
                    list.clear();
                    livingPayRecordAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFinish(int what) {

                }
            });
            if ("homePage".equals(fromUI)){
                livingPaymentModel.getRechargeLog();
            }else{
                livingPaymentModel.getPayList();
            }
        }
    }

    /**
     * Any MessageEvent whose what equals MSG_BACK_TO_HOME finishes this screen, and other codes
     * are ignored.
     */
    @Subscribe(sticky = true)
    public void getMsgEvent(MessageEvent messageEvent) {
        if (messageEvent != null) {
            if (messageEvent.getWhat() == Constance.MSG_BACK_TO_HOME) {
                //退出界面
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
