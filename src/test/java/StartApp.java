/*
 * Nothing here names the launcher: its class comes from the manifest's launch intent, and the feed
 * is found by R.id.recyclerview in whatever activity that turns out to be. After the loading loop,
 * rows are read through the list's rows layout, and each row's title, date and thumbnail size are
 * printed.
 */
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvevio.R;
import com.dalvevio.activities.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wordpress.NewsServer;

/**
 * The start example: does the host's part and no more. It serves a posts file through the
 * news-server stand-in (-Dposts=FILE, default the sample in stubs/), launches the app's launcher
 * activity as Android would, lets it load and prints what each feed row shows.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        NewsServer server = NewsServer.fromFile(System.getProperty("posts", "stubs/wordpress/posts.json"));
        // The property is set before the activity is built, so the server address is in place when
        // the app starts loading.
        System.setProperty("news.server", server.url());
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends android.app.Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class);
        // setup carries the activity through create, start, resume and visible, as a real launch
        // would.
        android.app.Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Let the app load its pages: its own timers ask for pages 2 to 4, so the clock moves on.
        for (int i = 0; i < 200; i++) {
            // Each turn moves the paused main looper 500 ms, then sleeps 50 ms of real time so
            // replies from the server threads can arrive. 200 turns move the clock 100 s and take
            // at least 10 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        System.out.println("Feed of " + activity.getClass().getSimpleName() + ": " + list.rows.getChildCount() + " rows");
        for (int i = 0; i < list.rows.getChildCount(); i++) {
            TextView title = list.rows.getChildAt(i).findViewById(R.id.title);
            TextView date = list.rows.getChildAt(i).findViewById(R.id.datee);
            Drawable thumbnail = ((ImageView) list.rows.getChildAt(i).findViewById(R.id.thumbnail)).getDrawable();
            // Only a BitmapDrawable counts as a loaded thumbnail; null or any other drawable
            // prints no thumbnail.
            String image = thumbnail instanceof BitmapDrawable
                    ? "thumbnail " + thumbnail.getIntrinsicWidth() + "x" + thumbnail.getIntrinsicHeight()
                    : "no thumbnail";
            System.out.println((i + 1) + ". " + title.getText() + " | " + date.getText() + " | " + image);
        }
        server.stop();
    }
}
