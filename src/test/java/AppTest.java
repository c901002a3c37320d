/*
 * Base for the Robolectric tests. Each test gets a fresh local server built from posts(), and its
 * URL goes into the "news.server" system property before any screen starts. Helpers start
 * activities, move the main looper's clock, poll for conditions that depend on background threads,
 * flip the network state, read list rows and send synthetic touches.
 */
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvevio.R;
import com.dalvevio.activities.Category;
import com.dalvevio.activities.Downloads;
import com.dalvevio.activities.MainActivity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import wordpress.NewsServer;

/**
 * What every test does as the host: serves posts through the news-server stand-in, points the
 * app at it, starts activities as Android would and waits for the app's threads and timers.
 */
public abstract class AppTest {
    public NewsServer server;

    @Before
    public void startServer() throws Exception {
        server = new NewsServer(posts());
        System.setProperty("news.server", server.url());
        // These statics outlive any single activity, so cached posts, open-panel flags and the
        // interstitialAd field are reset here; otherwise one test's feed or open menu would change
        // what the next test sees.
        MainActivity.allNewsItems.clear();
        Category.allPosts.clear();
        MainActivity.moreMenuOpen = MainActivity.searchOpen = false;
        Category.moreOpen = Category.searchOpen = false;
        Downloads.moreOpen = false;
        MainActivity.interstitialAd = null;
        // Static state held in b.b.k.j and b.b.k.h carries across tests in the same way, so it is
        // reset as well.
        b.b.k.j.defaultNightMode = -1;
        b.b.k.h.created.clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The posts served; the sample file unless a test class serves its own. */
    public String posts() throws Exception {
        return new String(Files.readAllBytes(Paths.get("stubs/wordpress/posts.json")), "UTF-8");
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Starts an activity as Android would, and gives it the second a user takes to look at it;
     * returns the instance on screen then (a new one if the activity was recreated).
     */
    public static <T extends Activity> T start(Class<T> activity, Intent intent) {
        // setup() drives create, start, resume and the first layout; idling the looper for one
        // second then runs any task posted with a delay of up to that second.
        ActivityController<T> started = Robolectric.buildActivity(activity, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return started.get();
    }

    /** Starts the app from its launcher entry in the manifest. */
    public static MainActivity launchApp() {
        return start(MainActivity.class, context().getPackageManager().getLaunchIntentForPackage(context().getPackageName()));
    }

    /** What the category menu's National entry starts: Category for category 35. */
    public static Intent national() {
        return new Intent(context(), Category.class).putExtra("title", "National")
                .putExtra("C_Url", "https://news-portal.example/wp-json/wp/v2/posts?categories=35&_embed&page=");
    }

    /** Starts the activity that the given activity asked Android to start last. */
    public static Activity followNextActivity(Activity from) throws Exception {
        // getNextStartedActivity removes the intent it returns, so each started activity is
        // followed once; the intent must name its component explicitly, or getComponent() is null
        // here.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Moves the main looper's clock on until the condition holds, for at most 20 s of real time. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The deadline is in real time, while each pass moves the looper's clock by 200 ms, so one
        // real second can advance the app's clock by up to about 20 s.
        long end = System.nanoTime() + 20_000_000_000L;
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // The short sleep lets the server and the app's worker threads make progress between
            // passes, since their work runs outside the looper.
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the view shows an image the news-server stand-in served (64 px wide), not a placeholder. */
    public static boolean showsServedImage(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 64;
    }

    public static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Only rows currently attached as children are read, so rows scrolled out of view are
        // missed; each row must hold an R.id.title TextView.
        for (int i = 0; i < list.rows.getChildCount(); i++) {
            TextView title = list.rows.getChildAt(i).findViewById(R.id.title);
            titles.add(title.getText().toString());
        }
        return titles;
    }

    public static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        // Mobile and Wi-Fi get the same state, so code that checks either type sees the change;
        // both entries report as available even when disconnected.
        for (int type : new int[]{ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, state));
        }
    }

    /** A finger tap on the screen at the middle of a view: it reaches whatever is on top there. */
    public static void tap(Activity activity, View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Window coordinates of the centre: a view at (100, 200) that is 60 by 40 is tapped at
        // (130, 220).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        // The touch goes to the decor view rather than to the view itself, so an overlay covering
        // the view receives the tap instead.
        drag(activity.getWindow().getDecorView(), x, y, x, y);
        idle();
    }

    /** A finger drag on a view, from one point to another in its own coordinates. */
    public static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        // All events share the down time t and carry made-up event times, so no real time passes
        // during the gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int step = 1; step <= 5; step++) {
            // Five equal steps: a drag from x 5 to 95 sends moves at 23, 41, 59, 77 and 95, 20 ms
            // apart, then the up at 200 ms.
            float x = fromX + (toX - fromX) * step / 5, y = fromY + (toY - fromY) * step / 5;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, toX, toY, 0));
    }
}
