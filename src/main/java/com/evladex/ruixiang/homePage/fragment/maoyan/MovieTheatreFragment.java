/*
 * Lists the cinemas of the current region and opens the detail screen of the one tapped.
 * setAddressData stores the address, shows the region name and requests cinemas by latitude,
 * longitude, city id and district id through MaoyanModel. Pull-to-refresh repeats that query. The
 * success callback refills the list shared with TheatreAdapter. The failure callback stops the
 * spinner and toasts the server's message when one can be parsed. The detail screen gets the
 * tapped cinema's id and the film id last given to setFilmId. The city label opens the same
 * three-level region picker as the movie page, which reports the choice to MaoyanActivity.
 */
package com.evladex.ruixiang.homePage.fragment.maoyan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.statusbarutil.ListUtil;
import com.evladex.ruixiang.base.BaseFragment;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.activity.maoyan.MaoyanActivity;
import com.evladex.ruixiang.homePage.activity.maoyan.MovieSearchActivity;
import com.evladex.ruixiang.homePage.activity.maoyan.TheatreDetailActivity;
import com.evladex.ruixiang.homePage.adapter.TheatreAdapter;
import com.evladex.ruixiang.homePage.bean.AddressRsp;
import com.evladex.ruixiang.homePage.bean.CinemaListRsp;
import com.evladex.ruixiang.homePage.model.MaoyanModel;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.BaseResponse;
import com.evladex.ruixiang.personal.bean.ChinaCityInfo;

import java.util.ArrayList;
import java.util.List;

public class MovieTheatreFragment extends BaseFragment {

    @BindView(R.id.rv_theatre_list)
    RecyclerView mTheatreListRv;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout refreshLayout;

    private TheatreAdapter mAdapter;

    /**
     * Shared by reference with the adapter and the click handler; the callbacks refill it in
     * place.
     */
    private List<CinemaListRsp.DataBean> cinemaList = new ArrayList<>();

