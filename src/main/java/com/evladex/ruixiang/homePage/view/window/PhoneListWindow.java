/*
 * Phone-number picker: the popup lists numbers supplied through setData and also accepts a typed
 * number. Tapping a listed number, or typing until the trimmed text is exactly eleven characters,
 * sends one ListBean to DataCallback and closes the popup without its exit animation. Tapping the
 * background view also closes it. mobileList is the list handed to MobileAdapter, so setData
 * refills that same list and notifies the adapter. setData also focuses the input and raises the
 * soft keyboard, and setDataCallback must come before any pick.
 */
package com.evladex.ruixiang.homePage.view.window;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.SoftInputUtil;
import com.evladex.ruixiang.Utils.statusbarutil.ListUtil;
import com.evladex.ruixiang.homePage.adapter.MobileAdapter;
import com.evladex.ruixiang.homePage.bean.MobileBindListRsp;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PhoneListWindow extends BasePopupWindow {

    private Context mContext;
    /**
     * Created once and never reassigned; the adapter and the click listener both index into this
     * instance.
     */
    private List<MobileBindListRsp.DataBean.ListBean> mobileList = new ArrayList<>();
    private RecyclerView mPhoneRv;
    private MobileAdapter mAdapter;
    private DataCallback dataCallback;
    private EditText phoneEt;
    private View bgView;

    public PhoneListWindow(Activity context) {
        super(context);
        mContext = context;
        initView();
    }
    private void initView() {
        mPhoneRv = (RecyclerView) findViewById(R.id.rv_phone_num);
        phoneEt = (EditText) findViewById(R.id.et_phone_num);
        bgView = findViewById(R.id.v_bg);
        mAdapter = new MobileAdapter(mContext , mobileList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int i) {
                // i is a position in mobileList, the list the adapter was built with.
                dataCallback.itemClick(mobileList.get(i));
                dismissWithOutAnima();
            }
        });
        mPhoneRv.setAdapter(mAdapter);
        mPhoneRv.setLayoutManager(new LinearLayoutManager(mContext));
        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This runs on every edit. Trimming means leading or trailing spaces do not count
                // toward the eleven. On a match, the keyboard is hidden, the typed text is wrapped
                // in a new ListBean, and the popup closes. Text longer than eleven characters,
                // such as a longer paste, never matches, because the test is for exactly 11.
                if(charSequence.toString().trim().length() == 11) {
                    SoftInputUtil.hideSoftInput(getContext() , phoneEt);
                    dataCallback.itemClick(new MobileBindListRsp.DataBean.ListBean(charSequence.toString().trim()));
                    dismissWithOutAnima();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The background tap closes the popup and hides the keyboard raised in setData; it sends
        // nothing to the callback.
        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissWithOutAnima();
                SoftInputUtil.hideSoftInput(getContext() , phoneEt);
            }
        });
    }

    /**
     * Each call replaces the previous contents instead of appending. When
     * ListUtil.isCollectionEmpty reports dataList as empty, the list stays cleared. The adapter is
     * notified in both cases.
     */
    public void setData(List<MobileBindListRsp.DataBean.ListBean> dataList) {
        mobileList.clear();
        if(!ListUtil.isCollectionEmpty(dataList)) {
            mobileList.addAll(dataList);
        }
        mAdapter.notifyDataSetChanged();
        phoneEt.requestFocus();
        SoftInputUtil.showSoftInput(mContext);
    }

    public interface DataCallback {
        void itemClick(MobileBindListRsp.DataBean.ListBean item);
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    @Override
    protected Animation initShowAnimation() {
        // A fade from the library plus a 400 ms centre rotation that CycleInterpolator(5) swings
        // between -15 and +15 degrees five times.
        AnimationSet set = new AnimationSet(false);
        Animation shakeAnima = new RotateAnimation(0f, 15f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        shakeAnima.setInterpolator(new CycleInterpolator(5f));
        shakeAnima.setDuration(400);
        set.addAnimation(getDefaultAlphaAnimation());
        set.addAnimation(shakeAnima);
        return set;
    }

    @Override
    public View getClickToDismissView() {
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.window_phone_list);
    }

    @Override
    public View initAnimaView() {
        return null;
    }
}
