// Stand-in for Glide's Executors: the main-thread executor.
package c.b.a.s;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class e_2 {
    /** Posts each task to the Android main looper. */
    public static final Executor a = task -> new Handler(Looper.getMainLooper()).post(task);
}
