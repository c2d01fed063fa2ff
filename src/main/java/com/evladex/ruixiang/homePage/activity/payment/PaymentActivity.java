/*
 * Shows a payment screen with a formatted balance and a colored shop name, and lets the user
 * choose a payment method. Tapping rl_method_confirm opens PayMethodWindow, and the chosen menu
 * item replaces the title, icon and balance text.
 */
package com.evladex.ruixiang.homePage.activity.payment;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.homePage.bean.Category;
import com.evladex.ruixiang.homePage.view.window.PayMethodWindow;

public class PaymentActivity extends BaseActivity {

    @BindView(R.id.iv_icon)
    ImageView mIconIv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_left_money)
    TextView mMoneyTv;
    @BindView(R.id.tv_shop)
    TextView mShopTv;


    @OnClick(R.id.rl_method_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_method_confirm:
                PayMethodWindow popup = new PayMethodWindow(this);
                popup.setDataCallback(new PayMethodWindow.DataCallback() {
                    @Override
                    public void itemClick(Category.MenuItem data) {
                        mTitleTv.setText(data.getTitle());
                        // Integer.valueOf turns the item's resource id into an Integer, which
                        // Glide loads as a drawable resource id into mIconIv.
                        Glide.with(PaymentActivity.this).load(Integer.valueOf(data.getResourceId())).into(mIconIv);
                        // The balance text is replaced with a fixed string on every selection, no
                        // matter which method was chosen.
                        mMoneyTv.setText("余额100元");
                    }
                });
                popup.showPopupWindow();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        // Writes to the bound mTitleTv rather than the tv_title parameter; itemClick later
        // overwrites this text with the selected method's title.
        mTitleTv.setText(getResources().getString(R.string.qrcode_title));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The left_money format string receives "1000" as its only argument.
        mMoneyTv.setText(String.format(getResources().getString(R.string.left_money), "1000"));
        String shopName = String.format(getResources().getString(R.string.shop_name),
                "<font color=\"#FA7940\">示例商户</font>");
        // Html.fromHtml turns the font tag into a colored span around the shop name.
        mShopTv.setText(Html.fromHtml(shopName));
    }
}
