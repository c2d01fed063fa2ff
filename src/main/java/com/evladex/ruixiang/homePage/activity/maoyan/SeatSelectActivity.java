/*
 * Loads the seat map for one show, lets the user pick seats up to a limit, and asks the server to
 * lock them. A successful lock opens OrderConfirmActivity with the returned order id. setmTitle
 * reads the intent extras, and initData and initView both dereference showBean, so they depend on
 * it having run first. setSeatInfo turns the first seat grid into lists of row/column Points and
 * gives SeatTable a checker that answers from those lists. The checker's checked and unCheck
 * callbacks keep selectList and the chip views in seatLl in step, and resetSeatText enables the
 * confirm button only while chips exist. Confirming maps each selected Point back into seatList to
 * build the SeatLockReq.
 */
package com.evladex.ruixiang.homePage.activity.maoyan;

import android.content.Intent;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.DateUtil;
import com.evladex.ruixiang.Utils.statusbarutil.ListUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.bean.CinemaShowRsp;
import com.evladex.ruixiang.homePage.bean.LockSeatRsp;
import com.evladex.ruixiang.homePage.bean.SeatLockReq;
import com.evladex.ruixiang.homePage.bean.SeatRsp;
import com.evladex.ruixiang.homePage.model.MaoyanModel;
import com.evladex.ruixiang.homePage.view.SeatSelectedView;
import com.evladex.ruixiang.homePage.view.SeatTable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选座页
 */
public class SeatSelectActivity extends BaseActivity {

    @BindView(R.id.tv_limit)
    TextView limitTv;
    @BindView(R.id.tv_theatre)
    TextView cinemaTv;
    @BindView(R.id.tv_time)
    TextView timeTv;
    @BindView(R.id.btn_confirm)
    ButtonStyle confirmBtn;
    @BindView(R.id.seatView)
    SeatTable mSeatTable;
    @BindView(R.id.ll_seat)
    LinearLayout seatLl;
    @BindView(R.id.rl_seat)
    RelativeLayout seatRl;

    private String filmName;//影片名称
    private String cinemaName;//影院名称
    private String date;//电影日期
    private CinemaShowRsp.DataBean.FilmBeanX.CdBean.CcBean showBean;

    private int filmId;//影片id
    private int cinemaId;//影院id

    /**
     * Passed to SeatTable as the maximum number of selectable seats, and shown in limitTv. It
     * defaults to 0 when the extra is absent.
     */
    private int numLimit;//限购票数
    /**
     * Compared against the time left before the show on confirm. The toast wording treats it as
     * minutes.
     */
    private int timeLimit;//限购时间

    private MaoyanModel maoyanModel;

    /**
     * Only the first element is read, for the grid's row and column counts.
     */
    private List<SeatRsp.DataBean.SeatrcBean> seatrc;

    /**
     * The grid actually drawn, indexed [row][column] by the same 0-based values stored in the
     * Points.
     */
    List<List<SeatRsp.DataBean.SeatsBean>> seatList;
    /**
     * Three levels deep, but only index 0 is used.
     */
    private List<List<List<SeatRsp.DataBean.SeatsBean>>> seats;

    private SeatLockReq seatLockReq;

    /**
     * Holds selections in the order they were made, as 0-based (row, column) Points. This order is
     * kept in the seat labels and the lock request.
     */
    private List<Point> selectList = new ArrayList<>();


    @Override
    protected int getLayoutId() {

        return R.layout.activity_seat_select;
    }


    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {

        // The key "file_name" is read as written; it must match the key the sender uses.
        cinemaName = getIntent().getStringExtra("cinema_name");
        filmName = getIntent().getStringExtra("file_name");
        date = getIntent().getStringExtra("show_date");
        showBean = (CinemaShowRsp.DataBean.FilmBeanX.CdBean.CcBean) getIntent().getSerializableExtra("show_info");

        cinemaId = getIntent().getIntExtra("cinema_id", 0);
        filmId = getIntent().getIntExtra("film_id", 0);
        numLimit = getIntent().getIntExtra("buy_num_limit", 0);
        timeLimit = getIntent().getIntExtra("buy_time_limit", 0);

        tv_title.setText(filmName);
    }

