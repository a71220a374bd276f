// Stand-in for BaseRecyclerViewAdapterHelper's MultiItemEntity (the library is not served here): the one member the app calls.
package com.chad.library.adapter.base.entity;

/** An item of a list with several item types. */
public interface MultiItemEntity {
    int getItemType();
}
