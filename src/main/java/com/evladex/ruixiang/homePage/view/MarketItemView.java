/*
 * A product tile built on SquareLayout that inflates view_market_item into itself and shows a
 * model name, a price and a picture. The values come first from the MarketItemView XML attributes
 * and later from setData.
 */
package com.evladex.ruixiang.homePage.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evladex.ruixiang.R;

public class MarketItemView extends SquareLayout {

    private Context mContext;
    private ImageView iconIv;
    private TextView modelTv;
    private TextView priceTv;

    public MarketItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_market_item, this);

        iconIv = findViewById(R.id.iv_icon);
        modelTv = findViewById(R.id.tv_model);
        priceTv = findViewById(R.id.tv_price);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MarketItemView);
        String model = typedArray.getString(R.styleable.MarketItemView_market_model);
        String price = typedArray.getString(R.styleable.MarketItemView_market_price);
        // A missing market_pic attribute falls back to R.drawable.defult, and missing model or
        // price text shows as empty.
        int imageId = typedArray.getResourceId(R.styleable.MarketItemView_market_pic, R.drawable.defult);

        modelTv.setText(model);
        priceTv.setText(price);
        iconIv.setImageResource(imageId);

        typedArray.recycle();
    }

    /**
     * Replaces all three values; the price is shown exactly as passed, so any formatting is up to
     * the caller, and Glide loads the picture from url.
     */
    public void setData(String model, String price, String url) {
        modelTv.setText(model);
        priceTv.setText(price);
        Glide.with(mContext).load(url).into(iconIv);
    }

}