    @Override
    protected void initData() {

        EventBus.getDefault().register(this);
        maoyanModel = new MaoyanModel();

        maoyanModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {

                try {
                    // One listener handles both the seat-map response and the lock response, told
                    // apart by `what`.
                    if (what == Constance.GET_SEAT_LIST) {
                        SeatRsp seatRsp = JSON.parseObject(response, SeatRsp.class);
                        if (seatRsp != null && seatRsp.getData() != null) {
                            seatrc = seatRsp.getData().getSeatrc();
                            seats = seatRsp.getData().getSeats();

                            setSeatInfo();
                        }

                    } else if (what == Constance.GET_SEAT_LOCK) {

                        LockSeatRsp lockSeatRsp = JSON.parseObject(response, LockSeatRsp.class);
                        if (lockSeatRsp != null && lockSeatRsp.getData() != null) {
                            Intent intent = new Intent(SeatSelectActivity.this, OrderConfirmActivity.class);
                            // The returned id is a string. If it is not numeric, parseInt throws,
                            // the catch below swallows the error, and no navigation happens.
                            intent.putExtra("film_order_id", Integer.parseInt(lockSeatRsp.getData().getId()));
                            toActivity(intent);

                        }

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, String response) {

                Log.e(SeatSelectActivity.class.getSimpleName(), response);
                if (!TextUtils.isEmpty(response)) {
                    ToastUtils.showShort(response);
                }
            }

            @Override
            public void onFinish(int what) {

            }
        });

        maoyanModel.getSeatInfo(showBean.getShowid());

    }


    @Override
    protected void initView() {

        // Runs after the extras are read, so numLimit is already set.
        limitTv.setText("一次做多购买" + numLimit + "张");
        cinemaTv.setText(cinemaName);
        timeTv.setText(date + " " + showBean.getStart() + " " + showBean.getTypel());
        // The button stays disabled and pale until the first seat is chosen, when resetSeatText
        // switches it on.
        confirmBtn.setClickable(false);
        confirmBtn.setNormalColor(R.color.color_96baff);
        mSeatTable.setScreenName(showBean.getHallname());
        mSeatTable.setMaxSelected(numLimit);
    }

    private void setSeatInfo() {

        // If either list is empty, nothing is drawn and no checker is installed.
        if (!ListUtil.isCollectionEmpty(seatrc) && seatrc.size() >= 1 && !ListUtil.isCollectionEmpty(seats) && seats.size() >= 1) {

            seatList = seats.get(0);

            final List<Point> invalidList = new ArrayList<>();
            final List<Point> isSoldList = new ArrayList<>();
            final List<Point> leftList = new ArrayList<>();
            final List<Point> rightList = new ArrayList<>();


            // Walks getRow() by getCol() cells. For example, a cell at row 2, column 5 with status
            // "E" becomes Point(2,5) in invalidList. A status other than E, LK, L or R goes into
            // no list, so that seat counts as valid, unsold and in neither half.
            for (int i = 0; i < seatrc.get(0).getRow(); i++) {
                List<SeatRsp.DataBean.SeatsBean> columnList = seatList.get(i);
                for (int j = 0; j < seatrc.get(0).getCol(); j++) {
                    SeatRsp.DataBean.SeatsBean seatsBean = columnList.get(j);
                    if (seatsBean.getStatus().equals("E")) {//过道
                        invalidList.add(new Point(i, j));
                    } else if (seatsBean.getStatus().equals("LK")) {//不可用
                        isSoldList.add(new Point(i, j));
                    } else if (seatsBean.getStatus().equals("L")) {//左半部分
                        leftList.add(new Point(i, j));
                    } else if (seatsBean.getStatus().equals("R")) {//右半部分
                        rightList.add(new Point(i, j));
                    }
                }
            }

            // Hands the halves to the table before the checker, which reports on the same lists.
            mSeatTable.setList(leftList,rightList);

            mSeatTable.setSeatChecker(new SeatTable.SeatChecker() {
                @Override
                public boolean isValidSeat(int row, int column) {
                    // Point compares by x and y, so a new Point finds an equal stored one. Each
                    // lookup scans the list linearly.
                    return !invalidList.contains(new Point(row, column));
                }

                @Override
                public boolean isSold(int row, int column) {
                    return isSoldList.contains(new Point(row, column));
                }

                @Override
                public void checked(final int row, final int column) {

                    // Adds the seat to the selection and adds a removable chip for it. The chip's
                    // delete button removes the chip, clears the seat in the table, and refreshes
                    // the button state.
                    selectList.add(new Point(row, column));

                    final SeatSelectedView seatSelectedView = new SeatSelectedView(SeatSelectActivity.this, row, column);
                    seatSelectedView.setOnDeleteListener(new SeatSelectedView.OnDeleteListener() {
                        @Override
                        public void deleteClick() {
                            seatLl.removeView(seatSelectedView);

                            mSeatTable.removeSeat(row, column);
                            resetSeatText();
                        }
                    });
                    seatLl.addView(seatSelectedView);

                    resetSeatText();
                }

                @Override
                public void unCheck(int row, int column) {
                    // Removes through the iterator so the list can be changed during the walk, and
                    // drops every entry that matches the seat.
                    for (Iterator<Point> it = selectList.iterator(); it.hasNext(); ) {
                        Point point = it.next();
                        if (point.x == row && point.y == column) {
                            it.remove();
                        }
                    }

                    // Every child of seatLl is cast to SeatSelectedView, so only chips may be
                    // added to that layout.
                    for (int i = 0; i < seatLl.getChildCount(); i++) {
                        SeatSelectedView seatSelectedView = (SeatSelectedView) seatLl.getChildAt(i);
                        if (seatSelectedView.getRow() == row && seatSelectedView.getColumn() == column) {
                            seatLl.removeView(seatSelectedView);
                        }
                    }

                    resetSeatText();
                }

                @Override
                public boolean isLeft(int row, int column) {
                    return leftList.contains(new Point(row, column));
                }

                @Override
                public boolean isRight(int row, int column) {
                    return rightList.contains(new Point(row, column));
                }

                @Override
                public String[] checkedSeatTxt(int row, int column) {

                    // Returns no custom text for checked seats.
                    return null;
                }
            });

            // Called last, after the lists and the checker are in place, because the table asks
            // the checker about each seat.
            mSeatTable.setData(seatrc.get(0).getRow(), seatrc.get(0).getCol());


        }
    }

