/*
 * Shows the price options of a PhoneCostRsp entry as tappable tiles, each with a face value and a
 * selling price in 元. onCreateViewHolder inflates item_recharge_info, and onBindViewHolder fills
 * each tile from the PriceArrBean at that position. Each tile gets two listeners: a touch listener
 * that swaps the background and text colours while the finger is down, and a click listener that
 * reports the position to this class's OnItemClickListener. The touch listener returns false, so
 * the view still handles the events itself and the click fires after the highlight.
 */
package com.evladex.ruixiang.homePage.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.PhoneCostRsp;

import java.util.List;

public class RechargeInfoAdapter extends RecyclerView.Adapter<RechargeInfoAdapter.ViewHolder> {

    /**
     * The options shown; a null list gives zero tiles.
     */
    private List<PhoneCostRsp.DataBean.PriceArrBean> mDatas;

    private LayoutInflater mInflater;

    private Context mContext;

    /**
     * Told the tapped position on each click; it must be set before a tile is tapped.
     */
    private OnItemClickListener mItemClickListener;

    public RechargeInfoAdapter(Context context, List<PhoneCostRsp.DataBean.PriceArrBean> menuList) {
        this.mDatas = menuList;
        this.mContext = context;

    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    /** 自定义的ViewHolder，持有每个Item的的所有界面元素 */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_amount)
        TextView amountTv;
        @BindView(R.id.tv_price)
        TextView priceTv;
        @BindView(R.id.rl_root)
        RelativeLayout rootRl;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        mInflater = LayoutInflater.from(viewGroup.getContext());
        return new ViewHolder(mInflater.inflate(R.layout.item_recharge_info, viewGroup, false));
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        PhoneCostRsp.DataBean.PriceArrBean menu = mDatas.get(position);

        // A value of 50 shows as "50元".
        viewHolder.amountTv.setText(menu.getValue() + "元");
        // The label is literal text, so a price of 48 reads "售价：48元".
        viewHolder.priceTv.setText("售价：" + menu.getPrice() + "元");
        viewHolder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.itemClick(position);
            }
        });
        // Sets the selected background and white text on ACTION_DOWN. It restores the unselected
        // background and the blue and grey text on ACTION_UP or ACTION_CANCEL.
        viewHolder.rootRl.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // A press gives the tile its selected background and makes both labels white.
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setBackgroundResource(R.drawable.bg_recharge_selected);
                    viewHolder.amountTv.setTextColor(mContext.getResources().getColor(R.color.white));
                    viewHolder.priceTv.setTextColor(mContext.getResources().getColor(R.color.white));
                }
                else if(event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    v.setBackgroundResource(R.drawable.bg_recharge_unselected);
                    viewHolder.amountTv.setTextColor(mContext.getResources().getColor(R.color.color_508cfd));
                    viewHolder.priceTv.setTextColor(mContext.getResources().getColor(R.color.color_a3a2a2));
                }
                // Returning false leaves the event unconsumed, so the view's default handling
                // still runs and turns the down/up pair into the click set above.
                return false;
            }
        });


    }

    @Override
    public int getItemViewType(int position) {
        // The position serves as the view type; onCreateViewHolder inflates the same layout for
        // every type.
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Called with the tile's bound position when the tile is clicked.
     */
    public interface OnItemClickListener {
        void itemClick(int position);
    }

}
