/*
 * Lets the user pick a recharge amount from a fixed grid, fill in a card number and holder name
 * through a dropdown popup, and bind the card before opening the payment screen. initView builds
 * the amount grid and loads an HTML tip into the WebView. Tapping the card field hides the
 * keyboard and shows the popup, which fills the card field either from a typed 16-character number
 * (through getCardName) or from the bound-card list. The confirm button checks agreement, card
 * number, name and selected amount in that order, and a successful bind passes the price, card
 * number and name to RechargePayActivity. The activity registers with EventBus in initData,
 * unregisters in onDestroy, and finishes when a recharge-success event arrives.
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
import com.evladex.ruixiang.homePage.bean.BindedPetroCardInfo;
import com.evladex.ruixiang.homePage.bean.Category;
import com.evladex.ruixiang.homePage.bean.GuideRsp;
import com.evladex.ruixiang.homePage.bean.OilCardBelongInfo;
import com.evladex.ruixiang.homePage.model.OilModel;
import com.evladex.ruixiang.homePage.view.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PetroActivity extends BaseActivity {


    @BindView(R.id.et_petro_card_no)
    EditText etPetroCardNo;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.btn_confirm)
    ButtonStyle confirmBtn;
    /**
     * Agreement flag flipped only by agree(); while false, the confirm button is refused before
     * any other check runs.
     */
    private boolean mIsAgree;
    @BindView(R.id.rv_amount)
    RecyclerView mRecyclerView;

    @BindView(R.id.cb_select)
    CheckBox mSelectCb;
    /**
     * Selected amount with the trailing 元 unit removed, for example "500" after tapping the third
     * tile; sent as the order price.
     */
    private String price;
    private SinopecAdapter mAdapter;
    /**
     * Index of the selected amount tile, -1 until one is tapped; bindCard refuses to send anything
     * while it is still -1.
     */
    private int currentPosition = -1;
    private boolean mCardNoLoseFocus;
    @BindView(R.id.tv_recharge_guide)
    TextView tvRechargeGuide;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.wv_tip)
    WebView tipTv;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_guide_detail)
    TextView tvGuideDetail;
    /**
     * Built lazily on the first showWindow call and reused afterwards; windowRv is the list inside
     * it.
     */
    private PopupWindow popupWindow;
    private RecyclerView windowRv;
    private OilModel oilModel;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_petro;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(getResources().getString(R.string.menu_petro_china));

    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        oilModel = new OilModel();
        // With TYPE_NULL the field gets no rich text-editing input, so the number normally arrives
        // from the popup rather than being typed here.
        etPetroCardNo.setInputType(InputType.TYPE_NULL);
        // Returns true only for an Enter key-down, so that press is consumed; every other key
        // falls through to default handling.
        etPetroCardNo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;
                // consume the Enter key press
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    handled = true;
                }
                return handled;
            }
        });

        // Four fixed amount tiles, each starting unselected, so currentPosition stays -1 until the
        // user taps one.
        List<Category.MenuItem> datas = new ArrayList<>();
        datas.add(new Category.MenuItem(0, "100元", false));
        datas.add(new Category.MenuItem(0, "200元", false));
        datas.add(new Category.MenuItem(0, "500元", false));
        datas.add(new Category.MenuItem(0, "1000元", false));
        mAdapter = new SinopecAdapter(this, datas);
        // Single selection: every tile's flag is cleared and only the tapped one is set. For
        // example, tapping position 2 marks "500元", sets the button text, sets currentPosition to
        // 2 and sets price to "500". The full refresh is needed because up to two tiles change
        // state.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                for (int i = 0; i < datas.size(); i++) {
                    datas.get(i)
                            .setAdd(false);
                    if (position == i) {
                        datas.get(i)
                                .setAdd(true);
                        confirmBtn.setText("立即充值:" + datas.get(position)
                                .getTitle());
                        currentPosition = i;
                        price = datas.get(position)
                                .getTitle()
                                .replace("元", "");
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_10);
        mRecyclerView.addItemDecoration(new GridSpaceItemDecoration(spacingInPixels));

        // Three columns, so the four tiles lay out as one full row plus one tile on a second row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        // The tip is loaded only when the reply carries a non-empty description; start, failure
        // and finish do nothing, so a failed request leaves the WebView blank.
        oilModel.getOilDes(cancelsign, new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                GuideRsp guideRsp = JSON.parseObject(response, GuideRsp.class);
                if (guideRsp != null && guideRsp.getData() != null) {
                    if (!TextUtils.isEmpty(guideRsp.getData()
                            .getDescription())) {
                        tipTv.loadDataWithBaseURL(null, guideRsp.getData()
                                .getDescription(), "text/html", "UTF-8", null);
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
     * Looks up the holder name for the number in the card field. Empty input or fewer than 16
     * characters is rejected with a toast before any request is made.
     */
    private void getCardName() {
        String accountNo = etPetroCardNo.getText()
                .toString();
        if (TextUtils.isEmpty(accountNo) || accountNo.length() < 16) {
            ToastUtils.showShort("请输入正确的卡号!");
            return;
        }

        oilModel.getOilInfoByCard(cancelsign, accountNo, 2, new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, String response) {
                OilCardBelongInfo oilCardBelongInfo = JSON.parseObject(response, OilCardBelongInfo.class);
                int code = oilCardBelongInfo.getCode();
                // Code 0 means the lookup ran. Even then, data containing the marker text checked
                // below is shown as a toast instead of being used as a name.
                if (code == 0) {
                    String name = oilCardBelongInfo.getData();
                    if (name != null) {
                        if (name.indexOf("未查询出") != -1) {
                            ToastUtils.showShort(name);
                        } else {
                            // Masks the first character. For example, a three-character name shows
                            // as "*" followed by its last two characters. The popup is closed only
                            // on this success path.
                            etName.setText("*" + name.substring(1));
                            dismissPop();
                        }
                    }
                } else {
                    // For a non-zero code, a message containing the format marker is replaced by a
                    // fixed card-number toast; any other server message is shown as-is.
                    String msg = oilCardBelongInfo.getMsg();
                    if (msg.contains("参数格式")) {
                        ToastUtils.showShort("卡号错误!");
                    } else {
                        ToastUtils.showShort(msg);
                    }

                }
            }

            @Override
            public void onFailed(int what, String response) {
                ToastUtils.showShort("卡号不正确!");
            }

            @Override
            public void onFinish(int what) {
                // Hides the loading shown in onStart, whether the request succeeded or failed.
                dismisLoading();
            }
        });
    }

    /**
     * One handler serves every listed view, and the switch below dispatches on the clicked view's
     * id.
     */
    @OnClick({

            R.id.btn_confirm, R.id.tv_recharge_guide, R.id.cb_select, R.id.tv_tip, 2131231363, R.id.et_petro_card_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Checks run in this order: agreement, non-empty card number, non-empty name. Each
            // break leaves the switch so the later checks are skipped. The amount is checked
            // later, in bindCard.
            case R.id.btn_confirm:
                if (!mIsAgree) {
                    ToastUtils.showShort("请先同意充值说明!");
                    break;
                }
                String cardNo = etPetroCardNo.getText()
                        .toString();
                String name = etName.getText()
                        .toString();
                if (TextUtils.isEmpty(cardNo)) {
                    ToastUtils.showShort("请填写卡号!");
                    break;
                }
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("姓名不能为空!");
                    break;
                }
                bindCard(name, cardNo);
                break;
            case R.id.tv_recharge_guide:
                Intent intent = new Intent(this, RechargeGuideActivity.class);
                // Type 2 makes RechargeGuideActivity load its guide through getOilDes.
                intent.putExtra("type", 2);
                toActivity(intent);
                break;

            // Both the checkbox and the tip text toggle agreement through the same method.
            case R.id.cb_select:
            case R.id.tv_tip:
                agree();
                break;
            case R.id.et_petro_card_no:
                // Hides the soft keyboard before the popup is shown.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                showWindow();
                break;


        }
    }

    /**
     * Requires a selected amount first, then submits the name and card number. Code 0 opens the
     * payment screen and any other code toasts the server message. onFailed does nothing itself;
     * onFinish still hides the loading.
     */
    private void bindCard(String name, String cardNo) {
        if (currentPosition == -1) {
            ToastUtils.showShort("请选择金额!");
            return;
        }

        oilModel.bandCardY(cancelsign, name, cardNo, new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                int code = jsonObject.getIntValue("code");
                if (code == 0) {
                    //绑定成功   跳转到支付页面
                    Intent intent = new Intent(PetroActivity.this, RechargePayActivity.class);

                    intent.putExtra("payment_type", 3);
                    // The stripped numeric string, such as "500", set when a tile was tapped.
                    intent.putExtra("order_price", price);
                    intent.putExtra("accountNo", etPetroCardNo.getText()
                            .toString());
                    intent.putExtra("unitName", "中国石油");
                    intent.putExtra("gasname", etName.getText()
                            .toString());
                    intent.putExtra("gasCardId", price);
                    toActivity(intent);

                } else {
                    String msg = jsonObject.getString("msg");
                    ToastUtils.showShort(msg);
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

    /**
     * Flips the flag and forces the checkbox to match it, so the box mirrors mIsAgree even when
     * the tap came from the tip text.
     */
    private void agree() {
        if (mIsAgree) {
            mIsAgree = false;
        } else {
            mIsAgree = true;
        }
        mSelectCb.setChecked(mIsAgree);
    }


    /**
     * Because the subscription is sticky, a success event posted before registration is also
     * delivered when register runs in initData. That makes the screen finish at once if such an
     * event is still held.
     */
    @Subscribe(sticky = true)
    public void getMsgEvent(MessageEvent event) {
        if (event != null && event.getWhat() == Constance.MSG_RECHARGE_SUCCESS) {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initData.
        super.onDestroy();
        EventBus.getDefault()
                .unregister(this);

    }


    /**
     * The popup is built only once, is shown under the title bar only if it is not already
     * visible, and the bound-card request is sent again on every call.
     */
    private void showWindow() {
        if (popupWindow == null) {
            View view = LayoutInflater.from(this)
                    .inflate(R.layout.window_zsh_oilcard, null, false);
            EditText et = view.findViewById(R.id.et_card);
            windowRv = view.findViewById(R.id.recycler);
            LinearLayout ll = view.findViewById(R.id.ll_content);
            // Tapping the content area closes the popup.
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
                    if (s.toString()
                            .trim()
                            .length() == 16) {
                        etPetroCardNo.setText(s);
                        getCardName();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setContentView(view);
            popupWindow.setOutsideTouchable(false);
            // Focusable so the popup's own EditText can take input while the popup is showing.
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
        }
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(rlTitle);
        }

        oilModel.getPetroBindedCard(cancelsign, new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String response) {
                BindedPetroCardInfo bindedPetroCardInfo = JSON.parseObject(response, BindedPetroCardInfo.class);
                if (bindedPetroCardInfo != null && bindedPetroCardInfo.getData() != null) {
                    // The reply holds a single card, which is wrapped in a one-element list. A
                    // failed or empty reply leaves the list as it was.
                    List<BindedCardInfo.DataBean.ListBean> list = new ArrayList<>();
                    list.add(bindedPetroCardInfo.getData());
                    initWindowRecy(list);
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
     * Guarded so it can be called before the popup has been built or after it has been closed.
     */
    private void dismissPop() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }


    /**
     * A null or empty list does nothing. Otherwise a new adapter replaces the old one, and tapping
     * a row fills the card number and the masked name, then closes the popup.
     */
    private void initWindowRecy(List<BindedCardInfo.DataBean.ListBean> list) {
        if (list != null && list.size() > 0) {
            OilBindedAdapter oilBindedAdapter = new OilBindedAdapter(list);
            oilBindedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    BindedCardInfo.DataBean.ListBean listBean = list.get(position);
                    if (listBean != null) {
                        etPetroCardNo.setText(listBean.getCard_no());
                        etName.setText("*" + listBean.getCard_name()
                                .substring(1));
                        dismissPop();
                    }
                }
            });
            windowRv.setLayoutManager(new LinearLayoutManager(this));
            windowRv.setAdapter(oilBindedAdapter);
        }


    }


}
