/*
 * Shows one paged list of News for the type given to getInstance, fetched by GetNewUtil. The swipe
 * gesture reloads page 1 and the list footer loads the next page. requestData sends the current
 * type and pageNow, and the result returns as a message to handleUiMessage. On success, refreshUI
 * merges the page into newsList and stops the spinner that was running. pageNow is shared state:
 * onRefresh resets it, onRecyclerViewLoadMore raises it, and a failed load-more lowers it back.
 */
package com.app.wz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.app.wz.R;
import com.app.wz.activity.WebActivity;
import com.app.wz.adapter.NewsAdapter;
import com.app.wz.base.BaseFragment;
import com.app.wz.domain.News;
import com.app.wz.domain.Result;
import com.app.wz.execute.GetNewUtil;
import com.peltetor.collectionlibrary.base.StateView;
import com.peltetor.collectionlibrary.refreshrecyclerview.base.adapter.BaseRecyclerViewMultiItemAdapter;
import com.peltetor.collectionlibrary.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.peltetor.collectionlibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FragmentOther extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, BaseRecyclerViewMultiItemAdapter.OnItemClickListener {
    @BindView(R.id.rvOther)
    PullToRefreshRecyclerView rvOther;
    //刷新显示数据列表
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swl_Refresh;
    @BindView(R.id.state_view)
    StateView stateView;
    /**
     * Filled from the arguments in init, and sent unchanged with every request.
     */
    private int type;
    private GetNewUtil getNewUtil;
    private NewsAdapter newsAdapter;
    private List<News> newsList=new ArrayList<>();
    private Intent intent;
    /**
     * One-based; page 1 replaces newsList and any higher page appends to it.
     */
    private int pageNow=1;

    /**
     * The type travels in the arguments Bundle under "type", which the framework restores when it
     * re-creates the fragment, and init reads it back.
     */
    public static Fragment getInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        FragmentOther fragmentOther = new FragmentOther();
        fragmentOther.setArguments(bundle);
        return fragmentOther;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_other;
    }

    @Override
    public void init() {
        // Only instances made by getInstance carry arguments; one built with the plain constructor
        // gets null here.
        type = getArguments().getInt("type");
        stateView.showViewByState(1);
        swl_Refresh.setEnabled(true);
        rvOther.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Refreshing comes from the SwipeRefreshLayout instead, which is why onRecyclerViewRefresh
        // is empty.
        rvOther.setPullRefreshEnabled(false);
        rvOther.setLoadMoreEnabled(true);
        rvOther.setRefreshAndLoadMoreListener(this);
        swl_Refresh.setColorSchemeResources(R.color.colorAccent);
        swl_Refresh.setOnRefreshListener(this);
    }

    @Override
    public void requestData() {
        getNewUtil = new GetNewUtil(mUiHandler, type,pageNow);
        getNewUtil.execute();
    }

    @Override
    public void handleUiMessage(Message msg) {
        switch (msg.what) {
            case GetNewUtil.GET_NEW_RESULT_SUCC:
                stateView.showViewByState(0);
                refreshUI((Result) msg.obj);
                break;
            case GetNewUtil.GET_NEW_RESULT_FAILURE:
                ToastUtils.showLongToast(getActivity(), R.string.network_error);
                // Undoes the increment from onRecyclerViewLoadMore. Example: page 4 fails, pageNow
                // returns to 3, and the next load-more asks for 4 again.
                if (rvOther.isLoading()) {
                    pageNow--;
                    rvOther.loadMoreComplete();
                }
                swl_Refresh.setRefreshing(false);
                // With no adapter yet, nothing has loaded, so state 2 covers the list.
                if (newsAdapter == null) {
                    stateView.showViewByState(2);
                }
                break;
        }
    }

    private void refreshUI(Result result) {
        // A null page leaves newsList unchanged; a non-null empty page 1 clears it.
        if (result.getNews() != null) {
            if(pageNow==1){
                newsList.clear();
                newsList.addAll(result.getNews());
            }else{
                newsList.addAll(result.getNews());
            }
        }
        // The first success creates the adapter on newsList; later pages reach it through that
        // same list.
        if (newsAdapter == null) {
            if(newsList.size()==0){
                stateView.showViewByState(2);
            }else{
                stateView.showViewByState(0);
            }
            newsAdapter = new NewsAdapter(getActivity(), newsList, rvOther);
            rvOther.setAdapter(newsAdapter);
            newsAdapter.setOnItemClickListener(this);

        } else if (rvOther.isLoading()) {
            rvOther.loadMoreComplete();
            // An absent or empty next page marks the end, so the footer stops triggering
            // load-more.
            if (result.getNews() == null || result.getNews().size() == 0) {
                rvOther.setNoMoreData(true);
            }
        } else if (rvOther.isRefreshing()) {
            rvOther.refreshComplete();
        }
        // A swipe refresh replaced newsList in place, so the adapter must be told to redraw.
        if (swl_Refresh.isRefreshing()) {
            swl_Refresh.setRefreshing(false);
            newsAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void onRefresh() {
        pageNow=1;
        requestData();
    }

    @Override
    public void onItemClick(View view, int position) {
        intent=new Intent(getActivity(), WebActivity.class);
        // The title is passed along with the url, read from the same newsList entry the adapter
        // shows at that position.
        intent.putExtra("url",newsList.get(position).getUrl());
        intent.putExtra("title",newsList.get(position).getTitle());
        getActivity().startActivity(intent);

    }

    @Override
    public void onRecyclerViewRefresh() {
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Incremented before requestData reads it, so the request asks for the following page.
        pageNow++;
        requestData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if no request was ever made; only the last task started is cancelled.
        if(getNewUtil!=null){
            getNewUtil.cancel(true);
        }
    }
}
