/*
 * Connects OrganSelectedActivity's view fields and cancel-button handler to the views in its
 * layout through ButterKnife. The constructor finds the recycler view, search box and cancel view
 * under a root view, and unbind detaches them again; unbind may be called only once.
 */
package com.evladex.ruixiang.homePage.activity.livingPayment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class OrganSelectedActivity_ViewBinding implements Unbinder {
  private OrganSelectedActivity target;

  private View tvCancelView;

  @UiThread
  public OrganSelectedActivity_ViewBinding(OrganSelectedActivity target) {
    // This form searches under the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrganSelectedActivity_ViewBinding(final OrganSelectedActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_organ, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchEditView = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEditView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    // The cancel view is kept so unbind can remove its click listener.
    tvCancelView = view;
    // The debouncing listener drops a click that follows another too closely, so rapid taps reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrganSelectedActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSearchEditView = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
