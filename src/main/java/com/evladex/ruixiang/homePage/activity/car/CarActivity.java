/*
 * Lists car categories in a two-column grid and opens the car list for a tapped category. initData
 * attaches a response listener to a CarModel and requests the categories. On success the JSON is
 * parsed into CarCate, and its entries replace the contents of cateList. That is the same list
 * instance handed to the adapter in initView, so notifyDataSetChanged is enough to redraw. A tap
 * reads the category at that position and passes its id and name as "car_cate_id" and
 * "car_cate_name", the extras CarListActivity reads.
 */
package com.evladex.ruixiang.homePage.activity.car;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jaeger.library.StatusBarUtil;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.adapter.CarCateAdapter;
import com.evladex.ruixiang.homePage.adapter.decoration.GridSpaceItemCarDecoration;
import com.evladex.ruixiang.homePage.adapter.layoutManager.CustomGridManagerManager;
import com.evladex.ruixiang.homePage.bean.CarCate;
import com.evladex.ruixiang.homePage.model.CarModel;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CarActivity extends BaseActivity {
    @BindView(R.id.rv_car)
    RecyclerView carRv;
    private CarCateAdapter mAdapter;
    /**
     * Owned here and shared by reference with the adapter, so refill it in place rather than
     * assigning a new list.
     */
    private List<CarCate.DataBean> cateList = new ArrayList<>();
    private CarModel carModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {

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
                    CarCate carBean = JSON.parseObject(response, CarCate.class);
                    // The list is cleared before the data check, so a reply with no data empties
                    // the grid. A parse exception is thrown before this point and leaves the old
                    // entries on screen.
                    cateList.clear();
                    if (carBean != null && carBean.getData() != null && carBean.getData().size() > 0) {
                        cateList.addAll(carBean.getData());
                    }
                    mAdapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, String response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
        carModel.getCarCate();
    }

    @Override
    protected void initView() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_6aa2ff), 0);

        mAdapter = new CarCateAdapter(this, cateList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Intent intent = new Intent(CarActivity.this, CarListActivity.class);
                // Positions index cateList directly, so they must match what the adapter currently
                // shows.
                intent.putExtra("car_cate_id", cateList.get(position).getId());
                intent.putExtra("car_cate_name", cateList.get(position).getName());
                toActivity(intent);
            }
        });
        // The spacing decoration and the layout manager both use two columns; change them
        // together.
        carRv.addItemDecoration(new GridSpaceItemCarDecoration(2));
        carRv.setLayoutManager(new CustomGridManagerManager(this, 2, false));
        carRv.setAdapter(mAdapter);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
