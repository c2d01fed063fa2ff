package com.evladex.ruixiang.personal.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.view.window.DeletePromptWindow;

/**
 * 充值确认弹窗：the cancel/confirm prompt asking whether to recharge. Cancel only closes it;
 * confirm closes it and calls the DataCallback, whose owner then sends the recharge.
 */
public class RechargeConfirmWindow extends DeletePromptWindow {

    private DataCallback dataCallback;

    public RechargeConfirmWindow(Activity context) {
        super(context);
        ((TextView) findViewById(R.id.tv_second)).setText("确认充值吗？");
        ((TextView) findViewById(R.id.tv_third)).setText("确认后将为主卡发起在线充值");
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (dataCallback != null) {
                    dataCallback.itemClick();
                }
            }
        });
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    public interface DataCallback {
        void itemClick();
    }
}
