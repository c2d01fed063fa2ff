/*
 * Fills rows of a voucher card list through BaseQuickAdapter, which calls convert once for each
 * bound item with a holder for the layout given to the constructor. Each row shows a shortened
 * card number after a fixed prefix string, a type label, and a background image with rounded
 * corners. The image is chosen by two fields: the item's type code and its iszero flag. The
 * adapter keeps no state of its own beyond what the base class holds.
 */
package com.evladex.ruixiang.homePage.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evladex.ruixiang.R;
import com.evladex.ruixiang.homePage.bean.VoucherCardList;
import com.evladex.ruixiang.widget.GlideRoundTransform;

import java.util.List;

public class VoucherCardAdapter extends BaseQuickAdapter<VoucherCardList.DataBean, BaseViewHolder> {

    /**
     * The caller supplies the layout, so any layout that contains tv_cardnum, tv_type and iv_bg
     * can be used; the list may be null, as its annotation allows.
     */
    public VoucherCardAdapter(int layout,@Nullable List<VoucherCardList.DataBean> data) {
        super(layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoucherCardList.DataBean item) {

        String cardNum = item.getNo();
        // Only the last three characters of the number follow the prefix: for "6228001234" the
        // substring runs from index 10-3=7 to 10, giving "234". The number must be non-null and at
        // least three characters long, since a shorter one makes substring throw
        // StringIndexOutOfBoundsException.
        helper.setText(R.id.tv_cardnum,mContext.getString(R.string.bizcard_numstart)+cardNum.substring(cardNum.length()-3,cardNum.length()));
        // Rows are recycled, so this ImageView may still show an earlier item's picture; every
        // branch below loads a new image into it, which replaces that picture.
        ImageView ivBg = helper.getView(R.id.iv_bg);
        // Type codes 1 to 7 each set their own label and pair of images. Inside each type, iszero
        // equal to exactly 0 picks the PNG image, and any other value, such as 1 or -1, picks the
        // JPG image.
        switch (item.getType()){
            case 1:
                helper.setText(R.id.tv_type,"工会节日慰问品提货凭证");
                if (item.getIszero() == 0){
                    // The bitmap transform rounds the corners of the decoded image itself, with
                    // GlideRoundTransform given radius 5, before Glide puts it into ivBg.
                    Glide.with(mContext).load("http://cdn.example/images/voucherlistjr.png")
                            .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5)))
                            .into(ivBg);
                }else {
                    Glide.with(mContext).load("http://cdn.example/images/voucherlistjrn.jpg")
                            .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5)))
                            .into(ivBg);
                }
                // Each case ends in break because the cases do not share code; without it, a
                // type-1 row would fall through and end up with type 2's label and image.
                break;
            case 2:
                helper.setText(R.id.tv_type,"工会图书提货凭证");
                if (item.getIszero() == 0){
                    Glide.with(mContext).load("http://cdn.example/images/voucherlistts.png")
                            .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5)))
                            .into(ivBg);
                }else {
                    Glide.with(mContext).load("http://cdn.example/images/voucherlisttsn.jpg")
                            .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5)))
                            .into(ivBg);
                }
                break;
            case 3:
                helper.setText(R.id.tv_type,"工会送温暖服务凭证");
                if (item.getIszero() == 0){
                    Glide.with(mContext).load("http://cdn.example/images/voucherlistfw.png")
                            .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5)))
                            .into(ivBg);
                }else {
                    Glide.with(mContext).load("http://cdn.example/images/voucherlistfwn.jpg")
                            .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5)))
                            .into(ivBg);
                }
                break;
            case 4:
                helper.setText(R.id.tv_type,"工会关爱旅游服务");
                if (item.getIszero() == 0){
                    Glide.with(mContext).load("http://cdn.example/images/voucherlistly.png")
                            .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5)))
                            .into(ivBg);
                }else {
                    Glide.with(mContext).load("http://cdn.example/images/voucherlistlyn.jpg")
                            .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5)))
                            .into(ivBg);
                }
                break;
            case 5:
                helper.setText(R.id.tv_type,"工会伙食补助");
                if (item.getIszero() == 0){
                    Glide.with(mContext).load("http://cdn.example/images/voucherlisths.png")
                            .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5)))
                            .into(ivBg);
                }else {
                    Glide.with(mContext).load("http://cdn.example/images/voucherlisthsn.jpg")
                            .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5)))
                            .into(ivBg);
                }
                break;
            case 6:
                helper.setText(R.id.tv_type,"工会观影券");
                if (item.getIszero() == 0){
                    Glide.with(mContext).load("http://cdn.example/images/voucherlistdy.png")
                            .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5)))
                            .into(ivBg);
                }else {
                    Glide.with(mContext).load("http://cdn.example/images/voucherlistdyn.jpg")
                            .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5)))
                            .into(ivBg);
                }
                break;
            case 7:
                helper.setText(R.id.tv_type,"工会蛋糕提货券");
                if (item.getIszero() == 0){
                    Glide.with(mContext).load("http://cdn.example/images/voucherlistdg.png")
                            .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5)))
                            .into(ivBg);
                }else {
                    Glide.with(mContext).load("http://cdn.example/images/voucherlistdgn.jpg")
                            .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5)))
                            .into(ivBg);
                }
                break;
            // Any type outside 1 to 7, such as 0, a negative number or a new code, gets the same
            // label and images as type 1. So every row still sets its text and image and never
            // keeps a recycled row's values.
            default:
                helper.setText(R.id.tv_type,"工会节日慰问品提货凭证");
                if (item.getIszero() == 0){
                    Glide.with(mContext).load("http://cdn.example/images/voucherlistjr.png")
                            .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5)))
                            .into(ivBg);
                }else {
                    Glide.with(mContext).load("http://cdn.example/images/voucherlistjrn.jpg")
                            .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5)))
                            .into(ivBg);
                }
                break;
        }

    }
}
