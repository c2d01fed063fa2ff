/*
 * A full-width popup that shows the ticket price layout below a top bar. initView inflates the
 * layout, makes its root dismiss on tap and sets the window size, and showUp places the window at
 * the top of the screen.
 */
package com.evladex.ruixiang.homePage.view.window;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.DeviceUtil;

/**
 * @功能 票价说明弹窗
 */
public class TicketPriceDetailWindow extends PopupWindow {
    private Context mContext;

    public TicketPriceDetailWindow(Activity activity) {
        super(activity, null,R.style.Transparent_Dialog);
        this.mContext = activity;
        initView();
    }

    private void initView() {
        int height = DeviceUtil.px_getDeviceHeight(mContext);
        // Converts the 54 dp top bar to pixels so it can be subtracted from the window height.
        int titleHeight = DeviceUtil.px_dpToppx(mContext, 54f);
        //头部布局加载
        View view = LayoutInflater.from(mContext).inflate(R.layout.window_ticket_price_detail, null);
        RelativeLayout topRl = view.findViewById(R.id.rl_root);
        topRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap anywhere on the root layout closes the window.
                dismiss();
            }
        });
        //属性设置
        this.setFocusable(true);
        // 设置弹出窗体可点击
        this.setTouchable(true);
        // Together with setFocusable(true), a touch outside the window also dismisses it.
        this.setOutsideTouchable(true);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);//宽度屏幕
        // The window fills the screen minus the bar and the status bar; for example, with a 1920
        // px screen, a 162 px bar (54 dp at 3x) and a 72 px status bar, the height is 1686 px.
        this.setHeight(height - titleHeight - DeviceUtil.getStatusBarHeight(mContext));
        this.setContentView(view);
        view.measure(0, 0);
    }

    public void showUp(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Anchored with Gravity.TOP and zero offsets, so the window's position depends only on
        // that gravity and not on where the anchor view sits.
        this.showAtLocation(view, Gravity.TOP, 0, 0);
    }
}
