import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dalvevio.activities.MainActivity;

import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J2: a pull at the bottom loads the page after the last one; a pull at the top reloads from page 1. */
@RunWith(RobolectricTestRunner.class)
public class RefreshTest extends AppTest {
    @Test
    public void pullsLoadTheNextPageAndReloadTheFeed() throws Exception {
        MainActivity home = launchApp();
        waitUntil(() -> home.recyclerView.rows.getChildCount() == 12);

        home.recyclerView.scrollTo(0, 100_000);
        drag(home.refreshLayout, 100, 300, 100, 20);
        waitUntil(() -> home.recyclerView.rows.getChildCount() == 15);
        List<String> titles = titles(home.recyclerView);
        assertEquals(HomeFeedTest.NEWEST_12, titles.subList(0, 12));
        assertEquals(15, new HashSet<>(titles).size());
        assertFalse(home.refreshLayout.f);

        home.recyclerView.scrollTo(0, 0);
        drag(home.refreshLayout, 100, 20, 100, 300);
        assertEquals(0, home.recyclerView.rows.getChildCount());
        waitUntil(() -> home.recyclerView.rows.getChildCount() == 12);
        assertEquals(HomeFeedTest.NEWEST_12, titles(home.recyclerView));
    }
}
