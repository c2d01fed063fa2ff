/*
 * Binds each business card to a list row: the card number, a "转赠中" label shown only when is_giving
 * is 1, and, for card types 1 and 2, a type label and a card image loaded with Glide. The image
 * path depends on imgshow. Type 1 uses the jpg image when imgshow is 2, type 2 uses it when
 * imgshow is 4, and every other value gets the png.
 */
package com.evladex.ruixiang.personal.adapter.bizcard;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.personal.bean.BizCardPkgInfo;
import com.evladex.ruixiang.widget.GlideRoundTransform;

import java.util.List;

/**
 * 名片列表
 */
public class BizCardPkgAdapter extends BaseQuickAdapter<BizCardPkgInfo, BaseViewHolder> {


    public BizCardPkgAdapter(int layoutResId, @Nullable List<BizCardPkgInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BizCardPkgInfo item) {
        helper.setText(R.id.tv_cardnum, item.getNo());
        String url = "";
        int imgshow = item.getImgshow();
        int is_giving = item.getIs_giving();
        TextView status = helper.getView(R.id.tv_status);
        // The else branch hides the label again, so a recycled row does not keep the label from an
        // earlier card.
        if (is_giving == 1) {
            status.setVisibility(View.VISIBLE);
            status.setText("转赠中");
        } else {
            status.setVisibility(View.GONE);
        }

        // Types other than 1 and 2 set neither the type text nor the image.
        if (item.getType() == 1) {
            helper.setText(R.id.tv_cardtype, "联名卡");


            ImageView imageView = helper.getView(R.id.iv_card_pic);


            // Both card types load from the same fixed host, and imgshow only picks the path. For
            // example, type 1 with imgshow 2 loads businesslistjmn.jpg, and with imgshow 1 it
            // loads businesslistjm.png.
            url = "http://cardimages.example";
            if (imgshow == 2) {

                url = url + "/images/rxwxsp/image/businesslistjmn.jpg";
            } else {
                url = url + "/images/rxwxsp/image/businesslistjm.png";
            }

            // The loaded bitmap goes through GlideRoundTransform with argument 5 before it is
            // shown.
            Glide.with(mContext).load(url).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5))).into(imageView);
        }

        if (item.getType() == 2) {
            helper.setText(R.id.tv_cardtype, "不记名卡");


            ImageView imageView = helper.getView(R.id.iv_card_pic);


            url = "http://cardimages.example";
            // For this type the jpg image is tied to imgshow 4, so imgshow 2 gives the png here.
            if (imgshow == 4) {

                url = url + "/images/rxwxsp/image/businesslistbjmn.jpg";
            } else {
                url = url + "/images/rxwxsp/image/businesslistbjm.png";
            }

            Glide.with(mContext).load(url).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5))).into(imageView);
        }


    }
}
