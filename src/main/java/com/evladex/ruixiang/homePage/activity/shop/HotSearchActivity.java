/*
 * Runs shop search. On start it requests hot keywords and shows them as clickable tags. A tag
 * click or the keyboard send or Enter key sends the keyword search through the intent's "parmas"
 * map, and the reply replaces the merchant list. Pulling up loads further pages through a separate
 * searchMap built from the same location and category values. All replies arrive in one listener
 * keyed by request code, and page and hasMore are the state shared between the paging request and
 * its replies.
 */
package com.evladex.ruixiang.homePage.activity.shop;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.blankj.utilcode.util.ToastUtils;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.SoftInputUtil;
import com.evladex.ruixiang.Utils.statusbarutil.ListUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.activity.maoyan.TheatreMapActivity;
import com.evladex.ruixiang.homePage.adapter.decoration.SpaceItemDecoration;
import com.evladex.ruixiang.homePage.adapter.layoutManager.CustomLinerManagerManager;
import com.evladex.ruixiang.homePage.adapter.shop.ShopListAdapter;
import com.evladex.ruixiang.homePage.bean.shop.HotSearchRsp;
import com.evladex.ruixiang.homePage.bean.shop.MoreListBean;
import com.evladex.ruixiang.homePage.bean.shop.SearchSpecialBean;
import com.evladex.ruixiang.homePage.bean.shop.ShopIndexBean;
import com.evladex.ruixiang.homePage.model.ShopModel;
import com.evladex.ruixiang.homePage.view.flowlayout.FlowLayout;
import com.evladex.ruixiang.homePage.view.flowlayout.TagAdapter;
import com.evladex.ruixiang.homePage.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every field annotated with BindView must exist in activity_hot_search, because each is looked up
 * as a required view.
 */
