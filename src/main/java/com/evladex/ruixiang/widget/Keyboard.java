/*
 * Builds a six-digit PIN pad entirely in code: a row of six boxes above a 4×3 grid of keys. The
 * typed digits are kept in a StringBuilder that only onKey and reset change. Each key tap goes
 * through onKey, which appends or deletes one digit, redraws the boxes with refresh, and passes
 * the full string to the OnPassWordComplete listener when the sixth digit lands.
 */
package com.evladex.ruixiang.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 6位支付密码键盘：上方6个密码框（输入显示为圆点），下方数字键盘。Fires onComplete once the sixth
 * digit is typed; reset() clears the boxes, and while setEnable(false) key presses are ignored.
 */
public class Keyboard extends LinearLayout {

    private static final int LENGTH = 6;
    private static final String DELETE = "删除";
    /**
     * Read row by row into the 4×3 grid, so the bottom row is a blank cell, 0 and the delete key;
     * the empty string marks the blank cell.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE};

    /**
     * Holds the digits typed so far, from 0 to LENGTH characters; the boxes only show dots, never
     * these digits.
     */
    private final StringBuilder password = new StringBuilder();
    private final TextView[] boxes = new TextView[LENGTH];
    /**
     * Checked at the top of onKey; turning it off keeps the digits already typed.
     */
    private boolean enable = true;
    private OnPassWordComplete onPassWordComplete;

    public Keyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        LinearLayout boxRow = new LinearLayout(context);
        boxRow.setPadding(dp(20), dp(16), dp(20), dp(16));
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(Color.parseColor("#333333"));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(dp(1), Color.parseColor("#999999"));
            box.setBackground(border);
            LayoutParams lp = new LayoutParams(0, dp(44), 1);
            lp.setMargins(dp(3), 0, dp(3), 0);
            boxRow.addView(box, lp);
            boxes[i] = box;
        }
        addView(boxRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout pad = new LinearLayout(context);
        pad.setOrientation(VERTICAL);
        pad.setBackgroundColor(Color.parseColor("#D6D6D6"));
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 3; col++) {
                // The flat index is row * 3 + col, so row 3 and column 2 give index 11, the delete
                // key.
                final String key = KEYS[row * 3 + col];
                TextView keyView = new TextView(context);
                keyView.setText(key);
                keyView.setGravity(Gravity.CENTER);
                keyView.setTextColor(Color.parseColor("#222222"));
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DELETE.equals(key) ? 16 : 22);
                // Only keys with text get a pressed-state background and a click listener; the
                // blank filler cell stays inert.
                if (key.length() > 0) {
                    StateListDrawable states = new StateListDrawable();
                    states.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.parseColor("#BDBDBD")));
                    states.addState(new int[]{}, new ColorDrawable(Color.WHITE));
                    keyView.setBackground(states);
                    keyView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onKey(key);
                        }
                    });
                } else {
                    keyView.setBackgroundColor(Color.parseColor("#EEEEEE"));
                }
                LayoutParams lp = new LayoutParams(0, dp(52), 1);
                lp.setMargins(1, 1, 1, 1);
                line.addView(keyView, lp);
            }
            pad.addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        addView(pad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void onKey(String key) {
        if (!enable) {
            return;
        }
        if (DELETE.equals(key)) {
            // Deleting from an empty entry does nothing, and refresh still runs harmlessly.
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
            }
            refresh();
        } else if (password.length() < LENGTH) {
            password.append(key);
            refresh();
            // Fires only on the tap that makes the length exactly six. Deleting one digit and
            // typing another fires it again with the new string.
            if (password.length() == LENGTH && onPassWordComplete != null) {
                onPassWordComplete.onComplete(password.toString());
            }
        }
    }

    /**
     * Box i shows a dot when i is below the typed length: with 3 digits, boxes 0 to 2 show dots
     * and boxes 3 to 5 are empty.
     */
    private void refresh() {
        for (int i = 0; i < LENGTH; i++) {
            boxes[i].setText(i < password.length() ? "●" : "");
        }
    }

    /**
     * 清空已输入的密码
     */
    public void reset() {
        // Drops every digit and redraws, so all six boxes show empty again.
        password.setLength(0);
        refresh();
    }

    /**
     * false时不响应按键
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setOnPassWordComplete(OnPassWordComplete onPassWordComplete) {
        this.onPassWordComplete = onPassWordComplete;
    }

    public interface OnPassWordComplete {
        void onComplete(String pw);
    }

    /**
     * Converts dp to pixels, rounding to nearest: dp 44 at density 2.75 gives 121.5, which
     * truncates to 121.
     */
    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
