// Stand-in for Android-PickerView 3's BasePickerView (com.bigkoo.pickerview.view), written for
// this project: a bottom-sheet dialog built in code, a title bar with cancel and submit texts over
// a row of wheels (platform NumberPickers). Subclasses fill the wheels and act on submit.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public abstract class BasePickerView {
    protected final Context context;
    protected final LinearLayout wheelRow;
    private final Dialog dialog;

    protected BasePickerView(Context context, String cancelText, int cancelColor, String submitText, int submitColor,
                             int titleBgColor, int bgColor) {
        this.context = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        wheelRow = new LinearLayout(context);
        wheelRow.setBackgroundColor(bgColor);
        wheelRow.setGravity(Gravity.CENTER);

        FrameLayout bar = new FrameLayout(context);
        bar.setBackgroundColor(titleBgColor);
        TextView cancel = text(cancelText, cancelColor, 15);
        cancel.setOnClickListener(v -> dismiss());
        bar.addView(cancel, new FrameLayout.LayoutParams(-2, -1, Gravity.START));
        TextView submit = text(submitText, submitColor, 15);
        submit.setOnClickListener(v -> {
            wheelRow.clearFocus();
            onSubmit();
            dismiss();
        });
        bar.addView(submit, new FrameLayout.LayoutParams(-2, -1, Gravity.END));
        root.addView(bar, new LinearLayout.LayoutParams(-1, dp(44)));

        root.addView(wheelRow, new LinearLayout.LayoutParams(-1, -2));

        // A platform Dialog holds the picker here, whereas the library lays its own view over the
        // activity's content.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Called when submit is tapped, before the picker closes. */
    protected abstract void onSubmit();

    /** Adds a wheel (and its unit label when not empty) to the row. */
    protected NumberPicker addWheel(String label) {
        // Each wheel is a platform NumberPicker, not the library's own WheelView, so scrolling,
        // text size and look follow NumberPicker.
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, -2, 1));
        if (label != null && !label.isEmpty()) {
            wheelRow.addView(text(label, Color.DKGRAY, 15), new LinearLayout.LayoutParams(-2, -2));
        }
        return wheel;
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    private TextView text(String s, int color, int sp) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextColor(color);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setGravity(Gravity.CENTER);
        t.setPadding(dp(16), 0, dp(16), 0);
        return t;
    }

    private int dp(int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
