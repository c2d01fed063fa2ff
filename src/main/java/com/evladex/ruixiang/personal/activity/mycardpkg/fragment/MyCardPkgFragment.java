/*
 * Shows one of two card lists in a RecyclerView, chosen by the int type that newInstance stores in
 * the arguments: 1 uses BizCardPkgModel with BizCardPkgAdapter, and 2 uses BgCardPkgModel with
 * BgCardPkgAdapter. initView reads the type and builds the adapter, footer and item clicks. init
 * then registers with EventBus and starts the first load, and its response listeners write into
 * the adapters initView made. Tapping the footer opens a cached dialog that adds a card by number,
 * password and CVV, and a successful add reloads the list. The static refresh flags let onResume
 * reload, and scan results arrive as ScanResultEvent until onDestroyView unregisters.
 */
package com.evladex.ruixiang.personal.activity.mycardpkg.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.AlertDialogUtil;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.DeviceUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.BaseFragment;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.activity.payment.QRcodeActivity;
import com.evladex.ruixiang.personal.activity.bizcardpkg.BizCardDetailActivity;
import com.evladex.ruixiang.personal.activity.mycardpkg.BgCardDetailActivity;
import com.evladex.ruixiang.personal.activity.mycardpkg.bean.BgCardPkgListInfo;
import com.evladex.ruixiang.personal.activity.mycardpkg.bean.BindBgCardInfo;
import com.evladex.ruixiang.personal.activity.mycardpkg.model.BgCardPkgModel;
import com.evladex.ruixiang.personal.adapter.bizcard.BizCardPkgAdapter;
import com.evladex.ruixiang.personal.bean.BizCardPkgInfo;
import com.evladex.ruixiang.personal.bean.msgevent.ScanResultEvent;
import com.evladex.ruixiang.personal.model.BizCardPkgModel;
import com.evladex.ruixiang.personal.model.po.BizCardPkgModelPO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的卡包
 */

public class MyCardPkgFragment extends BaseFragment {
    /**
     * Static, so shared by every instance; a successful type 1 list response resets it to false,
     * and onResume reloads the type 1 list only while it is true.
     */
    public static boolean bizCardNeedRefeash = false;
    /**
     * Same rule for the type 2 list: cleared after getBgCardList gets a response, and checked in
     * onResume.
     */
    public static boolean bgCardNeedRefeash = false;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    Unbinder unbinder;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Read from the arguments in initView; 1 and 2 select a list, and any other value, including 0
     * when arguments are missing, builds no adapter and loads nothing.
     */
    private int type;
    private BizCardPkgAdapter bizCardPkgAdapter;
    private BgCardPkgAdapter bgCardPkgAdapter;
    /**
     * Passed to BizCardPkgAdapter by reference, so the type 1 listener refills it in place with
     * clear and addAll rather than replacing it.
     */
    private List<BizCardPkgInfo> bizList = new ArrayList<>();
    private BizCardPkgModel bizCardPkgModel;
    private BgCardPkgModel bgCardPkgModel;
    /**
     * Replaced whole on each type 2 load and handed to the adapter with setNewData.
     */
    private List<BgCardPkgListInfo.DataBean> bgCardList;

    public MyCardPkgFragment() {
    }

