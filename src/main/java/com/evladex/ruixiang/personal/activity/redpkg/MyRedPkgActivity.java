/*
 * Shows the user's red-packet history in one list with two sections, received and sent. The user
 * switches sections with a two-tab layout or by tapping either summary block. initData registers a
 * response listener, requests the log and installs the received-list adapter. When the response
 * arrives, setViewData fills in the totals, stores both lists in fields and gives the received
 * list to its adapter. Both sections share one empty view that links to SendRedPkgActivity, and
 * tapping a row opens RedPkgDetailActivity with that row's order number; onViewClicked keeps the
 * tab index and the attached adapter in step.
 */
package com.evladex.ruixiang.personal.activity.redpkg;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.bean.TabEntity;
import com.evladex.ruixiang.personal.adapter.redpkg.MyReceiveRedPkgAdapter;
import com.evladex.ruixiang.personal.adapter.redpkg.MyRedPkgAdapter;
import com.evladex.ruixiang.personal.bean.MyRedPkgInfo;
import com.evladex.ruixiang.personal.model.MyRedPkgModel;

import java.util.ArrayList;
import java.util.List;

public class MyRedPkgActivity extends BaseActivity {

    @BindView(R.id.ll_receive_redpkg)
    LinearLayout llReceiveRedpkg;
    @BindView(R.id.ll_send_redpkg)
    LinearLayout llSendRedpkg;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.tv_receive_money)
    TextView tvReceiveMoney;
    @BindView(R.id.tv_receive_num)
    TextView tvReceiveNum;
    @BindView(R.id.tv_send_money)
    TextView tvSendMoney;
    @BindView(R.id.tv_send_num)
    TextView tvSendNum;
    @BindView(R.id.recycler)
    RecyclerView recycler;


    private MyRedPkgModel myRedPkgModel;
    private View emptyView;
    private MyReceiveRedPkgAdapter myReceiveRedPkgAdapter;
    /**
     * grabBonus and myBonus hold the lists from the latest response. Both stay null until a
     * response arrives, which the row click handlers check before indexing.
     */
    private List<MyRedPkgInfo.DataBean.GrabBonusBean> grabBonus;
    private List<MyRedPkgInfo.DataBean.MyBonusBean> myBonus;
    /**
     * Filled once in initView, with one entry for each section.
     */
    ArrayList<CustomTabEntity> tabList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_redpkg;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("我的红包");
    }

    @Override
    protected void initData() {

        myRedPkgModel = new MyRedPkgModel();
        // Only a success with what 1 is handled; start, failure and finish do nothing. A failed
        // request therefore leaves the totals and lists as the layout set them.
        myRedPkgModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                switch (what) {
                    case 1:
                        MyRedPkgInfo myRedPkgInfo = JSON.parseObject(response, MyRedPkgInfo.class);
                        setViewData(myRedPkgInfo.getData());
                        break;
                }
            }

            @Override
            public void onFailed(int what, String response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
        // The listener is set before this request, so the reply always finds a handler.
        myRedPkgModel.getRedPkgLog(cancelsign);

        //默认显示收到的红包
        myReceiveRedPkgAdapter = new MyReceiveRedPkgAdapter(null);

        // Inflated once and shared by both section adapters, so it must be detached from its
        // current parent each time a section is shown.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout_redpkg, null, false);
        TextView tv_send = emptyView.findViewById(R.id.tv_send_redpkg);
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(SendRedPkgActivity.class);
            }
        });

        myReceiveRedPkgAdapter.setEmptyView(emptyView);
        myReceiveRedPkgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (grabBonus!=null&&grabBonus.size()>0){
                    // Positions match because this adapter was given the same grabBonus list in
                    // setViewData. The order number is read from the nested bonus object.
                    String card_no = grabBonus.get(position).getBonus().getOrder_no();
                    Intent intent = new Intent(MyRedPkgActivity.this,RedPkgDetailActivity.class);
                    intent.putExtra("order_no",card_no);
                    toActivity(intent);
                }
            }
        });
        myReceiveRedPkgAdapter.openLoadAnimation();
        recycler.setAdapter(myReceiveRedPkgAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initView() {
        //初始化tablayout
        tabList.add(new TabEntity("", 0, R.drawable.wodehongbao_sanjiao));
        // Both tabs use the same icon and an empty title; the totals are shown in the two summary
        // blocks instead.
        tabList.add(new TabEntity("", 0, R.drawable.wodehongbao_sanjiao));
        tablayout.setTabData(tabList);
        //tablayout点击事件监听器
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab selection is passed on as a click on the matching summary block, so both
                // ways of switching run onViewClicked.
                if (position==0){
                    llReceiveRedpkg.callOnClick();
                }else
                    llSendRedpkg.callOnClick();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Fills in the totals and shows the received list. The sent list is stored here, and the sent
     * tab is rebuilt with it if that tab is already open.
     */
    private void setViewData(MyRedPkgInfo.DataBean dataBean) {
        tvReceiveMoney.setText(dataBean.getGrabBonusTotalPrice()+"元");
        tvReceiveNum.setText("共收到红包\n"+dataBean.getGrabBonusTotalNum()+"个");
        tvSendMoney.setText(dataBean.getMyBonusTotalPrice()+"元");
        tvSendNum.setText("共发出红包\n"+dataBean.getMyBonusTotalNum()+"个");
        myBonus = dataBean.getMyBonus();
        grabBonus = dataBean.getGrabBonus();
        myReceiveRedPkgAdapter.setNewData(grabBonus);
        if (tablayout.getCurrentTab() == 1) {
            onViewClicked(llSendRedpkg);
        }
    }

    @OnClick({R.id.ll_receive_redpkg, R.id.ll_send_redpkg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_receive_redpkg:
                // The tab is set here as well, so a direct tap on the block also moves the tab
                // indicator.
                tablayout.setCurrentTab(0);
                ViewGroup parent1 = (ViewGroup) emptyView.getParent();
                // A View can have only one parent, so adding the shared empty view while it is
                // still attached elsewhere throws an IllegalStateException. Note that
                // removeAllViews clears every child of that parent, not only the empty view.
                if (parent1 != null) {
                    parent1.removeAllViews();
                }
                myReceiveRedPkgAdapter.setEmptyView(emptyView);
                // The received adapter is reused and keeps the data from setViewData, so switching
                // back does not fetch anything again.
                recycler.setAdapter(myReceiveRedPkgAdapter);
                break;
            case R.id.ll_send_redpkg://发出红包列表
                tablayout.setCurrentTab(1);

                // A new adapter is built each time, holding myBonus as it is at the moment of the
                // click. A response that arrives later while this tab is open rebuilds it through
                // setViewData.
                MyRedPkgAdapter myRedPkgAdapter = new MyRedPkgAdapter(myBonus);
                ViewGroup parent = (ViewGroup) emptyView.getParent();
                if (parent!=null){
                    parent.removeAllViews();
                }
                myRedPkgAdapter.setEmptyView(emptyView);
                myRedPkgAdapter.openLoadAnimation();
                myRedPkgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Reads the field at click time. Since setViewData rebuilds this adapter
                        // whenever the sent tab is open, the field and the adapter's list match.
                        if (myBonus!=null&&myBonus.size()>0){
                            String order_no = myBonus.get(position).getOrder_no();
                            Intent intent = new Intent(MyRedPkgActivity.this,RedPkgDetailActivity.class);
                            intent.putExtra("order_no",order_no);
                            toActivity(intent);
                        }
                    }
                });
                recycler.setAdapter(myRedPkgAdapter);
                break;
        }
    }
}
