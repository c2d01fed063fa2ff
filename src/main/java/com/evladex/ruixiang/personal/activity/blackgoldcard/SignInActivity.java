/*
 * Runs the black-gold card sign-in screen. initView creates the SignInModel, initData fetches the
 * page info, and setViewData fills the score, the sign-in count and the button state before
 * initSignRecy builds the six-column day grid. The isless flag in the response picks which of two
 * data shapes drives both the grid and the consecutive-day count. Tapping sign-in runs
 * signInAction, which updates continueDays, the grid highlight and the score, disables the button
 * and posts an EventBus message. The "my sign-in" dialog is built once and shows a multi-select
 * calendar that is marked from one request per month.
 */
package com.evladex.ruixiang.personal.activity.blackgoldcard;

import android.graphics.drawable.Drawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.RXApplication;
import com.evladex.ruixiang.Utils.AlertDialogUtil;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.WxOpenPlatformMode;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.MySignInInfo;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.SignInInfo;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.SignInPageInfo;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.SignInScore2Bean;
import com.evladex.ruixiang.personal.activity.blackgoldcard.model.SignInModel;
import com.evladex.ruixiang.personal.activity.scoreshop.ScoreDetailActivity;
import com.evladex.ruixiang.personal.activity.scoreshop.ScoreShopActivity;
import com.evladex.ruixiang.personal.adapter.blackgoldcard.SignInPicAdapter;
import com.evladex.ruixiang.widget.materialcalendarview.CalendarDay;
import com.evladex.ruixiang.widget.materialcalendarview.MaterialCalendarView;
import com.evladex.ruixiang.widget.materialcalendarview.OnMonthChangedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *  黑金卡签到界面
 */
public class SignInActivity extends BaseActivity {

