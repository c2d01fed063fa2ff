/*
 * Fills RecyclerView rows from a list of payment entries: each row shows a masked account, a
 * masked payer name, and a type label with an icon chosen from the entry's numeric type. The list
 * given to the constructor is kept by reference and read on every bind. A tap on a row's root
 * layout passes the row position to the listener from setOnItemClickListener.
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

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.LivingPaymentBean;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.List;

public class LivingPaymentAdapter extends RecyclerView.Adapter<LivingPaymentAdapter.ViewHolder>{

    private List<LivingPaymentBean.LivingPaymentDataBean> mDatas;
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;

    public LivingPaymentAdapter(Context context,  List<LivingPaymentBean.LivingPaymentDataBean> menuList) {
        this.mDatas = menuList;
        this.mContext = context;
    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        mInflater = LayoutInflater.from(viewGroup.getContext());
        return new ViewHolder(mInflater.inflate(R.layout.item_living_payment, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        LivingPaymentBean.LivingPaymentDataBean menu = mDatas.get(position);
        viewHolder.accountTv.setText(getAccountString(menu.getPayaccount()));
        viewHolder.nameTv.setText(getNameString(menu.getPayname()));
        setTypeAndIconString(viewHolder.typeTv, viewHolder.iconIv, menu.getType());
        // The listener must be set before any row is tapped, because the click calls it without a
        // null check; it receives the position captured when this row was bound.
        viewHolder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.itemClick(position);
            }
        });
    }

    /**
     * 缴费账号样式
     * @param account
     * @return
     */
    private String getAccountString(String account){
        // Keeps the first two and last four characters around "**", so "abcdefgh" becomes
        // "ab**efgh". Four or fewer characters get "**" as a prefix, so "abc" gives "**abc", and
        // null gives just "**".
        StringBuffer sb = new StringBuffer();
        if(account != null && !"".equals(account) && account.length() > 4){
            sb.append(account.substring(0, 2)).append("**").append(account.substring(account.length()-4, account.length()));
        }else{
            sb.append("**").append(account == null ? "" : account);
        }
        return sb.toString();
    }

    /**
     * 缴费人名称样式
     * @param name
     * @return
     */
    private String getNameString(String name){
        // Replaces only the first character with "*", so "abc" becomes "*bc" and a one-character
        // name becomes "*"; null or empty yields an empty string.
        StringBuffer sb = new StringBuffer();
        if(name != null && !"".equals(name)){
            sb.append("*").append(name.substring(1, name.length()));
        }
        return sb.toString();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView reuses a holder
        // only for the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.rl_root)
        RelativeLayout rootRl;
        @BindView(R.id.iv_icon)
        ImageView iconIv;
        @BindView(R.id.tv_account)
        TextView accountTv;
        @BindView(R.id.tv_type)
        TextView typeTv;
        @BindView(R.id.tv_name)
        TextView nameTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 设置缴费类型和图标
     * @param nameView
     * @param icon
     * @param type
     */
    private void setTypeAndIconString(TextView nameView, ImageView icon, int type){
        // Types 5, 6 and 7 each set a fixed label and a drawable; any other type leaves the label
        // empty and passes resource id 0 to the icon.
        String typeStr = "";
        int id = 0;
        switch (type){
            case 5:
                typeStr = "水费";
                id = R.drawable.icon_shuifei;
                break;
            case 6:
                typeStr = "电费";
                id = R.drawable.icon_dianfei;
                break;
            case 7:
                typeStr = "燃气费";
                id = R.drawable.icon_ranqifei;
                break;
        }
        nameView.setText(typeStr);
        icon.setImageResource(id);
    }

}
