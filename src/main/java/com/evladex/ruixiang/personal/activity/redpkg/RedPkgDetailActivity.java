/*
 * Shows one red packet, found by the "order_no" extra or, when the launch URI has a non-empty
 * "key" query parameter, by that key. initView resolves the number and creates the model, and
 * initData then requests the detail. On success it fills in the owner, amount, totals, message and
 * claim list; when the packet does not exist it shows a toast and closes. For the viewer's own
 * packet the bottom bar is shown according to its end status. Tapping the bar opens a share sheet
 * that passes the packet's order number and owner name to WxOpenPlatformMode and closes the
 * screen.
 */
package com.evladex.ruixiang.personal.activity.redpkg;

import android.net.Uri;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evladex.ruixiang.MainActivity;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.RXApplication;
import com.evladex.ruixiang.Utils.AlertDialogUtil;
import com.evladex.ruixiang.Utils.WxOpenPlatformMode;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.personal.adapter.redpkg.RedPkgDetailAdapter;
import com.evladex.ruixiang.personal.bean.RedPkgDetailInfo;
import com.evladex.ruixiang.personal.bean.SimpleVipInfo;
import com.evladex.ruixiang.personal.model.MyRedPkgModel;

import java.util.List;

/**
 * 红包详情
 */
public class RedPkgDetailActivity extends BaseActivity {

