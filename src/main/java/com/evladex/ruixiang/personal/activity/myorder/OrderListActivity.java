/*
 * Lists the user's orders for one category. The type extra, read in setmTitle, decides the title,
 * which adapter initView builds and which server path MyOrderModel requests in initData. The whole
 * list arrives in one response, and chargeData parses it into globalData (type 1) or rechargeData
 * (other types). Paging then happens locally: slices of that full list are appended to
 * globalRvList or rechargeRvList, the list the adapter displays. A tap opens a detail screen, and
 * the activity finishes when MSG_BACK_TO_HOME arrives.
 */
package com.evladex.ruixiang.personal.activity.myorder;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.personal.activity.bizcardpkg.DealDetailActivity;
import com.evladex.ruixiang.personal.activity.mycardpkg.bean.BaseInfo;
import com.evladex.ruixiang.personal.activity.myorder.bean.RechargeListInfo;
import com.evladex.ruixiang.personal.activity.myorder.bean.ShopOrderInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单列表
 */
public class OrderListActivity extends BaseActivity {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    private MyOrderModel orderModel;
    private RechargeAdapter rechargeAdapter;
    /**
     * rechargeData holds every record from the response, while rechargeRvList holds only the part
     * shown so far; the load-more listener grows the second from the first.
     */
    private List<RechargeListInfo.DataBean> rechargeData = new ArrayList<>();
    private List<RechargeListInfo.DataBean> rechargeRvList = new ArrayList<>();
    /**
     * Set from the intent in setmTitle and read by initView and initData, so setmTitle must run
     * before both of them; it is -1 when the extra is missing.
     */
    private int type;


    /**
     * The same full-list and shown-list split as the recharge fields, used for shop orders when
     * type is 1.
     */
    private List<ShopOrderInfo.DataBean> globalData = new ArrayList<>();
    private List<ShopOrderInfo.DataBean> globalRvList = new ArrayList<>();
    private ShopOrderAdapter shopOrderAdapter;


