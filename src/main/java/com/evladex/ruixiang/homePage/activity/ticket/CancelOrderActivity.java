/*
 * Shows a list of preset cancellation reasons in a RecyclerView, with a footer holding a free-text
 * field for the user's own reason. initView fills dataList, wraps it in TicketReturnReasonAdapter,
 * attaches the footer, then gives reasonRv a vertical linear layout manager and the adapter.
 * reasonRv is filled by CancelOrderActivity_ViewBinding from R.id.rv_reason.
 */
package com.evladex.ruixiang.homePage.activity.ticket;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.homePage.adapter.ticket.TicketReturnReasonAdapter;
import com.evladex.ruixiang.homePage.bean.Category;

import java.util.ArrayList;
import java.util.List;

public class CancelOrderActivity extends BaseActivity {

    @BindView(R.id.rv_reason)
    RecyclerView reasonRv;
    private EditText reasonEt;
    /**
     * Every reason is added with its flag set to false, so the list opens with nothing selected.
     * The adapter is built on this same list.
     */
    private List<Category.MenuItem> dataList = new ArrayList<>();
    private TicketReturnReasonAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_order;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("订单详情");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        dataList.add(new Category.MenuItem("行程有变",false));
        dataList.add(new Category.MenuItem("门票预定错误",false));
        dataList.add(new Category.MenuItem("价格不优惠",false));
        dataList.add(new Category.MenuItem("未收到入园凭证",false));
        dataList.add(new Category.MenuItem("景区闭园",false));
        dataList.add(new Category.MenuItem("天气原因",false));
        dataList.add(new Category.MenuItem("其他原因",false));
        mAdapter = new TicketReturnReasonAdapter(dataList);
        // The footer is inflated with no parent, and reasonEt keeps a handle to its text field.
        View footView = View.inflate(this,R.layout.bottom_cancel_order_reason,null);
        reasonEt = footView.findViewById(R.id.et_reason);
        mAdapter.addFooterView(footView);
        reasonRv.setLayoutManager(new LinearLayoutManager(this));
        reasonRv.setAdapter(mAdapter);
    }

}
