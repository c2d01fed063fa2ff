/*
 * Shows the cars of one category in a two-column grid, with keyword search, pull-to-refresh and a
 * cancel button that clears the search. The category id and name come from the extras CarActivity
 * sets, and the name becomes the title. One response listener on CarModel serves both getCarList
 * and getCarListSearch. Each successful reply replaces carList, the list the adapter renders,
 * entirely. Tapping a car passes its id as "car_id" to CarDetailActivity.
 */
package com.evladex.ruixiang.homePage.activity.car;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.SoftInputUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.adapter.CarAdapter;
import com.evladex.ruixiang.homePage.adapter.decoration.GridSpace2ItemDecoration;
import com.evladex.ruixiang.homePage.bean.CarListBean;
import com.evladex.ruixiang.homePage.model.CarModel;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CarListActivity extends BaseActivity {
    @BindView(R.id.rv_car)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_search)
    EditText searchEt;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout refreshLayout;
    private int cateId;
    private String cateName;
    /**
     * Set only by the swipe gesture, so the next reply, success or failure, stops the refresh
     * spinner exactly once.
     */
    private boolean isRefresh;
    private CarAdapter mAdapter;
    private List<CarListBean.DataBean> carList = new ArrayList<>();
    private CarModel carModel;
    /**
     * Still null for the first request in initData; refresh and cancel reset it to an empty
     * string.
     */
    private String searchStr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_list;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        cateId = getIntent().getIntExtra("car_cate_id", 0);
        cateName = getIntent().getStringExtra("car_cate_name");
        tv_title.setText(cateName);
    }

    @Override
    protected void initData() {
        carModel = new CarModel();
        carModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                try {
                    // The spinner is stopped before parsing, so it ends even if parsing throws.
                    if (isRefresh) {
                        isRefresh = false;
                        refreshLayout.setRefreshing(false);
                    }
                    CarListBean carBean = JSON.parseObject(response, CarListBean.class);
                    // The list is replaced rather than appended, since the requests shown carry no
                    // page number. An empty or data-less reply clears the grid.
                    carList.clear();
                    if (carBean != null && carBean.getData() != null && carBean.getData().size() > 0) {
                        carList.addAll(carBean.getData());
                    }
                    mAdapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, String response) {
                // A failed reply keeps the current list and only ends a pending refresh.
                if (isRefresh) {
                    isRefresh = false;
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFinish(int what) {

            }
        });
        carModel.getCarList(cateId, searchStr);
    }

    @Override
    protected void initView() {
        mAdapter = new CarAdapter(this, carList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Intent intent = new Intent(CarListActivity.this, CarDetailActivity.class);
                intent.putExtra("car_id", carList.get(position).getId());
                toActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // dp_10 is resolved to pixels for the spacing decoration; the grid below uses two columns.
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_10);
        mRecyclerView.addItemDecoration(new GridSpace2ItemDecoration(spacingInPixels));
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // A search fires on the keyboard's search action or a hardware Enter key event.
                // The handler returns true for every action, so all editor actions are treated as
                // consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // The raw text is sent, even when it is an empty string, and then the keyboard
                    // is hidden.
                    searchStr = searchEt.getText().toString();
                    carModel.getCarListSearch(cateId, searchStr);
                    SoftInputUtil.hideSoftInput(CarListActivity.this, searchEt);
                }
                return true;
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh discards the search: the box and searchStr are cleared and the
                // unfiltered list is reloaded.
                isRefresh = true;
                searchEt.setText("");
                searchStr = "";
                carModel.getCarList(cateId, searchStr);
            }
        });
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel does the same reset as refresh but leaves isRefresh unset, so the reply
                // does not touch the spinner.
                searchStr = "";
                searchEt.setText("");
                carModel.getCarList(cateId, searchStr);
                break;
        }
    }
}
