/*
 * Holds a notice row with two entries, each with a title, a time and its own container, plus a
 * root container. After ButterKnife binds the fields, the constructor makes the holder itself the
 * root's click listener, so taps on the row reach onClick.
 */
package com.evladex.ruixiang.homePage.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.ruixiang.R;

public class ViewHolderNotice extends RecyclerView.ViewHolder implements View.OnClickListener{

    @BindView(R.id.rl_root_notice)
    RelativeLayout rootRl;
    @BindView(R.id.tv_first_title)
    public TextView firstTitleTv;
    @BindView(R.id.tv_first_time)
    public TextView firstTimeTv;
    @BindView(R.id.rl_first)
    public RelativeLayout firstRl;
    @BindView(R.id.tv_second_title)
    public TextView secondTitleTv;
    @BindView(R.id.tv_second_time)
    public TextView secondTimeTv;
    @BindView(R.id.rl_second)
    public RelativeLayout secondRl;

    public ViewHolderNotice(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // ButterKnife.bind must run before this line, or rootRl would still be null when the
        // listener is set.
        rootRl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }
}
