/*
 * Acts as a hub that turns taps on the order-category entries into navigation. Most entries open
 * OrderListActivity with an integer type extra, and that screen uses the type to pick its title,
 * its adapter and, through MyOrderModel, its server path; the car and tickets entries open their
 * own screens instead. The activity registers with EventBus in initData, unregisters in onDestroy,
 * and closes itself when a MSG_BACK_TO_HOME event arrives, so a detail screen further up the stack
 * can send the user home by posting that event.
 */
package com.evladex.ruixiang.personal.activity.myorder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.homePage.activity.chediandian.CheOrderListActivity;
import com.evladex.ruixiang.personal.activity.MyTicketsActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyOrderActivity extends BaseActivity {


    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_mytickets)
    TextView tvMytickets;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myorder;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("我的订单");
    }


    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }


    /**
     * Each type put in an extra must be one that MyOrderModel.getMyOrder accepts (1 to 6); for any
     * other value it sends no request, and the list stays empty.
     */
    @OnClick({R.id.tv_shop, R.id.tv_mytickets, R.id.tv_payment, R.id.tv_car, R.id.tv_oil, R.id.tv_video,
            R.id.tv_share_car})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {

            case R.id.tv_car:
                toActivity(CheOrderListActivity.class);
                break;
            case R.id.tv_payment:

                intent = new Intent(this, OrderListActivity.class);
                intent.putExtra("type", 2);
                toActivity(intent);
                break;
            case R.id.tv_shop:
                intent = new Intent(this, OrderListActivity.class);
                intent.putExtra("type", 1);
                toActivity(intent);
                break;
            case R.id.tv_video://视频会员订单
                intent = new Intent(this, OrderListActivity.class);
                intent.putExtra("type", 5);
                toActivity(intent);
                break;
            case R.id.tv_meituan:
                intent = new Intent(this, OrderListActivity.class);
                intent.putExtra("type", 3);
                toActivity(intent);
                break;
            case R.id.tv_mytickets:
                toActivity(MyTicketsActivity.class);
                break;
            case R.id.tv_huoche:
                intent = new Intent(this, OrderListActivity.class);
                intent.putExtra("type", 3);
                toActivity(intent);
                break;
            case R.id.tv_jingdian:
                intent = new Intent(this, OrderListActivity.class);
                intent.putExtra("type", 3);
                toActivity(intent);
                break;
            case R.id.tv_oil:
                intent = new Intent(this, OrderListActivity.class);
                intent.putExtra("type", 4);
                toActivity(intent);
                break;
            case R.id.tv_share_car://共享汽车订单
                intent = new Intent(this, OrderListActivity.class);
                intent.putExtra("type", 6);
                toActivity(intent);
                break;

        }
    }

    /**
     * With sticky = true, the most recent sticky MessageEvent, if there is one, is delivered as
     * soon as the activity registers; the what check stops other messages from closing the screen.
     */
    @Subscribe(sticky = true)
    public void getMsgEvent(MessageEvent event) {
        if (event != null && event.getWhat() == Constance.MSG_BACK_TO_HOME) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initData; without it, EventBus would keep a
        // reference to the finished activity and go on delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
