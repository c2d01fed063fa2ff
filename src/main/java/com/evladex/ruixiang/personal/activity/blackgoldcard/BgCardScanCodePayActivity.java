/*
 * The black gold card payment screen, with a pay-code fragment and a scan fragment sharing one
 * container. The pay code is visible at first and the scan fragment is hidden. Choosing scan opens
 * a separate scanner screen. Its result returns as a ScanResultEvent over EventBus, which fills
 * the scan fragment and brings it to the front. The activity registers with EventBus in initView
 * and unregisters in onDestroy, so events are only received in between.
 */
package com.evladex.ruixiang.personal.activity.blackgoldcard;

import android.graphics.Color;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.personal.bean.msgevent.ScanResultEvent;
import com.evladex.ruixiang.personal.fragment.blackgoldcard.PayCodeFragment;
import com.evladex.ruixiang.personal.fragment.blackgoldcard.ScanCodeFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @explain 黑卡的扫码付款与付款码界面
 */
public class BgCardScanCodePayActivity extends BaseActivity {

    @BindView(R.id.rg_btn)
    RadioGroup rgBtn;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rl_choose_pay_type)
    RelativeLayout rlChoosePayType;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_type_tip)
    TextView tvPayTypeTip;

    /**
     * Both fragments stay added for the screen's life and are switched with show and hide, not
     * replaced.
     */
    private PayCodeFragment payCodeFragment;
    private ScanCodeFragment scanCodeFragment;
    /**
     * Kept in a field so the radio listener and the event handler use the same manager.
     */
    private FragmentManager supportFragmentManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bgcard_scancodepay;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        // Sets the status bar to the same blue as the title background set below.
        StatusBarUtil.setColor(this, Color.parseColor("#508cfd"), 0);
        tv_title.setText(R.string.bgcard_scan);
        tv_title.setTextColor(getResources().getColor(R.color.white));
        tv_title.setBackgroundResource(R.color.color_508cfd);
        iv_left.setImageResource(R.drawable.btn_back_bai);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        //注册eventbus的接收标注
        EventBus.getDefault().register(this);

        supportFragmentManager = getSupportFragmentManager();
        // A recreated screen gets its fragments back; they are reused, not added a second time.
        payCodeFragment = (PayCodeFragment) supportFragmentManager.findFragmentByTag("pay");
        scanCodeFragment = (ScanCodeFragment) supportFragmentManager.findFragmentByTag("scan");
        // When a fragment is missing, both are created and added together, with scan hidden so the
        // pay code shows first.
        if (payCodeFragment == null || scanCodeFragment == null) {
            payCodeFragment = PayCodeFragment.newInstance();
            scanCodeFragment = ScanCodeFragment.newInstance();
            supportFragmentManager.beginTransaction().add(R.id.framelayout, payCodeFragment, "pay").add(R.id.framelayout, scanCodeFragment, "scan").hide(scanCodeFragment).commit();
        }

        //切换付款码和扫一扫
        rgBtn.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // One transaction per selection, committed after the switch.
                FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
                switch (checkedId) {
                    case R.id.rb_pay_code:
                        //付款码
                        beginTransaction.show(payCodeFragment).hide(scanCodeFragment);
                        break;
                    // The scan case only launches the scanner, so the commit below changes nothing
                    // and the fragments stay as they are until the result event arrives.
                    case R.id.rb_scan_code:
                        //扫一扫,需要新开页面
                        //扫描页面需要回调
                        toScanCodeActivity(BaseActivity.BLACKGOLDCARD_TYPE);
                        break;
                }
                beginTransaction.commit();
            }
        });
    }

    @OnClick(R.id.tv_pay_type)
    public void onViewClicked() {
        // The pay type row opens the payment method sheet.
        showChoosePayTypeWindow();
    }

    /**
     * Creates a new sheet on each tap; the close icon dismisses it only while it is showing.
     */
    private void showChoosePayTypeWindow() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View payView = getLayoutInflater().inflate(R.layout.window_choose_paytype, null);
        payView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheetDialog.isShowing()) bottomSheetDialog.dismiss();
            }
        });
        RecyclerView rvPay = payView.findViewById(R.id.rv_pay);
        TextView tvWxpay = payView.findViewById(R.id.tv_wxpay);

        bottomSheetDialog.setContentView(payView);
        bottomSheetDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView; without it EventBus would keep delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    //获取通信事件
    @Subscribe
    public void getScanCodeResult(ScanResultEvent event) {
        //这里对数据做操作,测试用直接切换
        scanCodeFragment.setStoreName("XXX");
        // Store name is set before the pay info is refreshed.
        scanCodeFragment.setPayInfo();
        // Shows the scan fragment and hides the pay code. This is the reverse of the pay-code
        // radio button's transaction. The event comes while the scanner still covers this screen,
        // after its state was saved.
        supportFragmentManager.beginTransaction().show(scanCodeFragment).hide(payCodeFragment).commitAllowingStateLoss();
    }
}
