/*
 * Binds TheatreDetailActivity's view fields and its map-link click handler from a view tree, and
 * undoes that binding. The one-argument constructor uses the activity window's decor view as that
 * tree. The two-argument one looks up each required view by id, casts it to the field's type and
 * stores it on the activity, then routes clicks on the tv_map view to onViewClicked. unbind may
 * run only once after construction; it clears every field set here and detaches the listener.
 */
package com.evladex.ruixiang.homePage.activity.maoyan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evladex.ruixiang.R;

public class TheatreDetailActivity_ViewBinding implements Unbinder {
    private TheatreDetailActivity target;

    private View tvMapView;

    @UiThread
    public TheatreDetailActivity_ViewBinding(TheatreDetailActivity target) {
        // Passing the decor view lets the lookups search the whole window content, so the
        // activity's layout must already be set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TheatreDetailActivity_ViewBinding(final TheatreDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the quoted field if the id is missing or
        // the view has another type, so a layout change fails here rather than later at a null
        // field.
        target.mDateRv = Utils.findRequiredViewAsType(source, R.id.rv_date, "field 'mDateRv'", RecyclerView.class);
        target.mMovieRv = Utils.findRequiredViewAsType(source, R.id.rv_movie, "field 'mMovieRv'", RecyclerView.class);
        target.mPictureRv = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'mPictureRv'", RecyclerView.class);
        target.mBgIv = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mBgIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'addressTv'", TextView.class);
        target.movieNameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'movieNameTv'", TextView.class);
        target.infoTv = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'infoTv'", TextView.class);
        target.scoreTv = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'scoreTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_map, "method 'onViewClicked'");
        // Kept so unbind can remove the listener from this same view.
        tvMapView = view;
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
        TheatreDetailActivity target = this.target;
        // A null target means unbind already ran; a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDateRv = null;
        target.mMovieRv = null;
        target.mPictureRv = null;
        target.mBgIv = null;
        target.nameTv = null;
        target.addressTv = null;
        target.movieNameTv = null;
        target.infoTv = null;
        target.scoreTv = null;

        tvMapView.setOnClickListener(null);
        tvMapView = null;
    }
}