    /**
     * The type must be 1 or 2 for the fragment to show anything; it travels in the arguments
     * Bundle under "type", so it survives recreation of the fragment.
     */
    public static MyCardPkgFragment newInstance(int type) {
        MyCardPkgFragment fragment = new MyCardPkgFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_mybizcard_pkg, container, false);
        return rootView;
    }

    @Override
    public void init() {
        // Paired with the unregister in onDestroyView; without it getScanMsg never receives the
        // scanned card number.
        EventBus.getDefault().register(this);

        if (type == 1) {
            if (bizCardPkgModel == null) bizCardPkgModel = new BizCardPkgModel();
            // One listener handles both list and add responses for type 1, told apart by the what
            // code; it calls bizCardPkgAdapter, so initView must have created it before a response
            // arrives.
            bizCardPkgModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, String response) {
                    if (what == Constance.BUSINESS_CARD_LIST) {
                        if (response != null) {
                            BizCardPkgModelPO resulte = com.alibaba.fastjson.JSONObject.parseObject(response, BizCardPkgModelPO.class);
                            // A non-zero code or null data empties the list rather than keeping
                            // the old rows; a null response changes nothing and leaves the refresh
                            // flag set.
                            if (resulte != null && resulte.getCode() == 0 && resulte.getData() != null) {
                                bizList.clear();
                                ArrayList<BizCardPkgInfo> lst = resulte.getData();
                                bizList.addAll(lst);
                                bizCardPkgAdapter.notifyDataSetChanged();
                            } else {
                                bizList.clear();
                                bizCardPkgAdapter.notifyDataSetChanged();
                            }

                            //商联卡卡包静置刷新状态
                            bizCardNeedRefeash = false;
                        }
                    } else if (what == Constance.BUSINESS_CARD_ADD) {
                        // The add dialog closes on any add response; only a zero code shows the
                        // server message and calls getCardList, whose reply comes back through the
                        // BUSINESS_CARD_LIST branch above.
                        AlertDialogUtil.dismiss(bindDialog);
                        if (response != null) {
                            BizCardPkgModelPO resulte = com.alibaba.fastjson.JSONObject.parseObject(response, BizCardPkgModelPO.class);
                            if (resulte != null && resulte.getCode() == 0) {
                                ToastUtils.showShort(resulte.getMsg());
                                bizCardPkgModel.getCardList();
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
            bizCardPkgModel.getCardList();
        } else if (type == 2) {
            // Type 2 gets no shared listener; each request in getBgCardList and bindBgCard passes
            // its own.
            if (bgCardPkgModel == null) bgCardPkgModel = new BgCardPkgModel();
            getBgCardList();
        }
    }

    /**
     * Requests the type 2 list with cancelSign and shows the result; called from init, from
     * onResume, and after a successful bind.
     */
    private void getBgCardList() {
        bgCardPkgModel.getBgCardList(cancelSign, new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                BgCardPkgListInfo cardPkgListInfo = JSON.parseObject(response, BgCardPkgListInfo.class);
                // A non-zero code yields an empty list, so the adapter shows only the footer;
                // either way the refresh flag is cleared.
                if (cardPkgListInfo.getCode() == 0) {
                    bgCardList = cardPkgListInfo.getData();
                } else {
                    bgCardList = new ArrayList<>();
                }
                bgCardPkgAdapter.setNewData(bgCardList);
                bgCardNeedRefeash = false;
            }

            @Override
            public void onFailed(int what, String response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
        }

        if (type == 1) {
            bizCardPkgAdapter = new BizCardPkgAdapter(R.layout.recyitem_bizcard_pkg, bizList);
            // The footer_bizcardpkg layout, inflated with a null parent, serves as the add-card
            // row; tapping it opens the bind dialog for this list's type.
            View footer = LayoutInflater.from(getContext()).inflate(R.layout.footer_bizcardpkg, null, false);
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBindCardWindow(1);
                }
            });
            bizCardPkgAdapter.setFooterView(footer);
            recycler.setAdapter(bizCardPkgAdapter);
            recycler.setLayoutManager(new LinearLayoutManager(getContext()));

            bizCardPkgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The detail screen opens only when getItem returns an item, and it is keyed
                    // by that item's id under "id".
                    BizCardPkgInfo item = (BizCardPkgInfo) adapter.getItem(position);
                    if (item != null) {
                        Intent intent = new Intent(getContext(), BizCardDetailActivity.class);
                        intent.putExtra("id", item.getId());
                        ActivityUtils.startActivity(intent);
                    }
                }
            });
            tvTip.setText("如需查询卡余额，请点击添加新卡。此卡仍可在线下使用，请妥善保管");
        } else if (type == 2) {
            // Starts with no data; rows arrive from getBgCardList through setNewData.
            bgCardPkgAdapter = new BgCardPkgAdapter(null);
            View footer = LayoutInflater.from(getContext()).inflate(R.layout.footer_bizcardpkg, null, false);
            ((TextView) footer.findViewById(R.id.tv_tip)).setText("添加新的黑金卡");
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBindCardWindow(2);
                }
            });
            bgCardPkgAdapter.setFooterView(footer);
            recycler.setAdapter(bgCardPkgAdapter);
            recycler.setLayoutManager(new LinearLayoutManager(getContext()));

            bgCardPkgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Same as the type 1 click, but it opens BgCardDetailActivity through
                    // toActivity with the int id.
                    BgCardPkgListInfo.DataBean dataBean = (BgCardPkgListInfo.DataBean) adapter.getItem(position);
                    if (dataBean != null) {
                        int id = dataBean.getId();
                        Intent intent = new Intent(getContext(), BgCardDetailActivity.class);
                        intent.putExtra("id", id);
                        toActivity(intent);
                    }
                }
            });
            tvTip.setText("如需查询卡余额，请点击添加新卡。此卡仍可在星辰全球购线下体验店使用，请妥善保管");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the flag asks for it and the model exists, so a resume before init has
        // created the model does nothing.
        if (type == 1) {
            if (bizCardNeedRefeash) {
                if (bizCardPkgModel != null) bizCardPkgModel.getCardList();
            }
        } else if (type == 2) {
            if (bgCardNeedRefeash && bgCardPkgModel != null) {
                getBgCardList();
            }
        }
    }

    /**
     * Built on the first showBindCardWindow call and reused afterwards; the three fields below
     * point into its views.
     */
    private AlertDialog bindDialog;
    private EditText etNum;
    private EditText etPw;
    private EditText etCVV;

    /**
     * The type given on the first call fixes the dialog's hints, title and add handler, because
     * later calls only clear and reshow the cached dialog; each fragment's type stays constant, so
     * the captured value matches.
     */
    private void showBindCardWindow(final int type) {
        if (bindDialog == null) {
            AlertDialogUtil.Builder builder = new AlertDialogUtil(getContext()).createBuilder();
            builder.setContentView(R.layout.window_bindnewcard);
            etNum = builder.getView(R.id.et_cardnum);
            etPw = builder.getView(R.id.et_cardpw);
            etCVV = builder.getView(R.id.et_cardCVV);
            TextView tvTitle = builder.getView(R.id.tv_title);
            String hintNum, hintPw, hintCvv, title;
            if (type == 1) {
                hintNum = "请输入商联卡卡号";
                hintPw = "请输入商联卡密码";
                hintCvv = "请输入商联卡CVV";
                title = "新增商联卡";
            } else {
                hintNum = "请输入黑金卡卡号";
                hintPw = "请输入黑金卡密码";
                hintCvv = "请输入黑金卡CVV";
                title = "新增黑金卡";
            }
            etNum.setHint(hintNum);
            etPw.setHint(hintPw);
            etCVV.setHint(hintCvv);
            tvTitle.setText(title);

            // Shown with outside-tap cancelling and an offset of minus 37 dp, converted to pixels
            // by DeviceUtil.
            bindDialog = builder.setOutsideCancel().showAndsetGraty(-DeviceUtil.px_dpToppx(getContext(), 37.0F));

            builder.setClick(R.id.iv_scan_cardNo, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Camera permission is requested first; QRcodeActivity opens only when it is
                    // granted, with SCAN_TYPE READCARDNUMBER, and its result comes back through
                    // getScanMsg.
                    AndPermission.with(MyCardPkgFragment.this)
                            .permission(Manifest.permission.CAMERA)
                            .onGranted(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    Intent intent = new Intent(getActivity(), QRcodeActivity.class);
                                    intent.putExtra("SCAN_TYPE", BaseActivity.READCARDNUMBER);
                                    toActivity(intent);
                                }
                            })
                            .start();
                }
            });

            builder.setClick(R.id.tv_cancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialogUtil.dismiss(bindDialog);
                }
            });
            builder.setClick(R.id.btn_addcard, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // All three fields must be non-empty, and they are then checked in order:
                    // number through DeviceUtil.isDigit, password exactly 6 characters, CVV
                    // exactly 3. For example, password "12345" stops at the length toast and
                    // nothing is sent.
                    if (!TextUtils.isEmpty(etNum.getText()) && !TextUtils.isEmpty(etPw.getText()) && !TextUtils.isEmpty(etCVV.getText())) {
                        String cardNum = etNum.getText().toString();
                        String pass = etPw.getText().toString();
                        String cvv = etCVV.getText().toString();
                        if (!DeviceUtil.isDigit(cardNum)) {
                            ToastUtils.showShort("请输入正确的卡号");
                        } else if (pass.length() != 6) {
                            ToastUtils.showShort("密码长度应为6位数");
                        } else if (cvv.length() != 3) {
                            ToastUtils.showShort("CVV长度应为3位数");
                        } else {
                            if(type==1){
                                // Type 1 relies on the model made in init; its response goes to
                                // the shared listener there, which dismisses the dialog.
                                if (bizCardPkgModel != null) {
                                    bizCardPkgModel.addCard(cardNum, pass, cvv);
                                }
                            }else if(type== 2){
                                // Type 2 creates the model if needed and passes a listener that
                                // shows loading in onStart and hides it in onFinish.
                                if(bgCardPkgModel==null)bgCardPkgModel = new BgCardPkgModel();
                                bgCardPkgModel.bindBgCard(cancelSign, cardNum, pass, cvv, new MyBaseModel.OnDataResponseListener() {
                                    @Override
                                    public void onStart(int what) {
                                        showLoading();
                                    }

                                    @Override
                                    public void onSucceed(int what, String response) {
                                        // The dialog closes on any successful response, but the
                                        // list reloads only when the code is 0.
                                        AlertDialogUtil.dismiss(bindDialog);
                                        BindBgCardInfo bindBgCardInfo = JSON.parseObject(response, BindBgCardInfo.class);
                                        if (bindBgCardInfo.getCode() == 0) {
                                            ToastUtils.showShort(bindBgCardInfo.getMsg());
                                            getBgCardList();
                                        }
                                    }

                                    @Override
                                    public void onFailed(int what, String response) {

                                    }

                                    @Override
                                    public void onFinish(int what) {
                                        dismisLoading();
                                    }
                                });
                            }

                        }
                    } else {
                        ToastUtils.showShort(R.string.please_complete);
                    }
                }
            });
        } else {
            // Reopening clears the previous entries before the cached dialog is shown again.
            etNum.setText("");
            etPw.setText("");
            etCVV.setText("");
            bindDialog.show();
        }
    }

    @Subscribe
    public void getScanMsg(ScanResultEvent event) {
        // Other scan types are ignored; etNum stays null until the dialog has been built once.
        if (event.getWhat() == BaseActivity.READCARDNUMBER) {
            if (etNum != null) etNum.setText(event.getMessage());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Balances the register in init, so each view creation registers exactly once; EventBus
        // rejects a second registration of the same subscriber.
        EventBus.getDefault().unregister(this);
    }

}
