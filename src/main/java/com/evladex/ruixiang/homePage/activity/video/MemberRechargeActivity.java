/*
 * Shows the recharge packages for one membership type and lets the user pick a package in a
 * three-column grid and an account from a popup list. It then asks VideoModel to bind that account
 * before opening the payment screen. Both network replies come back through one listener on
 * VideoModel and are told apart by request code. The recharge-info reply fills goodsList,
 * mobileList and the HTML tip; the bind reply launches RechargePayActivity with fields of the
 * chosen package. goodsBean is the selection shared by the grid click handler, the confirm check
 * and the bind reply, and a recharge-success EventBus message closes the screen.
 */
package com.evladex.ruixiang.homePage.activity.video;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.statusbarutil.ListUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.activity.recharge.RechargePayActivity;
import com.evladex.ruixiang.homePage.adapter.RechargeInfoAdapter;
import com.evladex.ruixiang.homePage.adapter.decoration.GridSpaceItemDecoration;
import com.evladex.ruixiang.homePage.bean.video.RechargeInfoRsp;
import com.evladex.ruixiang.homePage.model.VideoModel;
import com.evladex.ruixiang.homePage.view.window.VideoPhoneListWindow;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MemberRechargeActivity extends BaseActivity  {

    @BindView(R.id.rv_amount)
    RecyclerView mRecyclerView ;
    @BindView(R.id.tv_phone_num)
    TextView phoneTv;
    @BindView(R.id.tv_label_type)
    TextView typeTv;
    @BindView(R.id.wv_tip)
    WebView tipWv;
    private RechargeInfoAdapter mAdapter;
    /**
     * Read from the launching intent, with 0 when the extra is absent. 11 selects the first label
     * in initView and any other value selects the second. The value is passed unchanged to both
     * requests and to the payment screen.
     */
    private int rechargeType;

    private VideoModel videoModel;
    /**
     * Owned by mAdapter as its backing list, so it is cleared and refilled in place and never
     * replaced; a new list object would not be seen by the adapter.
     */
    private List<RechargeInfoRsp.DataBean.GoodsBean> goodsList=new ArrayList<>();
    /**
     * Accounts from the recharge-info reply, handed to the popup each time it opens.
     */
    private List<RechargeInfoRsp.DataBean.ListBean> mobileList=new ArrayList<>();
    private VideoPhoneListWindow phoneListWindow;
    /**
     * The package currently selected in the grid. It stays null until the user taps an item, and
     * the confirm check depends on that.
     */
    private RechargeInfoRsp.DataBean.GoodsBean goodsBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_recharge;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(getResources().getString(R.string.title_member_recharge));
        rechargeType=getIntent().getIntExtra("video_recharge_type",0);
    }

    @Override
    protected void initView() {
        if(rechargeType== 11){
            typeTv.setText("充值优酷VIP会员");
        }else{
            typeTv.setText("充值爱奇艺黄金会员");
        }
        mAdapter = new RechargeInfoAdapter(this, goodsList);
        mAdapter.setOnItemClickListener(new RechargeInfoAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Single selection: the flag is cleared on every package and then set on the
                // tapped one. A full refresh follows so the old highlight is redrawn too.
                goodsBean = goodsList.get(position);
                for(RechargeInfoRsp.DataBean.GoodsBean bean:goodsList){
                    bean.setSelect(false);
                }
                goodsBean.setSelect(true);
                mAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_10);
        mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(spacingInPixels));
        // Three columns per row; GridSpaceItemDecoration adds the dp_10 gap between cells.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,3));

        phoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });
    }


    @Override
    protected void initData() {
        // Because getMsgEvent is sticky, a MessageEvent posted sticky earlier is delivered during
        // this register call as well.
        EventBus.getDefault().register(this);
        videoModel=new VideoModel();
        videoModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                try{
                    // A null parse or a reply without data leaves the grid, the account list and
                    // the tip as they were.
                    if(what==Constance.GET_VIP_RECHARGE_INFO){//充值信息
                        RechargeInfoRsp rechargeInfoRsp= JSON.parseObject(response,RechargeInfoRsp.class);
                        if(rechargeInfoRsp!=null&&rechargeInfoRsp.getData()!=null){
                            if(rechargeInfoRsp.getData().getDescription()!=null){
                                // The description is treated as HTML and loaded with no base URL,
                                // so relative links in it have nothing to resolve against.
                                tipWv.loadDataWithBaseURL(null,rechargeInfoRsp.getData().getDescription(),"text/html", "UTF-8", null);
                            }
                            // Cleared before the empty check, so a reply with an empty or missing
                            // goods array empties the grid.
                            goodsList.clear();
                            if(!ListUtil.isCollectionEmpty(rechargeInfoRsp.getData().getGoods())){
                                goodsList.addAll(rechargeInfoRsp.getData().getGoods());
                            }
                            mAdapter.notifyDataSetChanged();

                            mobileList.clear();
                            if(!ListUtil.isCollectionEmpty(rechargeInfoRsp.getData().getList())){
                                mobileList.addAll(rechargeInfoRsp.getData().getList());
                            }
                        }
                    }else if(what==Constance.GET_TO_VIDEO_BIND_PHONE){
                        // Only a null parse counts as failure here; any non-null body opens the
                        // payment screen. goodsBean is set at this point because onViewClicked
                        // sends this request only after a package has been chosen.
                        BaseResponse baseResponse=JSON.parseObject(response,BaseResponse.class);
                        if(baseResponse!=null){
                            Intent intent=new Intent(MemberRechargeActivity.this, RechargePayActivity.class);
                            intent.putExtra("payment_type",rechargeType);
                            // Price is passed as a String, made by concatenating it onto an empty
                            // string.
                            intent.putExtra("order_price",""+goodsBean.getPrice());
                            intent.putExtra("accountNo",phoneTv.getText().toString());
                            intent.putExtra("unitName",goodsBean.getPayee());
                            intent.putExtra("pay_card_id",goodsBean.getCard_id());
                            toActivity(intent);
                        }else{
                            ToastUtils.showShort("请求失败");
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtils.showShort("请求失败");
                }

            }

            @Override
            public void onFailed(int what, String response) {


            }

            @Override
            public void onFinish(int what) {

            }
        });
        // Starts the first request; its reply is handled in the GET_VIP_RECHARGE_INFO branch
        // above.
        videoModel.getRechargeInfo(rechargeType);
    }

    @OnClick({R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // The phone view holds this placeholder text until an account is chosen from the
                // popup, so a match means no account has been picked.
                if(phoneTv.getText().toString().equals("请输入手机号码")){
                    ToastUtils.showShort("请填写充值账号");
                    return;
                }
                if(goodsBean==null){
                    ToastUtils.showShort("请选择充值金额");
                    return;
                }
                // The reply to this request arrives in onSucceed under GET_TO_VIDEO_BIND_PHONE,
                // which opens the payment screen.
                videoModel.getToBindPhone( phoneTv.getText().toString(),rechargeType);
                break;

        }
    }

    /**
     * 显示弹窗
     */
    private void showPopupWindow(){
        // The window is created once and reused, so its selection callback is attached only once.
        if(phoneListWindow==null){
            phoneListWindow =new VideoPhoneListWindow(MemberRechargeActivity.this);
            phoneListWindow.setDataCallback(new VideoPhoneListWindow.DataCallback() {
                @Override
                public void itemClick(RechargeInfoRsp.DataBean.ListBean data) {
                    hidePopupWindow();
                    // The chosen account replaces the placeholder, and the text colour changes
                    // from the placeholder style to normal text.
                    phoneTv.setText(data.getAccount());
                    phoneTv.setTextColor(getResources().getColor(R.color.color_353535));
                }
            });
        }
        // Data is set again on every open so the window shows the accounts from the latest
        // recharge-info reply.
        phoneListWindow.setData(mobileList);
        phoneListWindow.showPopupWindow(findViewById(R.id.v_line));
    }

    /**
     * 隐藏弹窗
     */
    private void hidePopupWindow(){
        if(phoneListWindow!=null){
            phoneListWindow.dismiss();
        }
    }


    /**
     * A recharge-success message closes this screen; every other message is ignored.
     */
    @Subscribe(sticky = true)
    public void getMsgEvent(MessageEvent msgEvent) {
        if(msgEvent!=null) {
            if(msgEvent.getWhat()== Constance.MSG_RECHARGE_SUCCESS){
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering balances the register call in initData, so EventBus drops its reference to
        // the finished activity.
        EventBus.getDefault().unregister(this);
    }
}
