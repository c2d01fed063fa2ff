/*
 * Shows one article followed by its comments in a RecyclerView. Row 0 is a header with the
 * article's title, counts, date and HTML body, and every later row is one comment. The article
 * bean and the comment list come from the constructor, and a comment at adapter position p is read
 * from index p - 1 of that list. Taps on a comment row go to the listener given to
 * setOnItemClickListener, which must be set before the first tap, with the comment's list index.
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
import com.evladex.ruixiang.interaction.bean.DynamicListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Interaction > Adapters-comments
 */

public class InteractionCommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only type 0 has its own case in onCreateViewHolder. Any other value, including this 1, falls
     * to the comment row layout.
     */
    private static final int VIEW_TYPE_0 = 0;
    private static final int VIEW_TYPE_1 = 1;

    /**
     * Re-read from the parent's context on each onCreateViewHolder call.
     */
    private android.view.LayoutInflater mInflater;

    private List<CommentData.DataBean> mDatas;
    private Context mContext;

    /**
     * May be null. The header is then left showing whatever its layout holds.
     */
    private DynamicListBean.DataBean dataBean;

    public InteractionCommentsAdapter(Context context, DynamicListBean.DataBean dataBean, List<CommentData.DataBean> menuList) {
        this.mDatas = menuList;
        this.dataBean = dataBean;
        this.mContext = context;
    }

    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int pos);
    }


    /**
     * The view type equals the position (see getItemViewType), so only position 0 builds the
     * header. Positions 1, 2, 3 and on all take the default branch and inflate a comment row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        this.mInflater = android.view.LayoutInflater.from(viewGroup.getContext());

        RecyclerView.ViewHolder holder;

        switch (i) {
            case VIEW_TYPE_0:
                View view0 = this.mInflater.inflate(R.layout.interaction_comment_head, viewGroup, false);
                holder = new ViewHolderHead(view0);
                break;
            default:
                View view1 = this.mInflater.inflate(R.layout.item_interaction_comment, viewGroup, false);
                holder = new ViewHolder(view1);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof ViewHolderHead) {
            ViewHolderHead viewHolderHead = (ViewHolderHead) viewHolder;
            if (dataBean != null) {

                // Title and date are only set when non-empty, so an empty value leaves the
                // layout's own text in place.
                if (!TextUtils.isEmpty(dataBean.getTitle())) {
                    viewHolderHead.title.setText(dataBean.getTitle());
                }
                // For example, 120 clicks and 5 comments display as 120次阅读 and 5条评论.
                viewHolderHead.clickNumTv.setText(dataBean.getClicks() + "次阅读");
                viewHolderHead.commentNumTv.setText(dataBean.getComment_num() + "条评论");
                if (!TextUtils.isEmpty(dataBean.getCreate_time())) {
                    viewHolderHead.dateTv.setText(dataBean.getCreate_time());
                }

                // The body HTML is wrapped in a full page whose viewport meta tag and img rule
                // scale every image to the WebView's width, keeping its aspect ratio.
                String html = "<!DOCTYPE html>\n" +
                        "<html>\n" +
                        "<head>\n" +
                        "<meta charset=\"UTF-8\">\n" +
                        "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                        "<title>Document</title>\n" +
                        "<style>\n" +
                        "img {width: 100%;height:auto;}\n" +
                        "</style>\n" +
                        "</head>\n" +
                        "<body>" + dataBean.getContents() +
                        "</body>\n" +
                        "</html>";
                // The page is loaded from the string itself as UTF-8 text/html, with no base URL
                // and no history URL.
                viewHolderHead.content.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
            }
        } else {
            ViewHolder itemHolder = (ViewHolder) viewHolder;
            // Position 1 is the first comment, so the list index is one less than the position.
            // For example, position 3 reads mDatas.get(2).
            final CommentData.DataBean data = mDatas.get(position - 1);
            itemHolder.nameTv.setText(data.getVipname());
            itemHolder.numTv.setText(data.getThumbs() + "");
            itemHolder.timeTv.setText(data.getCreate_time());
            // Glide loads the avatar asynchronously into the circular image view, tied to the
            // adapter's context.
            Glide.with(mContext).load(data.getVipheadimg()).into(itemHolder.picIv);
            itemHolder.commentTv.setText(data.getContents());
            itemHolder.floorTv.setText("(" + data.getFloor() + "楼)");


            // A positive hasthumbs value selects the pressed like icon, and zero or less the
            // default one. Both branches set the image, so a recycled row never keeps the previous
            // comment's icon.
            if (data.getHasthumbs() > 0) {
                Glide.with(mContext).load(R.drawable.btn_dianzan_pressed).into(itemHolder.zanIv);
            } else {
                Glide.with(mContext).load(R.drawable.btn_dianzan_default).into(itemHolder.zanIv);
            }
            // The reply block is hidden for a null or empty reply and shown otherwise. Setting
            // both states keeps recycled rows correct.
            if (TextUtils.isEmpty(data.getReply())) {
                itemHolder.replyRl.setVisibility(View.GONE);
            } else {
                itemHolder.replyRl.setVisibility(View.VISIBLE);
                itemHolder.replyTv.setText(data.getReply());
            }

            itemHolder.itemBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the final parameter captured at bind time, so the listener
                    // receives the comment's list index, not the adapter position.
                    mItemClickListener.itemClick(position - 1);
                }
            });
        }
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView only reuses a
     * holder at the position it was created for. The header case in onCreateViewHolder relies on
     * position 0 mapping to type 0.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    @Override
    public int getItemCount() {
        // Adds one row for the header. A null list shows only the header, and a list of 4 comments
        // gives 5 rows.
        return mDatas == null ? 1 : mDatas.size() + 1;
    }

    /**
     * Holds the header row's views, filled from the article bean, not from the comment list.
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

        public ViewHolderHead(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds one comment row's views. The whole-row click target is itemBg, bound in
     * onBindViewHolder.
     */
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

        @BindView(R.id.tv_floor)
        TextView floorTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
