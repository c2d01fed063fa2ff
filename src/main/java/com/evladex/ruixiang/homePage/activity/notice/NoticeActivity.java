/*
 * Shows a paged list of notices with pull-to-refresh and load-more, and marks a notice read when
 * it is tapped. initData creates the model and requests page 1. Every list request and click
 * request reports back through the single responseListener, which tells the two apart by the what
 * code. The list field is the same object the adapter renders, so responses change it in place and
 * then notify the adapter. currentPage, the isRefresh/isLodeMore flags and currentPosition carry
 * state from each request to its response.
 */
package com.evladex.ruixiang.homePage.activity.notice;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.BaseRecyclerAdapter;
import com.evladex.ruixiang.base.BaseRecyclerHolder;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.bean.NoticeListBean;
import com.evladex.ruixiang.homePage.model.NoticeModel;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends BaseActivity {
    /**
     * Backing list handed to the adapter by reference. It is cleared on refresh and appended to
     * otherwise, but never replaced, so the adapter keeps seeing it.
     */
    private List<NoticeListBean.DataBean> noticeList = new ArrayList<>();

    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.swipelayout)
    SwipeToLoadLayout swipelayout;
    private BaseRecyclerAdapter<NoticeListBean.DataBean> adapter;
    private NoticeModel noticeModel;
    /**
     * Set by the swipe listeners so onSucceed knows whether to clear the list (refresh) or append
     * to it (load more). Neither flag is set for the first load, which appends to the empty list.
     */
    private boolean isRefresh, isLodeMore;
    private LinearLayout llEmpty;
    /**
     * Next page to request, advanced after each parsed list response. Example: the first load asks
     * for page 1 and leaves 2, load more asks for 2 and leaves 3, and a refresh resets to 1 and
     * leaves 2.
     */
    private int currentPage = 1;

    /**
     * Row of the last tapped notice, read back when the click response arrives. Only one is kept,
     * so if two taps are in flight, both responses mark the later row.
     */
    private int currentPosition=0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("通知");
    }

    @Override
    protected void initData() {
        noticeModel = new NoticeModel();
        noticeModel.setDataResponseListener(responseListener);
        noticeModel.getNoticeList(currentPage);
    }

    @Override
    protected void initView() {
        llEmpty = findViewById(R.id.empty);
        // Each row hides the see-more area and the title view. It shows the notice title with a
        // read marker (is_read 1 reads as read, any other value as unread), the message and the
        // creation time.
        adapter = new BaseRecyclerAdapter<NoticeListBean.DataBean>(NoticeActivity.this, noticeList, R.layout.recyitem_systemnotice) {
            @Override
            public void convert(BaseRecyclerHolder holder, NoticeListBean.DataBean item, int position, boolean isScrolling) {
                holder.getView(R.id.rl_see_more).setVisibility(View.GONE);
                holder.getView(R.id.tv_title).setVisibility(View.GONE);
                holder.setText(R.id.tv_type,item.getTitle()+"("+ (item.getIs_read()==1?"已读":"未读")+")");
                holder.setText(R.id.tv_content, item.getMsg());
                holder.setText(R.id.tv_time, item.getCreate_time());
            }
        };
        swipeTarget.setLayoutManager(new LinearLayoutManager(NoticeActivity.this));
        swipeTarget.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {
                currentPosition=position;
                // This only sends the request; the read flag is set in onSucceed once the server
                // answers.
                noticeModel.getNoticeClick(noticeList.get(position).getId());
            }
        });
        swipelayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                // Refresh restarts at page 1. The list is cleared only when the response arrives,
                // so the old rows stay visible in the meantime.
                currentPage = 1;
                noticeModel.getNoticeList(currentPage);
            }
        });
        swipelayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isLodeMore = true;
                // Load more asks for currentPage as it stands, which the previous successful
                // response has already advanced.
                noticeModel.getNoticeList(currentPage);
            }
        });
    }

    private MyBaseModel.OnDataResponseListener responseListener = new MyBaseModel.OnDataResponseListener() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, String response) {
            // List response: parse it, settle whichever spinner is active, merge the rows, toggle
            // the empty view, then advance the page.
            if (what == Constance.GET_NOTICE_LIST) {
                try {
                    NoticeListBean noticeListBean = JSON.parseObject(response, NoticeListBean.class);
                    //判断刷新
                    if (isRefresh) {
                        isRefresh = false;
                        swipelayout.setRefreshing(false);
                        noticeList.clear();
                    } else if (isLodeMore) {
                        isLodeMore = false;
                        swipelayout.setLoadingMore(false);
                    }
                    // A missing or empty data array adds nothing, but the page counter still
                    // advances below.
                    if (noticeListBean.getData() != null && noticeListBean.getData().size() > 0) {
                        noticeList.addAll(noticeListBean.getData());
                    }
                    adapter.notifyDataSetChanged();
                    // The empty view covers both a first load with no notices and a refresh that
                    // returns none.
                    if (noticeList.size() == 0) {
                        llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        llEmpty.setVisibility(View.GONE);
                    }
                    currentPage++;
                } catch (Exception e) {
                    e.printStackTrace();
                    isRefresh = false;
                    isLodeMore = false;
                    swipelayout.setRefreshing(false);
                    swipelayout.setLoadingMore(false);
                }
            } else if (what == Constance.GET_NOTICE_CLICK) {
                // Bounds check, because a refresh can shrink the list between the tap and this
                // response.
                if (currentPosition < noticeList.size()) {
                    noticeList.get(currentPosition).setIs_read(1);
                    adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onFailed(int what, String response) {
            // Only list failures need cleanup; a failed click request leaves the row marked
            // unread.
            if (what == Constance.GET_NOTICE_LIST) {
                isRefresh = false;
                isLodeMore = false;
                swipelayout.setRefreshing(false);
                swipelayout.setLoadingMore(false);
            }
        }

        @Override
        public void onFinish(int what) {

        }
    };
}
