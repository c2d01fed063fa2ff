/*
 * Lets the user pick a search term for the score-shop goods list, either from hot-search tags
 * fetched from the server or typed into the search box. initData requests the hot terms, and its
 * listener fills datas, which the TagAdapter created in initView renders as tags. Choosing a tag,
 * or pressing Enter when the box has text, calls searchData. searchData broadcasts the term on the
 * default EventBus and closes the screen, and cancel closes it without broadcasting.
 */
package com.evladex.ruixiang.personal.activity.scoreshop;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.DeviceUtil;
import com.evladex.ruixiang.Utils.statusbarutil.ListUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.view.flowlayout.FlowLayout;
import com.evladex.ruixiang.homePage.view.flowlayout.TagAdapter;
import com.evladex.ruixiang.homePage.view.flowlayout.TagFlowLayout;
import com.evladex.ruixiang.personal.activity.scoreshop.model.ScoreShopModel;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.HotSearchPo;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.ScoreShopIndexPo;
import com.evladex.ruixiang.personal.adapter.scoreshop.LifeAdapter;
import com.evladex.ruixiang.personal.adapter.scoreshop.RecommendItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ScoreSearchActivity extends BaseActivity {
    @BindView(R.id.ll_hot_search)
    LinearLayout ll_hot_search;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_searchmsg)
    EditText etSearchmsg;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    /**
     * Renders datas as tags; notifyDataChanged must follow any change to datas for the flow layout
     * to redraw.
     */
    private TagAdapter<String> adapter;
    /**
     * Hot-search terms in display order; tag positions index into it.
     */
    private List<String> datas = new ArrayList<>();
    private ScoreShopModel scoreShopModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_score_shop_search;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(R.string.search);
    }

    @Override
    protected void initData() {
        scoreShopModel = new ScoreShopModel();
        scoreShopModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                try {
                    // Parsing comes before the clear, so a response that fails to parse throws
                    // into the catch and leaves the current tags shown.
                    HotSearchPo hotSearchPo = JSON.parseObject(response, HotSearchPo.class);
                    // A response that parses but carries no terms clears the tags.
                    datas.clear();
                    if (hotSearchPo != null && !ListUtil.isCollectionEmpty(hotSearchPo.getData())) {
                        datas.addAll(hotSearchPo.getData());
                    }
                    // The adapter created in initView must exist by the time a response arrives.
                    adapter.notifyDataChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed request leaves the tags as they were.
            @Override
            public void onFailed(int what, String response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
        scoreShopModel.getHotSearch();
    }

    @Override
    protected void initView() {
        final LayoutInflater mInflater = LayoutInflater.from(this);
        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tapped position is looked up in datas to get the term.
                searchData(datas.get(position));
                return false;
            }
        });
        // Each tag view captures its position and reads the term from datas when clicked, so it
        // uses the list as it stands at click time.
        adapter = new TagAdapter<String>(datas) {

            @Override
            public View getView(FlowLayout parent, final int position, String text) {
                // The tag layout's root must be a ButtonStyle, or the cast fails.
                ButtonStyle tv = (ButtonStyle) mInflater.inflate(R.layout.item_score_search_tag, flowlayout, false);
                tv.setText(text);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        searchData(datas.get(position));
                    }
                });
                return tv;
            }
        };
        //设置适配器
        flowlayout.setAdapter(adapter);
        etSearchmsg.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key release counts, so one Enter press searches once rather than on
                // both down and up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    String msg = etSearchmsg.getText().toString();
                    // Empty text shows a can't-be-empty toast and returns false, letting the key
                    // event go on to other handlers.
                    if (!TextUtils.isEmpty(msg)) {
                        searchData(msg);
                        // Returning true consumes the Enter release once the search has started.
                        return true;
                    } else {
                        ToastUtils.showShort("搜索内容不能为空!");
                    }
                }
                return false;
            }
        });
    }

    private void search(String msg) {
        ll_hot_search.setVisibility(View.GONE);
        initRecy(msg);
    }

    private void initRecy(String msg) {
        List<ScoreShopIndexPo.DataBean.MallCateBean.MallGoodsBean> list = new ArrayList<>();
        LifeAdapter adapter = new LifeAdapter(list);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecommendItemDecoration(2, DeviceUtil.px_dpToppx(this, 1.0F)));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ScoreSearchActivity.this, ProductDetailActivity.class);
                toActivity(intent);
            }
        });
    }

    private void searchData(String searchStr) {
        // Subscribers to MSG_GOODS_LIST_SEARCH receive the term; the screen finishes right after
        // posting, so nothing here waits for a result.
        EventBus.getDefault().post(new MessageEvent(searchStr, Constance.MSG_GOODS_LIST_SEARCH));
        finish();
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        // Cancel closes the screen without posting any term.
        finish();
    }
}