    /**
     * Counts the local pages appended after the first one; page n covers indices from limit*n up
     * to, but not including, limit*(n+1).
     */
    private int loadNum;
    //每页请求数量
    private int limit = 25;
    /**
     * A list longer than this starts with only the first limit items; a list of this length or
     * shorter is shown in full with no paging.
     */
    private int maxSouceLength = 60;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderlist;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        type = getIntent().getIntExtra("type", -1);
        String title = "订单";
        if (type == 1) {
            title = "全球购商城";
        } else if (type == 2) {
            title = "充值缴费";
        } else if (type == 3) {
            title = "汽车服务";
        } else if (type == 4) {
            title = "加油服务订单";
        } else if (type == 5) {
            title = "视频会员订单";
        }else if (type == 6) {
            title = "共享汽车订单";
        }
        tv_title.setText(title);
    }

    @Override
    protected void initView() {
        //订单记录模块
        orderModel = new MyOrderModel();

        //空数据布局
        View emptyV = LayoutInflater.from(this).inflate(R.layout.empty_layout_biztrans_record, null, false);
        // Type 1 gets the shop adapter and every other type gets the recharge adapter; only the
        // adapter built here is non-null.
        if (type == 1) {
            // The adapter starts on globalData; chargeData or onFailed later swap in globalRvList
            // through setNewData.
            shopOrderAdapter = new ShopOrderAdapter(globalData);
            shopOrderAdapter.setEmptyView(emptyV);
            shopOrderAdapter.openLoadAnimation();
            shopOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                                                       @Override
                                                       public void onLoadMoreRequested() {
                                                           loadNum++;
                                                           int dataSize = globalData.size();

                                                           // Lists of 60 items or fewer were shown in full at
                                                           // load time, so there is nothing more to page in.
                                                           if (dataSize <= maxSouceLength) {
                                                               shopOrderAdapter.loadMoreEnd();
                                                               return;
                                                           }

                                                           // Worked example with 80 items: items 0-24 are shown
                                                           // first. At loadNum 1, start is 25 and end is 50, so
                                                           // items 25-49 are appended. At loadNum 2, items
                                                           // 50-74 are appended. At loadNum 3, start is 75 and
                                                           // end is 100, so items 75-79 are appended and
                                                           // loading ends.
                                                           int start = limit * loadNum;
                                                           int end = limit * (loadNum + 1);

                                                           if (dataSize < start) {
                                                               //未达到一页最大数据，不分页处理
                                                               shopOrderAdapter.loadMoreEnd();
                                                           } else if (dataSize > start && dataSize <= end) {
                                                               //提取最后一页不足一页的数据
                                                               globalRvList.addAll(globalData.subList(start, dataSize));
                                                               // This only notifies and does not call setNewData,
                                                               // so the appended items appear only if the adapter
                                                               // is displaying globalRvList itself.
                                                               shopOrderAdapter.notifyDataSetChanged();
                                                               shopOrderAdapter.loadMoreEnd();
                                                           } else {
                                                               globalRvList.addAll(globalData.subList(start, end));
                                                               shopOrderAdapter.notifyDataSetChanged();
                                                               // loadMoreComplete keeps loading on for the next
                                                               // page, while loadMoreEnd in the other branches
                                                               // stops further requests.
                                                               shopOrderAdapter.loadMoreComplete();
                                                           }
                                                       }
                                                   }
                    , recycler);
            // The next page is requested once the user scrolls to within 15 items of the end.
            shopOrderAdapter.setPreLoadNumber(15);
            // Switches load-more off when the current items do not fill the RecyclerView, so a
            // short list cannot trigger page requests on its own.
            shopOrderAdapter.disableLoadMoreIfNotFullPage();

            recycler.setAdapter(shopOrderAdapter);
            recycler.setLayoutManager(new LinearLayoutManager(this));

            shopOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // getItem gives null for a position outside the data, hence the guard.
                    ShopOrderInfo.DataBean dataBean = (ShopOrderInfo.DataBean) adapter.getItem(position);
                    if (dataBean == null) return;

                    Intent intent = new Intent(OrderListActivity.this, MyOrderDetailActivity.class);
                    // The whole bean travels as a Serializable extra, and MyOrderDetailActivity
                    // reads it back with getSerializableExtra.
                    intent.putExtra("data", dataBean);
                    toActivity(intent);
                }
            });
        } else {
            rechargeAdapter = new RechargeAdapter(rechargeData);
            rechargeAdapter.setEmptyView(emptyV);
            rechargeAdapter.openLoadAnimation();
            rechargeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadNum++;
                    int dataSize = rechargeData.size();

                    // This is the same local paging as in the shop branch, applied to rechargeData
                    // and rechargeRvList.
                    if (dataSize <= maxSouceLength) {
                        rechargeAdapter.loadMoreEnd();
                        return;
                    }

                    int start = limit * loadNum;
                    int end = limit * (loadNum + 1);

                    if (dataSize < start) {
                        //未达到一页最大数据，不分页处理
                        rechargeAdapter.loadMoreEnd();
                    } else if (dataSize > start && dataSize <= end) {
                        //提取最后一页不足一页的数据
                        rechargeRvList.addAll(rechargeData.subList(start, dataSize));
                        rechargeAdapter.notifyDataSetChanged();
                        rechargeAdapter.loadMoreEnd();
                    } else {
                        rechargeRvList.addAll(rechargeData.subList(start, end));
                        rechargeAdapter.notifyDataSetChanged();
                        rechargeAdapter.loadMoreComplete();
                    }

                }
            }, recycler);
            rechargeAdapter.setPreLoadNumber(15);
            rechargeAdapter.disableLoadMoreIfNotFullPage();
            recycler.setAdapter(rechargeAdapter);
            recycler.setLayoutManager(new LinearLayoutManager(this));
            rechargeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    RechargeListInfo.DataBean dataBean = (RechargeListInfo.DataBean) adapter.getItem(position);
                    if (dataBean == null) return;
                    Intent intent = new Intent(OrderListActivity.this, DealDetailActivity.class);
                    // Only the record's type and oid are passed on, not the whole record.
                    intent.putExtra("type", dataBean.getType());
                    intent.putExtra("oid", dataBean.getOid());

                    toActivity(intent);
                }
            });
        }

    }

    @Override
    protected void initData() {
        // Registration happens before the request goes out and pairs with unregister in onDestroy.
        EventBus.getDefault().register(this);

        // A single request fetches the whole list; later pages are cut from it locally and are not
        // requested from the server.
        orderModel.getMyOrder(cancelsign, type, new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                BaseInfo baseInfo = JSON.parseObject(response, BaseInfo.class);
                // A non-zero code leaves the lists and the adapter untouched, so only the empty
                // view is shown.
                if (baseInfo.getCode() == 0) {
                    chargeData(response);
                }
            }

            @Override
            public void onFailed(int what, String response) {
                // This applies chargeData's first-page rule to whatever globalData holds; with no
                // successful response, globalData is still the empty list built when the activity
                // was created.
                if (globalData != null && globalData.size() > maxSouceLength) {
                    globalRvList.addAll(globalData.subList(0, limit));
                } else {
                    globalRvList.addAll(globalData);
                }
                //非商城订单时没有创建该适配器
                if (shopOrderAdapter != null) {
                    shopOrderAdapter.setNewData(globalRvList);
                }
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    /**
     * Parses the response into the full list for the current type and replaces a null data array
     * with an empty list. It then fills the shown list with the first page: the first 25 records
     * out of 100, for example, or all 40 out of 40.
     */
    private void chargeData(String response) {
        if (type == 1) {
            //全球购商城
            ShopOrderInfo mExpData = JSON.parseObject(response, ShopOrderInfo.class);
            globalData = mExpData.getData();
            if (globalData == null) {
                globalData = new ArrayList<>();
            }
            if (globalData != null && globalData.size() > maxSouceLength) {
                globalRvList.addAll(globalData.subList(0, limit));
            } else {
                globalRvList.addAll(globalData);
            }
            shopOrderAdapter.setNewData(globalRvList);
        } else {
            //充值缴费
            RechargeListInfo rechargeListInfo = JSON.parseObject(response, RechargeListInfo.class);
            rechargeData = rechargeListInfo.getData();
            if (rechargeData == null) {
                rechargeData = new ArrayList<>();
            }
            if (rechargeData.size() > maxSouceLength) {
                rechargeRvList.addAll(rechargeData.subList(0, limit));
            } else {
                rechargeRvList.addAll(rechargeData);
            }
            rechargeAdapter.setNewData(rechargeRvList);
        }
    }


    /**
     * Because the subscription is sticky, a MSG_BACK_TO_HOME already posted as sticky before
     * registration still closes the screen; MyOrderDetailActivity's home button posts this
     * message.
     */
    @Subscribe(sticky = true)
    public void getMsgEvent(MessageEvent event) {
        if (event != null && event.getWhat() == Constance.MSG_BACK_TO_HOME) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initData, so EventBus drops its reference to this
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
