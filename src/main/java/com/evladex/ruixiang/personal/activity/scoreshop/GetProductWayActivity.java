/*
 * Runs the checkout for redeeming one score-shop product, either by in-store pickup or by mail.
 * setmTitle reads the TYPE and product_bean extras and shows or hides the pickup-date, remark and
 * freight rows to match. initView fills in the product row and, for pickup, today's date and any
 * sticky store. The quantity buttons and the freight response both go through updataNum, which
 * sets the total to score times quantity plus freight. The exchange button calls getOrderMake;
 * when it succeeds, the screen posts a score-success message, opens the exchange records and
 * closes. The EventBus registration made in initView is released in onDestroy.
 */
package com.evladex.ruixiang.personal.activity.scoreshop;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.AddressInfo;
import com.evladex.ruixiang.personal.activity.scoreshop.model.ScoreShopModel;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.GoodsPo;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.ScoreOrderInfoPo;
import com.evladex.ruixiang.personal.bean.msgevent.ChooseAddressEvent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GetProductWayActivity extends BaseActivity {
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_pick_time)
    TextView tvPickTime;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_reduce)
    ImageView ivReduce;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_producr_name)
    TextView tvProducrName;
    @BindView(R.id.tv_producr_score)
    TextView tvProducrScore;
    @BindView(R.id.tv_bottom_num)
    TextView tvBottomNum;
    @BindView(R.id.tv_prices)
    TextView tvPrices;
    @BindView(R.id.btn_excharge)
    Button btnExcharge;
    @BindView(R.id.ll_pick)
    LinearLayout ll_pick;
    @BindView(R.id.ll_remark)
    LinearLayout ll_remark;
    // 地址相关
    @BindView(R.id.rl_have_address)
    RelativeLayout rl_have_address;
    @BindView(R.id.rl_no_address)
    RelativeLayout rl_no_address;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.tv_up_text)
    TextView tvUpText;
    @BindView(R.id.tv_down_text)
    TextView tvDownText;
    @BindView(R.id.rl_freight)
    RelativeLayout freightRl;
    @BindView(R.id.tv_freight)
    TextView freightTv;
    /**
     * Freight score charged for mail delivery. It stays 0 until a GET_SCORE_ORDER_FORM response
     * arrives, and that request is only sent after an address event.
     */
    private int freight;
    /**
     * Built on the first call to showTimePicker and reused after that.
     */
    private TimePickerView timePickerView;
    @BindView(R.id.tv_no_data)
    TextView noDataTv;
    @BindView(R.id.tv_to_select)
    TextView selectTv;
    // 日期
    final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Id of the chosen mail address. It is set only by an address event and is sent to orderMake
     * as it stands, 0 if no address was chosen.
     */
    private int addressId;
    /**
     * Delivery mode, defaulting to PICKUP_INSTORE when the extra is missing. orderMake treats any
     * value other than PICKUP_INSTORE as mail.
     */
    private int type;
    /**
     * Product handed over by ProductDetailActivity. Name, score, picture and id all come from it.
     */
    private GoodsPo.DataBean dataBean;
    /**
     * Quantity ordered. The click handler keeps it between 1 and 98, and updataNum shows it.
     */
    private int NUM = 1;
    private ScoreShopModel scoreShopModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_getproduct_way;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        // initView dereferences dataBean, which only this method assigns, so this method must run
        // before initView.
        type = getIntent().getIntExtra("TYPE", BaseActivity.PICKUP_INSTORE);
        dataBean = (GoodsPo.DataBean) getIntent().getSerializableExtra("product_bean");
        if (type == BaseActivity.PICKUP_INSTORE) {
            tv_title.setText(R.string.pickup_in_store);
            ll_remark.setVisibility(View.GONE);
            freightRl.setVisibility(View.GONE);
            ll_pick.setVisibility(View.VISIBLE);
            noDataTv.setText("暂未选择门店地址,");
            selectTv.setText("去选择~");
        } else if (type == BaseActivity.ONLINE_MAIL) {
            tv_title.setText(R.string.online_mail);
            ll_remark.setVisibility(View.VISIBLE);
            freightRl.setVisibility(View.VISIBLE);
            ll_pick.setVisibility(View.GONE);
            noDataTv.setText("暂无收货地址,");
            selectTv.setText("去添加~");
        }
    }

    @Override
    protected void initData() {
        // The listener is attached here, before any request is made, so the freight and order
        // responses reach responseListener.
        scoreShopModel = new ScoreShopModel();
        scoreShopModel.setDataResponseListener(responseListener);
    }

    @Override
    protected void initView() {
        // Registration pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        tvProducrName.setText(dataBean.getName());
        tvProducrScore.setText(dataBean.getScore() + "积分");
        Glide.with(this).load(dataBean.getList_pic_url()).error(Glide.with(this).asDrawable().load(getResources().getDrawable(R.drawable.defult))).into(ivPic);
        // The labels start for quantity 1, matching NUM's starting value. With freight still 0,
        // the total equals the unit score.
        tvBottomNum.setText(String.format(getString(R.string.goods_info), 1) );
        tvPrices.setText(dataBean.getScore() + "");
        if (type == BaseActivity.PICKUP_INSTORE) {
            rl_no_address.setVisibility(View.GONE);
            rl_have_address.setVisibility(View.VISIBLE);
            tvDefault.setVisibility(View.GONE);
            // The pickup date defaults to today in the sdf pattern, and the picker can replace it.
            tvPickTime.setText(sdf.format(new Date()));
            // The store chosen for the mall, if any, is the pickup store.
            ChooseAddressEvent store = EventBus.getDefault().getStickyEvent(ChooseAddressEvent.class);
            // getChooseAddress is not declared sticky, so registering does not replay the store
            // event. It is fetched here and passed through the same handler.
            if (store != null) getChooseAddress(store);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_pick_time, R.id.iv_add, R.id.btn_excharge, R.id.iv_reduce, R.id.rl_have_address, R.id.rl_no_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_pick_time:
                showTimePicker();
                break;
            case R.id.iv_add:
                // The cap is 98. At 97 one tap gives 98, and further taps at 98 do nothing.
                if (NUM < 98) {
                    NUM++;
                    updataNum(NUM);
                }
                break;
            case R.id.iv_reduce:
                // The floor is 1. At 1, reduce taps are ignored, so the quantity never reaches 0.
                if (NUM > 1) {
                    NUM--;
                    updataNum(NUM);
                }
                break;
            case R.id.btn_excharge:
                orderMake();
                break;
            // Both address rows lead to the same handler, whichever one is visible.
            case R.id.rl_have_address:
                chooseAddress();
                break;
            case R.id.rl_no_address:
                chooseAddress();
                break;
            default:
                break;
        }
    }

    /**
     * 选择地址
     */
    private void chooseAddress() {
        // Pickup mode opens nothing, since the store comes from the sticky event. For mail,
        // AddressActivity's choice comes back as a ChooseAddressEvent to getChooseAddress.
        if (type != BaseActivity.PICKUP_INSTORE) {
            Intent intent = new Intent(this, AddressActivity.class);
            intent.putExtra("type", BaseActivity.ONLINE_MAIL);
            toActivity(intent);
        }
    }

    private void orderMake() {
        if (type == BaseActivity.PICKUP_INSTORE) {
            // The two branches differ in which fields carry data. Pickup sends the date text from
            // tvPickTime, an empty remark and address id 0.
            scoreShopModel.getOrderMake(2, tvPickTime.getText().toString(), dataBean.getId(), NUM, "", 0);
        } else {
            // Mail sends the remark text and addressId, with an empty date string.
            scoreShopModel.getOrderMake(1, "", dataBean.getId(), NUM, etRemark.getText().toString(), addressId);
        }
    }

    private void updataNum(int num) {
        tvNum.setText(num + "");
        tvBottomNum.setText(String.format(getString(R.string.goods_info), num) );
        // Example: score 500, quantity 3 and freight 10 give 500 × 3 + 10 = 1510. The freight is
        // added once, not per item.
        int prices = dataBean.getScore() * num + freight;
        tvPrices.setText(prices + "");
    }

    private void showTimePicker() {
        // The picker is created once. setDate puts it on the current date only at creation, and
        // later shows reuse the same instance.
        if (timePickerView == null) {
            timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The chosen date replaces the label in the same yyyy-MM-dd form that
                    // orderMake sends.
                    tvPickTime.setText(sdf.format(date));
                }
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelColor(Color.BLACK)
                    .setCancelText("取消")
                    .setTitleBgColor(Color.WHITE)
                    .setBgColor(0xFFEFEFEF)
                    .setSubmitText("确认")
                    .setSubmitColor(Color.BLUE)
                    .setLabel("", "", "", ":", "", "")
                    .build();
            timePickerView.setDate(Calendar.getInstance());
        }
        timePickerView.show();
    }


    /**
     * 选择地址结束
     */
    @Subscribe
    public void getChooseAddress(ChooseAddressEvent event) {
        // The remaining fields are filled only for the two known message kinds.
        rl_no_address.setVisibility(View.GONE);
        rl_have_address.setVisibility(View.VISIBLE);
        // Either event swaps the empty-address row for the filled one. 10551299 carries a store,
        // shown without the default tag. Only 10551300 carries an address, which sets the id, the
        // text and the freight request.
        if (event.getWhat() == Constance.MSG_CHOOSE_STORE_BY_SCORE) {
            tvDefault.setVisibility(View.GONE);
            tvUpText.setText(event.getAgentBean().getName());
            tvDownText.setText(event.getAgentBean().getAddress());
        } else if (event.getWhat() == Constance.MSG_CHOOSE_ADDRESS) {
            AddressInfo addressInfo = event.getAddressInfo();
            addressId = addressInfo.getId();
            // The default tag is shown only when is_default is exactly 1.
            if (addressInfo.getIs_default() == 1) {
                tvDefault.setVisibility(View.VISIBLE);
            } else
                tvDefault.setVisibility(View.GONE);
            tvUpText.setText(addressInfo.getName() + " " + addressInfo.getMobile() );
            // Every "/" is removed from the region prefix, and the street address is then appended
            // directly.
            tvDownText.setText(addressInfo.getPre_address().replace("/", "") + addressInfo.getAddress());
            //获取运费
            scoreShopModel.getScoreForm(dataBean.getId(), 1, addressInfo.getId());
        }
    }

    private MyBaseModel.OnDataResponseListener responseListener = new MyBaseModel.OnDataResponseListener() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, String response) {
            // Parse or field errors are caught and printed, so the screen stays as it was.
            try {
                if (what == Constance.GET_SCORE_ORDER_FORM) {
                    ScoreOrderInfoPo scoreOrderInfoPo = JSON.parseObject(response, ScoreOrderInfoPo.class);
                    if (scoreOrderInfoPo != null && scoreOrderInfoPo.getData() != null) {
                        // The new freight goes into the total at once, using the current NUM.
                        freight = scoreOrderInfoPo.getData().getFreight();
                        freightTv.setText(freight + "");
                        updataNum(NUM);
                    }
                } else if (what == Constance.GET_SCORE_ORDER_MAKE) {
                    ToastUtils.showShort("兑换成功");
                    // ProductDetailActivity subscribes to this message and finishes itself on it.
                    EventBus.getDefault().post(new MessageEvent(Constance.MSG_SCORE_SUCCESS));
                    // The records screen opens first, then finish removes the checkout from the
                    // back stack.
                    toActivity(ExchangeRecordActivity.class);
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, String response) {
            // Only 43351 failures show the server message, or plain text such as a network error
            // as it is. Other failures are silent.
            if (what == Constance.GET_SCORE_ORDER_MAKE) {
                try {
                    BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                    if (baseResponse != null) {
                        ToastUtils.showShort(baseResponse.getMsg());
                    }
                } catch (Exception e) {
                    // A response that is not JSON is shown in a toast as raw text.
                    ToastUtils.showShort(response);
                }
            }
        }

        @Override
        public void onFinish(int what) {

        }
    };
}
