/*
 * Wires the bind-card screen's views to the activity's fields. The constructor looks up three
 * EditText fields and the bind button by id, and fails if any view is missing or has the wrong
 * type. It also gives the button a debounced click listener that calls onViewClicked. unbind
 * reverses this by nulling the fields and detaching the listener, and a second unbind throws
 * because target is already null.
 */
package com.evladex.ruixiang.personal.activity.blackgoldcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lai.library.ButtonStyle;
import com.evladex.ruixiang.R;

public class BindRealCardActivity_ViewBinding implements Unbinder {
  private BindRealCardActivity target;

  private View btnBindView;

  @UiThread
  public BindRealCardActivity_ViewBinding(BindRealCardActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindRealCardActivity_ViewBinding(final BindRealCardActivity target, View source) {
    this.target = target;

    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    target.etCardPw = Utils.findRequiredViewAsType(source, R.id.et_card_pw, "field 'etCardPw'", EditText.class);
    target.etCardCsv = Utils.findRequiredViewAsType(source, R.id.et_card_csv, "field 'etCardCsv'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onViewClicked'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", ButtonStyle.class);
    // Kept so unbind can still remove the click listener after the target's button field has been
    // nulled.
    btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindRealCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so a repeated unbind fails at the check above
    // instead of touching released views.
    this.target = null;

    target.etCardNum = null;
    target.etCardPw = null;
    target.etCardCsv = null;
    target.btnBind = null;

    btnBindView.setOnClickListener(null);
    btnBindView = null;
  }
}
