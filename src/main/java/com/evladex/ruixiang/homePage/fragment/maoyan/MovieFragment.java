/*
 * Hosts two movie pages, hot and upcoming, in a ViewPager with a tab strip, and loads their data
 * for one city. setAddressData shows the region name, stores the address and requests the movie
 * list through MaoyanModel. The success callback passes the hot movies to HotShowingFragment as
 * they are. It regroups the upcoming movies, which arrive as an object keyed by date, into one
 * flat list of date headers and movies for TobeFragment. Tapping the city label opens a
 * three-level province, city and area picker built from the area JSON; the chosen names go to
 * MaoyanActivity.getChangeRegion. init must run before setAddressData or refreshData, since both
 * use maoyanModel.
 */
package com.evladex.ruixiang.homePage.fragment.maoyan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.flyco.tablayout.SlidingTabLayout;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.statusbarutil.ListUtil;
import com.evladex.ruixiang.base.BaseFragment;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.activity.maoyan.MaoyanActivity;
import com.evladex.ruixiang.homePage.activity.maoyan.MovieSearchActivity;
import com.evladex.ruixiang.homePage.bean.AddressRsp;
import com.evladex.ruixiang.homePage.bean.MovieListRsp;
import com.evladex.ruixiang.homePage.model.MaoyanModel;
import com.evladex.ruixiang.personal.bean.ChinaCityInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class MovieFragment extends BaseFragment {

    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Created once in initView and called directly by the response callback, so both pages must
     * exist before the first movie response arrives.
     */
    private HotShowingFragment mHotShowingFragment;
    private TobeFragment mTobeFragment;

    /**
     * Page order matches the tab titles set in initView: index 0 is the hot page, index 1 the
     * upcoming page.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private MaoyanModel maoyanModel;
    private OptionsPickerView pvOptions;    //地址选择器
    /**
     * Parallel picker columns: options1Items holds the provinces, options2Items.get(p) the city
     * names of province p, and options3Items.get(p).get(c) the area names of city c in that
     * province.
     */
    private ArrayList<ChinaCityInfo> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Set by setAddressData; refreshData reuses its city id, so an address must have been set
     * before any refresh.
     */
    private AddressRsp.DataBean addressData;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_movie, container, false);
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

                // 电影列表请求
                if (what == Constance.GET_MOVIE_LIST) {
                    try {

                        MovieListRsp moviesRsp = JSON.parseObject(response, MovieListRsp.class);
                        if (moviesRsp != null && moviesRsp.getData() != null) {
                            // A null or empty hot list clears the hot page.
                            mHotShowingFragment.setMovieList(moviesRsp.getData().getHotMovies());

                            List<MovieListRsp.DataBean.ToBeMovieBean> toBeMovieBeans = new ArrayList<>();
                            // The temp value is turned back into JSON text and parsed as an
                            // object, so its keys can be walked; each key becomes the date label
                            // of a group.
                            String toData = moviesRsp.getData().getTemp().toString();
                            JSONObject jsonObject = JSON.parseObject(toData);
                            //遍历key值
                            Set<String> keys = jsonObject.keySet();
                            Iterator<String> iterator = keys.iterator();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                String value = jsonObject.getString(key);//获取对应的value值
                                // Each value is a bare array, so it is wrapped as an object with a
                                // moviesBeanList field for fastjson to bind. For example,
                                // [{...},{...}] becomes {"moviesBeanList":[{...},{...}]}.
                                value = "{\"moviesBeanList\":" + value + "}";
                                MovieListRsp.DataBean.ToBeMovieBean toBeMovieBean = JSON.parseObject(value, MovieListRsp.DataBean.ToBeMovieBean.class);
                                toBeMovieBean.setDate(key);
                                toBeMovieBeans.add(toBeMovieBean);
                            }


                            List<MovieListRsp.MovieList> tobeList = new ArrayList<>();
                            if (!ListUtil.isCollectionEmpty(toBeMovieBeans)) {

                                // Dates are compared as plain strings, so the order is lexical:
                                // zero-padded keys sort by time, but "10" would sort before "9".
                                Collections.sort(toBeMovieBeans, new Comparator<MovieListRsp.DataBean.ToBeMovieBean>() {
                                    @Override
                                    public int compare(MovieListRsp.DataBean.ToBeMovieBean h1, MovieListRsp.DataBean.ToBeMovieBean h2) {
                                        //升序
                                        return h1.getDate().compareTo(h2.getDate());
                                    }
                                });

                                // Flattening: each date adds one header item, then one item per
                                // movie of that date. Two dates with 2 and 1 movies give 5 items:
                                // header, movie, movie, header, movie. A date with no movies still
                                // gets its header.
                                for (MovieListRsp.DataBean.ToBeMovieBean beanList : toBeMovieBeans) {
                                    MovieListRsp.MovieList movieList1 = new MovieListRsp.MovieList(true, beanList.getDate());
                                    tobeList.add(movieList1);
                                    if (!ListUtil.isCollectionEmpty(beanList.getMoviesBeanList())) {
                                        for (MovieListRsp.DataBean.HotMoviesBean moviesBean : beanList.getMoviesBeanList()) {
                                            MovieListRsp.MovieList movieList2 = new MovieListRsp.MovieList(moviesBean);
                                            tobeList.add(movieList2);
                                        }
                                    }
                                }
                            }
                            // Also called when no dates were found, which clears the upcoming
                            // page.
                            mTobeFragment.setMovieList(tobeList);
                        }
                    } catch (Exception e) {
                        // Any parse error is only printed. The hot page may already have been
                        // updated while the upcoming page keeps its old rows.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(int what, String response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });

    }

    @Override
    public void initView() {

        // The null checks stop the pages from being added to the list a second time if initView
        // runs again on the same instance.
        if (mHotShowingFragment == null) {
            mHotShowingFragment = new HotShowingFragment();
            fragments.add(mHotShowingFragment);
        }
        if (mTobeFragment == null) {
            mTobeFragment = new TobeFragment();
            fragments.add(mTobeFragment);
        }

        // The child fragment manager nests both pages inside this fragment, which is what lets
        // HotShowingFragment reach it through getParentFragment.
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // With only two pages, a limit of 2 keeps the hidden page alive, so either page can
        // receive data while the other is shown.
        viewpager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewpager, new String[]{"热映", "待映"});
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

    /**
     * The label shows the third region entry only when the region list has at least three entries
     * and that entry is non-null. The movie request is sent either way.
     */
    public void setAddressData(AddressRsp.DataBean data) {
        addressData = data;

        if (!ListUtil.isCollectionEmpty(addressData.getRegion())) {
            if (addressData.getRegion().size() > 2 && addressData.getRegion().get(2) != null) {
                mTvCity.setText(addressData.getRegion().get(2));
            }
        }

        // 获取电影列表
        maoyanModel.getMovie(addressData.getCityid());
    }

    /**
     * The picker and its three option lists are built only on the first tap; later taps just show
     * the stored picker, so the lists are never filled twice.
     */
    private void showAreaWindow() {
        if (pvOptions == null) {
            MaoyanActivity activity = (MaoyanActivity) getActivity();
            String areaJson = MaoyanActivity.getJson(getActivity(), "area");
            //解析获取Json数据 解析数据
            List<ChinaCityInfo> provinces = JSON.parseArray(areaJson, ChinaCityInfo.class);
            options1Items.addAll(provinces);
            // For each province, one city-name list and one list of area lists are built, so the
            // three columns keep matching indexes.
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
                    // The three picked indexes address the parallel lists: the province name, then
                    // the city at [p][c], then the area at [p][c][a].
                    addressList.add(options1Items.get(options1).getPickerViewText());
                    addressList.add(options2Items.get(options1).get(option2));
                    addressList.add(options3Items.get(options1).get(option2).get(options3));

                    ((MaoyanActivity) getActivity()).getChangeRegion(addressList);

                    // For a city without areas, the area is the empty placeholder, so the label
                    // becomes blank.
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
     * Repeats the request for the stored city id; the results arrive through the listener set in
     * init.
     */
    public void refreshData() {
        maoyanModel.getMovie(addressData.getCityid());
    }
}
