/*
 * Base fragment that wraps the subclass view in a full-size LinearLayout, binds it with
 * ButterKnife, then calls initView and init. A per-instance cancelSign tags requests so that
 * onDestroyView can cancel them through HttpManager before the view is torn down. Navigation
 * helpers start activities only when the network check passes, and a lazily built loading dialog
 * is shown at a third of the screen width.
 */
package com.evladex.ruixiang.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.AlertDialogUtil;
import com.evladex.ruixiang.Utils.DeviceUtil;
import com.evladex.ruixiang.Utils.HttpManager;

public abstract class BaseFragment extends Fragment
{
    /**
     * Container returned to the framework; the subclass view is added to it as its only child.
     */
    private LinearLayout mRoot;
    private AlertDialog loading;
    public View mView;
    LayoutInflater mInflater;//需要在使用的地方通过getInflater()方法获得,不要直接使用
    /**
     * Recreated in every onCreateView; onDestroyView passes the current one to
     * HttpManager.cancelRequest.
     */
    public Object cancelSign;
    private Unbinder unbinder;
    public BaseFragment()
    {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState)
    {
        mInflater = inflater;
        mRoot = new LinearLayout(getActivity());
        mRoot.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // createView must return a non-null view, because the view is bound and added to mRoot
        // directly.
        mView = createView(inflater, container, savedInstanceState);
         unbinder = ButterKnife.bind(this,mView);
         mRoot.addView(mView);

        // initView and init run after binding, so bound fields are usable in both.
        cancelSign=new Object();
        initView();
        init();
        return mRoot;
    }
    /**
     * Unbinds only if onDestroyView has not already cleared the unbinder, so the views are never
     * unbound twice.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Binding happens in onCreateView and is normally released in onDestroyView.
        if (unbinder != null)
        {
            unbinder.unbind();
            unbinder = null;
        }
    }
    /*设置当前视图*/
    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
    /* 初始化视图*/
    public abstract void initView();
    /*初始化数据*/
    public abstract void init();

    /*获取LayoutInflater*/
    public LayoutInflater getInflater()
    {
        // Returns a new inflater from the current context instead of the stored mInflater.
        LayoutInflater from = LayoutInflater.from(getContext());
        return from;
    }
    /*输入法的关闭*/
    public void closeInPut(Activity context)
    {
        // The keyboard is hidden for the decor view's window, then the soft-input state is set to
        // always hidden so it stays closed when the window regains focus.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
        {
            imm.hideSoftInputFromWindow(context.getWindow().getDecorView().getWindowToken(), 0);
        }
        context.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
    /*activity的默认跳转*/
    public void toActivity(Class activity)
    {
        if(chargeNetwork())
        {
            startActivity(new Intent(getContext(), activity));
        }
    }
    /*activity的显示意图的跳转*/
    public void toActivity(Intent intent)
    {
        if(chargeNetwork())
        {
            startActivity(intent);
        }
    }
    /*前置网络的检测*/
    public boolean chargeNetwork()
    {
        boolean isnetwork = NetworkUtils.isConnected();
        if(!isnetwork)
        {
            ToastUtils.showShort("网络错误");
        }
        return isnetwork;
    }
    public void onDestroyView()
    {
        // Requests are cancelled while the view still exists, and the unbinder is then cleared so
        // onDestroy skips a second unbind.
        HttpManager.getInstance().cancelRequest(cancelSign);
        super.onDestroyView();
        if (unbinder != null)
        {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Follows the same pattern as the activity version: built once from loading_layout, shown only
     * when not already visible, undimmed and sized to a third of the device width.
     */
    public void showLoading()
    {
        if(loading==null)
        {
            AlertDialogUtil.Builder builder = new AlertDialogUtil(getContext()).createBuilder();
            builder.setContentView(R.layout.loading_layout);
            loading=builder.createDialog();
            loading.setCanceledOnTouchOutside(false);
        }
        if(loading!=null&&!loading.isShowing())
        {
            loading.show();
            Window window = loading.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setLayout(DeviceUtil.px_getDeviceWidth(getContext())/3, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
    public void dismisLoading()
    {
        if(loading!=null&&loading.isShowing())
        {
            // Uses dismiss() rather than hide(), but the reference is kept, so showLoading reuses
            // the same dialog.
            loading.dismiss();
        }
    }

}
