/*
 * Shows a popup with an icon, a title, a tip, a confirm button and a cancel text, inflated from
 * the train prompt layout. The constructor runs initView after super(context), where the popup
 * view is expected to be created; every findViewById lookup depends on that order. The cancel text
 * closes the popup. On show, a fade from the base class plays together with a short rotating
 * shake.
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

import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;

import de.hdodenhof.circleimageview.CircleImageView;

import razerdp.basepopup.BasePopupWindow;

/**
 * @功能 车票购买二次确定弹窗
 */
public class TrainPromptWindow extends BasePopupWindow {
    private Context mContext;
    private TextView mTitleTv;//弹窗标题
    private TextView mTipTv;//提醒文字
    private ButtonStyle mButtonBs;//确定按钮
    private TextView cancelTv;//取消按钮
    private CircleImageView mIconIv;//提示icon
    /**
     * The Activity is kept as mContext and passed to the base class, which builds the popup around
     * it.
     */
    public TrainPromptWindow(Activity context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView(){
        mIconIv = (CircleImageView) findViewById(R.id.iv_icon);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mTipTv = (TextView) findViewById(R.id.tv_tips);
        mButtonBs = (ButtonStyle) findViewById(R.id.btn_confirm);
        cancelTv = (TextView) findViewById(R.id.tv_cancel);
        mButtonBs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling closes the popup with the base class's normal dismiss.
                dismiss();
            }
        });
    }

    @Override
    protected Animation initShowAnimation() {
        // AnimationSet(false) keeps the children's own interpolators rather than forcing a shared
        // one.
        AnimationSet set = new AnimationSet(false);
        // Rotates 0 to 15 degrees about the centre; CycleInterpolator(5) repeats the swing five
        // times over the 400 ms duration.
        Animation shakeAnima = new RotateAnimation(0f, 15, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        shakeAnima.setInterpolator(new CycleInterpolator(5));
        shakeAnima.setDuration(400);
        set.addAnimation(getDefaultAlphaAnimation());
        set.addAnimation(shakeAnima);
        return set;
    }

    @Override
    public View getClickToDismissView() {
        // Returning the popup's root view makes it the view the base class uses for
        // click-to-dismiss.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        // This layout must contain every id that initView looks up.
        return createPopupById(R.layout.window_train_prompt);
    }

    @Override
    public View initAnimaView() {
        return null;}
}
