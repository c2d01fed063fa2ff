/*
 * Lets the user choose passengers from a list, with routes to edit a listed passenger or add a new
 * one. initView fills the list with placeholder Common entries and hands it to
 * SelectPassengerAdapter, a BaseQuickAdapter, which reports taps on child views inside a row. A
 * tap on a row's edit icon opens the edit screen, and the add button, bound through ButterKnife,
 * opens the add screen.
 */
package com.evladex.ruixiang.homePage.activity.train;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.homePage.adapter.train.SelectPassengerAdapter;
import com.evladex.ruixiang.homePage.bean.train.Common;

import java.util.ArrayList;
import java.util.List;

public class SelectPassengerActivity extends BaseActivity {

    @BindView(R.id.rv_passenger)
    RecyclerView passengerRv;
    private SelectPassengerAdapter mAdapter;
    private List<Common> dataList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_passenger;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("选择乘客");
    }

    @Override
    protected void initView() {
        // Five blank entries give five rows; no passenger data is loaded.
        dataList.add(new Common());
        dataList.add(new Common());
        dataList.add(new Common());
        dataList.add(new Common());
        dataList.add(new Common());
        mAdapter = new SelectPassengerAdapter(dataList);
        // BaseQuickAdapter only reports child views that the adapter has registered for clicks;
        // ids other than iv_edit fall through the switch with no effect.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.iv_edit:
                        // Only the target class is passed; the tapped row's position is not
                        // forwarded to the edit screen.
                        toActivity(EditPassengerActivity.class);
                        break;
                }
            }
        });
        passengerRv.setLayoutManager(new LinearLayoutManager(this));
        passengerRv.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {

    }

    /**
     * ButterKnife routes clicks on iv_add to this method, and iv_add is the only id the switch
     * handles.
     */
    @OnClick(R.id.iv_add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                toActivity(AddPassengerActivity.class);
                break;
        }
    }
}
