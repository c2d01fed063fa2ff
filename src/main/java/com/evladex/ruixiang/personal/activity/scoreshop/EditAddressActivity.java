/*
 * Form for creating or editing a postal address. setmTitle reads the "itemInfo" extra to prefill
 * the fields and addressId, and a non-empty "data" extra switches to edit mode with a delete
 * button. Save checks the fields in order and sends them through AddressModel.updateAddress, while
 * delete asks for confirmation and calls deleteAddress. The area comes from a three-level
 * province, city and district picker built the first time it opens. On a response with code 0,
 * either action shows a toast, sets AddressActivity.needRefeash so the list reloads, and closes
 * the screen.
 */
package com.evladex.ruixiang.personal.activity.scoreshop;

import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.AlertDialogUtil;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.DeviceUtil;
import com.evladex.ruixiang.Utils.SoftInputUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.AddressInfo;
import com.evladex.ruixiang.personal.activity.scoreshop.model.AddressModel;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.AddressListPO;
import com.evladex.ruixiang.personal.bean.ChinaCityInfo;

import java.util.ArrayList;
import java.util.List;

public class EditAddressActivity extends BaseActivity {


    @BindView(R.id.btn_save)
    ButtonStyle btn;
    @BindView(R.id.btn_delete)
    ButtonStyle btnDelete;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.tv_choose_area)
    TextView tvChooseArea;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.tv_default_address)
    CheckedTextView tvDefaultAddress;

    private OptionsPickerView pvOptions;
    /**
     * Provinces shown on the picker's first wheel.
     */
    private ArrayList<ChinaCityInfo> options1Items = new ArrayList<>();
    /**
     * City names per province, at the same index as options1Items.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * District names per city per province; its indexes line up with the two lists above.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private AddressModel addressModel;
    /**
     * Stays -1 unless a prefilled AddressInfo supplies its id, and updateAddress receives it
     * unchanged.
     */
    private int addressId = -1;
    private AddressInfo oldInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editaddress;
    }


    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        String data = getIntent().getStringExtra("data");
        // Set by AddressActivity's row child click; it is null when the screen is opened from the
        // add button, which leaves the form blank.
        oldInfo = (AddressInfo) getIntent().getSerializableExtra("itemInfo");

        if (oldInfo != null) {
            addressId = oldInfo.getId();
            etName.setText(oldInfo.getName());
            etTel.setText(oldInfo.getMobile());
            tvChooseArea.setText(oldInfo.getPre_address());
            etDetailAddress.setText(oldInfo.getAddress());
            // is_default 1 checks the box; any other value leaves it unchecked.
            if(oldInfo.getIs_default() == 1){
                tvDefaultAddress.setChecked(true);
            }else {
                tvDefaultAddress.setChecked(false);
            }

        }
        // Any non-empty value turns on edit mode; otherwise the delete button keeps the visibility
        // the layout gives it.
        if (!TextUtils.isEmpty(data)) {
            tv_title.setText(R.string.edit_address);
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            tv_title.setText(R.string.manage_address);
        }

    }

    @Override
    protected void initData() {
        if (addressModel == null) {
            addressModel = new AddressModel();
            addressModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, String result) {
                    // Delete and save responses share this listener, and the what code tells them
                    // apart.
                    if (what == Constance.ADDRESS_DELETE) {
                        //删除成功
                        if (result != null) {
                            AddressListPO resulte = JSONObject.parseObject(result, AddressListPO.class);
                            if (resulte != null) {
                                // A non-zero code leaves the screen open with no message.
                                if (resulte.getCode() == 0) {
                                    Toast.makeText(EditAddressActivity.this, "删除成功", Toast.LENGTH_LONG).show();
                                    // Static flag that AddressActivity.onResume reads to refetch
                                    // the list once this screen closes.
                                    AddressActivity.needRefeash = true;
                                    finish();
                                }
                            }
                        }
                    } else {
                        if (result != null) {
                            AddressListPO resulte = JSONObject.parseObject(result, AddressListPO.class);
                            if (resulte != null&&resulte.getCode()==0){
                                Toast.makeText(EditAddressActivity.this, "保存成功", Toast.LENGTH_LONG).show();
                                AddressActivity.needRefeash = true;
                                finish();
                            }
                        }
                    }
                }

                @Override
                public void onFailed(int what, String result) {

                }

                @Override
                public void onFinish(int what) {

                }
            });

        }
    }

    @Override
    protected void initView() {

    }


    @OnClick({R.id.tv_choose_area, R.id.btn_save, R.id.btn_delete, R.id.tv_default_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_area:
                showAreaWindow();
                break;
            case R.id.btn_save:
                saveInfo();
                break;
            case R.id.btn_delete:
                // The keyboard is hidden before the confirmation dialog appears.
                closeKeybord(btnDelete, this);
                showResultWindow();
                break;
            case R.id.tv_default_address:
                // The box is toggled here by hand, because CheckedTextView does not change its own
                // state on click.
                if(tvDefaultAddress.isChecked()){
                    tvDefaultAddress.setChecked(false);
                }else {
                    tvDefaultAddress.setChecked(true);
                }
                break;
        }
    }

    private void saveInfo() {
        String name = etName.getText().toString();
        // Checks run in this order and stop at the first failure with a toast: name, phone
        // present, phone format via SoftInputUtil, area chosen, detail address. Only an exactly
        // empty string counts as missing, so text made only of spaces passes.
        if ("".equals(name)) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_LONG).show();
            return;
        } else {
            //validate
            String phone = etTel.getText().toString();
            if ("".equals(phone)) {
                Toast.makeText(this, "请输入联系电话", Toast.LENGTH_LONG).show();
                return;
            } else {
                if (!SoftInputUtil.qpx_checkPhoneNum(phone)) {
                    Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_LONG).show();
                    return;
                }
            }
            String area = tvChooseArea.getText().toString();
            // Area text equal to this prompt is treated as no area chosen.
            if ("请选择地区".equals(area)) {
                Toast.makeText(this, "请选择地区", Toast.LENGTH_LONG).show();
                return;
            } else {
                String address = etDetailAddress.getText().toString();
                if ("".equals(address)) {
                    Toast.makeText(this, "请输入详细地址", Toast.LENGTH_LONG).show();
                    return;
                }

                // Sent as 1 when the box is checked and 0 otherwise, matching the is_default
                // values read in setmTitle.
                int isdefault = 0;
                if (tvDefaultAddress.isChecked()) {
                    isdefault = 1;
                }

                // addressId is -1 for a new address and the prefilled row's id when editing; the
                // response is handled in the listener's non-delete branch.
                addressModel.updateAddress(addressId, name, phone, area, address, isdefault);
            }
        }


    }

    private void showAreaWindow() {
        // The lists are filled and the picker built only on the first open, so later opens reuse
        // them without adding duplicate entries.
        if (pvOptions == null) {
            //获取城市资源
            String area = getJson(this, "area");
            // The getJson text for "area" is parsed as province objects, each holding cities with
            // optional lists of area names.
            List<ChinaCityInfo> chinaCityInfos = JSON.parseArray(area, ChinaCityInfo.class);
            options1Items.addAll(chinaCityInfos);

            for (int i = 0; i < chinaCityInfos.size(); i++) {//遍历省份
                ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二极）
                ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
                for (int c = 0; c < chinaCityInfos.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                    String CityName = chinaCityInfos.get(i).getCity().get(c).getName();
                    CityList.add(CityName);//添加城市
                    ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                    //如果无地区数据，添加空字符串占位
                    if (chinaCityInfos.get(i).getCity().get(c).getArea() == null || chinaCityInfos.get(i).getCity().get(c).getArea().size() == 0) {
                        City_AreaList.add("");
                    } else {
                        for (int d = 0; d < chinaCityInfos.get(i).getCity().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                            String AreaName = chinaCityInfos.get(i).getCity().get(c).getArea().get(d);
                            City_AreaList.add(AreaName);
                        }
                    }
                    Province_AreaList.add(City_AreaList);
                }
                options2Items.add(CityList);
                options3Items.add(Province_AreaList);
            }

            pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Example: indexes 0, 1, 0 join the first province's picker text, its second
                    // city and that city's first district with "/"; for a city with no districts
                    // the text ends in "/" followed by the empty placeholder.
                    String tx = options1Items.get(options1).getPickerViewText()
                            + "/" + options2Items.get(options1).get(option2)
                            + "/" + options3Items.get(options1).get(option2).get(options3);
                    tvChooseArea.setText(tx);

                }
            })
                    .setSubmitColor(ContextCompat.getColor(this, R.color.color_508cfd))
                    .setCancelColor(ContextCompat.getColor(this, R.color.color_353535))
                    .build();

            pvOptions.setPicker(options1Items, options2Items, options3Items);
        }
        pvOptions.show();

    }


    private void showResultWindow() {
        //删除地址
        AlertDialogUtil.Builder builder = new AlertDialogUtil(this).createBuilder(R.layout.window_confirm_alert);
        AlertDialog dialog = builder.showAndsetGraty(-DeviceUtil.px_dpToppx(this, 18));
        builder.setClick(R.id.btn_YES, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request is sent; the screen itself closes only when
                // the delete response has code 0.
                AlertDialogUtil.dismiss(dialog);
                //删除
                addressModel.deleteAddress(addressId);

            }
        });

        builder.setClick(R.id.btn_NO, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialogUtil.dismiss(dialog);
            }
        });
    }

}
