/*
 * Shows the cached user profile for editing and sends the edited name, ID number, sex and birthday
 * to the server. initData reads the profile stored under "userinfo" and fills the views. It also
 * registers a response listener on settingMmodel, which initView creates, so initView has to run
 * before initData. The save button runs updataVipInfo, which checks the input, derives the
 * birthday from the ID number and posts the fields. When the server accepts them, the listener
 * writes them back into the cache and closes the screen. The sex dialog only changes tvSex, which
 * the save step reads later.
 */
package com.evladex.ruixiang.personal.activity.setting;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.CacheUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.AlertDialogUtil;
import com.evladex.ruixiang.Utils.CommonUtil;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.IDCard;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.personal.activity.mycardpkg.bean.BaseInfo;
import com.evladex.ruixiang.personal.bean.UserInfo;
import com.evladex.ruixiang.personal.model.SettingMmodel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class VipInfoActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    private int IMAGE_PICKER = 111;
    @BindView(R.id.tv_useraccount)
    TextView tvUseraccount;
    @BindView(R.id.tv_userlevel)
    TextView tvUserlevel;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.btn_updatauserinfo)
    ButtonStyle btnUpdatauserinfo;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_identity)
    EditText etId;
    @BindView(R.id.tv1)
    TextView tv1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_vipinfo;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(R.string.vip_info);
    }

    /**
     * Built on first use in showSexWindow and then reused for later openings.
     */
    private AlertDialog sexDialog;

    private TimePickerView startPickerView;
    private UserInfo userinfo;

    private boolean updataFlag;
    /**
     * Set in updataVipInfo when the save is requested and read again in onSucceed, so the cache
     * receives the name and ID that were sent.
     */
    private String userName,identityCard;

    private SettingMmodel settingMmodel;

    @Override
    protected void initData() {
        // Only a successful SAVE_USERINFO response does anything. The start, failure and finish
        // callbacks are empty, so a failed save leaves the screen open with no message.
        settingMmodel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, String json) {
                if(what == Constance.SAVE_USERINFO){
                    // A code of 0 is the accepted case. Any other code leaves the cache untouched
                    // and the screen open.
                    BaseInfo baseInfo = JSON.parseObject(json, BaseInfo.class);
                    if(baseInfo.getCode() == 0){
                        ToastUtils.showShort("修改成功!");
                        // This repeats the check in updataVipInfo. The saved fields are copied into
                        // the cached object, which this screen shows when it opens again.
                        if(!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(identityCard)){
                            userinfo.setNickname(userName);
                            userinfo.setId_card(identityCard);
                            // Sex is stored as 1 when the field shows 男 and 2 for anything else.
                            userinfo.setSex("男".equals(tvSex.getText().toString()) ? 1 : 2);
                            userinfo.setBirthday(tvBirthday.getText().toString());
                            CacheUtils.getInstance().put("userinfo",userinfo);
                        }

                        // Runs only on code 0, after the cache has been updated.
                        finish();
                    }

                }
            }

            @Override
            public void onFailed(int what, String error) {

            }

            @Override
            public void onFinish(int what) {

            }
        });

        // If nothing is cached under this key, getSerializable returns null and the next line
        // throws, so a profile must be cached before this screen opens.
        userinfo = (UserInfo) CacheUtils.getInstance().getSerializable("userinfo");
        Glide.with(this).load(userinfo.getHeadimgurl()).into(ivHead);
        etUsername.setText(userinfo.getNickname());
        tvUseraccount.setText(userinfo.getMobile());
        etId.setText(userinfo.getId_card());
        // Moves the cursor to the end of the ID. TextUtils.isEmpty also covers null, so a missing
        // ID never has its length read.
        if(!TextUtils.isEmpty(userinfo.getId_card())){
            etId.setSelection(userinfo.getId_card().length());
        }
        int sex = userinfo.getSex();
        // Only 1 maps to 男. Any other value, including 0 for an unset field, shows as 女.
        String sexS = sex == 1 ? "男" : "女";
        tvSex.setText(sexS);
        tvBirthday.setText(userinfo.getBirthday());

        // The level label is fixed text and is not read from userinfo.
        tvUserlevel.setText("高级会员");
    }

    @Override
    protected void initView() {
        settingMmodel = new SettingMmodel();
    }

    @OnClick({2131231027, 2131231808, 2131231810, 2131231743, 2131231483, 2131230863})
    public void onViewClicked(View view) {
        // Only the save button and the sex field are handled. Other clicked views fall through the
        // switch and do nothing.
        switch (view.getId()) {
            case R.id.btn_updatauserinfo:
                updataVipInfo();
                break;
            case R.id.tv_sex:
                showSexWindow();
                break;

        }
    }

    /**
     * Needs both a name and an ID number. If either is empty, the request is not sent and a toast
     * asks for complete input.
     */
    private void updataVipInfo() {
        userName = etUsername.getText().toString();
        identityCard = etId.getText().toString();

        if(!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(identityCard)){
            boolean isTrueId = false;
            try {
                // A ParseException is caught and leaves isTrueId false, so an ID the validator
                // cannot parse is rejected like an invalid one.
                isTrueId = IDCard.IDCardValidate(identityCard);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            if(!isTrueId){
                ToastUtils.showShort("请输入正确的身份证号码!");
            }else{

                // The birthday always comes from the ID number and overwrites whatever tvBirthday
                // showed, including a date picked earlier.
                String birthday = CommonUtil.px_getIdCardInfo(identityCard, CommonUtil.IdCardInfo_birthday);
                tvBirthday.setText(birthday);
                Map<String, Object> map = new HashMap<>();
                map.put("nickname", userName);//用户昵称
                // realname and mobile are always sent as empty strings.
                map.put("realname", "");//真实姓名
                map.put("mobile", "");//手机号
                String sex = tvSex.getText().toString();
                // Converts the shown text to the server code: 男 gives "1", 女 gives "2", and any
                // other text, such as a blank field, gives "".
                if("男".equals(sex)){
                    sex = "1";
                }else if("女".equals(sex)){
                    sex = "2";
                }else{
                    sex = "";
                }

                map.put("sex", sex);//性别 1=男 2=女
                map.put("birthday", birthday);//出生日期，取自身份证号
                map.put("id_card", identityCard);
                // The reply comes back through the listener set in initData, which acts only on
                // responses tagged SAVE_USERINFO.
                settingMmodel.saveUserInfo(cancelsign , map);

            }


        }else{
            ToastUtils.showShort("请填写完整!");
        }



    }

    /**
     * Indexes line up with sexChoice: 0 is 男 and 1 is 女.
     */
    private String[] sexs = new String[]{"男", "女"};
    /**
     * Index of the last option tapped. Because the dialog is reused, it keeps its value between
     * openings.
     */
    private int sexChoice;

    private void showSexWindow() {

        // The dialog is built once and reused. It first preselects the sex shown, so pressing 确定
        // without picking keeps it.
        if (sexDialog == null) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("性别");
            // This preselection is computed only when the dialog is built. Later openings show the
            // last option tapped, even if tvSex changed in between.
            sexChoice = "女".equals(tvSex.getText().toString()) ? 1 : 0;
            builder.setSingleChoiceItems(sexs, sexChoice, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    sexChoice = which;
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Writes the chosen option back to tvSex, which updataVipInfo turns into the
                    // "sex" parameter.
                    tvSex.setText(sexs[sexChoice]);
                    AlertDialogUtil.dismiss(sexDialog);
                }
            });
            // show() both builds and displays the dialog, so on the first call the isShowing check
            // below is already true.
            sexDialog = builder.show();
        }
        if (!sexDialog.isShowing()) {
            sexDialog.show();
        }
    }


    // 生日选择器，只显示年月日
    private void showDataPicker() {

        // The picker is built once. Each date picked is written to tvBirthday in yyyy-MM-dd form.
        if (startPickerView == null) {

            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            startPickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    tvBirthday.setText(sdf.format(date));
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setCancelColor(Color.BLACK) //取消按钮字体颜色
                    .setCancelText("取消")
                    .setTitleBgColor(Color.WHITE)
                    .setBgColor(0xffefefef)
                    .setSubmitText("确认")//确认按钮文字
                    .setSubmitColor(Color.BLUE)
                    .setLabel("", "", "", ":", "", "")
                    .build();

            // The current date is set as the default only when the picker is first built.
            Calendar cal = Calendar.getInstance();

            //  设置默认日期 时间
            startPickerView.setDate(cal);

        }

        startPickerView.show();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }
}
