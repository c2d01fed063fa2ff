/*
 * Loads the points-mall index and shows it as a vertical list of section rows. init adds a banner
 * row and then requests the index. On success the response data is copied into shopIndexPo, and
 * one row is appended for each section whose empty flag is 0: hot exchange, then recommended, then
 * one row per category index. initRecy then builds ScoreShopHomeAdapter over list and shopIndexPo.
 */
package com.evladex.ruixiang.personal.fragment.scoreshop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.BeanUtil;
import com.evladex.ruixiang.base.BaseFragment;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.personal.activity.scoreshop.model.ScoreShopModel;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.ScoreShopIndexPo;
import com.evladex.ruixiang.personal.adapter.scoreshop.ScoreShopHomeAdapter;
import com.evladex.ruixiang.personal.bean.ScoreShopHomeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城 首页
 */
public class ScoreShopHomeFragment extends BaseFragment {
    private RecyclerView recyclerview;
    private ScoreShopHomeAdapter scoreShopHomeAdapter;
    private ScoreShopModel scoreShopModel;
    /**
     * Filled from the response and handed to ScoreShopHomeAdapter along with list.
     */
    private ScoreShopIndexPo.DataBean shopIndexPo=new ScoreShopIndexPo.DataBean();
    /**
     * Row descriptors in display order, with the banner row from init always first.
     */
    private List<ScoreShopHomeInfo> list=new ArrayList<>();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.fragment_scoreshop, container, false);
        // Kept for initRecy, which runs only after the index response arrives.
        recyclerview = inflate.findViewById(R.id.recyclerview);

        return inflate;
    }
    public static ScoreShopHomeFragment newInstance(){
        ScoreShopHomeFragment fragment=new ScoreShopHomeFragment();
       return fragment;
    }
    @Override
    public void init() {
        list.add(new ScoreShopHomeInfo(ScoreShopHomeInfo.BANNER));
        scoreShopModel =new ScoreShopModel();
        scoreShopModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                try {
                    ScoreShopIndexPo scoreShopIndexPo= JSON.parseObject(response,ScoreShopIndexPo.class);
                    // Copies the parsed data into the existing shopIndexPo, after which the empty
                    // flags and banner are set explicitly from the same data.
                    BeanUtil.convertJavaBean(shopIndexPo,scoreShopIndexPo.getData());
                    shopIndexPo.setHotGoodsEmpty(scoreShopIndexPo.getData().getHotGoodsEmpty());
                    shopIndexPo.setMallCateEmpty(scoreShopIndexPo.getData().getMallCateEmpty());
                    shopIndexPo.setRecommendGoodsEmpty(scoreShopIndexPo.getData().getRecommendGoodsEmpty());
                    shopIndexPo.setBanner(scoreShopIndexPo.getData().getBanner());
                    // A flag of 0 adds the section. For example, hot 0, recommended 1 and
                    // categories 0 with three categories give the rows BANNER, HOT_EXCHARGE, 0, 1,
                    // 2.
                    if(shopIndexPo.getHotGoodsEmpty()==0){
                        list.add(new ScoreShopHomeInfo(ScoreShopHomeInfo.HOT_EXCHARGE));
                    }
                    if(shopIndexPo.getRecommendGoodsEmpty()==0){
                        list.add(new ScoreShopHomeInfo(ScoreShopHomeInfo.RECOMMEND));
                    }
                    if(shopIndexPo.getMallCateEmpty()==0){
                        for(int i=0; i<shopIndexPo.getMallCate().size();i++){
                            // Each category row carries its index into getMallCate().
                            list.add(new ScoreShopHomeInfo(i));
                        }
                    }
                    // The adapter is created only here, so nothing is shown until a response
                    // parses, and any exception above skips this and is just logged.
                    initRecy();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, String response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
       scoreShopModel.getScoreShopIndex();
    }

    @Override
    public void initView() {

    }
    private void initRecy() {
        scoreShopHomeAdapter = new ScoreShopHomeAdapter(getContext(),list,shopIndexPo);

        recyclerview.setAdapter(scoreShopHomeAdapter);
        LinearLayoutManager layout=new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(layout);

        // The cast holds because a LinearLayoutManager was set just above, and the list then
        // starts scrolled to the top.
        LinearLayoutManager layoutManager= (LinearLayoutManager) recyclerview.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(0, 0);
    }
}
