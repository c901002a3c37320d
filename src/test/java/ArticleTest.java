/*
 * Drives the article flows from a loaded home feed. A row click opens NewsContent, whose buttons
 * share the post, save it to the local "News" database or open the image viewer, and Downloads
 * reads the saved rows back. Each test taps real views, follows the intent the screen started, and
 * checks toasts, the web view's loaded HTML, database rows and files on external storage.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import app.models.NewsItem;
import app.ui.ImageViewerFragment;

import com.dalvevio.R;
import com.dalvevio.activities.Downloads;
import com.dalvevio.activities.MainActivity;
import com.dalvevio.activities.NewsContent;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Reading, sharing and saving articles, the Downloads screen, the image viewer. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest extends AppTest {
    public MainActivity home;

    /**
     * Clicks the row's R.id.constrant view and starts the activity that the click requested; the
     * row must already be laid out as child number row.
     */
    public NewsContent openArticle(int row) throws Exception {
        home.recyclerView.rows.getChildAt(row).findViewById(R.id.constrant).performClick();
        return (NewsContent) followNextActivity(home);
    }

    public MainActivity loadedHome() throws Exception {
        home = launchApp();
        // At least three rows, because the tests open rows 0, 1 and 2.
        waitUntil(() -> home.recyclerView.rows.getChildCount() >= 3);
        return home;
    }

    public static String sharedText(Intent chooser) {
        // Shares go through a chooser, and the text sent sits inside the wrapped EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void tappedRowOpensTheArticleAndBothShareItsLink() throws Exception {
        loadedHome();
        NewsItem post = MainActivity.allNewsItems.get(1);
        // The long press is checked before any article opens, so the next started activity is
        // still the chooser from home.
        home.recyclerView.rows.getChildAt(1).findViewById(R.id.constrant).performLongClick();
        assertEquals(post.link, sharedText(shadowOf(home).getNextStartedActivity()));

        NewsContent article = openArticle(1);
        assertEquals(post.title, article.titleView.getText().toString());
        String page = shadowOf(article.webView).getLastLoadDataWithBaseURL().data;
        // The HTML handed to the web view must embed the post's content and use the day text
        // colour #1b1719.
        assertTrue(page.contains(post.content) && page.contains("color: #1b1719"));
        // The thumbnail loads after the screen appears, so the test polls until the served 64 px
        // image replaces the placeholder.
        waitUntil(() -> showsServedImage(article.thumbnailView));
        article.shareButton.performClick();
        assertEquals(post.link, sharedText(shadowOf(article).getNextStartedActivity()));
    }

    @Test
    public void savingTwiceSaysAlreadyDownloaded() throws Exception {
        loadedHome();
        NewsContent article = openArticle(0);
        article.downloadButton.performClick();
        assertEquals("Downloaded", ShadowToast.getTextOfLatestToast());
        article.downloadButton.performClick();
        assertEquals("This News Is Already Downloaded", ShadowToast.getTextOfLatestToast());
        // Opens the "News" database file directly to count rows in posts by title; exactly one row
        // shows that the second save added nothing.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(article.getDatabasePath("News").getPath(), null, 0);
        assertEquals(1, db.rawQuery("SELECT * FROM posts WHERE title=?", new String[]{MainActivity.allNewsItems.get(0).title}).getCount());
    }

    @Test
    public void downloadsListsOpensAndSwipesAwaySavedPosts() throws Exception {
        loadedHome();
        openArticle(0).downloadButton.performClick();
        openArticle(2).downloadButton.performClick();
        // Offline, so the Downloads list can come only from saved rows and not from the network.
        setOnline(false);
        home.moreButton.performClick();
        home.findViewById(R.id.downloadsMenuBtn).performClick();
        Downloads downloads = (Downloads) followNextActivity(home);
        NewsItem first = MainActivity.allNewsItems.get(0), third = MainActivity.allNewsItems.get(2);
        assertEquals(Arrays.asList(first.title, third.title), titles(downloads.recyclerView));
        assertEquals(View.GONE, downloads.noNewsText.getVisibility());

        // Row 1 is the third post, and its article must be built from the saved content.
        downloads.recyclerView.rows.getChildAt(1).findViewById(R.id.constrant).performClick();
        NewsContent saved = (NewsContent) followNextActivity(downloads);
        assertTrue(shadowOf(saved.webView).getLastLoadDataWithBaseURL().data.contains(third.content));

        View row = downloads.recyclerView.rows.getChildAt(0);
        float y = row.getTop() + row.getHeight() / 2f;
        // A left-to-right drag across the row, from x 5 to its width minus 5 at the row's vertical
        // centre, swipes it away.
        drag(downloads.recyclerView, 5, y, row.getWidth() - 5, y);
        assertEquals(Arrays.asList(third.title), titles(downloads.recyclerView));
        home.moreButton.performClick();
        home.findViewById(R.id.downloadsMenuBtn).performClick();
        Downloads reopened = (Downloads) followNextActivity(home);
        // A fresh Downloads screen still lacks the first post, so the swipe removed it from the
        // database and not just from the list.
        assertEquals(Arrays.asList(third.title), titles(reopened.recyclerView));

        reopened.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(reopened).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void downloadsWithNothingSavedShowsTheNoNewsText() throws Exception {
        loadedHome();
        home.moreButton.performClick();
        home.findViewById(R.id.downloadsMenuBtn).performClick();
        Downloads downloads = (Downloads) followNextActivity(home);
        assertEquals(View.VISIBLE, downloads.noNewsText.getVisibility());

        // A Downloads screen left with its more panel open does not leave the next one thinking so.
        downloads.moreButton.performClick();
        downloads.onBackPressed();
        Downloads again = start(Downloads.class, null);
        again.moreButton.performClick();
        assertEquals(1, ((ViewGroup) again.findViewById(R.id.moreFragD)).getChildCount());
    }

    @Test
    public void imageViewerAsksForStorageAndSavesTheImage() throws Exception {
        loadedHome();
        NewsContent article = openArticle(0);
        article.thumbnailView.performClick();
        ImageViewerFragment viewer = (ImageViewerFragment) article.n().H(R.id.fragment);
        waitUntil(() -> showsServedImage(viewer.imageView));

        viewer.downloadButton.performClick();
        // Without the permission, the first tap only asks for WRITE_EXTERNAL_STORAGE.
        assertTrue(Arrays.asList(shadowOf(article).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Nothing is saved until the user grants the permission and taps again.
        Thread.sleep(500);
        // The sleep and the idle give any background save time to post its toast, so a null toast
        // shows that nothing was saved.
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(article.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        viewer.downloadButton.performClick();
        waitUntil(() -> "Image Saved".equals(ShadowToast.getTextOfLatestToast()));
        // The image goes into a "Local News" folder at the top of external storage, and the
        // decoded file keeps the served 64 by 48 size.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Local News").listFiles();
        Bitmap image = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(64, image.getWidth());
        assertEquals(48, image.getHeight());

        article.onBackPressed();
        // Back first closes the viewer by emptying its container and leaves the article screen
        // open.
        assertEquals(0, ((ViewGroup) article.findViewById(R.id.fragment)).getChildCount());
    }

    @Test
    public void imageViewerSaysSavingFailedWhenTheFolderCannotBeMade() throws Exception {
        // A plain file named "Local News" is made first, so no folder of that name can be created
        // and the save must fail.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Local News").createNewFile());
        loadedHome();
        NewsContent article = openArticle(0);
        article.thumbnailView.performClick();
        // Permission is granted before the first tap, so the save is tried at once instead of
        // asking.
        shadowOf(article.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((ImageViewerFragment) article.n().H(R.id.fragment)).downloadButton.performClick();
        waitUntil(() -> "Saving Failed".equals(ShadowToast.getTextOfLatestToast()));
    }
}
