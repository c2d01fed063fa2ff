/*
 * Base screen with a shared lifecycle. onCreate sets the window and status-bar styling, inflates
 * the subclass layout, binds views with ButterKnife and registers the activity with
 * CloseActivityUtil, then calls initTitle, initView and initData in that order. onDestroy undoes
 * the binding and registration, drops the loading dialog and cancels requests tagged with the
 * per-instance cancelsign object. Navigation helpers start other screens only when chargeNetwork
 * finds a connection. Permission-gated helpers open the scanner or the dialer, and one lazily
 * built loading dialog is reused by showLoading and dismisLoading.
 */
package com.evladex.ruixiang.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.AlertDialogUtil;
import com.evladex.ruixiang.Utils.CallServer;
import com.evladex.ruixiang.Utils.CloseActivityUtil;
import com.evladex.ruixiang.Utils.DeviceUtil;
import com.evladex.ruixiang.Utils.statusbarutil.LightStatusBarUtils;
import com.evladex.ruixiang.homePage.activity.payment.QRcodeActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Subclasses supply the layout id, view setup, data loading and title setup; these abstract
 * methods are invoked only from onCreate and initTitle.
 */
public abstract class BaseActivity extends AppCompatActivity
{
    public static final int READCARDNUMBER = 998;
    public static final int READ_VOUCHER_CARD_NUM = 997;
    public static final int READ_EAT_CARD_NUM = 996;
    public static final int REFRESHBGCARD = -10;
    public static final int BLACKGOLDCARD_TYPE = 999;
    /**
     * Text view inside the loading dialog, captured when the dialog is first built;
     * showNetworkError relies on showLoading having run before it.
     */
    private View errorText;


    public static final String CURRENTNAVIPOS = "currentNaviPos";

