/*
 * Tests what the app shows when there is no network, or when the server accepts a connection but
 * never replies. Network state is flipped through the connectivity shadow. A bare ServerSocket on
 * a free port holds requests open, and the tests move the main looper's clock past the app's wait
 * to reach its failure dialog and retry paths.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import com.dalvevio.activities.Category;
import com.dalvevio.activities.Downloads;
import com.dalvevio.activities.MainActivity;
import com.dalvevio.activities.OpenLink;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import wordpress.NewsServer;

/** No connection at start, and a server that never answers. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTest extends AppTest {
    @Test
    public void offlineStartOffersDownloadsRetryAndExit() throws Exception {
        setOnline(false);
        MainActivity home = launchApp();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet", shadowOf(dialog).getTitle().toString());
        assertEquals("Exit", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // Retrying while still offline must raise a new alert rather than keep the old one.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(again != dialog && "No Internet".equals(shadowOf(again).getTitle().toString()));

        // The neutral button leads to the saved posts, which work offline.
        again.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals(Downloads.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The "x" URL is never fetched, because the offline check runs first, and that check is
        // all this needs.
        start(Category.class, new Intent().putExtra("C_Url", "x"));
        assertEquals("No Internet", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        start(OpenLink.class, new Intent(Intent.ACTION_VIEW, Uri.parse(server.url() + "/news/1/")));
        assertEquals("No Internet", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void silentServerOffersRetryThatReloadsAndClearsTheCache() throws Exception {
        List<Socket> requests = new ArrayList<>();
        // Port 0 picks any free port; closing the socket at the end of the try block makes accept
        // throw, which ends the acceptor thread.
        try (ServerSocket silent = new ServerSocket(0)) {
            Thread acceptor = new Thread(() -> {
                try {
                    while (true) {
                        Socket socket = silent.accept();
                        // The acceptor thread and the test thread share this list, so both lock
                        // it; sockets are kept and never answered, so the app's request waits for
                        // its own timeout.
                        synchronized (requests) {
                            requests.add(socket);
                        }
                    }
                } catch (Exception closed) {
                }
            });
            acceptor.start();
            System.setProperty("news.server", "http://127.0.0.1:" + silent.getLocalPort());
            MainActivity home = launchApp();
            waitUntil(() -> count(requests) == 1);
            File cached = new File(home.getCacheDir(), "stale");
            assertTrue(cached.createNewFile());

            // Thirty seconds of looper time outlasts the app's wait for a reply, which brings up
            // "Connnection Failed" and leaves the shimmer view's a() false.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Connnection Failed", shadowOf(dialog).getTitle().toString());
            assertFalse(home.shimmerView.a());

            // Retry must empty the cache directory, shown by the stale file vanishing, and then
            // connect a second time.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertFalse(cached.exists());
            waitUntil(() -> count(requests) == 2);
        }
    }

    public static int count(List<Socket> requests) {
        synchronized (requests) {
            return requests.size();
        }
    }

    @Test
    public void retryTimersEndWithTheirScreens() throws Exception {
        try (ServerSocket silent = new ServerSocket(0)) {
            System.setProperty("news.server", "http://127.0.0.1:" + silent.getLocalPort());
            // Starts offline and retries while still offline, then goes online; the fetch that
            // follows hits the silent server, so after 31 s exactly one failure dialog has
            // appeared.
            setOnline(false);
            launchApp();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            setOnline(true);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
            assertEquals(1, failedDialogs());

            // Each intent is resolved through the manifest to the activity that handles it: the
            // launcher entry, the National category and a site article link.
            for (Intent intent : new Intent[]{context().getPackageManager().getLaunchIntentForPackage(context().getPackageName()),
                    national(), new Intent(Intent.ACTION_VIEW, Uri.parse(NewsServer.SITE + "/news/1/"))}) {
                // Each screen is created in full, then paused, stopped and destroyed before its
                // request can time out.
                Robolectric.buildActivity(Class.forName(intent.resolveActivity(context().getPackageManager()).getClassName())
                        .asSubclass(Activity.class), intent).setup().pause().stop().destroy();
            }
            // Another 31 s with no new failure dialog means no timer or request outlived the
            // screen that started it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
            assertEquals(1, failedDialogs());
        }
    }

    public static int failedDialogs() {
        int failed = 0;
        // Counts every dialog shown during the test, so alerts from earlier screens stay in the
        // total.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && "Connnection Failed".equals(shadowOf((AlertDialog) dialog).getTitle().toString())) {
                failed++;
            }
        }
        return failed;
    }

    @Test
    public void deviceWithoutMobileDataLoadsACategoryAndLeavesDownloads() throws Exception {
        setOnline(true);
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Wi-Fi stays connected while the mobile entry is removed entirely, so a null mobile
        // network must not stop the load.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        Category category = start(Category.class, national());
        waitUntil(() -> category.recyclerView.rows.getChildCount() > 0);
        Downloads downloads = start(Downloads.class, null);
        // Started without an intent, Downloads simply finishes on back.
        downloads.onBackPressed();
        assertTrue(downloads.isFinishing());
    }
}
