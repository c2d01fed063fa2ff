/*
 * Shows the user's saved addresses in a list, loaded through AddressModel, and reloads them
 * whenever the static flag needRefeash is raised, which EditAddressActivity does after a save or
 * delete with code 0. Tapping a row's child view opens the editor for that address, and the add
 * button opens it blank. When launched with type ONLINE_MAIL, a plain row tap posts the chosen
 * address on EventBus and closes the screen.
 */
package com.evladex.ruixiang.personal.activity.scoreshop;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.Utils.DeviceUtil;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.homePage.adapter.decoration.SpaceItemDecoration;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.AddressInfo;
import com.evladex.ruixiang.personal.activity.scoreshop.model.AddressModel;
import com.evladex.ruixiang.personal.activity.scoreshop.model.po.AddressListPO;
import com.evladex.ruixiang.personal.adapter.scoreshop.AddressAdapter;
import com.evladex.ruixiang.personal.bean.msgevent.ChooseAddressEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 地址管理
 */
public class AddressActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    private AddressAdapter addressAdapter;
    /**
     * The same instance is handed to the adapter in initView, so responses change its contents in
     * place rather than replacing it.
     */
    private List<AddressInfo> list = new ArrayList<>();
    private AddressModel addressModel;
    /**
     * Static so EditAddressActivity can set it without a reference to this screen; onResume reads
     * it and onSucceed clears it.
     */
    public static boolean needRefeash = false;
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(R.string.manage_address);
    }



    @Override
    protected void initData() {
        // The model and its listener are created once; later reloads from onResume reuse them.
        if (addressModel == null) {
            addressModel = new AddressModel();
            addressModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, String resultCode) {
                    // needRefeash is cleared for any non-null body, even when the code is not 0
                    // and the list is left as it was.
                    if (resultCode != null) {
                        AddressListPO resulte = JSONObject.parseObject(resultCode, AddressListPO.class);
                        if (resulte != null) {
                            // Only code 0 with non-null data replaces the rows; a null or empty
                            // address array then leaves the list empty.
                            if (resulte.getCode() == 0 && resulte.getData() != null) {
                                list.clear();
                                ArrayList<AddressInfo> addresslist = resulte.getData().getAddress();
                                if (addresslist != null && addresslist.size() > 0) {
                                    for (AddressInfo item : addresslist) {
                                        list.add(item);
                                    }

                                }
                                addressAdapter.notifyDataSetChanged();
                            }

                        }
                        needRefeash = false;
                    }
                }

                @Override
                public void onFailed(int what, String resultCode) {

                }

                @Override
                public void onFinish(int what) {

                }
            });
            addressModel.getAddressList();
        }
    }

    @Override
    protected void initView() {
        // Read from the "type" extra, default 0; only ONLINE_MAIL turns on the selection mode
        // below.
        type = getIntent().getIntExtra("type", 0);
        addressAdapter = new AddressAdapter(list);
        recycler.setAdapter(addressAdapter);
        recycler.addItemDecoration(new SpaceItemDecoration(DeviceUtil.px_dpToppx(this, 1)));
        recycler.setLayoutManager(new LinearLayoutManager(this));

        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The non-empty "data" extra makes the editor show its edit title and delete
                // button, and "itemInfo" carries this row's AddressInfo, which the editor reads as
                // a Serializable and prefills from.
                Intent intent = new Intent(AddressActivity.this, EditAddressActivity.class);
                intent.putExtra("data", "数据");
                intent.putExtra("itemInfo",  list.get(position));
                toActivity(intent);
            }
        });

        if(type == BaseActivity.ONLINE_MAIL) {
            //选择模式：点击条目回传所选地址
            addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    EventBus.getDefault().post(new ChooseAddressEvent(list.get(position), Constance.MSG_CHOOSE_ADDRESS));
                    finish();
                }
            });
        }
    }


    @OnClick(R.id.tv_add_address)
    public void onViewClicked() {
        // Opened without extras, so the editor keeps addressId at -1 and starts with an empty
        // form.
        toActivity(EditAddressActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // addressModel is set only in initData, so this guard skips any resume that comes before
        // it has run.
        if (needRefeash && addressModel != null) {
            //刷新数据
            addressModel.getAddressList();


        }
    }
}
