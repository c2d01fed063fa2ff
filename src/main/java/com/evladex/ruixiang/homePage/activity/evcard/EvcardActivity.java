/*
 * Shows a screen where the user picks a recharge amount from a grid and enters a name and an
 * account, then opens RechargePayActivity with those values. initView builds seven amount options
 * and lays them out in three columns. Item clicks keep a single option selected, and the confirm
 * button checks the inputs before starting the payment screen. initData registers with EventBus
 * and starts a description request through EvcardModel. A recharge-success event closes the
 * screen, and onDestroy unregisters.
 */
package com.evladex.ruixiang.homePage.activity.evcard;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.adapter.EvcardAdapter;
import com.evladex.ruixiang.homePage.adapter.decoration.GridSpaceItemDecoration;
import com.evladex.ruixiang.homePage.adapter.layoutManager.CustomGridManagerManager;
import com.evladex.ruixiang.homePage.bean.Category;
import com.evladex.ruixiang.homePage.model.EvcardModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EvcardActivity extends BaseActivity {

    @BindView(R.id.rv_amount)
    RecyclerView amountRv;
    @BindView(R.id.et_name)
    EditText nameEt;
    @BindView(R.id.et_account)
    EditText accountEt;
    private EvcardAdapter evcardAdapter;
    /**
     * Each MenuItem holds an amount title and a selection flag. The click handler keeps at most
     * one flag set, and confirm reads the chosen price from that item.
     */
    private List<Category.MenuItem> dataList = new ArrayList<>();
    private EvcardModel evcardModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evcard;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("EVCARD共享汽车");
    }

    @Override
    protected void initView() {
        dataList.add(new Category.MenuItem("100",false));
        dataList.add(new Category.MenuItem("200",false));
        dataList.add(new Category.MenuItem("500",false));
        dataList.add(new Category.MenuItem("1000",false));
        dataList.add(new Category.MenuItem("1500",false));
        dataList.add(new Category.MenuItem("2000",false));
        // The seventh option has an empty title. If it is chosen, confirm finds an empty price and
        // shows the prompt to pick an amount, so it never reaches parseInt.
        dataList.add(new Category.MenuItem("",false));
        evcardAdapter = new EvcardAdapter(this, dataList);
        evcardAdapter.setOnItemClickListener(new EvcardAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Clears every flag before setting the tapped one, so only one option is selected
                // at a time. notifyDataSetChanged redraws all cells because any of them may have
                // changed.
                for (Category.MenuItem d : dataList){
                    d.setAdd(false);
                }
                dataList.get(position).setAdd(true);
                evcardAdapter.notifyDataSetChanged();
                // Only logs the view that currently has focus; it does not affect the selection.
                View rootview = getWindow().getDecorView();
                View focused = rootview.findFocus();
                Log.e(EvcardAdapter.class.getSimpleName(),"焦点位置"+focused);
            }
        });
        amountRv.setAdapter(evcardAdapter);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_10);
        amountRv.addItemDecoration(new GridSpaceItemDecoration(spacingInPixels));
        // With three columns, the seven options fill two full rows plus one cell in a third row.
        CustomGridManagerManager gridManagerManager = new CustomGridManagerManager(this, 3, false);
        gridManagerManager.setReverseLayout(false);
        amountRv.setLayoutManager(gridManagerManager);
    }

    @Override
    protected void initData() {

        // Registered here and unregistered in onDestroy, so getMsgEvent runs only while this
        // screen is alive.
        EventBus.getDefault().register(this);
        evcardModel = new EvcardModel();
        // The listener is attached before getEvcardDes is called, so every callback from that
        // request reaches it.
        evcardModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {

            }

            @Override
            public void onFailed(int what, String response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
        evcardModel.getEvcardDes();
    }

    @OnClick({R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:

                String name = nameEt.getText().toString();
                String userName = accountEt.getText().toString();
                // Checks run in order: name, account, amount, then multiple of 100. Each failure
                // shows one toast and breaks, which skips the later checks and the navigation.
                if (TextUtils.isEmpty(name)){
                    ToastUtils.showShort("请输入姓名");
                    break;
                }
                if (TextUtils.isEmpty(userName)){
                    ToastUtils.showShort("请输入EvCard用户名");
                    break;
                }
                String price = "";
                // If several items were flagged, the last one would win. The click handler keeps
                // it to at most one.
                for (Category.MenuItem item : dataList){
                    if (item.isAdd()){
                        price = item.getTitle();
                    }
                }
                if (TextUtils.isEmpty(price)){
                    ToastUtils.showShort("请选择充值E币个数");
                    break;
                }
                // The non-empty titles are fixed digit strings, so parseInt succeeds. For example,
                // "1500" % 100 is 0 and passes.
                if (Integer.parseInt(price) % 100 != 0){
                    ToastUtils.showShort("填写数量必须为100的倍数");
                    break;
                }
                // Passes the price as a string, plus the name and the account, to the payment
                // screen under these three keys.
                Intent intent = new Intent(this,RechargePayActivity.class);
                intent.putExtra("order_price",price);
                intent.putExtra("name",name);
                intent.putExtra("account_name",userName);
                toActivity(intent);

                break;
        }
    }

    /**
     * Because the subscription is sticky, a success event that was posted sticky before
     * registration is still delivered and closes this screen.
     */
    @Subscribe(sticky = true)
    public void getMsgEvent(MessageEvent event) {
        if(event != null){
            if(event.getWhat() == Constance.MSG_RECHARGE_SUCCESS){
                finish();
            }
        }

    }

    /**
     * 执行清除焦点
     */
    public void clearFocus() {
        nameEt.clearFocus();
        accountEt.clearFocus();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
