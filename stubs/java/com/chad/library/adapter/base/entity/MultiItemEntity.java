// Stand-in written for this project for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity
// (not the library's code): the row's view type in a BaseMultiItemQuickAdapter.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
