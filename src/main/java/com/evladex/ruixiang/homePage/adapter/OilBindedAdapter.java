/*
 * Shows bound oil cards through BaseQuickAdapter, with one recyitem_oilbinded row per ListBean.
 * convert writes the card number as it is and the card name with its first character replaced by
 * an asterisk.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.BindedCardInfo;

import java.util.List;

public class OilBindedAdapter extends BaseQuickAdapter<BindedCardInfo.DataBean.ListBean,BaseViewHolder> {
    public OilBindedAdapter(@Nullable List<BindedCardInfo.DataBean.ListBean> data) {
        super(R.layout.recyitem_oilbinded,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BindedCardInfo.DataBean.ListBean item) {
        String cardNum = item.getCard_no();
        helper.setText(R.id.tv_card_num,cardNum);
        String cardName = item.getCard_name();
        // substring(1) drops only the first character: "ABC" is shown as "*BC".
        String formatCardName = "*" + cardName.substring(1);
        helper.setText(R.id.tv_card_name,formatCardName);
    }
}
