/*
 * Holds a single Banner view for a RecyclerView row; ButterKnife looks it up by id when the
 * constructor binds the holder.
 */
package com.evladex.ruixiang.homePage.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.ruixiang.R;
import com.youth.banner.Banner;

public class ViewHolderBanner extends RecyclerView.ViewHolder {

    @BindView(R.id.banner)
    public Banner banner;

    public ViewHolderBanner(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
