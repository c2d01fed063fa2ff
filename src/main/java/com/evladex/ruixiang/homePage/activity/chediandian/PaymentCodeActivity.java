/*
 * Shows a coupon code, received as the che_code extra, in three forms: a 600x600 QR image, a
 * 1200x300 barcode and plain text. setmTitle reads the code and initView draws it, so initView
 * depends on that order.
 */
package com.evladex.ruixiang.homePage.activity.chediandian;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.QrcodeUtil;
import com.evladex.ruixiang.base.BaseActivity;

/**
 * 付款码界面
 */
public class PaymentCodeActivity extends BaseActivity {

  @BindView(R.id.tv_title)
  TextView mTitleTv;
  @BindView(R.id.tv_barcode)
  TextView barCodeTv;
  @BindView(R.id.iv_barcode)
  ImageView barcodeIv;
  @BindView(R.id.iv_qrcode)
  ImageView qrcodeIv;

  private String cheCode;



  @Override
  protected int getLayoutId() {
    return R.layout.activity_che_code;
  }

  @Override
  protected void setmTitle(ImageView iv_left, TextView tv_title) {
    // Writes to the bound title view instead of the tv_title parameter.
    mTitleTv.setText("券码");
    cheCode = getIntent().getStringExtra("che_code");
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initView(){
    // The QR image, the barcode and the text all come from the same cheCode string, so they always
    // show one code.
    qrcodeIv.setImageBitmap(QrcodeUtil.generateBitmap(cheCode, 600, 600));
    barcodeIv.setImageBitmap(QrcodeUtil.createBarcode(cheCode,1200,300,false));
    barCodeTv.setText(cheCode);
  }
}
