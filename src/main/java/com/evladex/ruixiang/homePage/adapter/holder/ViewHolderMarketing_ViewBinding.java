/*
 * Sets the four ActivityItemView fields of a ViewHolderMarketing from the row view by id and nulls
 * them on unbind. The lookups start with action_2 rather than following the field numbering, but
 * each id still goes to its matching field, so the order has no effect.
 */
package com.evladex.ruixiang.homePage.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.view.ActivityItemView;

public class ViewHolderMarketing_ViewBinding implements Unbinder {
  private ViewHolderMarketing target;

  @UiThread
  public ViewHolderMarketing_ViewBinding(ViewHolderMarketing target, View source) {
    this.target = target;

    target.itemView2 = Utils.findRequiredViewAsType(source, R.id.action_2, "field 'itemView2'", ActivityItemView.class);
    target.itemView3 = Utils.findRequiredViewAsType(source, R.id.action_3, "field 'itemView3'", ActivityItemView.class);
    target.itemView1 = Utils.findRequiredViewAsType(source, R.id.action_1, "field 'itemView1'", ActivityItemView.class);
    target.itemView4 = Utils.findRequiredViewAsType(source, R.id.action_4, "field 'itemView4'", ActivityItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local lets the fields be nulled after the holder reference is
    // dropped. A target that is already null means unbind ran before, and it throws.
    ViewHolderMarketing target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView2 = null;
    target.itemView3 = null;
    target.itemView1 = null;
    target.itemView4 = null;
  }
}
