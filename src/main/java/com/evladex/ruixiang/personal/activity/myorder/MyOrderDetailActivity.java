/*
 * Shows one shop order, passed in as a serialized ShopOrderInfo.DataBean under the intent extra
 * "data", by filling the labels from its fields. It also offers a button that posts
 * MSG_BACK_TO_HOME so that subscribed order screens finish. initView reads the extra and initData
 * renders it, so initData depends on initView having run first; if the extra is missing, no label
 * is filled in.
 */
package com.evladex.ruixiang.personal.activity.myorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.personal.activity.myorder.bean.ShopOrderInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class MyOrderDetailActivity extends BaseActivity {
    @BindView(R.id.iv_type)
    CircleImageView ivType;
    @BindView(R.id.tv_companyname)
    TextView tvCompanyname;
    @BindView(R.id.tv_prices)
    TextView tvPrices;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_paytype)
    TextView tvPaytype;
    @BindView(R.id.tv_paycardnum)
    TextView tvPaycardnum;
    @BindView(R.id.tv_useraccount)
    TextView tvUseraccount;
    @BindView(R.id.rl_useraccount)
    RelativeLayout rlUseraccount;
    @BindView(R.id.tv_dealtype)
    TextView tvDealtype;
    @BindView(R.id.tv_paytime)
    TextView tvPaytime;
    @BindView(R.id.tv_ordernumber)
    TextView tvOrdernumber;

    private ShopOrderInfo.DataBean data;
    @BindView(R.id.btn_to_home)
    ButtonStyle toHomeBtn;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_dealdetail;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(R.string.deal_detail);
    }

    @Override
    protected void initView() {
        toHomeBtn.setVisibility(View.VISIBLE);
        data = (ShopOrderInfo.DataBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initData() {
        if (data != null) {
            // The user-account row is hidden for every order shown here.
            rlUseraccount.setVisibility(View.GONE);
            tvCompanyname.setText("交易详情");
            tvPrices.setText(data.getPay_price());
            int status = data.getStatus();
            // Status 1 shows as success and -1 as refund; any other value, including 0, shows as
            // failed.
            if (status == 1) {
                tvStatus.setText("交易成功");
            } else if (status == -1) {
                tvStatus.setText("退款");
            } else {
                tvStatus.setText("交易失败");
            }
            tvPaytype.setText(data.getAttach());
            tvDealtype.setText(data.getScene());
            tvPaytime.setText(data.getTime());
            // Appending "" turns the order number into a String before setText; a null value would
            // appear as the text "null".
            tvOrdernumber.setText(data.getCompay_order() + "");
        }

    }


    @OnClick(R.id.btn_to_home)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_to_home:
                // The event is posted before finish so that the order list and the order hub,
                // which subscribe to this message, close as well; this screen is not registered
                // and closes only through finish.
                EventBus.getDefault().post(new MessageEvent(Constance.MSG_BACK_TO_HOME));
                finish();
                break;
            default:
        }
    }
}
