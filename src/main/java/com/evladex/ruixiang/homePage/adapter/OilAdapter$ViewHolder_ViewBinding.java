/*
 * Fills OilAdapter.ViewHolder with the icon, type, account and root views of an oil card row, and
 * releases them on unbind. All four ids must exist in the row layout with the stated types, or the
 * constructor throws before the holder can be used.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class OilAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. unbind relies on this to reject repeat
   * calls.
   */
  private OilAdapter.ViewHolder target;

  @UiThread
  public OilAdapter$ViewHolder_ViewBinding(OilAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each view is looked up in source and cast to the named class. A missing id or a wrong type
    // raises an error that names the field.
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iconIv'", ImageView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTv'", TextView.class);
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'accountTv'", TextView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconIv = null;
    target.typeTv = null;
    target.accountTv = null;
    target.rootRl = null;
  }
}
