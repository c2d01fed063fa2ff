/*
 * Shows card transaction records in a sectioned list, with its row and header layouts fixed in the
 * constructor. Header items show their header text in tv_groupname. Each record row takes its
 * ListBean from the item's t field and shows the message, time, price and a type icon. istk sets
 * the price colour: 0 gives color_353535 and any other value gives color_fa4070. The price text is
 * built the same way in both cases.
 */
package com.evladex.ruixiang.personal.adapter.bizcard;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.personal.model.po.BizCardPkgRecordPO;

import java.util.List;

public class BizCardRecordAdapter extends BaseSectionQuickAdapter<BizCardPkgRecordPO.DataBean, BaseViewHolder> {


    public BizCardRecordAdapter( List<BizCardPkgRecordPO.DataBean> data) {
        // The layouts are fixed here, so callers pass only the data list.
        super( R.layout.recyitem_transrecord, R.layout.headlayout_traningrecord,data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, BizCardPkgRecordPO.DataBean item) {
        helper.setText(R.id.tv_groupname, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, BizCardPkgRecordPO.DataBean item) {
        // The base adapter sends only non-header items here, and for those t holds the record.
        BizCardPkgRecordPO.DataBean.ListBean detailBean = item.t;


            helper.setText(R.id.tv_type, detailBean.getMessage());

            helper.setText(R.id.tv_time, detailBean.getTime());
            // The colour is set in both branches, so a recycled row never keeps the other colour.
            if (detailBean.getIstk() == 0) { //0 支出

                ((TextView) helper.getView(R.id.tv_prices)).setTextColor(mContext.getResources().getColor(R.color.color_353535));
                // The "" + concatenation makes the price text. If the price is an int, passing it
                // directly would pick the setText overload that takes a string resource id.
                helper.setText(R.id.tv_prices, "" + detailBean.getPrice());
            } else {
                ((TextView) helper.getView(R.id.tv_prices)).setTextColor(mContext.getResources().getColor(R.color.color_fa4070));
                helper.setText(R.id.tv_prices, "" + detailBean.getPrice());
            }

            helper.setImageResource(R.id.iv_pic, getTypeIcon(detailBean.getType()));// 1话费，2流量，3中石油，4中石化，5水费，6电费,7,燃气费，其他为退款



    }

    /**
     * Codes 1 to 7 have their own icons. Any other value, such as 0 or 9, falls to the default
     * refund icon, so a valid resource is always returned.
     */
    private int getTypeIcon(int type) {
        int typeicon;
        switch (type) {
            case 1:
                typeicon = R.drawable.jiaoyijilu_icon_huafei;
                break;
            case 2:
                typeicon = R.drawable.jiaoyijilu_icon_liuliang;
                break;
            case 3:
                typeicon = R.drawable.jiaoyijilu_icon_zhongguoshiyou;
                break;
            case 4:
                typeicon = R.drawable.jiaoyijilu_icon_shihua;
                break;
            case 5:
                typeicon = R.drawable.jiaoyijilu_icon_shuifei;
                break;
            case 6:
                typeicon = R.drawable.jiaofeizhanghu_icon_dianfei;
                break;
            case 7:
                typeicon = R.drawable.jiaoyijilu_icon_ranqifei;
                break;
            default:
                typeicon = R.drawable.jiaoyijilu_icon_tuikuan;
                break;
        }
        return typeicon;
    }
}
