/*
 * Loads the help centre categories once, flattens them into one list of section headers and
 * questions, and shows that list in a RecyclerView. initData registers a response listener on a
 * HelpCentreModel and then requests the data. onSucceed parses the JSON into HelpCentrePO, appends
 * to the shared list field and calls freashInfo, which builds the adapter over that same list on
 * the UI thread. Tapping a question opens HelpCentreDetailActivity with its id, and headers ignore
 * taps.
 */
package com.evladex.ruixiang.personal.activity.setting;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.Utils.Constance;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.base.MyBaseModel;
import com.evladex.ruixiang.personal.adapter.HelpCentreAdapter;
import com.evladex.ruixiang.personal.bean.HelpCentreInfo;
import com.evladex.ruixiang.personal.model.HelpCentreModel;
import com.evladex.ruixiang.personal.model.po.HelpCentrePO;

import java.util.ArrayList;
import java.util.List;

public class HelpCentreActivity extends BaseActivity {

    @BindView(R.id.rv_help)
    RecyclerView rvHelp;
    private HelpCentreModel helpCentreModel;
    /**
     * This flat backing list is shared by the parser and the adapter, and the click handler relies
     * on adapter positions indexing straight into it.
     */
    private List<HelpCentreInfo.HelpListBean> list = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_centre;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(R.string.mine_helpcentre);
    }

    @Override
    protected void initData() {
        // The null check means the listener is registered and the list requested only once per
        // activity instance; the listener is set before getDataList so the reply has a receiver.
        if (helpCentreModel == null) {
            helpCentreModel = new HelpCentreModel();
            helpCentreModel.setDataResponseListener(new MyBaseModel.OnDataResponseListener() {
                @Override
                public void onStart(int what) {

                }

                @Override
                public void onSucceed(int what, String response) {
                    // Only replies tagged with the help-list request code are handled; a null
                    // body, a null parse result or a nonzero code leaves the list empty.
                    if (what == Constance.HELP_CENTER_LIST) {
                        if (response != null) {
                            HelpCentrePO resulte = JSONObject.parseObject(response, HelpCentrePO.class);
                            if (resulte != null) {
                                if (resulte.getCode() == 0) {
                                    List<HelpCentreInfo> reslist = resulte.getData();
                                    if (reslist != null) {
                                        // 每个分类先加一个标题项，再加其下的问题
                                        for (HelpCentreInfo onInfo : reslist) {
                                            String title = onInfo.getName();
                                            HelpCentreInfo temp = new HelpCentreInfo();
                                            // HelpListBean is an inner class, so a throwaway
                                            // HelpCentreInfo supplies the enclosing instance
                                            // needed to create the header item.
                                            HelpCentreInfo.HelpListBean titleSection = temp.new HelpListBean(true, title);
                                            titleSection.setTitleString(title);
                                            list.add(titleSection);
                                            ArrayList<HelpCentreInfo.HelpListBean> infoBeans = onInfo.getHelp_centers();
                                            // Categories A with two questions and B with none
                                            // flatten to [A, q1, q2, B], so an empty category
                                            // still gets its header.
                                            if (infoBeans != null && infoBeans.size() > 0) {
                                                for (HelpCentreInfo.HelpListBean infoBean : infoBeans) {
                                                    list.add(infoBean);
                                                }
                                            }
                                        }
                                        freashInfo();
                                    }
                                }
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
            helpCentreModel.getDataList();
        }
    }

    @Override
    protected void initView() {

    }

    private void freashInfo() {
        // runOnUiThread lets the view work run even if onSucceed arrives on another thread, and it
        // runs at once when already on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HelpCentreAdapter helpCentreAdapter = new HelpCentreAdapter(R.layout.recyitem_help_centre, R.layout.item_record_parent, list);
                rvHelp.setLayoutManager(new LinearLayoutManager(HelpCentreActivity.this));
                rvHelp.setAdapter(helpCentreAdapter);

                helpCentreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position is read from the same list the adapter was given; in [A,
                        // q1, q2, B], position 2 opens q2 while positions 0 and 3 do nothing.
                        HelpCentreInfo.HelpListBean item = list.get(position);
                        if (!item.isHeader){
                            item.getId();
                            Intent intent = new Intent(HelpCentreActivity.this, HelpCentreDetailActivity.class);
                            // The id travels under the "id" key, which HelpCentreDetailActivity
                            // reads back with -1 as its default.
                            intent.putExtra("id",item.getId());
                            startActivity(intent);
                        }
                    }
                });
            }
        });
    }
}
