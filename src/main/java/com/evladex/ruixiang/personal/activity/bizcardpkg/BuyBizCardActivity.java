/*
 * A screen for buying a business card that takes a price and lets the user pick a payment method
 * from a bottom sheet. Its layout, title and view bindings come through the BaseActivity hooks and
 * ButterKnife.
 */
package com.evladex.ruixiang.personal.activity.bizcardpkg;

import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;

public class BuyBizCardActivity extends BaseActivity {
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_paytype)
    TextView tvPaytype;
    @BindView(R.id.btn_pay)
    ButtonStyle btnPay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buybizcard;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(R.string.but_bizcard);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    /**
     * A single handler serves both bound views and routes the click by view id, so a new clickable
     * id needs adding to the annotation and to the switch.
     */
    @OnClick({R.id.tv_paytype, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_paytype:
                showChoosePayWindow();
                break;
            case R.id.btn_pay:
                break;
        }
    }

    /**
     * Builds a new BottomSheetDialog from the payment layout on each tap, so nothing from an
     * earlier sheet is kept.
     */
    private void showChoosePayWindow() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View payView = getLayoutInflater().inflate(R.layout.window_choose_paytype, null);
        payView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing check makes a second tap on the close icon do nothing once the
                // sheet has gone.
                if (bottomSheetDialog.isShowing()) bottomSheetDialog.dismiss();
            }
        });
        RecyclerView rvPay = payView.findViewById(R.id.rv_pay);
        TextView tvWxpay = payView.findViewById(R.id.tv_wxpay);

        // The content view must be set before show, or the sheet opens empty.
        bottomSheetDialog.setContentView(payView);
        bottomSheetDialog.show();
    }
}
