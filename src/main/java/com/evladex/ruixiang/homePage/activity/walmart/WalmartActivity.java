/*
 * Shows a two-tab screen where tapping a tab header highlights it and switches the fragment in
 * R.id.fl_layout between a WalmartListFragment and a WalmartMyCardFragment. initView opens the
 * left tab, and the click handler sends both headers into tabAction. tabAction resets both headers
 * through clearChioce, hides every known fragment, and then either shows the chosen one or creates
 * it and adds it under its tag, all in one transaction. The two fragment fields are filled lazily
 * and can also be recovered from the FragmentManager by tag, so a fragment the manager still holds
 * is not added again.
 */
package com.evladex.ruixiang.homePage.activity.walmart;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.base.BaseActivity;
import com.evladex.ruixiang.homePage.fragment.walmart.WalmartListFragment;
import com.evladex.ruixiang.homePage.fragment.walmart.WalmartMyCardFragment;

public class WalmartActivity extends BaseActivity {

    @BindView(R.id.rl_tab_left)
    View leftTab;

    @BindView(R.id.rl_tab_right)
    View rightTab;

    @BindView(R.id.iv_left_tab)
    ImageView leftTabImage;

    @BindView(R.id.iv_right_tab)
    ImageView rightTabImage;

    @BindView(R.id.tv_left_tab)
    TextView leftTabText;

    @BindView(R.id.tv_right_tab)
    TextView rightTabText;

    /**
     * Null until its tab is first opened or until the fragment is found by its tag; hideFragments
     * skips null fields.
     */
    private WalmartListFragment mWalmartListFragment;
    private WalmartMyCardFragment mWalmartMyCardFragment;
    /**
     * These tags are passed both to transaction.add and to findFragmentByTag, so both uses must
     * keep the same value for the lookup to find the fragment.
     */
    public static final String ONE_TAG = "one";
    public static final String TWO_TAG = "two";

    private int currentTab;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_walmart;
    }

    @Override
    protected void setmTitle(ImageView iv_left, TextView tv_title) {
        tv_title.setText(getResources().getString(R.string.menu_woerma) + "卡");
    }

    @Override
    protected void initView() {
        // Opens the left tab, so the list fragment is shown when the screen starts.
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

    /**
     * selected_id 0 selects the left tab and 1 selects the right one. Any other value leaves both
     * headers unselected and both fragments hidden, and the transaction is still committed.
     */
    protected void tabAction(int selected_id) {
        currentTab = selected_id;
        clearChioce();
        FragmentManager fManager = getSupportFragmentManager();
        FragmentTransaction transaction = fManager.beginTransaction();
        // Looking the fragments up by tag before hiding them means a fragment the FragmentManager
        // already holds, such as one restored with the activity, is hidden and reused rather than
        // added a second time under the same tag.
        if (mWalmartListFragment == null) {
            mWalmartListFragment = (WalmartListFragment) fManager.findFragmentByTag(ONE_TAG);
        }
        if (mWalmartMyCardFragment == null) {
            mWalmartMyCardFragment = (WalmartMyCardFragment) fManager.findFragmentByTag(TWO_TAG);
        }
        // Both fragments are hidden first and then one is shown, so only the chosen one stays
        // visible. For example, the first switch from 0 to 1 hides the list fragment, creates the
        // card fragment and adds it under "two". Switching back to 0 only shows the existing list
        // fragment.
        hideFragments(transaction);
        switch (selected_id) {
            case 0:
                leftTab.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                leftTabImage.setImageResource(R.drawable.wem_icon_kalie_on);
                leftTabText.setTextColor(getResources().getColor(R.color.white));
                if (mWalmartListFragment == null) {
                    mWalmartListFragment = new WalmartListFragment();
                    transaction.add(R.id.fl_layout, mWalmartListFragment, ONE_TAG);
                } else {
                    transaction.show(mWalmartListFragment);
                }
                break;
            case 1:
                rightTab.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                rightTabImage.setImageResource(R.drawable.wem_icon_kabao_on);
                rightTabText.setTextColor(getResources().getColor(R.color.white));
                if (mWalmartMyCardFragment == null) {
                    mWalmartMyCardFragment = new WalmartMyCardFragment();
                    transaction.add(R.id.fl_layout, mWalmartMyCardFragment, TWO_TAG);
                } else {
                    transaction.show(mWalmartMyCardFragment);
                }
                break;
            default:
                break;
        }
        // The hide, add and show steps are applied together in this single commit.
        transaction.commit();
    }

    /**
     * 将两个标签恢复为未选中样式
     */
    public void clearChioce() {
        leftTab.setBackgroundColor(getResources().getColor(R.color.white));
        leftTabText.setTextColor(getResources().getColor(R.color.color_666666));
        leftTabImage.setImageResource(R.drawable.wem_icon_kalie);
        rightTab.setBackgroundColor(getResources().getColor(R.color.white));
        rightTabText.setTextColor(getResources().getColor(R.color.color_666666));
        rightTabImage.setImageResource(R.drawable.wem_icon_kabao);
    }

    /**
     * Only hides the fragments, which stay attached to the manager, so a tab switch does not
     * recreate them.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (mWalmartListFragment != null) {
            transaction.hide(mWalmartListFragment);
        }
        if (mWalmartMyCardFragment != null) {
            transaction.hide(mWalmartMyCardFragment);
        }
    }
}
