// Stand-in for the ads SDK's internal checks and logging helpers.
package c.d.b.a.d.n;

import android.util.Log;

public class q {

    public static final String TAG = "Ads";

    // checkNotNull
    public static <T> T z(T ref, String message) {
        if (ref == null) {
            throw new NullPointerException(message);
        }
        return ref;
    }

    // log a warning
    public static void u3(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    // log an error
    public static void q3(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
