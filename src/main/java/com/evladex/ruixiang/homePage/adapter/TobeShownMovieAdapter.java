/*
 * Lists upcoming films in sections: header rows show a month label, and content rows show a film's
 * poster, name, category, cast, release text, optional version tag and a status button. The button
 * colour depends on the status text. A tap opens a page in the hosting MaoyanActivity when the
 * film can be bought. The version tag moves below the name when the name and tag together are
 * long.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.activity.maoyan.MaoyanActivity;
import com.evladex.ruixiang.homePage.bean.MovieListRsp;

import java.util.List;

public class TobeShownMovieAdapter extends BaseSectionQuickAdapter<MovieListRsp.MovieList, BaseViewHolder> {
    public TobeShownMovieAdapter(
            int layoutResId, int sectionHeadResId, List<MovieListRsp.MovieList> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, final MovieListRsp.MovieList item) {
        // Header rows only carry the header text, and no film is read for them.
        helper.setText(R.id.tv_month, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, MovieListRsp.MovieList item) {
        // Every non-header item must carry a HotMoviesBean in t, or reading t throws.
        final MovieListRsp.DataBean.HotMoviesBean data = item.t;
        Glide.with(mContext).load(data.getImg()).into((ImageView) helper.getView(R.id.iv_picture));
        helper.setText(R.id.tv_name, data.getName());
        helper.setText(R.id.tv_type, data.getCategory());
        helper.setText(R.id.tv_actor, data.getStar());
        helper.setText(R.id.tv_date, data.getRt() + "上映");
        // setVisible(false) makes the score views invisible while they still take their space,
        // unlike setGone.
        helper.setVisible(R.id.tv_score, false);
        helper.setVisible(R.id.score, false);
        if (TextUtils.isEmpty(data.getVer())) {
            // Here setGone(false) removes the version tag from the layout entirely when the film
            // has no version.
            helper.setGone(R.id.tv_version, false);
        } else {
            helper.setGone(R.id.tv_version, true);
            helper.setText(R.id.tv_version, data.getVer());
        }
        helper.setText(R.id.btn_state, data.getShowstval());
        // The switch goes by the exact status text. 即将上映 (coming soon) and any unknown text both
        // get the amber colours, 购票 (buy) gets blue, and 预售 (pre-sale) gets pink.
        switch (data.getShowstval()){
            case "即将上映":
                ((ButtonStyle) helper.getView(R.id.btn_state)).setNormalColor(R.color.color_f4b34c);
                ((ButtonStyle) helper.getView(R.id.btn_state)).setPressedColor(R.color.color_95f4b34c);
                break;
            case "购票":
                ((ButtonStyle) helper.getView(R.id.btn_state)).setNormalColor(R.color.color_508cfd);
                ((ButtonStyle) helper.getView(R.id.btn_state)).setPressedColor(R.color.color_95508cfd);
                break;
            case "预售":
                ((ButtonStyle) helper.getView(R.id.btn_state)).setNormalColor(R.color.color_fa4070);
                ((ButtonStyle) helper.getView(R.id.btn_state)).setPressedColor(R.color.color_95fa4070);
                break;
            default:
                ((ButtonStyle) helper.getView(R.id.btn_state)).setNormalColor(R.color.color_f4b34c);
                ((ButtonStyle) helper.getView(R.id.btn_state)).setPressedColor(R.color.color_95f4b34c);
                break;
        }
        helper.getView(R.id.btn_state).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only canbuy 1 reacts, and mContext must be a MaoyanActivity for the cast to
                // work. Page 1 is opened with this film's id.
                if(data.getCanbuy() == 1){//是
                    ((MaoyanActivity) mContext).switchToPosition(1,data.getId());
                }
            }
        });
        //设置布局
        int verLength;
        // A missing version counts as length 0 for the layout check below.
        if (TextUtils.isEmpty(data.getVer())){
            verLength = 0;
        }else{
            verLength = data.getVer().length();
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) helper.getView(R.id.tv_version).getLayoutParams();
        // Once name and version are over 17 characters together, the tag goes on the next line.
        // For example, a 12-character name with a 7-character tag gives 19, so the tag goes below.
        if(data.getName().length() + verLength > 17){
            // Each branch clears the rule set by the other branch. Recycled views keep their old
            // layout params, and leaving both rules set would combine them.
            layoutParams.addRule(RelativeLayout.RIGHT_OF, 0);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.tv_name);
        }else{
            layoutParams.addRule(RelativeLayout.BELOW, 0);
            layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_name);
        }
        // The changed params are set back on the view so the new rules take effect.
        helper.getView(R.id.tv_version).setLayoutParams(layoutParams);
    }
}