    /**
     * The button state follows the number of chips in seatLl, not the size of selectList.
     */
    private void resetSeatText() {
        if (seatLl.getChildCount() == 0) {
            seatRl.setVisibility(View.GONE);
            confirmBtn.setClickable(false);
            confirmBtn.setNormalColor(R.color.color_96baff);
            confirmBtn.setText(getString(R.string.select_first));
        } else {
            seatRl.setVisibility(View.VISIBLE);
            confirmBtn.setClickable(true);
            confirmBtn.setNormalColor(R.color.color_508cfd);
            confirmBtn.setText(getString(R.string.seat_selected_confirm));
        }
    }


    @OnClick({R.id.btn_confirm})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_confirm://确认选座

                // Joins the show date and start time into the string passed to DateUtil.
                String showTime = date + " " + showBean.getStart();

                // If the value returned is below timeLimit, for example 20 with a limit of 30, the
                // lock is refused and no request is sent.
                if (DateUtil.getDistanceTimes(showTime) < timeLimit) {
                    ToastUtils.showShort("距离开场时间不到" + timeLimit + "分钟,不能买票");
                    return;
                }

                seatLockReq = new SeatLockReq();
                seatLockReq.setCinemaname(cinemaName);
                seatLockReq.setFilmname(filmName);
                seatLockReq.setFilmdate(date);

                seatLockReq.setStart(showBean.getStart());
                seatLockReq.setTypel(showBean.getTypel());
                seatLockReq.setShowid(showBean.getShowid());
                seatLockReq.setHallname(showBean.getHallname());
                // Both prices are sent as strings, so they are joined with an empty string to
                // convert them.
                seatLockReq.setSettleprice(showBean.getSettleprice() + "");
                seatLockReq.setTicketprice(showBean.getMerchantprice() + "");


                List<String> seatStrList = new ArrayList<>();
                for (Point point : selectList) {
                    // Labels are 1-based, so Point(4,7) becomes "5排8座".
                    seatStrList.add((point.x + 1) + "排" + (point.y + 1) + "座");
                }
                seatLockReq.setHaveseat(seatStrList);
                seatLockReq.setCinemaid(cinemaId);
                seatLockReq.setFilmid(filmId + "");

                List<SeatLockReq.SeatBean> seatBeanList = new ArrayList<>();
                for (Point point : selectList) {
                    SeatLockReq.SeatBean seatBean = new SeatLockReq.SeatBean();

                    // point.x and point.y index the same grid that setSeatInfo walked, which
                    // recovers the server's own seat record.
                    List<SeatRsp.DataBean.SeatsBean> seatsBeans = seatList.get(point.x);
                    SeatRsp.DataBean.SeatsBean bean = seatsBeans.get(point.y);

                    seatBean.setSeatid(bean.getSeatid());
                    seatBean.setColumnId(bean.getColumnId());
                    seatBean.setColumnNo(bean.getColumnNo());
                    seatBean.setRowId(bean.getRowId());
                    seatBean.setRowNo(bean.getRowNo());
                    seatBean.setSeatNo(bean.getSeatNo());
                    // The status is sent with a suffix, so "L" becomes "L_active".
                    seatBean.setStatus(bean.getStatus() + "_active");

                    seatBeanList.add(seatBean);
                }

                seatLockReq.setArr(seatBeanList);

                // The reply is handled by the GET_SEAT_LOCK branch, which opens the confirm page.
                maoyanModel.getSeatLock(seatLockReq);
                break;
            default:
                break;
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration made in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true)
    public void getMsgEvent(MessageEvent messageEvent) {

        // After a recharge succeeds this page closes as well, so going back does not return to
        // seats that are already booked.
        if (messageEvent != null && messageEvent.getWhat() == Constance.MSG_RECHARGE_SUCCESS) {

            finish();
        }
    }
}
