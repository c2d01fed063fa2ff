/*
 * Shows one cinema's details and its film schedule. On start it sends a cinema-info request and a
 * show-info request through one model, and a single listener tells the responses apart by request
 * code. The show response is flattened into a film list and a map from film id to schedule entries
 * keyed by date string. The poster carousel, the date strip and the showtime list all read from
 * these two structures. Selecting a poster or a date rebuilds the date adapter and the time
 * adapter for the chosen date. Tapping a showtime opens seat selection with the cinema's purchase
 * limits, which needs cinema info to have arrived, and a sticky recharge-success event closes the
 * screen.
 */
package com.evladex.ruixiang.homePage.activity.maoyan;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.DeviceUtil;
import com.evladex.ruixiang.Utils.statusbarutil.ListUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.adapter.MovieDateAdapter;
import com.evladex.ruixiang.homePage.adapter.MoviePictureAdapter;
import com.evladex.ruixiang.homePage.adapter.MovieTimeAdapter;
import com.evladex.ruixiang.homePage.bean.CinemaInfoRsp;
import com.evladex.ruixiang.homePage.bean.CinemaShowRsp;
import com.evladex.ruixiang.homePage.model.MaoyanModel;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TheatreDetailActivity extends BaseActivity {

    @BindView(R.id.iv_bg)
    ImageView mBgIv;
    @BindView(R.id.rv_movie)
    RecyclerView mMovieRv;
    @BindView(R.id.rv_date)
    RecyclerView mDateRv;
    @BindView(R.id.rv_picture)
    RecyclerView mPictureRv;
    @BindView(R.id.tv_name)
    TextView nameTv;
    @BindView(R.id.tv_address)
    TextView addressTv;
    @BindView(R.id.name)
    TextView movieNameTv;
    @BindView(R.id.tv_score)
    TextView scoreTv;
    @BindView(R.id.tv_info)
    TextView infoTv;

    /**
     * Films in response order, except that a requested default film may be moved to index 1;
     * carousel adapter positions are offset by one from this list because of the header.
     */
    private List<CinemaShowRsp.DataBean.FilmBeanX.FilmBean> filmBeanList = new ArrayList<>();
    /**
     * Film id to (date key to that day's schedule entry); setShowData requires the selected film
     * id to have an entry here.
     */
    private Map<Integer, Map<String, CinemaShowRsp.DataBean.FilmBeanX.CdBean>> movieMap = new HashMap<>();

    private MovieTimeAdapter mAdapter;
    private MovieDateAdapter mDateAdapter;

    private MoviePictureAdapter mPictureAdapter;
    private MaoyanModel maoyanModel;
    private String currentDate;
    private int filmId;
    private int cinemaId;
    private int defaultFilmId;
    private CinemaInfoRsp.DataBean cinemaInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_theatre_detail;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(getString(R.string.tab_theatre));
    }

    @Override
    protected void initData() {
        // Registration here pairs with unregister in onDestroy; because the subscriber is sticky,
        // a recharge-success event posted before this point is still delivered.
        EventBus.getDefault().register(this);
        cinemaId = getIntent().getIntExtra("cinema_id", 0);
        // Both extras default to 0, and a defaultFilmId of 0 means no preferred film was
        // requested.
        defaultFilmId = getIntent().getIntExtra("film_id", 0);
        maoyanModel = new MaoyanModel();
        maoyanModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                try {
                    if (what == Constance.GET_CINEMA_INFO) {
                        CinemaInfoRsp rsp = JSON.parseObject(response, CinemaInfoRsp.class);
                        // A missing data object leaves cinemaInfo unchanged, and setCinemaData
                        // then does nothing while it is still null.
                        if (rsp != null && rsp.getData() != null) {
                            cinemaInfo = rsp.getData();
                        }
                        setCinemaData();
                    } else if (what == Constance.GET_SHOW_INFO) {
                        // Only the show request is paired with showLoading, so only its response
                        // dismisses the indicator.
                        dismisLoading();
                        CinemaShowRsp rsp = JSON.parseObject(response, CinemaShowRsp.class);
                        if (rsp != null && rsp.getData() != null && !ListUtil.isCollectionEmpty(rsp.getData().getFilm())) {
                            for (CinemaShowRsp.DataBean.FilmBeanX filmBean : rsp.getData().getFilm()) {
                                filmBeanList.add(filmBean.getFilm());
                                // The cd value is re-serialised and parsed as a generic JSON
                                // object so its keys, which later calls compare with film and
                                // entry dates, can be walked one by one.
                                String cdData = filmBean.getCd().toString();
                                Map<String, CinemaShowRsp.DataBean.FilmBeanX.CdBean> stringMap = new HashMap<>();
                                JSONObject jsonObject = JSON.parseObject(cdData);
                                Set<String> keys = jsonObject.keySet();
                                Iterator<String> iterator = keys.iterator();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    String value = jsonObject.getString(key);
                                    try {
                                        CinemaShowRsp.DataBean.FilmBeanX.CdBean cdBean = JSON.parseObject(value, CinemaShowRsp.DataBean.FilmBeanX.CdBean.class);
                                        stringMap.put(key, cdBean);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // A repeated film id replaces the earlier date map, while
                                // filmBeanList keeps both film entries.
                                movieMap.put(filmBean.getFilm().getFilmid(), stringMap);
                            }
                        }
                        // The three lists are shown only when at least one film was parsed, and
                        // this check also keeps the index lookups in setShowData and
                        // initPictureView away from an empty list.
                        if (!ListUtil.isCollectionEmpty(filmBeanList)) {
                            mPictureRv.setVisibility(View.VISIBLE);
                            mDateRv.setVisibility(View.VISIBLE);
                            mMovieRv.setVisibility(View.VISIBLE);
                            setShowData();
                            initPictureView();
                        } else {
                            mPictureRv.setVisibility(View.GONE);
                            mDateRv.setVisibility(View.GONE);
                            mMovieRv.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    // Any parse or display failure is only logged, so the screen stays in whatever
                    // partial state it had reached.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, String response) {
                if (what == Constance.GET_SHOW_INFO)
                    dismisLoading();
                // An empty failure message produces no toast.
                if (!TextUtils.isEmpty(response))
                    ToastUtils.showShort(response);
            }

            @Override
            public void onFinish(int what) {

            }
        });
        // Both requests are sent together and no response order is assumed, which is why showtime
        // and map clicks check cinemaInfo first.
        maoyanModel.getCinemaInfo(cinemaId);
        maoyanModel.getShowInfo(cinemaId);
        showLoading();
    }

    @Override
    protected void initView() {

    }

    private void setCinemaData() {
        if (cinemaInfo != null) {
            nameTv.setText(cinemaInfo.getCinemaName());
            addressTv.setText(cinemaInfo.getCinemaAddr());
        }
    }


    /**
     * Picks the initially selected film and date. With more than one film, index 1 is the default,
     * and a requested film found in the list is moved there: for [A, B, C] with C requested, C is
     * removed and reinserted at 1, giving [A, C, B]. A requested film that is not found produces a
     * toast and leaves index 1 as is. With one film, index 0 is used, and a toast appears if it is
     * not the requested film.
     */
    private void setShowData() {
        if (filmBeanList.size() > 1) {
            if (defaultFilmId != 0) {
                CinemaShowRsp.DataBean.FilmBeanX.FilmBean tempFilm = null;
                boolean hasMovie = false;
                Iterator<CinemaShowRsp.DataBean.FilmBeanX.FilmBean> iterator = filmBeanList.iterator();
                while (iterator.hasNext()) {
                    CinemaShowRsp.DataBean.FilmBeanX.FilmBean filmBean = iterator.next();
                    if (filmBean.getFilmid() == defaultFilmId) {
                        tempFilm = filmBean;
                        iterator.remove();
                        hasMovie = true;
                        break;
                    }
                }
                if (!hasMovie) {
                    ToastUtils.showShort("改影院未排您选择影院的场次");
                } else {
                    filmBeanList.add(1, tempFilm);
                    setMovieData(filmBeanList.get(1));
                }
            }
            filmId = filmBeanList.get(1).getFilmid();
            currentDate = filmBeanList.get(1).getFirstday();
        } else {
            filmId = filmBeanList.get(0).getFilmid();
            if (defaultFilmId != 0 && filmId != defaultFilmId) {
                ToastUtils.showShort("改影院未排您选择影院的场次");
            }
            currentDate = filmBeanList.get(0).getFirstday();
        }
        setShowData(filmId, currentDate);
    }


    /**
     * Both branches store the same film and date. The film's date map is then walked: the entry
     * whose key equals the date is marked current and its showtimes feed a new time adapter, and
     * every other entry is unmarked. If no key matches, the showtime list keeps its previous
     * adapter. The entries are then sorted by their dt strings in natural string order and handed
     * to a new date adapter.
     */
    private void setShowData(int filmId, String date) {
        if (this.filmId == filmId) {
            this.currentDate = date;
        } else {
            this.filmId = filmId;
            this.currentDate = date;
        }
        Map<String, CinemaShowRsp.DataBean.FilmBeanX.CdBean> map = movieMap.get(filmId);
        List<CinemaShowRsp.DataBean.FilmBeanX.CdBean> cdBeans = new ArrayList<>();
        for (Map.Entry<String, CinemaShowRsp.DataBean.FilmBeanX.CdBean> entry : map.entrySet()) {
            String key = entry.getKey();
            CinemaShowRsp.DataBean.FilmBeanX.CdBean value = entry.getValue();
            if (date.equals(key)) {
                // A null showtime list is replaced in the entry itself, so the time adapter always
                // receives a list and later selections of this date reuse it.
                if (value.getCc() == null)
                    value.setCc(new ArrayList<CinemaShowRsp.DataBean.FilmBeanX.CdBean.CcBean>());
                initMovieTime(value.getCc());
                value.setCurrent(true);
            } else {
                value.setCurrent(false);
            }
            cdBeans.add(value);
        }
        Collections.sort(cdBeans, new Comparator<CinemaShowRsp.DataBean.FilmBeanX.CdBean>() {
            @Override
            public int compare(CinemaShowRsp.DataBean.FilmBeanX.CdBean h1, CinemaShowRsp.DataBean.FilmBeanX.CdBean h2) {
                return h1.getDt().compareTo(h2.getDt());
            }
        });
        initDateData(cdBeans);
    }

    private void setMovieData(CinemaShowRsp.DataBean.FilmBeanX.FilmBean film) {
        // Empty fields fall back to placeholder text; with duration 120, no category and stars S,
        // the info line reads 120分|类型|S.
        movieNameTv.setText(TextUtils.isEmpty(film.getName()) ? "电影名称" : film.getName());
        scoreTv.setText(film.getScore() + "分");
        infoTv.setText(film.getDuration() + "分|" + (TextUtils.isEmpty(film.getCategory())?"类型":film.getCategory()) + "|" + (TextUtils.isEmpty(film.getStars())?"演员":film.getStars()));
    }

    /**
     * Builds a new adapter on every call. A click reads dt from the clicked index of the sorted
     * list passed in, and re-running setShowData rebuilds this adapter, so scrolling to that
     * position keeps the chosen date in view.
     */
    private void initDateData(final List<CinemaShowRsp.DataBean.FilmBeanX.CdBean> cdBeanList) {
        mDateAdapter = new MovieDateAdapter(this, cdBeanList);
        mDateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                currentDate = cdBeanList.get(position).getDt();
                setShowData(filmId, currentDate);
                mDateRv.scrollToPosition(position);
            }
        });
        mDateRv.setAdapter(mDateAdapter);
        final LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDateRv.setLayoutManager(lm);
    }

    /**
     * A time click does nothing until the cinema info response has arrived.
     */
    private void initMovieTime(final List<CinemaShowRsp.DataBean.FilmBeanX.CdBean.CcBean> ccBeanList) {
        mAdapter = new MovieTimeAdapter(this, ccBeanList);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                if (cinemaInfo == null) {
                    return;
                }
                // The extras are read from screen state at click time, so film_name comes from
                // whatever setMovieData last wrote and show_date from the currently selected date.
                Intent intent = new Intent(TheatreDetailActivity.this, SeatSelectActivity.class);
                intent.putExtra("file_name", movieNameTv.getText().toString());
                intent.putExtra("cinema_name", cinemaInfo.getCinemaName());
                intent.putExtra("show_date", currentDate);
                // The cast requires the showtime entry to be Serializable; otherwise it throws
                // here.
                intent.putExtra("show_info", (Serializable) ccBeanList.get(position));
                intent.putExtra("cinema_id", cinemaId);
                intent.putExtra("film_id", filmId);
                intent.putExtra("buy_num_limit", cinemaInfo.getBuyNumLimit());
                intent.putExtra("buy_time_limit", cinemaInfo.getBuyTimeLimit());
                toActivity(intent);
            }
        });
        mMovieRv.setAdapter(mAdapter);
        mMovieRv.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * The carousel's initial film is passed to loadImage, which also rebuilds the schedule for
     * that film's first day.
     */
    private void initPictureView() {
        if (filmBeanList.size() > 1) {
            setMovieData(filmBeanList.get(1));
            loadImage(filmBeanList.get(1));
        } else {
            setMovieData(filmBeanList.get(0));
            loadImage(filmBeanList.get(0));
        }
        final LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mPictureRv.setLayoutManager(manager);
        ViewGroup.LayoutParams layoutParams = mPictureRv.getLayoutParams();
        int mRecyclerViewWidth;
        // -1 is MATCH_PARENT, and in that case the device width stands in for the list width.
        if (layoutParams.width == -1) {
            mRecyclerViewWidth = DeviceUtil.px_getDeviceWidth(this);
        } else {
            mRecyclerViewWidth = layoutParams.width;
        }
        mPictureAdapter = new MoviePictureAdapter(this, mRecyclerViewWidth, mPictureRv, filmBeanList);
        final View top = getLayoutInflater().inflate(R.layout.head_movie_picture, (ViewGroup) mPictureRv.getParent(), false);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) top.getLayoutParams();
        // The header width pads the first poster toward the middle; with a width of 1080 px and
        // 100 dp equal to 300 px, the header is (1080 - 300) / 2 = 390 px.
        layoutParams1.width = (mRecyclerViewWidth - DeviceUtil.px_dpToppx(this, 100)) / 2;
        top.setLayoutParams(layoutParams1);
        mPictureAdapter.setHeaderView(top);
        mPictureRv.setAdapter(mPictureAdapter);
        final LinearSnapHelper helper = new LinearSnapHelper();
        helper.attachToRecyclerView(mPictureRv);
        // The snap helper centres the nearest poster when a fling ends, and this listener scales
        // the visible posters and switches films once scrolling is idle.
        mPictureRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int childCount = mPictureRv.getChildCount();
                int[] location = new int[2];
                for (int i = 0; i < childCount; i++) {
                    ImageView v = mPictureRv.getChildAt(i).findViewById(R.id.iv_picture);
                    v.getLocationOnScreen(location);

                    int x = location[0];
                    int rvCenterX = mPictureRv.getLeft() + mPictureRv.getWidth() / 2;
                    int itemCenterX = x + v.getWidth() / 2;

                    float minScale = 0.9f;
                    // Scale shrinks linearly with distance from the list centre and stops at 0.9.
                    // For a 300 px poster 150 px off centre, percent = 150 × 0.1 / 300 = 0.05,
                    // giving a scale of 0.95; at 300 px or more off centre, the scale is 0.9.
                    int offX = Math.abs(itemCenterX - rvCenterX);
                    float percent = offX * (1 - minScale) / v.getWidth();
                    float interpretateScale = 1 - percent;
                    interpretateScale = interpretateScale < minScale ? minScale : interpretateScale;
                    // The pivot is set from v.getBottom() before scaling, and scaling X and Y
                    // equally keeps the poster's aspect ratio.
                    v.setPivotY(v.getBottom());
                    v.setScaleX(interpretateScale);
                    v.setScaleY(interpretateScale);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the film whose poster the snap helper centred is shown
                // (adapter position 0 is the header).
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View centre = helper.findSnapView(manager);
                    int position = centre == null ? 0 : manager.getPosition(centre);
                    // When no snap view is found, or the snapped view is the header at position 0,
                    // the current film stays selected.
                    if (position > 0) {
                        // For example, a snapped adapter position of 3 selects film index 2.
                        loadImage(filmBeanList.get(position - 1));
                    }
                }
            }
        });
        // Scrolls adapter position 1 into view with an offset of half the width minus 1.5 × 100
        // dp; with 1080 px and 300 px, that is 540 - 450 = 90 px.
        int offset = (int) (mRecyclerViewWidth / 2 - DeviceUtil.px_dpToppx(this, 100) * 1.5);
        manager.scrollToPositionWithOffset(1, offset);
    }


    /**
     * Selecting a film always resets the date to its first day and rebuilds both the date and time
     * lists before updating the text and background.
     */
    private void loadImage(CinemaShowRsp.DataBean.FilmBeanX.FilmBean filmBean) {
        setShowData(filmBean.getFilmid(), filmBean.getFirstday());
        setMovieData(filmBean);
        if (!TextUtils.isEmpty(filmBean.getAvatar())) {
            // BlurTransformation(25, 4) blurs with radius 25 after downsampling by 4, and the
            // cross-fade softens the background switch between films.
            Glide.with(this).load(filmBean.getAvatar())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 4)))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(mBgIv);
        } else {
            // A film without an avatar gets a blurred local drawable, so the previous film's
            // background is always replaced.
            Glide.with(this).load(R.drawable.drawable1)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 4)))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(mBgIv);
        }
    }


    @OnClick({R.id.tv_map})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_map:
                // A tap is ignored until the cinema-info response has set cinemaInfo.
                if (cinemaInfo != null) {
                    Intent intent = new Intent(this, TheatreMapActivity.class);
                    intent.putExtra("ruixiang.cinema.lat", cinemaInfo.getLatitude());
                    intent.putExtra("ruixiang.cinema.lon", cinemaInfo.getLongitude());
                    intent.putExtra("ruixiang.cinema.cinemaName", cinemaInfo.getCinemaName());
                    intent.putExtra("ruixiang.cinema.cinemaAddrss", cinemaInfo.getCinemaAddr());
                    toActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in initData, so the bus stops holding this
        // activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public void getMsgEvent(MessageEvent event) {
        // Only the recharge-success code closes the screen; any other sticky event is ignored.
        if (event != null && event.getWhat() == Constance.MSG_RECHARGE_SUCCESS) {
            finish();
        }
    }
}
