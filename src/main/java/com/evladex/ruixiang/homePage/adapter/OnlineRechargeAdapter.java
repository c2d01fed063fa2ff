/*
 * Shows payment methods as a single-choice list, with a check box on each row. convert fills in
 * the title and icon, hides the fee text, and sets the box from the item's isAdd flag. When a box
 * changes, the outer listener gets the item and its position. Then every item's flag is cleared,
 * the tapped item is flagged, and a posted refresh redraws all rows from those flags.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.Category;

import java.util.List;

public class OnlineRechargeAdapter extends BaseQuickAdapter<Category.MenuItem,BaseViewHolder> {
    OnItemClickListener itemClickListener;
    /**
     * The list passed to the constructor. Its flags are rewritten on each change, so it must be
     * the list the rows are drawn from.
     */
    List<Category.MenuItem> list;
    public OnlineRechargeAdapter(@Nullable List<Category.MenuItem> data) {
        super(R.layout.item_pay_method,data);
        this.list=data;
    }
    @Override
    protected void convert(final BaseViewHolder helper, final Category.MenuItem item) {
        helper.setVisible(R.id.tv_fee,false);
        helper.setText(R.id.tv_type,item.getTitle());
        ImageView iv_icon=helper.getView(R.id.iv_icon);
        final CheckBox checkBox=helper.getView(R.id.cb_select);
        iv_icon.setImageResource(item.getResourceId());
        // The old listener is cleared before setChecked, so a reused row does not fire the listener
        // from its previous item.
        checkBox.setOnCheckedChangeListener(null);
        if(item.isAdd()){
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isChecked is not read. Tapping the selected box to uncheck it still flags that
                // item again, so after the refresh it shows as checked and one method stays
                // chosen.
                itemClickListener.itemClick(item,helper.getLayoutPosition());
                for(Category.MenuItem menuItem:list){
                    menuItem.setAdd(false);
                }
                list.get(helper.getLayoutPosition()).setAdd(true);
                specialUpdate();

            }
        });
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        itemClickListener=listener;
    }


    /**
     * Callback that receives the menu item and its layout position when that row's box changes. It
     * should be set before any row can be toggled.
     */
    public interface OnItemClickListener{
        void itemClick(Object object,int position);
    }

    private void specialUpdate(){
        // The refresh is posted to the handler's looper instead of running inline, so
        // notifyDataSetChanged runs only after the check-change callback has returned.
        Handler handler=new Handler();
        Runnable r = new Runnable()
        {
            public void run()
            {
                notifyDataSetChanged();
            }
        };
        handler.post(r);
    }
}
