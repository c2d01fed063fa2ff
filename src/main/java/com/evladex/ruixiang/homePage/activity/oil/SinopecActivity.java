/*
 * The screen sets up a fuel-card recharge: the user picks a card number, gets a masked holder
 * name, chooses one of three fixed amounts, agrees to the terms and moves on to payment. initView
 * builds the amount grid and loads HTML guide text into the WebView, and initData registers with
 * EventBus and fetches the service phone number. Tapping the card field opens a popup that lists
 * bound cards and also accepts a typed number; either route fills etAccount and etName. The
 * confirm button checks agreement, card, name and amount, calls bandCardH, and on code 0 opens
 * RechargePayActivity. A sticky recharge-success event closes the screen.
 */
package com.evladex.ruixiang.homePage.activity.oil;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MessageEvent;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.activity.recharge.RechargePayActivity;
import com.evladex.ruixiang.homePage.adapter.OilBindedAdapter;
import com.evladex.ruixiang.homePage.adapter.SinopecAdapter;
import com.evladex.ruixiang.homePage.adapter.decoration.GridSpaceItemDecoration;
import com.evladex.ruixiang.homePage.bean.BindedCardInfo;
import com.evladex.ruixiang.homePage.bean.Category;
import com.evladex.ruixiang.homePage.bean.GuideRsp;
import com.evladex.ruixiang.homePage.bean.OilCardBelongInfo;
import com.evladex.ruixiang.homePage.bean.OilTelInfo;
import com.evladex.ruixiang.homePage.model.OilModel;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SinopecActivity extends BaseActivity {
    @BindView(R.id.et_sinopec_card_no)
    EditText etAccount;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.cb_select)
    CheckBox mSelectCb;
    @BindView(R.id.wv_tip)
    WebView tipTv;
    @BindView(R.id.btn_confirm)
    ButtonStyle confirmBtn;
    @BindView(R.id.rv_amount)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_kftel)
    TextView tv_kftel;
    @BindView(R.id.scrollview)
    ScrollView scrollview;

    private SinopecAdapter mAdapter;
    private OilModel model;
    /**
     * -1 means no amount is selected yet; bindCard refuses to continue while it stays -1, and the
     * grid click handler sets it to the tapped index.
     */
    private int currentPosition = -1;
    /**
     * Mirrors the checkbox state and is changed only through agree(); btn_confirm checks it before
     * anything else.
     */
    private boolean mIsAgree;
    /**
     * Created lazily on the first showWindow call and reused after that; windowRv is the list
     * inside its content view.
     */
    private PopupWindow popupWindow;
    private RecyclerView windowRv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sinopec;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(getResources().getString(R.string.menu_sinopec));
    }

    @Override
    protected void initData() {
        // Registration comes first and is undone in onDestroy; because the subscriber is sticky, a
        // success event posted earlier is delivered at once and finishes the screen.
        EventBus.getDefault().register(this);
        getKfTel();
    }

    @Override
    protected void initView() {
        model = new OilModel();
        etAccount.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes the Enter key-down so it goes no further; every other key and action
                // returns false and passes through.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                    return true;
                }
                return false;
            }
        });
        initRecy();
        // The guide text arrives asynchronously and is loaded as HTML only when the response, its
        // data and its description are all non-null and non-empty; failures leave the WebView
        // unchanged.
        model.getOilDes1(cancelsign, new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                GuideRsp guideRsp = JSON.parseObject(response, GuideRsp.class);
                if (guideRsp != null) {
                    if (guideRsp.getData() != null) {
                        if (!TextUtils.isEmpty(guideRsp.getData().getDescription())) {
                            tipTv.loadDataWithBaseURL(null, guideRsp.getData().getDescription(), "text/html", "UTF-8", null);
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

    }

    private void initRecy() {
        // TYPE_NULL stops the soft keyboard from editing the field directly, so the number only
        // comes in through the popup's EditText or the bound-card list.
        etAccount.setInputType(InputType.TYPE_NULL);
        List<Category.MenuItem> datas = new ArrayList<>();
        // Titles keep the currency suffix for display; the click handler strips it to get price,
        // e.g. "500元" becomes "500".
        datas.add(new Category.MenuItem(0, "100元", false));
        datas.add(new Category.MenuItem(0, "500元", false));
        datas.add(new Category.MenuItem(0, "1000元", false));
        mAdapter = new SinopecAdapter(this, datas);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Single selection: every flag is cleared, and only the tapped index is set again,
                // along with the button text, price and currentPosition; the whole grid is then
                // redrawn.
                for (int i = 0; i < datas.size(); i++) {
                    datas.get(i).setAdd(false);
                    if (position == i) {
                        datas.get(i).setAdd(true);
                        confirmBtn.setText("立即充值:" + datas.get(position).getTitle());
                        price = datas.get(position).getTitle().replace("元", "");
                        currentPosition = i;
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_10);
        mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(spacingInPixels));
        // Three columns, so the three amounts sit on one row, spaced by the dp_10 decoration.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    /**
     * cb_select and tv_tip both go to agree(), so tapping the label text toggles the same flag as
     * the box itself.
     */
    @OnClick({R.id.cb_select, R.id.btn_confirm, R.id.tv_recharge_guide, R.id.et_sinopec_card_no, R.id.tv_tip})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.cb_select:
                agree();
                break;
            case R.id.tv_recharge_guide:
                intent = new Intent(this, RechargeGuideActivity.class);
                intent.putExtra("type", 1);
                toActivity(intent);
                break;
            case R.id.btn_confirm:
                if (!mIsAgree) {
                    ToastUtils.showShort("请先同意充值说明!");
                } else {
                    bindCard();
                }
                break;
            case R.id.et_sinopec_card_no:
                // The keyboard is hidden before the popup is shown, so it does not cover the
                // dropdown.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                showWindow();
                break;
            case R.id.tv_tip:
                agree();
                break;
        }
    }

    private void showWindow() {
        // The view, its listeners and the PopupWindow are built only once; later calls skip
        // straight to showing it and refreshing the list.
        if (popupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.window_zsh_oilcard, null, false);
            EditText et = view.findViewById(R.id.et_card);
            windowRv = view.findViewById(R.id.recycler);
            LinearLayout ll = view.findViewById(R.id.ll_content);
            // A tap on the ll_content area closes the popup.
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissPop();
                }
            });
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Acts only when the trimmed text is exactly 19 characters: it copies the text
                    // into etAccount and starts the name lookup. Any other length does nothing, so
                    // deleting back below 19 leaves the last copied number in place.
                    if (s.toString().trim().length() == 19) {
                        etAccount.setText(s);
                        getName();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setContentView(view);
            popupWindow.setOutsideTouchable(false);
            // Focusable so the popup's EditText can take keyboard input; outside touches do not
            // dismiss it.
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
        }
        // Prevents showing an already visible popup a second time, which would fail.
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(rlTitle);
        }
        // The bound-card list is requested on every call, even when the popup already existed, so
        // it reflects the current bindings each time it opens.
        model.getSinopecBindedCard(cancelsign, new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                BindedCardInfo cardInfo = JSON.parseObject(response, BindedCardInfo.class);
                initWindowRecy(cardInfo.getData().getList());
            }

            @Override
            public void onFailed(int what, String response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    private void initWindowRecy(List<BindedCardInfo.DataBean.ListBean> list) {
        // A null or empty list leaves windowRv with whatever adapter it already had, or none on
        // the first open.
        if (list != null) {
            if (list.size() > 0) {
                OilBindedAdapter oilBindedAdapter = new OilBindedAdapter(list);
                oilBindedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        BindedCardInfo.DataBean.ListBean listBean = list.get(position);
                        if (listBean != null) {
                            etAccount.setText(listBean.getCard_no());
                            // The holder name is masked by replacing its first character with '*',
                            // e.g. "ABC" becomes "*BC"; card number and name are filled together
                            // and the popup closes.
                            etName.setText("*" + listBean.getCard_name().substring(1));
                            dismissPop();
                        }
                    }
                });
                windowRv.setLayoutManager(new LinearLayoutManager(this));
                windowRv.setAdapter(oilBindedAdapter);
            }
        }
    }

    private void dismissPop() {
        if (popupWindow != null) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * Fetches the service phone number once, from initData, and shows it in tv_kftel on success;
     * failures leave the text unchanged.
     */
    private void getKfTel() {
        model.getOilTel(cancelsign, new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                OilTelInfo telInfo = JSON.parseObject(response, OilTelInfo.class);
                tv_kftel.setText(telInfo.getData().getKf_tel());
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
     * Needs at least 18 characters in etAccount before it calls the server; the loading indicator
     * is shown in onStart and hidden in onFinish, whatever the outcome.
     */
    private void getName() {
        String s = etAccount.getText().toString();
        if (!TextUtils.isEmpty(s) && s.length() >= 18) {
            model.getOilInfoByCard(cancelsign, s, 1, new MyBaseModel.OnDataResponseListener() {
                @Override
                public void onStart(int what) {
                    showLoading();
                }

                @Override
                public void onSucceed(int what, String response) {
                    OilCardBelongInfo info = JSON.parseObject(response, OilCardBelongInfo.class);
                    // On code 0 the data is a text: if it contains the not-found phrase, the
                    // server's text is shown as a toast; otherwise it is masked like the
                    // bound-card name and the popup closes. A non-zero code shows the server
                    // message.
                    if (info.getCode() == 0) {
                        String name = info.getData();
                        if (name != null) {
                            if (name.indexOf("未查询出") != -1) {
                                ToastUtils.showShort(name);
                            } else {
                                etName.setText("*" + name.substring(1));
                                dismissPop();
                            }
                        }
                    } else {
                        ToastUtils.showShort(info.getMsg());
                    }
                }

                @Override
                public void onFailed(int what, String response) {
                    ToastUtils.showShort("卡号不正确!");
                }

                @Override
                public void onFinish(int what) {
                    dismisLoading();
                }
            });
        } else {
            ToastUtils.showShort("请输入正确的卡号");
        }
    }

    /**
     * Set only by an amount click and holds the amount without its suffix; currentPosition being
     * checked in bindCard means it is set before the pay screen opens.
     */
    private String price;

    /**
     * Checks run in order (card, then name, then amount), and the first empty one shows a toast
     * and returns without a request.
     */
    private void bindCard() {
        String cardNo = etAccount.getText().toString();

        String name = etName.getText().toString();
        if (TextUtils.isEmpty(cardNo)) {
            ToastUtils.showShort("请填写卡号!");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("姓名不能为空!");
            return;
        }
        if (currentPosition == -1) {
            ToastUtils.showShort("请选择金额!");
            return;
        }
        // Sends the name exactly as etName shows it, which is the masked form when this screen
        // filled it, together with the card number.
        model.bandCardH(cancelsign, name, cardNo, new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                JSONObject object = JSON.parseObject(response);
                int code = object.getIntValue("code");
                // On code 0 the payment screen gets payment type 4 and the price; card number and
                // name are read from the fields at response time, not at request time.
                if (code == 0) {
                    Intent intent = new Intent(SinopecActivity.this, RechargePayActivity.class);
                    intent.putExtra("payment_type", 4);
                    intent.putExtra("order_price", price);
                    intent.putExtra("accountNo", etAccount.getText().toString());
                    intent.putExtra("unitName", "中国石化");
                    intent.putExtra("gasname", etName.getText().toString());
                    intent.putExtra("gasCardId", price);
                    toActivity(intent);
                } else {
                    String msg = object.getString("msg");
                    // Server messages that contain the parameter-format phrase are replaced by a
                    // card-number error toast; any other message is shown as received.
                    if (msg.contains("参数格式")) {
                        ToastUtils.showShort("卡号错误!");
                    } else {
                        ToastUtils.showShort(msg);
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

    /**
     * Sticky, so a recharge-success event posted before registration still arrives; other event
     * codes are ignored.
     */
    @Subscribe(sticky = true)
    public void getMsgEvent(MessageEvent event) {
        if (event != null) {
            if (event.getWhat() == Constance.MSG_RECHARGE_SUCCESS) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Flips the flag and then forces the checkbox to match it, so the box and mIsAgree stay in
     * step whether the box itself or tv_tip was tapped.
     */
    private void agree() {
        if (mIsAgree) {
            mIsAgree = false;
        } else {
            mIsAgree = true;
        }
        mSelectCb.setChecked(mIsAgree);
    }
}