    /**
     * Per-instance tag passed with network requests so that onDestroy can cancel those requests
     * through CallServer; it is created in onCreate.
     */
    public Object cancelsign;
    public static final int PICKUP_INSTORE = 565;
    public static final int ONLINE_MAIL = 566;
    public static final int EXCHANGE_TO_BALANCE = 567;
    public static final int EXCHANGE_TO_SHOPCOIN = 568;
    public static final int REGIST = 554;
    public static final int FINDPW = 555;
    public static final int TO_SCORE_SHOP = 553;
    public static final int CUSTOM_SCANQR_QEQUEST = 773;
    public static final int SUNMI_SCANQR_QEQUEST = 774;
    public static final int MAINTOQRCODE = 775;
    /**
     * Extra key used by toScanCodeActivity to pass the requested scan type to QRcodeActivity.
     */
    public static final String SCAN_TYPE = "SCAN_TYPE";
    public static final String TYPE = "TYPE";
    public static final int ADD_TABLE_REQUEST = 777;
    public static final int CHOOSE_TABLE = 779;
    public static final int REMARK = 778;
    public static final int ADD_STORE = 780;
    protected abstract int getLayoutId();
    protected abstract void initView();
    protected abstract void initData();
    protected abstract void setmTitle(ImageView ivLeft, TextView tvTitle);
    /**
     * Built on the first showLoading call and reused afterwards; onDestroy dismisses it if it is
     * showing and resets it to null.
     */
    public AlertDialog loading;
    public AlphaAnimation alphaInAnim;
    public AlphaAnimation alphaOutAnim;

    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Adjust-pan mode pans the window so the focused field stays visible above the keyboard
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Dark status-bar icons on a white bar are the default; initTitle replaces the bar color
        // when the layout has a title bar.
        LightStatusBarUtils.setLightStatusBar(this,true);
        StatusBarUtil.setColor(this, 0xffffffff, 0);
        int layoutId = getLayoutId();
        // A layout id of 0 skips setContentView; binding and the init calls below still run.
        if (layoutId != 0)
        {
            setContentView(layoutId);
        }
        // Binding must follow setContentView so the annotated views can be found; the unbinder is
        // kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        cancelsign = new Object();
        CloseActivityUtil.addActivity(this);
        // The title is set up before initView and initData, so subclasses find the back button and
        // title already configured.
        initTitle();
        initView();
        initData();
    }

    /**
     * Configures the shared title bar only when the layout contains R.id.iv_left; layouts without
     * it keep the default status-bar color.
     */
    private void initTitle()
    {
        RelativeLayout layout = findViewById(R.id.rl_title);
        ImageView iv_left = findViewById(R.id.iv_left);
        TextView tv_title = findViewById(R.id.tv_title);
        if(iv_left!=null)
        {
            StatusBarUtil.setColor(this, 0xff508cfd, 0);
            // By default the back arrow is shown and closes this screen; subclasses override
            // showBackBtn to hide it.
            if(showBackBtn())
            {
                iv_left.setVisibility(View.VISIBLE);
                iv_left.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        finish();
                    }
                });
            }
            else
            {
                iv_left.setVisibility(View.GONE );
            }
        }
        // setmTitle is called only when both views exist, so subclasses always receive non-null
        // arguments.
        if(tv_title!=null&&iv_left!=null)
        {
            setmTitle(iv_left, tv_title);
        }
    }

    protected boolean showBackBtn() {
        return true;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Views are unbound first, then the activity leaves CloseActivityUtil's tracking, then the
        // dialog is dismissed so it does not leak its window, and finally requests carrying this
        // cancelsign are cancelled.
        unbinder.unbind();
        CloseActivityUtil.removeActivity(this);
        if(loading!=null)
        {
            if(loading.isShowing())
            {
                loading.dismiss();
            }
            loading = null;

        }
        CallServer.getInstance().cancelBySign(cancelsign);
    }
    /**
     * Builds the dialog from loading_layout only on the first call and shows it only if it is not
     * already visible, so repeated calls while it is showing do nothing; outside touches do not
     * cancel it.
     */
    public void showLoading()
    {
        if (loading == null)
        {

            AlertDialogUtil.Builder builder = new AlertDialogUtil(this).createBuilder();
            builder.setContentView(R.layout.loading_layout);
            errorText = builder.getView(R.id.text);
            loading = builder.createDialog();
            loading.setCanceledOnTouchOutside(false);
        }
        if (loading != null && !loading.isShowing())
        {
            // The error text is hidden on every show, so an earlier showNetworkError does not
            // carry over.
            errorText.setVisibility(View.GONE);
            loading.show();
            Window window = loading.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // The dialog is undimmed and sized to a third of the device width, e.g. a 1080 px wide
            // screen gives 360 px.
            window.setLayout(DeviceUtil.px_getDeviceWidth(this) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
    public void showNetworkError(){
        errorText.setVisibility(View.VISIBLE);
    }
    /**
     * hide() keeps the dialog instance, so the next showLoading shows it again without rebuilding
     * it.
     */
    public  void  dismisLoading(){
        if(loading!=null&&loading.isShowing()){
            loading.hide();
        }
    }
    /**
     * Closes an activity by name through CloseActivityUtil; activities are added to it in onCreate
     * and removed in onDestroy.
     */
    public void closeActivity(String activityname)
    {
        CloseActivityUtil.closeActivity(activityname);
    }
    /**
     * Reads the platform's internal status_bar_height dimension id through reflection and converts
     * it to pixels; any exception is printed and 0 is returned.
     */
    private int getStatusBarHeight()
    {
        int statusBarHeight = 0;
        try
        {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return statusBarHeight;
    }
    /**
     * The camera permission is requested first; only when it is granted does QRcodeActivity open
     * with the given type, and even then toActivity blocks it while offline. Denial shows a toast.
     */
    protected void toScanCodeActivity(int type)
    {
        AndPermission.with(this).permission(Manifest.permission.CAMERA).
                onGranted(new Action()
                {
                    @Override
                    public void onAction(List<String> permissions)
                    {
                            Intent intent = new Intent(getApplication(), QRcodeActivity.class);
                            intent.putExtra(BaseActivity.SCAN_TYPE, type);
                            toActivity(intent);
                    }
                }).onDenied(new Action()
        {
            @Override
            public void onAction(List<String> permissions)
            {
                ToastUtils.showShort("权限申请被拒绝");
            }
        }).start();
    }
    /**
     * The pattern allows zero or more digits and matches() requires the whole string, so "123" and
     * "" return true while "12a" or "-1" return false; a null str throws.
     */
    public boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }
    //通过class跳转页面
    public void toActivity(Class activity)
    {
        // Each navigation helper checks the network first, so with no connection the screen is not
        // started and only the toast from chargeNetwork appears.
        if(chargeNetwork())
        {
            startActivity(new Intent(this, activity));
        }
    }

    //通过intent跳转页面
    public void toActivity(Intent intent)
    {
        if(chargeNetwork())
        {
            startActivity(intent);
        }
    }

    //界面返回的跳转页面
    public void toActivityForResult(Intent intent, int requestCode)
    {
        if(chargeNetwork())
        {
            startActivityForResult(intent, requestCode);
        }
    }

    //检测网络的可用性
    public boolean chargeNetwork()
    {
        // The toast is a side effect of the check, so callers need not report the error
        // themselves.
        boolean isnetwork = NetworkUtils.isConnected();
        if (!isnetwork)
        {
            ToastUtils.showShort("网络错误");
        }
        return isnetwork;
    }


    //退出登录
    public void logout()
    {
        // Logging out clears every entry in the default SPUtils store, not just login data.
        SPUtils.getInstance().clear();
    }

    //拨号
    public void callPhone(final String phoneNum)
    {
        // Runs only once CALL_PHONE is granted, then opens the dialer with a tel: URI built from
        // phoneNum, e.g. "12345" becomes tel:12345; ACTION_DIAL fills in the number without
        // placing the call.
        AndPermission.with(this).permission(Manifest.permission.CALL_PHONE).onGranted(new Action()
        {
            @Override
            public void onAction(List<String> permissions)
            {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel" + ":" + phoneNum);
                intent.setData(data);
                startActivity(intent);
            }
        }).onDenied(new Action()
        {
            @Override
            public void onAction(List<String> permissions)
            {
                ToastUtils.showShort("权限请求被拒绝");
            }
        }).start();
    }

    //读取assets 文件夹下的文件
    public static String getJson(Context context, String fileName)
    {
        // Lines are appended without separators, so line breaks are lost; on an I/O error the
        // trace is printed and whatever was read so far is returned.
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // try-with-resources closes the reader, and with it the asset stream, even when reading
        // fails.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName))))
        {
            String line;
            while ((line = bf.readLine()) != null)
            {
                stringBuilder.append(line);
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    //关闭键盘
    public static void closeKeybord(View view, Context mContext)
    {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
