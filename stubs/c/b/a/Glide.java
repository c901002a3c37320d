// Stand-in for Glide's Glide entry point: hands out request managers (i) and owns the
// background pool that image loads run on.
package c.b.a;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Glide {
    /** The one shared instance. */
    public static final Glide glide = new Glide();

    /** Runs downloads and decodes; daemon threads so they never keep the process alive. */
    public final ExecutorService executor = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "glide-load");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Returns a fresh i on every call, tied to no lifecycle, whereas Glide reuses one per activity
     * or fragment and pauses or clears loads with it.
     */
    public static i e(Context context) {
        return new i(glide, context);
    }

    public static i g(Activity activity) {
        return e(activity);
    }

    public static i f(Fragment fragment) {
        return e(fragment.k());
    }

    public static RequestManagerRetriever c(Context context) {
        return new RequestManagerRetriever();
    }

    /** Stand-in for Glide's RequestManagerRetriever. */
    public static class RequestManagerRetriever {
        public i c(Activity activity) {
            return e(activity);
        }
    }
}
