/*
 * A RecyclerView that keeps header views for BaseRecyclerViewAdapter and raises two listener
 * events: refresh after a downward drag at the top, and load-more when scrolling stops on the last
 * row. Each event sets a busy flag that blocks a repeat until refreshComplete or loadMoreComplete
 * clears it. setNoMoreData stops load-more until it is cleared.
 */
package com.peltetor.collectionlibrary.refreshrecyclerview.pulltorefresh;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView with header views above its rows (BaseRecyclerViewAdapter shows them), that asks
 * its listener for a refresh when pulled down at the top, and for more when a scroll ends on its last row.
 */
public class PullToRefreshRecyclerView extends RecyclerView {

    private List<View> headerViews = new ArrayList<>();
    /**
     * Pull refresh starts on; load-more starts off until it is enabled.
     */
    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled;
    private boolean refreshing;
    private boolean loading;
    private boolean noMore;
    private float downY;
    private OnRefreshAndLoadMoreListener refreshAndLoadMoreListener;

    public interface OnRefreshAndLoadMoreListener {
        void onRecyclerViewRefresh();

        void onRecyclerViewLoadMore();
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setRefreshAndLoadMoreListener(OnRefreshAndLoadMoreListener listener) {
        refreshAndLoadMoreListener = listener;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
    }

    public List<View> getHeaderViews() {
        return headerViews;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setNoMoreData(boolean noMore) {
        this.noMore = noMore;
    }

    /** Ends a refresh and shows the list as it is now. */
    public void refreshComplete() {
        refreshing = false;
        getAdapter().notifyDataSetChanged();
    }

    /** Ends a load-more and shows the rows added to the list. */
    public void loadMoreComplete() {
        loading = false;
        getAdapter().notifyDataSetChanged();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Remembers where the gesture began, so the drag distance can be measured on release.
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && pullRefreshEnabled && !refreshing
                && refreshAndLoadMoreListener != null && !canScrollVertically(-1) && event.getY() - downY > getHeight() / 4f) {
            // Reached only when the list is at its top and the finger moved down more than a
            // quarter of the view's height, for example more than 200 px on an 800 px view.
            refreshing = true;
            refreshAndLoadMoreListener.onRecyclerViewRefresh();
        }
        // The event still goes to the RecyclerView, so normal scrolling is unaffected.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Needs an idle scroll with the last adapter position visible. That position counts
        // headers, so with 2 headers and 10 items, position 11 must show.
        if (state == SCROLL_STATE_IDLE && loadMoreEnabled && !loading && !noMore && refreshAndLoadMoreListener != null
                && getChildCount() > 0 && getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() == getAdapter().getItemCount() - 1) {
            // Set before the callback, so another idle scroll during the request does not ask
            // again.
            loading = true;
            refreshAndLoadMoreListener.onRecyclerViewLoadMore();
        }
    }
}
