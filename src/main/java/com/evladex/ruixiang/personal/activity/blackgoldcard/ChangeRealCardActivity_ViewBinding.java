/*
 * Connects ChangeRealCardActivity's annotated fields to views in its layout and routes clicks on
 * the choose label, bind button and scan icon to onViewClicked. The constructor finds each view by
 * id, failing when a required view is missing or of the wrong type. It keeps the three clickable
 * views so unbind can later detach their listeners and clear every bound field.
 */
package com.evladex.ruixiang.personal.activity.blackgoldcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;

public class ChangeRealCardActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the bindings as already released.
   */
  private ChangeRealCardActivity target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View tvChooseView;
  private View btnBindView;
  private View ivScanCodeView;

  @UiThread
  public ChangeRealCardActivity_ViewBinding(ChangeRealCardActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeRealCardActivity_ViewBinding(final ChangeRealCardActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and appears in the error if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvChoose' and method 'onViewClicked'");
    target.tvChoose = Utils.castView(view, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    tvChooseView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    target.etCardPw = Utils.findRequiredViewAsType(source, R.id.et_card_pw, "field 'etCardPw'", EditText.class);
    target.etCardCsv = Utils.findRequiredViewAsType(source, R.id.et_card_csv, "field 'etCardCsv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onViewClicked'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", ButtonStyle.class);
    btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_code, "field 'ivScancode' and method 'onViewClicked'");
    target.ivScancode = Utils.castView(view, R.id.iv_scan_code, "field 'ivScancode'", ImageView.class);
    ivScanCodeView = view;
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
    ChangeRealCardActivity target = this.target;
    // A second call fails instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChoose = null;
    target.etCardNum = null;
    target.etCardPw = null;
    target.etCardCsv = null;
    target.btnBind = null;
    target.ivScancode = null;

    tvChooseView.setOnClickListener(null);
    tvChooseView = null;
    btnBindView.setOnClickListener(null);
    btnBindView = null;
    ivScanCodeView.setOnClickListener(null);
    ivScanCodeView = null;
  }
}
