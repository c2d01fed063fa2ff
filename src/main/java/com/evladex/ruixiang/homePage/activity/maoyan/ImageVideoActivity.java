/*
 * Shows a swipeable pager of photos and videos passed in through the intent, starting at a given
 * page. initView reads the "image_list" parcelable list and the "position" index. initData then
 * turns each entry into one page view: a VideoView when its URL ends with "mp4", and a zoomable
 * PhotoView otherwise. It hands the views and index titles to ShowImagesAdapter. mViews keeps the
 * same order as mImgUrls, so a page index, a list index and a view index all point to the same
 * item. A page-change listener keeps the "n/total" label and video playback in step with the
 * selected page, and tapping a photo or a video closes the activity.
 */
package com.evladex.ruixiang.homePage.activity.maoyan;

import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.homePage.bean.MovieDetailRsp;
import com.evladex.ruixiang.homePage.view.image.ShowImagesAdapter;
import com.evladex.ruixiang.homePage.view.image.ShowImagesViewPager;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 带缩放功能的ViewPager
 */
public class ImageVideoActivity extends BaseActivity {

    private ShowImagesViewPager mViewPager;
    private TextView mIndexText;
    private ShowImagesAdapter mAdapter;
    private List<MovieDetailRsp.PhotoBean> mImgUrls;// 照片url集合
    /**
     * Page titles are the decimal index of each entry ("0", "1", ...), one per view, in the same
     * order as mViews.
     */
    private List<String> mTitles;
    private List<View> mViews;
    /**
     * Starting page taken from the intent, defaulting to 0; it is applied only at the end of
     * initData, after the adapter and page listener are in place.
     */
    private int pos;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_images_brower;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {

    }

    @Override
    protected void initView() {
        mImgUrls = getIntent().getParcelableArrayListExtra("image_list");
        pos = getIntent().getIntExtra("position", 0);
        mViewPager = findViewById(R.id.vp_images);
        mIndexText = findViewById(R.id.tv_image_index);
        mTitles = new ArrayList<String>();
        mViews = new ArrayList<View>();
    }

    @Override
    protected void initData() {
        // One listener is shared by every PhotoView, and a tap anywhere on a photo ends the
        // activity.
        PhotoViewAttacher.OnPhotoTapListener onPhotoTapListener = new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float v1) {
                finish();
            }
        };
        for (int i = 0; i < mImgUrls.size(); i++) {
            // This is a plain suffix test on the whole URL string, so anything after "mp4", such
            // as a query string, makes the entry a photo page.
            if (mImgUrls.get(i).getUrl().endsWith("mp4")) {
                //视频
                final VideoView videoView = new VideoView(this);
                RelativeLayout.LayoutParams relayoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                relayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);//意思是在父控件中居中，这样就可以保持全屏后视频完全显示
                videoView.setLayoutParams(relayoutParams);
                videoView.setVideoPath(mImgUrls.get(i).getUrl());
                videoView.setMediaController(new MediaController(this));

                // 设置监听
                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // A video starts playing as soon as it is prepared if it is the current page, with no tap needed.
                        if (mViews.indexOf(videoView) == mViewPager.getCurrentItem()) {
                            videoView.start();// 开始播放视频
                        }
                    }
                });
                videoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
                mViews.add(videoView);
            } else {
                //图片
                PhotoView photoView = new PhotoView(this);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                photoView.setLayoutParams(layoutParams);
                photoView.setOnPhotoTapListener(onPhotoTapListener);
                // Glide loads the URL asynchronously; if that load fails, the local defult
                // drawable is shown in the same PhotoView instead.
                Glide.with(this)
                        .load(mImgUrls.get(i).getUrl())
                        .error(Glide.with(ImageVideoActivity.this)
                                .asDrawable()
                                .load(getResources().getDrawable(R.drawable.defult)))
                        .into(photoView);
                mViews.add(photoView);
            }
            mTitles.add(i + "");
        }
        mAdapter = new ShowImagesAdapter(mViews, mTitles);
        mViewPager.setAdapter(mAdapter);
        //显示当前页码
        mIndexText.setText("1/" + mImgUrls.size());

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                //显示当前页码
                mIndexText.setText((i + 1) + "/" + mImgUrls.size());
                // Every video page is checked on each selection: the selected one is started and
                // any other that is playing is paused, so leaving a video page pauses it.
                for (int j = 0; j < mViews.size(); j++) {
                    if (mViews.get(j) instanceof VideoView) {
                        VideoView video = (VideoView) mViews.get(j);
                        if (j == i) {
                            video.start();
                        } else if (video.isPlaying()) {
                            video.pause();
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Must come after setAdapter and the listener so the jump is applied and reported;
        // onPrepared also compares against this current item when deciding whether to autoplay.
        mViewPager.setCurrentItem(pos);
    }

}
