/*
 * Shows the points-mall product grid and requests it again whenever the category, search text or
 * sort order changes. init registers for bus events, wires ScoreShopModel's response listener and
 * sends the first request, while initView builds the two sort tabs and the two-column grid. Every
 * request goes through scoreShopModel.getGoodsList with the current cateId, searchStr and sort, so
 * the three filters always combine. Each successful response refills the shared goodsList and
 * cateList in place. The category popup, the sort tabs and EventBus messages each change one of
 * those fields and then request again.
 */
package com.evladex.ruixiang.personal.fragment.scoreshop;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.DeviceUtil;
import com.evladex.ruixiang.base.BaseFragment;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.bean.TabEntity;
import com.evladex.ruixiang.personal.activity.scoreshop.ProductDetailActivity;
import com.evladex.ruixiang.personal.activity.scoreshop.ScoreSearchActivity;
import com.evladex.ruixiang.personal.activity.scoreshop.model.ScoreShopModel;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.GoodListPo;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.ScoreShopIndexPo;
import com.evladex.ruixiang.personal.adapter.scoreshop.LifeAdapter;
import com.evladex.ruixiang.personal.adapter.scoreshop.ProductTypeAdapter;
import com.evladex.ruixiang.personal.adapter.scoreshop.RecommendItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 积分商城 积分商品
 */
public class ScoreProductFragment extends BaseFragment {


    /**
     * Shows the name of the current category, and tapping it opens the category popup.
     */
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    Unbinder unbinder;
    ArrayList<CustomTabEntity> tabList = new ArrayList<>();
    /**
     * While the points tab is active, this is true exactly while the sort is descending after a
     * reselect, and false after a select or a second reselect.
     */
    private boolean isReselect;
    private LifeAdapter mAdapter;
    private ScoreShopModel scoreShopModel;
    /**
     * Starts as ascending points order, matching the ascending icon that initView puts on the
     * first tab.
     */
    private String sort = SORT_SCORE_UP;
    private static final String SORT_SCORE_UP = "score_up";//积分正序倒序
    private static final String SORT_SCORE_DOWN = "score_down";
    private static final String SORT_SELLS = "sells";
    /**
     * Stays null until an MSG_GOODS_LIST_SEARCH event sets it, and no code here clears it again.
     */
    private String searchStr;//商品名称
    /**
     * Defaults to 0, the same id given to the 全部商品 entry placed at the head of cateList, so the
     * first load and picking that entry send the same category.
     */
    private int cateId;//分类ID
    /**
     * Shown by the category popup and rebuilt on each successful response, after which index 0 is
     * always the 全部商品 entry.
     */
    private List<ScoreShopIndexPo.DataBean.MallCateBean> cateList = new ArrayList<>();
    /**
     * Backs LifeAdapter and the item-click lookup, so a grid position indexes straight into it.
     */
    private List<ScoreShopIndexPo.DataBean.MallCateBean.MallGoodsBean> goodsList = new ArrayList<>();
    /**
     * Built by showTypeWindow on first use and reused afterwards.
     */
    private PopupWindow popupWindow;

