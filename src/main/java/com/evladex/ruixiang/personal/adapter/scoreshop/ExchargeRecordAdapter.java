/*
 * Lists exchange orders from the score shop: the order number, a status label, the goods name, the
 * score total, the quantity and the goods image. A Glide request for a placeholder drawable is
 * built once in the constructor and reused as the error fallback for every row's image.
 */
package com.evladex.ruixiang.personal.adapter.scoreshop;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.personal.bean.ExchangeRecordInfo;

import java.util.List;

public class ExchargeRecordAdapter extends BaseQuickAdapter<ExchangeRecordInfo, BaseViewHolder> {
    private Context mContext;
    /**
     * Built once in the constructor and shared by all rows as the error request, so no fallback
     * has to be built on each bind.
     */
    RequestBuilder<Drawable> requestBuilder;
    Drawable drawable;

    public ExchargeRecordAdapter(@Nullable List<ExchangeRecordInfo> data, Context context) {
        super(R.layout.recyitem_excharge_record,data);
        mContext = context;
        // The context must not be null here, because the placeholder drawable is resolved
        // immediately.
        drawable = mContext.getResources().getDrawable(R.drawable.icon_gaifengleizhanwushangpin);
        requestBuilder = Glide.with(mContext).asDrawable();
        requestBuilder.load(drawable);

    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeRecordInfo item) {
        helper.setText(R.id.tv_order,"订单号："+item.getOrder_no());
        helper.setText(R.id.tv_state,item.getStatusName());
        helper.setText(R.id.tv_name,item.getGoodsname());
        // Score and quantity are formatted as text; for example a total of 300 and a num of 2 show
        // as 300积分 and x2.
        helper.setText(R.id.tv_score,item.getTotal_score()+"积分");
        helper.setText(R.id.tv_score_num,"x"+item.getNum());
        // When the goods picture fails to load, Glide runs the shared placeholder request in its
        // place.
        Glide.with(mContext)
                .load(item.getGoodspic())
                .error(requestBuilder)
                .into((ImageView) helper.getView(R.id.iv_pic));
    }
}
