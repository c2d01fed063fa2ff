/*
 * Shows one score-shop goods item per row with its name, its score price and its list picture.
 * When the picture fails to load, Glide falls back to a bundled default drawable.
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

public class LifeAdapter extends BaseQuickAdapter<ScoreShopIndexPo.DataBean.MallCateBean.MallGoodsBean, BaseViewHolder> {
    public LifeAdapter(@Nullable List<ScoreShopIndexPo.DataBean.MallCateBean.MallGoodsBean> data) {
        super(R.layout.recyitem_score_shop_life_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreShopIndexPo.DataBean.MallCateBean.MallGoodsBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // The empty-string prefix makes the score text, so setText does not read it as a string
        // resource id.
        helper.setText(R.id.tv_score, "" + item.getScore());
        // mContext is the context field inherited from BaseQuickAdapter; the fallback request is
        // built again on each bind.
        Glide.with(mContext)
                .load(item.getList_pic_url())
                .error(Glide.with(mContext).asDrawable().load(mContext.getResources().getDrawable(R.drawable.defult)))
                .into((ImageView) helper.getView(R.id.iv_pic));
    }
}
