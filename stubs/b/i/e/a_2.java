// Stand-in for AndroidX's ActivityCompat: k asks the user for permissions.
package b.i.e;

import android.app.Activity;

public class a_2 {
    public static void k(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
