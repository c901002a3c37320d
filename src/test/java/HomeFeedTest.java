/*
 * Launches the app against the sample posts and checks that the home list fills by itself with
 * twelve posts in newest-first order. Rows must show dates in the 12-hour form and served
 * thumbnails, with the shimmer placeholder hidden and stopped.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvevio.R;
import com.dalvevio.activities.MainActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home feed loads pages 1 to 4 by itself and shows each post's title, date and thumbnail. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest extends AppTest {
    public static final List<String> NEWEST_12 = Arrays.asList(
            "Rural Banks Expand Phone Payments", "Winter Festival Lights Up Riverside Lanes",
            "Bus Service Links Hill Hamlets", "National Census Enters Second Phase",
            "Kabaddi Tournament Starts Near Stadium", "Summit Talks Focus on Trade Routes",
            "Solar Lamps Installed Along Canal Road", "Exporters Report Strong Quarter",
            "Health Camp Screens Hundreds of Villagers", "Parliament Passes Water Safety Bill",
            "Vegetable Prices Ease at Weekly market", "Cricket Club Clinches Regional Title");

    @Test
    public void homeShowsTheFourNewestPages() throws Exception {
        MainActivity home = launchApp();
        // Waits on the last row's thumbnail as well as on the count, since images arrive after the
        // titles.
        waitUntil(() -> home.recyclerView.rows.getChildCount() == 12 && showsServedImage(home.recyclerView.rows.getChildAt(11).findViewById(R.id.thumbnail)));
        assertEquals(NEWEST_12, titles(home.recyclerView));
        View row = home.recyclerView.rows.getChildAt(10);
        assertEquals("2026-12-10     3:30 PM", ((TextView) row.findViewById(R.id.datee)).getText().toString());
        // The thumbnail must be the served 64 px bitmap, not a placeholder drawable.
        BitmapDrawable thumbnail = (BitmapDrawable) ((ImageView) row.findViewById(R.id.thumbnail)).getDrawable();
        assertEquals(64, thumbnail.getBitmap().getWidth());
        assertFalse(home.shimmerView.a());
        assertEquals(View.GONE, home.shimmerView.getVisibility());
        // Page 5 is asked for only by a pull from the bottom.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The looper advance lets any timer fire, and the real sleep lets a request it started
        // reach the server and post back before the rows are counted again.
        Thread.sleep(200);
        idle();
        // Still twelve, so no fifth page was appended.
        assertEquals(12, home.recyclerView.rows.getChildCount());
    }
}
