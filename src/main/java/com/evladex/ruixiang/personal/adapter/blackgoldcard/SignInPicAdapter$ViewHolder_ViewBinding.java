/*
 * Connects a sign-in cell holder to its four views. The constructor looks each one up by id in the
 * given root view and casts it to the field's type, and unbind later sets those fields back to
 * null.
 */
package com.evladex.ruixiang.personal.adapter.blackgoldcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class SignInPicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignInPicAdapter.ViewHolder target;

  @UiThread
  public SignInPicAdapter$ViewHolder_ViewBinding(SignInPicAdapter.ViewHolder target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent from the layout, naming the field in its
    // message.
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
    target.cbDown = Utils.findRequiredViewAsType(source, R.id.cb_down, "field 'cbDown'", CheckBox.class);
    target.tvAddscore = Utils.findRequiredViewAsType(source, R.id.tv_addscore, "field 'tvAddscore'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInPicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind call hit the exception above instead of
    // clearing again.
    this.target = null;

    target.ivUp = null;
    target.cbDown = null;
    target.tvAddscore = null;
    target.tvDay = null;
  }
}
