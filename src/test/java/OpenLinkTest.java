/*
 * Drives OpenLink from VIEW intents for article addresses under NewsServer.SITE, using the posts
 * served by AppTest's server. open checks that the manifest routes such an address to OpenLink,
 * starts the activity and waits for its content and thumbnail. The tests then click its views and
 * read the result from the next started intent, the latest toast or the app's News database.
 * Robolectric's getNextStartedActivity hands out started intents one at a time, in order, so each
 * check takes the intent of the click just before it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import com.dalvevio.R;
import com.dalvevio.activities.Downloads;
import com.dalvevio.activities.MainActivity;
import com.dalvevio.activities.OpenLink;

import java.net.InetSocketAddress;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import wordpress.NewsServer;

/** Opening an article link from another app, and the social links. */
@RunWith(RobolectricTestRunner.class)
public class OpenLinkTest extends AppTest {
    /**
     * Returns only once the page content is in and the thumbnail shows an image from the server,
     * so callers can read every view straight away.
     */
    public OpenLink open(int id) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(NewsServer.SITE + "/news/" + id + "/"));
        ResolveInfo handler = context().getPackageManager().resolveActivity(view, 0);
        assertEquals(OpenLink.class.getName(), handler.activityInfo.name);
        OpenLink link = start(OpenLink.class, view);
        waitUntil(() -> link.contentLoaded && showsServedImage(link.thumbnailView));
        return link;
    }

    @Test
    public void linkShowsItsArticleSharesSavesAndGoesHome() throws Exception {
        // Post N sits at index N - 1 of server.posts, so 4 reads index 3 and 15 reads index 14.
        for (int id : new int[]{4, 15}) {
            JSONObject post = server.posts.get(id - 1);
            OpenLink link = open(id);
            assertEquals(post.getString("title"), link.titleView.getText().toString());
            // The body reaches the WebView through loadDataWithBaseURL, so the served content must
            // appear inside the last data loaded.
            assertTrue(shadowOf(link.webView).getLastLoadDataWithBaseURL().data.contains(post.getString("content")));
            assertTrue(link.imageUrl.endsWith("/images/" + id + ".png"));
        }
        OpenLink link = open(4);
        link.shareButton.performClick();
        // The chooser wraps the share intent under EXTRA_INTENT, and that intent's text must be
        // the article address.
        Intent chooser = shadowOf(link).getNextStartedActivity();
        assertEquals(NewsServer.SITE + "/news/4/",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        link.downloadButton.performClick();
        assertEquals("Downloaded", ShadowToast.getTextOfLatestToast());
        // Read straight from the News database file: the first posts row must hold the saved
        // address.
        Cursor saved = SQLiteDatabase.openDatabase(link.getDatabasePath("News").getPath(), null, 0)
                .rawQuery("SELECT link FROM posts", null);
        assertTrue(saved.moveToFirst());
        assertEquals(NewsServer.SITE + "/news/4/", saved.getString(0));
        link.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(link).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreEntriesAndADownloadsRowWorkAfterAColdStartFromALink() throws Exception {
        OpenLink link = open(4);
        link.downloadButton.performClick();
        link.moreButton.performClick();
        Intent next = null;
        // Every More entry must start an activity. After the loop, next holds the intent from
        // downloadsMenuBtn, the last entry, which is used below to open Downloads.
        for (int entry : new int[]{R.id.aboutBtn, R.id.share, R.id.settings, R.id.downloadsMenuBtn}) {
            link.findViewById(entry).performClick();
            next = shadowOf(link).getNextStartedActivity();
            assertNotNull(next);
        }
        Downloads downloads = start(Downloads.class, next);
        // Row 0 is the post downloaded above, and tapping it must pass its address on in the link
        // extra.
        downloads.recyclerView.rows.getChildAt(0).findViewById(R.id.constrant).performClick();
        assertEquals(NewsServer.SITE + "/news/4/", shadowOf(downloads).getNextStartedActivity().getStringExtra("link"));
    }

    @Test
    public void socialIconsOpenTheirPagesOrAskForWhatsapp() throws Exception {
        OpenLink link = open(4);
        link.facebookIcon.performClick();
        Intent page = shadowOf(link).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://www.facebook.com/examplenews", page.getDataString());
        ResolveInfo handler = context().getPackageManager().resolveActivity(page, 0);
        // The Facebook address must open in some other app, not in OpenLink; the check also passes
        // when nothing resolves it at all.
        assertTrue(handler == null || !OpenLink.class.getName().equals(handler.activityInfo.name));

        // With this on, Robolectric throws ActivityNotFoundException for an intent that no
        // activity resolves, as when WhatsApp is absent. The app must show the toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        link.whatsappIcon.performClick();
        assertEquals("Please Install Whatsapp.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageWithFewerThanThreeImagesStillShowsItsArticle() throws Exception {
        // Port 0 takes a free port, which is read back through getAddress for the news.server
        // property.
        HttpServer site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext("/", exchange -> {
            // The single img lies outside the article div, so the page has fewer than three images
            // but still has a title and an article body.
            byte[] page = ("<html><head><title>Short Page</title></head><body><img src=\"/a.png\">"
                    + "<div class=\"article-post-content clearfix\"><p>Body</p></div></body></html>").getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        site.start();
        try {
            System.setProperty("news.server", "http://127.0.0.1:" + site.getAddress().getPort());
            OpenLink link = start(OpenLink.class, new Intent(Intent.ACTION_VIEW, Uri.parse(NewsServer.SITE + "/news/1/")));
            waitUntil(() -> link.contentLoaded);
            assertEquals("Short Page", link.titleView.getText().toString());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            site.stop(0);
        }
    }
}
