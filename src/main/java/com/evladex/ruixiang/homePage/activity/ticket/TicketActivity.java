/*
 * Ticket home screen with two tabs, a ticket list (TicketListFragment) and the user's tickets
 * (MyTicketFragment), which share the fl_layout container. initView and each tab click call
 * tabAction. tabAction resets both tabs to their unselected look, highlights the chosen tab, hides
 * every fragment it knows of, then shows or adds the chosen one in a single transaction. Each
 * fragment is created on first use and tagged, so later calls can find it again.
 */
package com.evladex.ruixiang.homePage.activity.ticket;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.homePage.fragment.ticket.MyTicketFragment;
import com.evladex.ruixiang.homePage.fragment.ticket.TicketListFragment;

public class TicketActivity extends BaseActivity {

    @BindView(R.id.rl_tab_left)
    View leftTab;
    @BindView(R.id.rl_tab_right)
    View rightTab;
    /**
     * Index last passed to tabAction: 0 for the left tab, 1 for the right tab.
     */
    private int currentTab;
    @BindView(R.id.iv_left_tab)
    ImageView leftTabImage;
    @BindView(R.id.tv_left_tab)
    TextView leftTabText;
    @BindView(R.id.iv_right_tab)
    ImageView rightTabImage;
    @BindView(R.id.tv_right_tab)
    TextView rightTabText;

    /**
     * These tags are used both when adding a fragment and when looking it up, so they must stay
     * distinct.
     */
    public static final String ONE_TAG = "one";///门票列表
    public static final String TWO_TAG = "two";///我的门票
    private MyTicketFragment mMyTicketFragment;
    private TicketListFragment mTicketListFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText("途牛门票");
    }

    @Override
    protected void initView() {
        tabAction(0);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rl_tab_left, R.id.rl_tab_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_tab_left:
                tabAction(0);
                break;
            case R.id.rl_tab_right:
                tabAction(1);
                break;
        }
    }

    protected void tabAction(int selected_id) {
        currentTab = selected_id;
        clearChoice();
        FragmentManager fManager = getSupportFragmentManager();
        // A lookup by tag finds a fragment the FragmentManager already holds, such as one restored
        // after the activity is recreated. This keeps a second copy from being added under the
        // same tag.
        if (mTicketListFragment == null) {
            mTicketListFragment = (TicketListFragment) fManager.findFragmentByTag(ONE_TAG);
        }
        if (mMyTicketFragment == null) {
            mMyTicketFragment = (MyTicketFragment) fManager.findFragmentByTag(TWO_TAG);
        }
        FragmentTransaction transaction = fManager.beginTransaction();
        // Hiding both fragments first leaves only the selected one visible. For example, switching
        // from 0 to 1 hides the list, then adds MyTicketFragment on the first visit or shows it on
        // later visits.
        hideFragments(transaction);
        // Any value other than 0 or 1 leaves both tabs unselected and every known fragment hidden.
        switch (selected_id) {
            case 0:
                leftTab.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                leftTabImage.setImageResource(R.drawable.jdmp_icon_ticket);
                leftTabText.setTextColor(getResources().getColor(R.color.white));
                if (mTicketListFragment == null) {
                    mTicketListFragment = new TicketListFragment();
                    transaction.add(R.id.fl_layout, mTicketListFragment, ONE_TAG);
                } else {
                    transaction.show(mTicketListFragment);
                }
                break;
            case 1:
                rightTab.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                rightTabImage.setImageResource(R.drawable.wddd_icon_order);
                rightTabText.setTextColor(getResources().getColor(R.color.white));
                if (mMyTicketFragment == null) {
                    mMyTicketFragment = new MyTicketFragment();
                    transaction.add(R.id.fl_layout, mMyTicketFragment, TWO_TAG);
                } else {
                    transaction.show(mMyTicketFragment);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * Gives both tabs a white background, grey text and their unselected icons. tabAction calls
     * this first, which clears the previous highlight before the new one is drawn.
     */
    public void clearChoice() {
        leftTab.setBackgroundColor(getResources().getColor(R.color.white));
        leftTabText.setTextColor(getResources().getColor(R.color.color_666666));
        leftTabImage.setImageResource(R.drawable.wddd_icon_ticket);

        rightTab.setBackgroundColor(getResources().getColor(R.color.white));
        rightTabText.setTextColor(getResources().getColor(R.color.color_666666));
        rightTabImage.setImageResource(R.drawable.jdmp_icon_order);
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (mTicketListFragment != null) {
            transaction.hide(mTicketListFragment);
        }
        if (mMyTicketFragment != null) {
            transaction.hide(mMyTicketFragment);
        }
    }
}
