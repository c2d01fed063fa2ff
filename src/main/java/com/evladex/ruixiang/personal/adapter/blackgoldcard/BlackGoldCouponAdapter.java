/*
 * Renders unused coupons, choosing the headline, unit and limit text from the batch type, then
 * filling the validity, usage and description views for every type. A shared canUse flag decides
 * whether each row shows its use button. Taps on that button go to a listener with the row's
 * layout position.
 */
package com.evladex.ruixiang.personal.adapter.blackgoldcard;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.CouponListBean;

import java.util.List;

public class BlackGoldCouponAdapter extends BaseQuickAdapter<CouponListBean.DataBean.UnUsedCouponBean,
        BaseViewHolder> {
    private com.evladex.ruixiang.homePage.view.OnItemClickListener onItemClickListener;
    /**
     * Read on each bind, so after changing it the rows must be rebound for the button to appear or
     * hide.
     */
    private boolean canUse;

    public BlackGoldCouponAdapter(@Nullable List<CouponListBean.DataBean.UnUsedCouponBean> data) {
        super(R.layout.recyitem_bg_coupon, data);
    }

    public void setCanUse(boolean canUse) {
        this.canUse = canUse;
    }


    @Override
    protected void convert(BaseViewHolder helper, CouponListBean.DataBean.UnUsedCouponBean item) {
        // A type outside 1 to 5 sets none of the three views below, so they keep whatever text
        // that recycled row view last showed.
        switch (item.getCoupon_batch().getType()) {
            case 1:
                helper.setText(R.id.tv_discount, "团");
                helper.setText(R.id.tv_unit, "");
                helper.setText(R.id.tv_limit, item.getCoupon_batch().getDeal_detail());
                break;
            case 2:
                // For example, reduce_cost 10 and least_cost 100 show "10" with the yuan unit and
                // a limit reading 满100可用.
                helper.setText(R.id.tv_discount, item.getCoupon_batch().getReduce_cost() + "");
                helper.setText(R.id.tv_unit, "元");
                helper.setText(R.id.tv_limit, "满" + item.getCoupon_batch().getLeast_cost() + "可用");
                break;
            case 3:
                //折扣
                helper.setText(R.id.tv_discount, "折");
                helper.setText(R.id.tv_unit, "");
                // The discount value is shown followed by a percent sign, so 85 becomes "85%".
                helper.setText(R.id.tv_limit, item.getCoupon_batch().getDiscount() + "%");
                break;
            case 4:
                //兑换券
                helper.setText(R.id.tv_discount, "兑");
                helper.setText(R.id.tv_unit, "");
                helper.setText(R.id.tv_limit, item.getCoupon_batch().getGift());
                break;
            case 5:
                helper.setText(R.id.tv_discount, "惠");
                helper.setText(R.id.tv_unit, "");
                helper.setText(R.id.tv_limit, item.getCoupon_batch().getDefault_detail());
                break;
        }
        //有效期
        helper.setText(R.id.tv_validity, item.getBegin_time() + "至" + item.getEnd_time());
        //使用方式
        helper.setText(R.id.tv_way, item.getCoupon_batch().getTitle());
        //描述
        helper.setText(R.id.tv_describe, item.getCoupon_batch().getDescription());
        if (canUse) {
            helper.getView(R.id.btn_touse).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.btn_touse).setVisibility(View.GONE);
        }
        helper.getView(R.id.btn_touse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the button is tapped, not when it was bound, so it
                // stays correct after rows shift.
                onItemClickListener.itemClick(helper.getLayoutPosition());
            }
        });
    }

    public void setOnItemClickListener(com.evladex.ruixiang.homePage.view.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
