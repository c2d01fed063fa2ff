/*
 * Shows a popup with a person's name, a second name and a role, entering with a fade plus a short
 * shake. The constructor builds the popup from the window_actor_detail layout and then runs
 * initView to look up the three text views. setData fills them and needs a non-null actor.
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

public class ActorDetailWindow extends BasePopupWindow {

    private Context mContext;
    private TextView nameTv , egNameTv , actorTv;

    /**
     * The view lookups in initView depend on the layout from onCreatePopupView, so initView runs
     * only after super(context) returns.
     */
    public ActorDetailWindow(Activity context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        nameTv = (TextView) findViewById(R.id.tv_name);
        egNameTv = (TextView) findViewById(R.id.tv_eg_name);
        actorTv = (TextView) findViewById(R.id.tv_actor);
    }

    /**
     * The role is shown unchanged when it equals "导演" or "演员". Any other value gets the "饰："
     * prefix, so "X" becomes "饰：X". actor must not be null, because equals is called on it.
     */
    public void setData(String name , String egName , String actor) {
        if(actor.equals("导演") || actor.equals("演员")) {
        }else {
            actor = "饰：" + actor;
        }
        nameTv.setText(name);
        egNameTv.setText(egName);
        actorTv.setText(actor);
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(false);
        // CycleInterpolator(5) drives the rotation along a sine with five periods, so the 0 to 15
        // degree turn about the view's centre swings between -15 and +15 degrees five times in 400
        // ms, about 80 ms per swing. AnimationSet(false) lets this child keep its own
        // interpolator.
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
        return createPopupById(R.layout.window_actor_detail);
    }

    @Override
    public View initAnimaView() {
        return null;
    }
}
