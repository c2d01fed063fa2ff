package com.evladex.ruixiang.homePage.view.flowlayout;

import android.view.View;

import java.util.Arrays;
import java.util.List;

/**
 * 标签适配器：gives TagFlowLayout one view per item. The list is held, not copied, so a caller
 * that changes it calls notifyDataChanged to rebuild the tags.
 */
public abstract class TagAdapter<T> {

    private List<T> mTagDatas;
    private TagFlowLayout mFlowLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public TagAdapter(T[] datas) {
        mTagDatas = Arrays.asList(datas);
    }

    void attach(TagFlowLayout flowLayout) {
        mFlowLayout = flowLayout;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public void notifyDataChanged() {
        if (mFlowLayout != null) {
            mFlowLayout.changeAdapter();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
