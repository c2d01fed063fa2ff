/*
 * Lists oil card history entries, with one row per OilHistoryInfo.DataBean. Each bind maps the
 * entry's numeric type to an icon and a label, and masks the card account with formatAccount. It
 * then appends a masked holder name, unless the name equals the not-found marker. A tap anywhere
 * on the row reports its position to the listener from setOnItemClickListener.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.activity.oil.OilActivity;
import com.evladex.ruixiang.homePage.bean.OilHistoryInfo;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.List;

public class OilAdapter extends RecyclerView.Adapter<OilAdapter.ViewHolder> {

    private List<OilHistoryInfo.DataBean> mDatas; //这个集合放所有基本数据实体
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;

    /**
     * Accepts only an OilActivity as context. It is kept for the Glide loads in onBindViewHolder.
     */
    public OilAdapter(OilActivity context, List<OilHistoryInfo.DataBean> data) {

        mContext = context;
        mDatas = data;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        mInflater = LayoutInflater.from(viewGroup.getContext());
        return new ViewHolder(mInflater.inflate(R.layout.item_oil, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        OilHistoryInfo.DataBean dataBean = mDatas.get(position);
        int resourceId = 0;
        String type = "";
        // Only types 3 and 4 have an icon and a label. Any other type leaves resourceId at 0 and
        // the label empty.
        switch (dataBean.getType()) {
            case 3:
                resourceId = R.drawable.icon_zhongguoshiyou;
                type = "中国石油";
                break;
            case 4:
                resourceId = R.drawable.icon_shihua;
                type = "中国石化";
                break;
        }
        //设置item图标
        Glide.with(mContext).load(resourceId).into(viewHolder.iconIv);
        //设置item type
        viewHolder.typeTv.setText(type);
        String originalAccount = dataBean.getOilaccount();
        String account = formatAccount(originalAccount);

        String oilname=dataBean.getOilname();
        // When the name equals the not-found marker, only the masked account is shown. Otherwise
        // the name's first character becomes an asterisk, so an account followed by the name "ABC"
        // shows as "account | *BC".
        if("未查询出".equals(oilname)){
            viewHolder.accountTv.setText(account);
        }else{
            viewHolder.accountTv.setText(account +" | *"+oilname.substring(1,oilname.length()));
        }
        // The whole row is the tap target, and it reports the position captured at bind time.
        viewHolder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.itemClick(position);
            }
        });
    }

    /**
     * Masks the middle of an account: the characters at index 0 and 1 and the last six are kept,
     * and every character between them becomes *. For "ABCDEFGHIJ" (length 10), only indices 2 and
     * 3 are masked, giving "AB**EFGHIJ". An account of eight characters or fewer comes back
     * unchanged, because no index meets both bounds.
     */
    private String formatAccount(String originalAccount) {
        StringBuffer newAccount = new StringBuffer();
        char[] accountChars = originalAccount.toCharArray();
        for (int index = 0; index < accountChars.length; index++) {
            if (index > 1 && index < accountChars.length - 6) {
                newAccount.append("*");
            } else {
                newAccount.append(accountChars[index]);
            }
        }
        return newAccount.toString();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are reused only for the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Holds one row's views, which ButterKnife.bind fills through
     * OilAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView iconIv;
        @BindView(R.id.tv_type)
        TextView typeTv;
        @BindView(R.id.tv_account)
        TextView accountTv;
        @BindView(R.id.rl_root)
        RelativeLayout rootRl;

        public ViewHolder(View itemView) {

            super(itemView);
            //绑定黄油刀
            ButterKnife.bind(this, itemView);

        }
    }

}