    @BindView(R.id.iv_up_bg)
    ImageView ivUpBg;
    @BindView(R.id.tv_bg_card)
    TextView tvBgCard;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_back_home)
    TextView tvBackHome;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.tv_share_tip)
    TextView tv_share_tip;
    @BindView(R.id.tv_bottom_tip)
    TextView tv_bottom_tip;
    private String orderNo; //红包no
    private MyRedPkgModel myRedPkgModel;
    private BottomSheetDialog shareSheetDialog;
    /**
     * Order number from the response's bonus, used only by the share handler; it stays null until
     * a detail loads, and the share handler does nothing while it is empty.
     */
    private String redPkgOrder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_redpkg_detail;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("红包详情");
    }


    @Override
    protected void initView() {
        // The URI key is checked second so it wins over the extra; an empty or absent key keeps
        // the extra's value.
        orderNo = getIntent().getStringExtra("order_no");
        Uri data = this.getIntent().getData();
        if (data != null) {
            String key = data.getQueryParameter("key");
            if (!TextUtils.isEmpty(key)) {
                orderNo = key;
            }
        }

        // initData calls this model, so it has to exist before initData runs.
        myRedPkgModel = new MyRedPkgModel();
    }

    /**
     * @explain isNone 为0时展示详情; ismine 为1时按 endStatus 显示底部操作按钮
     */
    @Override
    protected void initData() {
        // With no resolved order number no request is made, and the screen keeps its layout
        // defaults.
        if (!TextUtils.isEmpty(orderNo)) {
            myRedPkgModel.getRedPkgDetail(cancelsign, orderNo, new MyBaseModel.OnDataResponseListener() {
                @Override
                public void onStart(int what) {
                }

                @Override
                public void onSucceed(int what, String response) {
                    RedPkgDetailInfo redPkgDetailInfo = JSON.parseObject(response, RedPkgDetailInfo.class);
                    RedPkgDetailInfo.DataBean data = redPkgDetailInfo.getData();

                    // A non-zero isNone means no such packet exists, so the else branch shows a
                    // toast and finishes.
                    if (data.getIsNone() == 0) {
                        int ismine = data.getIsmine();
                        RedPkgDetailInfo.DataBean.BonusBean bonus = data.getBonus();

                        //显示或隐藏底部操作按钮
                        if (ismine == 1) {
                            int endStatus = data.getEndStatus(); //过期判断
                            initBottomBtn(endStatus);
                        } else { //不是自己的红包
                            llBtn.setVisibility(View.GONE);
                        }

                        redPkgOrder = bonus.getOrder_no();
                        SimpleVipInfo vip = bonus.getVip();
                        // The fixed three-character suffix is relied on by the share handler,
                        // which strips exactly three characters to get the nickname back; changing
                        // this text breaks that.
                        tvName.setText(vip.getNickname() + "的红包");
                        Glide.with(RedPkgDetailActivity.this).load(vip.getHeadimgurl()).into(ivHead);
                        RedPkgDetailInfo.DataBean.BonusDetailBean bonusDetail = data.getBonusDetail();
                        if (bonusDetail != null) { //红包详情
                            // tvMoney is filled only when the response carries a bonusDetail;
                            // otherwise it keeps its layout text.
                            tvMoney.setText(bonusDetail.getPrice() + "");
                        }
                        // Example: grabNum 3, num 5, grabPrice 6, total_price 10 gives "已领取3/5个,
                        // 共6/10元".
                        tvDescribe.setText("已领取" + data.getGrabNum() + "/" + bonus.getNum() + "个," + "     共" + data.getGrabPrice() + "/" + bonus.getTotal_price() + "元");
                        tvMsg.setText(bonus.getMessage());
                        // initRecy sets an adapter only for a non-null, non-empty list, so a
                        // packet with no claims leaves the list without an adapter.
                        initRecy(bonus.getBonus_detail());
                    } else {
                        ToastUtils.showShort("不存在此红包!");
                        finish();
                    }

                }

                @Override
                public void onFailed(int what, String response) {

                }

                @Override
                public void onFinish(int what) {

                }
            });
        }
    }

    private void initBottomBtn(int endStatus) {
        // Only status 1 attaches a click listener. Status 2 shows a pink bar that cannot be tapped
        // and has a changed tip, and any other value leaves llBtn as the layout set it.
        if (endStatus == 1) { //未过期
            llBtn.setVisibility(View.VISIBLE);
            llBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBottomWindow();
                }
            });
        } else if (endStatus == 2) { //已退回账户 底部操作按钮不可点击
            llBtn.setVisibility(View.VISIBLE);
            llBtn.setBackgroundColor(getResources().getColor(R.color.color_ffbac6));
            tv_bottom_tip.setVisibility(View.GONE);
            tv_share_tip.setText("红包未领完已退回账户");
        }
    }

    private void initRecy(List<RedPkgDetailInfo.DataBean.BonusBean.BonusDetailBeanX> bonus_detail) {
        if (bonus_detail != null && bonus_detail.size() > 0) {
            RedPkgDetailAdapter redPkgDetailAdapter = new RedPkgDetailAdapter(bonus_detail);
            redPkgDetailAdapter.openLoadAnimation();
            recycler.setAdapter(redPkgDetailAdapter);
            recycler.setLayoutManager(new LinearLayoutManager(this));
        }

    }

    @OnClick({R.id.tv_share_to_friend, R.id.tv_back_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            //回到首页
            case R.id.tv_back_home:
                // This goes back to MainActivity through the base class's toActivity.
                toActivity(MainActivity.class);
                break;
        }
    }

    private void showBottomWindow() {
        // The sheet and its view are built once, on the first tap, and reused after that.
        if (shareSheetDialog == null) {
            shareSheetDialog = new BottomSheetDialog(this);
            View view = LayoutInflater.from(this).inflate(R.layout.window_select_share, null, false);
            view.findViewById(R.id.tv_share_friend).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //微信分享
                    if (!TextUtils.isEmpty(redPkgOrder)) {
                        CharSequence text = tvName.getText();
                        // This drops the three-character suffix added when the name was shown. For
                        // example, "Amy的红包" becomes "Amy".
                        String vipName = text.subSequence(0, text.length() - 3).toString();
                        WxOpenPlatformMode.getInstance(RXApplication.getIwxapi(RedPkgDetailActivity.this)).shareToXprocedure(redPkgOrder, 0, vipName);
                        // The sheet is dismissed and the screen finished once the share has been
                        // handed off.
                        shareSheetDialog.dismiss();
                        finish();
                    }
                }
            });
            shareSheetDialog.setContentView(view);
        }
        // The dialog is shown only when it is not already up, so repeated taps do not show it
        // again.
        if (shareSheetDialog != null && !shareSheetDialog.isShowing()) {
            shareSheetDialog.show();
        }
    }

    /**
     * 中间展示领取框
     */
    public void showOpenRedPkgWindow() {
        new AlertDialogUtil(this).createBuilder(R.layout.window_share_tip);
    }
}
