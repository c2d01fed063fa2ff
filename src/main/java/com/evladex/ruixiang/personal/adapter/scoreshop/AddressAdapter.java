/*
 * Fills one address row per AddressInfo, showing name and phone, the full address and a default
 * tag. Taps on the edit icon are sent to the adapter's child-click listener.
 */
package com.evladex.ruixiang.personal.adapter.scoreshop;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.personal.activity.blackgoldcard.bean.AddressInfo;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressInfo, BaseViewHolder> {
    public AddressAdapter(@Nullable List<AddressInfo> data) {
        super(R.layout.recyitem_address,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressInfo item) {
        // Name and mobile are joined by three spaces on a single line.
        helper.setText(R.id.tv_name,item.getName()+"   "+item.getMobile());
        // Every slash is removed from the region prefix before the street address is appended; for
        // example "A/B/C" with "Road 1" gives "ABCRoad 1".
        helper.setText(R.id.tv_detail,item.getPre_address().replace("/","")+item.getAddress());
        // The default tag is set in both branches because rows are recycled; only is_default equal
        // to 1 passes true, and any other value passes false.
        if (item.getIs_default()==1){
            //默认地址
            helper.setGone(R.id.tv_default,true);
        }else {
            helper.setGone(R.id.tv_default,false);
        }
        // Registering the child click lets the adapter's child-click callback tell an edit tap
        // apart from a tap on the whole row.
        helper.addOnClickListener(R.id.iv_edit);
    }
}
