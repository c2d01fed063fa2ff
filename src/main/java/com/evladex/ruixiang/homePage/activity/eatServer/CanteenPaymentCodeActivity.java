/*
 * Shows the card number passed in the launching intent as plain text, a QR code and a barcode,
 * under a fixed title; it makes no network request.
 */
package com.evladex.ruixiang.homePage.activity.eatServer;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.QrcodeUtil;
import com.evladex.ruixiang.base.BaseActivity;

/**
 * 就餐码
 */

public class CanteenPaymentCodeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_barcode)
    TextView barcodeTv;
    @BindView(R.id.iv_barcode)
    ImageView barcodeIv;
    @BindView(R.id.iv_qrcode)
    ImageView qrcodeIv;

    private String numStr;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_canteen_payment_code;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        // Sets the title through the bound mTitleTv rather than the tv_title argument it receives.
        mTitleTv.setText(getResources().getString(R.string.title_qrcode));
    }

    @Override
    protected void initData() {
        // Null when the intent has no such extra.
        numStr = getIntent().getStringExtra("com.ruixiang.pcardnum");
        // With a null or empty number nothing is rendered, so all three views stay as the layout
        // defines them.
        if (numStr != null && !"".equals(numStr)) {
            barcodeTv.setText(numStr);
            // The QR bitmap is square at 600 by 600, while the barcode below is a 1200 by 300
            // strip, four times as wide as it is tall.
            qrcodeIv.setImageBitmap(QrcodeUtil.generateBitmap(numStr, 600, 600));
            barcodeIv.setImageBitmap(QrcodeUtil.createBarcode(numStr, 1200, 300, false));
        }
    }

    @Override
    protected void initView() {
    }
}
