/*
 * Lists payment institutions for a province, city and project, and lets the user search them or
 * pick one to continue to PaymentInfoActivity. initData reads the location and type extras,
 * attaches a response listener to HomePageLivingPaymentModel and requests the unfiltered list.
 * Each successful response replaces the contents of datas and refreshes the adapter. initView
 * builds the adapter over datas, handles item taps, and wires the keyboard's send or Enter action
 * to re-query with the typed keyword, while the cancel button clears the keyword and re-queries.
 * The activity registers with EventBus and finishes on a recharge-success message.
 */
package com.evladex.ruixiang.homePage.activity.livingPayment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.adapter.OrganSelectedAdapter;
import com.evladex.ruixiang.homePage.adapter.decoration.SpaceItemDecoration;
import com.evladex.ruixiang.homePage.bean.LivingPaymentMechanismBean;
import com.evladex.ruixiang.homePage.model.HomePageLivingPaymentModel;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrganSelectedActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText mSearchEditView;
    @BindView(R.id.rv_organ)
    RecyclerView mRecyclerView;

    private HomePageLivingPaymentModel paymentModel;

    /**
     * One list instance handed to the adapter in initView; responses clear and refill it in place
     * instead of assigning a new list, so the adapter keeps pointing at the current data.
     */
    private ArrayList<LivingPaymentMechanismBean.LivingPaymentMechanismData> datas = new ArrayList<>();

    private String nowcityid;
    private String nowprovid;
    private String cityName;

    private String provName;
    private String projectid;
    private OrganSelectedAdapter mAdapter;

    /**
     * Payment type from the "type" extra, -1 if absent, passed on as "payment_type" to
     * PaymentInfoActivity.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organ_selected;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(getResources().getString(R.string.title_organ_selected));
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        projectid = getIntent().getStringExtra("projectid");
        nowprovid = getIntent().getStringExtra("provid");
        nowcityid = getIntent().getStringExtra("cityid");
        provName = getIntent().getStringExtra("provName");
        cityName = getIntent().getStringExtra("cityName");
        type = getIntent().getIntExtra("type",-1);
        // The model is created only when none exists yet, and the listener set next handles every
        // response from it.
        if (paymentModel == null) {
            paymentModel = new HomePageLivingPaymentModel();
        }
        paymentModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String result) {
                // Responses for other request codes are ignored.
                if (what == Constance.HOMEPAGE_LIVING_PAYMENT_MECHANISM_LIST) {
                    if (result != null) {
                        LivingPaymentMechanismBean resulte = JSONObject.parseObject(result, LivingPaymentMechanismBean.class);
                        // A response whose code is not 0, or with no data, leaves the list
                        // currently shown unchanged.
                        if(resulte != null && resulte.getCode() == 0) {
                            if (resulte.getData() != null) {
                                datas.clear();
                                ArrayList<LivingPaymentMechanismBean.LivingPaymentMechanismData> lst = resulte.getData();
                                // An empty data array still clears the list, so a search with no
                                // matches shows an empty screen.
                                if (lst.size() > 0) {
                                    for (LivingPaymentMechanismBean.LivingPaymentMechanismData itemInfo : lst) {
                                        datas.add(itemInfo);
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailed(int what, String errString) {
                // Failure empties the list as well as showing the error text.
                ToastUtils.showShort(errString);
                datas.clear();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish(int what) {

            }
        });
        // An empty keyword requests the full list for this location and project.
        paymentModel.getMechanismList(nowprovid,nowcityid,projectid,"");
    }

    @Override
    protected void initView() {
        mAdapter = new OrganSelectedAdapter(this, datas);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Intent toPaymentInfoActivity = new Intent(OrganSelectedActivity.this, PaymentInfoActivity.class);
                // The tapped entry is looked up by position in datas, which matches the adapter's
                // rows because each change to datas is followed by notifyDataSetChanged.
                toPaymentInfoActivity.putExtra("payment_type", OrganSelectedActivity.this.type);
                toPaymentInfoActivity.putExtra("selectItem",datas.get(position));
                toPaymentInfoActivity.putExtra("provName",provName);
                toPaymentInfoActivity.putExtra("cityName",cityName);
                toActivity(toPaymentInfoActivity);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(2));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mSearchEditView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Search runs on the IME send action or on any key event carrying Enter; returning
                // true consumes it, while other actions return false and keep their default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (paymentModel != null) {
                        paymentModel.getMechanismList(nowprovid,nowcityid,projectid,mSearchEditView.getText().toString());
                    }
                    flag = true;
                }
                return flag;
            }
        });
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Clearing the text does not start a search by itself, so the full list is fetched
                // explicitly with an empty keyword.
                mSearchEditView.setText("");
                if (paymentModel != null) {
                    paymentModel.getMechanismList(nowprovid,nowcityid,projectid,"");
                }
                break;
        }
    }

    @Subscribe(sticky = true)
    public void getMsgEvent(MessageEvent messageEvent) {
        if (messageEvent != null) {
            if (messageEvent.getWhat() == Constance.MSG_RECHARGE_SUCCESS) {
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
