/*
 * Lists score log entries in the balance-card row layout, showing the message, a signed score and
 * the time. Score gains and score spends are told apart by both sign and color.
 */
package com.evladex.ruixiang.personal.adapter.scoreshop;

import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.ScoreLogsPO;

import java.util.List;

public class ScoreDetailAdapter extends BaseQuickAdapter<ScoreLogsPO.ScoreLogsInfo,BaseViewHolder> {
    public ScoreDetailAdapter(@Nullable List<ScoreLogsPO.ScoreLogsInfo> data) {
        super(R.layout.recyitem_bgcard_balance,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreLogsPO.ScoreLogsInfo item) {
        TextView logo = helper.getView(R.id.tv_consume);
        TextView price = helper.getView(R.id.tv_prices);
        TextView time = helper.getView(R.id.tv_time);
        // Both texts are resized on every bind because other adapters that share this layout use
        // different sizes.
        logo.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 15);
        logo.setText(item.getMessage());

        price.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) 15);
        // Only a positive score gets a plus sign and the dark color; for example 15 shows as +15.
        if (item.getScore()>0){
            price.setTextColor(mContext.getResources().getColor(R.color.color_3c3c3c));
            price.setText("+"+item.getScore());
        }else {
            price.setTextColor(mContext.getResources().getColor(R.color.color_508cfd));
            // Zero and negative scores take this branch and are shown as they are, so -20 shows as
            // -20 and 0 shows as 0, in the blue color.
            price.setText(""+item.getScore());
        }
        time.setText(item.getCreate_time());
    }
}