public class HotSearchActivity extends BaseActivity {


    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.et_search)
    EditText searchEt;
    @BindView(R.id.tv_cancel)
    TextView cancelTv;
    @BindView(R.id.tv_hot_search)
    TextView hotSearchTv;
    @BindView(R.id.tv_no_data)
    TextView noDataTv;
    @BindView(R.id.swipe_target)
    RecyclerView shopRv;
    @BindView(R.id.refreshlayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private ShopListAdapter mAdapter;
    /**
     * dataList is the list handed to the adapter; every change to it is followed by
     * notifyDataSetChanged.
     */
    private List<ShopIndexBean.DataBean.MerchantListBean> dataList = new ArrayList<>();
    /**
     * searchMap carries only paging requests, while map carries keyword searches, so the two
     * requests send different keys.
     */
    private Map<String, Object> searchMap = new HashMap<>();
    private Map<String, Object> map;
    private ShopModel shopModel;
    /**
     * hasMore starts at 0, so a pull before any search only stops the loading indicator.
     */
    private int hasMore;
    private int page;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hot_search;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(getString(R.string.title_search));
        // Expects a Serializable Map under "parmas"; if the extra is missing, map is null and the
        // get calls below throw.
        map = (Map<String, Object>) getIntent().getSerializableExtra("parmas");
        // Copies location, city and category into searchMap so that every page request sends them
        // without reading map again.
        searchMap.put("longitude", map.get("longitude"));
        searchMap.put("latitude", map.get("latitude"));
        searchMap.put("cityId", map.get("cityId"));
        searchMap.put("cate_id", map.get("cate_id"));
    }


    @Override
    protected void initView() {
        mAdapter = new ShopListAdapter(this, dataList);
        mAdapter.setOnItemClickListener(new ShopListAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int type, int position) {
                // Type 1 opens the map screen with the merchant's coordinates, name and address,
                // and type 2 asks for confirmation before dialling its number.
                if (type == 1) {
                    Intent intent = new Intent(HotSearchActivity.this, TheatreMapActivity.class);
                    intent.putExtra("ruixiang.cinema.lat", dataList.get(position).getLat());
                    intent.putExtra("ruixiang.cinema.lon", dataList.get(position).getLng());
                    intent.putExtra("ruixiang.cinema.cinemaName", dataList.get(position).getName());
                    intent.putExtra("ruixiang.cinema.cinemaAddrss", dataList.get(position).getAddress());
                    toActivity(intent);
                } else if (type == 2) {
                    //拨打电话
                    new AlertDialog.Builder(HotSearchActivity.this)
                            .setMessage("是否拨打电话?")
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The position is read when the button is pressed, so it
                                    // indexes whatever dataList holds at that moment.
                                    callPhone(dataList.get(position).getTel());
                                }
                            })
                            .setCancelable(true)
                            .show();
                }
            }
        });

        shopRv.setLayoutManager(new CustomLinerManagerManager(HotSearchActivity.this, false));
        shopRv.addItemDecoration(new SpaceItemDecoration(2));
        shopRv.setAdapter(mAdapter);

        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Paging runs only while hasMore is 1: a search result sets it, a 660226 reply
                // sets it from enablePull.
                if (hasMore == 1) {
                    // A search result shows page 1, so the first load-more asks for page 2.
                    page++;
                    searchMap.put("page", page);
                    searchMap.put("searchKey", searchEt.getText().toString());
                    int searchType = 1;
                    // cate_id goes through String.valueOf and parseInt, so a missing key becomes
                    // "null" and throws NumberFormatException.
                    if (Integer.parseInt(String.valueOf(map.get("cate_id"))) == 0) {
                        // searchType comes from whether the category is 0 and whether text is
                        // typed: 0 with no text gives 1, 0 with text gives 3, a nonzero category
                        // with no text gives 2, and one with text gives 4; for example, cate_id 5
                        // and "tea" give 4.
                        if (TextUtils.isEmpty(searchEt.getText().toString())) {
                            searchType = 1;
                        } else {
                            searchType = 3;
                        }
                    } else {
                        if (TextUtils.isEmpty(searchEt.getText().toString())) {
                            searchType = 2;
                        } else {
                            searchType = 4;
                        }
                    }

                    searchMap.put("searchType", searchType);
                    shopModel.getMoreShopList(searchMap);
                } else {
                    // Without this call the load-more indicator would keep spinning, since no
                    // request is sent and onFinish never runs.
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME send action or an Enter key event, because a hardware
                // Enter delivers no send action; returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    String searchStr = v.getText().toString();
                    // The keyword goes into the shared map, so it persists there until the next
                    // search overwrites it.
                    map.put("keywords", searchStr);
                    shopModel.getSpecialData(map);
                    return true;
                }
                return false;
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only brings back the tag view and clears the text; dataList, page and
                // hasMore keep their values until the next search reply replaces them.
                hotSearchTv.setVisibility(View.VISIBLE);
                mFlowLayout.setVisibility(View.VISIBLE);
                shopRv.setVisibility(View.GONE);
                searchEt.setText("");
                SoftInputUtil.hideSoftInput(HotSearchActivity.this, searchEt);
            }
        });
    }

    @Override
    protected void initData() {
        shopModel = new ShopModel();
        shopModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                // Any exception while parsing or binding a reply is printed and dropped, so a
                // malformed response leaves the screen as it was.
                try {
                    // hot search keywords
                    if (what == Constance.GET_HOT_SEARCH) {
                        final HotSearchRsp hotSearchRsp = JSON.parseObject(response, HotSearchRsp.class);
                        if (hotSearchRsp != null) {
                            // With a null or empty keyword list, no adapter is set and the tag
                            // area stays empty.
                            if (!ListUtil.isCollectionEmpty(hotSearchRsp.getData())) {
                                final LayoutInflater mInflater = LayoutInflater.from(HotSearchActivity.this);
                                mFlowLayout.setAdapter(new TagAdapter<String>(hotSearchRsp.getData()) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, String s) {
                                        // Each tag view is inflated from item_tag with
                                        // attachToRoot false, so the flow layout adds it itself.
                                        TextView tv = (TextView) mInflater.inflate(R.layout.item_tag, mFlowLayout, false);
                                        tv.setText(s);
                                        return tv;
                                    }
                                });

                                mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                    @Override
                                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                                        // A tag click fills the box, puts the cursor at the end
                                        // and runs the same keyword search as the send key, so the
                                        // paging that follows uses this text as searchKey.
                                        searchEt.setText(hotSearchRsp.getData().get(position));
                                        searchEt.setSelection(searchEt.getText().toString().length());
                                        map.put("keywords", hotSearchRsp.getData().get(position));
                                        shopModel.getSpecialData(map);
                                        return false;
                                    }
                                });
                            }
                        }
                    // search results
                    } else if (what == Constance.GET_SPECIAL_DATA) {
                        // The keyboard is hidden on every search reply, including one that comes
                        // from a tag click.
                        SoftInputUtil.hideSoftInput(HotSearchActivity.this, searchEt);
                        SearchSpecialBean searchSpecialBean = JSON.parseObject(response, SearchSpecialBean.class);
                        // Results replace the list instead of appending. A null reply or empty
                        // merchant list leaves it empty. Paging starts anew after page 1.
                        dataList.clear();
                        page = 1;
                        hasMore = 1;
                        if (searchSpecialBean != null) {
                            if (searchSpecialBean.getData() != null) {
                                if (!ListUtil.isCollectionEmpty(searchSpecialBean.getData().getMerchantList())) {
                                    dataList.addAll(searchSpecialBean.getData().getMerchantList());
                                }
                            }
                        }

                        // The tags come back when no merchant is found, so the user can pick
                        // another keyword right after the toast.
                        if (!ListUtil.isCollectionEmpty(dataList)) {
                            hotSearchTv.setVisibility(View.GONE);
                            mFlowLayout.setVisibility(View.GONE);
                            shopRv.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtils.showShort("不开心,没有找到你想要的!");
                            hotSearchTv.setVisibility(View.VISIBLE);
                            mFlowLayout.setVisibility(View.VISIBLE);
                            shopRv.setVisibility(View.GONE);
                        }
                        mAdapter.notifyDataSetChanged();

                    // more shop list
                    } else if (what == Constance.GET_MORE_SHOP_LIST) {
                        MoreListBean moreListBean = JSON.parseObject(response, MoreListBean.class);
                        // A paging reply adds its rows below those shown.
                        if (moreListBean != null) {
                            if (moreListBean.getData() != null) {
                                // enablePull updates hasMore only when the reply has a data
                                // object, so a reply without data leaves paging as it was.
                                hasMore = moreListBean.getData().getEnablePull();
                                if (!ListUtil.isCollectionEmpty(moreListBean.getData().getMerchantList())) {
                                    dataList.addAll(moreListBean.getData().getMerchantList());
                                }
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, String response) {
                // Only a failed page request rolls page back, so a retry asks again for the same
                // page: after page 2 fails, page returns to 1, and the next pull asks for 2.
                if (what == Constance.GET_MORE_SHOP_LIST) {
                    page--;
                }
            }

            @Override
            public void onFinish(int what) {
                // This runs after every request type, and it is the only place that ends a
                // load-more which did send a request.
                swipeToLoadLayout.setLoadingMore(false);
            }
        });
        // Only the hot-keyword request starts here; keyword searches and paging are sent later
        // from user actions.
        shopModel.getHotSearch();
    }
}
