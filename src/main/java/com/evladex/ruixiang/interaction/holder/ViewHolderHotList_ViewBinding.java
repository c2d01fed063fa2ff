/*
 * Fills the five view fields of a ViewHolderHotList by id, and clears them later. The constructor
 * runs once per holder. unbind nulls title, type, itemBg, pictureIv and numTv and can run only
 * once.
 */
package com.evladex.ruixiang.interaction.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class ViewHolderHotList_ViewBinding implements Unbinder{

    private ViewHolderHotList target;

    @UiThread
    public ViewHolderHotList_ViewBinding(ViewHolderHotList target, View source) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'type'", TextView.class);
        // itemBg is fetched as a plain View with no type check. The other four lookups also verify
        // the view class.
        target.itemBg = Utils.findRequiredView(source, R.id.rl_data_bg, "field 'itemBg'");
        target.pictureIv = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'pictureIv'", ImageView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'numTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ViewHolderHotList target = this.target;
        // this.target is cleared first, so a second unbind throws rather than clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.title = null;
        target.type = null;
        target.itemBg = null;
        target.pictureIv = null;
        target.numTv = null;

    }
}
