/*
 * Shows an order confirmation for one of two product kinds, chosen by the intent's type extra, and
 * forwards the order to RechargePayActivity. setmTitle reads the type, the matching bean and the
 * quantity from the launching intent, and both initView and onViewClicked depend on those fields.
 * The page registers with EventBus in initData and unregisters in onDestroy. It closes itself when
 * a MessageEvent carrying the recharge-success code is delivered.
 */
package com.evladex.ruixiang.homePage.activity.chediandian;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.homePage.bean.che.CheDetailRsp;
import com.evladex.ruixiang.homePage.bean.walmart.WalmartDetailRsp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单确认界面
 */
public class OrderConfirmActivity extends BaseActivity {

  @BindView(R.id.iv_icon)
  ImageView iconIv;
  @BindView(R.id.tv_name)
  TextView nameTv;
  @BindView(R.id.tv_price)
  TextView priceTv;
  @BindView(R.id.tv_num)
  TextView numTv;
  @BindView(R.id.tv_total_price)
  TextView totalPriceTv;
  @BindView(R.id.btn_confirm)
  ButtonStyle confirmBtn;

  /**
   * Set only when type is 0; it stays null for type 1.
   */
  private CheDetailRsp.DataBean dataBean;
  private WalmartDetailRsp.DataBean walmartBean;
  /**
   * Quantity from the che_amount extra. It is 0 when the extra is absent, which gives a zero
   * total.
   */
  private int num;
  private int type; // 0 车点点， 1 沃尔玛

  @Override
  protected int getLayoutId() {
    return R.layout.activity_che_order_confirm;
  }


  @Override protected void setmTitle(ImageView iv_left, TextView tv_title) {
    tv_title.setText("订单确认");

    // A type other than 0 or 1 leaves both beans null. initView then fills in only the quantity,
    // and the click handler sends only type and che_amount.
    type = getIntent().getIntExtra("type", 0);
    if (type == 0) {
      dataBean = (CheDetailRsp.DataBean) getIntent().getSerializableExtra("che_bean");
    } else if (type == 1) {
      walmartBean = (WalmartDetailRsp.DataBean) getIntent().getSerializableExtra("walmart_bean");
    }
    num = getIntent().getIntExtra("che_amount", 0);
  }

  @Override
  protected void initView() {
    if (type == 0) {
      nameTv.setText(dataBean.getTitle());
      Glide.with(this).load(R.drawable.cdd_ddqr).into(iconIv);
      priceTv.setText(dataBean.getPrice() + "元");
      // The price arrives as a string and is parsed, so "12.5" with num 2 shows "￥25.0"; the
      // product is rounded to fen ("29.9" with num 3 is 89.7, not 89.69999999999999).
      totalPriceTv.setText("￥" + Math.round(Double.parseDouble(dataBean.getPrice()) * num * 100) / 100.0);
      confirmBtn.setText("确认购买");
    } else if (type == 1) {
      nameTv.setText("沃尔玛电子卡");
      Glide.with(this).load(R.drawable.wem_icon_dd).into(iconIv);
      priceTv.setText(walmartBean.getPrice() + "积分");
      totalPriceTv.setText("￥" + walmartBean.getPrice() * num);
      confirmBtn.setText("确认兑换");
    }
    // Runs for every type, so a quantity of 3 shows "X3".
    numTv.setText("X" + num);
  }

  @Override
  protected void initData() {
    EventBus.getDefault().register(this);
  }

  @OnClick(R.id.btn_confirm)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_confirm:
        Intent intent = new Intent(this, RechargePayActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("che_amount", num);
        if (type == 0) { // 车点点
          // Uses the same rounding as the displayed total, so the amount sent to payment matches
          // what the user saw; for example, 25.0 is passed as "25.0".
          intent.putExtra("order_price", String.valueOf(Math.round(Double.parseDouble(dataBean.getPrice()) * num * 100) / 100.0));
          intent.putExtra("goods_id", dataBean.getId());
        } else if (type == 1) { // 沃尔玛
          // Sends the same price-times-quantity product that the total line shows, as text.
          intent.putExtra("order_price", String.valueOf(walmartBean.getPrice() * num));
          intent.putExtra("goods_id", walmartBean.getId());
        }

        toActivity(intent);
        break;
    }
  }

  /**
   * Because the subscription is sticky, a success event posted before this page registered is
   * still delivered when it registers, and it closes the page.
   */
  @Subscribe(sticky = true) public void getMsgEvent(MessageEvent messageEvent) {
    if (messageEvent != null) {
      // Events with any other what code are ignored.
      if (messageEvent.getWhat() == Constance.MSG_RECHARGE_SUCCESS) { // 关闭
        finish();
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unregistering releases the bus's reference to this finished activity, so later events are
    // not sent to it.
    EventBus.getDefault().unregister(this);
  }
}
