/*
 * Builds the home page as a list of exactly seven rows, where each position has its own view type:
 * payment shortcuts, a function grid, notices, a shopping promotion, a banner, marketing tiles and
 * a car showcase. onCreateViewHolder inflates the layout for the type, and onBindViewHolder picks
 * a branch by holder class. Each branch fills its row from the HomePageData.DataBean passed to the
 * constructor and attaches click listeners that start activities through the stored context. The
 * function grid builds a shared menu list once and hands it to a nested MenuAdapter whose clicks
 * are resolved by title text. The scan shortcut goes through a camera permission check before
 * opening the scanner.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evladex.ruixiang.MainActivity;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.RXApplication;
import com.evladex.ruixiang.Utils.DateUtil;
import com.evladex.ruixiang.Utils.DeviceUtil;
import com.evladex.ruixiang.Utils.WxOpenPlatformMode;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.homePage.activity.CustomerWebViewActivity;
import com.evladex.ruixiang.homePage.activity.car.CarActivity;
import com.evladex.ruixiang.homePage.activity.car.CarDetailActivity;
import com.evladex.ruixiang.homePage.activity.chediandian.ChediandianActivity;
import com.evladex.ruixiang.homePage.activity.eatServer.EatServerListActivity;
import com.evladex.ruixiang.homePage.activity.evcard.EvcardActivity;
import com.evladex.ruixiang.homePage.activity.livingPayment.LivingPaymentActivity;
import com.evladex.ruixiang.homePage.activity.maoyan.MaoyanActivity;
import com.evladex.ruixiang.homePage.activity.notice.NoticeActivity;
import com.evladex.ruixiang.homePage.activity.oil.OilActivity;
import com.evladex.ruixiang.homePage.activity.payment.PaymentCodeActivity;
import com.evladex.ruixiang.homePage.activity.payment.QRcodeActivity;
import com.evladex.ruixiang.homePage.activity.recharge.RechargeActivity;
import com.evladex.ruixiang.homePage.activity.shop.ShopActivity;
import com.evladex.ruixiang.homePage.activity.ticket.TicketActivity;
import com.evladex.ruixiang.homePage.activity.train.TrainTicketActivity;
import com.evladex.ruixiang.homePage.activity.video.VideoMemberActivity;
import com.evladex.ruixiang.homePage.activity.voucher.VoucherListActivity;
import com.evladex.ruixiang.homePage.activity.walmart.WalmartActivity;
import com.evladex.ruixiang.homePage.adapter.holder.ViewHolderBanner;
import com.evladex.ruixiang.homePage.adapter.holder.ViewHolderCar;
import com.evladex.ruixiang.homePage.adapter.holder.ViewHolderFunc;
import com.evladex.ruixiang.homePage.adapter.holder.ViewHolderMarketing;
import com.evladex.ruixiang.homePage.adapter.holder.ViewHolderNotice;
import com.evladex.ruixiang.homePage.adapter.holder.ViewHolderShopping1;
import com.evladex.ruixiang.homePage.bean.Category;
import com.evladex.ruixiang.homePage.bean.HomePageData;
import com.evladex.ruixiang.homePage.view.ActivityItemView;
import com.evladex.ruixiang.homePage.view.GlideImageLoader;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;
import com.evladex.ruixiang.personal.activity.blackgoldcard.CouponActivity;
import com.evladex.ruixiang.personal.activity.blackgoldcard.SignInActivity;
import com.evladex.ruixiang.personal.activity.mycardpkg.MyCardPkgActivity;
import com.evladex.ruixiang.personal.activity.redpkg.RedPkgActivity;
import com.evladex.ruixiang.personal.activity.scoreshop.ScoreShopActivity;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Every position maps to a distinct row kind, so no two positions share a holder type and
 * recycling only reuses a holder for its own position.
 */
