/*
 * Shows the card number and a QR code built from a second number in the same response. initData
 * attaches a response listener to CardMode, then requests the card code. On success the parsed
 * data fills the number view, and showQrcode encodes the code string on a background thread and
 * posts the bitmap back to the UI thread. initView and the close-button handler do nothing.
 */
package com.evladex.ruixiang.personal.activity.blackgoldcard;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.alibaba.fastjson.JSON;
import com.jaeger.library.StatusBarUtil;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.DeviceUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.BgCardNumberInfo;
import com.evladex.ruixiang.personal.activity.blackgoldcard.model.CardMode;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BlackGoldCardNumberActivity extends BaseActivity {

    @BindView(R.id.tv_card_num)
    TextView tvCardNum;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;

    private CardMode mCardMode = new CardMode();
    private Runnable showqrcodeAction;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bg_cardnum;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        StatusBarUtil.setColor(this, 0xff508CFD, 0);//设置状态栏颜色
        /**设置viewitle*/
        tv_title.setText(R.string.mine_card);
        tv_title.setTextColor(getResources().getColor(R.color.white));//改变文字颜色
        tv_title.setBackgroundResource(R.color.color_508cfd);//改变文字背景色
        iv_left.setImageResource(R.drawable.btn_back_bai);
    }

    @Override
    protected void initData() {
        mCardMode.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                // The data is used whatever the response code is. A null info or data ends the
                // handling here.
                BgCardNumberInfo info = JSON.parseObject(response, BgCardNumberInfo.class);
                if (info == null || info.getData() == null) {
                    return;
                }
                final BgCardNumberInfo.DataBean data = info.getData();
                tvCardNum.setText(data.getCardNo());

                // The QR image encodes getOrCardNo, not the getCardNo value shown in the text
                // view.
                showQrcode(data.getOrCardNo());

            }

            @Override
            public void onFailed(int what, String response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
        mCardMode.getCardCode();
    }


    private void showQrcode(final String orCardNo) {
        // A new single-thread executor is created on each call, keeping encoding off the UI
        // thread. Calling shutdown right after execute lets the queued task finish and then ends
        // the thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap qrCodeBitmap = QRCodeEncoder.syncEncodeQRCode(orCardNo, DeviceUtil.px_dpToppx(BlackGoldCardNumberActivity.this, 185));
                // Only the ImageView update is posted back, because views must be changed on the
                // UI thread while encoding stays on the executor's thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivQrcode.setImageBitmap(qrCodeBitmap);
                    }
                });
            }
        });
        executor.shutdown();
    }


    @Override
    protected void initView() {

    }

    @OnClick(R.id.btn_code_close)
    public void onViewClicked() {

    }
}
