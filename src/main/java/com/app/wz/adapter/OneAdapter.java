/*
 * Binds Content items to the item_one row layout of a pull-to-refresh recycler list. convert,
 * which the base adapter calls for each row it binds, fills the title, content, time and read
 * count.
 */
package com.app.wz.adapter;

import android.content.Context;

import com.app.wz.R;
import com.app.wz.domain.Content;
import com.peltetor.collectionlibrary.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import com.peltetor.collectionlibrary.refreshrecyclerview.base.adapter.BaseViewHolder;
import com.peltetor.collectionlibrary.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

import java.util.List;

public class OneAdapter extends BaseRecyclerViewAdapter<Content> {
    public OneAdapter(Context mContext, List<Content> mDatas, PullToRefreshRecyclerView pullToRefreshRecyclerView) {
        super(mContext, R.layout.item_one, mDatas, pullToRefreshRecyclerView);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Content content) {
        // Each setText returns the holder, so the four bindings chain. The time string is shown as
        // given, with no formatting.
        baseViewHolder.setText(R.id.title,content.getTitle()).setText(R.id.contentTv,content.getContent())
                .setText(R.id.time,content.getTime())
        .setText(R.id.readTv,content.getReadCount());
    }
}
