/*
 * Shows the user's pickup voucher cards in a list and supports pull-to-refresh, opening a card's
 * detail, and binding a new card through a dialog whose card number can be filled in by scanning.
 * Every network result arrives through one listener, which VoucherModel calls with a request code.
 * A list result rebuilds cardList in place and notifies the adapter. A successful add asks for the
 * list again and closes the dialog. The activity registers with EventBus in initView and
 * unregisters in onDestroy, so a refresh message sent from elsewhere reloads the list.
 */
package com.evladex.ruixiang.homePage.activity.voucher;

import android.Manifest;
import android.app.Activity;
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

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.AlertDialogUtil;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.DeviceUtil;
import com.evladex.ruixiang.Utils.statusbarutil.ListUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.activity.payment.QRcodeActivity;
import com.evladex.ruixiang.homePage.adapter.VoucherCardAdapter;
import com.evladex.ruixiang.homePage.bean.VoucherCardList;
import com.evladex.ruixiang.homePage.model.VoucherModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 提货卡
 */

public class VoucherListActivity extends BaseActivity {

    @BindView(R.id.rv_voucher_card)
    RecyclerView voucherCardRv;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout refreshlayout;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    private VoucherCardAdapter voucherCardAdapter;
    /**
     * The adapter is given this same list instance, so the list is only cleared and refilled and
     * never reassigned; a new list object would leave the adapter showing the old one.
     */
    private List<VoucherCardList.DataBean> cardList = new ArrayList<>();

