/*
 * Looks up the views of the window_order_status layout and keeps them in fields: a price, three
 * dates, a tip, two icons and two line views. Like the other popups in this package, it enters
 * with the library's default fade and a 400 ms shake. It hands its own root view to the library as
 * the click-to-dismiss view. A DataCallback with an int index can be stored through
 * setDataCallback.
 */
package com.evladex.ruixiang.homePage.view.window;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.evladex.ruixiang.R;

import razerdp.basepopup.BasePopupWindow;

public class OrderReturnStatusWindow extends BasePopupWindow {

    private Context mContext;
    private TextView priceTv , commitDateTv , returnDateTv, successDateTv ,tipTv;
    private ImageView returnIv , successIv;
    private View line1View , line2View;
    private DataCallback dataCallback;

    public OrderReturnStatusWindow(Activity context) {
        super(context);
        mContext = context;
        initView();
    }

    /**
     * Each cast assumes the id in the layout is a TextView or ImageView. The two line ids are kept
     * as plain View, so any view type in the layout fits them.
     */
    private void initView() {
        priceTv = (TextView) findViewById(R.id.tv_price);
        commitDateTv = (TextView) findViewById(R.id.tv_commit_date);
        returnDateTv = (TextView) findViewById(R.id.tv_return_date);
        successDateTv = (TextView) findViewById(R.id.tv_success_date);
        line1View = findViewById(R.id.v_line1);
        line2View = findViewById(R.id.v_line2);
        tipTv = (TextView) findViewById(R.id.tv_tip);
        returnIv = (ImageView) findViewById(R.id.iv_return_icon);
        successIv = (ImageView) findViewById(R.id.iv_success_icon);
    }

    /**
     * Same shape as the index callbacks of the other popups here; setDataCallback only stores it.
     */
    public interface DataCallback {
        void itemClick(int index);
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    @Override
    protected Animation initShowAnimation() {
        // AnimationSet(false) lets the shake keep its CycleInterpolator(5). That makes the 0 to 15
        // degree turn about the centre swing between -15 and +15 degrees five times in 400 ms,
        // alongside the default fade.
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
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.window_order_status);
    }

    @Override
    public View initAnimaView() {
        return null;
    }
}
