/*
 * Lists the PullToRefreshRecyclerView's header views first, then one row per data item filled by
 * convert. Every lookup shifts adapter positions by the header count, so subclasses and click
 * listeners see only data indexes. Row layouts come from getLayoutId per view type, which
 * subclasses may vary through getItemType.
 */
package com.peltetor.collectionlibrary.refreshrecyclerview.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peltetor.collectionlibrary.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

import java.util.List;

/**
 * Shows the header views of the PullToRefreshRecyclerView above one row per item. Positions
 * handed to convert and to OnItemClickListener index the data list, headers not counted.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /** Header i has the view type HEADER_TYPE + i. */
    private static final int HEADER_TYPE = 100000;

    protected Context mContext;
    private int layoutId;
    private List<T> mDatas;
    private PullToRefreshRecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public BaseRecyclerViewAdapter(Context mContext, int layoutId, List<T> mDatas, PullToRefreshRecyclerView pullToRefreshRecyclerView) {
        this.mContext = mContext;
        this.layoutId = layoutId;
        this.mDatas = mDatas;
        this.recyclerView = pullToRefreshRecyclerView;
    }

    protected abstract void convert(BaseViewHolder baseViewHolder, T t);

    protected int getLayoutId(int viewType) {
        return layoutId;
    }

    protected int getItemType(T t) {
        return 0;
    }

    private int getHeaderCount() {
        // Read live from the list view, so headers added later change every position shift.
        return recyclerView.getHeaderViews().size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            // With two headers, positions 0 and 1 give types 100000 and 100001, and position 2
            // shows data item 0.
            return HEADER_TYPE + position;
        }
        return getItemType(mDatas.get(position - getHeaderCount()));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type at or above HEADER_TYPE is treated as a header, so getItemType must return
        // values below it.
        if (viewType >= HEADER_TYPE) {
            View header = recyclerView.getHeaderViews().get(viewType - HEADER_TYPE);
            // Headers get full-width, wrap-content params because they are not inflated against
            // the parent.
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(header);
        }
        final BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false));
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // Subtracts the headers again, so the listener gets the same data index that
                // convert used.
                onItemClickListener.onItemClick(v, holder.getAdapterPosition() - getHeaderCount());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Header positions are skipped; their views are shown as given.
        if (position >= getHeaderCount()) {
            convert(holder, mDatas.get(position - getHeaderCount()));
        }
    }
}
