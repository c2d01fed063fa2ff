/*
 * Shows a success or failure prompt popup for one of three prompt types, using the layout returned
 * by onCreatePopupView. The constructor calls initView after super(context), so the icon, title,
 * tip and button are looked up once the popup view exists. setData chooses the icon through Glide
 * and fills the texts, and stores isSuccess and promptType. Those two fields are read later by the
 * button's click handler. Call setData before the user can tap the button; otherwise both fields
 * keep their defaults (false and 0) and the tap only dismisses.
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

import com.bumptech.glide.Glide;
import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.interaction.activity.ActivitySignActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import razerdp.basepopup.BasePopupWindow;

public class PromptWindow extends BasePopupWindow{
    private Context mContext;
    private TextView mTitleTv;//弹窗标题
    private TextView mTipTv;//提醒文字
    private ButtonStyle mButtonBs;//确定按钮
    private CircleImageView mIconIv;//提示icon
    /**
     * Written by setData and read only in the confirm button's click handler.
     */
    private boolean isSuccess;
    /**
     * Compared against the Constance prompt constants in both setData and the click handler.
     */
    private int promptType;
    public PromptWindow(Activity context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView(){
        mIconIv = (CircleImageView) findViewById(R.id.iv_icon);
        mTitleTv = (TextView) findViewById(R.id.tv_title);
        mTipTv = (TextView) findViewById(R.id.tv_tips);
        mButtonBs = (ButtonStyle) findViewById(R.id.btn_confirm);
        mButtonBs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Finishing the host screen happens only on a successful sign-up; the cast
                // requires this window to have been built with an ActivitySignActivity for that
                // combination.
                if (isSuccess&& promptType == Constance.PROMPT_ACTIVITY_SIGN) {
                    ((ActivitySignActivity) mContext).finish();
                }
            }
        });
    }
    //659456 话费 659457 报名 659458 评论
    public void setData(boolean isSuccess,int promptType) {
        this.promptType = promptType;
        this.isSuccess = isSuccess;
        // The success flag picks the icon and the branch, and promptType then picks the texts
        // within that branch.
        if (isSuccess) {
            Glide.with(mContext)
                    .load(R.drawable.pop_chenggong)   //设置加载图片
                    .into(mIconIv); //目标ImageView
            switch (promptType) {
                case Constance.PROMPT_TYPE_RECHARGE:
                    mTitleTv.setText("充值成功");
                    mTipTv.setText("恭喜您手机充值成功");
                    mButtonBs.setText("知道了");
                    break;
                case Constance.PROMPT_ACTIVITY_SIGN:
                    mTitleTv.setText("报名成功");
                    mTipTv.setText("恭喜您,此次报名成功\n耐心等待工作人员联系你吧~");
                    mButtonBs.setText("我知道了");
                    break;
                case Constance.PROMPT_NEWS_COMMENT:
                    mTitleTv.setText("发布成功");
                    mTipTv.setText("恭喜你评论发布成功,请耐心等待\n审核通过后显示");
                    mButtonBs.setText("我知道了");
                    break;
                // An unknown promptType changes only the icon and leaves the title, tip and button
                // text as they were.
                default:
                    break;
            }
        } else {
            Glide.with(mContext)
                    .load(R.drawable.pop_shibai)   //设置加载图片
                    .into(mIconIv); //目标ImageView
            // These cases mirror the success switch, and the button label invites a retry for
            // sign-up and comment; the tap still only dismisses, because isSuccess is false.
            switch (promptType) {
                case Constance.PROMPT_TYPE_RECHARGE:
                    mTitleTv.setText("充值失败");
                    mTipTv.setText("很遗憾,您的手机充值失败\n请检查下网络哟~");
                    mButtonBs.setText("知道了");
                    break;
                case Constance.PROMPT_ACTIVITY_SIGN:
                    mTitleTv.setText("报名失败");
                    mTipTv.setText("很遗憾,报名提交失败\n请检查网络或填写信息是否正确");
                    mButtonBs.setText("重新报名");
                    break;
                case Constance.PROMPT_NEWS_COMMENT:
                    mTitleTv.setText("发布失败");
                    mTipTv.setText("很遗憾,您的评论发布失败\n请检查下网络哟~");
                    mButtonBs.setText("重新评论");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected Animation initShowAnimation() {
        // The false argument lets each child keep its own interpolator, so the fade and the shake
        // run with different timing curves.
        AnimationSet set = new AnimationSet(false);
        // Rotates from 0 to 15 degrees about the view's centre; with CycleInterpolator(5) the
        // angle swings back and forth five times within 400 ms, which reads as a shake.
        Animation shakeAnima = new RotateAnimation(0f, 15, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        shakeAnima.setInterpolator(new CycleInterpolator(5));
        shakeAnima.setDuration(400);
        set.addAnimation(getDefaultAlphaAnimation());
        set.addAnimation(shakeAnima);
        return set;
    }

    @Override
    public View getClickToDismissView() {
        // Returns the whole popup view as the view whose click dismisses the popup.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.window_prompt);
    }

    @Override
    public View initAnimaView() {
        return null;}
}
