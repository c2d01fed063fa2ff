/*
 * Connects ActivitySignActivity to its layout through ButterKnife. The constructors look up four
 * annotated views by id, assign them to the activity's fields, and route clicks on tv_sign and
 * iv_num_select to onViewClicked. unbind undoes this by nulling those fields and removing both
 * click listeners. It can run only once per binding.
 */
package com.evladex.ruixiang.interaction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class ActivitySignActivity_ViewBinding implements Unbinder {
  private ActivitySignActivity target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View tvSignView;

  private View ivNumSelectView;

  @UiThread
  public ActivitySignActivity_ViewBinding(ActivitySignActivity target) {
    // Searching from the window's decor view lets the lookups reach any view in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySignActivity_ViewBinding(final ActivitySignActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type, so the
    // layout and these fields must stay in step.
    target.activityNameTv = Utils.findRequiredViewAsType(source, R.id.activity_name, "field 'activityNameTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEt'", EditText.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'numTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "method 'onViewClicked'");
    tvSignView = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a quick double tap on sign-up
    // does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_num_select, "method 'onViewClicked'");
    ivNumSelectView = view;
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
    ActivitySignActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityNameTv = null;
    target.nameEt = null;
    target.phoneEt = null;
    target.numTv = null;

    tvSignView.setOnClickListener(null);
    tvSignView = null;
    ivNumSelectView.setOnClickListener(null);
    ivNumSelectView = null;
  }
}
