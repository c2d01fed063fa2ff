/*
 * Binds each card entry of a BgCardPkgListInfo list into the recyitem_bizcard_pkg row of a
 * BaseQuickAdapter-backed RecyclerView. Only the card number and the transfer status come from the
 * item; the name, type label and picture are the same for every row.
 */
package com.evladex.ruixiang.personal.activity.mycardpkg.fragment;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.personal.activity.mycardpkg.bean.BgCardPkgListInfo;
import com.evladex.ruixiang.widget.GlideRoundTransform;

import java.util.List;

public class BgCardPkgAdapter extends BaseQuickAdapter<BgCardPkgListInfo.DataBean, BaseViewHolder> {
    public BgCardPkgAdapter(@Nullable List<BgCardPkgListInfo.DataBean> data) {
        // The data list may be null and is handed to BaseQuickAdapter as is; MyCardPkgFragment
        // passes null here and supplies rows later through setNewData.
        super(R.layout.recyitem_bizcard_pkg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BgCardPkgListInfo.DataBean item) {
        helper.setText(R.id.tv_cardname, "星辰黑金卡");
        helper.setText(R.id.tv_cardtype, "黑金卡");
        helper.setText(R.id.tv_cardnum, item.getNo());
        int is_giving = item.getIs_giving();
        TextView status = helper.getView(R.id.tv_status);
        // Only an is_giving value of exactly 1 shows the status text; 0 or any other value hides
        // it with GONE, so a recycled row never keeps a stale label.
        if(is_giving==1){
            status.setVisibility(View.VISIBLE);
            status.setText("转赠中");
        }else{
            status.setVisibility(View.GONE);
        }
        ImageView pic = helper.getView(R.id.iv_card_pic);

        // Every row loads the same fixed image through Glide, transformed by a GlideRoundTransform
        // with radius argument 5.
        Glide.with(mContext).load("http://cdn.example/images/blacklist.jpg")
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5))).into(pic);
    }
}
