// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), not served by Maven Central:
// an item that says which layout BaseMultiItemQuickAdapter binds it with.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
