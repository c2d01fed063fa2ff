/*
 * Binds the four shortcut image views of HomeCategoryAdapter.ViewHolder from its inflated item
 * view, and clears them again on unbind, following the ButterKnife binding pattern.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

/**
 * Keeps the bound holder in target until unbind, so a second unbind call can be detected and
 * rejected.
 */
public class HomeCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeCategoryAdapter.ViewHolder target;

  @UiThread
  public HomeCategoryAdapter$ViewHolder_ViewBinding(HomeCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks the view up by id in source and throws if it is absent or of
    // another type; the quoted field name is used only in that error message.
    target.scanIv = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'scanIv'", ImageView.class);
    target.qrcodeIv = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'qrcodeIv'", ImageView.class);
    target.cardIv = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'cardIv'", ImageView.class);
    target.cardPackageIv = Utils.findRequiredViewAsType(source, R.id.iv_card_package, "field 'cardPackageIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCategoryAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so calling it twice fails here instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanIv = null;
    target.qrcodeIv = null;
    target.cardIv = null;
    target.cardPackageIv = null;
  }
}
