/*
 * Shows the user's points-exchange records, either all of them or only one record type, based on
 * the "TYPE" argument. init stores that argument in SortType. initView sets up the adapter, its
 * empty view and item clicks, then makes one ExchangeRecordModel request. A successful response
 * goes through freashInfo, which refills the shared list with the records matching SortType and
 * refreshes the adapter. Tapping a record opens ExchangeDetailActivity with the record id and, for
 * types 1 and 2, a detail type.
 */
package com.evladex.ruixiang.personal.fragment.scoreshop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.BaseFragment;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.personal.activity.scoreshop.ExchangeDetailActivity;
import com.evladex.ruixiang.personal.adapter.scoreshop.ExchargeRecordAdapter;
import com.evladex.ruixiang.personal.bean.ExchangeRecordInfo;
import com.evladex.ruixiang.personal.model.ExchangeRecordModel;
import com.evladex.ruixiang.personal.model.po.ExchangeRecordPO;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分兑换记录
 */
public class ExchargeRecordFragment extends BaseFragment {


    /**
     * Intent extra key under which the tapped record's id is sent to ExchangeDetailActivity.
     */
    public static final String ITEMID = "itemid";
    @BindView(R.id.recycler)
    RecyclerView recycler;
    Unbinder unbinder;

    /**
     * Read by the click handler and by freashInfo; it stays 0, showing all records, unless init
     * has read the argument first.
     */
    private int SortType = 0;    // 0:全部，其他值按记录类型筛选
    private List<ExchangeRecordInfo> list = new ArrayList<>();
    private ExchargeRecordAdapter exchargeRecordAdapter;
    private ExchangeRecordModel exchangeRecordModel;


    public static ExchargeRecordFragment newInstance(int type) {
        ExchargeRecordFragment fragment = new ExchargeRecordFragment();
        Bundle bundle = new Bundle();
        // Stored under upper-case "TYPE", the same key init reads back.
        bundle.putInt("TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_excharge_record, container, false);

        return view;
    }


    @Override
    public void init() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            SortType = bundle.getInt("TYPE");
        }
    }

    @Override
    public void initView() {
        switch (SortType) {
            case 1:

                break;
            case 2:

                break;

        }

        exchargeRecordAdapter = new ExchargeRecordAdapter(list, getContext());
        // Inflated with no parent because the adapter places it itself when the list is empty; its
        // picture and tip text are set before it is handed over.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_layout_biztrans_record, null, false);
        ImageView iv = emptyView.findViewById(R.id.iv_pic);
        TextView tip = emptyView.findViewById(R.id.tv_empty_tip);
        iv.setImageResource(R.drawable.icon_zhanwujiu_dingdanliebiao);
        tip.setText("暂无记录");
        exchargeRecordAdapter.setEmptyView(emptyView);

        exchargeRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //1、进入详情页
                Intent intent = new Intent(getContext(), ExchangeDetailActivity.class);
                // Type 1 sends 566 and type 2 sends 565 under "TYPE"; on the "all" tab the record's
                // own type decides.
                int kind = SortType == 0 ? list.get(position).getType() : SortType;
                // Any other kind adds no "TYPE" extra, so only the item id is sent.
                if (kind == 1) {
                    intent.putExtra("TYPE", BaseActivity.ONLINE_MAIL);
                } else if (kind == 2) {
                    intent.putExtra("TYPE", BaseActivity.PICKUP_INSTORE);
                }

                // Both the kind and the id come from list, so position must index the same list
                // the adapter shows.
                intent.putExtra(ITEMID, list.get(position).getId());
                toActivity(intent);

            }
        });
        recycler.setAdapter(exchargeRecordAdapter);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // The null check makes the model and its request happen once per fragment instance, even
        // if initView runs again for a new view.
        if (exchangeRecordModel == null) {
            exchangeRecordModel = new ExchangeRecordModel();
            exchangeRecordModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, String response) {
                    if (response != null) {
                        ExchangeRecordPO resulte = JSONObject.parseObject(response, ExchangeRecordPO.class);
                        // Only a reply with code 0 and a non-empty data list reaches freashInfo;
                        // anything else leaves the rows already shown.
                        if (resulte != null && resulte.getCode() == 0) {
                            ArrayList<ExchangeRecordInfo> reslist = resulte.getData();
                            if (reslist != null && reslist.size() > 0) {
                                freashInfo(reslist);
                            }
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
            exchangeRecordModel.getExchangeList();
        }
    }

    /**
     * Clears list and copies in the matching records, so repeated responses replace rows rather
     * than append them. For types [1, 2, 1] with SortType 1, two records remain; with SortType 0,
     * all three stay in server order. A SortType other than 0, 1 or 2 leaves the list empty.
     */
    private void freashInfo(List<ExchangeRecordInfo> datas) {
        if (datas != null) {
            list.clear();
            switch (SortType) {
                case 0:
                    for (ExchangeRecordInfo itemInfo : datas) {
                        list.add(itemInfo);
                    }
                    break;
                case 1:
                    for (ExchangeRecordInfo itemInfo : datas) {
                        if (itemInfo.getType() == 1) {
                            list.add(itemInfo);
                        }
                    }
                    break;
                case 2:
                    for (ExchangeRecordInfo itemInfo : datas) {
                        if (itemInfo.getType() == 2) {
                            list.add(itemInfo);
                        }
                    }
                    break;
            }
            // Needed because list was changed in place behind the adapter.
            exchargeRecordAdapter.notifyDataSetChanged();
        }
    }

}
