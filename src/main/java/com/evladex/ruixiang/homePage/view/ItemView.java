/*
 * A menu entry that inflates view_menu_item into itself and takes its title, title color and icon
 * from the ItemView XML attributes. Code can later replace the title, or load a new icon through
 * Glide.
 */
package com.evladex.ruixiang.homePage.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evladex.ruixiang.R;

public class ItemView extends RelativeLayout {

    private ImageView iconIv;
    private TextView titleTv;
    private Context mContext;

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_menu_item, this);

        iconIv = findViewById(R.id.iv_icon);
        titleTv = findViewById(R.id.tv_title);
        mContext = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemView);
        String title = typedArray.getString(R.styleable.ItemView_item_title);
        // The title color defaults to black, and the icon to R.drawable.defult, when their
        // attributes are absent.
        int titleColor = typedArray.getColor(R.styleable.ItemView_item_titleColor, Color.BLACK);
        int imageId = typedArray.getResourceId(R.styleable.ItemView_item_icon, R.drawable.defult);

        titleTv.setText(title);
        titleTv.setTextColor(titleColor);
        iconIv.setImageResource(imageId);

        typedArray.recycle();
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setIcon(Object path) {
        // path is any model Glide can load, such as a URL string or a resource id; the loaded
        // image replaces the icon set from XML.
        Glide.with(mContext).load(path).into(iconIv);
    }
}
