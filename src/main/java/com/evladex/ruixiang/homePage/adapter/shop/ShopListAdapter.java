/*
 * Lists merchants in a RecyclerView, one item_shop_list row per entry, showing the name, address
 * and phone, plus a special icon when the merchant's show_special flag is 1. The adapter does not
 * handle taps itself: three areas of each row report to an OnItemClickListener with a type code
 * and the row position, and the caller decides what each does. The listener must be set through
 * setOnItemClickListener before any row is tapped.
 */
package com.evladex.ruixiang.homePage.adapter.shop;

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
import com.evladex.ruixiang.homePage.bean.shop.ShopIndexBean;

import java.util.List;

public class ShopListAdapter extends RecyclerView.Adapter<ShopListAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * The list is kept by reference; a null list counts as zero rows.
     */
    private List<ShopIndexBean.DataBean.MerchantListBean> mDatas;

    private OnItemClickListener mItemClickListener;

    private Context mContext;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public ShopListAdapter(Context context, List<ShopIndexBean.DataBean.MerchantListBean> menuList) {
        mDatas = menuList;
        mContext = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mInflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(mInflater.inflate(R.layout.item_shop_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // position must be a valid index into mDatas, because get is called directly.
        ShopIndexBean.DataBean.MerchantListBean merchantListBean = mDatas.get(position);
        viewHolder.nameTv.setText(merchantListBean.getName());
        viewHolder.addressTv.setText(merchantListBean.getAddress());
        viewHolder.phoneTv.setText(merchantListBean.getTel());
        // Any value other than 1 hides the icon with GONE, so it takes no space. Both branches set
        // visibility, so a reused holder never keeps an old state.
        if (merchantListBean.getShow_special() == 1) {
            viewHolder.specialIv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.specialIv.setVisibility(View.GONE);
        }
        // Type codes are 1 for the go text, 0 for the whole row and 2 for the phone number; the
        // position passed is the one captured at bind time.
        viewHolder.goTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mItemClickListener is not null-checked, so a listener must be set before this
                // runs.
                mItemClickListener.itemClick(1, position);
            }
        });
        viewHolder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.itemClick(0, position);
            }
        });

        viewHolder.phoneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.itemClick(2, position);
            }
        });
    }

    /**
     * Returning the position gives each row its own view type, so a holder is only reused for the
     * same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.tv_address)
        TextView addressTv;
        @BindView(R.id.tv_phone)
        TextView phoneTv;
        @BindView(R.id.tv_go)
        TextView goTv;
        @BindView(R.id.iv_special)
        ImageView specialIv;
        @BindView(R.id.rl_root)
        RelativeLayout rootRl;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * type is 0, 1 or 2 as set in onBindViewHolder, and position indexes the list given to the
     * constructor.
     */
    public interface OnItemClickListener {
        void itemClick(int type, int position);
    }
}
