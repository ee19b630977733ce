/*
 * Maps each item's own type to a layout registered through addItemType, so one list can mix row
 * layouts.
 */
package com.peltetor.collectionlibrary.refreshrecyclerview.base.adapter;

import android.content.Context;
import android.util.SparseIntArray;

import com.peltetor.collectionlibrary.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

import java.util.List;

/**
 * Rows in several layouts: each item's type picks the layout added for it with addItemType.
 */
public abstract class BaseRecyclerViewMultiItemAdapter<T extends MultiItemEntity> extends BaseRecyclerViewAdapter<T> {

    private SparseIntArray layouts = new SparseIntArray();

    public BaseRecyclerViewMultiItemAdapter(Context mContext, List<T> mDatas, PullToRefreshRecyclerView pullToRefreshRecyclerView) {
        // Layout id 0 is passed because getLayoutId is overridden to use the registered map.
        super(mContext, 0, mDatas, pullToRefreshRecyclerView);
    }

    protected void addItemType(int type, int layoutId) {
        layouts.put(type, layoutId);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // An unregistered type yields 0 from the SparseIntArray, so every type the items can
        // report must be added first.
        return layouts.get(viewType);
    }

    @Override
    protected int getItemType(T t) {
        return t.getItemType();
    }
}
