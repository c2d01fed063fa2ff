/*
 * Shows the merchants found by a shop search. It starts from the list passed to newInstance and
 * appends further pages as the user scrolls to the bottom. The host ShopActivity supplies the
 * current search parameters for each page request and places phone calls, and ShopModel sends the
 * requests and reports back through one listener. Together, page, hasData, isLoading and
 * discardPendingPage decide whether a page is requested and whether its reply is kept; setDataList
 * resets them when the host shows a new search. Tapping a row opens the shop detail screen, the go
 * button opens a map at the shop's location, and tapping the phone number asks before dialing.
 */
package com.evladex.ruixiang.homePage.fragment.shop;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.statusbarutil.ListUtil;
import com.evladex.ruixiang.base.BaseFragment;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.activity.maoyan.TheatreMapActivity;
import com.evladex.ruixiang.homePage.activity.shop.ShopActivity;
import com.evladex.ruixiang.homePage.activity.shop.ShopDetailActivity;
import com.evladex.ruixiang.homePage.bean.shop.MoreListBean;
import com.evladex.ruixiang.homePage.bean.shop.ShopIndexBean;
import com.evladex.ruixiang.homePage.model.ShopModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShopListFragment extends BaseFragment {
    private ShopListAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private List<ShopIndexBean.DataBean.MerchantListBean> dataList = new ArrayList<>();
    private ShopModel shopModel;
    /**
     * The last page number requested. 1 is the page the list was created or reset with, so the
     * first scroll request sends 2.
     */
    private int page = 1;
    /**
     * Holds the enablePull value from the latest page reply. 1 allows another page request; any
     * other value makes reaching the bottom show a no-more-data toast instead.
     */
    private int hasData = 1;
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * onScrolled fires many times per scroll. This flag keeps the same page from being requested
     * twice. A 660226 response, successful or failed, clears it.
     */
    private boolean isLoading;
    /**
     * Set when the list is replaced while a page request is in flight, so that response is dropped.
     */
    private boolean discardPendingPage;

    /**
     * The cast to ArrayList means callers must pass an ArrayList of Parcelable merchants; any
     * other List type fails here with a ClassCastException.
     */
    public static ShopListFragment newInstance(List<ShopIndexBean.DataBean.MerchantListBean> dataList) {
        ShopListFragment fragment = new ShopListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("MerchantList", (ArrayList<? extends Parcelable>) dataList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the list back from the arguments, which the framework keeps when it recreates the
        // fragment, so the first page survives a rebuild. A null or empty list leaves dataList
        // empty.
        List<ShopIndexBean.DataBean.MerchantListBean> cacheList = getArguments().getParcelableArrayList("MerchantList");
        dataList.clear();
        if (!ListUtil.isCollectionEmpty(cacheList)) {
            dataList.addAll(cacheList);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_list, container, false);
        // Views are looked up by ID here rather than through a binding class, so both fields are
        // set as soon as the layout is inflated.
        mRecyclerView = view.findViewById(R.id.swipe_target);
        swipeToLoadLayout = view.findViewById(R.id.refreshlayout);
        return view;
    }

    @Override
    public void init() {
        shopModel = new ShopModel();
        // One listener serves every ShopModel request. onStart shows the loading indicator and
        // onFinish hides it for any what code, while success and failure handling act only on
        // GET_MORE_SHOP_LIST.
        shopModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, String response) {
                switch (what) {
                    case Constance.GET_MORE_SHOP_LIST:
                        try {
                            // The flag is cleared and the footer stopped before the discard check,
                            // so both happen even for a reply that is dropped.
                            isLoading = false;
                            dismisLoading();
                            swipeToLoadLayout.setLoadingMore(false);
                            // Resetting the flag here means only this one stale reply is dropped,
                            // and the next page reply is kept.
                            if (discardPendingPage) {
                                discardPendingPage = false;
                                break;
                            }
                            MoreListBean moreListBean = JSON.parseObject(response, MoreListBean.class);
                            // The next page is added below the rows shown (mAdapter holds this
                            // same list).
                            if (moreListBean != null && moreListBean.getData() != null) {
                                // hasData changes only when the reply carries data, so a reply
                                // without data keeps the previous permission to page.
                                hasData = moreListBean.getData().getEnablePull();
                                // An empty page adds nothing but still refreshes the list. If its
                                // enablePull is not 1, further scrolling stops sending requests.
                                if (!ListUtil.isCollectionEmpty(moreListBean.getData().getMerchantList())) {
                                    dataList.addAll(moreListBean.getData().getMerchantList());
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onFailed(int what, String response) {
                // page-- undoes the increment made when the request was sent. For example, a
                // failed request for page 3 returns page to 2, so the next scroll asks for 3
                // again. After setDataList has reset page to 1, the rollback is skipped so page
                // does not drop to 0.
                if (what == Constance.GET_MORE_SHOP_LIST) {
                    isLoading = false;
                    swipeToLoadLayout.setLoadingMore(false);
                    if (discardPendingPage) {
                        discardPendingPage = false;
                    } else {
                        page--;
                    }
                }
            }

            @Override
            public void onFinish(int what) {
                dismisLoading();
            }
        });
    }

    @Override
    public void initView() {
        // Final so that the scroll listener can ask it for the last visible row.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new ShopListAdapter(R.layout.item_shop_list, dataList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.rl_root:
                        Intent intent1 = new Intent(getActivity(), ShopDetailActivity.class);
                        toActivity(intent1);
                        break;
                    case R.id.tv_go:
                        final Intent intent = new Intent(getActivity(), TheatreMapActivity.class);
                        // position indexes dataList directly, which works because no header view
                        // is added to this adapter, so adapter and list positions match.
                        intent.putExtra("ruixiang.cinema.lat", dataList.get(position).getLat());
                        intent.putExtra("ruixiang.cinema.lon", dataList.get(position).getLng());
                        intent.putExtra("ruixiang.cinema.cinemaName", dataList.get(position).getName());
                        intent.putExtra("ruixiang.cinema.cinemaAddrss", dataList.get(position).getAddress());
                        toActivity(intent);
                        break;
                    case R.id.tv_phone:
                        // Dialing goes through the host ShopActivity only after the user confirms;
                        // cancelling the dialog does nothing.
                        new AlertDialog.Builder(getActivity())
                                .setMessage("是否拨打电话?")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ((ShopActivity) getActivity()).callPhone(dataList.get(position).getTel());
                                    }
                                })
                                .setCancelable(true)
                                .show();
                        break;
                }
            }
        });
        mAdapter.openLoadAnimation();
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //最后一个可见的ITEM
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();

                // Fires while the last row is on screen. For example, with 20 rows the last
                // visible index is 19, and 19 + 1 == 20.
                if (lastVisibleItemPosition + 1 == mAdapter.getItemCount()) {
                    if (hasData == 1) {
                        if (!isLoading){
                            // page is advanced before sending so that the request carries the page
                            // being asked for; a failed reply rolls it back.
                            isLoading = true;
                            page ++;
                            // The search filters come from the host activity on every request,
                            // with only the page entry overwritten, so each page follows whatever
                            // search the host currently holds.
                            Map<String,Object> map = ((ShopActivity)getActivity()).getSearchInfo();
                            map.put("page",page);
                            shopModel.getMoreShopList(map);
                        }
                    } else {
                        // When there are no more pages, no request is sent: the load-more footer
                        // is stopped and a toast is shown.
                        swipeToLoadLayout.setLoadingMore(false);
                        ToastUtils.showShort("没有更多数据了");
                    }
                }
            }
        });
    }

    private void initAdapter() {
        if (!ListUtil.isCollectionEmpty(dataList)) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mAdapter = new ShopListAdapter(R.layout.item_shop_list, dataList);
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                    switch (view.getId()) {
                        case R.id.rl_root:
                            Intent intent1 = new Intent(getActivity(), ShopDetailActivity.class);
                            toActivity(intent1);
                            break;
                        case R.id.tv_go:
                            final Intent intent = new Intent(getActivity(), TheatreMapActivity.class);
                            intent.putExtra("ruixiang.cinema.lat", dataList.get(position).getLat());
                            intent.putExtra("ruixiang.cinema.lon", dataList.get(position).getLng());
                            intent.putExtra("ruixiang.cinema.cinemaName", dataList.get(position).getName());
                            intent.putExtra("ruixiang.cinema.cinemaAddrss", dataList.get(position).getAddress());
                            toActivity(intent);
                            break;
                        case R.id.tv_phone:
                            new AlertDialog.Builder(getActivity())
                                    .setMessage("是否拨打电话?")
                                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            ((ShopActivity) getActivity()).callPhone(dataList.get(position).getTel());
                                        }
                                    })
                                    .setCancelable(true)
                                    .show();
                            break;
                    }
                }
            });
            mAdapter.openLoadAnimation();
            mRecyclerView.setAdapter(mAdapter);
        }
    }


    public void setDataList(List<ShopIndexBean.DataBean.MerchantListBean> merchantListBeans) {
        // A new search shows its first page; scrolling on asks for its page 2.
        page = 1;
        // Resetting hasData lets paging resume even if the previous search had run out of pages.
        hasData = 1;
        // isLoading is left true, so no new page is requested until the old reply arrives and
        // clears it.
        if (isLoading) {
            discardPendingPage = true;
        }
        dataList.clear();
        if (!ListUtil.isCollectionEmpty(merchantListBeans)) {
            dataList.addAll(merchantListBeans);
        }
        // mAdapter must already exist, so the host may call this only after initView has run.
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Fills each merchant row with its name, address, phone number and a special badge, and
     * registers the clickable parts with the fragment's child-click listener.
     */
    class ShopListAdapter extends BaseQuickAdapter<ShopIndexBean.DataBean.MerchantListBean, BaseViewHolder> {
        int mLayoutId;

        public ShopListAdapter(int LayoutId, List<ShopIndexBean.DataBean.MerchantListBean> data) {
            super(LayoutId, data);
            mLayoutId = LayoutId;
        }

        @Override
        public void convert(BaseViewHolder helper, ShopIndexBean.DataBean.MerchantListBean merchantBean) {
            helper.setText(R.id.tv_name, merchantBean.getName());
            helper.setText(R.id.tv_address, merchantBean.getAddress());
            helper.setText(R.id.tv_phone, merchantBean.getTel());

            // In this library's view holder the second argument of setGone means visible, so the
            // badge shows only when show_special is 1 and is gone otherwise.
            if (merchantBean.getShow_special() == 1) {
                helper.setGone(R.id.iv_special, true);
            } else {
                helper.setGone(R.id.iv_special, false);
            }
            // Registering these three IDs is what sends their clicks to onItemChildClick in
            // initView; an ID left out here would never reach that switch.
            helper.addOnClickListener(R.id.rl_root).addOnClickListener(R.id.tv_go).addOnClickListener(R.id.tv_phone);
        }
    }
}
