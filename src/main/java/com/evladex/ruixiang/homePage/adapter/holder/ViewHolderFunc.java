package com.evladex.ruixiang.homePage.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evladex.ruixiang.R;

/**
 * Holder for the home page's function row: the grid of service icons.
 */
public class ViewHolderFunc extends RecyclerView.ViewHolder {

    @BindView(R.id.rl_root_menu)
    public LinearLayout rootMenuRl;
    @BindView(R.id.rv_menu)
    public RecyclerView recyclerView;

    public ViewHolderFunc(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
