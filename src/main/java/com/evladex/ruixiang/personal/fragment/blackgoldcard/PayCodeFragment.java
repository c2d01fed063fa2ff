/*
 * Displays the payment-code screen of the black-gold card: createView inflates
 * fragment_bgcard_pay_code, and ButterKnife fields are declared for a bar-code image, a number
 * text and a QR-code image, while init and initView do no work here.
 */
package com.evladex.ruixiang.personal.fragment.blackgoldcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseFragment;

/**
 * 我的付款码
 */
public class PayCodeFragment extends BaseFragment {


    @BindView(R.id.iv_bar_code)
    ImageView ivBarCode;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    Unbinder unbinder;

    /**
     * Takes no arguments, so the fragment needs no Bundle to be rebuilt.
     */
    public static PayCodeFragment newInstance() {
        PayCodeFragment fragment = new PayCodeFragment();
        return fragment;
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bgcard_pay_code, container, false);
        return rootView;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }
}
