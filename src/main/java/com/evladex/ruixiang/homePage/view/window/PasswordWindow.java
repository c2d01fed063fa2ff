/*
 * Popup that collects a payment password through the Keyboard widget and reports it with a mode
 * number. setType picks the mode, clears earlier keyboard input and sets the title and subtitle.
 * When the Keyboard reports a finished entry, the stored type and the password go to the
 * OnPassWordComplete listener, which must be set before input completes. It takes any Context, has
 * no show animation and no click-to-dismiss view, so the back icon or the caller closes it.
 */
package com.evladex.ruixiang.homePage.view.window;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.widget.Keyboard;

import razerdp.basepopup.BasePopupWindow;

public class PasswordWindow extends BasePopupWindow {

    private Context mContext;
    private Keyboard keyboard;
    private OnPassWordComplete mOnPassWordComplete;
    /**
     * Holds the mode last passed to setType. It is 0 until setType is called and is sent back with
     * every completed password.
     */
    private int type;
    private TextView titleTv;
    private TextView thirdTv;
    private ImageView backIv;

    public PasswordWindow(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        titleTv = (TextView) findViewById(R.id.tv_title);
        thirdTv = (TextView) findViewById(R.id.tv_third_title);
        backIv = (ImageView) findViewById(R.id.iv_back);
        keyboard = (Keyboard) findViewById(R.id.keyboard);
        // The password is not checked here. It goes straight to the listener with whichever type
        // was current when input completed.
        keyboard.setOnPassWordComplete(new Keyboard.OnPassWordComplete() {
            @Override
            public void onComplete(String pw) {
                mOnPassWordComplete.onComplete(type , pw);
            }
        });
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public interface OnPassWordComplete {
        void onComplete(int type , String password);
    }

    public void setOnPassWordComplete(OnPassWordComplete onPassWordComplete) {
        mOnPassWordComplete = onPassWordComplete;
    }

    /**
     * Types 1 to 3 set the texts: 1 asks for the existing password, 2 asks to set one, and 3 asks
     * to enter it again, sharing type 2's title. Any other value keeps the texts shown before. The
     * reset comes first, so a sequence of setType(2) then setType(3) starts the second entry with
     * an empty keyboard.
     */
    public void setType(int type) {
        this.type = type;
        keyboard.reset();
        if(keyboard != null) {
            keyboard.reset();
        }
        switch (type) {
            case 1:
                titleTv.setText("输入支付密码");
                thirdTv.setText("请先输入密码再付款");
                break;
            case 2:
                titleTv.setText("设置支付密码");
                thirdTv.setText("请先设置支付密码再付款");
                break;
            case 3:
                titleTv.setText("设置支付密码");
                thirdTv.setText("请再次输入支付密码");
                break;
        }
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.window_password);
    }

    @Override
    public View initAnimaView() {
        return null;
    }
}
