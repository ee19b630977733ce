package com.peltetor.collectionlibrary.refreshrecyclerview.base.adapter;

/**
 * An item of a BaseRecyclerViewMultiItemAdapter, which takes the row layout from its type.
 */
public interface MultiItemEntity {
    int getItemType();
}
