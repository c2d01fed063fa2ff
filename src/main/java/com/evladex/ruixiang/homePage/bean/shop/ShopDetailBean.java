package com.evladex.ruixiang.homePage.bean.shop;

import java.util.List;

/**
 * Detail of a merchant.
 */
public class ShopDetailBean {

    private List<CommentBean> commentList;

    public List<CommentBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentBean> commentList) {
        this.commentList = commentList;
    }

    /**
     * A comment on the merchant; the screen shows placeholder rows only.
     */
    public static class CommentBean {
    }
}