    private VoucherModel voucherModel;
    /**
     * Set only by the swipe gesture, so only the response to a swipe-started list request stops
     * the spinner.
     */
    private boolean isRefresh;
    /**
     * Kept as a field, as bindDialog is, because onActivityResult and the add-success callback
     * reach the dialog after showBindCardWindow has returned; both stay null until the dialog is
     * first opened.
     */
    private EditText etNum;
    private AlertDialog bindDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_voucher_list;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("提货凭证");
    }

    @Override
    protected void initData() {
        voucherModel = new VoucherModel();
        // The listener is attached before the first request so that its response is handled by
        // responseListener.
        voucherModel.setDataResponseListener(responseListener);
        voucherModel.getVoucherList();
    }

    @Override
    protected void initView() {
        // Pairs with the unregister in onDestroy; without it getLoginEvent never receives refresh
        // messages.
        EventBus.getDefault().register(this);

        tv_tip.setText("如需查询余额，请点击添加新卡。此卡仍可在线下使用，请妥善保管");
        voucherCardAdapter = new VoucherCardAdapter(R.layout.item_voucher_card, cardList);
        View footer = LayoutInflater.from(VoucherListActivity.this).
                inflate(R.layout.footer_voucher_card, null, false);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBindCardWindow();
            }
        });
        // The footer sits below the cards and opens the bind-card dialog.
        voucherCardAdapter.setFooterView(footer);
        voucherCardRv.setAdapter(voucherCardAdapter);
        voucherCardRv.setLayoutManager(new LinearLayoutManager(this));
        voucherCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(VoucherListActivity.this, VoucherCardDetailActivity.class);
                // Position indexes cardList, which holds only cards whose is_del is 0, so the
                // voucher_id passed on matches the tapped row.
                intent.putExtra("voucher_id",cardList.get(position).getId());
                toActivity(intent);
            }
        });

        refreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The flag is set before the request so that whichever callback answers knows to
                // stop the spinner.
                isRefresh = true;
                voucherModel.getVoucherList();
            }
        });
    }

    /**
     * 添加提货凭证窗口
     */
    private void showBindCardWindow() {
        // Each call builds a new dialog and overwrites etNum and bindDialog, so those fields
        // always point at the most recently opened dialog.
        AlertDialogUtil.Builder builder = new AlertDialogUtil(this).createBuilder();
        builder.setContentView(R.layout.window_bind_voucher_card);
        etNum = builder.getView(R.id.et_cardnum);
        EditText etPw = builder.getView(R.id.et_cardpw);
        EditText etCVV = builder.getView(R.id.et_cardCVV);
        // The dialog is shown with an offset of minus 37 dp, converted to pixels by DeviceUtil for
        // this screen's density.
        bindDialog = builder.setOutsideCancel().showAndsetGraty(
                -DeviceUtil.px_dpToppx(this, 37.0F));
        builder.setClick(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialogUtil.dismiss(bindDialog);
            }
        });

        builder.setClick(R.id.btn_addcard, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three fields must be non-empty; a field holding only spaces passes, because
                // TextUtils.isEmpty checks only for null or zero length.
                if (!TextUtils.isEmpty(etNum.getText().toString())
                        && !TextUtils.isEmpty(etPw.getText().toString())
                        && !TextUtils.isEmpty(etCVV.getText().toString())) {
                    // The dialog stays open here and is closed only when the add succeeds, so
                    // after a failure the entered values remain for correction.
                    voucherModel.addVoucherCard(etNum.getText().toString(),
                            etPw.getText().toString(),etCVV.getText().toString());
                } else {
                    ToastUtils.showShort(R.string.please_complete);
                }
            }
        });
        //获取卡号
        builder.setClick(R.id.iv_scan_cardNo, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The scanner opens only after camera permission is granted; no action is given
                // for denial, so a denial does nothing.
                AndPermission.with(VoucherListActivity.this)
                        .permission(Manifest.permission.CAMERA)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                Intent intent = new Intent(VoucherListActivity.this, QRcodeActivity.class);
                                // SCAN_TYPE tells QRcodeActivity what is being read, and the
                                // number comes back in onActivityResult under the cardNum extra.
                                intent.putExtra("SCAN_TYPE", BaseActivity.READ_VOUCHER_CARD_NUM);
                                startActivityForResult(intent, 0);
                            }
                        }).start();
            }
        });
    }

    /**
     * Dispatches on the request code what: GET_VOUCHER_LIST rebuilds the list and
     * POST_ADD_VOUCHER_CARD confirms a binding; any other code is ignored.
     */
    private MyBaseModel.OnDataResponseListener responseListener = new
            MyBaseModel.OnDataResponseListener() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, String response) {
                    try {
                        if (what == Constance.GET_VOUCHER_LIST) {
                            if (isRefresh) {
                                isRefresh = false;
                                refreshlayout.setRefreshing(false);
                            }
                            // Parsing happens before cardList is cleared, so a parse exception
                            // caught below leaves the current cards on screen.
                            VoucherCardList voucherCardList = JSON.parseObject(response, VoucherCardList.class);
                            // Clearing first means a response without data empties the list rather
                            // than keeping stale cards.
                            cardList.clear();
                            List<VoucherCardList.DataBean> cacheList = new ArrayList<>();
                            if (voucherCardList != null && !ListUtil.isCollectionEmpty(voucherCardList.getData())){
                                for (VoucherCardList.DataBean dataBean : voucherCardList.getData()){
                                    // Only entries with is_del equal to 0 are kept; for example,
                                    // three cards with is_del values 0, 1 and 0 show as two rows.
                                    if (dataBean.getIs_del() == 0){
                                        cacheList.add(dataBean);
                                    }
                                }
                            }
                            if (!ListUtil.isCollectionEmpty(cacheList)) {
                                cardList.addAll(cacheList);
                            }
                            voucherCardAdapter.notifyDataSetChanged();
                        } else if (what == Constance.POST_ADD_VOUCHER_CARD) {
                            ToastUtils.showShort("提货凭证添加成功");
                            // The new card is not inserted locally; the full list is requested
                            // again and is rebuilt when that response arrives.
                            voucherModel.getVoucherList();
                            if (bindDialog != null) {
                                bindDialog.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed(int what, String response) {
                    // The spinner is tied only to the list request, so a failed add does not touch
                    // it.
                    if (what == Constance.GET_VOUCHER_LIST && isRefresh) {
                        isRefresh = false;
                        refreshlayout.setRefreshing(false);
                    }
                    // A response equal to "EMPTY" produces no toast; any other failure text is
                    // shown as is.
                    if (!("EMPTY").equals(response)) {
                        ToastUtils.showShort(response);
                    }
                }

                @Override
                public void onFinish(int what) {

                }
            };

    @Subscribe
    public void getLoginEvent(MessageEvent textEvent) {
        // Other event codes are ignored; this reload does not set isRefresh, so it does not affect
        // the spinner.
        if (textEvent.getWhat() == Constance.MSG_REFRESH_VOUCHER_LIST) {
            voucherModel.getVoucherList();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success the scanned number replaces the dialog's card-number text, and the cursor is
        // moved to the end of that text.
        if (resultCode == Activity.RESULT_OK){
            String cardNum = data.getStringExtra("cardNum");
            etNum.setText(cardNum);
            etNum.setSelection(etNum.getText().toString().length());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