    @Override
    public View createView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_score_products, container, false);
        return view;
    }

    public static ScoreProductFragment newInstance() {
        ScoreProductFragment fragment = new ScoreProductFragment();
        return fragment;
    }

    @Override
    public void init() {
        // Paired with the unregister in onDestroy, and getEventMessage receives nothing until this
        // runs.
        EventBus.getDefault().register(this);
        scoreShopModel = new ScoreShopModel();
        scoreShopModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                try {
                    GoodListPo goodListPo = JSON.parseObject(response, GoodListPo.class);
                    // The new lists are copied out of the parsed object before anything is
                    // cleared, so a parse error or a null data or list throws into the catch below
                    // and leaves the current categories and goods on screen.
                    List<ScoreShopIndexPo.DataBean.MallCateBean> newCates = new ArrayList<>(goodListPo.getData().getMallCate());
                    List<ScoreShopIndexPo.DataBean.MallCateBean.MallGoodsBean> newGoods = new ArrayList<>(goodListPo.getData().getMallGoods());
                    // Both lists are cleared and refilled in place rather than replaced, keeping
                    // the same objects that LifeAdapter and ProductTypeAdapter were built with.
                    cateList.clear();
                    cateList.addAll(newCates);
                    // Prepends an entry with id 0 named 全部商品. For example, categories [A, B]
                    // become [全部商品, A, B], so popup position 0 sets cateId back to 0.
                    cateList.add(0, new ScoreShopIndexPo.DataBean.MallCateBean(0,"全部商品"));
                    goodsList.clear();
                    goodsList.addAll(newGoods);
                    mAdapter.setNewData(goodsList);
                } catch (Exception x) {
                    x.printStackTrace();
                }
            }

            // A failed request changes nothing, and the grid keeps its last results.
            @Override
            public void onFailed(int what, String response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
        // First load uses category 0, no search text and ascending points.
        scoreShopModel.getGoodsList(cateId, searchStr, sort);
    }

    @Override
    public void initView() {
        tabList.add(new com.evladex.ruixiang.bean.TabEntity("积分排序", R.drawable.btn_weixuan, R.drawable.btn_shunxu));
        tabList.add(new com.evladex.ruixiang.bean.TabEntity("销量优先", 0, 0));
        tablayout.setTabData(tabList);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab data is rebuilt with the ascending icon on the first tab, so leaving a
                // descending points sort and coming back shows ascending again, and isReselect is
                // cleared to match.
                tabList.clear();
                tabList.add(new com.evladex.ruixiang.bean.TabEntity("积分排序", R.drawable.btn_weixuan, R.drawable.btn_shunxu));
                tabList.add(new com.evladex.ruixiang.bean.TabEntity("销量优先", 0, 0));
                tablayout.setTabData(tabList);
                isReselect = false;
                // Tab 0 restarts at ascending points order and tab 1 sorts by sales, while any
                // other position sends no request.
                if (position == 0) {
                    sort = SORT_SCORE_UP;
                    scoreShopModel.getGoodsList(cateId, searchStr, sort);
                } else if (position == 1) {
                    sort = SORT_SELLS;
                    scoreShopModel.getGoodsList(cateId, searchStr, sort);
                }
            }

            @Override
            public void onTabReselect(int position) {
                // Only the points tab reacts to a reselect, and reselecting the sales tab does
                // nothing.
                if (position == 0) {
                    // isReselect is reset in onTabSelect, so it matches the ascending order set
                    // there.
                    if (!isReselect) {
                        //点击积分
                        tabList.clear();
                        // On the first reselect after a select, this swaps the first tab's icon to
                        // btn_daoxu and requests descending points.
                        tabList.add(new com.evladex.ruixiang.bean.TabEntity("积分排序", R.drawable.btn_weixuan, R.drawable.btn_daoxu));
                        tabList.add(new com.evladex.ruixiang.bean.TabEntity("销量优先", 0, 0));
                        tablayout.setTabData(tabList);
                        sort = SORT_SCORE_DOWN;
                        scoreShopModel.getGoodsList(cateId, searchStr, sort);
                    } else {
                        // The next reselect goes back to ascending with btn_shunxu.
                        tabList.clear();
                        tabList.add(new com.evladex.ruixiang.bean.TabEntity("积分排序", R.drawable.btn_weixuan, R.drawable.btn_shunxu));
                        tabList.add(new com.evladex.ruixiang.bean.TabEntity("销量优先", 0, 0));
                        tablayout.setTabData(tabList);
                        sort = SORT_SCORE_UP;
                        scoreShopModel.getGoodsList(cateId, searchStr, sort);
                    }
                    // Flips the flag. Trace: selecting tab 0 gives ascending and false, a reselect
                    // gives descending and true, and another reselect gives ascending and false.
                    isReselect = !isReselect ? true : false;
                }
            }
        });
        mAdapter = new LifeAdapter(goodsList);
        recycler.setAdapter(mAdapter);
        // The decoration is told 2 columns, matching the span count of 2 on the next line, with
        // spacing from DeviceUtil.px_dpToppx(getContext(), 1).
        recycler.addItemDecoration(new RecommendItemDecoration(2, DeviceUtil.px_dpToppx(getContext(), 1)));
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                // Reads the id from goodsList at the clicked position and passes it as the
                // goods_id extra.
                intent.putExtra("goods_id", goodsList.get(position).getId());
                toActivity(intent);
            }
        });
    }


    @OnClick({R.id.iv_search, R.id.tv_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                toActivity(ScoreSearchActivity.class);
                break;
            case R.id.tv_type:
                showTypeWindow();
                break;
        }
    }

    private void showTypeWindow() {
        // The popup and its category grid are built only on the first call, and later calls just
        // show the same popup again.
        if (popupWindow == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View view = inflater.inflate(R.layout.window_product_type, null, false);
            RecyclerView recyclerView = view.findViewById(R.id.recycler);
            // Spacing used by the 3-column decoration below.
            int i = DeviceUtil.px_dpToppx(getContext(), 12);
            DeviceUtil.px_dpToppx(getContext(), 17);
            ProductTypeAdapter adapter = new ProductTypeAdapter(getActivity(), cateList);
            adapter.setOnItemClickListener(new ProductTypeAdapter.OnItemClickListener() {
                @Override
                public void itemClick(int position) {
                    // Takes the category id from the clicked entry, keeps searchStr and sort,
                    // requests again and closes the popup. Position 0 is the 全部商品 entry, so it
                    // yields cateId 0.
                    cateId = cateList.get(position).getId();
                    tvType.setText(cateList.get(position).getName());
                    scoreShopModel.getGoodsList(cateId, searchStr, sort);
                    popupWindow.dismiss();
                }
            });
            // Registered as the adapter's empty view, with its own picture and the tip 该分类暂无商品.
            View emptyView = inflater.inflate(R.layout.empty_layout_biztrans_record, null, false);
            ImageView iv = emptyView.findViewById(R.id.iv_pic);
            TextView tv = emptyView.findViewById(R.id.tv_empty_tip);
            iv.setImageResource(R.drawable.icon_gaifengleizhanwushangpin);
            tv.setText("该分类暂无商品");
            adapter.setEmptyView(emptyView);
            // Three columns in both the decoration and the grid layout, spaced by i.
            recyclerView.addItemDecoration(new RecommendItemDecoration(3, i));
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            View v = view.findViewById(R.id.view);
            // Tapping the R.id.view area of the popup layout also dismisses it.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });

            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置背景
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            // Together with the background drawable above, outside-touchable and focusable let a
            // tap outside or Back dismiss the popup.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);

        }
        // Drops the popup just below the tab layout.
        popupWindow.showAsDropDown(tablayout);
    }

    @Subscribe
    public void getEventMessage(MessageEvent event) {
        // A category chosen on another screen is applied like a popup pick: cateId and the label
        // change, while search text and sort are kept.
        if (event.getWhat() == Constance.MSG_GOODS_CATE_SELECTED) {
            ScoreShopIndexPo.DataBean.MallCateBean mallCateBean = event.getMallCateBean();
            cateId = mallCateBean.getId();
            tvType.setText(mallCateBean.getName());
            scoreShopModel.getGoodsList(cateId, searchStr, sort);
        } else if (event.getWhat() == Constance.MSG_GOODS_LIST_SEARCH) {
            // A new search replaces searchStr but keeps the current category and sort.
            searchStr = event.getMessage();
            scoreShopModel.getGoodsList(cateId, searchStr, sort);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
