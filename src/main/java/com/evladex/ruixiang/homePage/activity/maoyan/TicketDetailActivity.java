/*
 * Shows one cinema ticket order: film, showtime, hall, seats, ticket code with its QR image, order
 * number, price and status, plus the cinema's name, address and phone. initData reads ticketId and
 * cinemaId from the intent, registers a listener on a MaoyanModel and sends both requests. Replies
 * are told apart by their what code, parsed as JSON and passed to refreashData or setCinemaData.
 * The cinema data is also kept so that a tap on tv_map can open TheatreMapActivity with the
 * coordinates, name and address under the extra keys that activity reads.
 */
package com.evladex.ruixiang.homePage.activity.maoyan;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.QrcodeUtil;
import com.evladex.ruixiang.Utils.statusbarutil.ListUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.bean.CinemaInfoRsp;
import com.evladex.ruixiang.homePage.bean.TicketListDetailRsp;
import com.evladex.ruixiang.homePage.bean.TicketSeatRsp;
import com.evladex.ruixiang.homePage.model.MaoyanModel;

public class TicketDetailActivity extends BaseActivity {

    @BindView(R.id.tv_movie_name)
    TextView movieName;
    @BindView(R.id.tv_time)
    TextView movieTime;
    @BindView(R.id.tv_movie)
    TextView movieHall;
    @BindView(R.id.tv_seat)
    TextView movieSeats;
    @BindView(R.id.tv_validity_code)
    TextView validityCode;
    @BindView(R.id.tv_order_no)
    TextView orderNo;
    @BindView(R.id.tv_price)
    TextView orderPrice;
    @BindView(R.id.iv_status)
    ImageView ticketStatus;
    @BindView(R.id.iv_qrcode)
    ImageView qrCode;
    @BindView(R.id.tv_name)
    TextView cinemaName;
    @BindView(R.id.tv_address)
    TextView cinemaAddress;
    @BindView(R.id.tv_server_num)
    TextView serverTel;

    /**
     * Both ids default to -1 when the extra is absent, and that value is still sent in the
     * request.
     */
    private int ticketId;
    private int cinemaId;
    private MaoyanModel maoyanModel;
    /**
     * Stays null until cinema info has been parsed; onViewClicked checks it.
     */
    private CinemaInfoRsp.DataBean cinemaData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_detail;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(getString(R.string.movie_order));
    }

    @Override
    protected void initData() {
        ticketId = getIntent().getIntExtra("ruixiang.ticketId", -1);
        cinemaId = getIntent().getIntExtra("ruixiang.cinemaId", -1);
        maoyanModel = new MaoyanModel();
        // The listener is set before the two requests below so that both replies reach it; the two
        // replies fill separate views, so their arrival order does not matter.
        maoyanModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                try {
                    // 41558: ticket detail, 41556: cinema info
                    if (what == Constance.GET_TICKET_DETAIL) {
                        TicketListDetailRsp movieListDetailRsp = JSON.parseObject(response, TicketListDetailRsp.class);
                        if (movieListDetailRsp != null && movieListDetailRsp.getData() != null) {
                            refreashData(movieListDetailRsp.getData());
                        }
                    } else if (what == Constance.GET_CINEMA_INFO) {
                        CinemaInfoRsp cinemaInfoRsp = JSON.parseObject(response, CinemaInfoRsp.class);
                        if (cinemaInfoRsp != null && cinemaInfoRsp.getData() != null) {
                            cinemaData = cinemaInfoRsp.getData();
                            setCinemaData(cinemaData);
                        }
                    }
                } catch (Exception e) {
                    // Any parse or view error is printed and dropped, leaving the views as they
                    // were.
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
        maoyanModel.getTicketDetail(ticketId);
        maoyanModel.getCinemaInfo(cinemaId);
    }

    @Override
    protected void initView() {
    }

    @OnClick({R.id.tv_map})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_map:
                // A tap before cinema info arrives does nothing.
                if (cinemaData != null) {
                    Intent intent = new Intent(this, TheatreMapActivity.class);
                    // These keys must match the strings TheatreMapActivity reads in initView.
                    intent.putExtra("ruixiang.cinema.lat", cinemaData.getLatitude());
                    intent.putExtra("ruixiang.cinema.lon", cinemaData.getLongitude());
                    intent.putExtra("ruixiang.cinema.cinemaName", cinemaData.getCinemaName());
                    intent.putExtra("ruixiang.cinema.cinemaAddrss", cinemaData.getCinemaAddr());
                    toActivity(intent);
                }
                break;
        }
    }

    private void refreashData(TicketListDetailRsp.DataBean dataBean) {
        movieName.setText(dataBean.getFilmname());
        // Built as filmdate, a space, start, then typel inside full-width brackets; for example,
        // start "19:30" with typel "2D" ends in "19:30（2D）".
        String timeStr = dataBean.getFilmdate() + " " + dataBean.getStart() + "（" + dataBean.getTypel() + "）";
        movieTime.setText(timeStr);
        String strHall = dataBean.getCinemaname() + " " + dataBean.getHallname();
        movieHall.setText(strHall);
        // The ready-made haveseat text wins. Otherwise seats holds JSON for a seat list, and rows
        // 5 and 5 with columns 3 and 4 give "5排3座 5排4座 ", with a trailing space. Bad JSON or an
        // empty list leaves the seat view unchanged.
        if (!TextUtils.isEmpty(dataBean.getHaveseat())) {
            movieSeats.setText(dataBean.getHaveseat());
        } else if (!TextUtils.isEmpty(dataBean.getSeats())) {
            String seatStr = "";
            try {
                TicketSeatRsp ticketSeatRsp = JSON.parseObject(dataBean.getSeats(), TicketSeatRsp.class);
                if (ticketSeatRsp != null && !ListUtil.isCollectionEmpty(ticketSeatRsp.getList())) {
                    for (TicketSeatRsp.ListBean data : ticketSeatRsp.getList()) {
                        seatStr += data.getRowId() + "排" + data.getColumnId() + "座 ";
                    }
                    movieSeats.setText(seatStr);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String vCodeStr = dataBean.getTicketCodeName() + " " + dataBean.getTicketCode();
        validityCode.setText(vCodeStr);
        // The QR bitmap is drawn 600 by 600 pixels from the qrCode string.
        qrCode.setImageBitmap(QrcodeUtil.generateBitmap(dataBean.getQrCode(), 600, 600));
        orderNo.setText("猫眼订单号: "+dataBean.getOid());
        // Division binds before string concatenation, so the shown number is getPrice() divided by
        // 100 and is not the literal text.
        orderPrice.setText("总价: "+dataBean.getPrice() / 100);
        // The status image shows only when tkstatus is 1; any other value hides it.
        if (dataBean.getTkstatus() == 1) {
            ticketStatus.setVisibility(View.VISIBLE);
        } else {
            ticketStatus.setVisibility(View.GONE);
        }
    }

    private void setCinemaData(CinemaInfoRsp.DataBean dataBean) {
        cinemaName.setText(dataBean.getCinemaName());
        cinemaAddress.setText(dataBean.getCinemaAddr());
        serverTel.setText(dataBean.getTel());
    }

}
