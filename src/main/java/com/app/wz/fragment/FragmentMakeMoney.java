/*
 * Shows a paged list of Content items fetched by GetContentUtil for MakeMoneyParse.TYPE_ONE, with
 * a header view above them. The swipe gesture reloads page 1 and the list's load-more footer asks
 * for the next page. requestData starts a fetch for the current pageNow, and its result arrives as
 * a message in handleUiMessage. A success goes to refreshUI, which merges the page into
 * contentList and stops whichever spinner is running. pageNow is the state these calls share:
 * onRefresh resets it, onRecyclerViewLoadMore raises it, and a failed load-more lowers it again.
 */
package com.app.wz.fragment;

import android.content.Intent;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.wz.R;
import com.app.wz.activity.AboutAppActivity;
import com.app.wz.activity.MakeMoneyActivity;
import com.app.wz.activity.WebActivity;
import com.app.wz.adapter.OneAdapter;
import com.app.wz.base.BaseFragment;
import com.app.wz.domain.Content;
import com.app.wz.domain.Result;
import com.app.wz.execute.GetContentUtil;
import com.app.wz.parse.MakeMoneyParse;
import com.app.wz.view.HeaderView;
import com.ddz.floatingactionbutton.FloatingActionMenu;
import com.peltetor.collectionlibrary.base.StateView;
import com.peltetor.collectionlibrary.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import com.peltetor.collectionlibrary.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.peltetor.collectionlibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment listens to both the swipe layout and the list's own refresh/load-more callbacks,
 * and handles item clicks once the adapter exists.
 */
public class FragmentMakeMoney extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, BaseRecyclerViewAdapter.OnItemClickListener {


    /**
     * Holds only the most recent fetch, since each requestData replaces it, so onDestroy can
     * cancel only that one.
     */
    private GetContentUtil getContentUtil;
    private OneAdapter oneAdapter;
    /**
     * OneAdapter gets this list when it is built, and refreshUI changes it in place, so later
     * pages reach the adapter without building a new one.
     */
    private List<Content> contentList = new ArrayList<>();
    private Intent intent;
    /**
     * One-based page index sent with each request; page 1 replaces the list and any higher page is
     * appended.
     */
    private int pageNow = 1;
    private HeaderView headerView;

    @BindView(R.id.rvContent)
    PullToRefreshRecyclerView rvContent;
    //刷新显示数据列表
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swl_Refresh;
    @BindView(R.id.state_view)
    StateView stateView;
    @BindView(R.id.fab4)
    FloatingActionMenu floatingActionButton;

