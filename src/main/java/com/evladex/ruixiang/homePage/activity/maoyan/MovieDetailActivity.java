/*
 * Shows one movie's details: initData reads the movie id and ticket flag from the launching
 * intent, requests the detail through MaoyanModel, parses the JSON reply with fastjson, flattens
 * its videos and photos into photoList and then calls initView to fill the header, synopsis and
 * two horizontal lists. initView does nothing while dataBean is null, so the views are filled only
 * once a reply with data has arrived. Tapping an actor opens a popup with that actor's details,
 * and tapping a media item opens ImageVideoActivity at that position. The confirm button either
 * closes the screen and posts a ticket-buying event or shows a toast.
 */
package com.evladex.ruixiang.homePage.activity.maoyan;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.statusbarutil.ListUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.adapter.MovieActorAdapter;
import com.evladex.ruixiang.homePage.adapter.MovieVideoAdapter;
import com.evladex.ruixiang.homePage.adapter.decoration.SpaceItemHorDecoration;
import com.evladex.ruixiang.homePage.bean.MovieDetailRsp;
import com.evladex.ruixiang.homePage.model.MaoyanModel;
import com.evladex.ruixiang.homePage.view.ExpandableTextView;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;
import com.evladex.ruixiang.homePage.view.window.ActorDetailWindow;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;

public class MovieDetailActivity extends BaseActivity {

    @BindView(R.id.iv_bg)
    ImageView bgIv;

    @BindView(R.id.iv_pic)
    ImageView picIv;

    @BindView(R.id.tv_name)
    TextView nameTv;

    @BindView(R.id.tv_eg_name)
    TextView egNameTv;

    @BindView(R.id.tv_3d_type)
    TextView type3dTv;

    @BindView(R.id.tv_imax)
    TextView imaxTv;

    @BindView(R.id.tv_type)
    TextView typeTv;

    @BindView(R.id.tv_time)
    TextView timeTv;

    @BindView(R.id.tv_date)
    TextView dateTv;

    @BindView(R.id.expandable_text)
    ExpandableTextView expandableTextView;

    @BindView(R.id.rv_actors)
    RecyclerView actorsRv;

    @BindView(R.id.rv_picture)
    RecyclerView pictureRv;

    /**
     * Only the value 1 lets the confirm button post the ticket event; any other value, including
     * the default 0 when the intent has no extra, just shows a toast.
     */
    private int canBuy;
    /**
     * Movie id from the intent, used both for the detail request and as the text payload of the
     * ticket event.
     */
    private int movieId;

