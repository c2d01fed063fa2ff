/*
 * Fills and clears the eight view fields of one ViewHolderCampaignList by id. The constructor
 * looks up each view under the given root and stores it in the matching holder field. unbind nulls
 * the same eight fields and drops the reference to the holder, so each binding serves one holder
 * and can be unbound only once.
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

public class ViewHolderCampaignList_ViewBinding implements Unbinder{

    private ViewHolderCampaignList target;

    @UiThread
    public ViewHolderCampaignList_ViewBinding(ViewHolderCampaignList target, View source) {
        this.target = target;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        // rootRl is fetched as a plain View, so any view type with this id is accepted. The other
        // seven lookups also check the view's class and throw on a mismatch.
        target.rootRl = Utils.findRequiredView(source, R.id.rl_data_bg, "field 'rootRl'");
        target.numTv = Utils.findRequiredViewAsType(source, R.id.iv_baoming_num, "field 'numTv'", TextView.class);
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'dateTv'", TextView.class);
        target.locationTv = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'locationTv'", TextView.class);
        target.pictureIv = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'pictureIv'", ImageView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'statusTv'", TextView.class);
        target.hotTv = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'hotTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ViewHolderCampaignList target = this.target;
        // this.target is cleared before the fields, so a repeated unbind throws instead of
        // touching the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleTv = null;
        target.rootRl = null;
        target.numTv = null;
        target.dateTv = null;
        target.locationTv = null;
        target.pictureIv = null;
        target.statusTv = null;
        target.hotTv = null;

    }
}