    /**
     * GET_CONTENT_RESULT_SUCC carries a Result in obj. GET_CONTENT_RESULT_FAILURE shows a toast
     * and ends the spinners, and the page that failed to load more is asked for again by the next
     * load-more.
     */
    @Override
    public void handleUiMessage(Message msg) {
        switch (msg.what) {
            case GetContentUtil.GET_CONTENT_RESULT_SUCC:
                stateView.showViewByState(0);
                refreshUI((Result) msg.obj);
                break;
            case GetContentUtil.GET_CONTENT_RESULT_FAILURE:
                ToastUtils.showLongToast(getActivity(), R.string.network_error);
                // Example: load-more had raised pageNow from 2 to 3 and the fetch failed, so
                // pageNow goes back to 2 and the footer spinner stops.
                if (rvContent.isLoading()) {
                    pageNow--;
                    rvContent.loadMoreComplete();
                }
                swl_Refresh.setRefreshing(false);
                // No adapter means no result has ever arrived, so the whole area switches to state
                // 2, the same state used when a first result is empty.
                if (oneAdapter == null) {
                    stateView.showViewByState(2);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_make_money;
    }

    @Override
    public void init() {
        headerView = new HeaderView(getActivity());
        // State 1 stays until handleUiMessage gets the first success or failure.
        stateView.showViewByState(1);
        swl_Refresh.setEnabled(true);
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list's own pull-to-refresh is off because SwipeRefreshLayout does the refreshing,
        // which is why onRecyclerViewRefresh is empty.
        rvContent.setPullRefreshEnabled(false);
        rvContent.setLoadMoreEnabled(true);
        rvContent.setRefreshAndLoadMoreListener(this);
        swl_Refresh.setColorSchemeResources(R.color.colorAccent);
        swl_Refresh.setOnRefreshListener(this);
        // The header is attached before any adapter exists, since the adapter is only created on
        // the first result.
        rvContent.addHeaderView(headerView.getHeaderView());

    }

    @Override
    public void requestData() {
        // pageNow is an int passed by value, so changing it after this call does not change the
        // page this task asks for.
        getContentUtil = new GetContentUtil(mUiHandler, MakeMoneyParse.TYPE_ONE, pageNow);
        getContentUtil.execute();
    }

    private void refreshUI(Result result) {
        // A null page leaves the list as it is, but a non-null empty page 1 still clears it.
        if (result.getContents() != null) {
            if(pageNow==1){
                contentList.clear();
                contentList.addAll(result.getContents());
            }else{
                contentList.addAll(result.getContents());
            }
        }
        // The first successful result builds the adapter on contentList, and the state view
        // reflects whether that first page had any items.
        if (oneAdapter == null) {
            if(contentList.size()==0){
                stateView.showViewByState(2);
            }else{
                stateView.showViewByState(0);
            }
            oneAdapter = new OneAdapter(getActivity(), contentList, rvContent);
            rvContent.setAdapter(oneAdapter);
            oneAdapter.setOnItemClickListener(this);

        } else if (rvContent.isLoading()) {
            rvContent.loadMoreComplete();
            // A load-more that returns nothing marks the end of the data, so the footer stops
            // asking for pages.
            if (result.getContents() == null || result.getContents().size() == 0) {
                rvContent.setNoMoreData(true);
            }
        } else if (rvContent.isRefreshing()) {
            rvContent.refreshComplete();
        }
        // A swipe refresh rebuilt contentList in place, so the adapter is told to redraw. Example:
        // with pageNow 1 the list is cleared and refilled before this notify.
        if (swl_Refresh.isRefreshing()) {
            swl_Refresh.setRefreshing(false);
            oneAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void onRecyclerViewRefresh() {
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // Raised before the request so that requestData sends the next page; handleUiMessage
        // lowers it again if the fetch fails.
        pageNow++;
        requestData();
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes refreshUI replace the list instead of appending to it.
        pageNow = 1;
        requestData();
    }

    @Override
    public void onItemClick(View view, int position) {
        intent = new Intent(getActivity(), WebActivity.class);
        // position indexes contentList directly, because the adapter was built on that same list.
        intent.putExtra("url",contentList.get(position).getUrl());
        getActivity().startActivity(intent);
    }

    @OnClick({R.id.about,R.id.tuiguang, R.id.shiwan})
    public void onMenuClick(View view) {
        // The menu is collapsed before any of the three activities opens.
        floatingActionButton.collapse();
        switch (view.getId()) {
            case R.id.about:
                intent = new Intent(getActivity(), AboutAppActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.tuiguang:
                intent = new Intent(getActivity(), MakeMoneyActivity.class);
                intent.putExtra("title", "网赚推广");
                // Each menu entry opens MakeMoneyActivity with its own title and a different
                // MakeMoneyParse type in the "type" extra.
                intent.putExtra("type", MakeMoneyParse.TYPE_TWO);
                getActivity().startActivity(intent);
                break;
            case R.id.shiwan:
                intent = new Intent(getActivity(), MakeMoneyActivity.class);
                intent.putExtra("title", "游戏试玩");
                intent.putExtra("type", MakeMoneyParse.TYPE_THREE);
                getActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no request was ever started.
        if(getContentUtil!=null){
            getContentUtil.cancel(true);
        }

    }
}