    private MovieActorAdapter movieActorAdapter;
    /**
     * Data part of the latest detail reply; it stays null until onSucceed stores it, and initView
     * checks it before touching any view.
     */
    private MovieDetailRsp.DataBean dataBean;
    private MovieVideoAdapter movieVideoAdapter;
    /**
     * Created on the first actor tap and reused for later taps, each of which only replaces its
     * text before showing it.
     */
    private ActorDetailWindow actorDetailWindow;
    /**
     * Holds videos first, then photos, and is rebuilt on each reply; the gallery adapter and the
     * intent to ImageVideoActivity both use this one list instance.
     */
    private List<MovieDetailRsp.PhotoBean> photoList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_movie_detail;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("影片详情");
        getDeviceDensity();
    }

    @Override
    protected void initView() {
        if (dataBean != null){
            // The background loads the same avatar image as picIv, blurred by BlurTransformation
            // and cross-faded in, while picIv shows it unblurred.
            Glide.with(this)
                    .load(dataBean.getAvatar())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 4)))
                    .transition(new DrawableTransitionOptions().crossFade())
                    .into(bgIv);

            Glide.with(this).load(dataBean.getAvatar()).into(picIv);
            nameTv.setText(dataBean.getName());
            egNameTv.setText(dataBean.getEnglishName());
            // Appends a d to the show version, so a value of 3 reads "3d".
            type3dTv.setText(dataBean.getShowver() + "d");

            // Only the value 1 shows the IMAX label; any other value removes it from the layout
            // with GONE, so it takes no space.
            if (dataBean.getShowimax() == 1){
                imaxTv.setVisibility(View.VISIBLE);
            }else {
                imaxTv.setVisibility(View.GONE);
            }
            typeTv.setText(dataBean.getCategory());

            // Joins source and duration with a slash and the minutes suffix, e.g. source X with
            // duration 120 gives "X/120分钟".
            timeTv.setText(dataBean.getSource() + "/" +  dataBean.getDuration() + "分钟");
            dateTv.setText(dataBean.getPubDesc());

            expandableTextView.setText(dataBean.getDrama(), true);

            movieActorAdapter = new MovieActorAdapter(MovieDetailActivity.this, dataBean.getYy());
            movieActorAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void itemClick(int position) {
                    if (actorDetailWindow == null){
                        actorDetailWindow = new ActorDetailWindow(MovieDetailActivity.this);
                    }
                    // The position indexes the same getYy() list that was handed to the adapter,
                    // so the tapped row maps to the actor shown there.
                    actorDetailWindow.setData(dataBean.getYy().get(position).getName(),
                            dataBean.getYy().get(position).getEnName(),
                            dataBean.getYy().get(position).getDescription());
                    actorDetailWindow.showPopupWindow();
                }
            });

            //设置布局管理器为横向
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MovieDetailActivity.this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            actorsRv.setLayoutManager(linearLayoutManager);
            // One dp_8 spacing, converted to pixels, is used for the item decorations of both
            // lists.
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_8);
            actorsRv.addItemDecoration(new SpaceItemHorDecoration(spacingInPixels));
            actorsRv.setAdapter(movieActorAdapter);

            // The adapter is given photoList itself, so it shows whatever onSucceed built into
            // that list.
            movieVideoAdapter = new MovieVideoAdapter(this, photoList);
            movieVideoAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void itemClick(int position) {
                    Intent intent = new Intent(MovieDetailActivity.this, ImageVideoActivity.class);
                    // The position is an index into photoList, where videos come before photos:
                    // with 2 videos and 3 photos, positions 0 and 1 open videos and position 2 is
                    // the first photo.
                    intent.putExtra("position", position);
                    // The raw cast to ArrayList holds because photoList is created as an
                    // ArrayList.
                    intent.putParcelableArrayListExtra("image_list", (ArrayList) photoList);
                    toActivity(intent);
                }
            });
            //设置布局管理器为横向
            LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(MovieDetailActivity.this);
            linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
            pictureRv.setLayoutManager(linearLayoutManager1);
            pictureRv.addItemDecoration(new SpaceItemHorDecoration(spacingInPixels));
            pictureRv.setAdapter(movieVideoAdapter);
        }
    }

    @Override
    protected void initData() {
        // Both extras fall back to 0 when missing; for canBuy that leaves the confirm button in
        // its toast-only state.
        movieId = getIntent().getIntExtra("movie_id", 0);
        canBuy = getIntent().getIntExtra("movie_can_buy", 0);
        MaoyanModel maoyanModel = new MaoyanModel();
        maoyanModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                // fastjson maps the raw reply into MovieDetailRsp; a null result or null data
                // leaves dataBean, photoList and the screen unchanged.
                MovieDetailRsp movieDetailRsp = JSON.parseObject(response, MovieDetailRsp.class);
                if (movieDetailRsp != null){
                    if (movieDetailRsp.getData() != null){
                        dataBean = movieDetailRsp.getData();
                        // Clearing first keeps a repeated reply from appending duplicates to the
                        // list the adapter already shows.
                        photoList.clear();
                        if (!ListUtil.isCollectionEmpty(dataBean.getVideos())){
                            for (MovieDetailRsp.DataBean.VideosBean videosBean : dataBean.getVideos()){
                                // For videos the cover image and the video url fill the PhotoBean;
                                // the photo loop below passes its two links in the same order.
                                MovieDetailRsp.PhotoBean photoBean = new MovieDetailRsp.PhotoBean(videosBean.getImg(), videosBean.getUrl());
                                photoList.add(photoBean);
                            }
                        }
                        if (!ListUtil.isCollectionEmpty(dataBean.getPhotos())){
                            for (MovieDetailRsp.DataBean.PhotosBean photosBean : dataBean.getPhotos()){
                                MovieDetailRsp.PhotoBean photoBean = new MovieDetailRsp.PhotoBean(photosBean.getTlink(), photosBean.getOlonk());
                                photoList.add(photoBean);
                            }
                        }
                        // Fills the views now that dataBean is set; only a call made after this
                        // point gets past initView's null check.
                        initView();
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
        // Signed with this screen, so BaseActivity's onDestroy cancels it: a late answer would
        // build views on the destroyed screen.
        maoyanModel.getMovieDetail(cancelsign, movieId);
    }

    /**
     * Reads the default display's metrics and stores its height and width in pixels in Constance's
     * static fields, overwriting any earlier values; called from setmTitle.
     */
    protected void getDeviceDensity() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Constance.EXACT_SCREEN_HEIGHT = metrics.heightPixels;
        Constance.EXACT_SCREEN_WIDTH = metrics.widthPixels;
    }

    @OnClick({R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.btn_confirm:
                // finish is called before posting, so the event goes out as this screen closes;
                // the payload is the id as text, e.g. 42 becomes "42".
                if (canBuy == 1){
                    finish();
                    EventBus.getDefault().post(new MessageEvent(movieId + "", Constance.MSG_MOVIE_BUY_TICKET));
                }else {
                    // Any other canBuy value keeps the screen open and shows a short toast that
                    // this movie does not sell tickets.
                    ToastUtils.showShort("该影片不支持售票");
                }
                break;
            default:
        }
    }
}
