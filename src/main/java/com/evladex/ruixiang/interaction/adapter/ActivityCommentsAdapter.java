/*
 * Lists comments in a RecyclerView, one item_interaction_comment row per CommentData.DataBean.
 * onCreateViewHolder inflates the row and ButterKnife binds its views in the ViewHolder
 * constructor. onBindViewHolder copies the name, like count, time, avatar, text, like icon and
 * optional reply into it. Taps on the row background go to the listener set through
 * setOnItemClickListener.
 */
package com.evladex.ruixiang.interaction.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.interaction.bean.CommentData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ActivityCommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private List<CommentData.DataBean> mDatas;
    private Context mContext;

    /**
     * 设置回调监听
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    private OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    /**
     * The list is held by reference, so the caller edits it and calls notifyDataSetChanged.
     */
    public ActivityCommentsAdapter(Context context, List<CommentData.DataBean> menuList) {
        mDatas = menuList;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        mInflater = LayoutInflater.from(viewGroup.getContext());
        return new ViewHolder(mInflater.inflate(R.layout.item_interaction_comment, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        // The cast holds because onCreateViewHolder only returns ViewHolder.
        ViewHolder holder = (ViewHolder) viewHolder;

        CommentData.DataBean data = mDatas.get(position);

        holder.nameTv.setText(data.getVipname());
        // Appending an empty string turns the count into text; setText with a bare int would be
        // read as a string resource id.
        holder.numTv.setText(data.getThumbs() + "");
        holder.timeTv.setText(data.getCreate_time());
        Glide.with(mContext).load(data.getVipheadimg()).into(holder.picIv);
        holder.commentTv.setText(data.getContents());

        // Any positive hasthumbs shows the pressed icon; 0 or below shows the default one.
        if (data.getHasthumbs() > 0) {
            Glide.with(mContext).load(R.drawable.btn_dianzan_pressed).into(holder.zanIv);
        } else {
            Glide.with(mContext).load(R.drawable.btn_dianzan_default).into(holder.zanIv);
        }
        // Visibility is set in both branches, so a rebound row never keeps the reply block from an
        // earlier bind.
        if (TextUtils.isEmpty(data.getReply())) {
            holder.replyRl.setVisibility(View.GONE);
        } else {
            holder.replyRl.setVisibility(View.VISIBLE);
            holder.replyTv.setText(data.getReply());
        }
        holder.itemBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check, so a listener must be set before any row is tapped. The
                // position is the one captured at bind time.
                mItemClickListener.itemClick(position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder is reused only for
        // the same position; e.g. a holder made for row 3 is never recycled into row 5.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_data_bg)
        View itemBg;
        @BindView(R.id.iv_pic)
        CircleImageView picIv;
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.tv_time)
        TextView timeTv;
        @BindView(R.id.tv_num)
        TextView numTv;
        @BindView(R.id.iv_zan)
        ImageView zanIv;
        @BindView(R.id.tv_comment)
        TextView commentTv;
        @BindView(R.id.rl_reply)
        RelativeLayout replyRl;
        @BindView(R.id.tv_reply_content)
        TextView replyTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Header holder for the title, click and comment counts, date and web content; this adapter's
     * onCreateViewHolder does not create it.
     */
    class ViewHolderHead extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView title;
        @BindView(R.id.tv_num)
        TextView clickNumTv;
        @BindView(R.id.tv_comment_num)
        TextView commentNumTv;
        @BindView(R.id.tv_date)
        TextView dateTv;
        @BindView(R.id.webview)
        WebView content;

        public ViewHolderHead(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
