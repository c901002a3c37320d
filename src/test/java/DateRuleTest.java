/*
 * Serves four posts in category 69 whose times fall in the afternoon, at noon, just after midnight
 * and in the morning. It then checks that home and a Category screen both show each one as the
 * date, five spaces and a 12-hour time.
 */
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvevio.R;
import com.dalvevio.activities.Category;
import com.dalvevio.activities.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 12-hour date that home and Category each build from a post's date. */
@RunWith(RobolectricTestRunner.class)
public class DateRuleTest extends AppTest {
    /**
     * 15:30 becomes 3:30 PM, 12:10 keeps its 12 and takes PM, 00:05 becomes 12:05 AM, and 09:05
     * drops its leading zero to 9:05 AM.
     */
    public static final List<String> SHOWN = Arrays.asList("2026-12-04     3:30 PM", "2026-12-03     12:10 PM",
            "2026-12-02     12:05 AM", "2026-12-01     9:05 AM");

    @Override
    public String posts() {
        // The posts carry only date, title, content and categories, and they are listed newest
        // first, so the expected order matches the served order.
        return "[{\"date\":\"2026-12-04T15:30:00\",\"title\":\"A\",\"content\":\"a\",\"categories\":[69]},"
                + "{\"date\":\"2026-12-03T12:10:00\",\"title\":\"B\",\"content\":\"b\",\"categories\":[69]},"
                + "{\"date\":\"2026-12-02T00:05:00\",\"title\":\"C\",\"content\":\"c\",\"categories\":[69]},"
                + "{\"date\":\"2026-12-01T09:05:00\",\"title\":\"D\",\"content\":\"d\",\"categories\":[69]}]";
    }

    @Test
    public void homeAndCategoryShowAfternoonNoonMidnightAndMorning() throws Exception {
        MainActivity home = launchApp();
        waitUntil(() -> home.recyclerView.rows.getChildCount() == 4);
        assertEquals(SHOWN, dates(home.recyclerView));

        // Uses the same URL form as the category menu, with category 69 in place of 35.
        Intent open = new Intent(home, Category.class).putExtra("title", "Jamui")
                .putExtra("C_Url", "https://news-portal.example/wp-json/wp/v2/posts?categories=69&_embed&page=");
        Category category = start(Category.class, open);
        waitUntil(() -> category.recyclerView.rows.getChildCount() == 4);
        assertEquals(SHOWN, dates(category.recyclerView));
    }

    public static List<String> dates(RecyclerView list) {
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < list.rows.getChildCount(); i++) {
            dates.add(((TextView) list.rows.getChildAt(i).findViewById(R.id.datee)).getText().toString());
        }
        return dates;
    }
}
