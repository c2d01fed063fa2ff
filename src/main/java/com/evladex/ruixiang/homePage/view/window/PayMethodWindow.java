/*
 * Payment-method chooser: a RecyclerView in window_pay_method lists menu items through
 * PayMethodAdapter. A tap hands the chosen item to DataCallback and closes the popup without its
 * exit animation. The list is built once in initView and holds a single entry, so 0 is the only
 * position a tap can report. setDataCallback must be called before the user taps, since the click
 * listener calls dataCallback directly.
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
import com.evladex.ruixiang.homePage.adapter.PayMethodAdapter;
import com.evladex.ruixiang.homePage.bean.Category;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;

public class PayMethodWindow extends BasePopupWindow {

    private Context mContext;
    private RecyclerView mMethodRv;
    private PayMethodAdapter mAdapter;
    private DataCallback dataCallback;

    public PayMethodWindow(Activity context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        mMethodRv = (RecyclerView) findViewById(R.id.rv_method);
        // Declared final so the anonymous listener can read it; the listener maps the adapter's
        // position back into this same list.
        final ArrayList<Category.MenuItem> datas = new ArrayList<>();
        datas.add(new Category.MenuItem(R.drawable.icon_weixing , "微信支付" , true));
        mAdapter = new PayMethodAdapter(mContext , datas);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int i) {
                // The callback runs first and the dismissal follows without animation, so the
                // popup disappears at once after a pick.
                dataCallback.itemClick(datas.get(i));
                dismissWithOutAnima();
            }
        });
        mMethodRv.setAdapter(mAdapter);
        // LinearLayoutManager with its defaults stacks the entries in one vertical column.
        mMethodRv.setLayoutManager(new LinearLayoutManager(mContext));
    }

    public interface DataCallback {
        void itemClick(Category.MenuItem item);
    }

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    @Override
    protected Animation initShowAnimation() {
        // The library's default fade plus a centre rotation that CycleInterpolator(5) turns into
        // five -15 to +15 degree swings over 400 ms.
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
        return createPopupById(R.layout.window_pay_method);
    }

    @Override
    public View initAnimaView() {
        return null;
    }
}
