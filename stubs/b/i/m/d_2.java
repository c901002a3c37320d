// Stand-in for AndroidX's GestureDetectorCompat: wraps a platform GestureDetector.
package b.i.m;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class d_2 {
    /**
     * The wrapped detector is public here, unlike AndroidX's GestureDetectorCompat, which keeps
     * its implementation private.
     */
    public final GestureDetector detector;

    public d_2(Context context, GestureDetector.OnGestureListener listener) {
        detector = new GestureDetector(context, listener);
    }

    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
