/*
 * Shows each mall category as a styled button in a row. A button tap passes the row's position to
 * a listener that the caller registers, and the caller then looks up the matching category.
 */
package com.evladex.ruixiang.personal.adapter.scoreshop;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.ScoreShopIndexPo;

import java.util.List;

public class ProductTypeAdapter extends BaseQuickAdapter<ScoreShopIndexPo.DataBean.MallCateBean, BaseViewHolder> {
    private Context mContext;
    /**
     * This must be set through setOnItemClickListener before any button is tapped, because onClick
     * calls it without a null check.
     */
    private OnItemClickListener itemClickListener;

    public ProductTypeAdapter(Context context, @Nullable List<ScoreShopIndexPo.DataBean.MallCateBean> data) {
        super(R.layout.recyitem_product_type, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreShopIndexPo.DataBean.MallCateBean item) {
        ButtonStyle buttonStyle = helper.getView(R.id.btn);
        buttonStyle.setText(item.getName());
        buttonStyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than when the row is bound, so
                // it matches the row's current place after items shift.
                itemClickListener.itemClick(helper.getLayoutPosition());
            }
        });

    }

    /**
     * The listener is stored in a single field, so a later call replaces the earlier one.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void itemClick(int pos);
    }
}
