/*
 * Lists comments for a shop in a vertical RecyclerView. The rows come from a list filled in
 * initView, and initData loads nothing, so the screen shows only what initView adds.
 */
package com.evladex.ruixiang.homePage.activity.shop;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.homePage.adapter.shop.CommentAdapter;
import com.evladex.ruixiang.homePage.bean.shop.ShopDetailBean;

import java.util.ArrayList;
import java.util.List;

public class CommentListActivity extends BaseActivity {


    @BindView(R.id.rv_comment)
    RecyclerView recyclerView;
    private CommentAdapter commentAdapter;
    private List<ShopDetailBean.CommentBean> commentBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("全部评论");
    }

    @Override
    protected void initView() {
        // Four default-constructed beans are added, so the list always shows exactly four rows,
        // whatever their empty fields render as.
        commentBeanList.add(new ShopDetailBean.CommentBean());
        commentBeanList.add(new ShopDetailBean.CommentBean());
        commentBeanList.add(new ShopDetailBean.CommentBean());
        commentBeanList.add(new ShopDetailBean.CommentBean());
        // The adapter is built only after the list has been filled, so the four rows are there on
        // the first layout with no notify call needed.
        commentAdapter = new CommentAdapter(this, commentBeanList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commentAdapter);
    }

    @Override
    protected void initData() {

    }
}
