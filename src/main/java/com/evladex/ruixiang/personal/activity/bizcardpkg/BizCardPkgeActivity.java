/*
 * Lists the user's business cards with a count, pull-to-refresh, a footer that opens a bind-card
 * dialog and item taps that open BizCardDetailActivity. One BizCardPkgModel, created in initData,
 * serves list loading and card adding; its listener refills the shared list on a list reply and
 * reloads the list after a successful add. The static needRefeash flag, set by the detail screen
 * after a delete, makes onResume reload the list, and any non-null list reply clears it.
 */
package com.evladex.ruixiang.personal.activity.bizcardpkg;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.AlertDialogUtil;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.DeviceUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.personal.adapter.bizcard.BizCardPkgAdapter;
import com.evladex.ruixiang.personal.bean.BizCardPkgInfo;
import com.evladex.ruixiang.personal.model.BizCardPkgModel;
import com.evladex.ruixiang.personal.model.po.BizCardPkgModelPO;

import java.util.ArrayList;
import java.util.List;

public class BizCardPkgeActivity extends BaseActivity {

    /**
     * Shared across screens with no locking; cleared after any non-null list reply, even one with
     * a nonzero code.
     */
    public static boolean needRefeash;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.rv_cardpackage)
    RecyclerView rvCardpackage;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout refreshlayout;
    @BindView(R.id.tv_bizcard_count)
    TextView tvBizcardCount;
    @BindView(R.id.tv_buybizcard)
    TextView tvBuybizcard;
    /**
     * The adapter is built on this same list object, so replies must change it in place with clear
     * and add; assigning a new list would leave the adapter showing old rows.
     */
    private List<BizCardPkgInfo> list = new ArrayList<>();
    private BizCardPkgAdapter bizCardPkgAdapter;
    private BizCardPkgModel bizCardPkgModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bizcard_package;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(R.string.mine_cardpackage);
    }

    @Override
    protected void initData() {
        if (bizCardPkgModel == null) {
            bizCardPkgModel = new BizCardPkgModel();
            bizCardPkgModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, String response) {
                    if (what == Constance.BUSINESS_CARD_LIST) {
                        if (response != null) {
                            BizCardPkgModelPO resulte = JSONObject.parseObject(response, BizCardPkgModelPO.class);
                            if (resulte != null && resulte.getCode() == 0) {
                                if (resulte.getData() != null) {
                                    // Rows are replaced, not appended: e.g. 2 cards before and 3
                                    // in the reply end as 3 rows and the count text "3"; an empty
                                    // data list leaves 0 rows and "0".
                                    list.clear();
                                    List<BizCardPkgInfo> lst = resulte.getData();
                                    if (lst.size() > 0) {
                                        for (BizCardPkgInfo itemInfo : lst) {
                                            list.add(itemInfo);
                                        }
                                    }
                                    // The adapter is told after the list changes so it redraws
                                    // from the new contents.
                                    bizCardPkgAdapter.notifyDataSetChanged();
                                    tvBizcardCount.setText("" + list.size());
                                }
                            }
                            needRefeash = false;
                        }
                    }
                    if (what == Constance.BUSINESS_CARD_ADD) {
                        if (response != null) {
                            BizCardPkgModelPO resulte = JSONObject.parseObject(response, BizCardPkgModelPO.class);
                            // After a successful add the whole list is fetched again, and that
                            // reply refills the rows and count.
                            if (resulte != null && resulte.getCode() == 0) {
                                bizCardPkgModel.getCardList();
                            }
                            // The server's message is shown for every parsed add reply, success or
                            // not.
                            if (resulte != null) {
                                ToastUtils.showShort(resulte.getMsg());
                            }
                        }
                    }
                }

                @Override
                public void onFailed(int what, String response) {

                }

                @Override
                public void onFinish(int what) {
                    // Stops the pull-to-refresh spinner on each finished request, including an
                    // add.
                    refreshlayout.setRefreshing(false);

                }
            });
            bizCardPkgModel.getCardList();
        }
    }

    @Override
    protected void initView() {
        // Shows 0 until the first list response fills the list.
        tvBizcardCount.setText("" + list.size());
        bizCardPkgAdapter = new BizCardPkgAdapter(R.layout.recyitem_bizcard_pkg, list);
        // Inflated without a parent; the adapter places it after the card rows, and tapping it
        // opens the bind dialog.
        View footer = LayoutInflater.from(this).inflate(R.layout.footer_bizcardpkg, null, false);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBindCardWindow();
            }
        });
        bizCardPkgAdapter.setFooterView(footer);
        rvCardpackage.setAdapter(bizCardPkgAdapter);
        rvCardpackage.setLayoutManager(new LinearLayoutManager(this));
        bizCardPkgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BizCardPkgInfo item = (BizCardPkgInfo) adapter.getItem(position);
                Intent intent = new Intent(BizCardPkgeActivity.this, BizCardDetailActivity.class);
                // The extra key id matches what BizCardDetailActivity reads with a default of -1.
                intent.putExtra("id", item.getId());
                ActivityUtils.startActivity(intent);
            }
        });
        // A pull reloads the whole list; the spinner is stopped in onFinish.
        refreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                bizCardPkgModel.getCardList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads when the detail screen flagged a change; the model check skips this if initData
        // has not created the model yet.
        if (needRefeash) {
            if (bizCardPkgModel != null) {
                bizCardPkgModel.getCardList();
            }
        }
    }

    @OnClick(R.id.tv_buybizcard)
    public void onViewClicked() {
        // The buy button opens BuyBizCardActivity via the base toActivity helper.
        toActivity(BuyBizCardActivity.class);
    }

    private void showBindCardWindow() {
        AlertDialogUtil.Builder builder = new AlertDialogUtil(this).createBuilder();
        builder.setContentView(R.layout.window_bindnewcard);
        EditText etNum = builder.getView(R.id.et_cardnum);
        EditText etPw = builder.getView(R.id.et_cardpw);
        EditText etCVV = builder.getView(R.id.et_cardCVV);
        final AlertDialog bindDialog = builder.setOutsideCancel().showAndsetGraty(-DeviceUtil.px_dpToppx(this, 37));
        builder.setClick(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialogUtil.dismiss(bindDialog);
            }
        });
        builder.setClick(R.id.btn_addcard, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three fields must be non-empty; otherwise a prompt is shown and the dialog
                // stays open.
                if (TextUtils.isEmpty(etNum.getText()) || TextUtils.isEmpty(etPw.getText()) || TextUtils.isEmpty(etCVV.getText())) {
                    ToastUtils.showShort(R.string.please_complete);
                } else {
                    if (bizCardPkgModel != null) {
                        bizCardPkgModel.addCard(etNum.getText().toString(), etPw.getText().toString(), etCVV.getText().toString());
                    }
                    // The dialog closes as soon as the request is sent; the outcome appears later
                    // as the add reply's toast.
                    AlertDialogUtil.dismiss(bindDialog);
                }
            }

        });

    }
}