    private MaoyanModel maoyanModel;
    /**
     * Stays 0 until setFilmId is called and is passed on unchanged to the detail screen.
     */
    private int filmId;
    private OptionsPickerView pvOptions;    //地址选择器
    private ArrayList<ChinaCityInfo> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Stored for pull-to-refresh, which needs setAddressData to have run first.
     */
    private AddressRsp.DataBean addressData;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie_theatre, container, false);
        return view;
    }

    @Override
    public void init() {

        maoyanModel = new MaoyanModel();
        maoyanModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, String response) {

                // 影院列表请求
                if (what == Constance.GET_CINEMA_LIST) {
                    try {

                        // The list is emptied before parsing, so if parsing throws, the catch
                        // still notifies the adapter and the screen shows an empty list rather
                        // than stale rows.
                        cinemaList.clear();
                        refreshLayout.setRefreshing(false);

                        CinemaListRsp cinemaListRsp = JSON.parseObject(response, CinemaListRsp.class);
                        cinemaList.clear();
                        // A null response or empty data leaves the list empty.
                        if (cinemaListRsp != null && !ListUtil.isCollectionEmpty(cinemaListRsp.getData())) {
                            cinemaList.addAll(cinemaListRsp.getData());
                        }
                        mAdapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        mAdapter.notifyDataSetChanged();
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(int what, String response) {
                // The spinner is stopped only for the cinema request, but the toast below runs for
                // any failed request.
                if (what == Constance.GET_CINEMA_LIST) {
                    refreshLayout.setRefreshing(false);
                }
                try {
                    // The error body is read as a BaseResponse. Its message is shown only when
                    // non-empty, and a body that cannot be parsed is just printed.
                    BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                    if (baseResponse != null && !TextUtils.isEmpty(baseResponse.getMsg())) {
                        ToastUtils.showShort(baseResponse.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish(int what) {

            }
        });

    }

    @Override
    public void initView() {

        mAdapter = new TheatreAdapter(getActivity(), cinemaList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int i) {
                Intent intent = new Intent(getActivity(), TheatreDetailActivity.class);
                // The index comes from the adapter and is looked up in cinemaList in the same
                // order.
                intent.putExtra("cinema_id", cinemaList.get(i).getCinemaId());
                intent.putExtra("film_id", filmId);
                toActivity(intent);
            }
        });

        mTheatreListRv.setAdapter(mAdapter);
        mTheatreListRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Repeats the query built from the stored address, and the success callback then
                // stops the spinner.
                maoyanModel.getCinema(addressData.getLat(), addressData.getLng(), addressData.getCityid(), addressData.getDistrictid());

            }
        });

    }

    @OnClick({R.id.iv_search, R.id.tv_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                toActivity(MovieSearchActivity.class);
                break;
            case R.id.tv_city:
                showAreaWindow();
                break;
        }
    }

    public void setAddressData(AddressRsp.DataBean data) {
        addressData = data;
        // The label is updated only when the region list has at least three entries and the third
        // is non-null; the cinema request is sent in every case.
        if (!ListUtil.isCollectionEmpty(addressData.getRegion())) {
            if (addressData.getRegion().size() > 2 && addressData.getRegion().get(2) != null) {
                mTvCity.setText(addressData.getRegion().get(2));
            }
        }

        maoyanModel.getCinema(addressData.getLat(), addressData.getLng(), addressData.getCityid(), addressData.getDistrictid());
    }

    /**
     * Built lazily on the first tap and reused afterwards, so the three option lists are filled
     * only once.
     */
    private void showAreaWindow() {
        if (pvOptions == null) {
            MaoyanActivity activity = (MaoyanActivity) getActivity();
            String areaJson = MaoyanActivity.getJson(getActivity(), "area");
            //解析获取Json数据 解析数据
            List<ChinaCityInfo> provinces = JSON.parseArray(areaJson, ChinaCityInfo.class);
            options1Items.addAll(provinces);
            // Each province adds one city list and one matching list of area lists, keeping the
            // columns aligned by index.
            for (int i = 0; i < provinces.size(); i++) {//遍历省份
                ArrayList<String> CityList = new ArrayList<>();   //该省的城市列表（第二级）
                ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>(); //该省的所有地区列表（第三极）

                for (int c = 0; c < provinces.get(i).getCity().size(); c++) {//遍历该省份的城市
                    String CityName = provinces.get(i).getCity().get(c).getName();
                    CityList.add(CityName);//添加城市
                    ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                    //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                    if (provinces.get(i).getCity().get(c).getArea() == null
                            || provinces.get(i).getCity().get(c).getArea().size() == 0) {
                        City_AreaList.add("");
                    } else {
                        for (int d = 0; d < provinces.get(i).getCity().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                            String AreaName = provinces.get(i).getCity().get(c).getArea().get(d);
                            City_AreaList.add(AreaName);//添加该城市所有地区数据
                        }
                    }
                    Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                }
                options2Items.add(CityList);//添加城市数据
                options3Items.add(Province_AreaList);//添加地区数据
            }
            //条件选择器
            pvOptions = new OptionsPickerView.Builder(getActivity(), new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置

                    List<String> addressList = new ArrayList<>();
                    // The picked indexes select the province, the city at [p][c] and the area at
                    // [p][c][a]; these three names go to the host activity.
                    addressList.add(options1Items.get(options1).getPickerViewText());
                    addressList.add(options2Items.get(options1).get(option2));
                    addressList.add(options3Items.get(options1).get(option2).get(options3));

                    ((MaoyanActivity) getActivity()).getChangeRegion(addressList);

                    // When the chosen city has no areas, this is the empty placeholder and the
                    // label turns blank.
                    mTvCity.setText(options3Items.get(options1).get(option2).get(options3));
                }
            }).setSubmitColor(ContextCompat.getColor(getActivity(), R.color.color_508cfd))//确定按钮文字颜色
                    .setCancelColor(ContextCompat.getColor(getActivity(), R.color.color_353535))//取消按钮文字颜色
                    .build();
            pvOptions.setPicker(options1Items, options2Items, options3Items);
        }
        pvOptions.show();
    }

    /**
     * Only stores the id, which affects later taps; the cinema request does not use it.
     */
    public void setFilmId(int filmId) {
        this.filmId = filmId;
    }
}
