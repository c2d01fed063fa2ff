/*
 * Shows the detail of one item, a trend when the intent's news_type is 1 and a headline otherwise,
 * with its comments, a comment box and per-comment likes. setmTitle reads type and id from the
 * intent. initData then builds a DynamicModel, registers the listener and requests the detail, the
 * comment list and a click count. Every response comes back through that listener, keyed by a
 * request code. Detail and comment results are written into dataBean and commentList, the same
 * objects the adapter was built on, and a successful like requests the comment list again so like
 * states come from the server.
 */
package com.evladex.ruixiang.interaction.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.BeanUtil;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.SoftInputUtil;
import com.evladex.ruixiang.Utils.statusbarutil.ListUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.view.window.PromptWindow;
import com.evladex.ruixiang.interaction.adapter.InteractionCommentsAdapter;
import com.evladex.ruixiang.interaction.bean.CommentData;
import com.evladex.ruixiang.interaction.bean.DynamicBean;
import com.evladex.ruixiang.interaction.bean.DynamicListBean;
import com.evladex.ruixiang.interaction.model.DynamicModel;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯头条详情
 */
public class NewDetailActivity extends BaseActivity{

    @BindView(R.id.recyview)
    RecyclerView recyview;

    private InteractionCommentsAdapter mAdapter;
    //1为动态，否则为头条
    private int type;
    /**
     * Item id from the news_id extra, 0 when missing; it is sent with type on every request.
     */
    private int id;
    private DynamicModel dynamicModel;
    /**
     * Never reassigned: the adapter gets this instance once, so the detail response is applied to
     * it through BeanUtil.convertJavaBean instead of replacing the reference.
     */
    private DynamicListBean.DataBean dataBean = new DynamicListBean.DataBean();
    /**
     * The same list object the adapter reads; responses clear and refill it in place.
     */
    private List<CommentData.DataBean> commentList = new ArrayList<>();
    private int currentPos;
    /**
     * Created on first need and reused for both the success and failure prompt after posting a
     * comment.
     */
    private PromptWindow promptWindow;
    @BindView(R.id.et_comment)
    EditText commentEt;

    @Override
    protected int getLayoutId() {
        return R.layout.interaction_new_detail;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        type = getIntent().getIntExtra("news_type",1);
        id = getIntent().getIntExtra("news_id",0);
        iv_left.setVisibility(View.VISIBLE);
        if(type == 1){
            tv_title.setText(getResources().getString(R.string.interaction_title_trend_detail));
        }else {
            tv_title.setText(getResources().getString(R.string.interaction_title_new_detail));
        }
    }

    @Override
    protected void initData() {
        dynamicModel = new DynamicModel();
        dynamicModel.setDataResponseListener(listener);
        dynamicModel.getDynamicDetail(type,id);
        dynamicModel.getDynamicComment(type,id);
        dynamicModel.addClick(type,id);
    }

    @Override
    protected void initView() {

        // Builds the adapter once; a repeated call only refreshes the rows bound to dataBean and
        // commentList.
        if(mAdapter == null){
            mAdapter = new InteractionCommentsAdapter(this, dataBean, commentList);
            mAdapter.setOnItemClickListener(new InteractionCommentsAdapter.OnItemClickListener() {
                @Override
                public void itemClick(int position) {
                    currentPos = position;
                    // Sends 0 when hasthumbs is 0 and 1 for any other value, e.g. hasthumbs 2
                    // sends 1; the new state shows after the GET_HD_ZAN branch reloads the
                    // comments.
                    dynamicModel.postZan(commentList.get(position).getId(),commentList.get(position).getHasthumbs() == 0?0:1);
                }
            });
            recyview.setLayoutManager(new LinearLayoutManager(this));
            recyview.setAdapter(mAdapter);
        }else{
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.tv_send)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                String commentStr = commentEt.getText().toString();
                // Only zero-length input is rejected; text made of spaces passes TextUtils.isEmpty
                // and is posted.
                if (TextUtils.isEmpty(commentStr)) {
                    ToastUtils.showShort("请输入评论内容");
                } else {
                    dynamicModel.postComment(type,id,commentStr);
                }
                break;
        }
    }

    private MyBaseModel.OnDataResponseListener listener = new MyBaseModel.OnDataResponseListener() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, String response) {
            // A malformed body or a missing field is printed here instead of escaping the
            // callback.
            try {
                if (what == Constance.GET_NEWS_DETAIL){
                    DynamicBean dynamicBean = JSON.parseObject(response,DynamicBean.class);
                    BeanUtil.convertJavaBean(dataBean,dynamicBean.getData());
                    mAdapter.notifyDataSetChanged();
                }else if (what == Constance.GET_NEWS_COMMENT){
                    CommentData commentData = JSON.parseObject(response,CommentData.class);
                    // Cleared first so a reload replaces rather than appends; a null or empty data
                    // list leaves no comments.
                    commentList.clear();
                    if(!ListUtil.isCollectionEmpty(commentData.getData())){
                        commentList.addAll(commentData.getData());
                    }
                    mAdapter.notifyDataSetChanged();
                }else if (what == Constance.GET_HD_COMMENT){
                    // After a successful post, the input is emptied, the keyboard hidden and a
                    // success prompt shown.
                    commentEt.setText("");
                    SoftInputUtil.hideSoftInput(NewDetailActivity.this,commentEt);
                    if (promptWindow == null){
                        promptWindow = new PromptWindow(NewDetailActivity.this);
                    }
                    promptWindow.setData(true,Constance.PROMPT_NEWS_COMMENT);
                    promptWindow.showPopupWindow();
                }else if (what == Constance.GET_HD_ZAN){
                    dynamicModel.getDynamicComment(type,id);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onFailed(int what, String response) {
            // A failed comment post shows the same prompt with the failure flag; any other failure
            // toasts the server's msg when the body parses and msg is not empty.
            if (what == Constance.GET_HD_COMMENT){
                if (promptWindow == null){
                    promptWindow = new PromptWindow(NewDetailActivity.this);
                }
                promptWindow.setData(false,Constance.PROMPT_NEWS_COMMENT);
                promptWindow.showPopupWindow();
            }else{
                BaseResponse baseResponse = JSON.parseObject(response,BaseResponse.class);
                if(baseResponse !=null && !TextUtils.isEmpty(baseResponse.getMsg())){
                    ToastUtils.showShort(baseResponse.getMsg());
                }
            }

        }

        @Override
        public void onFinish(int what) {

        }
    };
}
