/*
 * Lists the user's oil recharge records grouped by month and opens a record's deal detail when it
 * is tapped. initView creates the model; initData then registers on EventBus and requests the log
 * with it, so initView must run first. initRecy flattens the response into one list of month
 * headers and record rows, which backs both the adapter and the click handler. A sticky
 * back-to-home event closes the screen.
 */
package com.evladex.ruixiang.homePage.activity.oil;

import android.content.Intent;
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
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.adapter.OilRechargeRecordAdapter;
import com.evladex.ruixiang.homePage.bean.OilRecord;
import com.evladex.ruixiang.homePage.bean.OilRecordInfo;
import com.evladex.ruixiang.homePage.model.OilModel;
import com.evladex.ruixiang.personal.activity.bizcardpkg.DealDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OilRechargeRecordActivity extends BaseActivity {


    @BindView(R.id.rv_record)
    RecyclerView mRecyclerView;
    private OilRechargeRecordAdapter mAdapter;
    private OilModel oilModel;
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
        // A failed request sets no adapter, so the list stays blank.
        oilModel.getOilLog(cancelsign, new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                OilRecordInfo oilRecordInfo = JSON.parseObject(response, OilRecordInfo.class);
                initRecy(oilRecordInfo.getData());
            }

            @Override
            public void onFailed(int what, String response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });

    }


    /**
     * Flattens months into rows: each month adds a header row with its month label, then one row
     * per record. Example: months with 2 and 1 records give five rows (header, record, record,
     * header, record), and adapter positions index this list directly.
     */
    private void initRecy(List<OilRecordInfo.DataBean> data) {
        int size=data.size();
        List<OilRecord> list=new ArrayList<>();
        for (int i = 0; i < size; i++) {
            OilRecordInfo.DataBean dataBean = data.get(i);
            list.add(new OilRecord(true,dataBean.getMonth()));
            for (OilRecordInfo.DataBean.ListBean listBean : dataBean.getList()) {
                list.add(new OilRecord(listBean));
            }
        }
        // The adapter takes the child layout for record rows and the parent layout for header
        // rows.
        mAdapter=new OilRechargeRecordAdapter(R.layout.item_record_child,R.layout.item_record_parent,list);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows carry only a month label, so taps on them are ignored.
                if(!list.get(position).isHeader){
                    // Non-header rows are always built from a ListBean in initRecy, so t holds one.
                    OilRecordInfo.DataBean.ListBean clickedBean = list.get(position).t;
                    String oid = clickedBean.getOid();
                    int type = clickedBean.getType();
                    Intent intent = new Intent(OilRechargeRecordActivity.this, DealDetailActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("oid", oid);
                    toActivity(intent);
                }

            }
        });
        mRecyclerView.setLayoutManager( new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initView() {
        oilModel = new OilModel();
    }
    @Subscribe(sticky = true)
    public void getMsgEvent(MessageEvent event) {
        if (event != null) {
            // Only back-to-home is handled; any other event leaves the screen open.
            if (event.getWhat() == Constance.MSG_BACK_TO_HOME) {
                finish();
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so the bus releases this activity.
        EventBus.getDefault().unregister(this);

    }

}
