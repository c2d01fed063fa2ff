/*
 * Binds the views and click handlers declared in BizCardTradingRecordActivity and releases them
 * again. The constructor finds each view by id in the given root and assigns it to the activity's
 * field. It sends clicks on the time-filter text, the search icon and the search-action text to
 * onViewClicked through DebouncingOnClickListener, which drops rapid repeated clicks. unbind nulls
 * the same fields and detaches those three listeners, and it may be called only once per binding.
 */
package com.evladex.ruixiang.personal.activity.bizcardpkg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class BizCardTradingRecordActivity_ViewBinding implements Unbinder {
    private BizCardTradingRecordActivity target;

    @UiThread
    public BizCardTradingRecordActivity_ViewBinding(BizCardTradingRecordActivity target) {
        // Uses the window's decor view as the root, so ids anywhere in the activity's layout are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BizCardTradingRecordActivity_ViewBinding(final BizCardTradingRecordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the root; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_timefilter, "field 'tvTimefilter' and method 'onViewClicked'");
        // castView checks that the found view is a TextView and fails with the field name if it is
        // not.
        target.tvTimefilter = Utils.castView(view, R.id.tv_timefilter, "field 'tvTimefilter'", TextView.class);
        // Kept so unbind can remove the click listener set on this view.
        tvTimefilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The whole view is passed, so onViewClicked tells the three sources apart by
                // getId.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that have no click handler are found and type-checked in one call.
        target.ivTimefilter = Utils.findRequiredViewAsType(source, R.id.iv_timefilter, "field 'ivTimefilter'", ImageView.class);
        target.rvBizcardRecord = Utils.findRequiredViewAsType(source, R.id.rv_bizcard_record, "field 'rvBizcardRecord'", RecyclerView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SwipeRefreshLayout.class);
        target.etSearchmsg = Utils.findRequiredViewAsType(source, R.id.et_searchmsg, "field 'etSearchmsg'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search_action, "field 'tvSearchAction' and method 'onViewClicked'");
        target.tvSearchAction = Utils.castView(view, R.id.tv_search_action, "field 'tvSearchAction'", TextView.class);
        tvSearchActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llSearchFrame = Utils.findRequiredViewAsType(source, R.id.ll_search_frame, "field 'llSearchFrame'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BizCardTradingRecordActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTimefilter = null;
        target.ivSearch = null;
        target.ivTimefilter = null;
        target.rvBizcardRecord = null;
        target.refreshlayout = null;
        target.etSearchmsg = null;
        target.tvSearchAction = null;
        target.llSearchFrame = null;

        // Removing the listeners drops the references their handlers hold to the activity.
        tvTimefilterView.setOnClickListener(null);
        tvTimefilterView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        tvSearchActionView.setOnClickListener(null);
        tvSearchActionView = null;
    }

    private View tvTimefilterView;
    private View ivSearchView;
    private View tvSearchActionView;
}
