/*
 * Coupon screen with three tabs for unused, used and expired coupons, each a
 * BlackGoldCouponFragment fed from one shared data object. initData requests the coupon list. On
 * success the counts are copied into dataBean, the tab titles get counts appended and the list for
 * the tab in view is passed to its fragment. Switching tabs hands that tab's list over from the
 * same dataBean without a new request. refreshData asks the server again, and the response goes
 * through the same listener.
 */
package com.evladex.ruixiang.personal.activity.blackgoldcard;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.BeanUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.CouponListBean;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;
import com.evladex.ruixiang.personal.fragment.coupon.BlackGoldCouponFragment;
import com.evladex.ruixiang.personal.model.CouponModel;

import java.util.ArrayList;

public class CouponActivity extends BaseActivity {
    @BindView(R.id.slidingTab)
    SlidingTabLayout slidingTab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * The reference is fixed but setTitle rewrites the entries with counts; the three positions
     * line up with the three fragments and with currentPos.
     */
    private final String[] mTitles = {
            "未使用", "使用记录", "已过期"
    };
    /**
     * Fragment i is created with index i, and setData casts the one at currentPos.
     */
    private ArrayList<Fragment> list = new ArrayList<>();

    private CouponModel couponModel;
    /**
     * Starts as an empty object so titles and tabs can be filled even before a response, and is
     * updated in place rather than replaced.
     */
    private CouponListBean.DataBean dataBean = new CouponListBean.DataBean();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(R.string.mine_discount);
    }

    @Override
    protected void initData() {
        couponModel = new CouponModel();
        // One listener serves both the first request and refreshData; loading shows in onStart and
        // hides in onFinish.
        couponModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, String response) {
                // Any exception while parsing or updating views is caught and only printed, so the
                // screen keeps its earlier state.
                try {
                    CouponListBean couponListBean = JSON.parseObject(response, CouponListBean.class);

                    // With no data, the previous counts and lists stay and are shown again by the
                    // calls below.
                    if (couponListBean != null && couponListBean.getData() != null) {
                        dataBean.setTotalNum(couponListBean.getData().getTotalNum());
                        dataBean.setUsedNum(couponListBean.getData().getUsedNum());
                        dataBean.setUnUsedNum(couponListBean.getData().getUnUsedNum());
                        dataBean.setOverdueNum(couponListBean.getData().getOverdueNum());
                        BeanUtil.convertJavaBean(dataBean, couponListBean.getData());
                    }
                    setTitle();
                    setData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, String response) {
                // The failure body is read as a BaseResponse; a toast appears only when it carries
                // a non-empty message. Plain text, such as a network error, is shown as it is.
                try {
                    BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                    if (baseResponse != null) {
                        if (!TextUtils.isEmpty(baseResponse.getMsg())) {
                            ToastUtils.showShort(baseResponse.getMsg());
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.showShort(response);
                }
            }

            @Override
            public void onFinish(int what) {
                dismisLoading();
            }
        });
        couponModel.getCouponList();
    }

    @Override
    protected void initView() {
        list.add(BlackGoldCouponFragment.newInstance(0));
        list.add(BlackGoldCouponFragment.newInstance(1));
        list.add(BlackGoldCouponFragment.newInstance(2));
        // The title array, context and fragment list are handed to the tab layout together with
        // the pager it drives.
        slidingTab.setViewPager(viewpager, mTitles, this, list);
        slidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only the newly selected tab's fragment gets data; other tabs receive their lists
                // when they are selected.
                currentPos = position;
                setData();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Starts at 0, the first tab, until a tab is selected.
     */
    private int currentPos;

    private void setTitle() {
        // For example, 3 unused coupons gives the first title 未使用(3); counts come from the last
        // copied response.
        mTitles[0] = "未使用(" + dataBean.getUnUsedNum() + ")";
        mTitles[1] = "使用记录(" + dataBean.getUsedNum() + ")";
        mTitles[2] = "已过期(" + dataBean.getOverdueNum() + ")";
        slidingTab.getTitleView(0).setText(mTitles[0]);
        slidingTab.getTitleView(1).setText(mTitles[1]);
        slidingTab.getTitleView(2).setText(mTitles[2]);
    }

    private void setData() {
        // A position outside 0 to 2 passes nothing.
        switch (currentPos) {
            case 0:
                ((BlackGoldCouponFragment) (list.get(currentPos))).setData(dataBean.getUnUsedCoupon());
                break;
            case 1:
                ((BlackGoldCouponFragment) (list.get(currentPos))).setData(dataBean.getUsedCoupon());
                break;
            case 2:
                ((BlackGoldCouponFragment) (list.get(currentPos))).setData(dataBean.getOverdueCoupon());
                break;
        }
    }

    /**
     * Public so other code can reload the list; the result updates titles and the current tab the
     * same way as the first load.
     */
    public void refreshData(){
        couponModel.getCouponList();
    }
}
