/*
 * A RelativeLayout that clips a text block to a set number of lines and lets an arrow expand or
 * collapse it with a height animation. Its XML content must supply children with the ids tv_text
 * and iv_expand, which onFinishInflate binds. setText raises isChange. The next onMeasure lays the
 * text out fully, and only when its line count exceeds maxExpandLines does it clamp the text, show
 * the arrow and record the full text height. Posted runnables record collapsedHeight and
 * lastHeight, the arrow's animation targets, and isAnimate blocks touches while the animation
 * runs.
 */
package com.evladex.ruixiang.homePage.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evladex.ruixiang.R;

public class ExpandableTextView extends RelativeLayout {

    private Context mContext;
    //折叠状态显示行数
    private int maxExpandLines = 0;
    //动画过程时间
    private int duration = 0;
    //用来判断是否重新测量
    private boolean isChange = false;
    private TextView sourceTv;
    private ImageView expandIv;
    //用来记录实际文字字符的高度
    private int realTextViewHeigt = 0;
    //默认折叠
    private boolean isCollapsed = true;
    //折叠的文本高度
    private int collapsedHeight = 0;
    //除文本外其余部分的高度
    private int lastHeight = 0;
    /**
     * True from animation start to end; onInterceptTouchEvent returns it to keep touches from
     * reaching the children mid-animation.
     */
    private boolean isAnimate = false;

    /**
     * Delegates to the attribute constructor with null attributes, so maxExpandLines takes its
     * default of 3.
     */
    public ExpandableTextView(Context context) {
        this(context, null);
        mContext = context;
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextViewAttr);
        // Defaults to 3 lines when the attribute is absent; duration is fixed at 500 ms whatever
        // the XML says.
        maxExpandLines = typedArray.getInteger(R.styleable.ExpandableTextViewAttr_maxExpandLines, 3);
        duration = 500;
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        //获取自定义view后需要调用一下父类的方法
        super.onFinishInflate();

