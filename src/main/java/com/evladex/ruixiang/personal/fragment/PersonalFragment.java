/*
 * Shows the signed-in user's profile page. It fetches user data through PersonModel, fills the
 * header and counters, and saves fields such as open id, phone, VIP id and the pay-password flags
 * to SPUtils under fixed keys. initView registers the fragment with EventBus and attaches the
 * response listener, so it must run before onHiddenChanged or onResume ask the model for data. A
 * sticky MessageEvent with the recharge-success code sets isRecharge, and the next onResume
 * refetches once and clears it. Clicks open other activities, and the kefu row dials kefuNum, with
 * a permission prompt first if needed.
 */
package com.evladex.ruixiang.personal.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.CacheUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.BaseFragment;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.activity.CustomerWebViewActivity;
import com.evladex.ruixiang.homePage.activity.eatServer.EatServerListActivity;
import com.evladex.ruixiang.homePage.activity.voucher.VoucherListActivity;
import com.evladex.ruixiang.personal.activity.blackgoldcard.BlackGoldCardActivity;
import com.evladex.ruixiang.personal.activity.blackgoldcard.BlackGoldCardBalanceActivity;
import com.evladex.ruixiang.personal.activity.blackgoldcard.CouponActivity;
import com.evladex.ruixiang.personal.activity.livingpayment.LivingPaymentRecordActivity;
import com.evladex.ruixiang.personal.activity.mycardpkg.MyCardPkgActivity;
import com.evladex.ruixiang.personal.activity.myorder.MyOrderActivity;
import com.evladex.ruixiang.personal.activity.scoreshop.ScoreShopActivity;
import com.evladex.ruixiang.personal.activity.setting.HelpCentreActivity;
import com.evladex.ruixiang.personal.activity.setting.SettingActivity;
import com.evladex.ruixiang.personal.bean.UserInfo;
import com.evladex.ruixiang.personal.model.PersonModel;
import com.evladex.ruixiang.personal.model.po.UserInfoPO;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PersonalFragment extends BaseFragment {

    @BindView(R.id.tl_top)
    LinearLayout tlTop;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_viplevel)
    ButtonStyle tvViplevel;
    @BindView(R.id.tv_zhanghao)
    TextView tvZhangHao;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_redpacket)
    TextView tvRedpacket;
    @BindView(R.id.tv_balackcard)
    TextView tvBlackcard;
    @BindView(R.id.tv_mytickets)
    TextView tvMytickets;
    @BindView(R.id.tv_collectstore)
    TextView tvCollectstore;
    @BindView(R.id.tv_payrecords)
    TextView tvPayrecords;
    @BindView(R.id.tv_helpcentre)
    TextView tvHelpcentre;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.ll_redpacket)
    LinearLayout llRedpacket;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.rl_business_cardpackage)
    RelativeLayout rlBusinessCardpackage;

    @BindView(R.id.tv_bizcard_tip)
    TextView tv_bizcard_tip;

    private boolean inited;
    /**
     * Created in initView and kept there. It is null until then, and onResume skips its refresh
     * while it is null.
     */
    private PersonModel personModel;

    /**
     * Phone number for the kefu row, taken from the latest successful response. It stays null
     * until one arrives, and the kefu click does nothing while it is empty.
     */
    private String kefuNum;

    /**
     * Card number from the last user info, passed to the balance screen. It is null before the
     * first response arrives.
     */
    private String cardNum;

    public static PersonalFragment newInstance() {
        PersonalFragment contentFragment = new PersonalFragment();
        return contentFragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the fragment machinery attaches the returned view
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_mine, container, false);

        return rootView;
    }

    @Override
    public void init() {
    }

    @Override
    public void initView() {
        // The check keeps a second registration from throwing if initView runs again on the same
        // instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Made once and kept across repeated initView calls.
        if (personModel == null) {
            personModel = new PersonModel();
        }

        // Only onSucceed acts. The start, failure and finish callbacks do nothing, so a failed
        // request leaves the last shown values on screen.
        personModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                if (response != null) {
                    // Parses the whole body with fastjson. A null result or a missing data object
                    // is ignored, and the screen keeps its old values.
                    UserInfoPO resulte = JSONObject.parseObject(response, UserInfoPO.class);
                    if (resulte != null && resulte.getData() != null) {
                        SPUtils sp = SPUtils.getInstance();
                        // Open id and phone are stored before the views are filled, so they are
                        // saved even though refreshing the views comes later.
                        sp.put("APPOPENID", resulte.getData().getAppopenid());
                        sp.put("PHONE_NUM", resulte.getData().getMobile());
                        freashUserInfo(resulte.getData());

                        CacheUtils.getInstance().put("userinfo", resulte.getData());

                        // Replaced on every successful response, so the dial target follows the
                        // latest data.
                        kefuNum = resulte.getData().getKf_tel();
                    }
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

    /**
     * Copies user info into the header and four counters, then writes pay-related flags to
     * SPUtils. The ll_score slot shows the order count and the ll_discount slot shows the score,
     * which matches the click targets below: the order list and the score shop.
     */
    private void freashUserInfo(UserInfo userInfo) {

        tvUsername.setText(userInfo.getNickname());
        SPUtils.getInstance().put("USERNAME", userInfo.getNickname());
        // The card number goes both into the account label and into cardNum for the balance click.
        tvZhangHao.setText("账号：" + userInfo.getHjcard());
        cardNum = userInfo.getHjcard();

        Glide.with(this).load(userInfo.getHeadimgurl()).into(ivHead);
        // The empty-string concatenation hands setText a String. A bare int would be read as a
        // string resource id.
        tvBalance.setText("" + userInfo.getBalance());
        tvScore.setText(userInfo.getOrderNum()+"");
        tvDiscount.setText("" + userInfo.getScore());
        tvRedpacket.setText("" + userInfo.getCouponCount());


        String pay_password = userInfo.getPay_password();
        // HAS_PAY_PW is true for any non-empty pay password. Null and empty both give false.
        boolean b = !TextUtils.isEmpty(pay_password);
        SPUtils spUtils = SPUtils.getInstance();
        spUtils.put("HAS_PAY_PW", b);

        //存储vip_id
        spUtils.put("VIPID", userInfo.getId());

        //存储用户名称
        spUtils.put("VIPNAME", userInfo.getNickname());

        // 0 不需要输入支付密码，1需要输入
        int pay_without_password = userInfo.getPay_without_password();
        // Any value other than 0 stores NEEDPW as true. For example, 0 gives false, while 1 and 2
        // both give true.
        if (pay_without_password == 0) {
            //不需要输入密码
            spUtils.put("NEEDPW", false);
        } else {
            spUtils.put("NEEDPW", true);
        }
    }

    /**
     * Refreshes each time the fragment is shown again. This relies on initView having already
     * created personModel.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            //页面刷新
            personModel.getPersonData();
        }
    }

    /**
     * Each case is keyed by a view id. A click whose id has no case does nothing.
     */
    @OnClick({2131231027, 2131231142, 2131231096, 2131231129, 2131231107, 2131231126, 2131231226, 2131231511,
            2131231641, 2131231670, 2131231573, 2131231742, 2131231467, 2131231636, 2131231590, 2131231543, 2131231031})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_setting:
                //个人设置
                toActivity(SettingActivity.class);
                break;
            // Passes cardNum, which is still null if no user data has arrived yet.
            case R.id.ll_balance:
                //金卡余额
                Intent intentTo = new Intent(getActivity(), BlackGoldCardBalanceActivity.class);
                intentTo.putExtra("cardNum", cardNum);
                toActivity(intentTo);
                break;
            case R.id.ll_score:
                //我的订单
                toActivity(MyOrderActivity.class);
                break;
            case R.id.ll_discount:
                //积分
                Intent intent = new Intent(getActivity(), ScoreShopActivity.class);
                intent.putExtra("score_shop_pos", 1);
                toActivity(intent);
                break;
            case R.id.ll_redpacket:
                toActivity(CouponActivity.class);
                break;
            case R.id.tv_balackcard:
                toActivity(BlackGoldCardActivity.class);
                break;

            case R.id.tv_helpcentre:
                //帮助中心
                toActivity(HelpCentreActivity.class);
                break;
            case R.id.tv_payrecords:
                //缴费记录
                Intent intent1 = new Intent(getActivity(), LivingPaymentRecordActivity.class);
                intent1.putExtra("fromUI", "personal");
                toActivity(intent1);
                break;
            case R.id.tv_kefu:
                // Nothing happens until a response has supplied kefuNum.
                if (!TextUtils.isEmpty(kefuNum)) {
                    // Without the CALL_PHONE permission, a dialog asks first. With it, the dialer
                    // opens at once.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) !=
                            PackageManager.PERMISSION_GRANTED) {

                        callButtonClickAction();
                    } else {
                        callPhone();
                    }
                }
                break;
            case R.id.rl_business_cardpackage:
                //商务卡包
                toActivity(MyCardPkgActivity.class);

                break;
            case R.id.tv_myVouchers:
                //我的代金券
                toActivity(VoucherListActivity.class);

                break;
            case R.id.tv_eat_seaver:
                toActivity(EatServerListActivity.class);

                break;
            case R.id.iv_kefu:
                //跳转客服
                Intent intent2 = new Intent(getActivity(), CustomerWebViewActivity.class);
                // Both factors lie in [1, 10), so randomPrefix is always 8 digits (10000000 to
                // 99999999) and randomSuffix always 6 digits (100000 to 999999). With
                // randomPrefix=12345678, VIPID=42 and randomSuffix=654321 the path segment is
                // 1234567842654321. The VIP id is -1 if it was never stored.
                int randomPrefix = (int) ((Math.random() * 9 + 1) * 10000000);
                int randomSuffix = (int) ((Math.random() * 9 + 1) * 100000);
                int vipId = SPUtils.getInstance().getInt("VIPID", -1);

                String url = "https://kf.example/chatv/"+randomPrefix+""+vipId+""+randomSuffix;
                intent2.putExtra("url_type", "kefu");
                intent2.putExtra("webview_url", url);
                toActivity(intent2);
                break;
        }

    }


    /**
     * Shows a confirm dialog. Cancel just closes it, and only Confirm goes on to the system
     * permission request.
     */
    public void callButtonClickAction() {
        new android.app.AlertDialog.Builder(getActivity())
                .setTitle("申请权限")
                .setMessage("是否允许获取打电话权限？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermission();
                    }
                })
                .show();
    }

    private void requestPermission() {
        final String permission = Manifest.permission.CALL_PHONE;
        // Below API 23, permissions are granted at install time, so the dialer opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(getActivity(), permission);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 must match the case in onRequestPermissionsResult. The fragment
                // asks itself, so the answer comes back to that method.
                requestPermissions(new String[]{permission}, 1);
                // The flow ends here for now. The dialer opens later from
                // onRequestPermissionsResult, and only if the user grants the permission.
                return;
            } else {
                callPhone();
            }
        } else {
            callPhone();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty grantResults array, as after an interrupted request, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {// 用户同意使用call_phone
                    // 执行拨打电话代码
                    callPhone();

                } else {// 用户拒绝使用call_phone
                    // Permission Denied
                    ToastUtils.showShort("CALL_PHONE Denied");
                }
                return;
            default:
                // Other request codes are passed on to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Set by the sticky recharge event and cleared by onResume after one refresh.
     */
    private boolean isRecharge;

    private void callPhone() {
        // ACTION_DIAL only fills the number into the dialer and places no call by itself. The
        // permission check above only decides whether the prompt appears first.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + kefuNum);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes here only after a recharge event. Other returns to the page rely on
        // onHiddenChanged for fresh data.
        if (personModel != null && isRecharge) {
            isRecharge = false;
            personModel.getPersonData();
        }
    }

    @Override
    public void onDestroy() {
        // Matches the register call in initView, so the bus holds no reference after the fragment
        // is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Because the subscription is sticky, a recharge event posted before registration is still
     * delivered when initView registers.
     */
    @Subscribe(sticky = true)
    public void getRefreshEvent(MessageEvent event) {
        if (event != null) {
            // 余额充值后，回到页面时刷新
            if (event.getWhat() == Constance.MSG_RECHARGE_SUCCESS) {
                isRecharge = true;
            }

        }
    }
}
