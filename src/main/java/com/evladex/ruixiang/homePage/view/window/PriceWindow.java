/*
 * Amount-entry popup: the user types into an EditText in window_price and confirms with a
 * ButtonStyle button. The callback must be passed to the constructor. Confirming with an empty
 * field shows a short toast and keeps the popup open. Otherwise the text goes to OnDataCallback
 * and the popup closes with its normal dismissal.
 */
package com.evladex.ruixiang.homePage.view.window;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;

import razerdp.basepopup.BasePopupWindow;

public class PriceWindow extends BasePopupWindow {

    private Context mContext;
    private TextView mCancelTv;
    private EditText mPriceEt;
    private ButtonStyle mButtonBs;
    private PriceWindow.OnDataCallback dataCallback;

    public PriceWindow(Activity context, OnDataCallback callback) {
        super(context);
        mContext = context;
        // The callback is stored before initView, so the confirm listener always has one to call.
        dataCallback = callback;
        initView();
    }

    private void initView() {
        mCancelTv = (TextView) findViewById(R.id.tv_cancel);
        mPriceEt = (EditText) findViewById(R.id.et_price);
        mButtonBs = (ButtonStyle) findViewById(R.id.btn_confirm);
        mButtonBs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty string is rejected. TextUtils.isEmpty does not trim, so a field
                // holding just spaces passes. The text is forwarded as typed, without trimming or
                // parsing it into a number.
                String price = mPriceEt.getText().toString();
                if(TextUtils.isEmpty(price)) {
                    ToastUtils.showShort("请输入金额");
                }else {
                    dataCallback.dataCallback(mPriceEt.getText().toString());
                    dismiss();
                }
            }
        });
    }

    /**
     * price arrives as the raw field text and is never empty.
     */
    public interface OnDataCallback {
        void dataCallback(String price);
    }

    @Override
    protected Animation initShowAnimation() {
        // The library's default fade plus a 0 to 15 degree centre rotation that
        // CycleInterpolator(5) swings back and forth five times in 400 ms.
        AnimationSet set = new AnimationSet(false);
        Animation shakeAnima = new RotateAnimation(0f, 15f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        shakeAnima.setInterpolator(new CycleInterpolator(5f));
        shakeAnima.setDuration(400);
        set.addAnimation(getDefaultAlphaAnimation());
        set.addAnimation(shakeAnima);
        return set;
    }

    @Override
    public View getClickToDismissView() {
        // Taps on the popup's own root view are what the library uses to dismiss it.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.window_price);
    }

    @Override
    public View initAnimaView() {
        return null;
    }
}
