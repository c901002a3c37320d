/*
 * Each test waits for the first page to show, drags the refresh layout and then waits on the child
 * count of the list's inner rows layout. An empty list right after a pull at the top shows that
 * the reload cleared the old rows before any reply came.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalvevio.activities.Category;
import com.dalvevio.activities.MainActivity;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import wordpress.NewsServer;

/** A pull at the bottom loads the page after the last one; a pull at the top reloads from page 1. */
@RunWith(RobolectricTestRunner.class)
public class RefreshTest extends AppTest {
    @Test
    public void pullsLoadTheNextPageAndReloadTheFeed() throws Exception {
        MainActivity home = launchApp();
        waitUntil(() -> home.recyclerView.rows.getChildCount() == 12);

        // 100_000 is past any content height, so the scroll clamps to the bottom before the upward
        // drag.
        home.recyclerView.scrollTo(0, 100_000);
        drag(home.refreshLayout, 100, 300, 100, 20);
        waitUntil(() -> home.recyclerView.rows.getChildCount() == 15);
        List<String> titles = titles(home.recyclerView);
        assertEquals(HomeFeedTest.NEWEST_12, titles.subList(0, 12));
        // Fifteen distinct titles means the three new rows repeat none of the first twelve.
        assertEquals(15, new HashSet<>(titles).size());
        assertFalse(home.refreshLayout.f);
        // The user reads for a while: the timers that page 5 started run out first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        home.recyclerView.scrollTo(0, 0);
        drag(home.refreshLayout, 100, 20, 100, 300);
        // The rows are already gone right after the pull, so the reload empties the list before
        // refilling it.
        assertEquals(0, home.recyclerView.rows.getChildCount());
        waitUntil(() -> home.recyclerView.rows.getChildCount() == 12);
        assertEquals(HomeFeedTest.NEWEST_12, titles(home.recyclerView));
    }

    @Test
    public void categoryPullAtTheTopReloadsItsPosts() throws Exception {
        Category category = start(Category.class, national());
        waitUntil(() -> category.recyclerView.rows.getChildCount() == 5);
        List<String> loaded = titles(category.recyclerView);
        drag(category.swipeRefresh, 100, 20, 100, 300);
        assertEquals(0, category.recyclerView.rows.getChildCount());
        waitUntil(() -> category.recyclerView.rows.getChildCount() == 5);
        assertEquals(loaded, titles(category.recyclerView));
    }

    @Test
    public void pullsAtTheBottomOfAnEmptyFeedLoadNothing() throws Exception {
        // The shared server is replaced by one that serves no posts, and the property is set again
        // before launch so the app loads from it.
        server.stop();
        server = new NewsServer("[]");
        System.setProperty("news.server", server.url());
        MainActivity home = launchApp();
        waitUntil(() -> !home.shimmerView.a());
        drag(home.refreshLayout, 100, 300, 100, 20);
        Category category = start(Category.class, national());
        waitUntil(() -> !category.shimmerLayout.a());
        drag(category.swipeRefresh, 100, 300, 100, 20);
        // Neither bottom pull may add rows to an empty feed, so the sum of both lists must stay 0.
        assertEquals(0, home.recyclerView.rows.getChildCount() + category.recyclerView.rows.getChildCount());
    }
}
