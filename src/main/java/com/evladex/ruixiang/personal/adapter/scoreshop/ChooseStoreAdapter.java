/*
 * Reuses the balance-card row layout to list stores for selection. Each row shows the store name,
 * its address and its distance in km, and the text sizes and colors are changed to fit this list.
 */
package com.evladex.ruixiang.personal.adapter.scoreshop;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.ShopPO;

import java.util.List;

public class ChooseStoreAdapter extends BaseQuickAdapter<ShopPO.DataBean.AgentBean,BaseViewHolder> {
    /**
     * Kept from the constructor and used to resolve the color resource when a row is bound.
     */
    Context mContext;
    public ChooseStoreAdapter(Context context,@Nullable List<ShopPO.DataBean.AgentBean> data) {
        super(R.layout.recyitem_bgcard_balance,data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopPO.DataBean.AgentBean item) {
        TextView price = helper.getView(R.id.tv_prices);
        TextView logo = helper.getView(R.id.tv_consume);
        // Sizes are given in sp, so they follow the user's font-scale setting.
        logo.setTextSize(TypedValue.COMPLEX_UNIT_SP,(float)14);
        logo.setText(item.toString());
        // The grey is set on every bind because other adapters that share this layout paint
        // tv_prices in other colors.
        price.setTextColor(mContext.getResources().getColor(R.color.color_7e7e7e));
        price.setTextSize(TypedValue.COMPLEX_UNIT_SP,(float)12);
        logo.setText(item.getName());
        helper.setText(R.id.tv_time,item.getAddress());
        // The distance is shown exactly as the item returns it, with km appended; for example 1.5
        // becomes 1.5km.
        price.setText(item.getDistance()+"km");
    }
}