        sourceTv = findViewById(R.id.tv_text);
        expandIv = findViewById(R.id.iv_expand);
        expandIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                isCollapsed = !isCollapsed;
                if (isCollapsed) {
                    Glide.with(mContext).load(R.drawable.yingpianxiangqing_icon_jiantouxia).into(expandIv);
                    if (listener != null) {
                        listener.onExpandStateChanged(true);
                    }
                } else {
                    Glide.with(mContext).load(R.drawable.yingpianxiangqing_icon_jiantounshang).into(expandIv);
                    if (listener != null) {
                        listener.onExpandStateChanged(false);
                    }
                }
            }
        });
        sourceTv = findViewById(R.id.tv_text);
        expandIv = findViewById(R.id.iv_expand);
        // A tap flips isCollapsed, swaps the arrow icon, reports the new state to the listener and
        // animates from the current height toward the target for that state.
        expandIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                isCollapsed = !isCollapsed;

                ExpandCollapseAnimation animation = null;
                if (isCollapsed) {
                    Glide.with(mContext).load(R.drawable.yingpianxiangqing_icon_jiantouxia).into(expandIv);
                    if (listener != null) {
                        listener.onExpandStateChanged(true);
                    }
                    // Collapsing animates back to collapsedHeight, the whole view's height
                    // recorded by the posted runnable while collapsed.
                    animation = new ExpandCollapseAnimation(getHeight(), collapsedHeight);
                } else {
                    Glide.with(mContext).load(R.drawable.yingpianxiangqing_icon_jiantounshang).into(expandIv);
                    if (listener != null) {
                        listener.onExpandStateChanged(false);
                    }
                    // Expanding targets the full text height plus lastHeight, the non-text part;
                    // for example, 220 px of text plus 60 px gives 280 px.
                    animation = new ExpandCollapseAnimation(getHeight(), realTextViewHeigt + lastHeight);
                }
                //保持动画结束的位置
                animation.setFillAfter(true);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        isAnimate = true;
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The height stays where the animation left it, because
                        // applyTransformation changed real layout params.
                        clearAnimation();
                        isAnimate = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                clearAnimation();
                startAnimation(animation);
            }
        });

    }

    /**
     * 动画过程中，不能够点击
     *
     * @param ev
     * @return
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true while animating makes this view take the touch stream, so the arrow
        // cannot start a second animation midway.
        return isAnimate;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // While collapsed, a runnable posted to the text view records heights after layout:
        // lastHeight as the view's height minus the text's, and collapsedHeight as the measured
        // height.
        if (isCollapsed) {
            sourceTv.post(new Runnable() {
                @Override
                public void run() {
                    lastHeight = getHeight() - sourceTv.getHeight();
                    collapsedHeight = getMeasuredHeight();
                }
            });
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (getVisibility() != GONE && isChange) {
            isChange = false;
            // The arrow starts hidden and is shown below only when the text proves longer than
            // maxExpandLines, so short text never gets an arrow.
            expandIv.setVisibility(GONE);
            //设置这个textView的最大行数，否则获取不到实际行数
            sourceTv.setMaxLines(Integer.MAX_VALUE);
            //重新测量高度
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            //实际行数大于制定行数，这个时候就需要展开折叠功能了。
            if (sourceTv.getLineCount() > maxExpandLines) {
                //TV实际高度
                realTextViewHeigt = getRealTextViewHeight(sourceTv);
                //需要折叠
                if (isCollapsed) {
                    //设置这个TV的折叠显示行数
                    sourceTv.setMaxLines(maxExpandLines);
                }
                //收起按钮可以显示了
                expandIv.setVisibility(VISIBLE);
                //重新测量高度
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);

                //只有在折叠的情况下 才进行重复测量
                if (isCollapsed) {
                    sourceTv.post(new Runnable() {
                        @Override
                        public void run() {
                            lastHeight = getHeight() - sourceTv.getHeight();
                            collapsedHeight = getMeasuredHeight();
                        }
                    });
                }
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * 获取实际TV高度
     */
    private int getRealTextViewHeight(TextView textView) {
        // getLineTop at index lineCount is the bottom of the last line, i.e. the full text height;
        // 5 lines of 40 px plus 10 px top and bottom padding return 220.
        int textHeight = textView.getLayout().getLineTop(textView.getLineCount());
        int padding = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        return textHeight + padding;
    }

    /**
     * 设置文本，并且重新获取它如果折叠时展示的行数以及实际行数
     *
     * @param text
     */
    public void setText(String text) {
        isChange = true;
        sourceTv.setText(text);
    }

    /**
     * 设置文本
     *
     * @param text
     * @param isCollapsed 是否折叠
     */
    public void setText(String text, boolean isCollapsed) {
        // The state is set before setText so that the next remeasure clamps the lines or leaves
        // them open to match it.
        this.isCollapsed = isCollapsed;
        if (isCollapsed) {
            Glide.with(mContext).load(R.drawable.yingpianxiangqing_icon_jiantouxia).into(expandIv);
        } else {
            Glide.with(mContext).load(R.drawable.yingpianxiangqing_icon_jiantounshang).into(expandIv);
        }
        clearAnimation();
        setText(text);
        // Resets any height fixed by an animation so the new text sizes the view; this needs
        // layout params, so the view must already have a parent.
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
    }

    /**
     * Moves the whole view's layout height linearly with interpolated time from startValue to
     * endValue over duration, and caps the text view at the same value minus lastHeight.
     */
    private class ExpandCollapseAnimation extends Animation {
        int startValue = 0;
        int endValue = 0;

        public ExpandCollapseAnimation(int startValue, int endValue) {
            this.setDuration(duration);
            this.startValue = startValue;
            this.endValue = endValue;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            //变化的区间
            int value = (int) (startValue + (endValue - startValue) * interpolatedTime);
            //设置文本最大高度
            sourceTv.setMaxHeight(value - lastHeight);
            //设置整个textView的高度
            getLayoutParams().height = value;
            // Each frame's requestLayout applies the new height; start 280 and end 160 at time 0.5
            // give 220, so the text is capped at 220 minus lastHeight.
            requestLayout();
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

    private OnExpandStateChangeListener listener;

    public void setListener(OnExpandStateChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Receives true after a tap collapses the text and false after it expands.
     */
    public interface OnExpandStateChangeListener {
        public void onExpandStateChanged(boolean isCollapsed);
    }
}
