/*
 * Exercises the app's main screen under Robolectric against the local HTTP server that Sites
 * builds from stubs/sites.tsv, started before each test and stopped after. Helpers launch
 * activities through AppHost and idle the main looper until a condition yields a value. They page
 * a list by scrolling to its end until its adapter holds an expected number of rows. failNextPage
 * stops the server during a page request, waits for the network error toast, then starts a new
 * server, so the sites field can change mid-test and stopSites stops whichever is current.
 */
package com.app.wz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.app.wz.activity.AboutAppActivity;
import com.app.wz.activity.MainActivity;
import com.app.wz.activity.MakeMoneyActivity;
import com.app.wz.domain.News;
import com.app.wz.parse.NewsParse;
import com.peltetor.collectionlibrary.base.StateView;
import com.peltetor.collectionlibrary.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import stubs.AppHost;
import stubs.Sites;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private Sites sites;

    @Before
    public void startSites() throws Exception {
        // Each start binds a new free port and rewrites the JVM's http.proxyHost and
        // http.proxyPort, so the app's URLs reach this server.
        sites = Sites.start(Paths.get("stubs/sites.tsv"));
    }

    @After
    public void stopSites() {
        sites.stop();
    }

    /**
     * A null intent becomes an explicit intent for the class itself; a given one, such as from
     * next(), is launched as is, and the cast throws if it names another activity class.
     */
    private static <T extends Activity> T launch(Class<T> type, Intent intent) throws Exception {
        return type.cast(AppHost.launch(intent == null ? new Intent(RuntimeEnvironment.getApplication(), type) : intent));
    }

    /**
     * Idles the looper for up to 5 seconds waiting for an activity start, and gives null if none
     * happens.
     */
    private static Intent next(Activity activity) throws Exception {
        return AppHost.idleFor(() -> shadowOf(activity).getNextStartedActivity(), 5000);
    }

    /** Scrolls the list to its end, again each time it stops, until the supplier gives a value. */
    private static <T> T scrollToEndUntil(RecyclerView list, Supplier<T> until) throws Exception {
        // Only an idle list gets a new smooth scroll, so a scroll still running is not restarted;
        // each 20 ms pass of idleFor moves it on. Gives null after 10 seconds.
        return AppHost.idleFor(() -> {
            if (list.getAdapter() != null && list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
            }
            return until.get();
        }, 10000);
    }

    /** Scrolls the list to its end until it holds the given number of rows. */
    private static RecyclerView rows(Activity activity, int listId, int count) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        // The supplier yields the list only when the count is met exactly; a list that overshoots
        // never matches, and after the 10 seconds the assert below shows the real count.
        scrollToEndUntil(list, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count ? list : null);
        assertEquals(count, list.getAdapter().getItemCount());
        // Back at the top, 200 ms of idling (the supplier never yields, so the full time runs)
        // lays out the first rows that text() and the tests' findViewHolderForAdapterPosition
        // calls need.
        list.scrollToPosition(0);
        AppHost.idleFor(() -> null, 200);
        return list;
    }

    /** Stops the sites while the list asks for its next page, then serves them again. */
    private void failNextPage(Activity activity, int listId, int count) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        String error = RuntimeEnvironment.getApplication().getString(R.string.network_error);
        // Waits for the first page before stopping the server, so only the next request fails; for
        // example the main list's 1 + 3 is the header row plus one page of PAGE_SIZE 3 posts.
        AppHost.idleFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count ? list : null, 10000);
        sites.stop();
        // No assert here: if the error toast does not show within 10 seconds the method simply
        // goes on.
        scrollToEndUntil(list, () -> error.equals(ShadowToast.getTextOfLatestToast()) ? error : null);
        list.scrollToPosition(0);
        // The new server has a new port and proxy setting, so rows() can then load the remaining
        // pages.
        sites = Sites.start(Paths.get("stubs/sites.tsv"));
    }

    /**
     * Throws NullPointerException when the position has no laid-out holder, which is why rows()
     * scrolls back to the top first.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void makeMoneyListShowsPagesBelowHeaderAndOpensPost() throws Exception {
        MainActivity main = launch(MainActivity.class, null);
        // Position 0 is the header, so posts start at position 1; after the failed request, 1 + 5
        // rows means three posts on page 1 and two on page 2.
        failNextPage(main, R.id.rvContent, 1 + 3);
        RecyclerView list = rows(main, R.id.rvContent, 1 + 5);
        assertEquals(1, ((PullToRefreshRecyclerView) list).getHeaderViews().size());
        assertEquals("电脑赚钱入门", text(list, 1, R.id.title));
        assertEquals("阅读(120)", text(list, 1, R.id.readTv));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("http://money-blog.example/archives/101.html", next(main).getStringExtra("url"));
    }

    @Test
    public void headerItemOpensMakeMoneyActivityWithItsPosts() throws Exception {
        MainActivity main = launch(MainActivity.class, null);
        GridView grid = (GridView) ((PullToRefreshRecyclerView) main.findViewById(R.id.rvContent)).getHeaderViews().get(0);
        // idleFor yields 4 only once the grid has four children; a timeout gives null and
        // intValue() throws.
        assertEquals(4, AppHost.idleFor(() -> grid.getChildCount() == 4 ? 4 : null, 10000).intValue());
        // Clicking position 2 starts an activity whose intent carries that item's title and type
        // 3; the same intent then launches MakeMoneyActivity.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Intent intent = next(main);
        assertEquals("游戏试玩", intent.getStringExtra("title"));
        assertEquals(3, intent.getIntExtra("type", 0));
        MakeMoneyActivity activity = launch(MakeMoneyActivity.class, intent);
        // This list has no header row, so 3 is one full page and 4 adds a second page holding one
        // post.
        failNextPage(activity, R.id.rvOther, 3);
        RecyclerView list = rows(activity, R.id.rvOther, 4);
        assertEquals("游戏试玩", activity.getTitle().toString());
        assertEquals("试玩新游戏", text(list, 0, R.id.title));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("http://money-blog.example/archives/301.html", next(activity).getStringExtra("url"));
    }

    @Test
    public void floatingMenuOpensAboutAndPromotion() throws Exception {
        MainActivity main = launch(MainActivity.class, null);
        ViewGroup menu = main.findViewById(R.id.fab4);
        // The menu's first child toggles the visibility of the other children, so one click shows
        // the about item.
        menu.getChildAt(0).performClick();
        assertTrue(main.findViewById(R.id.about).isShown());
        main.findViewById(R.id.about).performClick();
        // The about screen is built from the intent main started; main stays usable for the next
        // click.
        AboutAppActivity about = launch(AboutAppActivity.class, next(main));
        assertEquals("网赚资讯 1.0", ((TextView) about.findViewById(R.id.tvAbout)).getText().toString());
        main.findViewById(R.id.tuiguang).performClick();
        Intent intent = next(main);
        assertEquals(MakeMoneyActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("type", 0));
    }

    @Test
    public void newsTabsShowTheirPagesAndItemsOpenInWebView() throws Exception {
        FragmentActivity main = launch(MainActivity.class, null);
        // Index 1 of the support fragment list is taken as the news fragment, so this depends on
        // the order in which the main activity adds its fragments.
        Fragment news = main.getSupportFragmentManager().getFragments().get(1);
        ViewGroup tabs = news.getView().findViewById(R.id.customTabView);
        assertEquals("台海快报", ((TextView) tabs.getChildAt(2)).getText().toString());
        tabs.getChildAt(2).performClick();
        assertEquals(2, ((ViewPager) news.getView().findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(tabs.getChildAt(2).isSelected());

        failNextPage(main, R.id.rvOther, 3);
        // 3 rows is one news page of PAGE_SIZE items, and 4 adds a second page holding one.
        RecyclerView list = rows(main, R.id.rvOther, 4);
        // The first three rows each get a different view type, 0, 1 and 2.
        assertEquals(0, list.getAdapter().getItemViewType(0));
        assertEquals(1, list.getAdapter().getItemViewType(1));
        assertEquals(2, list.getAdapter().getItemViewType(2));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The started intent names a screen whose title is the news title and whose WebView has
        // loaded the item's URL.
        Activity web = AppHost.launch(next(main));
        assertEquals("全国冬季用电创新高", web.getTitle().toString());
        assertEquals("http://china.huanqiu.com/article/1001.html",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void scrollTopNewsAreTheSlidesWithAnImage() {
        // Calls the parser directly on the test thread rather than through an activity.
        List<News> slides = NewsParse.getScrollTopNews().getNews();
        assertEquals(2, slides.size());
        assertEquals("冬日风光", slides.get(0).getTitle());
        assertEquals("http://www.huanqiu.com/article/9001.html", slides.get(0).getUrl());
        assertEquals("http://img.huanqiu.com/9003.jpg", slides.get(1).getImg());
    }

    @Test
    public void emptyFirstPageShowsEmptyStateAndFailureShowsNetworkError() throws Exception {
        sites.stop();
        // Dropping every line that starts with post and dnzq leaves that category without posts;
        // Sites.blogPage then gets last = max(1, (0 + 2) / 3) = 1, so page 1 still answers 200
        // with no entries.
        sites = Sites.start(Files.readAllLines(Paths.get("stubs/sites.tsv")).stream()
                .filter(line -> !line.startsWith("post\tdnzq")).collect(Collectors.toList()));
        MainActivity main = launch(MainActivity.class, null);
        StateView state = main.findViewById(R.id.state_view);
        // A non-null adapter marks the first load as done.
        AppHost.idleFor(() -> ((RecyclerView) main.findViewById(R.id.rvContent)).getAdapter(), 10000);
        assertTrue(state.isShown());
        assertEquals("暂无数据", state.getText().toString());

        sites.stop();
        // With the server stopped, the request fails, so this launch shows the network error toast
        // while its state view keeps the empty text.
        MainActivity failed = launch(MainActivity.class, null);
        String error = RuntimeEnvironment.getApplication().getString(R.string.network_error);
        assertEquals(error, AppHost.idleFor(() -> error.equals(ShadowToast.getTextOfLatestToast()) ? error : null, 10000));
        assertEquals("暂无数据", ((StateView) failed.findViewById(R.id.state_view)).getText().toString());
        SwipeRefreshLayout swipe = failed.findViewById(R.id.swipeRefreshLayout);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) failed.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        AppHost.idleFor(() -> ShadowToast.shownToastCount() == 2 ? 2 : null, 10000);
        assertFalse(swipe.isRefreshing());
    }
}
