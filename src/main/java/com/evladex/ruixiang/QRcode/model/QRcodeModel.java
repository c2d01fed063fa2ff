/*
 * Turns a scanner activity result into decoded strings for a listener, handling two request codes:
 * one whose result is a list of records and one whose result is a single string. Any other request
 * code, or a null Intent, produces no callback.
 */
package com.evladex.ruixiang.QRcode.model;

import android.content.Intent;
import android.util.Log;

import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.bean.OnScanQRcodeResultListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * <br>     二维码Model处理类
 */

public class QRcodeModel {

    /**
     * 二维码目标数据获取接口并且处理
     *
     * @param requestCode 二维码接口参数
     * @param data        二维码正确解析数据结果
     * @param listener    二维码解码结果回调
     */
    public void dealQRcode(int requestCode, Intent data,OnScanQRcodeResultListener listener) {
        // 774: 结果为多条扫码记录列表；773: 结果为单个字符串
        if (requestCode == BaseActivity.SUNMI_SCANQR_QEQUEST && data != null) {
            // The "data" extra is cast unchecked to a list of maps, each holding a TYPE and a
            // VALUE key.
            Serializable serializable = data.getExtras().getSerializable("data");
            ArrayList<HashMap<String, String>> result = (ArrayList<HashMap<String, String>>) serializable;
            for (HashMap<String, String> hashMap : result) {
                Log.i("sunmi", hashMap.get("TYPE"));
                Log.i("sunmi", hashMap.get("VALUE"));
                // The listener fires once per record, so three codes in one scan give three calls
                // and an empty list gives none.
                listener.onResult(hashMap.get("VALUE"));
            }
        } else if (requestCode == BaseActivity.CUSTOM_SCANQR_QEQUEST && data != null) {
            // getStringExtra returns null when the extra is absent, and that null is passed to the
            // listener as is.
            String scanResult = data.getStringExtra("data");
            listener.onResult(scanResult);
        }
    }
}
