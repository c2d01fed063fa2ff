/*
 * Lets the user choose a phone number for recharge, either by tapping a listed number or by typing
 * one. The caller registers a DataCallback, then passes numbers to setData, which refills
 * mobileList, refreshes VideoMobileAdapter, focuses the input and raises the keyboard. A row tap,
 * or the trimmed input reaching 11 characters, sends a ListBean to dataCallback.itemClick and
 * closes the window without animation; a background tap only closes it. setDataCallback must be
 * called before either selection path can run, because both call dataCallback directly.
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
import com.evladex.ruixiang.homePage.adapter.VideoMobileAdapter;
import com.evladex.ruixiang.homePage.bean.video.RechargeInfoRsp;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * @功能 充值弹窗
 */
public class VideoPhoneListWindow extends BasePopupWindow {
    private Context mContext;
    private RecyclerView mPhoneRv;
    private EditText phoneEt;
    private DataCallback dataCallback;
    private VideoMobileAdapter mAdapter;
    /**
     * The same list instance is given to the adapter and indexed by the row click handler, so it
     * is changed in place rather than reassigned.
     */
    private List<RechargeInfoRsp.DataBean.ListBean> mobileList = new ArrayList<>();
    private View bgView;

    public void setData(List<RechargeInfoRsp.DataBean.ListBean> dataList) {
        // Clearing first means each call replaces the previous numbers instead of appending to
        // them.
        mobileList.clear();
        // A null or empty input leaves the list empty, so the adapter shows no rows, but the input
        // still gets focus and the keyboard.
        if (!ListUtil.isCollectionEmpty(dataList)) {
            mobileList.addAll(dataList);
        }
        mAdapter.notifyDataSetChanged();
        phoneEt.requestFocus();
        SoftInputUtil.showSoftInput(mContext);
    }

    public VideoPhoneListWindow(Activity context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        mPhoneRv = (RecyclerView) findViewById(R.id.rv_phone_num);
        phoneEt = (EditText) findViewById(R.id.et_phone_num);
        bgView = findViewById(R.id.v_bg);
        mAdapter = new VideoMobileAdapter(mContext, mobileList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // The position indexes mobileList, which matches the adapter's rows because both
                // use the same list.
                dataCallback.itemClick(mobileList.get(position));
                dismissWithOutAnima();
            }
        });
        mPhoneRv.setAdapter(mAdapter);
        mPhoneRv.setLayoutManager(new LinearLayoutManager(mContext));
        phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // 输入满11位手机号时直接回调
                if (charSequence.toString().trim().length() == 11) {
                    SoftInputUtil.hideSoftInput(getContext(), phoneEt);
                    // The typed number is wrapped in a new ListBean, so the callback receives the
                    // same type for both selection paths.
                    dataCallback.itemClick(new RechargeInfoRsp.DataBean.ListBean(charSequence.toString().trim()));
                    // Dismissing right away keeps further edits from firing the callback again.
                    dismissWithOutAnima();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissWithOutAnima();
                // The background tap and the typed-number path hide the keyboard here. The row
                // path leaves it to the caller.
                SoftInputUtil.hideSoftInput(getContext(), phoneEt);
            }
        });
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(false);
        Animation shakeAnima = new RotateAnimation(0f, 15, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        shakeAnima.setInterpolator(new CycleInterpolator(5));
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
        return createPopupById(R.layout.window_video_phone_list);
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    /**
     * One method serves both the row tap and the typed-number path.
     */
    public interface DataCallback {
        public void itemClick(RechargeInfoRsp.DataBean.ListBean item);
    }
}
