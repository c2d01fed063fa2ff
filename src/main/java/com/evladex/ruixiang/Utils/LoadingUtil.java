/*
 * Shows and hides one app-wide loading dialog through a lazily created singleton; setLoadingHide
 * only dismisses a dialog that is showing.
 */
package com.evladex.ruixiang.Utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.evladex.ruixiang.R;

/**
 * 封装的loading框
 */

public class LoadingUtil {
    public static LoadingUtil ins;
    private AlertDialog dialog;

    private LoadingUtil() {
    }

    public static LoadingUtil getInstence() {
        if (ins == null) {
            synchronized (LoadingUtil.class) {
                if (ins == null) {
                    ins = new LoadingUtil();
                }
            }
        }
        return ins;
    }

    public void setLoadingVisible(Context context) {
        View inflate = View.inflate(context, R.layout.loading_layout, null);
        // Each call builds a new dialog and replaces the field, so setLoadingHide dismisses only
        // the most recent one.
        dialog = new AlertDialog.Builder(context, R.style.TransparentDialogStyle).create();
        dialog.setView(inflate);
        //点击空白处不可取消
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        Window window = dialog.getWindow();
        // The width is a third of the device width, set on the dialog's window after show().
        window.setLayout(DeviceUtil.px_getDeviceWidth(context) / 3, WindowManager.LayoutParams.WRAP_CONTENT);

    }

    public void setLoadingHide() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }
}
