/*
 * Holds the four ActivityItemView slots of a marketing row as public fields, bound by id from the
 * row view when the constructor runs ButterKnife.bind.
 */
package com.evladex.ruixiang.homePage.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.view.ActivityItemView;

public class ViewHolderMarketing extends RecyclerView.ViewHolder implements View.OnClickListener{

    /**
     * The slots are named itemView1 to itemView4; the inherited itemView field still refers to the
     * whole row.
     */
    @BindView(R.id.action_1)
    public ActivityItemView itemView1;
    @BindView(R.id.action_2)
    public ActivityItemView itemView2;
    @BindView(R.id.action_3)
    public ActivityItemView itemView3;
    @BindView(R.id.action_4)
    public ActivityItemView itemView4;

    public ViewHolderMarketing(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onClick(View v) {

    }
}
