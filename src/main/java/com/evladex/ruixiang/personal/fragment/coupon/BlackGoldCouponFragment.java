/*
 * Lists black-gold card coupons for one tab, usable or not, chosen by the "type" argument.
 * initView reads that argument, wires the adapter to couponBeanList, and hooks pull-to-refresh to
 * the host CouponActivity, whose refreshData is called on each swipe, while new coupons arrive
 * through setData. isRefresh links the two: it is set when a swipe starts and cleared by setData,
 * which also stops the spinner. Tapping a coupon opens a WeChat mini-program page for that coupon.
 */
package com.evladex.ruixiang.personal.fragment.coupon;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.RXApplication;
import com.evladex.ruixiang.Utils.DeviceUtil;
import com.evladex.ruixiang.Utils.WxOpenPlatformMode;
import com.evladex.ruixiang.Utils.statusbarutil.ListUtil;
import com.evladex.ruixiang.base.BaseFragment;
import com.evladex.ruixiang.homePage.adapter.decoration.SpaceItemDecoration;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;
import com.evladex.ruixiang.personal.activity.blackgoldcard.CouponActivity;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.CouponListBean;
import com.evladex.ruixiang.personal.adapter.blackgoldcard.BlackGoldCouponAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑金卡优惠券
 */
public class BlackGoldCouponFragment extends BaseFragment {


    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout refreshlayout;
    /**
     * Stays -1 when no arguments are set; any value other than 0 is shown as the unusable tab.
     */
    private int SortType = -1;  //0：可使用；1：不可使用

    private BlackGoldCouponAdapter blackGoldCouponAdapter;
    private List<CouponListBean.DataBean.UnUsedCouponBean> couponBeanList = new ArrayList<>();
    private boolean isRefresh;

    /**
     * The tab type travels in the arguments Bundle under "type", so it survives the fragment being
     * recreated by the system.
     */
    public static BlackGoldCouponFragment newInstance(int type) {
        BlackGoldCouponFragment fragment = new BlackGoldCouponFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_blackgold_coupon, container, false);
        return rootView;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            SortType = bundle.getInt("type");
        }

        blackGoldCouponAdapter = new BlackGoldCouponAdapter(couponBeanList);
        blackGoldCouponAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Position indexes couponBeanList, the same list handed to the adapter; for an id
                // of 42 the path becomes /pages/bgc/appcoupon?cid=42.
                int cid = couponBeanList.get(position).getId();
                //跳转小程序的领券页面
                WxOpenPlatformMode.getInstance(RXApplication.getIwxapi(getContext())).jumpTominiProgram("/pages/bgc/appcoupon?cid=" + cid);
            }
        });

        if (SortType == 0) {
            blackGoldCouponAdapter.setCanUse(true);
        } else {
            blackGoldCouponAdapter.setCanUse(false);
        }

        rvCoupon.setAdapter(blackGoldCouponAdapter);
        rvCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        // The spacing is the result of DeviceUtil.px_dpToppx applied to 10 for this context.
        rvCoupon.addItemDecoration(new SpaceItemDecoration(DeviceUtil.px_dpToppx(getContext(), 10)));

        refreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The host must be a CouponActivity, or the cast fails; the flag tells setData to
                // stop the spinner when the reloaded list arrives.
                isRefresh = true;
                ((CouponActivity) getActivity()).refreshData();
            }
        });

    }


    /**
     * Must run after initView, since it uses refreshlayout and the adapter. couponBeanList is
     * cleared and refilled in place, never reassigned, because it is the object given to the
     * adapter; a null or empty couponList leaves the tab empty.
     */
    public void setData(List<CouponListBean.DataBean.UnUsedCouponBean> couponList) {

        if (isRefresh) {
            isRefresh = false;
            refreshlayout.setRefreshing(false);
        }
        couponBeanList.clear();
        if (!ListUtil.isCollectionEmpty(couponList)) {
            couponBeanList.addAll(couponList);
        }
        blackGoldCouponAdapter.notifyDataSetChanged();
    }
}
