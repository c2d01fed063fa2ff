/*
 * Fills one row per red-packet share with the grabber's nickname, time, amount and avatar. A
 * best-luck badge appears only for the share flagged as lucky.
 */
package com.evladex.ruixiang.personal.adapter.redpkg;

import android.support.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.personal.bean.RedPkgDetailInfo;

import java.util.List;

public class RedPkgDetailAdapter extends BaseQuickAdapter<RedPkgDetailInfo.DataBean.BonusBean.BonusDetailBeanX, BaseViewHolder> {
    public RedPkgDetailAdapter(@Nullable List<RedPkgDetailInfo.DataBean.BonusBean.BonusDetailBeanX> data) {
        super(R.layout.recyitem_redpkg_detail,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPkgDetailInfo.DataBean.BonusBean.BonusDetailBeanX item) {
        helper.setText(R.id.tv_name,item.getVip().getNickname());
        helper.setText(R.id.tv_time,item.getCreate_time());
        // Concatenating with an empty string turns the amount into text, so the CharSequence
        // overload of setText is used rather than one that expects a string resource id.
        helper.setText(R.id.tv_money,""+item.getPrice());
        RoundedImageView iv = helper.getView(R.id.iv_pic);
        // The image load is bound to the application context from Utils.getApp(), so it does not
        // follow an activity's lifecycle.
        Glide.with(Utils.getApp()).load(item.getVip().getHeadimgurl()).into(iv);
        // Both branches set visibility on every bind so a recycled row never keeps the badge state
        // of an earlier item; only islucky equal to 1 shows it, and 0 or any other value hides it.
        if (item.getIslucky() == 1){
            //最佳手气
            helper.setVisible(R.id.tv_lucky,true);
        }else {
            helper.setVisible(R.id.tv_lucky,false);
        }
    }
}
