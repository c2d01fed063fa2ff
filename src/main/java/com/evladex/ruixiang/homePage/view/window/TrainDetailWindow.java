/*
 * Shows a popup with a vertical RecyclerView of ticket rows, inflated from the train info layout.
 * initView runs after super(context) has created the popup view, finds the list and fills dataList
 * with four default-constructed Common items before handing it to TicketPopupAdapter. As a result,
 * the list always shows those four rows, and no method here replaces them. The show animation
 * combines the base class's fade with a short rotating shake.
 */
package com.evladex.ruixiang.homePage.view.window;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.RotateAnimation;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.adapter.train.TicketPopupAdapter;
import com.evladex.ruixiang.homePage.bean.train.Common;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class TrainDetailWindow extends BasePopupWindow {
    private TicketPopupAdapter mAdapter;
    private RecyclerView trainRv;
    private Context mContext;
    /**
     * Initialised at declaration, so it already exists when initView runs from the constructor.
     */
    private List<Common> dataList = new ArrayList<>();

    public TrainDetailWindow(Activity context) {
        super(context);
        this.mContext = context;
        initView();
    }

    private void initView() {
        trainRv = (RecyclerView) findViewById(R.id.rv_ticket);
        // Four default-constructed items give the adapter four rows to bind.
        dataList.add(new Common());
        dataList.add(new Common());
        dataList.add(new Common());
        dataList.add(new Common());
        mAdapter = new TicketPopupAdapter(dataList);
        // A LinearLayoutManager lays the rows out in a single vertical column.
        trainRv.setLayoutManager(new LinearLayoutManager(mContext));
        trainRv.setAdapter(mAdapter);
    }

    @Override
    protected Animation initShowAnimation() {
        AnimationSet set = new AnimationSet(false);
        // Swings between 0 and 15 degrees around the centre five times in 400 ms
        // (CycleInterpolator(5)), while the base class's fade plays alongside it.
        Animation shakeAnima = new RotateAnimation(0f, 15, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        shakeAnima.setInterpolator(new CycleInterpolator(5));
        shakeAnima.setDuration(400);
        set.addAnimation(getDefaultAlphaAnimation());
        set.addAnimation(shakeAnima);
        return set;
    }

    @Override
    public View getClickToDismissView() {
        // The whole popup view is returned as the click-to-dismiss view.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.window_train_info);
    }

    @Override
    public View initAnimaView() {
        return null;
    }
}
