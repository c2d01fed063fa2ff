/*
 * A compound row that inflates view_activity_item into itself and fills its icon, title and
 * description from the ActivityItemView XML attributes; setDes later replaces only the
 * description.
 */
package com.evladex.ruixiang.homePage.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evladex.ruixiang.R;

public class ActivityItemView extends RelativeLayout {

    private ImageView iconIv;
    private TextView titleTv;
    private TextView desTv;

    public ActivityItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_activity_item, this);

        iconIv = findViewById(R.id.iv_icon);
        titleTv = findViewById(R.id.tv_title);
        desTv = findViewById(R.id.tv_des);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ActivityItemView);
        String title = typedArray.getString(R.styleable.ActivityItemView_activity_title);
        String des = typedArray.getString(R.styleable.ActivityItemView_activity_des);
        // Without an activity_icon attribute the icon falls back to R.drawable.defult; an absent
        // title or description attribute yields null, which setText shows as empty.
        int imageId = typedArray.getResourceId(R.styleable.ActivityItemView_activity_icon, R.drawable.defult);

        titleTv.setText(title);
        desTv.setText(des);
        iconIv.setImageResource(imageId);

        // Recycled only after every attribute has been read, because a TypedArray must not be read
        // after recycle.
        typedArray.recycle();
    }

    public void setDes(String text) {
        desTv.setText(text);
    }

}
