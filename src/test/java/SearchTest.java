/*
 * Runs the home screen against four posts of its own, then works the search overlay that the
 * search button puts into the searchFragment container. Text typed into the overlay filters the
 * titles, a result row opens NewsContent, the More popup still takes taps above the overlay, and a
 * tap on a feed row outside it closes it. MainActivity.searchOpen, a static flag, reports whether
 * the overlay is open.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import app.ui.SearchFragment;

import com.dalvevio.R;
import com.dalvevio.activities.About;
import com.dalvevio.activities.MainActivity;
import com.dalvevio.activities.NewsContent;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The search overlay filters the loaded titles as the user types. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTest {
    /**
     * Two titles hold market in different case and two do not, so a case-blind filter gives 2
     * results, zebra gives 0 and an empty query gives all 4.
     */
    @Override
    public String posts() {
        return "[{\"date\":\"2026-12-04T10:00:00\",\"title\":\"Market Opens Early\",\"content\":\"<p>a</p>\",\"categories\":[35]},"
                + "{\"date\":\"2026-12-03T10:00:00\",\"title\":\"Night market Returns\",\"content\":\"<p>b</p>\",\"categories\":[35]},"
                + "{\"date\":\"2026-12-02T10:00:00\",\"title\":\"River Cleanup Drive\",\"content\":\"<p>c</p>\",\"categories\":[35]},"
                + "{\"date\":\"2026-12-01T10:00:00\",\"title\":\"School Fair\",\"content\":\"<p>d</p>\",\"categories\":[35]}]";
    }

    @Test
    public void typingFiltersTitlesAndTappingOpensTheResult() throws Exception {
        MainActivity home = launchApp();
        waitUntil(() -> home.recyclerView.rows.getChildCount() == 4);
        // The main looper's clock moves 10 seconds, then a pull at the top reloads the feed, and
        // the test waits for the four rows to return before opening search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        drag(home.refreshLayout, 100, 20, 100, 300);
        waitUntil(() -> home.recyclerView.rows.getChildCount() == 4);
        home.searchButton.performClick();
        SearchFragment search = (SearchFragment) home.n().H(R.id.searchFragment);

        search.searchEditText.setText("MARKET");
        waitUntil(() -> search.resultsRecyclerView.rows.getChildCount() == 2);
        // Results keep the feed's order, newest first, so index 1 is the night market post.
        assertEquals("Night market Returns", titleOfResult(search, 1));
        search.searchEditText.setText("zebra");
        waitUntil(() -> search.resultsRecyclerView.rows.getChildCount() == 0);
        search.searchEditText.setText("");
        waitUntil(() -> search.resultsRecyclerView.rows.getChildCount() == 4);

        search.resultsRecyclerView.rows.getChildAt(2).findViewById(R.id.searchedCL).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsContent.class.getName(), opened.getComponent().getClassName());
        // Index 2 of the full list is the third post, and its content travels in the ad_imgUrl
        // extra.
        assertEquals("River Cleanup Drive", opened.getStringExtra("post_title"));
        assertEquals("<p>c</p>", opened.getStringExtra("ad_imgUrl"));

        // The More popup opens above the overlay, and its entries take taps there.
        search.searchEditText.setText("zebra");
        waitUntil(() -> search.resultsRecyclerView.rows.getChildCount() == 0);
        home.moreButton.performClick();
        tap(home, home.findViewById(R.id.aboutBtn));
        assertEquals(About.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // searchOpen is still true, so using a popup entry leaves the overlay open.
        assertTrue(MainActivity.searchOpen);

        // A feed row below the overlay takes a tap, which closes the overlay.
        View row = home.recyclerView.rows.getChildAt(1);
        int[] rowAt = new int[2], overlayAt = new int[2];
        row.getLocationInWindow(rowAt);
        search.rootView.getLocationInWindow(overlayAt);
        // The overlay's bottom must lie above the row's vertical middle, so the middle of that row
        // is outside the overlay.
        assertTrue(overlayAt[1] + search.rootView.getHeight() < rowAt[1] + row.getHeight() / 2);
        tap(home, row);
        assertFalse(MainActivity.searchOpen);
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.searchFragment)).getChildCount());
        // Closing the overlay is all the tap does: no activity starts and the container is left
        // with no children.
        assertNull(shadowOf(home).getNextStartedActivity());

        // The feed's own filter shows only the rows it keeps.
        home.postAdapter.getFilter().filter("market");
        waitUntil(() -> home.recyclerView.rows.getChildCount() == 2);
        assertEquals("Night market Returns", titles(home.recyclerView).get(1));
    }

    /**
     * Reads the title text of the result row at a 0-based position. The row must already exist, or
     * getChildAt gives null.
     */
    public static String titleOfResult(SearchFragment search, int position) {
        return ((android.widget.TextView) search.resultsRecyclerView.rows.getChildAt(position)
                .findViewById(R.id.searchedText)).getText().toString();
    }
}
