/*
 * Popup from window_map_type that lets the user pick one of three entries and reports the pick as
 * an index. initView wires each text view to DataCallback.itemClick with a fixed number. The popup
 * does not close itself on a pick, so closing is left to the caller. setDataCallback must be
 * called before any entry is tapped, because the listeners call dataCallback without a null check.
 */
package com.evladex.ruixiang.homePage.view.window;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.evladex.ruixiang.R;

import razerdp.basepopup.BasePopupWindow;

public class MapTypeWindow extends BasePopupWindow {

    private Context mContext;
    private TextView mBaiduTv , mTengxunTv , mGaodeTv;
    private MapTypeWindow.DataCallback dataCallback;

    public MapTypeWindow(Activity context) {
        super(context);
        mContext = context;
        initView();
    }

    /**
     * The lookup order is not the index order: mTengxunTv reports 0, mBaiduTv 1 and mGaodeTv 2.
     * Reordering the views in the layout does not change these indices; only the literals in the
     * listeners do.
     */
    private void initView() {
        mTengxunTv = (TextView) findViewById(R.id.tv_tengxun);
        mBaiduTv = (TextView) findViewById(R.id.tv_baidu);
        mGaodeTv = (TextView) findViewById(R.id.tv_gaode);

        mTengxunTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataCallback.itemClick(0);
            }
        });
        mBaiduTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataCallback.itemClick(1);
            }
        });
        mGaodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dataCallback.itemClick(2);
            }
        });
    }

    /**
     * index is 0, 1 or 2, as fixed by the three listeners in initView.
     */
    public interface DataCallback {
        void itemClick(int index);
    }

    public void setDataCallback(MapTypeWindow.DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    @Override
    protected Animation initShowAnimation() {
        // The fade from the library plus a centre rotation whose CycleInterpolator(5) swings it
        // between -15 and +15 degrees five times in 400 ms.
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
        return createPopupById(R.layout.window_map_type);
    }

    @Override
    public View initAnimaView() {
        return null;
    }
}
