/*
 * Wires CampaignDetailActivity to its layout through ButterKnife. The constructor looks up fifteen
 * views by id into the activity's fields and routes clicks on tv_comment and iv_baoming to
 * onViewClicked. tv_comment is both a bound field and a click source, so it is found once and then
 * cast. unbind clears every field set here, removes both listeners, and can run only once.
 */
package com.evladex.ruixiang.interaction.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class CampaignDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the binding as already released.
   */
  private CampaignDetailActivity target;

  /**
   * Held so unbind can remove this view's listener.
   */
  private View tvCommentView;

  private View ivBaomingView;

  @UiThread
  public CampaignDetailActivity_ViewBinding(CampaignDetailActivity target) {
    // Uses the decor view as the search root so any view in the window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampaignDetailActivity_ViewBinding(final CampaignDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if its id is absent from the layout or the view is not of the field's
    // type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'titleTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'numTv'", TextView.class);
    target.signNumTv = Utils.findRequiredViewAsType(source, R.id.tv_sign_num, "field 'signNumTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'dateTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
    target.profileTv = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'profileTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTv'", TextView.class);
    target.peopleNumTv = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'peopleNumTv'", TextView.class);
    target.signTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'signTimeTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressTv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.commentEt = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'commentEt'", EditText.class);
    // A single lookup serves both the field and the click binding, so the description names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'commentTv' and method 'onViewClicked'");
    // castView checks that the view already found is a TextView before assigning it to the field.
    target.commentTv = Utils.castView(view, R.id.tv_comment, "field 'commentTv'", TextView.class);
    tvCommentView = view;
    // Debounced, so rapid repeat taps on the comment button do not each post a comment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipRl = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'tipRl'", RelativeLayout.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tipTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_baoming, "method 'onViewClicked'");
    ivBaomingView = view;
    // Same debounced routing for the sign-up button.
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
    CampaignDetailActivity target = this.target;
    // A second unbind throws, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view references so the activity's fields no longer point at the bound views.
    target.titleTv = null;
    target.numTv = null;
    target.signNumTv = null;
    target.dateTv = null;
    target.nameTv = null;
    target.profileTv = null;
    target.timeTv = null;
    target.peopleNumTv = null;
    target.signTimeTv = null;
    target.addressTv = null;
    target.webView = null;
    target.commentEt = null;
    target.commentTv = null;
    target.tipRl = null;
    target.tipTv = null;

    // Listeners are removed while the view references are still held, then the references are
    // dropped.
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    ivBaomingView.setOnClickListener(null);
    ivBaomingView = null;
  }
}
