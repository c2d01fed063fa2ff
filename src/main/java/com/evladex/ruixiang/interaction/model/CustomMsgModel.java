/*
 * Fetches the message list with a POST that has no parameters, forwarding Connect's success,
 * failure and error callbacks unchanged to the caller's listener, and formats message times for
 * display.
 */
package com.evladex.ruixiang.interaction.model;

import com.yanzhenjie.nohttp.RequestMethod;
import com.evladex.ruixiang.Utils.Connect;
import com.evladex.ruixiang.bean.OnModelResultListenerWithError;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CustomMsgModel {


    public void getMsgList(OnModelResultListenerWithError listener) {
        Connect connect = new Connect();

        connect.toServer(RequestMethod.POST, "/Msg/index", null, new Connect.CallBack() {
            @Override
            public void onSucceed(String result) {
                listener.onSuccessd(result);
            }

            @Override
            public void onFailed(String info) {
                listener.onFailed(info);
            }

            @Override
            public void onError() {
                listener.onError();
            }
        });

    }


    /**
     * time is in seconds. Zero gives the current time as yy-MM-dd HH:mm. A time whose text
     * contains today's yy-MM-dd (the first 8 characters) is cut from index 9, past the space, to
     * HH:mm, and any other day keeps the full form.
     */
    public String getMsgDateString(long time) {

        SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd HH:mm");
        String now = format.format(new Date(System.currentTimeMillis()));
        if (time != 0) {
            String nowTime2 = format.format(new Date(time * 1000));
            String nowTime = now.substring(0, 8);
            if (nowTime2.contains(nowTime)) {
                nowTime2 = nowTime2.substring(9);
            }
            now=nowTime2;
        }
        return now;
    }

}
