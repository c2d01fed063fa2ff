/*
 * Detail screen for one activity, loaded by the id passed as "activity_id". initData starts three
 * requests: the detail, a click count and the comment list. All replies go to one shared
 * responseListener that branches on the what code. When the detail arrives, activityInfo is filled
 * and initView runs again to fill the text views, the WebView body and the remaining-places tip;
 * comment replies refill commentList for the adapter. Comment, like and sign-up taps reuse the
 * same listener or the loaded bean, and sign-up hands the bean to ActivitySignActivity.
 */
package com.evladex.ruixiang.interaction.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.SoftInputUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.view.window.PromptWindow;
import com.evladex.ruixiang.interaction.adapter.ActivityCommentsAdapter;
import com.evladex.ruixiang.interaction.bean.ActivityBean;
import com.evladex.ruixiang.interaction.bean.ActivityListBean;
import com.evladex.ruixiang.interaction.bean.CommentData;
import com.evladex.ruixiang.interaction.model.ActivityModel;
import com.evladex.ruixiang.interaction.model.DynamicModel;

import java.util.ArrayList;
import java.util.List;

public class CampaignDetailActivity extends BaseActivity {

    @BindView(R.id.tv_activity_title)
    TextView titleTv;
    @BindView(R.id.tv_num)
    TextView numTv;
    @BindView(R.id.tv_sign_num)
    TextView signNumTv;
    @BindView(R.id.tv_date)
    TextView dateTv;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_profile)
    TextView profileTv;
    @BindView(R.id.tv_time)
    TextView timeTv;
    @BindView(R.id.tv_people_num)
    TextView peopleNumTv;
    @BindView(R.id.tv_sign_time)
    TextView signTimeTv;
    @BindView(R.id.tv_address)
    TextView addressTv;
    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.et_comment)
    EditText commentEt;
    @BindView(R.id.tv_comment)
    TextView commentTv;
    @BindView(R.id.rl_tip)
    RelativeLayout tipRl;
    @BindView(R.id.tv_tip)
    TextView tipTv;

    /**
     * Sends the detail request and the comment post.
     */
    private ActivityModel activityModel;
    /**
     * Sends the click count, comment list and like requests.
     */
    private DynamicModel dynamicModel;
    /**
     * Null until the detail reply arrives; until then initView only sets up the WebView and list,
     * and the sign-up tap does nothing.
     */
    private ActivityListBean.DataBean activityInfo;
    private int activityId;
    private PromptWindow promptWindow;
    /**
     * Backing list shared with commentsAdapter; it is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    private List<CommentData.DataBean> commentList = new ArrayList<>();
    private ActivityCommentsAdapter commentsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.interaction_campaign_detail;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        iv_left.setVisibility(View.VISIBLE);
        tv_title.setText(getResources().getString(R.string.interaction_title_cam_detail));
    }

    @Override
    protected void initData() {
        // Defaults to 0 when the extra is absent; it is used for the detail, click, comment list
        // and comment post requests.
        activityId = getIntent().getIntExtra("activity_id", 0);
        ActivityModel activityModel = this.activityModel;
        this.activityModel = new ActivityModel();
        // Both models share responseListener, which tells replies apart by their what code.
        this.activityModel.setDataResponseListener(responseListener);
        this.activityModel.getActivityDetail(activityId);

        dynamicModel = new DynamicModel();
        dynamicModel.setDataResponseListener(responseListener);
        // The same first argument 3 is passed to getDynamicComment here and again when the list is
        // reloaded after a like.
        dynamicModel.addClick(3,activityId);
        dynamicModel.getDynamicComment(3, activityId);
    }

    @Override
    protected void initView() {

        // 设置支持自动适应
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 支持js
        webView.getSettings().setJavaScriptEnabled(true);

        // initView runs again after the detail reply, so the adapter and RecyclerView are set up
        // only on the first pass.
        if (commentsAdapter == null) {
            commentsAdapter = new ActivityCommentsAdapter(this, commentList);
            commentsAdapter.setOnItemClickListener(new ActivityCommentsAdapter.OnItemClickListener() {
                @Override
                public void itemClick(int position) {
                    // Sends 0 when the comment's hasthumbs is 0 and 1 for any other value; a
                    // GET_HD_ZAN reply then reloads the whole list.
                    dynamicModel.postZan(commentList.get(position).getId(), commentList.get(position).getHasthumbs() == 0 ? 0 : 1);
                }
            });
            RecyclerView commentsRv = findViewById(R.id.recyview);
            commentsRv.setLayoutManager(new LinearLayoutManager(this));
            // Nested scrolling is turned off so the list does not take part in nested scrolling
            // with an enclosing scroll parent.
            commentsRv.setNestedScrollingEnabled(false);
            commentsRv.setAdapter(commentsAdapter);
        }

        // Skipped on the first pass, before the detail reply has set activityInfo.
        if (activityInfo != null) {
            titleTv.setText(activityInfo.getTitle());
            numTv.setText(activityInfo.getClicks() + "次阅读");
            signNumTv.setText(activityInfo.getRegistered_num() + "人报名");
            dateTv.setText((activityInfo.getCreate_time()));
            nameTv.setText(activityInfo.getActivity_name());
            profileTv.setText(activityInfo.getOutline());
            timeTv.setText(activityInfo.getActivity_time());
            // A limit of 0 is shown as unlimited, the same meaning the sign-up check gives it.
            if (activityInfo.getLimit() == 0) {
                peopleNumTv.setText("无限制");
            } else {
                peopleNumTv.setText(activityInfo.getLimit() + "人");
            }
            signTimeTv.setText(activityInfo.getStart() + "至" + activityInfo.getEnd());
            addressTv.setText(activityInfo.getAddress());

            // The body HTML is wrapped in a page with a device-width viewport and a rule that
            // scales every img to full width while keeping its aspect ratio.
            String html = "<!DOCTYPE html>\n" +
                    "<html>\n" +
                    "<head>\n" +
                    "<meta charset=\"UTF-8\">\n" +
                    "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                    "<title>Document</title>\n" +
                    "<style>\n" +
                    "img {" +
                    "width: 100%;" +
                    "height:auto;" +
                    "}\n" +
                    "</style>\n" +
                    "</head>\n" +
                    "<body>" + activityInfo.getContents() + "</body>\n" +
                    "</html>";
            // Loaded as a UTF-8 string with no base URL and no history URL.
            webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

            // An isend of 1 hides the tip; otherwise it shows either unlimited places or the
            // number of places left.
            if (activityInfo.getIsend() == 1) {
                tipRl.setVisibility(View.GONE);
            } else {
                tipRl.setVisibility(View.VISIBLE);
                if (activityInfo.getLimit() == 0) {
                    tipTv.setText("名额不限制");
                } else {
                    // Remaining places, e.g. limit 30 with 12 registered gives 18. That number
                    // goes into the limit_num string inside enlarged, coloured font tags and is
                    // rendered by Html.fromHtml.
                    int leftNum = activityInfo.getLimit() - activityInfo.getRegistered_num();
                    String left = String.format(getResources().getString(R.string.limit_num), "<font color=\"#FFDBCC\">" + "<big><big>" + leftNum + "</big></big>" + "</font>");
                    tipTv.setText(Html.fromHtml(left));
                }
            }
        }
    }


    @OnClick({R.id.tv_comment, R.id.iv_baoming})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_comment:
                String commentStr = commentEt.getText().toString();
                // Empty input is rejected locally and no request is sent.
                if (TextUtils.isEmpty(commentStr)) {
                    ToastUtils.showShort("请输入评论内容");
                    return;
                }
                // On success, responseListener clears the field, hides the keyboard and shows the
                // success prompt.
                activityModel.postComment(activityId, commentStr);
                break;
            case R.id.iv_baoming:
                // Ignored until the detail reply has arrived.
                if (activityInfo == null) {
                    return;
                }
                // The ended check comes before the not-started check, so an ended activity always
                // shows the deadline message.
                if (activityInfo.getIsend() == 1) {
                    ToastUtils.showShort("报名已截止");
                    return;
                }
                if (activityInfo.getIsstart() == 0) {
                    ToastUtils.showShort("活动报名尚未开始");
                    return;
                }
                Intent intent = new Intent(this, ActivitySignActivity.class);
                // The whole bean is passed as a Serializable under "activity_bean", the key
                // ActivitySignActivity reads.
                intent.putExtra("activity_bean", activityInfo);
                toActivity(intent);
                break;
        }
    }

    /**
     * One listener serves both models; the what code picks the branch, and codes not listed here
     * are ignored.
     */
    private MyBaseModel.OnDataResponseListener responseListener = new MyBaseModel.OnDataResponseListener() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, String response) {
            if (what == Constance.GET_ACTIVITY_INFO) {
                ActivityBean activityBean = JSON.parseObject(response, ActivityBean.class);
                // Replaces the current activity and reruns initView to refill every field from it.
                activityInfo = activityBean.getData();
                initView();
            } else if (what == Constance.GET_NEWS_COMMENT) {
                CommentData commentData = JSON.parseObject(response, CommentData.class);
                // Clearing before the null check means a reply without data leaves the list empty
                // rather than keeping old comments.
                commentList.clear();
                if (commentData.getData() != null) {
                    commentList.addAll(commentData.getData());
                }
                commentsAdapter.notifyDataSetChanged();
            } else if (what == Constance.GET_HD_ZAN) {
                // After a like, the comment list is fetched again rather than updated locally, so
                // like states come from the server.
                dynamicModel.getDynamicComment(3, activityId);
            } else if (what == Constance.GET_HD_COMMENT) {
                commentEt.setText("");
                SoftInputUtil.hideSoftInput(CampaignDetailActivity.this, commentEt);
                if (promptWindow == null) {
                    promptWindow = new PromptWindow(CampaignDetailActivity.this);
                }
                promptWindow.setData(true, Constance.PROMPT_NEWS_COMMENT);
                promptWindow.showPopupWindow();
            }
        }

        @Override
        public void onFailed(int what, String response) {
            // Only a failed comment post gets a prompt; other failures, including the detail
            // request, leave the screen unchanged.
            if (what == Constance.GET_HD_COMMENT) {
                if (promptWindow == null) {
                    promptWindow = new PromptWindow(CampaignDetailActivity.this);
                }
                promptWindow.setData(false, Constance.PROMPT_NEWS_COMMENT);
                promptWindow.showPopupWindow();
            }
        }

        @Override
        public void onFinish(int what) {

        }
    };
}
