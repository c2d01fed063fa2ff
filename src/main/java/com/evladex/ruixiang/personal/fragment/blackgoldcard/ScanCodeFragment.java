/*
 * Backs the scan-to-pay screen, which has an amount field, a store-name text and a pay button
 * whose click handler checks the amount, while setStoreName lets the host fill in the store once
 * the view exists.
 */
package com.evladex.ruixiang.personal.fragment.blackgoldcard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseFragment;

/**
 * 扫一扫付款
 */
public class ScanCodeFragment extends BaseFragment {


    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.btn_pay)
    ButtonStyle btnPay;
    Unbinder unbinder;

    public static ScanCodeFragment newInstance() {
        ScanCodeFragment fragment = new ScanCodeFragment();
        return fragment;
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bgcard_scancode, container, false);
        return rootView;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }


    /**
     * Bound by ButterKnife to btn_pay; it reads the amount as raw text and stops with a short
     * toast when the field is empty.
     */
    @OnClick(R.id.btn_pay)
    public void onViewClicked() {
        String money = etPrice.getText().toString();
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showShort("请输入金额!");
            return;
        }

    }

    /**
     * Needs the views bound first; a null or empty name keeps whatever tvStore already shows.
     */
    public void setStoreName(String name) {
        if (!TextUtils.isEmpty(name)) {
            tvStore.setText(name);
        }
    }

    public void setPayInfo() {

    }
}
