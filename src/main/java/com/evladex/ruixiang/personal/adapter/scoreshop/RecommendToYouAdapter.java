/*
 * Shows each recommended goods item in the recommend layout with its name, its score price and its
 * list picture. A bundled default drawable is used when the picture fails to load.
 */
package com.evladex.ruixiang.personal.adapter.scoreshop;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.ScoreShopIndexPo;

import java.util.List;

public class RecommendToYouAdapter extends BaseQuickAdapter<ScoreShopIndexPo.DataBean.MallCateBean.MallGoodsBean, BaseViewHolder> {
    public RecommendToYouAdapter(@Nullable List<ScoreShopIndexPo.DataBean.MallCateBean.MallGoodsBean> data) {
        super(R.layout.recyitem_score_shop_recommend_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreShopIndexPo.DataBean.MallCateBean.MallGoodsBean item) {
        helper.setText(R.id.tv_name,item.getName());
        // Concatenating turns the score into text, so the CharSequence overload of setText is
        // chosen over one that expects a resource id.
        helper.setText(R.id.tv_score,""+item.getScore());
        // A new fallback request is built on each bind and is used only when loading list_pic_url
        // fails.
        Glide.with(mContext)
                .load(item.getList_pic_url())
                .error(Glide.with(mContext).asDrawable().load(mContext.getResources().getDrawable(R.drawable.defult)))
                .into((ImageView) helper.getView(R.id.iv_pic));
    }
}
