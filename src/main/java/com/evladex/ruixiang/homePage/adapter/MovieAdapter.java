/*
 * Shows a list of hot-movie entries in a RecyclerView, one item_movie_hot row per entry.
 * onCreateViewHolder inflates a row and the ViewHolder binds its views. onBindViewHolder copies
 * the entry's image, name, category, star and score into the row, and shows the version only when
 * it is present. It also colours and labels the state button from the entry's show-status text,
 * and places the version right of or below the name by their combined length. Row taps go to the
 * listener from setOnItemClickListener; state-button taps on a buyable entry call back into the
 * MaoyanActivity held as the context.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.activity.maoyan.MaoyanActivity;
import com.evladex.ruixiang.homePage.bean.MovieListRsp;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.List;

public class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;
    /**
     * Entries are shown in list order; getItemCount treats a null list as empty.
     */
    private List<MovieListRsp.DataBean.HotMoviesBean> mDatas;


    public MovieAdapter(Context context, List<MovieListRsp.DataBean.HotMoviesBean> menuList) {
        this.mDatas = menuList;
        this.mContext = context;
    }

    /**
     * Must be set before any row root is tapped, because the click handler calls it without a null
     * check.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The inflater comes from the parent's context rather than mContext, and it is replaced on
        // every call.
        mInflater = LayoutInflater.from(viewGroup.getContext());
        ViewHolder viewHolder = new ViewHolder(mInflater.inflate(R.layout.item_movie_hot, viewGroup, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // position indexes mDatas directly, because this adapter has no header rows.
        final MovieListRsp.DataBean.HotMoviesBean entity = mDatas.get(position);

        Glide.with(mContext).load(entity.getImg()).into(viewHolder.pictureIv);
        viewHolder.nameTv.setText(entity.getName());
        viewHolder.typeTv.setText(entity.getCategory());
        viewHolder.actorTv.setText(entity.getStar());
        viewHolder.scoreTv.setText(entity.getSc());
        // INVISIBLE hides the date but keeps its space in the layout.
        viewHolder.dateTv.setVisibility(View.INVISIBLE);

        // Both branches set visibility, so a row never keeps the version state of a previous bind.
        if (TextUtils.isEmpty(entity.getVer())) {
            viewHolder.versionTv.setVisibility(View.GONE);
        } else {
            viewHolder.versionTv.setVisibility(View.VISIBLE);
            viewHolder.versionTv.setText(entity.getVer());
        }

        //按钮状态
        int state = -1;
        // The show-status text picks the state: the first label gives 0, the second gives 1, and
        // the third label or any other text gives 2. getShowstval must not be null, because a
        // switch on a null String throws.
        switch (entity.getShowstval()) {
            case "购票":
                state = 0;
                break;
            case "预售":
                state = 1;
                break;
            case "即将上映":
            default:
                state = 2;
                break;
        }
        // These defaults equal state 2's colours; the switch below assigns both values for every
        // state.
        @ColorRes int colorNormal = R.color.color_f4b34c;
        @ColorRes int colorPressed = R.color.color_95f4b34c;

        switch (state) {
            case 0:
                colorNormal = R.color.color_508cfd;
                colorPressed = R.color.color_95508cfd;
                break;
            case 1:
                colorNormal = R.color.color_fa4070;
                colorPressed = R.color.color_95fa4070;
                break;
            case 2:
            default:
                colorNormal = R.color.color_f4b34c;
                colorPressed = R.color.color_95f4b34c;
                break;
        }
        // The button gets a normal and a pressed colour resource for its state, and the raw status
        // text as its label.
        viewHolder.stateBtn.setNormalColor(colorNormal);
        viewHolder.stateBtn.setPressedColor(colorPressed);
        viewHolder.stateBtn.setText(entity.getShowstval());

        viewHolder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound.
                mItemClickListener.itemClick(position);
            }
        });
        viewHolder.stateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only entries whose canbuy is 1 react. mContext must be a MaoyanActivity, because
                // the call casts it and passes 1 and the entry id to switchToPosition.
                if (entity.getCanbuy() == 1) {
                    ((MaoyanActivity) mContext).switchToPosition(1,entity.getId());
                }
            }
        });

        //名称加版本号过长时版本号换行显示
        int verLength=0;
        // verLength stays 0 when the entry has no version.
        if (!TextUtils.isEmpty(entity.getVer()))
            verLength = entity.getVer().length();

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.versionTv.getLayoutParams();
        // Example: a 15-character name with a 3-character version gives 18 > 17, so the version
        // goes below tv_name. With a 2-character version the total is 17, which is not above 17,
        // so it sits right of the name.
        if (entity.getName().length()+verLength>17){
            params.addRule(RelativeLayout.BELOW, R.id.tv_name);
        }else {
            params.addRule(RelativeLayout.RIGHT_OF, R.id.tv_name);
        }
        // Reapplies the edited params so the new rule takes effect.
        viewHolder.versionTv.setLayoutParams(params);

    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView pools holders per position
        // instead of sharing them across rows.
        return position;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_root)
        RelativeLayout rootRl;
        @BindView(R.id.iv_picture)
        ImageView pictureIv;
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.tv_type)
        TextView typeTv;
        @BindView(R.id.tv_actor)
        TextView actorTv;
        @BindView(R.id.tv_date)
        TextView dateTv;
        @BindView(R.id.tv_score)
        TextView scoreTv;
        @BindView(R.id.btn_state)
        ButtonStyle stateBtn;
        @BindView(R.id.tv_version)
        TextView versionTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