    @BindView(R.id.btn_signin)
    ButtonStyle btnSignin;
    @BindView(R.id.btn_score_rule)
    ButtonStyle btnScoreRule;
    @BindView(R.id.btn_score_detail) //积分明细
    ButtonStyle btnScoreDetail;
    @BindView(R.id.rv_signpic)
    RecyclerView rvSignpic;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.btn_my_signin) //我的签到
            ButtonStyle btnMySignin;
    @BindView(R.id.btn_now_exchange) //立即兑换商品
            ButtonStyle btnNowExchange;
    @BindView(R.id.btn_remmoned)
            ButtonStyle btnRemmoned;
    @BindView(R.id.btn_rolls)  //幸运大转盘
            ButtonStyle btnRolls;
    @BindView(R.id.iv_pic1)
    ImageView ivPic1;
    @BindView(R.id.iv_pic2)
    ImageView ivPic2;
    @BindView(R.id.iv_pic3)
    ImageView ivPic3;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_signcount)
    TextView tvSigncount;

    /**
     * Created in initView; every request on this screen goes through it with the activity's
     * cancelsign.
     */
    private SignInModel signInModel;
    //签到数据
    private SignInPageInfo.DataBean data;
    /**
     * Holds the int default 0 until initData sets it from the response's vip object; btn_remmoned
     * compares it against -1.
     */
    private int vipId; //会员id
    private String signRule; //签到规则
    /**
     * Set in setViewData from the count that isless selects, then incremented or replaced in
     * signInAction; the my-sign-in dialog copies it into its text only when that dialog is first
     * built.
     */
    private int continueDays; //连续签到天数
    /**
     * Holds the most recently shown my-sign-in dialog, so the close listener that is registered
     * once can dismiss whichever instance is open.
     */
    private AlertDialog mySignInDialog;
    /**
     * Built on the first my-sign-in tap and reused after that, so the calendar, its month listener
     * and its marked days persist between openings.
     */
    private AlertDialogUtil.Builder signInDialogBuilder;
    /**
     * Assigned in initSignRecy; both signInAction and selectSignedNum call it.
     */
    private SignInPicAdapter signInPicAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bg_signin;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        StatusBarUtil.setColor(this, 0xff508CFD, 0);
        iv_left.setImageResource(R.drawable.btn_back_bai);
        tv_title.setBackgroundResource(R.color.color_508cfd);
        tv_title.setTextColor(getResources().getColor(R.color.white));
        tv_title.setText(R.string.bgcard_sign);
    }

    @Override
    protected void initData() {
        // On success this stores the page data and vipId and then renders; onFailed and the other
        // callbacks are empty, so a failed request leaves the views at their layout defaults.
        signInModel.getSignInInfo(cancelsign, new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                SignInPageInfo signInInfo = JSON.parseObject(response, SignInPageInfo.class);
                data = signInInfo.getData();
                // The response must carry a vip object, because getVip() is dereferenced here
                // before anything is rendered.
                vipId = data.getVip().getId();
                setViewData();
            }

            @Override
            public void onFailed(int what, String response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    /**
     * 设置数据
     */
    private void setViewData() {
        // An isless value of 1 takes the count from getContinueSignInNum, and any other value
        // takes it from getContinueSignInNum2; initSignRecy and signInAction use the same split.
        int isless = data.getIsless();
        if (isless == 1){
            continueDays = data.getContinueSignInNum();
        }else {
            continueDays = data.getContinueSignInNum2();
        }
        signRule = data.getSignInInfo();
        // Appending "" makes the argument a String, so a numeric value is shown as text instead of
        // being passed to setText as a resource id.
        tvScore.setText(data.getVip().getScore() + "");
        tvSigncount.setText(data.getSignInScoreCount() + "");
        //判断是否可以签到
        if (data.isCanSignIn()){
            btnSignin.setEnabled(true);
            btnSignin.setNormalColor(R.color.color_508cfd);
        }else {
            // This is the translucent, disabled look with 已签到 text that signInAction also applies
            // after a successful sign-in.
            btnSignin.setEnabled(false);
            btnSignin.setNormalColor("#99508cfd");
            btnSignin.setText("已签到");
        }
        //签到RecyclerView
        initSignRecy();
    }

    /**
     * 初始化签到recyclerview
     */
    private void initSignRecy() {
        List<SignInScore2Bean> list = new ArrayList<>();
        //判断第几个版本的
        int isless = data.getIsless();
        if (isless == 1){
            //按每天积分填充
            List<String> scoreList = data.getSignInScore();
            // Turns the flat score list into day items: for example, seven scores give days 1 to
            // 7, and each day's score is taken from index day minus 1.
            for (int i = 0; i < scoreList.size(); i++) {
                SignInScore2Bean e = new SignInScore2Bean();
                e.setDay(i + 1);
                e.setScore(scoreList.get(i));
                list.add(e);
            }
        }else {
            // The other shape already arrives as SignInScore2Bean items, so it is passed to the
            // adapter as it is.
            list = data.getSignInScore2();
        }
        signInPicAdapter = new SignInPicAdapter(this, list);
        rvSignpic.setAdapter(signInPicAdapter);
        // With six columns, day 7 starts a second row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
        rvSignpic.setLayoutManager(layoutManager);
        //选中第几天
        int signDays;
        if (isless == 1){
            signDays = data.getContinueSignInNum();
        }else {
            signDays = data.getContinueSignInNum2();
        }
        // The highlight is posted instead of applied directly; see selectSignedNum.
        selectSignedNum(signDays);

    }

    @Override
    protected void initView() {
        signInModel = new SignInModel();
    }

    /**
     * 签到规则
     * @param rule
     */
    public void showSignInRuleWindwo(String rule) {
        AlertDialogUtil.Builder builder = new AlertDialogUtil(this).createBuilder(R.layout.window_signin_rule);
        TextView tvrule = builder.getView(R.id.tv_rule);
        // A single middle-dot bullet is put before the whole rule text, not before each line.
        tvrule.setText("·" + rule);
        // The dialog is shown first, and the close listener then captures this particular shown
        // instance.
        AlertDialog show = builder.show();
        builder.setClick(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialogUtil.dismiss(show);
            }
        });
    }

    /**
     * 我的签到
     */
    public void showMySignInWindow() {
        if (signInDialogBuilder == null){
            createSignInWindow();
        }
        mySignInDialog = signInDialogBuilder.show();
    }

    /**
     * 创建我的签到弹框
     */
    private void createSignInWindow() {
        signInDialogBuilder = new AlertDialogUtil(this).createBuilder(R.layout.window_mysignin);
        MaterialCalendarView calendarView = signInDialogBuilder.getView(R.id.calendar);
        TextView tv = signInDialogBuilder.getView(R.id.tv_days);
        tv.setText(continueDays+"");
        //多选模式
        calendarView.setSelectionMode(2);
        //设置起始时间
        calendarView.state().edit()
                .setMinimumDate(CalendarDay.from(2000, 1, 1))
                .setMaximumDate(CalendarDay.from(2100, 1, 1))
                .commit();
        Drawable rightDraw = getResources().getDrawable(R.drawable.btn_xiayiye);
        Drawable leftDraw = getResources().getDrawable(R.drawable.btn_shangyiye);
        calendarView.setRightArrowMask(rightDraw);
        calendarView.setLeftArrowMask(leftDraw);
        //月份改变的时候获取签到数据
        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                onMonthChangeSetData(date, calendarView);
            }
        });
        //得到现在月份
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        // The first load asks for the device clock's current month in zero-padded yyyy-MM form, so
        // month three is sent as 03.
        String month = sdf.format(new Date(System.currentTimeMillis()));
        signInModel.mySignInInfo(cancelsign, month, new MyBaseModel.OnDataResponseListener() {
                    @Override
                    public void onStart(int what) {

                    }

                    @Override
                    public void onSucceed(int what, String response) {
                        MySignInInfo mySignInInfo = JSON.parseObject(response, MySignInInfo.class);
                        List<MySignInInfo.DataBean.DaysBean> days = mySignInInfo.getData().getDays();
                        // A null day list leaves the calendar unmarked.
                        if (days == null) return;
                        for (MySignInInfo.DataBean.DaysBean day : days) {
                            // Each Calendar starts at the current moment, so setting only the day
                            // of month marks that day in the current month; Integer.valueOf throws
                            // on a signDay string that is not numeric.
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.DAY_OF_MONTH,Integer.valueOf(day.getSignDay()));
                            calendarView.setDateSelected(calendar,true);
                        }
                    }

                    @Override
                    public void onFailed(int what, String response) {

                    }

                    @Override
                    public void onFinish(int what) {

                    }
                });
        //关闭窗口的点击事件
        signInDialogBuilder.setClick(R.id.iv_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialogUtil.dismiss(mySignInDialog);
            }
        });
    }

    /**
     * 月份改变时设置数据
     * @param date
     * @param calendarView
     */
    private void onMonthChangeSetData(CalendarDay date, final MaterialCalendarView calendarView) {
        // Calendar.MONTH is zero-based, so March reads as 2 and month becomes 3. The parameter is
        // year, hyphen, month with no zero padding, so March is sent with a single 3 instead of
        // the 03 that createSignInWindow sends.
        Calendar calendar = date.getCalendar();
        int month = calendar.get(Calendar.MONTH)+1;
        int year = calendar.get(Calendar.YEAR);
        String parms = year + "-" + month;
        signInModel.mySignInInfo(cancelsign, parms, new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                MySignInInfo mySignInInfo = JSON.parseObject(response, MySignInInfo.class);
                List<MySignInInfo.DataBean.DaysBean> days = mySignInInfo.getData().getDays();
                if (days!=null && days.size()>0){
                    for (MySignInInfo.DataBean.DaysBean day : days) {
                        // month-1 passes back the same zero-based value that was read from
                        // Calendar.MONTH.
                        CalendarDay calendarDay= new CalendarDay(year,month-1,Integer.valueOf(day.getSignDay()));
                        calendarView.setDateSelected(calendarDay,true);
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


    @OnClick({R.id.btn_signin, R.id.btn_score_rule, R.id.btn_score_detail, R.id.btn_my_signin, R.id.btn_rolls, R.id.btn_remmoned, R.id.btn_now_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_signin:
                //签到
                signInAction();
                break;
            case R.id.btn_score_rule:
                //签到规则
                if (!TextUtils.isEmpty(signRule)) {
                    showSignInRuleWindwo(signRule);
                }
                break;
            case R.id.btn_score_detail:
                //积分明细
                toActivity(ScoreDetailActivity.class);
                break;
            case R.id.btn_my_signin:
                //我的签到
                showMySignInWindow();
                break;
            case R.id.btn_rolls:
                // Opens the mini-program lottery page with no vipId check, unlike btn_remmoned
                // below.
                WxOpenPlatformMode.getInstance(RXApplication.getIwxapi(this)).jumpTominiProgram("/pages/bgc/score_lottery");
                break;
            case R.id.btn_remmoned:
                //有会员id时才跳转小程序
                if (vipId != -1) {
                    WxOpenPlatformMode.getInstance(RXApplication.getIwxapi(this)).jumpTominiProgram("pages/bgc/recommend");
                }
                break;
            case R.id.btn_now_exchange: //立即兑换
                toActivity(ScoreShopActivity.class);
                break;
        }
    }


    /**
     * 签到
     */
    private void signInAction() {
        signInModel.signIn(cancelsign, new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                SignInInfo signInInfo = JSON.parseObject(response, SignInInfo.class);
                // Code 0 means success; any other code shows the server's message as a toast and
                // leaves the screen unchanged.
                if (signInInfo.getCode() == 0){
                    SignInInfo.DataBean data = signInInfo.getData();
                    // For the flat shape the count is incremented locally, so 3 becomes 4. For the
                    // other shape the grid gets the server's fresh day list and the count is taken
                    // from the server.
                    if (data.getIsless() == 1){
                        continueDays += 1;
                    }else {
                        signInPicAdapter.setNewData(data.getSignInScore2());
                        continueDays = data.getContinueSignInNum2();
                    }
                    selectSignedNum(continueDays);
                    // The displayed score is replaced with the total returned by the sign-in call.
                    tvScore.setText(data.getScore()+"");
                    ToastUtils.showShort("签到成功!");
                    //设置Button不能用
                    btnSignin.setEnabled(false);
                    btnSignin.setNormalColor("#99508cfd");
                    btnSignin.setText("已签到");

                    // Tells the screens showing points to reload. Not sticky: a sticky 10551301
                    // would close payment screens opened later.
                    EventBus.getDefault().post(new MessageEvent("", Constance.MSG_RECHARGE_SUCCESS));
                } else {
                    ToastUtils.showShort(signInInfo.getMsg());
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

    /**
     * 选中签到几天
     * @param num
     */
    public void selectSignedNum(final int num){
        // Queues the call on the view's message queue, so the adapter selection runs after the
        // RecyclerView has processed the adapter and layout manager set in initSignRecy.
        rvSignpic.post(new Runnable() {
            @Override
            public void run() {
                signInPicAdapter.selectSignedItem(num);
            }
        });
    }
}
