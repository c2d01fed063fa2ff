/*
 * Shows a merchant detail screen. initView fills a new ShopDetailBean with three
 * default-constructed comment entries and hands it to ShopDetailAdapter in a vertical list.
 * initData loads nothing, and the commit button opens CommentActivity.
 */
package com.evladex.ruixiang.homePage.activity.shop;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.homePage.adapter.shop.ShopDetailAdapter;
import com.evladex.ruixiang.homePage.bean.shop.ShopDetailBean;

import java.util.ArrayList;

public class ShopDetailActivity extends BaseActivity {

    @BindView(R.id.rv_comment)
    RecyclerView recyclerView;

    private ShopDetailBean shopDetailBean;

    private ShopDetailAdapter shopDetailAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("商户详情");
    }

    @Override
    protected void initView() {
        // The bean is built locally rather than loaded, so the adapter only ever sees these
        // default comment objects.
        shopDetailBean = new ShopDetailBean();
        shopDetailBean.setCommentList(new ArrayList<>());
        shopDetailBean.getCommentList().add(new ShopDetailBean.CommentBean());
        shopDetailBean.getCommentList().add(new ShopDetailBean.CommentBean());
        shopDetailBean.getCommentList().add(new ShopDetailBean.CommentBean());
        shopDetailAdapter = new ShopDetailAdapter(this, shopDetailBean);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(shopDetailAdapter);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // The comment screen is opened with no extras, so it receives no merchant data
                // from here.
                toActivity(CommentActivity.class);
                break;
        }
    }
}
