/*
 * Walks the app's navigation: the category menu dialog, the Category screen with its more panel
 * and search, the More popup on home with share, settings and about, and the Night Mode switch
 * carried into the next launch. Expected titles are worked out from the server's own posts, so the
 * tests follow whatever data is served.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import app.ui.SearchFragment;

import com.dalvevio.R;
import com.dalvevio.activities.About;
import com.dalvevio.activities.Category;
import com.dalvevio.activities.MainActivity;
import com.dalvevio.activities.NewsContent;
import com.dalvevio.activities.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The category menu and screen, the More menu, About, and Settings with Night Mode. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends AppTest {
    @Test
    public void categoryMenuExpandsAndOpensACategoryWithItsPosts() throws Exception {
        // Starting National directly first checks that category 35 lists as many rows as the
        // server has newest posts in it, up to twelve.
        Category national = start(Category.class, national());
        int nationalPosts = newestInCategory(35).size();
        waitUntil(() -> national.recyclerView.rows.getChildCount() == nationalPosts);
        MainActivity home = launchApp();
        home.menuButton.performClick();
        // The menu opens as a dialog, so its views are found on the latest dialog rather than on
        // the activity.
        Dialog sheet = ShadowDialog.getLatestDialog();
        View jamuiBlocks = sheet.findViewById(R.id.jamuiExpandable);
        assertEquals(View.GONE, jamuiBlocks.getVisibility());
        sheet.findViewById(R.id.jamuidist).performClick();
        assertEquals(View.VISIBLE, jamuiBlocks.getVisibility());
        // Opening the state group leaves the Jamui group alone, and the next Jamui click still
        // closes it.
        sheet.findViewById(R.id.state).performClick();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.stateExpandable).getVisibility());
        sheet.findViewById(R.id.jamuidist).performClick();
        assertEquals(View.GONE, jamuiBlocks.getVisibility());

        // Picking Jamui starts a Category screen titled "Jamui" that shows category 69's newest
        // posts in date order.
        sheet.findViewById(R.id.jamui).performClick();
        Category category = (Category) followNextActivity(home);
        assertEquals("Jamui", category.titleText.getText().toString());
        List<String> expected = newestInCategory(69);
        waitUntil(() -> category.recyclerView.rows.getChildCount() == expected.size());
        assertEquals(expected, titles(category.recyclerView));

        category.moreButton.performClick();
        assertEquals(1, ((ViewGroup) category.findViewById(R.id.moreFrag)).getChildCount());
        category.searchButton.performClick();
        // The search fragment opens with every loaded post of the screen as a result.
        SearchFragment search = (SearchFragment) category.n().H(R.id.searchFragment);
        assertEquals(expected.size(), search.resultsRecyclerView.rows.getChildCount());
    }

    public List<String> newestInCategory(int id) throws Exception {
        List<JSONObject> posts = new ArrayList<>();
        for (JSONObject post : server.posts) {
            // Word boundaries on the array's text match the id only as a whole number: 35 matches
            // [69,35] but not [135] or [350].
            if (post.getJSONArray("categories").toString().matches(".*\\b" + id + "\\b.*")) {
                posts.add(post);
            }
        }
        // Dates are compared as strings, which orders timestamps of one fixed format by time;
        // descending order puts the newest first, and a missing date sorts last as an empty
        // string.
        posts.sort((a, b) -> b.optString("date").compareTo(a.optString("date")));
        List<String> titles = new ArrayList<>();
        // Takes at most twelve, the number the Category screen is expected to show; when there are
        // fewer posts, all of them are taken.
        for (JSONObject post : posts.subList(0, Math.min(12, posts.size()))) {
            titles.add(post.getString("title"));
        }
        return titles;
    }

    @Test
    public void moreMenuTogglesAndItsButtonsCloseItAndOpenTheirScreens() throws Exception {
        MainActivity home = launchApp();
        ViewGroup popup = home.findViewById(R.id.moreFrag);
        // The more button toggles: each tap adds or removes the panel fragment in moreFrag.
        home.moreButton.performClick();
        assertEquals(1, popup.getChildCount());
        home.moreButton.performClick();
        assertEquals(0, popup.getChildCount());

        home.moreButton.performClick();
        // Share closes the panel and clears the static moreMenuOpen flag before sending the app's
        // store link through a chooser.
        home.findViewById(R.id.share).performClick();
        assertEquals(0, popup.getChildCount());
        assertFalse(MainActivity.moreMenuOpen);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.dalvevio",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        home.moreButton.performClick();
        home.findViewById(R.id.settings).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.moreButton.performClick();
        home.findViewById(R.id.aboutBtn).performClick();
        About about = (About) followNextActivity(home);
        assertEquals("Local News", ((TextView) about.findViewById(R.id.aboutName)).getText().toString());
        assertEquals("Version 1.0", about.versionView.getText().toString());
    }

    @Test
    public void nightModeSwitchIsStoredAndDarkensTheNextStart() throws Exception {
        // The switch starts off because no Night Mode value has been stored yet in this test.
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        assertFalse(settings.get().nightModeSwitch.isChecked());
        settings.get().nightModeSwitch.performClick();
        // The click is written to the same preferences file and key that the app reads.
        assertTrue(context().getSharedPreferences("com.dalvevio", Context.MODE_PRIVATE).getBoolean("Night Mode", false));
        settings.get().onBackPressed();

        MainActivity home = launchApp();
        waitUntil(() -> home.recyclerView.rows.getChildCount() >= 1);
        // With Night Mode on, home rows get the dark background 0xFF1E1E1E on the next launch.
        assertEquals(0xFF1E1E1E, rowColour(home));
        home.recyclerView.rows.getChildAt(0).findViewById(R.id.constrant).performClick();
        NewsContent article = (NewsContent) followNextActivity(home);
        // The article screen runs in the night configuration, and its HTML uses the dark
        // background #2D313D.
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                article.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertTrue(shadowOf(article.webView).getLastLoadDataWithBaseURL().data.contains("background-color: #2D313D"));

        Switch again = start(SettingsActivity.class, null).nightModeSwitch;
        assertTrue(again.isChecked());
        // Clicking again turns Night Mode off, and the next launch paints the rows white.
        again.performClick();
        MainActivity day = launchApp();
        waitUntil(() -> day.recyclerView.rows.getChildCount() >= 1);
        assertEquals(0xFFFFFFFF, rowColour(day));
    }

    public static int rowColour(MainActivity home) {
        // Expects the row's R.id.constrant background to be a plain ColorDrawable; any other
        // drawable throws a ClassCastException.
        return ((ColorDrawable) home.recyclerView.rows.getChildAt(0).findViewById(R.id.constrant).getBackground()).getColor();
    }
}
