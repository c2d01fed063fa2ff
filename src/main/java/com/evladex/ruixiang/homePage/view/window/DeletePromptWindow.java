/*
 * Confirmation popup built from window_delete_prompt: the constructor runs initView, which finds
 * four text views and makes the cancel view close the popup. It enters with the library's default
 * fade combined with a 400 ms shake. Its own root view is handed to the library as the
 * click-to-dismiss view. A DataCallback taking an int index can be stored through setDataCallback.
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

public class DeletePromptWindow extends BasePopupWindow {

    private Context mContext;
    private TextView secondTv , thirdTv , cancelTv , confirmTv;
    private DataCallback dataCallback;

    public DeletePromptWindow(Activity context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        secondTv = (TextView) findViewById(R.id.tv_second);
        thirdTv = (TextView) findViewById(R.id.tv_third);
        cancelTv = (TextView) findViewById(R.id.tv_cancel);
        confirmTv = (TextView) findViewById(R.id.tv_confirm);
        // Cancel only closes the popup; it reports nothing through dataCallback.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    public interface DataCallback {
        void itemClick(int index);
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    @Override
    protected Animation initShowAnimation() {
        // This is the same entrance as the other popups here: a fade plus a 0 to 15 degree
        // rotation about the centre. CycleInterpolator(5) turns the rotation into five swings
        // within 400 ms.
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
        return createPopupById(R.layout.window_delete_prompt);
    }

    @Override
    public View initAnimaView() {
        return null;
    }
}
