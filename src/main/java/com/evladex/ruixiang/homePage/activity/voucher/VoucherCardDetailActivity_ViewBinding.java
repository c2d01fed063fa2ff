/*
 * Wires `VoucherCardDetailActivity`'s annotated fields and click handler to its views. The
 * constructor finds each view by id under a root view and casts it. It then stores the view into
 * the activity's field. The three clickable views also get a debouncing listener that forwards to
 * `onViewClicked`, and references to them are kept. `unbind` undoes this by clearing the fields,
 * removing those listeners and dropping the references. A second `unbind` throws.
 */
package com.evladex.ruixiang.homePage.activity.voucher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VoucherCardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by `unbind`, which is how a repeated `unbind` is detected.
   */
  private VoucherCardDetailActivity target;

  /**
   * Kept only so `unbind` can remove the click listener it installed; the same applies to the next
   * two fields.
   */
  private View tvBalanceView;

  private View tvDealrecordView;

  private View tvDeleteView;

  @UiThread
  public VoucherCardDetailActivity_ViewBinding(VoucherCardDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoucherCardDetailActivity_ViewBinding(final VoucherCardDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is absent or the view has
    // another type.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", CircleImageView.class);
    target.tvCardname = Utils.findRequiredViewAsType(source, R.id.tv_cardname, "field 'tvCardname'", TextView.class);
    target.tvCardtype = Utils.findRequiredViewAsType(source, R.id.tv_cardtype, "field 'tvCardtype'", TextView.class);
    target.tvCardnum = Utils.findRequiredViewAsType(source, R.id.tv_cardnum, "field 'tvCardnum'", TextView.class);
    // Found and cast in two steps because the untyped view is also needed to attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tvBalance' and method 'onViewClicked'");
    target.tvBalance = Utils.castView(view, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    tvBalanceView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then calls the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalanceNum = Utils.findRequiredViewAsType(source, R.id.tv_balanceNum, "field 'tvBalanceNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dealrecord, "field 'tvDealrecord' and method 'onViewClicked'");
    target.tvDealrecord = Utils.castView(view, R.id.tv_dealrecord, "field 'tvDealrecord'", TextView.class);
    tvDealrecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bgIv = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'bgIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherCardDetailActivity target = this.target;
    // Reading and nulling `target` first makes a second `unbind` fail here, before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvCardname = null;
    target.tvCardtype = null;
    target.tvCardnum = null;
    target.tvBalance = null;
    target.tvBalanceNum = null;
    target.tvDealrecord = null;
    target.tvDelete = null;
    target.bgIv = null;

    // Removing listeners stops the views from keeping a path back to the activity after unbinding.
    tvBalanceView.setOnClickListener(null);
    tvBalanceView = null;
    tvDealrecordView.setOnClickListener(null);
    tvDealrecordView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
