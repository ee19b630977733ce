/*
 * Shows a paged list of posts of one type, taken from the launching intent, and opens a tapped
 * post in WebActivity. Each request goes through GetContentUtil, which replies to uiHandler on the
 * main thread. A reply replaces the list when it is page 1 and extends it otherwise. pageNow is
 * shared: swipe refresh resets it to 1, load-more advances it, and a failed load-more steps it
 * back.
 */
package com.app.wz.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.app.wz.R;
import com.app.wz.adapter.TwoAdapter;
import com.app.wz.domain.Content;
import com.app.wz.domain.Result;
import com.app.wz.execute.GetContentUtil;
import com.app.wz.parse.MakeMoneyParse;
import com.peltetor.collectionlibrary.base.StateView;
import com.peltetor.collectionlibrary.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import com.peltetor.collectionlibrary.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.peltetor.collectionlibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The posts of extra type under extra title, paged as FragmentMakeMoney pages them.
 */
public class MakeMoneyActivity extends Activity implements SwipeRefreshLayout.OnRefreshListener, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, BaseRecyclerViewAdapter.OnItemClickListener {

    private int type;
    private int pageNow = 1;
    private List<Content> contentList = new ArrayList<>();
    private TwoAdapter twoAdapter;
    private GetContentUtil getContentUtil;
    private PullToRefreshRecyclerView rvContent;
    private SwipeRefreshLayout swl_Refresh;
    private StateView stateView;

    private Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == GetContentUtil.GET_CONTENT_RESULT_FAILURE) {
                ToastUtils.showLongToast(MakeMoneyActivity.this, R.string.network_error);
                if (rvContent.isLoading()) {
                    // Undoes the increment from onRecyclerViewLoadMore, so the next scroll asks
                    // for the same page again: a failed page 3 leaves pageNow at 2.
                    pageNow--;
                    rvContent.loadMoreComplete();
                }
                swl_Refresh.setRefreshing(false);
                // State 2 shows the empty notice only when nothing was loaded before; otherwise
                // the old rows stay visible.
                stateView.showViewByState(contentList.isEmpty() ? 2 : 0);
                return;
            }
            List<Content> contents = ((Result) msg.obj).getContents();
            // Clearing only on page 1 makes a refresh replace the list and a later page extend it.
            if (pageNow == 1) {
                contentList.clear();
            }
            if (contents != null) {
                contentList.addAll(contents);
            }
            stateView.showViewByState(contentList.isEmpty() ? 2 : 0);
            if (rvContent.isLoading()) {
                rvContent.loadMoreComplete();
                // An empty or null page stops further load-more requests from the list.
                rvContent.setNoMoreData(contents == null || contents.isEmpty());
            }
            swl_Refresh.setRefreshing(false);
            twoAdapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_money);
        setTitle(getIntent().getStringExtra("title"));
        // Falls back to MakeMoneyParse.TYPE_ONE when the intent carries no type.
        type = getIntent().getIntExtra("type", MakeMoneyParse.TYPE_ONE);
        rvContent = findViewById(R.id.rvOther);
        swl_Refresh = findViewById(R.id.swipeRefreshLayout);
        stateView = findViewById(R.id.state_view);
        // State 1 shows the loading notice until the first reply arrives.
        stateView.showViewByState(1);
        swl_Refresh.setColorSchemeResources(R.color.colorAccent);
        swl_Refresh.setOnRefreshListener(this);
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        // Refresh comes from the SwipeRefreshLayout instead, so the list's own pull gesture is off
        // and onRecyclerViewRefresh stays empty.
        rvContent.setPullRefreshEnabled(false);
        rvContent.setLoadMoreEnabled(true);
        rvContent.setRefreshAndLoadMoreListener(this);
        twoAdapter = new TwoAdapter(this, contentList, rvContent);
        twoAdapter.setOnItemClickListener(this);
        rvContent.setAdapter(twoAdapter);
        requestData();
    }

    private void requestData() {
        // Keeps only the latest request, which is the one onDestroy cancels.
        getContentUtil = new GetContentUtil(uiHandler, type, pageNow);
        getContentUtil.execute();
    }

    @Override
    public void onRefresh() {
        pageNow = 1;
        requestData();
    }

    @Override
    public void onRecyclerViewRefresh() {
    }

    @Override
    public void onRecyclerViewLoadMore() {
        pageNow++;
        requestData();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, WebActivity.class);
        // The position is a data index with headers not counted, so it maps straight into
        // contentList.
        intent.putExtra("url", contentList.get(position).getUrl());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getContentUtil.cancel(true);
    }
}
