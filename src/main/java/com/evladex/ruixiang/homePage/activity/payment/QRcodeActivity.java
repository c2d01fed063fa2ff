/*
 * Runs a camera QR scanner and routes each decoded result according to the SCAN_TYPE extra the
 * screen was opened with. Card-reading modes hand the text back, either by posting a
 * ScanResultEvent on EventBus or through the activity result, and then close. In the default mode
 * the text is matched against a coupon marker, a "paycode" format where the user types the price
 * into a PriceWindow, or a "scanpay" format that already carries the price. The parsed shop, user,
 * price and pay type are then passed to PayActivity. Coupon results go through CouponModel, whose
 * success listener opens a WeChat mini program page with the returned data, and the camera runs
 * only between onStart and onStop.
 */
package com.evladex.ruixiang.homePage.activity.payment;

import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.RXApplication;
import com.evladex.ruixiang.Utils.WxOpenPlatformMode;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.bean.CouponWx;
import com.evladex.ruixiang.homePage.view.window.PriceWindow;
import com.evladex.ruixiang.personal.bean.msgevent.ScanResultEvent;
import com.evladex.ruixiang.personal.model.CouponModel;

import org.greenrobot.eventbus.EventBus;

public class QRcodeActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.zxingview)
    ZXingView qrCodeView;

    /**
     * Read once in initView, and 0 when the extra is missing.
     */
    private int scanType;
    private CouponModel couponModel;
    private PriceWindow priceWindow;
    /**
     * Filled by the scan parsers and read by toPayActivity; price can instead come from the
     * PriceWindow callback.
     */
    private String userId, price, shopId, payType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tvTitle.setText(getString(R.string.qrcode_title));
    }

    @Override
    protected void initData() {
        couponModel = new CouponModel();
        couponModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int i) {

            }

            @Override
            public void onSucceed(int i, String s) {
                try {
                    // Any parse failure is caught below, so a bad response is only logged and
                    // nothing opens.
                    CouponWx couponWx = JSON.parseObject(s, CouponWx.class);
                    if(couponWx != null && couponWx.getData() != null){
                        WxOpenPlatformMode.getInstance(RXApplication.getIwxapi(QRcodeActivity.this))
                                .jumpTominiProgram("/pages/index/getcoupon?json=" + couponWx.getData());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int i, String s) {
                // A failure is shown as a toast only when the model supplies a message.
                if (!TextUtils.isEmpty(s)) {
                    ToastUtils.showShort(s);
                }
            }

            @Override
            public void onFinish(int i) {

            }
        });
    }

    @Override
    protected void initView() {
        qrCodeView.setDelegate(this);
        scanType = getIntent().getIntExtra("SCAN_TYPE", 0);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Vibrates for 200 ms as feedback before the result is handled.
        playRing();
        Log.e(QRcodeActivity.class.getSimpleName(), "扫描结果" + result);
        if (scanType == BaseActivity.BLACKGOLDCARD_TYPE) {
            EventBus.getDefault().post(new ScanResultEvent(result, BaseActivity.BLACKGOLDCARD_TYPE));
            finish();
        } else if (scanType == BaseActivity.READCARDNUMBER) {
            EventBus.getDefault().post(new ScanResultEvent(result, BaseActivity.READCARDNUMBER));
            finish();
        } else if (scanType == BaseActivity.READ_VOUCHER_CARD_NUM || scanType == BaseActivity.READ_EAT_CARD_NUM) {
            Intent intent = new Intent();
            intent.putExtra("cardNum", result);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            if (result.contains("shop.example%2Fgetcoupon%2F")) {
                try {
                    // The marker is removed and the rest must parse as an integer coupon id; a
                    // non-numeric remainder throws, is only logged, and no coupon request is sent.
                    getCoupon(Integer.parseInt(result.replace("shop.example%2Fgetcoupon%2F", "")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (result.startsWith("paycode")) {// paycode:shopId-userId-from-payType, price is entered by the user
                int start, end, from, type;
                // Each separator is searched for after the previous one, so the checks below
                // require a colon and then three dashes in order. For "paycode:12-34-app-wx",
                // start is 7, end 10, from 13 and type 17, which gives shop "12", user "34" and
                // pay type "wx"; the text between from and type is not stored.
                start = result.indexOf(":");
                end = result.indexOf("-");
                from = result.indexOf("-", end + 1);
                type = result.indexOf("-", from + 1);
                if (start < 0 || end <= start || from <= end || type <= from) {
                    // A malformed code is dropped silently and the scanner stays open.
                    return;
                }
                shopId = result.substring(start + 1, end);
                userId = result.substring(end + 1, from);
                payType = result.substring(type + 1);
                //显示window
                if (priceWindow == null) {
                    priceWindow = new PriceWindow(QRcodeActivity.this, new PriceWindow.OnDataCallback() {
                        @Override
                        public void dataCallback(String s) {
                            price = s;
                            toPayActivity();
                        }
                    });
                }
                priceWindow.showPopupWindow();
            } else if (result.startsWith("scanpay")) {// scanpay:shopId-userId-price-from-payType
                int start, end;
                int price_one, price_two, type;
                // Same scheme with one more field: in "scanpay:12-34-50-app-wx" the dashes sit at
                // 10, 13, 16 and 20, which gives shop "12", user "34", price "50" and pay type
                // "wx".
                start = result.indexOf(":");
                end = result.indexOf("-");
                price_one = result.indexOf("-", end + 1);
                price_two = result.indexOf("-", price_one + 1);
                type = result.indexOf("-", price_two + 1);
                if (start < 0 || end <= start || price_one <= end || price_two <= price_one || type <= price_two) {
                    return;
                }
                shopId = result.substring(start + 1, end);
                userId = result.substring(end + 1, price_one);
                price = result.substring(price_one + 1, price_two);
                payType = result.substring(type + 1);
                toPayActivity();
            }
        }
    }

    private void toPayActivity() {
        // The scanner is finished before PayActivity starts, so backing out of payment does not
        // return to it.
        finish();
        Intent intent = new Intent(QRcodeActivity.this, PayActivity.class);
        intent.putExtra("shop_id", shopId);
        intent.putExtra("user_id", userId);
        intent.putExtra("pay_price", price);
        intent.putExtra("pay_type", payType);
        toActivity(intent);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.showShort("相机打开失败,请确认相机相关权限");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starting the preview here and stopping it in onStop ties camera use to the screen being
        // visible.
        qrCodeView.startCamera();
        qrCodeView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        qrCodeView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner's resources before the activity is torn down.
        qrCodeView.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    private void playRing() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    private void getCoupon(int couponId){
        couponModel.getCoupon(couponId);
    }

}
