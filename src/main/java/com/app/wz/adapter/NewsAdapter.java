/*
 * Binds News items to a pull-to-refresh recycler list that uses three row layouts. The constructor
 * registers view types 0, 1 and 2 with the base multi-item adapter, and convert then fills each
 * row according to the view type its holder was created for. All three types show the title, the
 * source and a time formatted with the pattern yyyy-MM-dd HH:mm.
 */
package com.app.wz.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.app.wz.R;
import com.app.wz.domain.News;
import com.app.wz.util.DateUtil;
import com.peltetor.collectionlibrary.refreshrecyclerview.base.adapter.BaseRecyclerViewMultiItemAdapter;
import com.peltetor.collectionlibrary.refreshrecyclerview.base.adapter.BaseViewHolder;
import com.peltetor.collectionlibrary.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.peltetor.collectionlibrary.utils.GlideUtils;

import java.util.List;

public class NewsAdapter extends BaseRecyclerViewMultiItemAdapter<News> {
    public NewsAdapter(Context mContext, List<News> mDatas, PullToRefreshRecyclerView pullToRefreshRecyclerView) {
        super(mContext, mDatas, pullToRefreshRecyclerView);

        // These type numbers must match the case labels in convert. A type with no matching case
        // leaves its row unfilled.
        addItemType(0, R.layout.item_text_img);
        addItemType(1,R.layout.item_text);
        addItemType(2,R.layout.item_title);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, News news) {

        switch (baseViewHolder.getItemViewType()) {
            case 0:
                baseViewHolder.setText(R.id.title,news.getTitle()).setText(R.id.sourceFromTv,news.getSourceFrom())
                        .setText(R.id.time,
                                DateUtil.getShortTime(news.getTime(),"yyyy-MM-dd HH:mm"));
                ImageView img=(ImageView) baseViewHolder.getView(R.id.ivImg);
                // Loads the news image into the row through GlideUtils, passing icon_default_task
                // as the fallback resource.
                GlideUtils.loadImg(mContext,news.getImg(), R.mipmap.icon_default_task,img);
                break;
            case 1:
                // Type 1 is the only layout that also shows the detail text.
                baseViewHolder.setText(R.id.title,news.getTitle()).setText(R.id.detailTv,news.getDetail())
                        .setText(R.id.sourceFromTv,news.getSourceFrom())
                        .setText(R.id.time,
                                DateUtil.getShortTime(news.getTime(),"yyyy-MM-dd HH:mm"));

                break;
            case 2:
                baseViewHolder.setText(R.id.title,news.getTitle()).setText(R.id.sourceFromTv,news.getSourceFrom())
                        .setText(R.id.time,
                                DateUtil.getShortTime(news.getTime(),"yyyy-MM-dd HH:mm"));
                break;
        }

    }
}
