/*
 * Shows a bottom-sheet popup on a dimmed full-screen layer, listing the numbers 1 to max with the
 * current one highlighted. onCreatePopupView builds the empty layout, the constructor keeps the
 * list container, and setData fills it again on each call. Tapping an item reports its number to
 * the listener and closes the popup.
 */
package com.evladex.ruixiang.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import razerdp.basepopup.BasePopupWindow;

/**
 * 数量选择弹窗：列出1到max，当前数量高亮，点选后回调所选数量并关闭。A tap outside the list closes it.
 */
public class NumSelectView extends BasePopupWindow {

    private final LinearLayout listLayout;
    private OnItemClickListener onItemClickListener;

    public NumSelectView(Activity context) {
        super(context);
        // Depends on the layout from onCreatePopupView: the root's first child must be the list
        // LinearLayout, or this cast fails.
        listLayout = (LinearLayout) ((ViewGroup) getPopupWindowView()).getChildAt(0);
    }

    /**
     * @param max     最大可选数量
     * @param current 当前数量（高亮）
     */
    public void setData(int max, int current) {
        Context context = getContext();
        // Clears the old items so setData can be called again to rebuild the list with new bounds.
        listLayout.removeAllViews();
        // If max is below 1 the list stays empty; a current value outside 1..max highlights no
        // item.
        for (int i = 1; i <= max; i++) {
            // Captured per item as a final copy, so each listener reports its own number.
            final int num = i;
            TextView item = new TextView(context);
            item.setText(num + "位");
            item.setGravity(Gravity.CENTER);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            item.setTextColor(num == current ? Color.parseColor("#508CFD") : Color.parseColor("#333333"));
            item.setBackgroundColor(num == current ? Color.parseColor("#EEF3FF") : Color.WHITE);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener runs before dismiss, and the popup closes even when no listener
                    // is set.
                    if (onItemClickListener != null) {
                        onItemClickListener.itemClick(num);
                    }
                    dismiss();
                }
            });
            // Each row is 48dp converted to pixels and truncated, so at density 2.75, 132 pixels.
            int height = (int) (48 * context.getResources().getDisplayMetrics().density);
            listLayout.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
    }

    public void setOnNumberSelectListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int data);
    }

    @Override
    protected Animation initShowAnimation() {
        // Fades in with the library's default alpha animation.
        return getDefaultAlphaAnimation();
    }

    @Override
    public View getClickToDismissView() {
        // Returns the whole dim root as the dismiss target; the list itself is clickable and keeps
        // its own taps.
        return getPopupWindowView();
    }

    /**
     * A dimmed full-screen layer holding the (empty) list at the bottom; setData fills the list.
     */
    @Override
    public View onCreatePopupView() {
        FrameLayout root = new FrameLayout(getContext());
        root.setBackgroundColor(Color.parseColor("#80000000"));
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        // Being clickable, the list consumes taps on its blank areas, so they do not reach the
        // root.
        list.setClickable(true);
        root.addView(list, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return root;
    }

    @Override
    public View initAnimaView() {
        return null;
    }
}