public class HomeCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values equal the adapter positions 0 to 6, because getItemViewType returns the
     * position itself.
     */
    private static final int VIEW_TYPE_0 = 0;
    private static final int VIEW_TYPE_1 = 1;
    private static final int VIEW_TYPE_2 = 2;
    private static final int VIEW_TYPE_3 = 3;
    private static final int VIEW_TYPE_4 = 4;
    private static final int VIEW_TYPE_5 = 5;
    private static final int VIEW_TYPE_6 = 6;
    /**
     * Request code passed to requestPermissions for the camera; the activity's
     * onRequestPermissionsResult receives this same value and can use it to tell the camera
     * request apart.
     */
    public static final int CAMERA_REQUEST_CODE = 0x01;

    private LayoutInflater mInflater;
    /**
     * Guards the one-time filling of itemList, so rebinding the grid row does not append the
     * eleven menu entries again.
     */
    private boolean isInit = true;
    /**
     * Menu entries shown in the function grid; it is filled once and then shared by every
     * MenuAdapter created on later binds.
     */
    private List<Category.MenuItem> itemList = new ArrayList<>();
    private Context mContext;
    /**
     * Home page payload read at bind time by the notice, banner, marketing, car and shopping rows;
     * those branches assume the lists they index are long enough.
     */
    private HomePageData.DataBean mDatas;
    //单个条目的高度
    private int itemHeight;

    /**
     * Keeps the context for starting activities and showing dialogs; the scan permission path
     * casts it to MainActivity, so it must be one for that path to work.
     */
    public HomeCategoryAdapter(Context context, HomePageData.DataBean datas) {
        mDatas = datas;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is taken from the parent's context on each create call rather than from
        // mContext.
        mInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_0:
                holder = new ViewHolder(mInflater.inflate(R.layout.item_home_pay, parent, false));
                break;
            case VIEW_TYPE_1:
                holder = new ViewHolderFunc(mInflater.inflate(R.layout.item_home_icon, parent, false));
                break;
            case VIEW_TYPE_2:
                holder = new ViewHolderNotice(mInflater.inflate(R.layout.item_home_notice, parent, false));
                break;
            case VIEW_TYPE_3:
                holder = new ViewHolderShopping1(mInflater.inflate(R.layout.item_home_shopping, parent, false));
                break;
            case VIEW_TYPE_4:
                holder = new ViewHolderBanner(mInflater.inflate(R.layout.item_home_banner, parent, false));
                break;
            case VIEW_TYPE_5:
                holder = new ViewHolderMarketing(mInflater.inflate(R.layout.item_home_marketing, parent, false));
                break;
            case VIEW_TYPE_6:
                holder = new ViewHolderCar(mInflater.inflate(R.layout.item_home_car, parent, false));
                break;
            // Unreachable while getItemViewType returns positions 0 to 6, but any other type falls
            // back to the payment shortcut layout.
            default:
                holder = new ViewHolder(mInflater.inflate(R.layout.item_home_pay, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Dispatches on the holder's class; the payment shortcut ViewHolder has no branch because
        // its click handling is wired once in its own constructor.
        if (holder instanceof ViewHolderFunc) {
            ViewHolderFunc viewHolderFunc = (ViewHolderFunc) holder;

            RecyclerView recyclerView = viewHolderFunc.recyclerView;
            LinearLayout rootMenuRl = viewHolderFunc.rootMenuRl;

            // On the first bind of the grid row the flag is cleared and the eleven entries are
            // added; on later binds itemList is reused as it is.
            if (isInit == true) {
                isInit = false;

                itemList.add(new Category.MenuItem(R.drawable.sy_icon_quanqiugou, mContext.getResources().getString(R.string.menu_world_wide), false));
                itemList.add(new Category.MenuItem(R.drawable.sy_icon_lianmengshangjia, mContext.getResources().getString(R.string.menu_members), false));
                // Two entries use literal titles rather than string resources; either way the
                // title text has to match a case label in the click switch below for the entry to
                // open anything.
                itemList.add(new Category.MenuItem(R.drawable.sy_icon_jiayoufuwu, "油卡充值", false));
                itemList.add(new Category.MenuItem(R.drawable.sy_icon_shitangka, mContext.getResources().getString(R.string.menu_eat_server), false));
                itemList.add(new Category.MenuItem(R.drawable.sy_icon_shenghuojiaofei, mContext.getResources().getString(R.string.menu_payment), false));
                itemList.add(new Category.MenuItem(R.drawable.sy_icon_maoyan, mContext.getResources().getString(R.string.menu_cat_eye), false));
                itemList.add(new Category.MenuItem(R.drawable.sy_icon_chongzhizhongxing, mContext.getResources().getString(R.string.menu_voucher), false));
                itemList.add(new Category.MenuItem(R.drawable.sy_icon_shipin, mContext.getResources().getString(R.string.menu_video_member), false));
                itemList.add(new Category.MenuItem(R.drawable.sy_icon_chediandian, "洗车服务", false));
                itemList.add(new Category.MenuItem(R.drawable.sy_icon_woerma, mContext.getResources().getString(R.string.menu_woerma), false));
                itemList.add(new Category.MenuItem(R.drawable.sy_icon_evcard, mContext.getResources().getString(R.string.menu_share_car), false));
            }
            // A fresh MenuAdapter is created on every bind of this row, but all of them read the
            // same itemList, so positions reported by its clicks index into that list.
            MenuAdapter adapter = new MenuAdapter(mContext, itemList);


            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void itemClick(int position) {
                    DeviceUtil.px_dpToppx(mContext, 73.0f);

                    // The clicked entry is identified by its displayed title, not by its position,
                    // so reordering itemList does not change which screen an entry opens.
                    String title = itemList.get(position).getTitle();
                    // A title that matches no case leaves the click with no effect; for
                    // resource-based titles this depends on the resource text equalling a label
                    // here, for example the title from menu_members must read 特约商户 to open
                    // ShopActivity.
                    switch (title) {
                        case "全球购超市":
                            // This entry opens the in-app web view on a fixed address, passed
                            // through the webview_url extra that CustomerWebViewActivity reads.
                            Intent intent0 = new Intent(mContext, CustomerWebViewActivity.class);
                            intent0.putExtra("webview_url", "https://m.globalshop.example/");
                            mContext.startActivity(intent0);
                            break;
                        case "特约商户":
                            Intent intent1 = new Intent(mContext, ShopActivity.class);
                            mContext.startActivity(intent1);
                            break;
                        case "油卡充值":
                            Intent intent2 = new Intent(mContext, OilActivity.class);
                            mContext.startActivity(intent2);
                            break;
                        case "话费充值":
                            Intent intent3 = new Intent(mContext, RechargeActivity.class);
                            mContext.startActivity(intent3);
                            break;
                        case "生活缴费":
                            Intent intent4 = new Intent(mContext, LivingPaymentActivity.class);
                            mContext.startActivity(intent4);
                            break;
                        case "进口车":
                            Intent intent5 = new Intent(mContext, CarActivity.class);
                            mContext.startActivity(intent5);
                            break;
                        case "猫眼":
                            Intent intent6 = new Intent(mContext, MaoyanActivity.class);
                            mContext.startActivity(intent6);
                            break;
                        case "就餐服务":
                            Intent intent7 = new Intent(mContext, EatServerListActivity.class);
                            mContext.startActivity(intent7);
                            break;
                        case "视频会员":
                            Intent intent8 = new Intent(mContext, VideoMemberActivity.class);
                            mContext.startActivity(intent8);
                            break;
                        case "洗车服务":
                            Intent intent9= new Intent(mContext, ChediandianActivity.class);
                            mContext.startActivity(intent9);
                            break;
                        case "沃尔玛":
                            Intent intent10 = new Intent(mContext, WalmartActivity.class);
                            mContext.startActivity(intent10);
                            break;
                        case "共享汽车":
                            Intent intent11 = new Intent(mContext, EvcardActivity.class);
                            mContext.startActivity(intent11);
                            break;
                        case "景点门票":
                            Intent intent12 = new Intent(mContext, TicketActivity.class);
                            mContext.startActivity(intent12);
                            break;
                        case "火车票":
                            Intent intent13 = new Intent(mContext, TrainTicketActivity.class);
                            mContext.startActivity(intent13);
                            break;
                        case "红包":
                            Intent intent14 = new Intent(mContext, RedPkgActivity.class);
                            mContext.startActivity(intent14);
                            break;
                        case "积分商城":
                            Intent intent15 = new Intent(mContext, RedPkgActivity.class);
                            mContext.startActivity(intent15);
                            break;
                    }

                }
            });

            // Setting the adapter on each bind replaces whatever MenuAdapter the inner list held
            // before.
            recyclerView.setAdapter(adapter);
            // A four-column grid, so the eleven menu entries are laid out as rows of 4, 4 and 3.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        } else if (holder instanceof ViewHolderNotice) {

            ((ViewHolderNotice) holder).firstTitleTv.setText(mDatas.getNotice().get(0).getTitle());
            ((ViewHolderNotice) holder).secondTitleTv.setText(mDatas.getNotice().get(1).getTitle());

            ((ViewHolderNotice) holder).firstTimeTv.setText(DateUtil.calculateTime(mDatas.getNotice().get(0).getCreate_time()));
            ((ViewHolderNotice) holder).secondTimeTv.setText(DateUtil.calculateTime(mDatas.getNotice().get(1).getCreate_time()));

            ((ViewHolderNotice) holder).firstRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both notice rows open the same notice list and pass nothing about which
                    // notice was tapped; the bind code above reads notice entries 0 and 1, so the
                    // payload needs at least two notices.
                    Intent intent = new Intent(mContext, NoticeActivity.class);
                    mContext.startActivity(intent);
                }
            });
            ((ViewHolderNotice) holder).secondRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, NoticeActivity.class);
                    mContext.startActivity(intent);
                }
            });
        } else if (holder instanceof ViewHolderBanner) {
            // Declared final so the click listener below can look up the tapped banner by the
            // position the library reports.
            final List<HomePageData.DataBean.BannerBean> bannerList = mDatas.getBanner();
            ViewHolderBanner viewHolderBanner = (ViewHolderBanner) holder;
            Banner banner = viewHolderBanner.banner;
            List<String> bannerTitles = new ArrayList<>();
            List<String> images = new ArrayList<>();
            // Images and titles are built in step with the banner list, so index i in either list
            // refers to bannerList entry i.
            for (HomePageData.DataBean.BannerBean bannerBean : bannerList) {
                images.add(bannerBean.getBanner());
                // One empty title per image keeps the title list the same length as the image list
                // while showing no text.
                bannerTitles.add("");
            }

            //设置banner样式
            banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            banner.setImages(images);
            //设置banner标题集合
            banner.setBannerTitles(bannerTitles);
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.DepthPage);
            //设置自动轮播
            banner.isAutoPlay(true);
            //设置轮播时间
            banner.setDelayTime(1500);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(BannerConfig.CENTER);
            // Allows the user to swipe between pages by hand in addition to the automatic rotation
            // every 1500 ms.
            banner.setViewPagerIsScroll(true);
            //banner设置方法全部调用完毕时最后调用
            banner.start();

            // The listener is attached after start(); the position it receives is the index into
            // bannerList, matching how images were added.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Only banners whose islink flag is 1 open their link in the web view; any
                    // other value makes the tap do nothing.
                    if (bannerList.get(position).getIslink() == 1) {
                        Intent intent = new Intent(mContext, CustomerWebViewActivity.class);
                        intent.putExtra("webview_url", bannerList.get(position).getLink());
                        mContext.startActivity(intent);
                    }
                }
            });
        } else if (holder instanceof ViewHolderMarketing) {

            ViewHolderMarketing viewHolderMarketing = (ViewHolderMarketing) holder;
            // The description is built from the sign-in count, so a count of 5 yields 连续签到5天有惊喜.
            viewHolderMarketing.itemView3.setDes("连续签到" + mDatas.getSignInScoreCount() + "天有惊喜");
            ActivityItemView itemView2 = viewHolderMarketing.itemView2;
            itemView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ScoreShopActivity.class);
                    // The TYPE extra carries BaseActivity.TO_SCORE_SHOP so ScoreShopActivity can
                    // tell which mode it was opened in.
                    intent.putExtra("TYPE", BaseActivity.TO_SCORE_SHOP);
                    mContext.startActivity(intent);
                }
            });

            viewHolderMarketing.itemView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, SignInActivity.class);
                    mContext.startActivity(intent);
                }
            });
            viewHolderMarketing.itemView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, CouponActivity.class);
                    mContext.startActivity(intent);
                }
            });
            viewHolderMarketing.itemView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Gets the shared WxOpenPlatformMode for the application's WeChat API object
                    // and jumps to the mini program page at the given path.
                    WxOpenPlatformMode wxOpenPlatformMode = WxOpenPlatformMode.getInstance(RXApplication.getIwxapi(mContext));
                    wxOpenPlatformMode.jumpTominiProgram("/pages/bgc/score_lottery");
                }
            });
        } else if (holder instanceof ViewHolderCar) {

            final ViewHolderCar viewHolderCar = (ViewHolderCar) holder;
            // The featured car fills the large image and headline, while the three smaller tiles
            // come from the separate car list below.
            HomePageData.DataBean.FirstcarBean car = mDatas.getFirstcar();

            viewHolderCar.titleTv.setText("平行进口车");
            viewHolderCar.modelTv.setText(car.getBrand() + car.getModel());
            // The minimum price is shown with the 万起 suffix, so a min_price of 25 reads 25万起.
            viewHolderCar.priceTv.setText(car.getMin_price() + "万起");
            Glide.with(mContext).load((car.getIndex_big_pic())).into(viewHolderCar.mainIv);

            // Entries 0, 1 and 2 are read directly, so the car list in the payload needs at least
            // three items.
            final HomePageData.DataBean.CarBean car1 = mDatas.getCar().get(0);
            HomePageData.DataBean.CarBean car2 = mDatas.getCar().get(1);
            HomePageData.DataBean.CarBean car3 = mDatas.getCar().get(2);
            viewHolderCar.marketItemView1.setData(car1.getBrand() + car1.getModel(), car1.getMin_price() + "万起", car1.getIndex_small_pic());
            viewHolderCar.marketItemView2.setData(car2.getBrand() + car2.getModel(), car2.getMin_price() + "万起", car2.getIndex_small_pic());
            viewHolderCar.marketItemView3.setData(car3.getBrand() + car3.getModel(), car3.getMin_price() + "万起", car3.getIndex_small_pic());

            viewHolderCar.mainIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, CarDetailActivity.class);
                    // Each tile passes its own car's id in the car_id extra, which
                    // CarDetailActivity uses to load that car.
                    intent.putExtra("car_id", car.getId());
                    mContext.startActivity(intent);
                }
            });
            viewHolderCar.marketItemView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, CarDetailActivity.class);
                    intent.putExtra("car_id", car1.getId());
                    mContext.startActivity(intent);
                }
            });
            viewHolderCar.marketItemView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, CarDetailActivity.class);
                    intent.putExtra("car_id", car2.getId());
                    mContext.startActivity(intent);
                }
            });
            viewHolderCar.marketItemView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, CarDetailActivity.class);
                    intent.putExtra("car_id", car3.getId());
                    mContext.startActivity(intent);
                }
            });
        } else if (holder instanceof ViewHolderShopping1) {

            ViewHolderShopping1 viewHolderShopping1 = (ViewHolderShopping1) holder;
            // Only the first advertising entry is used; its pic5 fields feed the large tile and
            // pic6 to pic11 feed the six small tiles.
            HomePageData.DataBean.AdvBean advBean = mDatas.getAdv().get(0);

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolderShopping1.itemView.getLayoutParams();
            // With no pic5 image the whole row is collapsed to zero width and height, so it takes
            // no space in the list instead of showing empty tiles.
            if (TextUtils.isEmpty(advBean.getPic5())) {
                layoutParams.height = 0;
                layoutParams.width = 0;
            } else {
                // When an image exists the normal sizes are restored, undoing any earlier collapse
                // of this same item view.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                viewHolderShopping1.itemView.setVisibility(View.VISIBLE);
                viewHolderShopping1.titleTv.setText("全球购活动");
                viewHolderShopping1.modelTv.setText(advBean.getPic5title());
                viewHolderShopping1.priceTv.setText(advBean.getPic5summary());
                Glide.with(mContext).load((advBean.getPic5())).into(viewHolderShopping1.mainIv);

                viewHolderShopping1.marketItemView1.setData(advBean.getPic6title(), advBean.getPic6summary(), advBean.getPic6());
                viewHolderShopping1.marketItemView2.setData(advBean.getPic7title(), advBean.getPic7summary(), advBean.getPic7());
                viewHolderShopping1.marketItemView3.setData(advBean.getPic8title(), advBean.getPic8summary(), advBean.getPic8());
                viewHolderShopping1.marketItemView4.setData(advBean.getPic9title(), advBean.getPic9summary(), advBean.getPic9());
                viewHolderShopping1.marketItemView5.setData(advBean.getPic10title(), advBean.getPic10summary(), advBean.getPic10());
                viewHolderShopping1.marketItemView6.setData(advBean.getPic11title(), advBean.getPic11summary(), advBean.getPic11());

                // Click listeners are attached only in the visible case; each tile opens its own
                // link, for example marketItemView3 opens pic8link, in the in-app web view.
                viewHolderShopping1.mainLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, CustomerWebViewActivity.class);
                        intent.putExtra("webview_url", advBean.getPic5link());
                        mContext.startActivity(intent);
                    }
                });
                viewHolderShopping1.marketItemView1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, CustomerWebViewActivity.class);
                        intent.putExtra("webview_url", advBean.getPic6link());
                        mContext.startActivity(intent);
                    }
                });
                viewHolderShopping1.marketItemView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, CustomerWebViewActivity.class);
                        intent.putExtra("webview_url", advBean.getPic7link());
                        mContext.startActivity(intent);
                    }
                });
                viewHolderShopping1.marketItemView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, CustomerWebViewActivity.class);
                        intent.putExtra("webview_url", advBean.getPic8link());
                        mContext.startActivity(intent);
                    }
                });
                viewHolderShopping1.marketItemView4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, CustomerWebViewActivity.class);
                        intent.putExtra("webview_url", advBean.getPic9link());
                        mContext.startActivity(intent);
                    }
                });
                viewHolderShopping1.marketItemView5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, CustomerWebViewActivity.class);
                        intent.putExtra("webview_url", advBean.getPic10link());
                        mContext.startActivity(intent);
                    }
                });
                viewHolderShopping1.marketItemView6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, CustomerWebViewActivity.class);
                        intent.putExtra("webview_url", advBean.getPic11link());
                        mContext.startActivity(intent);
                    }
                });

            }
            // The modified parameters are set back on the item view so that a size change,
            // collapsed or restored, is applied on the next layout pass.
            viewHolderShopping1.itemView.setLayoutParams(layoutParams);

        }

    }

    @Override
    public int getItemCount() {
        // The row count is fixed at seven regardless of the payload, which is why each binding
        // branch expects its data to be present.
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes the view type equal to it, so position 3, for example, is
        // inflated with the shopping layout in onCreateViewHolder.
        return position;
    }

    /**
     * A non-static inner class, so its click handler can use the adapter's mContext and
     * requestPermission.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_scan)
        ImageView scanIv;
        @BindView(R.id.iv_qrcode)
        ImageView qrcodeIv;
        @BindView(R.id.iv_card)
        ImageView cardIv;
        @BindView(R.id.iv_card_package)
        ImageView cardPackageIv;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the four image fields here, so the listener assignments below have
            // to come after this call.
            ButterKnife.bind(this, itemView);
            scanIv.setOnClickListener(this);
            qrcodeIv.setOnClickListener(this);
            cardIv.setOnClickListener(this);
            cardPackageIv.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // All four shortcuts share this one handler, which tells them apart by view id.
            switch (view.getId()) {
                case R.id.iv_scan:
                    // On Android 6.0 and later the camera permission is granted at runtime, so
                    // scanning first goes through the permission check; older versions open the
                    // scanner directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermission();
                    } else {
                        Intent intent = new Intent(mContext, QRcodeActivity.class);
                        mContext.startActivity(intent);
                    }
                    break;
                case R.id.iv_qrcode:
                    Intent intent = new Intent(mContext, PaymentCodeActivity.class);
                    mContext.startActivity(intent);
                    break;
                case R.id.iv_card:
                    Intent intent1 = new Intent(mContext, VoucherListActivity.class);
                    mContext.startActivity(intent1);
                    break;
                case R.id.iv_card_package:
                    Intent intent2 = new Intent(mContext, MyCardPkgActivity.class);
                    mContext.startActivity(intent2);
                    break;
            }
        }
    }

    /**
     * Opens the QR scanner when the camera permission is held; otherwise it asks for the
     * permission, showing an explanation dialog first when the system says a rationale should be
     * shown.
     */
    private void requestPermission() {

        int checkCallPhonePermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA);
        if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
            // The rationale check and the permission requests need an Activity, so mContext is
            // cast to MainActivity here; any other context type would throw ClassCastException.
            boolean isExplainPermission = ActivityCompat.shouldShowRequestPermissionRationale((MainActivity) mContext, Manifest.permission.CAMERA);
            Log.d("requestPermission", "需要获取权限" + isExplainPermission);
            //判断是否需要解释
            if (isExplainPermission) {
                //需要弹出说明

                AlertDialog dialog = new AlertDialog.Builder(mContext)
                        .setMessage("申请相机权限")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The scanner is started here only if the permission is already
                                // granted; otherwise opening it depends on the activity's result handling.
                                ActivityCompat.requestPermissions((MainActivity) mContext, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
                                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                    Intent intent = new Intent(mContext, QRcodeActivity.class);
                                    mContext.startActivity(intent);
                                }

                            }
                        }).show();
            } else {
                // Without a rationale the system prompt is requested directly, and this method
                // does not open the scanner on this path; that is left to the activity's handling
                // of CAMERA_REQUEST_CODE.
                ActivityCompat.requestPermissions((MainActivity) mContext, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
            }

        } else {//已有相机权限，直接打开扫码
            // With the permission already held the scanner activity opens at once.
            Intent intent = new Intent(mContext, QRcodeActivity.class);
            mContext.startActivity(intent);

        }
    }

}
