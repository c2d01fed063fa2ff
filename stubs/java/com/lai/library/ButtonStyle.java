// Stand-in written for this project for the ButtonStyle widget (com.lai.library), not the
// library's code: a text button on a rounded background whose colour follows its state
// (normal, pressed, disabled). A colour background given in the layout is the normal colour.
package com.lai.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

public class ButtonStyle extends AppCompatTextView {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final int DISABLED_COLOR = 0xffc3c3c3;

    private int normalColor = 0xff508cfd;
    private Integer pressedColor;

    public ButtonStyle(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() instanceof ColorDrawable) {
            normalColor = ((ColorDrawable) getBackground()).getColor();
        }
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "textColor") == null) {
            setTextColor(Color.WHITE);
        }
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "gravity") == null) {
            setGravity(Gravity.CENTER);
        }
        setClickable(true);
        updateBackground();
    }

    /** colorRes is a colour resource id. */
    public ButtonStyle setNormalColor(int colorRes) {
        normalColor = ContextCompat.getColor(getContext(), colorRes);
        updateBackground();
        return this;
    }

    /** color is a colour string such as "#99508cfd". */
    public ButtonStyle setNormalColor(String color) {
        normalColor = Color.parseColor(color);
        updateBackground();
        return this;
    }

    /** colorRes is a colour resource id. */
    public ButtonStyle setPressedColor(int colorRes) {
        pressedColor = ContextCompat.getColor(getContext(), colorRes);
        updateBackground();
        return this;
    }

    private void updateBackground() {
        // Without a pressed colour, the pressed state is the normal colour at 60% opacity.
        int pressed = pressedColor != null ? pressedColor
                : (normalColor & 0x00ffffff) | ((Color.alpha(normalColor) * 6 / 10) << 24);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{-android.R.attr.state_enabled}, rounded(DISABLED_COLOR));
        states.addState(new int[]{android.R.attr.state_pressed}, rounded(pressed));
        states.addState(new int[0], rounded(normalColor));
        setBackground(states);
    }

    private GradientDrawable rounded(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        shape.setCornerRadius(5 * getResources().getDisplayMetrics().density);
        return shape;
    }
}
